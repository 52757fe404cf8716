/*
 * Shows one goods line of an order: a rounded image, the name, a hidden price, the quantity, and
 * an action button whose label and click target depend on the order type and the goods'
 * back_state. init inflates old_widget_goods and caches its child views, and setOldData must be
 * called after construction to fill them. The context is kept as a BaseActivity only when it is
 * one, and setOldData reads view.getContext(), so this widget needs a BaseActivity context.
 * setTokenFontColor is a separate helper that styles a decimal string on any TextView.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReturnInformationActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.widget.dialog.ApplyEnAfterNewSaleDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectLineButton;

public class OldGoodsView extends LinearLayout {
    /**
     * Holds the hosting activity only when the context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvCount;
    private TextView tvTextview;
    private RectLineButton rectButton;

    public OldGoodsView(Context context) {
        this(context, null);
    }

    public OldGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.old_widget_goods, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvCount = findViewById(R.id.tv_count);
        tvTextview = findViewById(R.id.tv_textview);
        rectButton = findViewById(R.id.rect_button);
    }

    /**
     * Fills the row from info. equals is called on info.goods_id, info.name, type and
     * info.back_state, so they must be non-null. token and both presenters go only to the
     * after-sale dialog, and position and backId go only to the return form.
     */
    public void setOldData(NewEnDetails.GoodsListBean info, String token, String type, ImageUploadPresenter presenter, DeliveryPresenter presenter1,int position,String backId) {
        tvPrice.setVisibility(GONE);
        ImageLoader.loadRoundImage(view.getContext(), info.image, imgAvatar, 5);
        tvName.setText(info.name);

        tvPrice.setVisibility(View.GONE);
        if (info.goods_id.equals("1")||info.name.equals("青汁")) {
            tvPrice.setText("￥" +info.price);
        } else {
            tvPrice.setText("￥" + info.price);
        }


        tvCount.setText(info.num);

        // Type "2" with back_state "0" makes the button open ApplyEnAfterNewSaleDialog with the
        // goods name, quantity and ordergoods_id. Type "3" with back_state "3" makes it start
        // ReturnInformationActivity. Every branch leaves the button GONE, so the label and
        // listener take effect only if the button is later made visible.
        if (type.equals("2")) {
            if (info.back_state.equals("0")) {
                rectButton.setVisibility(View.GONE);
                rectButton.setText(info.back_state_msg);
                rectButton.setOnClickListener(v -> {
                    if (getContext() != null) {
                        new ApplyEnAfterNewSaleDialog(getContext(), info.name, info.num, token, info.ordergoods_id, presenter1, presenter).show();
                    }
                });

            }else {
                rectButton.setVisibility(View.GONE);
            }


        }else if(type.equals("3")){
            if(info.back_state.equals("3")){
                rectButton.setVisibility(View.GONE);
                rectButton.setText(R.string.fill_in_the_return);
                rectButton.setOnClickListener(v -> {
                    if (getContext() != null) {
                            // Both bundle values are passed straight through from the setOldData
                            // arguments.
                            ActivityNavigator.startActivityWithBundle(getContext(), ReturnInformationActivity.class, new BundleBuilder()
                                    .put("back_id", backId)
                                    .put("position",position)
                                    .getBundle());

                    }

                });
            }else {
                rectButton.setVisibility(View.GONE);
            }



        }else {
            rectButton.setVisibility(View.GONE);
        }

    }

    /**
     * Splits tags at the dots and sizes the text before the first dot at 18dp and the rest, dot
     * included, at 14dp. For "12.50" the index is 2, so "12" is large and ".50" is small; with no
     * dot the 14dp span is empty. An input of "." splits into an empty array, so split[0] throws
     * and the catch shows the plain string instead.
     */
    public void setTokenFontColor(String tags, final TextView textView) {
        try {
            String[] split = tags.split("\\.");
            int index = split[0].length();
            Spannable msp = new SpannableString(tags);
            msp.setSpan(new AbsoluteSizeSpan(18, true), 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            msp.setSpan(new AbsoluteSizeSpan(14, true), index, tags.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(msp);
        } catch (Exception e) {
            textView.setText(tags);

        }
    }
}
