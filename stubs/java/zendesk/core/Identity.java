// Stand-in for the Zendesk help-desk SDK's user identity (not served by any registry).
package zendesk.core;

public interface Identity {
}
