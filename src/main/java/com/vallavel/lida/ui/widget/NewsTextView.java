/*
 * Shows a text block that is cut to three lines when it is longer. The collapse state for each
 * position is kept in a SparseArray supplied by the caller. choseDisplay sets the text, measures
 * it on the next pre-draw pass, and records STATE_NOT_OVERFLOW or STATE_COLLAPSED for that
 * position. It also installs a click handler on linearHihed that switches between collapsed and
 * expanded using the same array.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

/**
 * 文本折叠展开的控件
 */

public class NewsTextView extends LinearLayout {

    /**
     * Set only for a BaseActivity context. The click handler reads the pack_up string through it.
     */
    private BaseActivity view;


    private int one_LINE_COUNT = 6;//默认最大显示的行数
    private int two_LINE_COUNT = 12;
    private int MAX_LINE_COUNT = one_LINE_COUNT;//默认最大显示的行数


    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;//没有超过最大显示行
    private final int STATE_COLLAPSED = 2;//收起状态
    private final int STATE_ONELINE = 3;
    private final int STATE_EXPANDED = 4;//展开状态

    TextView contentv;
    TextView expandOrCollapse;
    LinearLayout linearHihed;
    TextView textview1;
    ImageView iv;

    public NewsTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NewsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) this.view = (BaseActivity) context;
        inflate(context, R.layout.widget_diapaly_text, this);
        contentv = (TextView) findViewById(R.id.tv_content);
        expandOrCollapse = (TextView) findViewById(R.id.tv_expand_or_collapse);
        linearHihed = (LinearLayout) findViewById(R.id.linear_hihed);
        textview1 = (TextView) findViewById(R.id.textview1);
        iv = (ImageView) findViewById(R.id.textview2);




    }

    public void choseDisplay(String title,final int postion,final SparseArray<Integer> mTextStateList) {
        expandOrCollapse.setVisibility(GONE);
        linearHihed.setVisibility(GONE);
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on the first pass, so the measurement runs once per choseDisplay call.
                // Returning true lets that frame draw.
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = contentv.getLineCount();
                // Example: 5 lines records COLLAPSED and caps the text at 3 lines. 2 lines records
                // NOT_OVERFLOW and paints the content background white. linearHihed stays hidden
                // in both cases.
                if (lineCount <= 3) {
                    linearHihed.setVisibility(GONE);
                    mTextStateList.put(postion, STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                    return true;
                }
                if (lineCount > 3) {
                    linearHihed.setVisibility(GONE);
                    contentv.setMaxLines(3);
                    mTextStateList.put(postion,STATE_COLLAPSED);
                }

                return true;
            }
        });
        // Lifting the cap before setting the text lets getLineCount in the listener count every
        // line of the new text, not a limit left by an earlier call.
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(title);

        linearHihed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unknown position reads -1 and passes through the switch with no change.
                // Collapsing from expanded uses MAX_LINE_COUNT, which is 6, not the 3 lines set
                // during measurement.
                int state = mTextStateList.get(postion, -1);
                switch (state) {
                    case STATE_COLLAPSED:
                        contentv.setMaxLines(Integer.MAX_VALUE);
                        textview1.setText(view.getContext().getString(R.string.pack_up));
                        iv.setImageResource(R.drawable.up_img);
                        mTextStateList.put(postion, STATE_EXPANDED);
                        break;
                    case STATE_EXPANDED:
                        contentv.setMaxLines(MAX_LINE_COUNT);
                        textview1.setText(R.string.carry_out);
                        iv.setImageResource(R.drawable.up_img);
                        mTextStateList.put(postion, STATE_COLLAPSED);
                        break;
                }

            }
        });

    }

}
