/*
 * Collects form parameters and headers, then sends them as one blocking POST to the API base URL
 * with the Apache HttpClient. Callers add parameters and headers before execute(), which builds a
 * fresh client, asks the protected hooks for the URL, request object and body, and returns the raw
 * response. Subclasses can override those hooks to change the target, the method or the body
 * encoding.
 */
package com.lorrovio.android.api;

import android.content.Context;
import android.util.Log;

import com.lorrovio.android.classes.UrlProvider;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApiRequest {
	public static final String TAG = "BBApiRequest";
	
	private List<NameValuePair> _parameters;
	private List<Header> _headers;
	private Context _context;

	public ApiRequest(Context context) {
		_context = context;
		_parameters = new ArrayList<NameValuePair>();
		_headers = new ArrayList<Header>();
	}

	/**
	 * Each parameter is logged at info level before it is queued, and the order of calls is the
	 * order of the fields in the form body.
	 */
	public void addParameter(NameValuePair param) {
		Log.i(TAG, "API Param: " + param.getName() + ": " + param.getValue());
		_parameters.add(param);
	}
	public void addHeader(Header header) {
		_headers.add(header);
	}

	/**
	 * Returns null when an encoding, protocol or I/O error occurs, so callers must null-check
	 * before reading the response.
	 */
	public HttpResponse execute() {
		DefaultHttpClient client = new DefaultHttpClient();

		String url = getRequestUrl();
		HttpEntityEnclosingRequestBase post = createRequest(url);

		try {
			for (Header header : _headers) {
				post.addHeader(header);
			}
			post.setEntity(createHttpEntity());
			Log.i(TAG, "POST URL: " + post.getURI().toString());
			return client.execute(post);

		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (ClientProtocolException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return null;
	}

	protected String getRequestUrl() {
		return new UrlProvider(_context).getApiBaseUrl();
	}
	
	protected HttpEntityEnclosingRequestBase createRequest(String url) {
		return new HttpPost(url);
	}

	protected HttpEntity createHttpEntity() throws UnsupportedEncodingException {
		return new UrlEncodedFormEntity(_parameters);
	}
}
