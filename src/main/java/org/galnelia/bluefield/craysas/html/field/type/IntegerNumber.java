/*
 * Text field whose validation accepts null, any Integer, or any value whose string form
 * Integer.parseInt accepts, and otherwise returns one "errors.test" message.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.seasar.struts.util.MessageResourcesUtil;

public class IntegerNumber extends Text {
	public IntegerNumber(String fieldName) {
		super(fieldName);
	}
	
	@Override
    public ActionMessages validate(final String prefix, final Object target) {
		if (target == null) {
			return null;
		}
		if (target instanceof Integer) {
			return null;
		}
		try {
			Integer.parseInt(target.toString());
			return null;
		} catch (NumberFormatException nfe) {
			 ActionMessages errors = new ActionMessages();
			 // The label is looked up as prefix + field name + ".label", so prefix "user." and
			 // field "age" give the key "user.age.label"; the raw field name is used when no
			 // message is found.
			 String key = prefix + getFieldName() + ".label";
			 String value = MessageResourcesUtil.getMessage(key);
			 value = (value == null ? getFieldName() : value);
			 errors.add(getFieldName(), new ActionMessage("errors.test", value));
			 return errors;
		}
	}
}
