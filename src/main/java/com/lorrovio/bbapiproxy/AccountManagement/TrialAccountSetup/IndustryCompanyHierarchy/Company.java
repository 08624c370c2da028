/*
 * Holds one company parsed by Gson from the JSON keys named in its annotations, with its titles
 * array and a title lookup map keyed by display text that IndustryCompanyListRequestor attaches
 * after parsing.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Company implements Comparable<Company> {
    @SerializedName("id")
    public String id;

    @SerializedName("value")
    public String value;

    @SerializedName("display")
    public String display;

    @SerializedName("display_order")
    public Integer display_order;

    @SerializedName("titles")
    public Title[] titles;

    private HashMap<String, Title> titleDictionary;

    public void setTitleHashMap(HashMap<String, Title> titles) {
        this.titleDictionary = titles;
    }

    public HashMap<String, Title> getTitleDictionary() {
        return this.titleDictionary;
    }


    @Override
    public int compareTo(Company compareClass) {
        // Both display_order values are unboxed, so each must be non-null; orders 2 and 5 give a
        // negative result, so the lower order sorts first.
        return Integer.compare(this.display_order, compareClass.display_order);
    }
}
