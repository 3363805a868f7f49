/*
 * Covers the first screens with the school server running. A logged-out start goes to the login
 * page without the IM setting sync. A good login stores the nickname and opens the default page.
 * Refused logins show the right toast and store no token.
 */
package com.weldemex.kuozhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.weldemex.kuozhi.v3.util.SchoolApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainPageTest extends SchoolCase {

    /**
     * Opens the same preferences file the app uses, so the test reads what login stored.
     */
    private final SharedPreferences prefs = SchoolApi.prefs(RuntimeEnvironment.getApplication());

    @Test
    public void loggedOutOpensLoginWithoutSyncingIm() {
        CustomDefaultPageActivity page = Robolectric.setupActivity(CustomDefaultPageActivity.class);
        assertEquals(CustomLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("DefaultPageActivity").stream().anyMatch(log -> log.msg.equals("no syncSchoolIMSetting")));
    }

    @Test
    public void loginKeepsUserAndOpensMainPage() throws Exception {
        CustomLoginActivity login = Robolectric.setupActivity(CustomLoginActivity.class);
        submit(login, "lina", "lina123");
        assertEquals("李娜", prefs.getString("nickname", null));
        assertTrue(login.isFinishing());
        assertEquals(CustomDefaultPageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginsShowMessages() throws Exception {
        CustomLoginActivity login = Robolectric.setupActivity(CustomLoginActivity.class);
        submit(login, "lina", "");
        // This toast comes from the empty-field check, so no request is made.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        submit(login, "lina", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // With the server stopped the connection fails, SchoolApi reports -1, and the unreachable
        // text shows.
        school.stop(0);
        submit(login, "lina", "lina123");
        assertEquals("无法连接学校服务器", ShadowToast.getTextOfLatestToast());
        // None of the three attempts got a 200, so no token was saved.
        assertNull(prefs.getString("token", null));
    }
}
