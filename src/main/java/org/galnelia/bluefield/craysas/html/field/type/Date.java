package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.seasar.struts.taglib.S2Functions;

public class Date extends Text {
	public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
	public Date(final String fieldName) {
		super(fieldName);
	}
	
	@Override
	public void renderView(final Object property, final java.io.Writer out) throws IOException {
		// Null renders nothing. Date and Calendar are formatted as yyyy/MM/dd, and any other value
		// is printed HTML-escaped via toString.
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
