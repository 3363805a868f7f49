/*
 * Lists the titles from me/courses. A tap opens the news course page with the id of the course at
 * the tapped row.
 */
package com.weldemex.kuozhi.v3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.weldemex.kuozhi.R;

/**
 * 学习: the courses that the user studies; a tap opens the course's page.
 */
public class MyStudyFragment extends TitleListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load("me/courses");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        open(R.string.news_course_activity, position);
    }
}
