// Stand-in for the Zendesk help-desk SDK's AnswerBotEngine (not served by any registry).
package zendesk.answerbot;

import zendesk.messaging.Engine;

public final class AnswerBotEngine implements Engine {
    private AnswerBotEngine() {}

    public static Engine engine() { return new AnswerBotEngine(); }
}
