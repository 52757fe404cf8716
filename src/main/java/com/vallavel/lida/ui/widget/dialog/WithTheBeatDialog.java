/*
 * Wraps a support-library BottomSheetDialog whose content is built entirely in code: a white
 * vertical list of two rows made by row, and each row closes the sheet when tapped. Everything is
 * set up in the constructor, so show only displays the sheet, and the same instance can be shown
 * again.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;

/**
 * Bottom sheet for picking the video of a "with the beat" post: the album opens the video
 * picker (at most 16 seconds, result 188 to the screen); cancel closes the sheet.
 */
public class WithTheBeatDialog {

    private final BottomSheetDialog dialog;

    public WithTheBeatDialog(Context context) {
        dialog = new BottomSheetDialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);

        TextView album = row(context, context.getString(R.string.album));
        // Closes the sheet first, then passes the context and the value 16 to the video picker.
        album.setOnClickListener(v -> {
            dialog.dismiss();
            ImagePictureSelectorUtils.choseVideo(context, 16);
        });
        list.addView(album);

        TextView cancel = row(context, context.getString(R.string.cancel));
        // Set after row returns, so this lighter grey replaces the row's default #333333 text
        // colour.
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> dialog.dismiss());
        list.addView(cancel);
        dialog.setContentView(list);
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Each row is 50 dp tall, converted to pixels with the screen density (for example, 100 px
        // at density 2). Its width matches the list.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    public void show() {
        dialog.show();
    }
}
