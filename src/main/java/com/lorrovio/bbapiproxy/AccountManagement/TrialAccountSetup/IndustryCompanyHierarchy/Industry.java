/*
 * Holds one industry parsed by Gson, with its companies array and a company map keyed by display
 * text that is filled in after parsing; industries sort by display_order.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Industry implements Comparable<Industry> {
    @SerializedName("id")
    public String id;

    @SerializedName("value")
    public String value;

    @SerializedName("display")
    public String display;

    @SerializedName("display_order")
    public Integer display_order;

    @SerializedName("companies")
    public Company[] companies;

    private HashMap<String, Company> companyHashMap;

    public void setCompanyHashMap(HashMap<String, Company> hashMap) {
        this.companyHashMap = hashMap;
    }

    public HashMap<String, Company> getCompanyHashMap() {
        return this.companyHashMap;
    }

    @Override
    public int compareTo(Industry compareClass) {
        // Unboxes both display_order values, so a null order in either industry throws instead of
        // comparing.
        return Integer.compare(this.display_order, compareClass.display_order);
    }
}
