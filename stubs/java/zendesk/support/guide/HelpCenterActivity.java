// Stand-in for the Zendesk help-desk SDK's help center screen (not served by any registry).
// Pass-through: show() only logs the request; no help-desk screen exists here.
package zendesk.support.guide;

import android.content.Context;
import android.util.Log;

import zendesk.messaging.Engine;

public final class HelpCenterActivity {
    private HelpCenterActivity() {}

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private int engineCount;
        private long[] sectionIds = new long[0];

        public Builder withEngines(Engine... engines) { engineCount = engines.length; return this; }

        public Builder withContactUsButtonVisible(boolean visible) { return this; }

        public Builder withShowConversationsMenuButton(boolean show) { return this; }

        public Builder withCategoriesCollapsed(boolean collapsed) { return this; }

        public Builder withArticlesForSectionIds(long... sectionIds) { this.sectionIds = sectionIds; return this; }

        public void show(Context context) {
            Log.d("Zendesk", "help center requested with " + engineCount + " engine(s), " + sectionIds.length + " section(s)");
        }
    }
}
