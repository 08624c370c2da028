// Stand-in for the New Relic agent's trace type (not served by any registry); it carries nothing.
package com.newrelic.agent.android.tracing;

public class Trace {}
