/*
 * Builds tab bars from a RadioGroup, with one button per title and a check listener that turns the
 * checked button back into its index. The fragment form of bind maps that index to a fragment name
 * and calls show. show hides every fragment of the manager and shows or creates the named one in
 * R.id.tab_content, so a tab keeps its fragment once it is made.
 */
package com.weldemex.kuozhi.v3.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weldemex.kuozhi.R;

/**
 * Tabs of radio buttons over R.id.tab_content, each showing a fragment of package v3.ui.fragment by name.
 */
public final class FragmentTabs {

    /** One button per title in group, and the listener for their checks. */
    public static void bind(RadioGroup group, String[] titles, RadioGroup.OnCheckedChangeListener listener) {
        for (String title : titles) {
            RadioButton button = new RadioButton(group.getContext());
            button.setText(title);
            group.addView(button);
        }
        group.setOnCheckedChangeListener(listener);
    }

    /**
     * Index of the checked button among the group's children. It equals the title position only
     * while bind's buttons are the group's only children, added in title order.
     */
    public static int position(RadioGroup group, int checkedId) {
        return group.indexOfChild(group.findViewById(checkedId));
    }

    /** Tabs that show the fragment of the same position as the checked title; the first shows at once. */
    public static void bind(RadioGroup group, FragmentManager manager, String[] titles, String[] fragments, Bundle args) {
        // The listener is set before the first button is checked, so that check already shows the
        // first fragment. titles must not be empty, or getChildAt(0) gives null.
        bind(group, titles, (g, checkedId) -> show(g.getContext(), manager, fragments[position(g, checkedId)], args));
        ((RadioButton) group.getChildAt(0)).setChecked(true);
    }

    /** Shows the fragment tagged name, created by name the first time, and hides the others. */
    public static void show(Context context, FragmentManager manager, String name, Bundle args) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            // Arguments reach a fragment only here, when it is first made; a later show of the
            // same tag ignores args.
            transaction.add(R.id.tab_content, Fragment.instantiate(context, "com.weldemex.kuozhi.v3.ui.fragment." + name, args), name);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }
}
