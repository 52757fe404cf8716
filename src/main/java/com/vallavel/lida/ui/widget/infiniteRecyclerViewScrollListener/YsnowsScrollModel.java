package com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener;

/**
 * One day of the check-in strip: its type (a placeholder at either end, a past, current, future
 * or locked day) and its texts, the first of which is shown.
 */
public class YsnowsScrollModel {

    public static final int TYPE_PLACEHOLDER = 0;
    public static final int TYPE_PASTED = 1;
    public static final int TYPE_CURRENT = 2;
    public static final int TYPE_FUTURE = 3;
    public static final int TYPE_LOCKED = 4;

    private final int type;
    private final String[] content;

    public YsnowsScrollModel(int type, String... content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String[] getContent() {
        return content;
    }
}
