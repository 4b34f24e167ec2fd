// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): uploads the engine's session files. Each entry
// is "METHOD,url" with headers "k=v,k=v" (values URI-encoded) and a file path; a file is deleted once sent.
package com.alrirex.android.sdk._internal;

import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadRunner {
    private UploadRunner() {
    }

    /** Runs on its own thread; returns at once. */
    public static void upload(Bundle extras) {
        final String[] requests = extras.getStringArray("UPLOAD_REQUESTS");
        final String[] files = extras.getStringArray("UPLOAD_FILES");
        final String[] headers = extras.getStringArray("UPLOAD_HEADERS");
        new Thread(() -> uploadAll(requests, files, headers), "IAUpload").start();
    }

    public static void uploadAll(String[] requests, String[] files, String[] headers) {
        if (requests == null || files == null || headers == null) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < requests.length; i++) {
            File file = new File(files[i]);
            int comma = requests[i].indexOf(',');
            if (comma < 0 || !file.exists()) {
                continue;
            }
            Request.Builder rb = new Request.Builder().url(requests[i].substring(comma + 1))
                    .method(requests[i].substring(0, comma), RequestBody.create(null, file));
            if (!headers[i].isEmpty()) {
                for (String kv : headers[i].split(",")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) {
                        rb.header(kv.substring(0, eq), Uri.decode(kv.substring(eq + 1)));
                    }
                }
            }
            try (Response response = client.newCall(rb.build()).execute()) {
                if (response.isSuccessful()) {
                    file.delete();
                } else {
                    Logger.instance.info("IACore", "upload failed: %d", response.code());
                }
            } catch (IOException e) {
                Logger.instance.info("IACore", "upload failed: %s", e.getMessage());
            }
        }
    }
}
