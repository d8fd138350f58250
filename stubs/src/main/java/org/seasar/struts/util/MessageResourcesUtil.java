package org.seasar.struts.util;

import org.apache.struts.util.MessageResources;

/**
 * Stand-in for SAStruts' MessageResourcesUtil, which is served by no registry reachable here.
 * Reads the application's message bundle "application" (application.properties on the class path)
 * through Struts' MessageResources. A missing key gives null.
 */
public class MessageResourcesUtil {
	private static final MessageResources resources = MessageResources.getMessageResources("application");

	public static String getMessage(final String key) {
		return resources.getMessage(key);
	}

	public static String getMessage(final String key, final Object[] args) {
		return resources.getMessage(key, args);
	}
}
