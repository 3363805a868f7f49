/*
 * Builds its tab bar in onCreate from the two abstract arrays. They must be the same length and
 * must name classes of package v3.ui.fragment by simple name. The intent's extras, courseId among
 * them, go to every tab fragment, and the first tab shows at once.
 */
package com.weldemex.kuozhi.v3.ui.course;

import android.app.Activity;
import android.os.Bundle;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.ui.FragmentTabs;

/**
 * A course's study page: a tab per title of getTitleArray, showing the fragment at the same position in getFragmentArray.
 */
public abstract class CourseStudyDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabs);
        FragmentTabs.bind(findViewById(R.id.tabs), getFragmentManager(), getTitleArray(), getFragmentArray(), getIntent().getExtras());
    }

    protected abstract String[] getTitleArray();

    protected abstract String[] getFragmentArray();
}
