/*
 * A test tag that writes the fixed text "Hello world" to the page, skips its body and lets the
 * rest of the page continue.
 */
package org.galnelia.bluefield.craysas.html.tag;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * テスト用のタグ
 */
public class HelloTag extends TagSupport {
    private static final long serialVersionUID = 2779441745545070926L;

    public int doStartTag() throws JspTagException {
        try {
            JspWriter out = pageContext.getOut();
            out.print("Hello world");
            
            return SKIP_BODY;
        } catch (Exception e) {
            throw new JspTagException(e);
        }
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
    
}
