/*
 * Checks IntegerNumber.validate on an "age" field: an Integer or whole-number text gives null,
 * other text gives exactly one error filed under the field's name, whose value is the label looked
 * up with the given key prefix, or the field name itself when no label is found.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Iterator;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;

/**
 * The rule FieldUtil.validate applies to a number field; labels come from the example's
 * application.properties.
 */
public class IntegerNumberTest {
	private final IntegerNumber age = new IntegerNumber("age");

	@Test
	public void integersAndWholeNumberTextPass() {
		assertNull(age.validate("example.", Integer.valueOf(12)));
		assertNull(age.validate("example.", "12"));
	}

	@Test
	public void otherTextIsReportedWithTheLabelOrElseTheFieldName() {
		assertArrayEquals(new Object[] { "Age" }, onlyError(age.validate("example.", "12a")).getValues());
		// No label exists under "unlabelled.", so the message falls back to the field name.
		assertArrayEquals(new Object[] { "age" }, onlyError(age.validate("unlabelled.", "12a")).getValues());
	}

	private static ActionMessage onlyError(final ActionMessages errors) {
		assertEquals(1, errors.size());
		final Iterator<?> messages = errors.get("age");
		final ActionMessage error = (ActionMessage) messages.next();
		assertEquals("errors.test", error.getKey());
		return error;
	}
}
