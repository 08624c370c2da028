/*
 * Checks how UrlUtil builds URLs for each Environment, and how Environment.fromValue maps strings.
 */
package com.lorrovio.labs.common

import com.lorrovio.labs.common.base.BaseEnvironment
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlUtilTest {
    @Test
    fun localEnvironmentUsesTheStoredUrls() {
        // In the order given, the five URLs serve as base, login, API, outlook streamer and a
        // fifth that this test never reads.
        BaseEnvironment.setUrls("http://127.0.0.1:1", "http://127.0.0.1:2", "http://127.0.0.1:3", "http://127.0.0.1:4", "http://127.0.0.1:5")
        assertEquals(Environment.LOCAL, Environment.fromValue("local"))
        assertEquals("http://127.0.0.1:1", UrlUtil.getUrl(Environment.LOCAL))
        assertEquals("http://127.0.0.1:2", UrlUtil.getLoginUrl(Environment.LOCAL))
        // The API URL gets "/v2/" appended by default and only "/" when the second argument is
        // false.
        assertEquals("http://127.0.0.1:3/v2/", UrlUtil.getApiUrl(Environment.LOCAL))
        assertEquals("http://127.0.0.1:3/", UrlUtil.getApiUrl(Environment.LOCAL, false))
        assertEquals("http://127.0.0.1:4", UrlUtil.getOutlookStreamerUrl(Environment.LOCAL))
        // The subscription URL is the base URL followed by a fixed path.
        assertEquals("http://127.0.0.1:1/app/modules/users/purchase_form.php", UrlUtil.getSubscriptionUrl(Environment.LOCAL))
    }

    @Test
    fun unknownEnvironmentValueFallsBackToDev() {
        assertEquals(Environment.PROD, Environment.fromValue("prod"))
        // fromValue is case-sensitive: "prod" maps to PROD, while "Prod" is unknown and falls back
        // to DEV.
        assertEquals(Environment.DEV, Environment.fromValue("Prod"))
        assertEquals("https://app.videomail.example", UrlUtil.getUrl(Environment.PROD))
    }
}
