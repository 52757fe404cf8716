package com.tellelia.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One tab of a TabPagerAdapter: its title, its fragment and the arguments the fragment gets.
 */
public class TabInfo {
    public String title;
    public Fragment fragment;
    public Bundle arguments;

    public TabInfo(String title, Fragment fragment, Bundle arguments) {
        this.title = title;
        this.fragment = fragment;
        this.arguments = arguments;
    }
}
