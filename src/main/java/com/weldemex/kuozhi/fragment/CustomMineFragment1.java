/*
 * Defines the three tabs of the "mine" page, giving fragment names and titles as parallel arrays.
 */
package com.weldemex.kuozhi.fragment;

import com.weldemex.kuozhi.v3.ui.fragment.mine.MineFragment1;

/**
 * 我的页面
 */
public class CustomMineFragment1 extends MineFragment1 {

    @Override
    protected String[] getTabFragments() {
        // The order matches getTabTitles: study, video cache, then favorites.
        return new String[]{"MyStudyFragment", "MyVideoCacheFragment", "MyFavoriteFragment"};
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"学习", "缓存", "收藏"};
    }
}
