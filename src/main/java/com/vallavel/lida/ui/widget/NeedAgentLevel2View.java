/*
 * Renders a multiple-choice question with up to four text options and reports which option the
 * user taps. The constructors inflate the layout and cache the child views. A caller then calls
 * setTextData for each question, which first resets every marker and text through initVisibility,
 * then fills the title and options and installs fresh click listeners. Each listener marks its own
 * row's image as chosen, resets the other three, and sends the option index 0 to 3 as an empty
 * message to the Handler passed with that question.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.tellelia.common.mvp.BaseActivity;

public class NeedAgentLevel2View extends LinearLayout {

    private TextView tvTitle;

    private TextView tvA;

    private TextView tvB;

    private TextView tvC;

    private TextView tvD;

    /**
     * Holds tvA to tvD in option order, so index 0 to 3 matches rows A to D and the message codes
     * sent on click; it is filled in init only after every lookup has run.
     */
    private TextView[] textViews;

    private ImageView imageA;

    private ImageView imageB;

    private ImageView imageC;

    private ImageView imageD;

    private LinearLayout linearA;

    private LinearLayout linearB;

    private LinearLayout linearC;

    private LinearLayout linearD;


    /**
     * Set only when the inflating context is a BaseActivity; it stays null otherwise.
     */
    private BaseActivity view;

    public NeedAgentLevel2View(Context context) {
        this(context, null);
    }

    public NeedAgentLevel2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedAgentLevel2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Inflation must come before the findViewById lookups below, because they search the
        // children this call adds to this layout.
        inflate(context, R.layout.widget_need_agent_level, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imageA = (ImageView) findViewById(R.id.image_a);
        tvA = (TextView) findViewById(R.id.tv_a);
        imageB = (ImageView) findViewById(R.id.image_b);
        tvB = (TextView) findViewById(R.id.tv_b);
        imageC = (ImageView) findViewById(R.id.image_c);
        tvC = (TextView) findViewById(R.id.tv_c);
        imageD = (ImageView) findViewById(R.id.image_d);
        tvD = (TextView) findViewById(R.id.tv_d);
        linearA = (LinearLayout) findViewById(R.id.linear_a);
        linearB = (LinearLayout) findViewById(R.id.linear_b);
        linearC = (LinearLayout) findViewById(R.id.linear_c);
        linearD = (LinearLayout) findViewById(R.id.linear_d);
        textViews = new TextView[]{tvA, tvB, tvC, tvD};
    }

    /**
     * Puts every marker back to the unselected circle and blanks all texts, so nothing from a
     * previous question survives when the next one fills fewer fields; row visibility is left to
     * setTextData.
     */
    private void initVisibility() {
        imageA.setBackgroundResource(R.drawable.ic_agent_choose_circle);
        imageB.setBackgroundResource(R.drawable.ic_agent_choose_circle);
        imageC.setBackgroundResource(R.drawable.ic_agent_choose_circle);
        imageD.setBackgroundResource(R.drawable.ic_agent_choose_circle);
        tvTitle.setText("");
        tvA.setText("");
        tvB.setText("");
        tvC.setText("");
        tvD.setText("");
    }

    public ImageView getImageA() {
        return imageA;
    }

    public ImageView getImageB() {
        return imageB;
    }

    public ImageView getImageC() {
        return imageC;
    }

    public ImageView getImageD() {
        return imageD;
    }

    public void setTextData(ExamInfo info, Handler handler) {
        initVisibility();
        tvTitle.setText(info.question);
        // Rows A and B are always filled and their visibility is never changed here, so every
        // question is expected to have at least two options. Each label is letter, two spaces,
        // text, two spaces: option_a "Yes" gives "A.  Yes  ".
        textViews[0].setText("A.  " + info.option_a + "  ");
        textViews[1].setText("B.  " + info.option_b + "  ");
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides row C.
        // Both branches set visibility because a later question with a C option must show the row
        // again.
        if (TextUtils.isEmpty(info.option_c)) {
            linearC.setVisibility(View.GONE);
        } else {
            linearC.setVisibility(View.VISIBLE);
            textViews[2].setText("C.  " + info.option_c + "  ");
        }
        if (TextUtils.isEmpty(info.option_d)) {
            linearD.setVisibility(View.GONE);
        } else {
            linearD.setVisibility(View.VISIBLE);
            textViews[3].setText("D.  " + info.option_d + "  ");
        }

        // setOnClickListener replaces any earlier listener, so calling setTextData again swaps in
        // the new Handler instead of stacking callbacks. The message's what value is the option
        // index, so A sends 0 and D sends 3.
        linearA.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_agent_choose_right);
            imageB.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageC.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageD.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            handler.sendEmptyMessage(0);
        });

        linearB.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageB.setBackgroundResource(R.drawable.ic_agent_choose_right);
            imageC.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageD.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            handler.sendEmptyMessage(1);
        });

        linearC.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageB.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageC.setBackgroundResource(R.drawable.ic_agent_choose_right);
            imageD.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            handler.sendEmptyMessage(2);
        });

        linearD.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageB.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageC.setBackgroundResource(R.drawable.ic_agent_choose_circle);
            imageD.setBackgroundResource(R.drawable.ic_agent_choose_right);
            handler.sendEmptyMessage(3);
        });
    }

}
