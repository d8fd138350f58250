/*
 * Field that shows a constant string instead of a bean property. Both render methods ignore the
 * instance and write the HTML-escaped value, and validate returns null, meaning no errors.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.seasar.struts.taglib.S2Functions;

public class FixedString extends Field {
	/**
	 * Set once at construction and written the same way in forms and in views.
	 */
	protected String value;
	
	public FixedString(final String fieldName, final String value) {
		super(fieldName);
		this.value = value;
	}

	@Override
	public void renderFormItem(Object formInstance, Writer out) throws JspException, IOException {
		out.append(S2Functions.h(value));
	}

	@Override
	public void renderReadonlyItem(final Object actionInstance, final Writer out)
			throws JspException, IOException {
		out.append(S2Functions.h(value));
	}

	@Override
	public ActionMessages validate(final String prefix, final Object target) {
		return null;
	}
}
