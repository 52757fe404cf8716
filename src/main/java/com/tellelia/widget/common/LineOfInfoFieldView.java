/*
 * Form row that inflates widget_line_of_info_field into itself: a title, an optional icon to its
 * right, an editable subtitle with an optional left icon, and an arrow image. initView reads the
 * LineOfInfoView and LineView attribute sets, then pushes each value into its child view through
 * the setters. Empty or absent attributes leave the layout's own defaults in place. getText and
 * getTvSubtitle give callers the user's input.
 */
package com.tellelia.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.app.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseRelativeLayout;

public class LineOfInfoFieldView extends BaseRelativeLayout {

    private BaseActivity view;

    private ImageView titleRightImage,subTitleLeftIcon;
    private ImageView arrowImage;
    private EditText tvSubtitle;
    private boolean arrowShown;
    private TextView titleView;

    public LineOfInfoFieldView(Context context) {
        super(context);
        initView(context,null,0);
    }

    public LineOfInfoFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public LineOfInfoFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_line_of_info_field,this);

        // The array is read throughout initView and recycled only at the end; values must not be
        // read from it after recycle.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.LineOfInfoView);
        String title = a.getString(R.styleable.LineOfInfoView_line_info_t_title);
        String hinTitle = a.getString(R.styleable.LineOfInfoView_line_info_t_title_hite);
        Boolean isRightTitleImg = a.getBoolean(R.styleable.LineOfInfoView_line_info_t_title_right_img, false);
        String subTitle = a.getString(R.styleable.LineOfInfoView_line_info_t_value);
        Drawable iconSubTitle = a.getDrawable(R.styleable.LineOfInfoView_line_info_subtitle_img_left_src);
        Drawable iconSRC = a.getDrawable(R.styleable.LineOfInfoView_line_info_img_arrow);
        // arrow_show comes from the separate LineView set, so this array is opened and recycled on
        // its own before the child views are looked up.
        TypedArray lineAttrs = this.getContext().obtainStyledAttributes(attrs, R.styleable.LineView);
        arrowShown = lineAttrs.getBoolean(R.styleable.LineView_arrow_show, false);
        lineAttrs.recycle();

        titleView = findViewById(R.id.tv_title);
        titleRightImage =  findViewById(R.id.tv_title_right);
        tvSubtitle =  findViewById(R.id.tv_sub_title);
        arrowImage =  findViewById(R.id.img_arrow);
        subTitleLeftIcon = findViewById(R.id.img_subtitle_left_ic);
        // The arrow is hidden with INVISIBLE, not GONE, so it keeps its space either way. A source
        // drawable set below does not change this visibility.
        setImgArrow(arrowShown);
        // The hint is applied only for a non-empty attribute, so an absent attribute keeps
        // whatever hint the layout declares.
        if (!TextUtils.isEmpty(hinTitle)) setSubTitleHite(hinTitle);
        setTitleRightImg(isRightTitleImg);
        if (iconSRC!=null)
          setImageArrowSrc(iconSRC);
        if (!TextUtils.isEmpty(subTitle))
           setSubTitle(subTitle);
        if (!TextUtils.isEmpty(title)) setTitle(title);
        // A null drawable leaves the left icon as the layout defines it; a non-null drawable makes
        // it visible.
        setSubTitleLeftImgIc(iconSubTitle);
        a.recycle();
    }

    private void setImageArrowSrc(Drawable iconSRC) {
        arrowImage.setImageDrawable(iconSRC);
    }

    private void setSubTitleHite(String hinTitle) {
        tvSubtitle.setHint(hinTitle);
    }

    private void setTitle(String stitle) {
        titleView.setVisibility(VISIBLE);
        // A leading space is prepended, so "Name" is shown as " Name".
        titleView.setText(" "+stitle);
    }
    private void setTitleRightImg(Boolean value) {
        titleRightImage.setVisibility(value?VISIBLE:GONE);
    }
    public String getText()  {
        // Trims surrounding whitespace, so input "  abc " is returned as "abc", and input made
        // only of spaces returns "".
        return tvSubtitle.getText().toString().trim();
    }
    public EditText getTvSubtitle() {
        return tvSubtitle;
    }

    public void setImgArrow(boolean arrowShown) {
        arrowImage.setVisibility(arrowShown ? VISIBLE: INVISIBLE);
    }
    public void setSubTitle(String text)
    {
        // A null or empty argument clears the field instead of keeping the previous text.
        tvSubtitle.setText(TextUtils.isEmpty(text)? "": text);
    }

    public void setSubTitleLeftImgIc(Drawable drawable) {
        if (drawable!=null) {
            subTitleLeftIcon.setVisibility(VISIBLE);
            subTitleLeftIcon.setImageDrawable(drawable);
        }
    }

    public void setView(BaseActivity view) {
        this.view = view;
    }
}
