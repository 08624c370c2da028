/*
 * Turns one BBLog into a form-encoded API request. The body holds method=bbLog followed by every
 * field of the log as a form parameter. The reply is thrown away, because translateResponse always
 * returns null.
 */
package com.lorrovio.android.logging;

import android.content.Context;

import com.lorrovio.android.api.ApiRequestBase;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.Map;

public class BBLoggerRequest extends ApiRequestBase<Response> {

    private BBLog mLog;

    public BBLoggerRequest(Context context, BBLog log) {
        super(context);
        mLog = log;
    }


    @Override
    protected RequestBody createRequestBody() {

        FormEncodingBuilder formBuilder = new FormEncodingBuilder()
                .add("method", "bbLog");

        // Parameters follow the iteration order of the map returned by getFields.
        for(Map.Entry<String, String> entry : mLog.getFields().entrySet()) {
            formBuilder.add(entry.getKey(), entry.getValue());
        }
        return formBuilder.build();
    }

    @Override
    protected Response translateResponse(Response response) {
        return null;
    }
}
