// Stand-in for the New Relic mobile agent (not served by any registry). Pass-through: the builder
// keeps its settings, start() logs, and nothing is recorded or sent.
package com.newrelic.agent.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class NewRelic {
    private final String applicationToken;

    private NewRelic(String applicationToken) { this.applicationToken = applicationToken; }

    public static NewRelic withApplicationToken(String applicationToken) { return new NewRelic(applicationToken); }

    public NewRelic withLoggingEnabled(boolean enabled) { return this; }

    public NewRelic withCrashReportingEnabled(boolean enabled) { return this; }

    public NewRelic withApplicationVersion(String version) { return this; }

    public NewRelic withLogLevel(int level) { return this; }

    public NewRelic usingSsl(boolean useSsl) { return this; }

    public void start(Context context) { Log.d("NewRelic", "agent start (stand-in, nothing is sent)"); }

    public static void setUserId(String userId) {}

    public static void recordMetric(String name, String category) {}

    public static void recordCustomEvent(String eventType, Map<String, ?> attributes) {}
}
