// Stand-in for the Zendesk help-desk SDK's SupportEngine (not served by any registry).
package zendesk.support;

import zendesk.messaging.Engine;

public final class SupportEngine implements Engine {
    private SupportEngine() {}

    public static Engine engine() { return new SupportEngine(); }
}
