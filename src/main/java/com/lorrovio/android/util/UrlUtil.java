/*
 * Helpers for building query strings, choosing timestamped output files for captured media, and
 * turning a content URI into a video file. convertParameters URL-encodes each name and value as
 * UTF-8, while createQueryParametersFromMap joins map entries without encoding. The media methods
 * return null when storage is not mounted, when the folder cannot be created, or when the type is
 * neither image nor video.
 */
package com.lorrovio.android.util;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.lorrovio.android.video.IVideoPathProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class UrlUtil {
    /**
     * Type codes accepted by getOutputMediaFile and getOutputMediaFileUri; any other value gives
     * null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static String convertParameters(List<NameValuePair> parameters) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < parameters.size(); i++) {
            // The flag puts "&" before every pair except the first, so [(a,1),(b,x y)] gives
            // "a=1&b=x+y".
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(parameters.get(i).getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(parameters.get(i).getValue(), "UTF-8"));
        }
        return result.toString();
    }

    public static String createQueryParametersFromMap(Map<String, String> parameterMap) {
        String postData = "";

        int paramCount = 0;

        //Iterate through the parameterMap, create key/value pairs and append to postData.
        for (Iterator<Map.Entry<String, String>> itr = parameterMap.entrySet().iterator(); itr.hasNext(); ) {
            Map.Entry<String, String> parameter = itr.next();
            // Keys and values are inserted as given, so an "&" or "=" inside them stays as is.
            // Pair order follows the map's iteration order.
            String keyValuePair = parameter.getKey() + "=" + parameter.getValue();

            if (paramCount != 0)
                keyValuePair = "&" + keyValuePair;

            postData += keyValuePair;

            paramCount++;
        }

        return postData;
    }

    public static Uri getOutputMediaFileUri(int type) {
        File mediaFile = getOutputMediaFile(type);
        return mediaFile == null ? null : Uri.fromFile(mediaFile);
    }

    public static File getOutputMediaFile(int type) {
        File mediaFile = null;

        // check that the SDCard is mounted
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

            // Both images and videos go in a "LorroVio" folder under the shared public Movies
            // directory.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "LorroVio");

            // Create the storage directory if it does not exist
            if (mediaStorageDir != null && !mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {

                Log.d(UrlUtil.class.toString(), "Failed to create movies directory");

            } else {

                // Create a media file name
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                if (type == MEDIA_TYPE_IMAGE) {

                    mediaFile = new File(mediaStorageDir.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpg");

                } else if (type == MEDIA_TYPE_VIDEO) {

                    mediaFile = new File(mediaStorageDir.getPath() + File.separator
                            + "VID_" + timeStamp + ".mp4");

                }
            }
        }

        return mediaFile;
    }

    /**
     * Returns null when the provider is null or when getPath or the File constructor throws.
     */
    public static File getVideoFile(IVideoPathProvider videoPathProvider, Uri contentUri) throws FileNotFoundException {
        File videoFile = null;
        if (videoPathProvider != null) {
            try {

                String filePath = videoPathProvider.getPath(contentUri);
                videoFile = new File(filePath);

                // The catch below takes this exception, so a missing file is only logged and the
                // File for the missing path is still returned.
                if (!videoFile.exists())
                    throw new FileNotFoundException();

            } catch (Exception e) {

                Log.e(UrlUtil.class.toString(), "Failed to get the video's path: " + contentUri.toString(), e);
            }
        }

        return videoFile;
    }
}
