/*
 * Shows a question title and picture plus up to four image answers, and broadcasts which answer
 * the user taps. setImageData resets the view through initVisibility, loads the title and question
 * image through ImageLoader, shows one answer image per entry in question.content, and installs
 * click listeners. A tap marks that answer's selection icon as right and returns the other three
 * to normal. It then posts an EventMessage with code 23 and the letter A to D on the RxBus
 * singleton, so the choice reaches bus subscribers instead of a Handler.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectTextView;

public class NeedImagesView extends LinearLayout {

    private TextView tvTitle;

    private ImageView image;

    private ImageView imageChooseA;

    private TextView tvA;

    private ImageView imageA;

    private ImageView imageChooseB;

    private TextView tvB;

    private ImageView imageB;

    private ImageView imageChooseC;

    private TextView tvC;

    private ImageView imageC;

    private ImageView imageChooseD;

    private TextView tvD;

    private ImageView imageD;

    private RectTextView rectTvA;
    private RectTextView rectTvB;
    private RectTextView rectTvC;
    private RectTextView rectTvD;

    /**
     * Answer images in A to D order. setImageData indexes this array by position in
     * question.content, so entry 0 reveals imageA.
     */
    private ImageView[] imageViews;


    private BaseActivity view;

    public NeedImagesView(Context context) {
        this(context, null);
    }

    public NeedImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_need_images, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        image = (ImageView) findViewById(R.id.image);
        imageChooseA = (ImageView) findViewById(R.id.image_choose_a);
        tvA = (TextView) findViewById(R.id.tv_a);
        imageA = (ImageView) findViewById(R.id.image_a);
        imageChooseB = (ImageView) findViewById(R.id.image_choose_b);
        tvB = (TextView) findViewById(R.id.tv_b);
        imageB = (ImageView) findViewById(R.id.image_b);
        imageChooseC = (ImageView) findViewById(R.id.image_choose_c);
        tvC = (TextView) findViewById(R.id.tv_c);
        imageC = (ImageView) findViewById(R.id.image_c);
        imageChooseD = (ImageView) findViewById(R.id.image_choose_d);
        tvD = (TextView) findViewById(R.id.tv_d);
        imageD = (ImageView) findViewById(R.id.image_d);

        rectTvA = (RectTextView) findViewById(R.id.rect_tv_a);
        rectTvB = (RectTextView) findViewById(R.id.rect_tv_b);
        rectTvC = (RectTextView) findViewById(R.id.rect_tv_c);
        rectTvD = (RectTextView) findViewById(R.id.rect_tv_d);
        imageViews = new ImageView[]{imageA, imageB, imageC, imageD};
    }

    /**
     * Hides all four answer images and unselects every marker, so a question with fewer answers
     * than the last one shows no stale images. The main image is not cleared here; it is replaced
     * by the load in setImageData.
     */
    private void initVisibility() {
        tvTitle.setText("");
        imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
        imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
        imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
        imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
        imageA.setVisibility(View.INVISIBLE);
        imageB.setVisibility(View.INVISIBLE);
        imageC.setVisibility(View.INVISIBLE);
        imageD.setVisibility(View.INVISIBLE);
    }

    public void setImageData(NeedTextDemo demo) {
        initVisibility();
        Log.e("dsajadslk", demo.question.title + "");
        tvTitle.setText(demo.question.title);
        ImageLoader.display(getContext(), demo.question.image, image, true);
        // question.content must have at most four entries, because each index addresses imageViews
        // directly and a fifth would throw ArrayIndexOutOfBoundsException. With two entries,
        // imageA and imageB become visible while C and D stay invisible from initVisibility.
        for (int i = 0; i < demo.question.content.size(); i++) {
            imageViews[i].setVisibility(View.VISIBLE);
        }

        // The listeners sit on the answer images themselves, and an invisible view receives no
        // touches, so hidden answers cannot be chosen. Each call replaces the previous listener
        // rather than adding another.
        imageA.setOnClickListener(view -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_right);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
            // Posting code 23 with the letter is the only output of a selection; the view keeps no
            // record of the chosen answer beyond the marker icons.
            RxBus.getInstance().post(new EventMessage(23,"A"));
        });

        imageB.setOnClickListener(view -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_right);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23,"B"));
        });

        imageC.setOnClickListener(view -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_right);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_normal);
            RxBus.getInstance().post(new EventMessage(23,"C"));
        });

        imageD.setOnClickListener(view -> {
            imageChooseA.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseB.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseC.setBackgroundResource(R.drawable.ic_select_normal);
            imageChooseD.setBackgroundResource(R.drawable.ic_select_right);
            RxBus.getInstance().post(new EventMessage(23,"D"));
        });

    }


}
