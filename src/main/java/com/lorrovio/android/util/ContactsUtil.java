/*
 * Reads contacts through the Android contacts provider. searchContacts runs a prefix match on each
 * data row's DATA1 value or display name, keeps the rows whose DATA1 contains "@", and returns
 * them as a JSON object that maps that value to the display name. getEmailFromContactUri turns a
 * picked contact URI into the contact ID, then returns the first email row for it. Both close
 * their cursors in finally and catch every exception, returning whatever was gathered before it.
 */
package com.lorrovio.android.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ContactsUtil {

	public static String searchContacts(Context context, String searchTerm) {
		Map<String, String> returnedContactsDict = new HashMap<String, String>();

		// Searching via the Android contacts API only
		Cursor nameResolver = null;
		try {
			String selection = ContactsContract.Data.DATA1 + " LIKE ? OR " + ContactsContract.Data.DISPLAY_NAME + " LIKE ?";
			// Appending "%" makes LIKE match only values that start with the term, so "jo" matches
			// a value beginning "jo" but not "ajo".
			String[] selectionArgs = new String[] {searchTerm + "%", searchTerm + "%"};
			nameResolver = context.getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					new String[] {ContactsContract.Data.DATA1, ContactsContract.Data.DISPLAY_NAME,},
					selection,
					selectionArgs,
					null);

			if (nameResolver != null) {
				while (nameResolver.moveToNext()) {
					int indexEmail = nameResolver.getColumnIndex(ContactsContract.Data.DATA1);
					String email = nameResolver.getString(indexEmail);

					// DATA1 holds different kinds of data depending on the row, so the "@" test
					// keeps only email-like values. Duplicate values collapse into one map key,
					// and the last name read wins.
					if (email.contains("@")) {
						int indexName = nameResolver.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
						String name = nameResolver.getString(indexName);

						returnedContactsDict.put(email, name);
					}
				}
			}
		} catch (Exception e) {
			// Do nothing
		} finally {
			if (nameResolver != null) {
				nameResolver.close();
			}
		}		
		
		String jsonContacts = GsonUtil.serializeContactsToJson(returnedContactsDict);	
		Log.d(ContactsUtil.class.toString(), "Contacts: " + jsonContacts);

		return jsonContacts;
	}
	
	public static String getEmailFromContactUri(Activity activity, Uri data)
	{
		String email="";
		
		Cursor cursor = null;
		Cursor emailCursor = null;		
		try {
			cursor = activity.getContentResolver().query(data, null, null, null, null);
		  
			// The first row of the picked contact gives its _ID. An empty cursor or any failure
			// goes to the catch, which returns the empty string.
			cursor.moveToFirst();
			 	
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			
			emailCursor = activity.getContentResolver().query(
			  ContactsContract.CommonDataKinds.Email.CONTENT_URI,
			  null,
			  ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
			  new String[] {contactId},
			  null);			
			emailCursor.moveToFirst();
			
			email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
		} catch (Exception e)
		{
			return email;
		} finally {
			if(emailCursor != null)
				emailCursor.close();
			if(cursor != null)
				cursor.close();
		}
		
		return email;
    }
}
