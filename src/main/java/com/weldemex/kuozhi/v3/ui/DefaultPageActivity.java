/*
 * Picks the first screen: without a kept token it opens the login page named by a string resource
 * and finishes, else it adds the mine fragment over the whole content view. The two abstract steps
 * run before that check, so they run when logged out too.
 */
package com.weldemex.kuozhi.v3.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.util.SchoolApi;

/**
 * 主页面: the login page when no user is logged in, else the "mine" page.
 */
public abstract class DefaultPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncSchoolIMSetting();
        reConnectServer();
        if (SchoolApi.prefs(this).getString("token", null) == null) {
            startActivity(new Intent().setClassName(this, getString(R.string.login_activity)));
            finish();
        } else if (savedInstanceState == null) {
            // Skipped on recreation, when the fragment manager restores the mine fragment itself
            // and adding it again would stack a second one.
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, Fragment.instantiate(this, getString(R.string.mine_fragment)))
                    .commit();
        }
    }

    protected abstract void syncSchoolIMSetting();

    protected abstract void reConnectServer();
}
