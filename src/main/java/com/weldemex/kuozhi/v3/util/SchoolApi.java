/*
 * Sends each request on a new thread to the host plus the path. The host is the one kept under
 * school_host, or the string resource when none is kept, so it must end in a slash. The parsed
 * JSON value, an object or an array, comes back with the status through runOnUiThread, so
 * callbacks may touch views. prefs is the one private file that holds both host and token.
 */
package com.weldemex.kuozhi.v3.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.weldemex.kuozhi.R;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The school's API: requests go off the UI thread, answers come back on it.
 */
public final class SchoolApi {

    public interface Callback {
        /** code is the HTTP status, or -1 when the school can't be reached; json is its parsed answer. */
        void done(int code, Object json);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("school", Context.MODE_PRIVATE);
    }

    /** GETs path, or POSTs form when it isn't null, with the kept token. */
    public static void call(Activity activity, String path, String form, Callback callback) {
        SharedPreferences prefs = prefs(activity);
        String host = prefs.getString("school_host", activity.getString(R.string.school_host));
        String token = prefs.getString("token", null);
        // Host and token are read before the thread starts, so a login that finishes meanwhile
        // doesn't change this request.
        new Thread(() -> {
            int code;
            Object json;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
                if (token != null) {
                    connection.setRequestProperty("Authorization", "Bearer " + token);
                }
                if (form != null) {
                    // Setting doOutput makes HttpURLConnection send a POST; without a form the
                    // request stays a GET.
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                // Statuses of 400 and above carry their body on the error stream, such as the
                // login's 401 with an error field.
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    json = new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
                }
            } catch (IOException | JSONException e) {
                // An answer that isn't JSON, even an empty one, also gives -1, and its real status
                // is lost.
                code = -1;
                json = null;
            }
            // These copies are needed because code and json are assigned on two paths, so they
            // aren't effectively final for the lambda.
            int status = code;
            Object answer = json;
            activity.runOnUiThread(() -> callback.done(status, answer));
        }).start();
    }
}
