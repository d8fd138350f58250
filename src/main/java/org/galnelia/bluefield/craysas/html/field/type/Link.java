package org.galnelia.bluefield.craysas.html.field.type;

import java.io.IOException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.utils.BeanUtils;
import org.seasar.struts.taglib.S2Functions;

/**
 * Wraps a field in an anchor whose query value comes from another property of the same bean, named
 * by valueField.
 */
public class Link extends Field {

	protected Field child;
	protected String link;
	protected String key;
	protected String valueField;
	
	public Link(final Field child, final String link, final String key, final String valueField) {
		super(child.getFieldName());
		this.child = child;
		this.link = link;
		this.key = key;
		this.valueField = valueField;
	}
	
	/**
	 * In forms nothing renders, not even the wrapped field.
	 */
	@Override
	public void renderFormItem(final Object formInstance, Writer out)
			throws JspException {
		// not support
	}

	@Override
	public void renderReadonlyItem(final Object actionInstance, final Writer out)
			throws JspException, IOException {
		final Object obj = BeanUtils.getFieldValue(actionInstance, valueField);
		final String keyValue = obj != null ? obj.toString() : "";
		// Only the key value is URL-encoded as UTF-8 and escaped; link and key are written as given.
		// For example, link "edit", key "id" and value 7 give href "edit?id=7", value "a b" gives
		// "edit?id=a+b", and null gives "edit?id=".
		out.append("<a href=\"").append(link).append("?").append(key).append("=").append(S2Functions.h(URLEncoder.encode(keyValue, StandardCharsets.UTF_8))).append("\">");
		child.renderReadonlyItem(actionInstance, out);
		out.append("</a>");
	}
	
	@Override
	public ActionMessages validate(final String prefix, final Object target) {
		return child.validate(prefix, target);
	}
}
