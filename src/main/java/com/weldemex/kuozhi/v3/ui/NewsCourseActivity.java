/*
 * Shows a course page on the tabs layout. Two switch buttons, the about and a role title, pick the
 * detail or catalog fragment by index into mFragmentTags, and the about shows at once. Subclasses
 * can change the buttons, the listener or the mapping by overriding the three protected methods.
 */
package com.weldemex.kuozhi.v3.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.weldemex.kuozhi.R;

/**
 * A course's page: its about, or for the learner its lessons, switched by buttons.
 */
public class NewsCourseActivity extends Activity {

    protected final String[] mFragmentTags = {"CourseDetailFragment", "CourseCatalogFragment"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabs);
        initSwitchButton(getString(R.string.role_learner),
                (group, checkedId) -> switchFragment(FragmentTabs.position(group, checkedId)));
        // Shown directly, so no button starts checked. Valid positions are 0 and 1, the indexes of
        // mFragmentTags.
        switchFragment(0);
    }

    protected void initSwitchButton(String roleTitle, RadioGroup.OnCheckedChangeListener clickListener) {
        FragmentTabs.bind(findViewById(R.id.tabs), new String[]{getString(R.string.course_intro), roleTitle}, clickListener);
    }

    protected void switchFragment(int position) {
        showFragment(mFragmentTags[position]);
    }

    protected void showFragment(String tag) {
        // The intent's extras, such as courseId, become the fragment's arguments.
        FragmentTabs.show(this, getFragmentManager(), tag, getIntent().getExtras());
    }
}
