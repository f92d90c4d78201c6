/*
 * Starts an embedded Jetty server on the webapp directory, calls the model servlet over HTTP, and
 * checks the status, the charset and the body. The server is stopped in finally even when an
 * assertion fails.
 */
package com.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class ModelServletTest {
	@Test
	public void servesModelsFromTheWebapp() throws Exception {
		// Port 0 takes any free loopback port, and getURI reports the one chosen.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		server.setHandler(new WebAppContext("src/main/webapp", "/"));
		server.start();
		try {
			String base = server.getURI() + "model";
			HttpURLConnection con = (HttpURLConnection) new URL(base
					+ "?modelname=1&W=1000&Q=4520&F=0.5&P0=101325&P1=0.01&P2=0.01&P3=100").openConnection();
			assertEquals(200, con.getResponseCode());
			assertTrue(con.getContentType().contains("gb2312"));
			String body = read(con.getInputStream());
			assertTrue(body.contains("insert_model.r1.value=\"13.6\";\n"));
			assertTrue(body.contains("insert_model.modelType.value=\"CPE\";\n"));
			// When given Properties, the service answers a query with only W=1 with a result. Over
			// HTTP, the same query must fail, and the servlet's ServletException comes back as
			// 500.
			con = (HttpURLConnection) new URL(base + "?W=1").openConnection();
			assertEquals(500, con.getResponseCode());
		} finally {
			server.stop();
		}
	}

	private String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int len = in.read(buffer); len != -1; len = in.read(buffer)) {
			out.write(buffer, 0, len);
		}
		in.close();
		// Decodes with gb2312 to match the charset the servlet declares.
		return out.toString("gb2312");
	}
}
