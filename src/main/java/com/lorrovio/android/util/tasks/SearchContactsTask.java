/*
 * Runs a contact search off the UI thread and delivers the JSON result to the owning
 * QuickSendActivity as a javascript: URL that triggers a GotAllContacts event with the parsed
 * data; doInBackground builds the URL and onPostExecute passes it on, on the UI thread.
 */
package com.lorrovio.android.util.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.lorrovio.android.JavascriptHandler;
import com.lorrovio.android.quicksend.QuickSendActivity;
import com.lorrovio.android.util.ContactsUtil;

/**
 * Async Task that looks up Contacts
 * 
 * On completion, will call sendJavascript on calling activity (if activity type
 * is QuickSendActivity)
 * 
 */
public class SearchContactsTask extends AsyncTask<String, Void, String> {

	private Activity _activity;

	public SearchContactsTask(Activity activity) {
		_activity = activity;
	}

	@Override
	protected String doInBackground(String... searchTerms) {
		String javascript = null;

		if (_activity instanceof QuickSendActivity) {
			String searchTerm = searchTerms[0];

			String contactsJson = ContactsUtil.searchContacts(_activity, searchTerm);

			javascript = "javascript:(function() { $(document).trigger(\"GotAllContacts\", $.parseJSON('"
					+ escapeJavascriptString(contactsJson) + "')); })();";

			Log.d(JavascriptHandler.class.toString(), "SearchContacts - term:" + searchTerm + " json: " + contactsJson);
			Log.d(JavascriptHandler.class.toString(), "Search Javascript: " + javascript);
		}
		// Null for any other activity type, and onPostExecute skips a null value.
		return javascript;
	}

	private static String escapeJavascriptString(String value) {
		// A null search result becomes the text null, which parses as JSON null.
		String text = String.valueOf(value);
		StringBuilder builder = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
				builder.append(c);
			} else {
				builder.append(String.format("\\u%04x", (int) c));
			}
		}
		return builder.toString();
	}

	@Override
	protected void onPostExecute(String javascriptToExecute) {
		// send javascript
		if (_activity instanceof QuickSendActivity && javascriptToExecute != null) {
			((QuickSendActivity) _activity).sendJavascript(javascriptToExecute);
		}
	}
}
