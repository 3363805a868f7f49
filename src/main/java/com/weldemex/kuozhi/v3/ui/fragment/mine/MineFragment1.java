/*
 * Inflates the tabs layout and binds its tab bar to the subclass's titles and fragment names
 * through the child fragment manager, so the tab fragments live inside this fragment and get no
 * arguments. commit only schedules the transaction, so the first tab's fragment goes into
 * R.id.tab_content after this view is returned.
 */
package com.weldemex.kuozhi.v3.ui.fragment.mine;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.ui.FragmentTabs;

/**
 * 我的: a tab per title of getTabTitles, showing the fragment named at the same position in getTabFragments.
 */
public abstract class MineFragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tabs, container, false);
        FragmentTabs.bind(view.findViewById(R.id.tabs), getChildFragmentManager(), getTabTitles(), getTabFragments(), null);
        return view;
    }

    protected abstract String[] getTabFragments();

    protected abstract String[] getTabTitles();
}
