/*
 * Reuses the parent login flow but makes IM server registration do nothing.
 */
package com.weldemex.kuozhi;

import com.weldemex.kuozhi.v3.ui.LoginActivity;

/**
 * 马甲登录替换
 */
public class CustomLoginActivity extends LoginActivity {

    @Override
    protected void registImServer(int userId, String nickname) {
        // 不注册 imServer
    }
}
