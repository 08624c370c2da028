// Stand-in for the Zendesk help-desk SDK's ChatEngine (not served by any registry).
package zendesk.chat;

import zendesk.messaging.Engine;

public final class ChatEngine implements Engine {
    private ChatEngine() {}

    public static Engine engine() { return new ChatEngine(); }
}
