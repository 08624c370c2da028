// Stand-in for the Pendo in-app analytics SDK (not served by any registry). Pass-through: nothing
// is tracked or sent.
package sdk.pendo.io;

import java.util.Map;

public final class Pendo {
    private Pendo() {}

    public static void startSession(String visitorId, String accountId, Map<String, ?> visitorData, Map<String, ?> accountData) {}

    public static void track(String event, Map<String, ?> properties) {}
}
