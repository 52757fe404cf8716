// Stand-in for LayoutManagerGroup (com.dingmouren.layoutmanagergroup), which no registry serves:
// told when the first page is laid out, which page settles, and which page leaves.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
