/*
 * Unwraps the server's response object for Gson by taking the array under "info" and parsing it as
 * Industry objects, which carry their companies and titles. Any failure along the way, such as a
 * missing "info" key, is rethrown as a JsonParseException.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class IndustryCompanyDeserializer implements JsonDeserializer<Industry[]> {
    @Override
    public Industry[] deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {
        try {
            //  The industry list is the array under the "info" tag
            JsonElement industryList = je.getAsJsonObject().get("info");
            JsonArray industryJsonArray = industryList.getAsJsonArray();
            // A plain Gson without this adapter registered is used, so parsing Industry[] here
            // does not call back into this deserializer.
            Gson gson = new Gson();
            return gson.fromJson(industryJsonArray, Industry[].class);
        } catch (Exception ex) {
            throw new JsonParseException("IndustryCompanyDeserializer failed", ex);
        }
    }
}
