package org.galnelia.bluefield.craysas.example;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.annotation.Resource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.interceptor.AuthInterceptor;
import org.seasar.framework.container.SingletonS2Container;
import org.seasar.struts.action.BeanWrapper;

/**
 * The part SAStruts and Seasar2 play in an application, and no more: for each request to
 * /example/METHOD it drops the session's messages once a page has shown them, creates the action,
 * injects the session, copies the request's parameters into its public String fields, calls METHOD
 * (index when none is named) through AuthInterceptor, puts the action's public fields into the
 * request and forwards to the JSP the call returns, or redirects where it ends in "?redirect=true".
 */
public class ExampleServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final String REDIRECT = "?redirect=true";
	private static final String AUTH_COMPONENT = "authComponent";

	private final AuthInterceptor authInterceptor = new AuthInterceptor();

	public ExampleServlet() {
		authInterceptor.setAuthComponent(AUTH_COMPONENT);
	}

	@Override
	protected void service(final HttpServletRequest request, final HttpServletResponse response)
			throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		final HttpSession session = request.getSession();
		final ActionMessages messages = (ActionMessages) session.getAttribute(Globals.MESSAGE_KEY);
		if (messages != null && messages.isAccessed()) {
			session.removeAttribute(Globals.MESSAGE_KEY);
		}
		final String name = request.getPathInfo() == null || request.getPathInfo().equals("/")
				? "index" : request.getPathInfo().substring(1);
		final ExampleAction action = new ExampleAction();
		Method method = null;
		try {
			method = ExampleAction.class.getDeclaredMethod(name);
		} catch (NoSuchMethodException e) {
			// answered below
		}
		if (method == null || !Modifier.isPublic(method.getModifiers()) || method.getReturnType() != String.class) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		final String path;
		try {
			inject(action, session);
			for (final Field field : ExampleAction.class.getFields()) {
				if (field.getType() == String.class && request.getParameter(field.getName()) != null) {
					field.set(action, request.getParameter(field.getName()));
				}
			}
			((ExampleAuthComponent) SingletonS2Container.getComponent(AUTH_COMPONENT)).setHttpSession(session);
			path = (String) authInterceptor.invoke(new ActionInvocation(action, method));
			for (final Field field : ExampleAction.class.getFields()) {
				final Object value = field.get(action);
				if (value != null) {
					request.setAttribute(field.getName(), value instanceof Integer || value instanceof String
							? value : new BeanWrapper(value));
				}
			}
		} catch (Throwable e) {
			throw new ServletException(e);
		}
		if (path.endsWith(REDIRECT)) {
			response.sendRedirect(request.getContextPath() + path.substring(0, path.length() - REDIRECT.length()));
		} else {
			request.getRequestDispatcher(path).forward(request, response);
		}
	}

	/** Sets each @Resource HttpSession field of the action and its superclasses, as Seasar2 does. */
	private static void inject(final Object action, final HttpSession session) throws IllegalAccessException {
		for (Class<?> c = action.getClass(); c != null; c = c.getSuperclass()) {
			for (final Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Resource.class) && field.getType() == HttpSession.class) {
					field.setAccessible(true);
					field.set(action, session);
				}
			}
		}
	}
}
