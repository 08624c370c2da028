/*
 * A Robolectric shadow of AdvertisingIdClient: any code asking for the advertising id gets AD_ID,
 * with limit-ad-tracking false, and no device service is needed.
 */
package com.lorrovio.prod.android.push;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow of the device's advertising-id service, which a JVM run cannot reach: it answers one id. */
@Implements(AdvertisingIdClient.class)
public class AdIdShadow {
    /**
     * Public so tests can compare what the code sent with this id.
     */
    public static final String AD_ID = "ad-id-of-this-device";

    @Implementation
    protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(AD_ID, false);
    }
}
