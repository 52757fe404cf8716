/*
 * Horizontal, vertically centred row that inflates widget_line_text into itself: a name, a value
 * field, left and right images, and a divider line. initView reads the LineView attributes and
 * applies them through the public setters in a fixed order. A final special case can then
 * overwrite the value's padding and gravity. Most setters ignore empty, null or non-positive
 * input, so layout defaults survive missing attributes. The getters expose the child views for
 * further changes.
 */
package com.tellelia.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.app.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class LineTextView extends BaseLinearLayout {

    private TextView tvName;
    private ImageView imgRight;
    private TextView tvValue;
    private ImageView imgLeft;
    private LineView lineView;
    private BaseActivity callback;

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // callback is set only when the row is inflated directly in a BaseActivity; under a
        // wrapped context it stays null.
        if (context instanceof BaseActivity) callback = (BaseActivity) context;
        inflate(context, R.layout.widget_line_text, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvName = findViewById(R.id.tv_name);
        tvValue = findViewById(R.id.tv_value);
        imgLeft = findViewById(R.id.img_left);
        imgRight = findViewById(R.id.img_right);
        lineView = findViewById(R.id.line);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        String title = a.getString(R.styleable.LineView_t_title);
        String value = a.getString(R.styleable.LineView_t_value);
        String valueGravity = a.getString(R.styleable.LineView_t_value_gravity);
        String valueHint = a.getString(R.styleable.LineView_t_value_hint);
        Drawable imgLeftSrc = a.getDrawable(R.styleable.LineView_img_left_src);
        Drawable imgRightSrc = a.getDrawable(R.styleable.LineView_img_right_src);
        // getDimension returns pixels as a float, and the cast truncates, so 10.7 px becomes 10.
        int imgRightPadding = (int) a.getDimension(R.styleable.LineView_img_right_padding, 0);
        int tValueMargin = (int) a.getDimension(R.styleable.LineView_t_value_margin, 0);
        boolean isEdit = a.getBoolean(R.styleable.LineView_edit_able, false);
        boolean lineAble = a.getBoolean(R.styleable.LineView_line_able, true);
        // The default input type is 1. An explicit 0 makes setInputType skip the call and keep the
        // layout's input type.
        int inputType = a.getInt(R.styleable.LineView_t_value_input_type, 1);
        setTitle(title);
        setInputType(inputType);
        setLeftImg(imgLeftSrc);
        setRightImg(imgRightSrc);
        setRightImgPadding(imgRightPadding);
        // Editability is set before the value and hint; it only toggles focus and click handling,
        // so the text set afterwards is unaffected.
        setEditAble(isEdit);
        setValueHint(valueHint);
        // A non-empty value also makes the right image visible, even when no img_right_src was
        // given.
        setValue(value);
        setTValueMargin(tValueMargin);
        setLineAble(lineAble);
        a.recycle();
        // This runs after setTValueMargin, and setPadding replaces all four sides. With
        // t_value_margin 12 and gravity "2", the value ends up with a left padding of the pixel
        // value of 20 dp and a right padding of 0.
        if (!TextUtils.isEmpty(valueGravity) && valueGravity.equals("2")) {
            tvValue.setGravity(Gravity.LEFT);
            tvValue.setPadding(ScreenUtils2.dp2px(getContext(), 20), 0, 0, 0);
        }
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public void setEditAble(boolean isEdit) {
        // Focusable in touch mode together with clickable lets a tap put the cursor in the value
        // field when it is editable. With false, taps pass it by.
        tvValue.setFocusable(isEdit);
        tvValue.setFocusableInTouchMode(isEdit);
        tvValue.setClickable(isEdit);
    }

    public void setInputType(int inputType) {
        if (inputType != 0) {
            tvValue.setInputType(inputType);
        }
    }

    public void setLeftImg(Drawable icLeftSRC) {
        if (icLeftSRC != null) {
            imgLeft.setVisibility(VISIBLE);
            imgLeft.setImageDrawable(icLeftSRC);
        }
    }

    public void setLineAble(boolean lineAble) {
        lineView.setVisibility(lineAble ? VISIBLE : GONE);
    }

    public void setRightImg(Drawable icRightSRC) {
        if (icRightSRC != null) {
            imgRight.setVisibility(VISIBLE);
            imgRight.setImageDrawable(icRightSRC);
        }
    }

    public void setRightImgPadding(int padding) {
        // Only positive values apply, the same padding on all four sides; 0 or less keeps the
        // layout's padding.
        if (padding > 0) {
            imgRight.setPadding(padding, padding, padding, padding);
        }
    }

    public void setTValueMargin(int padding) {
        if (padding > 0) {
            // Sets only the right padding, and also resets left, top and bottom padding to 0.
            tvValue.setPadding(0, 0, padding, 0);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvName.setText(title);
        }
    }

    public void setValue(String value) {
        // An empty value does not clear the existing text or hide the right image, so this setter
        // cannot blank the field.
        if (!TextUtils.isEmpty(value)) {
            imgRight.setVisibility(VISIBLE);
            tvValue.setText(value);
        }
    }

    public void setValueHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            tvValue.setHint(hint);
        }
    }
}
