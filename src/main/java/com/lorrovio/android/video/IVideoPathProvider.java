package com.lorrovio.android.video;

import android.net.Uri;

/**
 * Interface to normalize the call. 
 * 
 */
public interface IVideoPathProvider {
	/**
	 * Returns the file path for the given content URI, or null when it cannot be resolved.
	 */
	public String getPath(Uri uri);
}
