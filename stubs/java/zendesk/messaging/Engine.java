// Stand-in for the Zendesk help-desk SDK's conversation engine type (not served by any registry).
package zendesk.messaging;

public interface Engine {
}
