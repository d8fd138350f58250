package org.seasar.struts.action;

/**
 * Stand-in for SAStruts' BeanWrapper, which is served by no registry reachable here.
 * What SAStruts puts into the request in place of an action's bean-valued field.
 */
public class BeanWrapper {
	private final Object bean;

	public BeanWrapper(final Object bean) {
		this.bean = bean;
	}
}
