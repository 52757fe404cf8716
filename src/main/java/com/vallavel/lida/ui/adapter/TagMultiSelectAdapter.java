/*
 * Tag adapter for a FlowLayout whose tags toggle on and off. getView builds one checkbox per
 * KeyValue, restores its checked state from selectedItems, and gives it a listener that adds the
 * item to that list or removes it. Items are matched by value rather than by object, and at most
 * maxSelect can be selected.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.View;

import com.vallavel.lida.R;
import com.tellelia.ui.mvp.model.KeyValue;
import com.tellelia.widget.CheckBoxLayout;
import com.tellelia.widget.flowlayout.FlowLayout;
import com.tellelia.widget.flowlayout.TagAdapter;

import java.util.ArrayList;

/**
 * 多选标签
 */
public class TagMultiSelectAdapter extends TagAdapter<KeyValue> {

    protected ArrayList<KeyValue> selectedItems = new ArrayList<>();
    /**
     * Selection cap: with 51 items already selected, checking another tag unchecks it again.
     */
    private int maxSelect = 51;

    public TagMultiSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Scans the whole list and removes the last entry with a matching value. Because adds are
     * deduplicated, there is at most one such entry.
     */
    private void removeSelected(KeyValue item) {
        KeyValue selected = null;
        for (KeyValue keyValue : selectedItems) {
            if (keyValue.value.equals(item.value)) {
                selected = keyValue;
            }
        }
        if (selected != null) {
            selectedItems.remove(selected);
        }
    }

    @Override
    public View getView(FlowLayout parent, final int position, final KeyValue item) {
        final View view = inflater.inflate(R.layout.tag_checkbox_layout, parent, false);
        final CheckBoxLayout checkBox = (CheckBoxLayout) view.findViewById(R.id.checkbox);
        checkBox.setTvText(item.name);

        //判断是否选中
        for (KeyValue keyValue : selectedItems) {
            // The checked state is restored before the listener is attached, so restoring does not
            // go through the add path. The stored entry also takes the current item's name.
            if (keyValue.value.equals(item.value)) {
                keyValue.name = item.name;
                checkBox.setChecked(true);
            }
        }

        checkBox.setOnCheckedListener((checkBox1, isChecked) -> {
            if (isChecked) {
                if (selectedItems.size() >= maxSelect) {
                    checkBox.setChecked(false);
                    return;
                }
                // Prevents two entries with the same value.
                if (!containsValue(item)) {
                    selectedItems.add(item);
                }
            } else {
                removeSelected(item);
            }
        });
        return view;
    }

    public boolean containsValue(KeyValue keyValue) {
        for (KeyValue selected : selectedItems) {
            if (selected.value.equals(keyValue.value)) {
                return true;
            }
        }
        return false;
    }

}
