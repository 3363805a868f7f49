/*
 * Logs in before each test, then opens a fresh default page per tab, clicks that tab in the mine
 * fragment and reads every shown text in it. The three tab titles come first, then the shown tab's
 * list. tab keeps the mine fragment in a field for the later checks.
 */
package com.weldemex.kuozhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.Intent;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

public class MinePageTest extends SchoolCase {

    @Before
    public void logIn() throws Exception {
        submit(Robolectric.setupActivity(CustomLoginActivity.class), "lina", "lina123");
    }

    private Fragment mine;

    private List<String> tab(int position) throws Exception {
        Activity page = Robolectric.setupActivity(CustomDefaultPageActivity.class);
        settle();
        // The default page sets no layout, so the mine fragment sits directly in
        // android.R.id.content.
        mine = page.getFragmentManager().findFragmentById(android.R.id.content);
        ((RadioGroup) mine.getView().findViewById(R.id.tabs)).getChildAt(position).performClick();
        settle();
        return texts(mine.getView());
    }

    @Test
    public void studyListsCoursesAndOpensNewsCourse() throws Exception {
        assertEquals(List.of("学习", "缓存", "收藏", "商务英语", "财务基础"), tab(0));
        ListFragment study = (ListFragment) mine.getChildFragmentManager().findFragmentByTag("MyStudyFragment");
        // Row 1 holds the second course, so the news course page must get courseId 2.
        study.getListView().performItemClick(null, 1, 1);
        Intent next = shadowOf(study.getActivity()).getNextStartedActivity();
        assertEquals(CustomNewsCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("courseId", 0));
    }

    @Test
    public void videoCacheListsFilesOrSaysNone() throws Exception {
        // Index 3 is the list's empty text, since no videos folder exists yet.
        assertEquals("没有缓存的视频", tab(1).get(3));
        File videos = new File(mine.getActivity().getFilesDir(), "videos");
        assertTrue(videos.mkdirs() && new File(videos, "lesson1.mp4").createNewFile());
        // Each tab call builds a new page, so the video list is read again and finds the file.
        assertEquals(List.of("学习", "缓存", "收藏", "lesson1.mp4"), tab(1));
    }

    @Test
    public void favoritesListsFavouriteCourses() throws Exception {
        assertEquals(List.of("学习", "缓存", "收藏", "领导力"), tab(2));
    }
}
