/*
 * Picks a path provider from a URI's text: null gives null, a URI starting with the external video
 * content URI gets the direct MediaStore query, and any other URI goes through the document-id
 * lookup.
 */
package com.lorrovio.android.video;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

public class VideoPathProviderFactory {
    private ContentResolver _contentResolver;

    public VideoPathProviderFactory(ContentResolver contentResolver) {
        _contentResolver = contentResolver;
    }

    public IVideoPathProvider createFromUri(Uri uri) {
        return (uri == null)
                ? null
                : uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())
                    ? new VideoPathProvider(_contentResolver)
                    : new DocumentPathProvider(_contentResolver);
    }
}
