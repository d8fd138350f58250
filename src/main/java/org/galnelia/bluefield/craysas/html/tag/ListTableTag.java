/*
 * Renders a read-only HTML table of many records. It writes a header row with one label for each
 * non-hidden config item, then one row for each object returned by retrieveData, with one cell per
 * non-hidden item filled by renderReadonlyItem. Header cells and body cells use the same isHidden
 * filter, which keeps the columns aligned. setConfig must be called before doStartTag, otherwise
 * the tag writes nothing.
 */
package org.galnelia.bluefield.craysas.html.tag;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Logger;
import org.galnelia.bluefield.craysas.html.config.ListTableConfig;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.utils.BeanUtils;
import org.seasar.struts.util.MessageResourcesUtil;

/**
 * リスト表示のためのテーブルを生成するタグライブラリ
 */
public class ListTableTag extends TagSupport {
    private static final long serialVersionUID = 7349141683355420600L;
    
    private Logger logger;
    
    /**
     * Stays null until setConfig is given a non-null value.
     */
    private ListTableConfig<?> config;
    
    public ListTableTag(){
        logger = Logger.getLogger(ListTableTag.class);
        config = null;
    }
    
    /**
     * Writes only the td cells. The caller supplies the surrounding tr. The isHidden check must
     * stay the same as in the header loop, or the columns shift.
     */
    private void generateBody( Writer out, Object target ) throws IOException, JspException{
        for ( Field item : this.config.retrieveItems() ){
            if (  !item.isHidden() ){
                out.append("<td>");
                item.renderReadonlyItem( target, out );
                out.append("</td>");
            }
        }
    }
    
    public int doStartTag() throws JspTagException {
        //configuratorの設定がない場合は何もしない
        if ( this.config == null ){
            logger.debug("configの値が設定されていません。フォームは表示されません");
            return SKIP_BODY;
        }
        
        try {
            JspWriter out = pageContext.getOut();
            
            out.println("<table class=\"std\">");
            /* ヘッダーの生成 */
            out.println("<tr class=\"header\">");
            for( Field item : this.config.retrieveItems() ){
                if ( !item.isHidden() ) {
                    out.print("<th>");
                    // Same key scheme as GenericBeanTag.getFieldLabel. For example, prefix "item."
                    // and field "price" give "item.price.label", and the key itself is printed
                    // when no message exists.
                    String key = new StringBuilder(String.valueOf(this.config.retrievePrefix()))
                            .append(item.getFieldName()).append(".label")
                            .toString();
                    String labelValue = MessageResourcesUtil.getMessage(key);
                    out.print( labelValue == null ? key : labelValue );
                    out.println("</th>");
                }
            }
            out.println("</tr>");
            
            // Each data object gets one row. Empty data leaves a table with only its header row.
            for ( Object data : this.config.retrieveData() ){
                out.println("<tr>");
                
                this.generateBody(out, data);
                
                out.println("</tr>");
            }
            
            out.println("</table>");
            
            return SKIP_BODY;
        } catch (Exception e) {
            throw new JspTagException(e);
        }
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

    /**
     * configulatorの設定
     * @param config
     */
    public void setConfig(Object config) throws JspException{
        // A null argument clears any earlier config, since the container may reuse this tag for
        // another request. A non-ListTableConfig throws ClassCastException on the cast.
        if ( config == null ){
            logger.info("configの値がnullです");
            this.config = null;
            return;
        }
        
        this.config = (ListTableConfig<?>)BeanUtils.getBaseBean(config);
    }
}
