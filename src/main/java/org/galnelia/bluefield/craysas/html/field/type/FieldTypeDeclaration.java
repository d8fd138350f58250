/*
 * Second step of the chain Field.field(name) followed by a type method. It holds only the field
 * name, and each method builds a new field of one concrete type with that name. radio passes its
 * method, key and value property names unchanged to a RadioChooseFormItem.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.html.form.RadioChooseFormItem;

public class FieldTypeDeclaration {
	protected String fieldName;
	
	public FieldTypeDeclaration(final String fieldName) {
		this.fieldName = fieldName;
	}
	
	public String getFieldName() {
		return fieldName;
	}
	
	public Text text() {
		return new Text(fieldName);
	}
	
	public FixedString string(final String value){
		return new FixedString(getFieldName(), value);
	}
	
	public MultilineText multiText() {
		return new MultilineText(fieldName);
	}
	
	public Password password() {
		return new Password(fieldName);
	}
	
	public IntegerNumber number() {
		return new IntegerNumber(fieldName);
	}
	
	/**
	 * percent, date, time and datetime return the Field base type, so later calls in the chain see
	 * only Field methods.
	 */
	public Field percent() {
		return new Percentage(getFieldName());
	}
	
	public Field date() {
		return new Date(getFieldName());
	}
	
	public Field time() {
		return new Time(getFieldName());
	}
	
	public Field datetime() {
		return new DateTime(getFieldName());
	}
	
	public Field radio(final String method, final String keyProperty, final String valueProperty) {
		return new RadioChooseFormItem(fieldName, method, keyProperty, valueProperty);
	}
}
