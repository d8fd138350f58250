/*
 * Base for tags that render a bean described by a FormConfig. setConfig stores the config, and
 * doStartTag skips all output when it is absent. Otherwise doStartTag hands the page writer to the
 * subclass's render method and always skips the tag body. getFieldLabel supplies row labels from
 * the message resources. Subclasses must assign logger in their constructor, because doStartTag
 * and setConfig both use it.
 */
package org.galnelia.bluefield.craysas.html.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Logger;
import org.galnelia.bluefield.craysas.html.config.FormConfig;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.utils.BeanUtils;
import org.seasar.struts.util.MessageResourcesUtil;

public abstract class GenericBeanTag extends TagSupport {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Left null here and assigned by each subclass constructor.
	 */
	protected Logger logger;
	
	protected FormConfig<?> config;
	
	/**
	 * The label key is prefix + field name + ".label". For example, prefix "user." and field
	 * "name" give "user.name.label". String.valueOf turns a null prefix into the text "null". When
	 * no message exists for the key, the key itself is shown, which makes missing resources
	 * visible on the page.
	 */
	protected String getFieldLabel(Field item) {
		String prefix = this.config.retrievePrefix();
		StringBuilder builder = new StringBuilder( String.valueOf( prefix ) );
		builder.append( item.getFieldName() ).append( ".label" );
		String label = builder.toString();
		String message = MessageResourcesUtil.getMessage( label );
		return message == null ? label : message;
	}

	/**
	 * With no config the tag writes nothing. Any exception from render is wrapped in a
	 * JspTagException.
	 */
	public int doStartTag() throws JspTagException {
        //configuratorの設定がない場合は何もしない
        if ( this.config == null ){
            logger.debug("configの値が設定されていません。フォームは表示されません");
            return SKIP_BODY;
        }
        
        try {
            JspWriter out = pageContext.getOut();
            
            this.render( out );
            
            return SKIP_BODY;
        } catch (Exception e) {
            throw new JspTagException(e);
        }
	}
	
	/**
	 * Called only after doStartTag has confirmed that config is non-null.
	 */
	public abstract void render( JspWriter out ) throws Exception;

	/**
	 * EVAL_PAGE lets the rest of the JSP page continue after this tag.
	 */
	public int doEndTag() {
		return EVAL_PAGE;
	}

	/**
	 * A null argument clears any earlier config, since the container may reuse this tag for another
	 * request. Any other object is unwrapped and then cast, so a non-FormConfig throws
	 * ClassCastException.
	 */
	public void setConfig( Object config ) throws JspException {
        if ( config == null ){
            logger.info("configの値がnullです");
            this.config = null;
            return;
        }
        
        this.config = (FormConfig<?>)BeanUtils.getBaseBean(config);
	}

	
}
