/*
 * Holds one log record's form fields in a LinkedHashMap, so getFields returns them in insertion
 * order: the four fixed fields from the constructor first, then any added later.
 */
package com.lorrovio.android.logging;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One remote log record: the form fields that BBLoggerRequest posts, in the order they were added.
 */
public class BBLog {

    private Map<String, String> mFields = new LinkedHashMap<String, String>();

    public BBLog(int severity, String feature, String message, String details) {
        addField("logSeverity", String.valueOf(severity));
        addField("logFeature", feature);
        addField("logMessage", message);
        addField("logDetails", details);
    }

    public void addField(String key, String value) {
        // Adding a key that is already present replaces its value but keeps its first position.
        mFields.put(key, value);
    }

    public Map<String, String> getFields() {
        // Returns the live map itself, so changes made through it change this record.
        return mFields;
    }
}
