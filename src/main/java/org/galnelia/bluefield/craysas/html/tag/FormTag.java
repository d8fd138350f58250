/*
 * Renders an editable HTML form for the action held by the config. A Seasar S2FormTag delegate
 * writes the form's start and end tags with method POST. Between them go a two-column table, with
 * one row per visible item holding the label and the item's own form markup, and then a submit
 * button. Hidden items write their markup with no row around it. The delegate's page context and
 * action must be set before doStartTag, and doEndTag must come after all the content so that the
 * table and button fall inside the form.
 */
package org.galnelia.bluefield.craysas.html.tag;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.seasar.struts.taglib.S2FormTag;

public class FormTag extends GenericBeanTag {

	private static final long serialVersionUID = 1L;
	
	/**
	 * GenericBeanTag leaves logger unset, so each subclass assigns it here. doStartTag logs
	 * through it when no config is set.
	 */
	public FormTag() {
		this.logger = Logger.getLogger( FormTag.class );
	}

	@Override
	public void render(JspWriter out) throws Exception {
        /* フォームのスタートタグ作成 */

        S2FormTag s2FormTag = new S2FormTag();
        // The delegate tag is created by hand rather than by the container, so it only sees this
        // page's output, action and method through these setters.
        s2FormTag.setPageContext( this.pageContext );
        s2FormTag.setAction(this.config.retrieveAction());
        s2FormTag.setMethod("POST");

        s2FormTag.doStartTag();
        
        out.println("");
        out.println( "<table class=\"std\">" );
        
        for ( Field item : this.config.retrieveItems() ){
        	
        	// Hidden items are written inside the table but outside any tr, so they add no visible
        	// row.
        	if ( item.isHidden() ){
        		//hidden属性はレイアウト作らない
        		item.renderFormItem(this.config.retrieveActionObject(), out); 
        	}
        	else{
        		out.println("<tr>");
        		out.print("\t<th>");
        		out.print( this.getFieldLabel(item) );
        		out.println("</th>");
        		
        		out.print("\t<td>");
        		
        		item.renderFormItem(this.config.retrieveActionObject(), out);
        		
        		out.println("\t</td>");
        		out.println("</tr>");
        	}
        }
        out.println("</table>");
        
        // The button is written before the delegate's end tag so that it stays inside the form.
        outSubmitButton(out);
        
        /* フォームのエンドタグを作成 */
        s2FormTag.doEndTag();
        
        // release resets the delegate's state once the form is complete.
        s2FormTag.release();
	}
	/**
	 * サブミットボタンの出力
	 * @param out
	 */
	protected void outSubmitButton( JspWriter out ) throws IOException{
	    out.println("<p>");
        // The label comes from the config's retrieveSubmitValue. The fixed name "submit" sends the
        // button as a parameter with the form.
        out.println( new StringBuilder("<input type=\"submit\" name=\"submit\" value=\"")
                .append( this.config.retrieveSubmitValue() )
                .append("\"/>").toString() );
        out.println("</p>");
	}
}
