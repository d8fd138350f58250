/*
 * Single-line text field: the form writes an input of type text with the escaped value, the view
 * writes the escaped value, and validation returns null without reporting errors. It is the base
 * of the number, date, time and percentage fields, which override the view or the validation.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.seasar.struts.taglib.S2Functions;

/**
 * 単純なテキスト
 */
public class Text extends BeanPropertyType {

	public Text(final String fieldName) {
		super(fieldName);
	}
	
	public void renderView(final Object property, final java.io.Writer out) throws IOException {
		out.append(property == null ? "" : S2Functions.h(property.toString()));
	}

	@Override
	public void renderForm(Object property, java.io.Writer out) throws IOException, JspException {
		out.append("<input ");
		outputAttribute(out, "type", "text");
		outputAttribute(out, "name", getFieldName());
		outputAttribute(out, "value", S2Functions.h(property == null ? "" : property.toString()));
		out.append(" />");
	}
	
	@Override
	public ActionMessages validate(final String prefix, final Object target) {
		isRequired();
		return null;
	}
}
