/*
 * Shows a list of strings with a chosen empty text. load fetches a JSON array from a school path,
 * keeps it in items and shows each object's title, and subclasses can also call show with their
 * own strings. open turns a row position back into the course id held in items.
 */
package com.weldemex.kuozhi.v3.ui.fragment;

import android.app.ListFragment;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.util.SchoolApi;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of titles, from the school or from the device.
 */
public abstract class TitleListFragment extends ListFragment {

    /** The school's answer to load, an array of objects with a title. */
    protected JSONArray items = new JSONArray();

    protected void load(String path) {
        SchoolApi.call(getActivity(), path, null, (code, json) -> {
            // A failed answer resets items to empty, and the empty text then says the load failed
            // rather than that the list is empty.
            items = code == 200 ? (JSONArray) json : new JSONArray();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                titles.add(items.optJSONObject(i).optString("title"));
            }
            show(titles, code == 200 ? R.string.empty_list : R.string.load_failed);
        });
    }

    protected void show(List<String> titles, int emptyText) {
        setEmptyText(getString(emptyText));
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    /** Opens the course of items at position in the page that the string resource page names. */
    protected void open(int page, int position) {
        // A missing id gives 0 through optInt.
        startActivity(new Intent().setClassName(getActivity(), getString(page))
                .putExtra("courseId", items.optJSONObject(position).optInt("id")));
    }
}
