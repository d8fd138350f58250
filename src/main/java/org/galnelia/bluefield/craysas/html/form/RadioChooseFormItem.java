/*
 * Renders one form field as a group of HTML radio buttons. renderFormItem calls getList, which
 * reflectively invokes the no-argument method named by actionMethod on the action object to get
 * the options. For each option it reads keyProperty as the submitted value and valueProperty as
 * the visible label, then has renderRadio write one button. The button whose key string matches
 * the action's current field value is the one checked. If getList returns null, or its result is
 * not Iterable, nothing is written.
 */
package org.galnelia.bluefield.craysas.html.form;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.utils.BeanUtils;

/**
 * ラジオボタン複数選択
 */
public class RadioChooseFormItem extends Field {
    
    /**
     * A per-instance logger that records reflection failures and the skip notice in
     * renderFormItem.
     */
    private Logger logger = Logger.getLogger(RadioChooseFormItem.class);
    
    //アクションのメソッド
    protected String actionMethod;
    //値に使用するプロパティ
    protected String keyProperty;
    /**
     * Names the property of each option whose string form becomes the visible label. keyProperty
     * supplies the submitted value.
     */
    protected String valueProperty;
    
    /**
     * method is the name of a public no-argument method on the action that returns the options.
     * key and value are property names read from each option, not values.
     */
    public RadioChooseFormItem( String fieldName, String method, String key, String value ){
        super(fieldName);
        this.actionMethod = method;
        keyProperty = key;
        valueProperty = value;
    }
    
    /**
     * The label element wraps the button so clicking the text selects it. All options share one
     * name, so only the chosen value is submitted. The button for the field's current value is
     * checked.
     */
    private void renderRadio( PrintWriter out, String name, String fieldValue, String label, boolean checked ) throws IOException{
        out.print("<label>");
        out.print("<input type=\"radio\" ");
        out.print("name=\""); out.print( escapeHtml( name ) ); out.print("\" ");
        out.print("value=\"");out.print( escapeHtml( fieldValue ) ); out.print("\" " );
        if ( checked ){
            out.print("checked=\"checked\" ");
        }
        out.print("/>");
        out.print( escapeHtml( label ) );
        out.println("</label>");
    }
    
    /**
     * Returns null for null input. Escapes the five HTML-special characters so text is usable both
     * in double-quoted attributes and in element text, e.g. a"b<c becomes a&quot;b&lt;c.
     */
    private static String escapeHtml( String text ){
        if ( text == null ){
            return null;
        }
        StringBuilder sb = new StringBuilder( text.length() );
        for ( int i = 0; i < text.length(); i++ ){
            char c = text.charAt(i);
            switch ( c ){
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * getMethod finds only public methods, inherited ones included, that take no parameters. Each
     * of the three reflective failures is logged and turned into null, which makes renderFormItem
     * skip the field rather than fail the page. A method that itself returns null has the same
     * effect.
     */
    protected Object getList(Object action, String method ){
        try{
            Method m = action.getClass().getMethod(method);
            return m.invoke(action);
        }
        catch ( NoSuchMethodException nme ){
            logger.warn("該当メソッドが存在しません。action="
                   + action.getClass().getName() + ", method=" + method);
            return null;
        } catch (IllegalAccessException iae) {
            logger.warn("該当メソッドにアクセスできません。action="
                    + action.getClass().getName() + ", method=" + method);
            return null;
        } catch (InvocationTargetException ite) {
            // InvocationTargetException wraps an exception thrown inside the invoked method. It is
            // logged and treated like a missing list.
            logger.warn("クラスとメソッドが不整合です。action="
                    + action.getClass().getName() + ", method=" + method);
            return null;
        }
    }
    
    @Override
    public void renderFormItem(Object actionInstance, Writer writer) throws JspException {
        Object list = getList(actionInstance, actionMethod);
        if ( list == null ){
            logger.info("要素を取得できませんでした。スキップします");
            return;
        }
        try{
            // Only Iterable results render. An array, a Map or any other type falls through
            // silently with no output and no log entry.
            if ( list instanceof Iterable ){
                // The PrintWriter wraps the JSP writer, so the flush below is needed to push its
                // buffered text through before the method returns.
                PrintWriter out = new PrintWriter(writer);
                
                Iterator<?> itr = ((Iterable<?>)list).iterator();
                // The current value is read once from the action and compared by string form. For
                // example, an Integer 3 on the action matches an option whose key is the Integer 3
                // or the String "3".
                Object current = BeanUtils.getFieldValue( actionInstance, this.getFieldName() );
               
                while( itr.hasNext() ){
                    Object item = itr.next();
                    
                    //値に使用するプロパティの取得
                    Object key = BeanUtils.getFieldValue( item, this.keyProperty );
                    Object value =BeanUtils.getFieldValue( item, this.valueProperty);
                    
                    // An option with a null key or a null label produces no button at all.
                    if ( key != null && value != null ){
                        renderRadio( out, this.getFieldName(), key.toString(), value.toString(),
                                current != null && key.toString().equals( current.toString() ) );
                    }
                    
                }
                out.flush();
            }
        }
        catch (Exception e ){
            throw new JspException(e);
        }
    }

    /**
     * Read-only rendering writes nothing for this field.
     */
    @Override
    public void renderReadonlyItem(Object actionInstance, Writer out)
            throws JspException {

    }

    /**
     * There are no checks for this field, so validate returns null.
     */
    @Override
    public ActionMessages validate(String prefix, Object target) {
        return null;
    }
    
   

}
