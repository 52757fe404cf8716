package com.tellelia.viewpagerindicator;

/**
 * A pager adapter that names an icon for each page, for indicators that show icons.
 */
public interface IconPagerAdapter {
    /**
     * The drawable resource of the icon for the page at index.
     */
    int getIconResId(int index);

    int getCount();
}
