/*
 * Receives each trial signup result, which is null whenever no reply body was parsed.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup;

public interface TrialSetupResponseCallback
    {
    // Public Interface
    void TrialSetupResponseReturned (TrialSetupResponse response);
    }
