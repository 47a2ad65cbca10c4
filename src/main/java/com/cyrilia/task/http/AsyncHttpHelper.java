/*
 * Static wrapper around one shared AsyncHttpClient through which every request in this package is
 * sent. executeRequest is the path TaskRequests uses: it takes the URL and signed params from an
 * AnRequestBase and always POSTs them, while the other methods send a plain URL. Settings written
 * to the client (timeout, headers, redirect limits) stay on the shared instance and apply to every
 * later request, whichever method set them. A null handler is replaced by one that ignores the
 * response, so callers that don't need a result can pass null.
 */
package com.cyrilia.task.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import cz.msebera.android.httpclient.conn.ssl.BrowserCompatHostnameVerifier;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

public class AsyncHttpHelper {
	// Each request runs in its own context over the client's shared one: the HTTP layer keeps a
	// request's connection in its context, so concurrent requests sharing one read each other's.
	private static AsyncHttpClient client = new AsyncHttpClient(false, 80, 443) {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
				String contentType, ResponseHandlerInterface responseHandler, Context context) {
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
		}
	};

	/**
	 * Cancels every request started with this context and interrupts those already running,
	 * leaving the shared client ready for new calls.
	 */
	public static void init(Context context) {
		client.cancelRequests(context, true);
	}

	/**
	 * Before sending, installs a browser-compatible hostname verifier on the default SSL socket
	 * factory, asks for an uncompressed body ("identity"), caps redirects at 3 and allows circular
	 * redirects. All of these remain set on the shared client afterwards.
	 */
	public static RequestHandle getRequest(String url, ResponseHandlerInterface responseHandler) {
		SSLSocketFactory.getSocketFactory().setHostnameVerifier(
				new BrowserCompatHostnameVerifier());
		client.addHeader("Accept-Encoding", "identity");

		client.getHttpClient().getParams()
				.setParameter("http.protocol.max-redirects", 3);
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		return client.get(url, responseHandler);
	}

	/**
	 * Applies the same shared client settings as getRequest before sending to the URL.
	 */
	public static RequestHandle postRequest(String url, ResponseHandlerInterface responseHandlerInterface) {
		SSLSocketFactory.getSocketFactory().setHostnameVerifier(
				new BrowserCompatHostnameVerifier());
		client.addHeader("Accept-Encoding", "identity");

		client.getHttpClient().getParams()
				.setParameter("http.protocol.max-redirects", 3);
		client.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		return client.get(url, responseHandlerInterface);
	}

	/**
	 * Adds no settings of its own, so the request uses whatever timeout, headers and redirect
	 * limits earlier calls left on the client.
	 */
	public static void fetchUrl(String url, AsyncHttpResponseHandler stringResponseHandler) {
		AsyncHttpResponseHandler responseHandler = null;
		if (stringResponseHandler != null) {
			responseHandler = stringResponseHandler;
		} else {
			responseHandler = new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode,
						Header[] headers, byte[] responseBody) {

				}

				@Override
				public void onFailure(int statusCode,
						Header[] headers, byte[] responseBody, Throwable throwable) {

				}

			};
		}
		client.get(url, responseHandler);
	}

	public static void sendRequest(String method, String url,
			RequestParams params, AsyncHttpResponseHandler stringResponseHandler) {

		AsyncHttpResponseHandler responseHandler;
		if (stringResponseHandler != null) {
			responseHandler = stringResponseHandler;
		} else {
			responseHandler = new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode,
						Header[] headers, byte[] responseBody) {

				}

				@Override
				public void onFailure(int statusCode,
						Header[] headers, byte[] responseBody, Throwable throwable) {

				}

			};
		}

		// Method names are matched case-sensitively; any other value, such as "get", sends
		// nothing, and the handler is never called. For GET the query string is params.toString()
		// after "?", so params must be non-null.
		if ("GET".equals(method)) {
			client.get(url + "?" + params.toString(),
					responseHandler);
		} else if ("POST".equals(method)) {

			client.post(url, params, responseHandler);
		}
		return;
	}

	public static void executeRequest(final AnRequestBase requestBase,
			AsyncHttpResponseHandler stringResponseHandler) {
		AsyncHttpResponseHandler responseHandler;
		// The 30 000 ms timeout is set on the shared client, so later requests from any method
		// keep it.
		client.setTimeout(30 * 1000);

		if (stringResponseHandler != null) {
			responseHandler = stringResponseHandler;
		} else {
			responseHandler = new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode,
						Header[] headers, byte[] responseBody) {

				}

				@Override
				public void onFailure(int statusCode,
						Header[] headers, byte[] responseBody, Throwable throwable) {

				}

			};
		}
		// Always a POST, whose body is the signed params built when the request object was
		// constructed.
		client.post(requestBase.getUrl(), requestBase.getRequestParams(),
				responseHandler);
	}
}
