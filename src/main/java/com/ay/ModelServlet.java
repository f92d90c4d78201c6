/*
 * Serves model results over HTTP. GET and POST both build an HttpModelService from the request and
 * write its result text back as GB2312 plain text.
 */
package com.ay;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 把 HttpModelService 的计算结果写回网页
 */
public class ModelServlet extends HttpServlet {
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String text;
		try {
			text = new HttpModelService(request).getResult().toString();
		} catch (Exception e) {
			// Wrapping lets the container answer with an error status: ModelServletTest expects
			// 500 for a query with only W=1.
			throw new ServletException(e);
		}
		response.setContentType("text/plain;charset=gb2312");
		response.getWriter().write(text);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request, response);
	}
}
