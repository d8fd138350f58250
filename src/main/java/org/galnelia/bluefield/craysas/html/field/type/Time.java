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
			// sdf is shared by every thread and keeps state while it formats, so each use takes a copy.
			out.append(((SimpleDateFormat) sdf.clone()).format(property));
		} else if (property instanceof java.util.Calendar) {
			out.append(((SimpleDateFormat) sdf.clone()).format(((java.util.Calendar) property).getTime()));
		} else {
			out.append(S2Functions.h(property.toString()));
		}
	}
}
