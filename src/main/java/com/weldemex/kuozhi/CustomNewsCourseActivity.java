/*
 * Keeps the inherited news and course screen fixed on its second fragment, and leaves the role
 * switch buttons unset.
 */
package com.weldemex.kuozhi;

import android.widget.RadioGroup;

import com.weldemex.kuozhi.v3.ui.NewsCourseActivity;

public class CustomNewsCourseActivity extends NewsCourseActivity {

    /**
     * 始终显示第二个页面
     */
    @Override
    protected void switchFragment(int position) {
        // The position is ignored, so any requested index, even 0, shows mFragmentTags[1].
        showFragment(mFragmentTags[1]);
    }

    @Override
    protected void initSwitchButton(String roleTitle, RadioGroup.OnCheckedChangeListener clickListener) {

    }
}
