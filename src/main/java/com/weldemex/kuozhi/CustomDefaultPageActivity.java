/*
 * Keeps the inherited default page but turns off two steps. Syncing the school IM setting now only
 * writes a debug log line, and reconnecting to the server does nothing.
 */
package com.weldemex.kuozhi;

import android.os.Bundle;
import android.util.Log;

import com.weldemex.kuozhi.v3.ui.DefaultPageActivity;

/**
 * 默认马甲
 */

public class CustomDefaultPageActivity extends DefaultPageActivity {

    /**
     * Adds nothing to the parent's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void syncSchoolIMSetting() {
        // 不同步 IM 设置
        Log.d("DefaultPageActivity", "no syncSchoolIMSetting");
    }

    /**
     * 不重新连接服务器
     */
    @Override
    protected void reConnectServer() {

    }
}
