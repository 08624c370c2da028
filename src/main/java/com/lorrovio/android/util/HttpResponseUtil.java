package com.lorrovio.android.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseUtil
{
	public static JSONObject toJSON(HttpResponse response)
		throws IOException, JSONException
	{
		String responseContent = EntityUtils.toString(response.getEntity());

		return new JSONObject(responseContent);
	}
	
	/**
	 * Reads the whole stream into a string, using the content length
	 * as the size of the read buffer.
	 * 
	 * @param responseInputStream stream to read
	 * @param contentLength expected size of the content; nothing is read if it is not positive
	 * 
	 * @return the string read from the stream
	 * @throws IOException
	 */
	public static String readStreamToString(InputStream responseInputStream, int contentLength)
			throws IOException 
	{
		String resultValue;

		if (contentLength <= 0)
			resultValue = "";
		else
		{
			BufferedReader buffer = new BufferedReader(new InputStreamReader(
					responseInputStream));

			// contentLength only sizes the buffers. The loop still reads until end of stream, so
			// content longer or shorter than contentLength is read in full.
			StringBuilder builder = new StringBuilder(contentLength);

			char[] bytesRead = new char[contentLength];

			// read until the end of the stream
			int count = buffer.read(bytesRead);
			// read returns -1 only at end of stream. A read of 0 chars appends nothing and loops
			// again.
			while (count != -1)
			{
				builder.append(bytesRead, 0, count);
				count = buffer.read(bytesRead);
			}

			resultValue = builder.toString();
		}

		return resultValue;
	}
}
