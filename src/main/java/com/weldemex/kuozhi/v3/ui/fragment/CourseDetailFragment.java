/*
 * Returns an empty TextView at once and fills it when the school answers for the course in its
 * courseId argument.
 */
package com.weldemex.kuozhi.v3.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.util.SchoolApi;

import org.json.JSONObject;

/**
 * 简介: the course's title and about.
 */
public class CourseDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        SchoolApi.call(getActivity(), "courses/" + getArguments().getInt("courseId"), null, (code, json) -> {
            JSONObject course = (JSONObject) json;
            // The answer is read only on 200. Any other code, such as 404 for an unknown course or
            // -1, shows the load-failed text.
            text.setText(code == 200 ? course.optString("title") + "\n\n" + course.optString("about") : getString(R.string.load_failed));
        });
        return text;
    }
}
