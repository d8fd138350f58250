package org.seasar.struts.util;

import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessages;

/**
 * Stand-in for SAStruts' ActionMessagesUtil, which is served by no registry reachable here.
 * Stores the messages in the session under Struts' Globals.MESSAGE_KEY.
 */
public class ActionMessagesUtil {
	public static void saveMessages(final HttpSession session, final ActionMessages messages) {
		session.setAttribute(Globals.MESSAGE_KEY, messages);
	}
}
