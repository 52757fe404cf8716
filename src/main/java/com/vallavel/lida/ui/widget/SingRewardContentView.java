/*
 * Renders one check-in reward entry. setData fills the date label and loads the entry's image, or
 * shows a fallback background when the image string is empty. It labels the button with a
 * localized prefix followed by the card value and hands the title to a TextPopupBoxView. Tapping
 * the image opens a one-image pager, and isNeedDownLoad picks the download-enabled or the
 * no-download variant. The getters expose the image, button and text views to callers that adjust
 * them further.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;

public class SingRewardContentView extends BaseLinearLayout {
    public BaseActivity view;
    public ImageView contentimage;
    public RectButton contentrectbutton;
    public TextPopupBoxView contenttv;
    private TextView tvyear;
    /**
     * Starts true and is read only in the image click handler, so the download-enabled pager is
     * the one opened.
     */
    private boolean isNeedDownLoad = true;

    public SingRewardContentView(Context context) {
        this(context, null);
    }

    public SingRewardContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingRewardContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.sing_reward_content, this);
        contentimage = (ImageView) findViewById(R.id.content_view);
        tvyear = (TextView) findViewById(R.id.tv_year);
        contentrectbutton = (RectButton) findViewById(R.id.content_rectbutton);
        contenttv = (TextPopupBoxView) findViewById(R.id.content_text);


    }

    public ImageView getImageView() {
        return contentimage;
    }

    public RectButton getRectButton() {
        return contentrectbutton;
    }

    public TextPopupBoxView getTextView() {
        return contenttv;
    }

    /**
     * The button text is built through view, the context cast in init. The card must therefore be
     * hosted in a BaseActivity; otherwise view is null and this call throws.
     */
    public void setData(CheckIn checkIn) {
        String time=checkIn.ymd;
        tvyear.setText(time);

        if (TextUtils.isEmpty(checkIn.images)) {
            contentimage.setBackgroundResource(R.drawable.bg_need_error);
        } else {
            ImageLoader.loadImage(getContext(), checkIn.images, contentimage);
        }
        contentrectbutton.setText(view.getContext().getString(R.string.to_draw)+checkIn.card);
        String text=checkIn.title;
        contenttv.setPopuWindow(text);
        // The list is rebuilt on every tap from the current checkIn.images. With an empty images
        // string the pager still receives one entry, the empty string.
        contentimage.setOnClickListener(view -> {
            final ArrayList<String> uris = new ArrayList<>();
            uris.add(checkIn.images);
            if (isNeedDownLoad) {
                ActivityNavigator.showImagePager(getContext(), uris, 1);
            } else {
                ActivityNavigator.showImagePagerNoDownload(getContext(), uris, 1);
            }

        });
    }
}
