/*
 * Renders a property as a textarea in forms and, in views, as escaped text whose spaces and line
 * breaks become markup; validation reports no errors.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.seasar.struts.taglib.S2Functions;

public class MultilineText extends BeanPropertyType {

    public MultilineText(final String fieldName) {
        super(fieldName);
    }

    @Override
    public void renderForm(Object property, java.io.Writer w) throws IOException,
            JspException {
        // Writes go through a PrintWriter, so an IOException from w is caught inside it and not
        // thrown here; the final flush passes the output on to w.
        final PrintWriter out = new PrintWriter(w);

        out.append("<textarea ");
        outputAttribute(out, "name", getFieldName());
        out.append(">");
        out.print(S2Functions.h(property));

        out.append("</textarea>");
        out.flush();
    }

	@Override
	public void renderView(final Object property, final java.io.Writer out) throws IOException {
		// Null is shown as empty text.
		final String s = property == null ? "" : property.toString();
		// Escapes first, then adds &nbsp; and <br>, so the inserted markup is not escaped itself.
		out.append(S2Functions.br(S2Functions.nbsp(S2Functions.h(s))));
	}

	@Override
	public ActionMessages validate(final String prefix, final Object target) {
		return null;
	}
}
