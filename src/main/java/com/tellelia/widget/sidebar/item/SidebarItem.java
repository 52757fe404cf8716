/*
 * Base sidebar entry that holds only a public, mutable title string.
 */
package com.tellelia.widget.sidebar.item;

import android.support.annotation.NonNull;

public class SidebarItem {
    public String title;

    public SidebarItem(@NonNull String title) {
        this.title = title;
    }
}
