/*
 * Form config for a read-only view: the action and submit value are passed as null, leaving only
 * the object, prefix and fields.
 */
package org.galnelia.bluefield.craysas.html.config;

import org.galnelia.bluefield.craysas.html.field.Field;

public class ShowBeanConfig<E> extends FormConfig<E> {
	public ShowBeanConfig(final E actionObject, final String prefix, Field[] items) {
		super(actionObject, prefix, null, null, items);
		this.prefix = prefix;
		this.items = items;
	}
}
