/*
 * Lists the titles from me/favorites. A tap opens the study detail page with the id of the course
 * at the tapped row, since rows follow the order of items.
 */
package com.weldemex.kuozhi.v3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.weldemex.kuozhi.R;

/**
 * 收藏: the user's favourite courses; a tap opens the course's study page.
 */
public class MyFavoriteFragment extends TitleListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load("me/favorites");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        open(R.string.course_study_detail_activity, position);
    }
}
