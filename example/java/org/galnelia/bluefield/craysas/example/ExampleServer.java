package org.galnelia.bluefield.craysas.example;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * The example web application on embedded Tomcat: example/webapp at /, the example action at
 * /example/*. Started by `mvn test-compile exec:java`, on port 8080 or the port given as argument.
 */
public class ExampleServer {
	public static void main(final String[] args) throws LifecycleException {
		final Tomcat tomcat = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("craysas example: http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
		tomcat.getServer().await();
	}

	/** Starts the server; port 0 takes a free one. */
	public static Tomcat start(final int port) throws LifecycleException {
		final Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(port);
		tomcat.getConnector();
		final Context context = tomcat.addWebapp("", new File("example/webapp").getAbsolutePath());
		context.setParentClassLoader(ExampleServer.class.getClassLoader());
		final StandardJarScanner scanner = (StandardJarScanner) context.getJarScanner();
		// craysas.tld is in a classes folder, and struts' manifest names jars that are absent
		scanner.setScanAllDirectories(true);
		scanner.setScanManifest(false);
		Tomcat.addServlet(context, "example", new ExampleServlet());
		context.addServletMappingDecoded("/example/*", "example");
		tomcat.start();
		return tomcat;
	}
}
