package org.seasar.struts.taglib;

/**
 * Stand-in for SAStruts' S2Functions, which is served by no registry reachable here.
 */
public class S2Functions {
	/** HTML-escapes the text of the value; null gives "". */
	public static String h(final Object value) {
		if (value == null) {
			return "";
		}
		return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	/** Turns each line break into &lt;br /&gt;. */
	public static String br(final String text) {
		return text == null ? "" : text.replaceAll("\r\n|\r|\n", "<br />");
	}

	/** Turns each space into &amp;nbsp;. */
	public static String nbsp(final String text) {
		return text == null ? "" : text.replace(" ", "&nbsp;");
	}
}
