/*
 * Builds, in code, a vertical pair: a horizontal row of left image, name, value field and right
 * image, with a one-pixel divider below. The constructor reads the styled attributes through the
 * public setters, so layout values and code calls take the same path. setEditAble decides whether
 * the value can be typed in, and giving the row a click listener switches typing off and passes
 * value taps to the row.
 */
package com.tellelia.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.app.R;

/**
 * Form row: an optional left image, a name, an editable value and an optional right image, with
 * a divider under it. Configured from the LineView attributes (t_title, t_value, t_value_hint,
 * t_value_input_type, img_left_src, img_right_src, edit_able, line_able). The value is editable
 * unless edit_able is false or the row gets a click listener, which makes the row a chooser.
 */
public class LineView extends LinearLayout {

    private final ImageView imgLeft;
    private final TextView tvName;
    private final EditText tvValue;
    private final ImageView imgRight;
    private final com.tellelia.widget.LineView line;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(48));
        row.setPadding(dp(15), 0, dp(15), 0);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        imgLeft = new ImageView(context);
        // Both images start hidden; setLeftImg and setRightImg show them once given a drawable.
        imgLeft.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(dp(24), dp(24));
        leftParams.rightMargin = dp(8);
        row.addView(imgLeft, leftParams);

        tvName = new TextView(context);
        tvName.setTextColor(Color.parseColor("#333333"));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvValue = new EditText(context);
        // No background, so the field shows no underline and reads as plain text.
        tvValue.setBackground(null);
        tvValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvValue.setTextColor(Color.parseColor("#666666"));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvValue.setSingleLine();
        // Width 0 with weight 1: the value takes whatever width the name and images leave, with
        // its text right-aligned.
        row.addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        imgRight = new ImageView(context);
        imgRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(dp(24), dp(24));
        rightParams.leftMargin = dp(8);
        row.addView(imgRight, rightParams);

        line = new com.tellelia.widget.LineView(context);
        // Height 1 is in pixels, so the divider stays one pixel thin on every screen density.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        // A null attrs set, as from the one-argument constructor, still works and yields the
        // defaults below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        setTitle(a.getString(R.styleable.LineView_t_title));
        setValueHint(a.getString(R.styleable.LineView_t_value_hint));
        // Default 0 leaves the field's own input type.
        setInputType(a.getInt(R.styleable.LineView_t_value_input_type, 0));
        setLeftImg(a.getDrawable(R.styleable.LineView_img_left_src));
        setRightImg(a.getDrawable(R.styleable.LineView_img_right_src));
        // Editability and the divider both default to on.
        setEditAble(a.getBoolean(R.styleable.LineView_edit_able, true));
        line.setVisibility(a.getBoolean(R.styleable.LineView_line_able, true) ? VISIBLE : GONE);
        setValue(a.getString(R.styleable.LineView_t_value));
        // The TypedArray is given back once all values are read and must not be used after this.
        a.recycle();
    }

    public EditText getTvValue() {
        return tvValue;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public void setTitle(String title) {
        tvName.setText(title);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setValueHint(String hint) {
        tvValue.setHint(hint);
    }

    public void setInputType(int inputType) {
        // 0 keeps the current type.
        if (inputType != 0) {
            tvValue.setInputType(inputType);
        }
    }

    public void setLeftImg(Drawable drawable) {
        // Null is ignored rather than hiding the image, so a missing attribute leaves it hidden
        // and a shown image stays shown.
        if (drawable != null) {
            imgLeft.setImageDrawable(drawable);
            imgLeft.setVisibility(VISIBLE);
        }
    }

    public void setRightImg(Drawable drawable) {
        if (drawable != null) {
            imgRight.setImageDrawable(drawable);
            imgRight.setVisibility(VISIBLE);
        }
    }

    public void setEditAble(boolean editAble) {
        // All five flags move together: false stops the field taking focus, opening the keyboard
        // or showing a cursor, and true restores them.
        tvValue.setFocusable(editAble);
        tvValue.setFocusableInTouchMode(editAble);
        tvValue.setClickable(editAble);
        tvValue.setLongClickable(editAble);
        tvValue.setCursorVisible(editAble);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The row keeps the listener; null leaves the value as it was.
        super.setOnClickListener(l);
        if (l != null) {
            // A row that reacts to taps is chosen from, not typed in: taps on the value reach the row.
            setEditAble(false);
            // Setting a listener makes the value clickable again after setEditAble cleared it, so
            // its taps are caught here and replayed as a click on the row.
            tvValue.setOnClickListener(v -> performClick());
        }
    }

    private int dp(float value) {
        // Truncating: 15 dp at density 1.5 is 22.5 px, used as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
