/*
 * Splits rendering in two steps. The item methods read the named property from the instance
 * through BeanUtils.getFieldValue and then pass that value to renderForm or renderView, so
 * subclasses deal only with the property value.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.utils.BeanUtils;

public abstract class BeanPropertyType extends Field {
	public BeanPropertyType(final String fieldName) {
		super(fieldName);
	}
	
	public void renderFormItem(final Object formInstance, final java.io.Writer out) throws JspException, IOException {
		renderForm(BeanUtils.getFieldValue(formInstance, getFieldName()), out);
	}
	
	public void renderReadonlyItem(final Object viewInstance, final java.io.Writer out) throws JspException, IOException {
		renderView(BeanUtils.getFieldValue(viewInstance, getFieldName()), out);
	}
	
	/**
	 * These receive the property value that was already read, not the bean.
	 */
	public abstract void renderForm(final Object property, final java.io.Writer out) throws IOException, JspException;
	public abstract void renderView(final Object property, final java.io.Writer out) throws IOException, JspException;
}
