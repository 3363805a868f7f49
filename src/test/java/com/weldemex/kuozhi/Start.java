/*
 * Walks the app screen by screen from its launch intent. For each screen it builds the activity,
 * prints its class name and shown texts, and logs in when it is the login page and a user property
 * is given. It then follows the activity that screen started, until none is started. Without a
 * user it stops at the login page; with one it goes on to the default page and its mine tab.
 */
package com.weldemex.kuozhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weldemex.kuozhi.v3.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, against the school's stand-in: mvn -q test -Dtest=Start [-Duser=NAME -Dpassword=PW]
 */
public class Start extends SchoolCase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            System.out.println(activity.getLocalClassName() + ": " + texts(activity.getWindow().getDecorView()));
            if (activity instanceof LoginActivity && System.getProperty("user") != null) {
                submit(activity, System.getProperty("user"), System.getProperty("password", ""));
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
