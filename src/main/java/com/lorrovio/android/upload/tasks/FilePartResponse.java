/*
 * Holds the values for one part of a file upload: its part number, content length and type, the
 * URL to send it to, and a date and authorization signature string. Each is a plain field with a
 * getter and setter and no checks.
 */
package com.lorrovio.android.upload.tasks;

public class FilePartResponse 
{
	/**
	 * Fields never set read back as 0 for ints and null for strings.
	 */
	private int _contentLength;
	public void setContentLength(int value) {
		_contentLength = value;
	}
	public int getContentLength() {
		return _contentLength;
	}
	
	private String _contentType;
	public void setContentType(String value) {
		_contentType = value;
	}
	public String getContentType() {
		return _contentType;
	}
	
	private String _uploadUrl;
	public void setUploadUrl(String value) {
		_uploadUrl = value;
	}
	public String getUploadUrl() {
		return _uploadUrl;
	}
	
	private String _date;
	public void setDate(String value) {
		_date = value;
	}
	public String getDate() {
		return _date;
	}
	
	private String _authorizationSignature;
	public void setAuthorizationSignature(String value) {
		_authorizationSignature = value;
	}
	public String getAuthorizationSignature() {
		return _authorizationSignature;
	}
	
	private int _partNumber;
	public void setPartNumber(int value) {
		_partNumber = value;
	}
	public int getPartNumber() {
		return _partNumber;
	}
}
