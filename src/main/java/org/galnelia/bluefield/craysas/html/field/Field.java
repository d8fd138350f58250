/*
 * Base of the field types that render one bean property either as a form input or as read-only
 * text, and that validate it. The static field method starts a fluent chain: it returns a
 * FieldTypeDeclaration that picks the concrete type, and link, hidden and required then wrap or
 * mark that field.
 */
package org.galnelia.bluefield.craysas.html.field;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.html.field.type.FieldTypeDeclaration;
import org.galnelia.bluefield.craysas.html.field.type.Hidden;
import org.galnelia.bluefield.craysas.html.field.type.Link;

public abstract class Field {
	private String fieldName;
	private boolean required;
	
	public Field(final String fieldName) {
		this.fieldName = fieldName;
		this.required = false;
	}
	
	public String getFieldName() {
		return fieldName;
	}
	
	public boolean isHidden() {
		return false;
	}
	
	public boolean isRequired() {
		return required;
	}
	
	public abstract void renderFormItem(final Object formInstance, final Writer out) throws IOException, JspException;
	public abstract void renderReadonlyItem(final Object viewInstance, final Writer out) throws IOException, JspException;
	
	public abstract ActionMessages validate(final String prefix, final Object target);
	
	protected void outputAttribute(final Writer out, final String key, final String value) throws IOException {
		// Writes key="value" followed by a space; the value is not escaped here, so type and text
		// give type="text" .
		out.append(key).append("=\"").append(value).append("\" ");
	}
	
	public static FieldTypeDeclaration field(final String fieldName) {
		return new FieldTypeDeclaration(fieldName);
	}
	
	/**
	 * Returns a new Link that wraps this field rather than changing it.
	 */
	public Field link(final String link, final String key, final String valueField) {
		return new Link(this, link, key, valueField);
	}
	
	public Field hidden() {
		return new Hidden(this);
	}
	
	/**
	 * Unlike link and hidden, this changes the current instance and returns it.
	 */
	public Field required() {
		required = true;
		return this;
	}
}
