/*
 * Wraps another field as a hidden input: the form writes the property value into an input of type
 * hidden, the view writes nothing, and validation is delegated to the wrapped field.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.seasar.struts.taglib.S2Functions;

public class Hidden extends BeanPropertyType {

	protected Field field;
	
	public Hidden(final Field field) {
		// Takes the wrapped field's name, so the hidden input posts under the same parameter.
		super(field.getFieldName());
		this.field = field;
	}
	
	@Override
	public boolean isHidden() {
		return true;
	}
	
	@Override
	public void renderForm(Object property, Writer out) throws IOException, JspException {
		out.append("<input ");
		outputAttribute(out, "type", "hidden");
		outputAttribute(out, "name", getFieldName());
		// Null becomes an empty value attribute.
		outputAttribute(out, "value", S2Functions.h(property == null ? "" : property.toString()));
		out.append(" />");
	}

	@Override
	public void renderView(Object property, java.io.Writer out) {
	}
	
	@Override
	public ActionMessages validate(final String prefix, final Object target) {
		return field.validate(prefix, target);
	}
}
