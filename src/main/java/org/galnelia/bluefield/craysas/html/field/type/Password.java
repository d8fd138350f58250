/*
 * Password input field: the form writes an input of type password holding the escaped current
 * value, the view writes nothing so the value never appears on read-only pages, and validation
 * reports no errors.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.seasar.struts.taglib.S2Functions;

public class Password extends BeanPropertyType {

	public Password(final String fieldName) {
		super(fieldName);
	}
	
	@Override
	public void renderForm(Object property, java.io.Writer out) throws IOException,
			JspException {
		out.append("<input ");
		outputAttribute(out, "type", "password");
		outputAttribute(out, "name", getFieldName());
		// Null gives an empty value attribute.
		outputAttribute(out, "value", S2Functions.h(property == null ? "" : property.toString()));
		out.append(" />");
	}

	@Override
	public void renderView(final Object property, final java.io.Writer out) {
		// expand nothing
	}
	
	@Override
	public ActionMessages validate(final String prefix, final Object target) {
		return null;
	}
}
