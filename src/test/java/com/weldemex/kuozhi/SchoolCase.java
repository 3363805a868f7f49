/*
 * Runs each test under Robolectric with a fresh SchoolServer on a free loopback port, fed from
 * stubs/school.properties. Its address, with a trailing slash, is written as school_host, which
 * SchoolApi prefers over the resource. settle, submit and texts let tests wait for answers, log in
 * through the form and read what a screen shows.
 */
package com.weldemex.kuozhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.weldemex.kuozhi.v3.util.SchoolApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.SchoolServer;

/** The school's stand-in on a free loopback port, with the app's setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolCase {

    protected HttpServer school;

    @Before
    public void startSchool() throws IOException {
        school = SchoolServer.start(0, "stubs/school.properties");
        SchoolApi.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString("school_host", "http://127.0.0.1:" + school.getAddress().getPort() + "/").commit();
    }

    @After
    public void stopSchool() {
        school.stop(0);
    }

    /** Lets the school answer and the main looper run what it posts. */
    protected static void settle() throws InterruptedException {
        // Each of the twenty rounds sleeps 20 ms for the server and request threads, then idles
        // the main looper 20 ms for the posted callbacks. That is about 400 ms in all, so one
        // settle covers only requests answered within that time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static void submit(Activity login, String username, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        settle();
    }

    /** The texts, or else hints, of the views that are shown. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown views count, so the lists of hidden tab fragments are left out. A TextView
        // with empty text gives its hint, and with neither it gives nothing.
        if (view.isShown() && view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null) {
                texts.add(shown.toString());
            }
        }
        // Children are visited in order, depth first, so the list follows the screen from the tab
        // titles down.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
