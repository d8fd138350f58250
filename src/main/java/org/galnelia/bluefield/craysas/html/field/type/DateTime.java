package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.seasar.struts.taglib.S2Functions;

public class DateTime extends Text {
	public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	public DateTime(String fieldName) {
		super(fieldName);
	}
	
	@Override
	public void renderView(final Object property, final Writer out) throws IOException {
		// Null renders nothing. Date and Calendar are formatted as yyyy/MM/dd HH:mm:ss on a
		// 24-hour clock, and anything else is printed escaped.
		if (property == null)
			return;
		if (property instanceof java.util.Date) {
			// sdf is shared by every thread and keeps state while it formats, so each use takes a copy.
			out.append(((SimpleDateFormat) sdf.clone()).format(property));
		} else if (property instanceof Calendar) {
			out.append(((SimpleDateFormat) sdf.clone()).format(((Calendar) property).getTime()));
		} else {
			out.append(S2Functions.h(property.toString()));
		}
	}
}
