// Stand-in for the Zendesk help-desk SDK's entry point (not served by any registry). Pass-through:
// it keeps the identity it is given and sends nothing.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) { this.identity = identity; }
}
