/*
 * Builds the URLs of the app's server from string resources. The debug flag from UserSettings
 * picks the dev or production domain and also the protocol. Every app URL goes through the
 * three-argument buildAppUrl, and each shown caller passes true for forceSecureInProd. So
 * production URLs use https and debug URLs use http. The debug flag is read again on each call, so
 * turning it on or off affects the next URL built.
 */
package com.lorrovio.android.classes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lorrovio.android.util.UrlUtil;
import com.lorrovio.prod.android.R;

import java.util.HashMap;
import java.util.Map;

public class UrlProvider {

    private Context _context;

    public UrlProvider(Context context) {
        _context = context;
    }

    public String getApiBaseUrl() {
        // The API base and the thumbnail upload URL use the bare domain with no mobile path. Every
        // page URL built by buildAppUrl(int) has that path inserted.
        return buildAppUrl(getDomain(), R.string.url_api, true);
    }

    public String getContactsUrl() {
        return buildAppUrl(R.string.url_contacts);
    }

    public String getContactListUrl() {
        return buildAppUrl(R.string.url_contactlist);
    }

    public String getEmailsUrl() {
        return buildAppUrl(R.string.url_emails);
    }

    public String getFormsUrl() {
        return buildAppUrl(R.string.url_forms);
    }

    public String getVideoListUrl() {
        return buildAppUrl(R.string.url_videolist);
    }

    public String getVideoThumbnailUploadUrl() {
        return buildAppUrl(getDomain(), R.string.url_video_thumbnail_upload);
    }

    public String getVideoPlayUrl(String videoId) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("p", "vid_switch");
        parameters.put("id", videoId);

        String queryString = UrlUtil.createQueryParametersFromMap(parameters);

        // The playback URL always uses http, in production too, and it goes to the delivery
        // domain, not the app domain. The parameter order comes from a HashMap, so it is not
        // fixed.
        return "http://" + getDeliveryDomain() + "?" + queryString;
    }

    public String getVideoSendUrl(String uploadingGuid) {
        // The GUID is added without encoding, after "&v=".
        return getBaseQuickSendUrl() + "&v=" + uploadingGuid;
    }

    public String getEmailSendUrl(String emailId) {
        return getBaseQuickSendUrl() + "&e=" + emailId;
    }

    public String getContactDetail(String contactId) {
        // The contact id is joined straight onto the end of the detail path.
        return buildAppUrl(R.string.url_contact_detail) + contactId;
    }

    public String getQuickSendUrl(String emailAddress, String videoId) {
        String quickSendUrl = getBaseQuickSendUrl();
        // A null video id becomes the text "&v=null" through string concatenation.
        quickSendUrl += "&v=" + videoId;

        if (emailAddress != null && !emailAddress.isEmpty()) {
            // The email is encoded, so characters such as "+" or "&" in it reach the server
            // intact.
            quickSendUrl += "&contact=" + Uri.encode(emailAddress);
        }

        return quickSendUrl;
    }

    private String getBaseQuickSendUrl() {
        String mobileUrl;

        try {
            String packageName = _context.getPackageName();
            // The versionName of the running package is added as clientVersion. If the package
            // lookup fails, the URL is built the same way without that parameter.
            PackageInfo info = _context.getPackageManager().getPackageInfo(packageName, 0);
            String appVersion = info.versionName;

            mobileUrl = buildAppUrl(R.string.url_videoSend) + "&clientVersion=" + appVersion;
        } catch (PackageManager.NameNotFoundException e) {
            mobileUrl = buildAppUrl(R.string.url_videoSend);
        }

        return mobileUrl;
    }

    public String getDomain() {
        String devUrl = _context.getString(R.string.url_app_base_dev);
        String returnVal = _context.getString(R.string.url_app_base);
        // A new UserSettings is made on each call, so the current stored flag is always used.
        boolean debug = new UserSettings(_context).getDebug();

        if (debug) {
            returnVal = devUrl;
        }

        return returnVal;
    }

    public String getDeliveryDomain() {
        boolean debug = new UserSettings(_context).getDebug();

        return debug ? _context.getString(R.string.url_view_video_dev) : _context.getString(R.string.url_view_video);
    }

    private String buildAppUrl(int contextPath) {
        // The result has the form protocol + domain + mobile path + page path.
        return buildAppUrl(getDomain() + _context.getString(R.string.url_mobile_path), contextPath);
    }

    private String buildAppUrl(String domain, int contextPath) {
        return buildAppUrl(domain, contextPath, true);
    }

    private String buildAppUrl(String domain, int contextPathId, boolean forceSecureInProd) {
        String path = _context.getString(contextPathId);
        boolean debug = new UserSettings(_context).getDebug();
        String protocol = "http://";

        if (!debug && forceSecureInProd) {
            protocol = "https://";
        }

        return protocol + domain + path;
    }
}
