/*
 * Logs the user in. Once both fields are filled, it posts them as a form to the school's login
 * path. On a 200 answer it stores the token, user id and nickname in the shared school
 * preferences, calls registImServer, then opens the app's launch activity and finishes. Any other
 * answer shows a toast and leaves the preferences as they were.
 */
package com.weldemex.kuozhi.v3.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.util.SchoolApi;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 登录: sends username and password to the school, keeps the token and user, then opens the main page.
 */
public abstract class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    private void login() {
        String username = ((EditText) findViewById(R.id.username)).getText().toString();
        String password = ((EditText) findViewById(R.id.password)).getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Encoding keeps & and = inside a field from splitting the form: a password a&b goes out
        // as a%26b.
        String form = "username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        SchoolApi.call(this, "login", form, (code, json) -> {
            if (code != 200) {
                // A negative code means no answer came at all, so the school's error text is read
                // only when the school sent one.
                Toast.makeText(this, code < 0 ? getString(R.string.school_unreachable)
                        : ((JSONObject) json).optString("error"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject answer = (JSONObject) json;
            JSONObject user = answer.optJSONObject("user");
            // The token saved here is what SchoolApi.call sends as Bearer on later requests. apply
            // updates the in-memory preferences at once, so the page launched below already sees
            // it.
            SchoolApi.prefs(this).edit()
                    .putString("token", answer.optString("token"))
                    .putInt("userId", user.optInt("id"))
                    .putString("nickname", user.optString("nickname"))
                    .apply();
            registImServer(user.optInt("id"), user.optString("nickname"));
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            finish();
        });
    }

    protected abstract void registImServer(int userId, String nickname);
}
