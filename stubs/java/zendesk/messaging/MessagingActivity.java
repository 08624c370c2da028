// Stand-in for the Zendesk help-desk SDK's messaging screen (not served by any registry).
// Pass-through: show() only logs which engines were asked for; no help-desk screen exists here.
package zendesk.messaging;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MessagingActivity {
    private MessagingActivity() {}

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final List<Engine> engines = new ArrayList<>();

        public Builder withEngines(List<? extends Engine> engines) {
            for (Engine e : engines) if (e != null) this.engines.add(e);
            return this;
        }

        public void show(Context context) { Log.d("Zendesk", "messaging requested with " + engines.size() + " engine(s)"); }
    }
}
