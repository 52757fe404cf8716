/*
 * Step-by-step guide overlay made of images that each hide themselves on tap and reveal the next
 * one. The order is the switch frame, then the middle frame holding the material, answer, manage
 * and train hints in turn, then a final image. Tapping the final image records "1" under
 * INDEXGUIDE through SpUtils. setData starts the chain by showing the first frame. The root row
 * gets an empty click listener, so taps on it are consumed instead of reaching views beneath.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.SpUtils;

public class IndexShowGuideView extends LinearLayout {
    private FrameLayout flSwithGuide;
    private ImageView indexSwitchGuide;
    private FrameLayout flMiddleGuide;
    private ImageView ivMaterialGuide;
    private ImageView ivAnswerGuide;
    private ImageView ivManageGuide;
    private ImageView ivTrainGuide;
    private ImageView ivGuide;
    private LinearLayout ll;
    private BaseActivity view;

    public IndexShowGuideView(Context context) {
        this(context, null);
    }

    public IndexShowGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexShowGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_index_show, this);
        ll = (LinearLayout) findViewById(R.id.ll);
        flSwithGuide = (FrameLayout) findViewById(R.id.fl_swith_guide);
        indexSwitchGuide = (ImageView) findViewById(R.id.index_switch_guide);
        flMiddleGuide = (FrameLayout) findViewById(R.id.fl_middle_guide);
        ivMaterialGuide = (ImageView) findViewById(R.id.iv_material_guide);
        ivAnswerGuide = (ImageView) findViewById(R.id.iv_answer_guide);
        ivManageGuide = (ImageView) findViewById(R.id.iv_manage_guide);
        ivTrainGuide = (ImageView) findViewById(R.id.iv_train_guide);
        ivGuide = (ImageView) findViewById(R.id.iv_guide);

        //引导页
        ll.setOnClickListener(v -> {

        });
        //导航中的切换按钮点击事件
        indexSwitchGuide.setOnClickListener(v -> {
            // Leaving the switch step opens the middle frame together with its first hint image.
            flSwithGuide.setVisibility(View.GONE);
            flMiddleGuide.setVisibility(View.VISIBLE);
            ivMaterialGuide.setVisibility(View.VISIBLE);
        });
        // Each of the next three handlers swaps one image inside the middle frame for the next.
        ivMaterialGuide.setOnClickListener(v -> {
            ivMaterialGuide.setVisibility(View.GONE);
            ivAnswerGuide.setVisibility(View.VISIBLE);
        });
        ivAnswerGuide.setOnClickListener(v -> {
            ivAnswerGuide.setVisibility(View.GONE);
            ivManageGuide.setVisibility(View.VISIBLE);
        });
        ivManageGuide.setOnClickListener(v -> {
            ivManageGuide.setVisibility(View.GONE);
            ivTrainGuide.setVisibility(View.VISIBLE);
        });
        // The last middle step hides the whole frame as well, leaving only the final image.
        ivTrainGuide.setOnClickListener(v -> {
            ivTrainGuide.setVisibility(View.GONE);
            flMiddleGuide.setVisibility(View.GONE);
            ivGuide.setVisibility(View.VISIBLE);
        });
        ivGuide.setOnClickListener(v -> {
            ivGuide.setVisibility(View.GONE);
            // Only this final tap writes the flag; leaving earlier records nothing.
            SpUtils.put("INDEXGUIDE", "1");
        });
    }
   /**
    * Shows only the first frame; the tap handlers in init bring up every later step.
    */
   public void setData(){
       flSwithGuide.setVisibility(View.VISIBLE);

   }
}
