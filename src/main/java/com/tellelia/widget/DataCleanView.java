/*
 * Builds the row in code: a caption that takes the free width and a size label on the right. The
 * size is the sum over the internal cache folder and, if present, the external one, computed when
 * the view is created and again after each cleaning; a tap deletes both folders' contents and then
 * shows a toast.
 */
package com.tellelia.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.library.app.R;

import java.io.File;

/**
 * Settings row that shows the size of the app's caches (internal and external cache folders) and
 * empties them when tapped.
 */
public class DataCleanView extends LinearLayout {

    private final TextView tvSize;

    public DataCleanView(Context context) {
        this(context, null);
    }

    public DataCleanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataCleanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp in pixels serves as side padding and, tripled, as the minimum height: at density 2
        // that is 30px of padding and a 90px row.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(pad * 3);

        TextView tvName = new TextView(context);
        tvName.setText(R.string.clear_cache);
        tvName.setTextColor(Color.parseColor("#333333"));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 lets the caption take all the space the size label leaves.
        addView(tvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvSize = new TextView(context);
        tvSize.setTextColor(Color.parseColor("#999999"));
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvSize, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setClickable(true);
        setOnClickListener(v -> {
            clean();
            // The toast is shown whatever deleteContents managed to delete; the label shows what
            // is left.
            Toast.makeText(getContext(), R.string.clear_success, Toast.LENGTH_SHORT).show();
        });
        showSize();
    }

    private void showSize() {
        long size = sizeOf(getContext().getCacheDir()) + sizeOf(getContext().getExternalCacheDir());
        // The platform formats the byte count as a short readable size, such as "1.5 MB".
        tvSize.setText(Formatter.formatFileSize(getContext(), size));
    }

    private void clean() {
        deleteContents(getContext().getCacheDir());
        deleteContents(getContext().getExternalCacheDir());
        showSize();
    }

    private static long sizeOf(File file) {
        // A missing folder, such as an absent external cache directory, counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the folder cannot be read, and such a folder then counts as
        // zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first, since File.delete removes only an empty directory;
                // the cache folders themselves are kept.
                deleteContents(child);
            }
            // A failed delete is not reported; the file stays and is counted in the next size.
            child.delete();
        }
    }
}
