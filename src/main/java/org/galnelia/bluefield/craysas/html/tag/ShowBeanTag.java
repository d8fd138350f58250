/*
 * Renders the config's action object as a read-only two-column table. Each non-hidden item gets a
 * row with its resource label and its value written by renderReadonlyItem, and hidden items
 * produce no output at all.
 */
package org.galnelia.bluefield.craysas.html.tag;

import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;
import org.galnelia.bluefield.craysas.html.field.Field;

public class ShowBeanTag extends GenericBeanTag {
    private static final long serialVersionUID = 1L;
    
    /**
     * Sets the logger that GenericBeanTag uses in doStartTag and setConfig.
     */
    public ShowBeanTag(){
        this.logger = Logger.getLogger(ShowBeanTag.class);
    }

    @Override
    public void render(JspWriter out) throws Exception {
        //アクションの値を書き出す
        out.println("<table class=\"std\">");

        for ( Field item : this.config.retrieveItems() ){
            //hidden属性はレイアウトに作成しない
            if ( !item.isHidden() ){
                out.println("<tr>");
                out.print("\t<th>");
                out.print( this.getFieldLabel(item) );
                out.println("</th>");
                
                out.print("\t<td>");
                
                item.renderReadonlyItem( this.config.retrieveActionObject(), out);
                
                // A line break follows every value, even an empty one.
                out.print("<br/>");
                
                out.println("\t</td>");
                out.println("</tr>");
            }
        }
        out.println("</table>");
    }
    
}
