/*
 * Opens course pages with a courseId extra, waits for the school's answers and compares the texts
 * under R.id.tab_content. Course 1 must show its title and about, then its lessons after the
 * second tab. The unknown course 9 must show the load-failed text on both tabs. The news course
 * subclass must show lessons for course 3 with no switch buttons.
 */
package com.weldemex.kuozhi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class CoursePageTest extends SchoolCase {

    private <T extends Activity> T open(Class<T> page, int courseId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("courseId", courseId);
        // setup runs the activity through create, start and resume; settle then lets the requests
        // fired there come back.
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        settle();
        return activity;
    }

    private static List<String> content(Activity page) {
        return texts(page.findViewById(R.id.tab_content));
    }

    @Test
    public void studyDetailShowsAboutThenLessons() throws Exception {
        CustomCourseStudyDetailActivity page = open(CustomCourseStudyDetailActivity.class, 1);
        RadioGroup tabs = page.findViewById(R.id.tabs);
        assertEquals(List.of("简介", "目录"), texts(tabs));
        assertEquals(List.of("商务英语\n\n职场中的英语写作与会话。"), content(page));
        // The click checks the second button, whose listener shows the catalog fragment and starts
        // its request.
        tabs.getChildAt(1).performClick();
        settle();
        assertEquals(List.of("自我介绍", "电子邮件", "会议"), content(page));
    }

    @Test
    public void unknownCourseFailsToLoad() throws Exception {
        CustomCourseStudyDetailActivity page = open(CustomCourseStudyDetailActivity.class, 9);
        assertEquals(List.of("加载失败"), content(page));
        ((RadioGroup) page.findViewById(R.id.tabs)).getChildAt(1).performClick();
        settle();
        assertEquals(List.of("加载失败"), content(page));
    }

    @Test
    public void newsCourseShowsLessonsWithoutSwitchButtons() throws Exception {
        CustomNewsCourseActivity page = open(CustomNewsCourseActivity.class, 3);
        assertEquals(0, ((RadioGroup) page.findViewById(R.id.tabs)).getChildCount());
        assertEquals(List.of("沟通", "授权", "反馈"), content(page));
    }
}
