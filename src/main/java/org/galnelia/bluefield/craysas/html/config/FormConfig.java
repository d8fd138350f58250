/*
 * Holds the settings a form renderer needs: the object whose properties are drawn, a key prefix,
 * the form action, the submit-button text and the ordered Field array. The values are stored as
 * given and handed back through the retrieve getters.
 */
package org.galnelia.bluefield.craysas.html.config;

import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.utils.BeanUtils;

public class FormConfig<E> {
	protected E actionObject;
	protected String prefix;
	protected String action;
	protected Field[] items;
	protected String submitValue;
	
	public FormConfig(final E actionObject, final String prefix, final String action, final String submitValue, Field[] items) {
		this.actionObject = actionObject;
		this.prefix = prefix;
		this.action = action;
		this.items = items;
		this.submitValue = submitValue;
	}
	
	public FormConfig(final E actionObject, final String action, final String submitValue, Field[] items) {
		this.actionObject = actionObject;
		// The prefix is derived from the object itself by BeanUtils.getKeyPrefix, so callers of
		// this constructor pass none.
		this.prefix = BeanUtils.getKeyPrefix(actionObject);
		this.action = action;
		this.items = items;
		this.submitValue = submitValue;
	}
	/**
	 * @return prefix
	 */
	public String retrievePrefix() {
		return prefix;
	}
	/**
	 * @return action
	 */
	public String retrieveAction() {
		return action;
	}
	/**
	 * @return items
	 */
	public Field[] retrieveItems() {
		return items;
	}
	
	public String retrieveSubmitValue() {
		return submitValue;
	}
	
	public Object retrieveActionObject() {
		return actionObject;
	}
}
