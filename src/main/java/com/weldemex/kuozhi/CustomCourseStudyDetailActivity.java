/*
 * Supplies the inherited course detail screen with two tabs, as a title array and a fragment name
 * array in matching order: introduction with CourseDetailFragment, catalog with
 * CourseCatalogFragment.
 */
package com.weldemex.kuozhi;

import com.weldemex.kuozhi.v3.ui.course.CourseStudyDetailActivity;

public class CustomCourseStudyDetailActivity extends CourseStudyDetailActivity {

    @Override
    protected String[] getTitleArray() {
        return new String[]{"简介","目录"};
    }

    @Override
    protected String[] getFragmentArray() {
        return new String[]{"CourseDetailFragment","CourseCatalogFragment"};
    }

}
