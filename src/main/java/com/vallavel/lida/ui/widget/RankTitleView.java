/*
 * Provides the ranking screen header. It inflates a title layout that holds an avatar, a name,
 * three radio buttons, and three sets of a layout, a text and a line, then caches each child once
 * in init. The getters hand back those cached instances, so outside code can change them or attach
 * listeners without searching the hierarchy again; the class keeps no other state.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class RankTitleView extends BaseLinearLayout {

    /**
     * Set only when the context is a BaseActivity; for any other context it stays null.
     */
    private BaseActivity view;
    private ImageView imgAvatar;

    private TextView tvName;

    private RadioButton radioDay;

    private RadioButton radioWeek;

    private RadioButton radioMonth;

    private LinearLayout linearOne;

    private LinearLayout linearTwo;

    private LinearLayout linearThree;

    private TextView tvOne;

    private TextView tvTwo;

    private TextView tvThree;

    private LineView lineOne;

    private LineView lineTwo;

    private LineView lineThree;

    public RankTitleView(Context context) {
        this(context, null);
    }

    public RankTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflation must come before the lookups below, since findViewById only searches children
        // already attached to this layout; an id missing from the layout leaves its field null.
        inflate(context, R.layout.widget_rank_title, this);

        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        radioDay = findViewById(R.id.radio_day);
        radioWeek = findViewById(R.id.radio_week);
        radioMonth = findViewById(R.id.radio_month);
        linearOne = findViewById(R.id.linear_one);
        linearTwo = findViewById(R.id.linear_two);
        linearThree = findViewById(R.id.linear_three);
        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
        tvThree = findViewById(R.id.tv_three);
        lineOne = findViewById(R.id.line_one);
        lineTwo = findViewById(R.id.line_two);
        lineThree = findViewById(R.id.line_three);
    }


    /**
     * Returns the instance cached in init, so it is null when init found no view with that id;
     * every getter below behaves the same way.
     */
    public LineView getLineOne() {
        return this.lineOne;
    }

    public LineView getLineThree() {
        return this.lineThree;
    }

    public LineView getLineTwo() {
        return this.lineTwo;
    }

    public LinearLayout getLinearOne() {
        return this.linearOne;
    }

    public LinearLayout getLinearThree() {
        return this.linearThree;
    }

    public LinearLayout getLinearTwo() {
        return this.linearTwo;
    }

    /**
     * The day, week and month buttons are exposed one by one; this class attaches no listeners, so
     * whoever calls these getters handles selection.
     */
    public RadioButton getRadioDay() {
        return this.radioDay;
    }

    public RadioButton getRadioMonth() {
        return this.radioMonth;
    }

    public RadioButton getRadioWeek() {
        return this.radioWeek;
    }

    public TextView getTvOne() {
        return this.tvOne;
    }

    public TextView getTvThree() {
        return this.tvThree;
    }

    public TextView getTvTwo() {
        return this.tvTwo;
    }
}
