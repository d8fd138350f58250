/*
 * Text field whose view draws a horizontal bar for Float values and falls back to plain escaped
 * text for every other type.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;

public class Percentage extends Text {
	public Percentage(final String fieldName) {
		super(fieldName);
	}
	
	@Override
	public void renderView(final Object property, final java.io.Writer out) throws IOException {
		if (!(property instanceof Float)) {
			super.renderView(property, out);
			return;
		}
		final Float percent = (Float)property;
		
		out.append("<table class=\"graph\" width=\"100%\">");
		out.append("<tr>");
		// Values at or below 0 give an empty full-width cell and 100 or more give a full bar; 42.5
		// gives a bar cell 42.5% wide followed by an empty filler cell.
		if (percent <= 0.0f) {
			out.append("<td width=\"100%\"></td>");
		} else if (percent >= 100.0) {
			out.append("<td class=\"bar\" width=\"100%\"></td>");
		} else {
			out.append("<td class=\"bar\" width=\"").append(percent.toString()).append("%\"></td>");
			out.append("<td></td>");
		}
		out.append("</tr>");
		out.append("</table>");
	}
}
