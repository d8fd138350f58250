package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;
import java.text.SimpleDateFormat;

import org.seasar.struts.taglib.S2Functions;

public class Time extends Text {
	public static final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
	public Time(String fieldName) {
		super(fieldName);
	}
	
	/**
	 * Null renders nothing. Date and Calendar show only HH:mm:ss with the date part dropped, and
	 * anything else is printed escaped.
	 */
	@Override
	public void renderView(final Object property, final java.io.Writer out) throws IOException {
		if (property == null)
			return;
		if (property instanceof java.util.Date) {
			final java.util.Date d = (java.util.Date)property;
			// sdf is shared by every thread and keeps state while it formats, so each use takes a copy.
			out.append(((SimpleDateFormat) sdf.clone()).format(d));
		} else if (property instanceof java.util.Calendar) {
			final java.util.Calendar c = (java.util.Calendar)property;
			out.append(((SimpleDateFormat) sdf.clone()).format(c.getTime()));
		} else {
			out.append(S2Functions.h(property.toString()));
		}
	}
}
