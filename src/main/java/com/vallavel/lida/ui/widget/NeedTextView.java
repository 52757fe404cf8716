/*
 * Shows a single-choice question with an optional picture and up to six fixed option rows, and
 * reports the user's pick back through a Handler. Both setTextData and setTextTopData first call
 * initVisibility to wipe the previous question, then fill one row per content entry. Each sets
 * click listeners that mark the tapped row, record its value and type in public fields and in
 * hashMapList, and send an empty message to the handler. setTextData sends what 0 and fills the
 * side labels only when a value is present. setTextTopData sends what 1, can pre-mark an already
 * chosen option and always shows the side labels.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

import java.util.HashMap;

public class NeedTextView extends LinearLayout {

    private ImageView imageView;
    private BaseActivity view;
    private ImageView imageA;
    private ImageView imageB;
    private ImageView imageC;
    private ImageView imageD;
    private ImageView imageE;
    private ImageView imageF;
    /**
     * Index-parallel with textViews, textViewsF and linearLayouts: position j in every array
     * belongs to option row j, in the order A to F.
     */
    private ImageView[] imageViews;
    private TextView tvA;
    private TextView tvB;
    private TextView tvC;
    private TextView tvD;
    private TextView tvE;
    private TextView tvF;
    private TextView[] textViews;
    private TextView tvTitle;
    private TextView tvAF;
    private TextView tvBF;
    private TextView tvCF;
    private TextView tvDF;
    private TextView tvEF;
    private TextView tvFF;
    /**
     * Side labels next to each option title, whose content and background depend on the option's
     * x_type.
     */
    private TextView[] textViewsF;

    private LinearLayout linearA;
    private LinearLayout linearB;
    private LinearLayout linearC;
    private LinearLayout linearD;
    private LinearLayout linearE;
    private LinearLayout linearF;
    private LinearLayout[] linearLayouts;
    /**
     * Maps a chosen option's x_value to the key of the question it came from; every click adds or
     * overwrites one entry and this class never clears it, so picks from earlier questions stay in
     * the map.
     */
    public HashMap<String,Integer> hashMapList;
    /**
     * Together with x_type and key, holds the most recent pick so the Handler's receiver can read
     * it after the message arrives.
     */
    public String x_value;
    public String x_type;
    public int key;


    public NeedTextView(Context context) {
        this(context, null);
    }

    public NeedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain into this one, so init runs exactly once whichever
     * constructor the framework or code uses.
     */
    public NeedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // view stays null when the context is not a BaseActivity, and the type "3" branches below
        // read strings through it, so those branches need an activity context.
        if(context instanceof BaseActivity){
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_need_text, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imageView = (ImageView) findViewById(R.id.image);
        imageA = (ImageView) findViewById(R.id.image_a);
        tvA = (TextView) findViewById(R.id.tv_a);
        imageB = (ImageView) findViewById(R.id.image_b);
        tvB = (TextView) findViewById(R.id.tv_b);
        imageC = (ImageView) findViewById(R.id.image_c);
        tvC = (TextView) findViewById(R.id.tv_c);
        imageD = (ImageView) findViewById(R.id.image_d);
        tvD = (TextView) findViewById(R.id.tv_d);
        imageE = (ImageView) findViewById(R.id.image_e);
        tvE = (TextView) findViewById(R.id.tv_e);
        imageF = (ImageView) findViewById(R.id.image_f);
        tvF = (TextView) findViewById(R.id.tv_f);
        tvAF = (TextView) findViewById(R.id.tv_a_f);
        tvBF = (TextView) findViewById(R.id.tv_b_f);
        tvCF = (TextView) findViewById(R.id.tv_c_f);
        tvDF = (TextView) findViewById(R.id.tv_d_f);
        tvEF = (TextView) findViewById(R.id.tv_e_f);
        tvFF = (TextView) findViewById(R.id.tv_f_f);
        linearA = (LinearLayout) findViewById(R.id.linear_a);
        linearB = (LinearLayout) findViewById(R.id.linear_b);
        linearC = (LinearLayout) findViewById(R.id.linear_c);
        linearD = (LinearLayout) findViewById(R.id.linear_d);
        linearE = (LinearLayout) findViewById(R.id.linear_e);
        linearF = (LinearLayout) findViewById(R.id.linear_f);
        // The arrays are built only after every findViewById, so they hold the inflated child
        // views in row order A to F.
        linearLayouts = new LinearLayout[]{linearA, linearB, linearC,linearD,linearE,linearF};
        imageViews = new ImageView[]{imageA, imageB, imageC,imageD,imageE,imageF};
        textViews = new TextView[]{tvA, tvB, tvC,tvD,tvE,tvF};
        textViewsF = new TextView[]{tvAF, tvBF, tvCF,tvDF,tvEF,tvFF};
        hashMapList = new HashMap<>();

    }
    /**
     * Resets every row to hidden, unselected and blank so that a question with fewer options
     * doesn't show leftovers from the previous one; for example, after a six-option question,
     * binding a three-option one leaves rows D to F hidden.
     */
    private void initVisibility(){
        linearA.setVisibility(GONE);
        linearB.setVisibility(GONE);
        linearC.setVisibility(GONE);
        linearD.setVisibility(GONE);
        linearE.setVisibility(GONE);
        linearF.setVisibility(GONE);
        imageA.setBackgroundResource(R.drawable.ic_select_normal);
        imageB.setBackgroundResource(R.drawable.ic_select_normal);
        imageC.setBackgroundResource(R.drawable.ic_select_normal);
        imageD.setBackgroundResource(R.drawable.ic_select_normal);
        imageE.setBackgroundResource(R.drawable.ic_select_normal);
        imageF.setBackgroundResource(R.drawable.ic_select_normal);
        tvTitle.setText("");
        tvA.setText("");
        tvB.setText("");
        tvC.setText("");
        tvD.setText("");
        tvE.setText("");
        tvF.setText("");
        // Side labels are made visible again because a previous bind may have set some of them to
        // GONE.
        for (TextView tvValue : textViewsF) {
            tvValue.setVisibility(VISIBLE);
            tvValue.setText("");
        }
        imageView.setVisibility(VISIBLE);
    }

    /**
     * Precondition: question.content must hold at most six entries, since the loop indexes the
     * six-element row arrays by j. Content of size three shows rows A to C and leaves D to F as
     * initVisibility left them.
     */
    public void setTextData(NeedTextDemo needTextDemo, Handler handler){
        initVisibility();
        tvTitle.setText(needTextDemo.question.title);
        // With a null or empty image URL the picture view is hidden instead of loaded; the loader
        // is passed false here and true in setTextTopData.
        if (needTextDemo.question.image != null && !TextUtils.isEmpty(needTextDemo.question.image)) {
            ImageLoader.load(getContext(),needTextDemo.question.image, imageView, false);
        }else {
            imageView.setVisibility(GONE);
        }
        for (int j = 0; j < needTextDemo.question.content.size(); j++) {
            // Two spaces are appended to the title to separate it from the side label in the same
            // row.
            textViews[j].setText(needTextDemo.question.content.get(j).x_title+"  ");
            linearLayouts[j].setVisibility(VISIBLE);
            // This local shadows the x_value field; it is only the per-row value used by the type
            // "3" check below.
            String x_value = needTextDemo.question.content.get(j).x_value;
            String x_type = needTextDemo.question.content.get(j).x_type;
            // Type "2" gets the bordered background and shows the raw value, or hides the label
            // when the value is empty.
            if ("2".equals(x_type)) {
                textViewsF[j].setVisibility(VISIBLE);
                textViewsF[j].setBackgroundResource(R.drawable.bg_rect_need_f);
                String x_value2 = needTextDemo.question.content.get(j).x_value;;
                if (TextUtils.isEmpty(x_value2)) {
                    textViewsF[j].setVisibility(GONE);
                }else {
                    textViewsF[j].setText(x_value2);
                }
            } else if ("3".equals(x_type)) {
                // Type "3" wraps the value between the R.string.add and R.string.points texts; the
                // combined string is built before the empty check, but it is shown only when the
                // value is non-empty.
                String xvale = view.getContext().getString(R.string.add)+needTextDemo.question.content.get(j).x_value + view.getContext().getString(R.string.points);
                if (TextUtils.isEmpty(x_value)){
                    textViewsF[j].setVisibility(GONE);
                }else {
                    textViewsF[j].setText(xvale);
                }
            } else if ("1".equals(x_type)) {
                String x_value2 = needTextDemo.question.content.get(j).x_value;
                if (TextUtils.isEmpty(x_value2)) {
                    textViewsF[j].setVisibility(GONE);
                }else {
                    textViewsF[j].setText(x_value2);
                }
            }
        }

        // With no content no listeners are set; rows without data are GONE after initVisibility,
        // so their listeners cannot fire even though all six are set.
        if (needTextDemo.question.content.size() > 0) {
            // Each row's listener marks only its own icon as selected and resets the other five,
            // so at most one row looks chosen at a time.
            linearA.setOnClickListener(view2 -> {
                imageA.setBackgroundResource(R.drawable.ic_select_right);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                // The tapped option's value becomes the map key, so choosing the same value twice
                // overwrites the entry instead of adding a second one.
                hashMapList.put(needTextDemo.question.content.get(0).x_value,needTextDemo.key);
                x_value = needTextDemo.question.content.get(0).x_value;
                x_type = needTextDemo.question.content.get(0).x_type;
                key = needTextDemo.key;
                // What 0 tells the handler that the pick came from a view bound with setTextData;
                // the picked data is read from the public fields set just above.
                handler.sendEmptyMessage(0);
            });
            // Rows B to F repeat row A's logic with content indexes 1 to 5; the index must match
            // the row's position in linearLayouts.
            linearB.setOnClickListener(view2 -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_right);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                hashMapList.put(needTextDemo.question.content.get(1).x_value,needTextDemo.key);
                x_value = needTextDemo.question.content.get(1).x_value;
                x_type = needTextDemo.question.content.get(1).x_type;
                key = needTextDemo.key;
                handler.sendEmptyMessage(0);
            });
            linearC.setOnClickListener(view2 -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_right);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                hashMapList.put(needTextDemo.question.content.get(2).x_value,needTextDemo.key);
                x_value = needTextDemo.question.content.get(2).x_value;
                x_type = needTextDemo.question.content.get(2).x_type;
                key = needTextDemo.key;
                handler.sendEmptyMessage(0);
            });
            linearD.setOnClickListener(view2 -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_right);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                hashMapList.put(needTextDemo.question.content.get(3).x_value,needTextDemo.key);
                x_value = needTextDemo.question.content.get(3).x_value;
                x_type = needTextDemo.question.content.get(3).x_type;
                key = needTextDemo.key;
                handler.sendEmptyMessage(0);
            });
            linearE.setOnClickListener(view2 -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_right);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                hashMapList.put(needTextDemo.question.content.get(4).x_value,needTextDemo.key);
                x_value = needTextDemo.question.content.get(4).x_value;
                x_type = needTextDemo.question.content.get(4).x_type;
                key = needTextDemo.key;
                handler.sendEmptyMessage(0);
            });
            linearF.setOnClickListener(view2 -> {
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_right);
                hashMapList.put(needTextDemo.question.content.get(5).x_value,needTextDemo.key);
                x_value = needTextDemo.question.content.get(5).x_value;
                x_type = needTextDemo.question.content.get(5).x_type;
                key = needTextDemo.key;
                handler.sendEmptyMessage(0);
            });
        }
    }


    /**
     * Bind variant that pre-marks the option whose x_value equals selectedValue and reports clicks
     * with what 1. selectedValue must be non-null because equals is called on it; rows of type "2"
     * are never pre-marked.
     */
    public void setTextTopData(NeedTextDemo demo,String selectedValue, Handler handler){
        initVisibility();
        tvTitle.setText(demo.question.title);
        if (demo.question.image != null && !TextUtils.isEmpty(demo.question.image)) {
            // Same null-or-empty check as setTextData, but the loader's last argument is true
            // here.
            ImageLoader.load(getContext(),demo.question.image, imageView, true);
        }else {
            imageView.setVisibility(GONE);
        }
        for (int j = 0; j < demo.question.content.size(); j++) {
            textViews[j].setText(demo.question.content.get(j).x_title+"  ");
            linearLayouts[j].setVisibility(VISIBLE);
            String x_type = demo.question.content.get(j).x_type;
            // Type "2" only shows the label and leaves it blank from initVisibility, unlike
            // setTextData, which fills it with the value.
            if ("2".equals(x_type)) {
                textViewsF[j].setVisibility(VISIBLE);
            } else if ("3".equals(x_type)) {
                textViewsF[j].setVisibility(VISIBLE);
                String x_value = demo.question.content.get(j).x_value;
                // Comparing from selectedValue means an option whose value is null simply fails to
                // match instead of throwing.
                if (selectedValue.equals(x_value)) {
                    imageViews[j].setBackgroundResource(R.drawable.ic_select_right);
                }
                // Unlike setTextData, the label is filled even when the value is empty, giving
                // just the two surrounding resource strings.
                textViewsF[j].setText(view.getContext().getString(R.string.add)+x_value + view.getContext().getString(R.string.points));
            } else if ("1".equals(x_type)) {
                if (selectedValue.equals(demo.question.content.get(j).x_value)) {
                    imageViews[j].setBackgroundResource(R.drawable.ic_select_right);
                }
                textViewsF[j].setVisibility(VISIBLE);
                textViewsF[j].setText(demo.question.content.get(j).x_value);
            }
        }
        // Listeners are set without a content-size check; rows beyond the content stay GONE from
        // the reset, so only rows backed by content can be clicked.
        linearA.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_right);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            hashMapList.put(demo.question.content.get(0).x_value,demo.key);
            x_value = demo.question.content.get(0).x_value;
            x_type = demo.question.content.get(0).x_type;
            key = demo.key;
            // What 1 lets the handler tell this bind variant apart from setTextData, which sends
            // 0.
            handler.sendEmptyMessage(1);
        });
        linearB.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_right);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            hashMapList.put(demo.question.content.get(1).x_value,demo.key);
            x_value = demo.question.content.get(1).x_value;
            x_type = demo.question.content.get(1).x_type;
            key = demo.key;
            handler.sendEmptyMessage(1);
        });
        linearC.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_right);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            hashMapList.put(demo.question.content.get(2).x_value,demo.key);
            x_value = demo.question.content.get(2).x_value;
            x_type = demo.question.content.get(2).x_type;
            key = demo.key;
            handler.sendEmptyMessage(1);
        });
        linearD.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_right);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            hashMapList.put(demo.question.content.get(3).x_value,demo.key);
            x_value = demo.question.content.get(3).x_value;
            x_type = demo.question.content.get(3).x_type;
            key = demo.key;
            handler.sendEmptyMessage(1);
        });
        linearE.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_right);
            imageF.setBackgroundResource(R.drawable.ic_select_normal);
            hashMapList.put(demo.question.content.get(4).x_value,demo.key);
            x_value = demo.question.content.get(4).x_value;
            x_type = demo.question.content.get(4).x_type;
            key = demo.key;
            handler.sendEmptyMessage(1);
        });
        linearF.setOnClickListener(view -> {
            imageA.setBackgroundResource(R.drawable.ic_select_normal);
            imageB.setBackgroundResource(R.drawable.ic_select_normal);
            imageC.setBackgroundResource(R.drawable.ic_select_normal);
            imageD.setBackgroundResource(R.drawable.ic_select_normal);
            imageE.setBackgroundResource(R.drawable.ic_select_normal);
            imageF.setBackgroundResource(R.drawable.ic_select_right);
            hashMapList.put(demo.question.content.get(5).x_value,demo.key);
            x_value = demo.question.content.get(5).x_value;
            x_type = demo.question.content.get(5).x_type;
            key = demo.key;
            handler.sendEmptyMessage(1);
        });
    }

}
