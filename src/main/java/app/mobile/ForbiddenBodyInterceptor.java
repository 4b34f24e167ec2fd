/*
 * OkHttp interceptor that, for 403 responses with a body, swaps the status message for the alert
 * body parsed from the response, falling back to the original message, while keeping the body
 * readable downstream.
 */
package app.mobile;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.responces.ForbiddenResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ForbiddenBodyInterceptor implements okhttp3.Interceptor {

    private final Gson gson;

    ForbiddenBodyInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        if (response.code() == 403 && (response.body() != null)) {
            okio.BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE);
            // Reading a clone of the fully buffered body leaves the original bytes unconsumed, so
            // the same body can still be read downstream.
            String responseBodyString = source.getBuffer().clone().readString(StandardCharsets.UTF_8);
            String derivedMsg = extractAlertBody(responseBodyString, response.message());
            return response.newBuilder()
                    .message(derivedMsg)
                    .body(response.body())
                    .build();
        }
        return response;
    }

    private String extractAlertBody(String responseBody, String defaultMessage) {
        // The body is wrapped in braces before parsing, so it is read as the member list of a JSON
        // object.
        String jsonWrapper = "{" + responseBody + "}";
        try {
            ForbiddenResponse forbiddenResponse = gson.fromJson(jsonWrapper, ForbiddenResponse.class);
            if (forbiddenResponse != null) {
                AlertModel alert = forbiddenResponse.getAlert();
                if (alert != null) {
                    String body = alert.getBody();
                    if (!TextUtils.isEmpty(body)) {
                        return body;
                    }
                }
            }
        } catch (JsonParseException e) {
            timber.log.Timber.e(e);
        }
        // Reached on a parse error, a null result, a missing alert or an empty alert body.
        return defaultMessage;
    }
}
