/*
 * Base for Struts actions that builds validation messages and stores single notices or errors in
 * the injected HTTP session through ActionMessagesUtil.
 */
package org.galnelia.bluefield.craysas.action;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.seasar.struts.util.ActionMessagesUtil;
import org.seasar.struts.util.MessageResourcesUtil;

public class BaseAction {
	@Resource
	protected HttpSession httpSession;
	
	protected ActionMessage getValidationMessage(final String key, final String label) {
		// The label is looked up as a message-resource key, and its text becomes the single
		// argument of the message for key.
		return new ActionMessage(key, MessageResourcesUtil.getMessage(label));
	}
	
	protected boolean isEmptyString(final String s) {
		// Trim runs before the length check, so null, "" and "  " all give true.
		return s == null || s.trim().length() == 0;
	}
	
	/**
	 * Each call saves a new collection holding only this message, under the "notice" property.
	 */
	protected void addFlushMsg(final String key, Object... param) {
		ActionMessages msgs = new ActionMessages();
		msgs.add("notice", new ActionMessage(key, param));
		ActionMessagesUtil.saveMessages(httpSession, msgs);
	}
	
	/**
	 * Same as addFlushMsg but under the "errors" property, still saved through saveMessages.
	 */
	protected void addErrorMsg(final String key, Object... param) {
		ActionMessages msgs = new ActionMessages();
		msgs.add("errors", new ActionMessage(key, param));
		ActionMessagesUtil.saveMessages(httpSession, msgs);
	}
}
