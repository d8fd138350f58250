package org.galnelia.bluefield.craysas.example;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInvocation;

/**
 * A call of an action method with no arguments, as Seasar2's AOP hands it to an interceptor.
 */
public class ActionInvocation implements MethodInvocation {
	private final Object action;
	private final Method method;

	public ActionInvocation(final Object action, final Method method) {
		this.action = action;
		this.method = method;
	}

	public Method getMethod() {
		return method;
	}

	public Object[] getArguments() {
		return new Object[0];
	}

	public Object proceed() throws Throwable {
		return method.invoke(action);
	}

	public Object getThis() {
		return action;
	}

	public AccessibleObject getStaticPart() {
		return method;
	}
}
