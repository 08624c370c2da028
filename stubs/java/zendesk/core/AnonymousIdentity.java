// Stand-in for the Zendesk help-desk SDK's anonymous identity (not served by any registry): holds
// the name and e-mail it is built with.
package zendesk.core;

public final class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public static final class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) { this.name = name; return this; }

        public Builder withEmailIdentifier(String email) { this.email = email; return this; }

        public Identity build() { return new AnonymousIdentity(name, email); }
    }
}
