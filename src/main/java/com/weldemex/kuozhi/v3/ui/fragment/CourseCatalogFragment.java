/*
 * Loads the lesson titles of the course in its courseId argument; a missing courseId gives 0, and
 * so the path courses/0/lessons.
 */
package com.weldemex.kuozhi.v3.ui.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * 目录: the course's lessons.
 */
public class CourseCatalogFragment extends TitleListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load("courses/" + getArguments().getInt("courseId") + "/lessons");
    }
}
