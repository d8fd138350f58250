package org.seasar.framework.container;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for Seasar2's SingletonS2Container, which is served by no registry reachable here.
 * Gives the component of a name declared in app.dicon on the class path
 * (&lt;components&gt;&lt;component name="..." class="..."/&gt;&lt;/components&gt;), made once with its
 * no-argument constructor and then reused; null when no component has that name.
 */
public class SingletonS2Container {
	private static final Map<String, Object> components = new HashMap<String, Object>();

	public static synchronized Object getComponent(final String name) {
		if (!components.containsKey(name)) {
			components.put(name, create(name));
		}
		return components.get(name);
	}

	private static Object create(final String name) {
		final ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try (InputStream in = loader.getResourceAsStream("app.dicon")) {
			if (in == null) {
				throw new IllegalStateException("app.dicon is not on the class path");
			}
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final NodeList list = factory.newDocumentBuilder().parse(in).getElementsByTagName("component");
			for (int i = 0; i < list.getLength(); i++) {
				final Element e = (Element) list.item(i);
				if (name.equals(e.getAttribute("name"))) {
					return Class.forName(e.getAttribute("class"), true, loader).getDeclaredConstructor().newInstance();
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
