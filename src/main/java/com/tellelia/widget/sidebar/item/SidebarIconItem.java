/*
 * Sidebar entry that adds an icon resource, a count and an order to the inherited title; neither
 * constructor sets the icon Drawable, so it starts null.
 */
package com.tellelia.widget.sidebar.item;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

public class SidebarIconItem extends SidebarItem {
    public int iconRes;
    public int count;
    public Drawable icon;
    public int order;

    /**
     * Title-less form: delegates to the full constructor with a null title.
     */
    public SidebarIconItem(@DrawableRes int iconRes, int count, int order) {
        this(iconRes, count, null, order);
    }

    public SidebarIconItem(@DrawableRes int iconRes, int count, String title, int order) {
        super(title);
        this.iconRes = iconRes;
        this.count = count;
        this.order = order;
    }
}
