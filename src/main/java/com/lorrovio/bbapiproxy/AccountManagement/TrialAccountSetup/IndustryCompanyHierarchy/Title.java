/*
 * Holds one title, the leaf of the hierarchy, parsed by Gson; titles sort by display_order, which
 * must be non-null because it is unboxed.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy;

import com.google.gson.annotations.SerializedName;

public class Title implements Comparable<Title> {
    @SerializedName("id")
    public String id;

    @SerializedName("value")
    public String value;

    @SerializedName("display")
    public String display;

    @SerializedName("display_order")
    public Integer display_order;


    @Override
    public int compareTo(Title compareClass) {
        return Integer.compare(this.display_order, compareClass.display_order);
    }
}
