/*
 * Gson adapter that reads a login reply into a LoginResponse; write does nothing. The reply is
 * read as an object with a "status" string and an "info" value that is either an object of fields
 * or a plain error string, and any other key or shape is skipped. A JSON null gives a failed
 * response with a generic message. A top-level value that is neither null nor an object is left
 * unread, and an empty response with a false success flag is returned.
 */
package com.lorrovio.android.loginv1;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LoginResponseTypeAdapter extends TypeAdapter<LoginResponse> {

    @Override
    public void write(JsonWriter out, LoginResponse value) throws IOException {
        // Writing is not supported.
    }

    @Override
    public LoginResponse read(JsonReader in) throws IOException {
        LoginResponse loginResponse = new LoginResponse();

        JsonToken token = in.peek();

        // Null is handled first; nextNull consumes it so the reader stays in step.
        if (token.equals(JsonToken.NULL)) {
            in.nextNull();
            loginResponse.setSuccess(false);
            loginResponse.setErrorMessage("Unexpected login error occurred");
            return loginResponse;
        }

        if (token.equals(JsonToken.BEGIN_OBJECT)){
            in.beginObject();
            while (in.hasNext()) {

                String nextKey = in.nextName();

                if (nextKey.equals("status")) {
                    // Success only when the status is exactly "success"; any other text, such as
                    // "error", gives false.
                    loginResponse.setSuccess(in.nextString().equals("success"));
                } else if (nextKey.equals("info")) {

                    token = in.peek();

                    // Each known key inside info is copied as a string, and an errormsg may be
                    // stored alongside a successful status. Unknown keys are skipped so that extra
                    // fields do not break parsing.
                    if (token.equals(JsonToken.BEGIN_OBJECT)) {
                        in.beginObject();

                        while (in.hasNext()) {
                            nextKey = in.nextName();
                            if (nextKey.equals("user_id")) {
                                loginResponse.setUserId(in.nextString());
                            } else if (nextKey.equals("client_id")) {
                                loginResponse.setClientId(in.nextString());
                            } else if (nextKey.equals("api_key")) {
                                loginResponse.setApiKey(in.nextString());
                            } else if (nextKey.equals("errormsg")) {
                                loginResponse.setErrorMessage(in.nextString());
                            } else {
                                // Skip unknown keys
                                in.skipValue();
                            }
                        }

                        in.endObject();
                    } else if (token.equals(JsonToken.STRING)) {
                        loginResponse.setSuccess(false);
                        String erroMessage = in.nextString();
                        // Any message containing "subscription" is replaced with a fixed text for
                        // the user.
                        if (erroMessage.contains("subscription")) {
                            erroMessage = "Your subscription appears to be inactive.";
                        }
                        loginResponse.setErrorMessage(erroMessage);
                    } else {
                        in.skipValue();
                    }
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
        }

        return loginResponse;
    }
}
