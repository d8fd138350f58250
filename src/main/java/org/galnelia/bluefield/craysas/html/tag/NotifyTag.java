/*
 * Shows the Struts messages stored under Globals.MESSAGE_KEY. The "errors" group is written first,
 * then the "notice" group, and each group's header, footer and per-message wrapping come from
 * message resources keyed by the group name. If no ActionMessages object is found, the tag writes
 * nothing.
 */
package org.galnelia.bluefield.craysas.html.tag;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.seasar.struts.util.MessageResourcesUtil;

/**
 * メッセージの表示を行うタグ
 */
public class NotifyTag extends TagSupport {
    private static final long serialVersionUID = -4445139247980800045L;
    
    /**
     * Writes the header, then each message wrapped in prefix and suffix, then the footer. Each
     * piece is looked up as property + ".header", ".prefix", ".suffix" or ".footer", and any
     * missing piece is left out. A property with no messages writes nothing at all.
     */
    protected void outMessages(JspWriter out, ActionMessages msgs, String property) throws IOException{
        // The iterator covers only the messages filed under this property, such as "errors".
        Iterator<?> itr = msgs.get(property);
        if ( itr == null || !itr.hasNext() ){
            return;
        }
        
        /* ヘッダーの出力 */
        String header = MessageResourcesUtil.getMessage(new StringBuilder(String.valueOf(property)).append(".header").toString());
        if ( header != null ){
            out.println( header );
        }
        
        /* prefixとsuffixを取得 */
        String prefix = MessageResourcesUtil.getMessage(new StringBuilder(String.valueOf(property)).append(".prefix").toString());
        String suffix = MessageResourcesUtil.getMessage(new StringBuilder(String.valueOf(property)).append(".suffix").toString());
        
        while ( itr.hasNext() ){
            // Each element is cast to ActionMessage, so any other type fails and surfaces as a
            // JspTagException.
            ActionMessage msg = (ActionMessage)itr.next();
            
            // The message key is resolved together with its replacement values. If the key has no
            // resource text, the raw key is printed instead.
            String text = MessageResourcesUtil.getMessage( msg.getKey(), msg.getValues() );
            
            //prefix要素あれば追加
            if ( prefix != null ){
                // The prefix uses print and the text uses println, so the prefix shares the text's
                // line and the suffix starts the next one. For example, prefix "<li>" and suffix
                // "</li>" give "<li>text", a newline, then "</li>".
                out.print(prefix);
            }
            
            out.println( text == null ? msg.getKey() : text );
            
            //suffixがあれば追加
            if ( suffix != null ){
                out.print(suffix);
            }
        }
        
        /* フッターの出力 */
        String footer = MessageResourcesUtil.getMessage(new StringBuilder(String.valueOf(property)).append(".footer").toString());
        if ( footer != null ){
            out.println(footer);
        }
        
        return;
    }

    public int doStartTag() throws JspTagException {
        try {
            // findAttribute searches the page, request, session and application scopes in that
            // order and returns the first match.
            ActionMessages msgs = (ActionMessages)pageContext.findAttribute(Globals.MESSAGE_KEY);
            
            JspWriter out = pageContext.getOut();
            
            if ( msgs != null ){
                //エラーメッセージの表示
                outMessages( out, msgs, "errors" );
                
                //通知メッセージの表示
                outMessages( out, msgs, "notice" );
            }
            
            return SKIP_BODY;
        } catch (Exception e) {
            throw new JspTagException(e);
        }
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }
    
}
