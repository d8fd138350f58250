package org.seasar.struts.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Stand-in for SAStruts' S2FormTag, which is served by no registry reachable here.
 * Writes the form's start tag with the given action and method, and its end tag.
 */
public class S2FormTag extends TagSupport {
	private static final long serialVersionUID = 1L;

	private String action;
	private String method;

	public void setAction(final String action) {
		this.action = action;
	}

	public void setMethod(final String method) {
		this.method = method;
	}

	public int doStartTag() throws JspException {
		write("<form action=\"" + S2Functions.h(action) + "\" method=\"" + S2Functions.h(method) + "\">");
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		write("</form>");
		return EVAL_PAGE;
	}

	public void release() {
		super.release();
		action = null;
		method = null;
	}

	private void write(final String text) throws JspException {
		try {
			pageContext.getOut().print(text);
		} catch (IOException e) {
			throw new JspException(e);
		}
	}
}
