/*
 * Lists the file names in the app's videos folder without asking the school. items stays empty and
 * taps do nothing.
 */
package com.weldemex.kuozhi.v3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.weldemex.kuozhi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 缓存: the video files cached on the device.
 */
public class MyVideoCacheFragment extends TitleListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // list() gives null when the folder doesn't exist, which shows as an empty list with the
        // no-videos text.
        String[] names = new File(getActivity().getFilesDir(), "videos").list();
        show(names == null ? new ArrayList<>() : Arrays.asList(names), R.string.no_videos);
    }
}
