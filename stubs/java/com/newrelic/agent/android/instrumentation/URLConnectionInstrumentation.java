// Stand-in for the New Relic agent's URLConnection instrumentation (not served by any registry). Pass-through.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
    private URLConnectionInstrumentation() {}

    public static URLConnection openConnection(URLConnection connection) { return connection; }
}
