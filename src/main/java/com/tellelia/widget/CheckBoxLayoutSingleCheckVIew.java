/*
 * Finds every CheckBoxLayout in its subtree and gives each one the same listener, which unchecks
 * all other found boxes whenever one becomes checked. Boxes are found when inflation finishes and
 * whenever a view is added directly to this layout, in which case that view's whole subtree is
 * searched.
 */
package com.tellelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds CheckBoxLayouts (at any depth) of which at most one is checked: checking one unchecks the
 * others. getChecked gives the text of the checked one.
 */
public class CheckBoxLayoutSingleCheckVIew extends LinearLayout {

    private final List<CheckBoxLayout> boxes = new ArrayList<>();

    public CheckBoxLayoutSingleCheckVIew(Context context) {
        super(context);
    }

    public CheckBoxLayoutSingleCheckVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxLayoutSingleCheckVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks the whole tree once inflation is done; boxes already found through onViewAdded are
        // skipped by the contains check.
        collect(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        collect(child);
    }

    private void collect(View view) {
        if (view instanceof CheckBoxLayout) {
            CheckBoxLayout box = (CheckBoxLayout) view;
            // The contains check keeps a box from being listed twice when both paths reach it.
            if (!boxes.contains(box)) {
                boxes.add(box);
                // This replaces any listener the box had; a listener set on the box afterwards
                // replaces this one and takes the box out of the single-check rule.
                box.setOnCheckedListener((checkBox, isChecked) -> {
                    if (isChecked) {
                        for (CheckBoxLayout other : boxes) {
                            if (other != checkBox) {
                                // Unchecking calls the other boxes' listeners with false, which do
                                // nothing, so the loop does not cascade.
                                other.setChecked(false);
                            }
                        }
                    }
                });
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /**
     * The text of the checked box, or null when none is checked.
     */
    public String getChecked() {
        // Boxes are visited in the order found, and the first checked one wins.
        for (CheckBoxLayout box : boxes) {
            if (box.isChecked()) {
                return box.getTvText();
            }
        }
        return null;
    }
}
