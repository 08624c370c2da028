/*
 * Receives the industry map keyed by display text, or null when the request failed.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy;

import java.util.HashMap;

public interface IndustryCompanyResponseCallback {
    void IndustryCompanyListRequestReturned(HashMap<String, Industry> industryHashMap);
}
