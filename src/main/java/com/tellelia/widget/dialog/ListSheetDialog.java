/*
 * Builds the whole sheet in code when constructed. Rows are 50 dp tall and stacked in a white
 * vertical column: one row per item, then a grey cancel row. The column sits in a ScrollView, so a
 * long list scrolls inside the sheet. Each item row closes the sheet first and then calls the
 * listener. show and dismiss pass straight through to the wrapped BottomSheetDialog.
 */
package com.tellelia.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.library.app.R;
import com.tellelia.ui.mvp.model.KeyValue;

import java.util.List;

/**
 * Bottom sheet listing items to choose one from, with a cancel row. An item is a KeyValue (its
 * name is shown) or any other object (its text is shown, and the listener gets a KeyValue of the
 * item's position and that text). Choosing closes the sheet and calls the listener.
 */
public class ListSheetDialog implements DialogHandle {

    public interface OnItemSelectedListener {
        void onItemSelected(View view, DialogHandle dialog, int position, Object data);
    }

    /**
     * Assigned first in the constructor, so the row click lambdas can capture it.
     */
    private final BottomSheetDialog dialog;

    public ListSheetDialog(Context context, List<?> items, OnItemSelectedListener listener) {
        dialog = new BottomSheetDialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // A null list gives a sheet that holds only the cancel row.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                final int position = i;
                // Example: the plain string "Red" at index 2 becomes a KeyValue built from "2" and
                // "Red". That KeyValue is what the listener receives as data.
                final Object data = item instanceof KeyValue ? item
                        : new KeyValue(String.valueOf(i), String.valueOf(item));
                // The cast holds on both branches, because data is a KeyValue either way.
                TextView row = row(context, ((KeyValue) data).name);
                row.setOnClickListener(v -> {
                    // Dismissing before the callback means the sheet is already closing when the
                    // listener runs.
                    dialog.dismiss();
                    if (listener != null) {
                        // this is the ListSheetDialog itself, handed over as its DialogHandle.
                        listener.onItemSelected(v, this, position, data);
                    }
                });
                list.addView(row);
            }
        }
        TextView cancel = row(context, context.getString(R.string.cancel));
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> dialog.dismiss());
        list.addView(cancel);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog.setContentView(scroll);
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 50 dp to pixels for the current screen; at a density of 2 that is 100 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
