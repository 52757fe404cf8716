/*
 * Renders one order line item (image, name, price, quantity and an action button) inside a
 * LinearLayout inflated from widget_goods. The constructors all lead to init, which keeps the host
 * activity and looks up the child views once; a caller then calls one of the three fill methods
 * for each item. Both setData overloads take a NewDetails item, one with a return-goods presenter
 * and one with a stock presenter, while setOldData takes a NewEnDetails item with a delivery
 * presenter. Each picks the button label and click target from the status string s and the item's
 * back_state, and setTokenFontColor enlarges the part of a price before its dot.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReturnInformationActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockNewDetailsPresenter;
import com.vallavel.lida.ui.stockfactory.utils.StockAfterNewSaleDialog;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterNewSaleDialog;
import com.vallavel.lida.ui.widget.dialog.ApplyEnAfterNewSaleDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectLineButton;

/**
 * Each fill call sets texts and visibilities from the item, but a button listener is only set in
 * the branches that offer an action, so a refilled instance otherwise keeps an earlier listener.
 */
public class GoodsView extends LinearLayout {
    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvCount;
    private TextView tvTextview;
    private TextView tvFactoryNumber;
    private RectLineButton rectButton;
    /**
     * Host activity; it stays null when the context is not a BaseActivity, and every fill method
     * reads view.getContext() to load the image, so this view has to be created from such an
     * activity.
     */
    private BaseActivity view;
    private TextView ivFactoryPrice;
    private ImageView ivFactory;
    /**
     * Holds the dialog from the last tap in the first setData overload; the other fill methods
     * keep their dialogs in locals and leave this field untouched.
     */
    private ApplyAfterNewSaleDialog dialog;

    public GoodsView(Context context) {
        this(context, null);
    }

    public GoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs exactly once per instance whichever constructor is
     * used.
     */
    public GoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Passing this as root attaches the layout's children to this view, which is why the
        // findViewById calls below, made on this, can find them.
        inflate(context, R.layout.widget_goods, this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTextview = (TextView) findViewById(R.id.tv_textview);
        tvFactoryNumber = (TextView) findViewById(R.id.tv_factory_number);
        rectButton = (RectLineButton) findViewById(R.id.rect_button);
        ivFactory = (ImageView) findViewById(R.id.iv_factory);
        // No cast is needed here because the generic findViewById infers TextView from the field
        // type.
        ivFactoryPrice = findViewById(R.id.iv_factory_price);
    }

    /**
     * @param s             状态
     * @param position      所在的位置
     * @param back_id       退货的ID，在填写退货单号的界面需要
     */
    public void setData(NewDetails.GoodsListBean goodsListBean, String orderSn,
                        String s, ImageUploadPresenter presenter,
                        ReturnGoodsPresenter2 returnGoodsPresenter2, int position, String back_id) {
        // cat_id and back_state must be non-null because equals is called on them, while s may be
        // null or empty and then simply hides the button.
        ImageLoader.loadImage(view.getContext(), goodsListBean.image, imgAvatar, 5);
        tvName.setText(goodsListBean.name);
        tvPrice.setVisibility(View.GONE);
        // cat_id "1" shows the price as "￥" + price with no spec line or factory icon; any other
        // value shows the spec line, the icon and the price as price + "/盒", e.g. price "12.50"
        // gives "￥12.50" or "12.50/盒".
        if (goodsListBean.cat_id.equals("1")) {
            tvCount.setVisibility(View.GONE);
            ivFactory.setVisibility(GONE);
            setTokenFontColor("￥" + goodsListBean.price, ivFactoryPrice);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("规格：" + goodsListBean.guige);
            ivFactory.setVisibility(VISIBLE);
            setTokenFontColor(goodsListBean.price + "/盒", ivFactoryPrice);
        }
        // Here num goes to the factory-number view, while setOldData writes num into tvCount
        // instead.
        tvFactoryNumber.setText(goodsListBean.num);
        // Only s equal to "2" or "3" can lead to an action; TextUtils.isEmpty keeps a null s from
        // reaching equals.
        if (!TextUtils.isEmpty(s) && s.equals("2")) {
            // back_state "0" is the only state under s "2" that prepares a label and a listener;
            // every branch, this one included, sets the button GONE.
            if (goodsListBean.back_state.equals("0")) {
                rectButton.setVisibility(View.GONE);
                rectButton.setText(goodsListBean.back_state_msg);
                // The lambda captures the item, orderSn and both presenters, so a tap opens the
                // after-sale dialog with this row's name, num and ordergoods_id; when getContext
                // is null the tap is ignored.
                rectButton.setOnClickListener(view1 -> {
                    if (getContext() != null) {
                        dialog = new ApplyAfterNewSaleDialog(getContext(), goodsListBean.name, goodsListBean.num,
                                orderSn, goodsListBean.ordergoods_id, returnGoodsPresenter2, presenter);
                        dialog.show();
                    }
                });
            } else if (goodsListBean.back_state.equals("8")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("1")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("2")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("7")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("3")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("6")) {
                rectButton.setVisibility(View.GONE);
            } else {
                rectButton.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(s) && s.equals("3")) {

            // Under s "3", back_state "3" prepares the fill-in-return label and a listener that
            // opens ReturnInformationActivity with back_id and position in its bundle; any other
            // state only hides the button.
            if (goodsListBean.back_state.equals("3")) {
                rectButton.setVisibility(View.GONE);
                rectButton.setText(R.string.fill_in_the_return);
                rectButton.setOnClickListener(view1 -> {
                    if (getContext() != null) {
                        ActivityNavigator.startActivityWithBundle(getContext(), ReturnInformationActivity.class,
                                new BundleBuilder().put("back_id", back_id).put("position", position).getBundle());
                    }
                });
            } else {
                rectButton.setVisibility(View.GONE);
            }

        } else {
            rectButton.setVisibility(View.GONE);
        }
    }

    /**
     * @param s             状态
     * @param position      所在的位置
     * @param back_id       退货的ID，在填写退货单号的界面需要
     */
    public void setData(NewDetails.GoodsListBean goodsListBean, String orderSn,
                        String s, ImageUploadPresenter presenter,
                        StockNewDetailsPresenter stockNewDetailsPresenter, int position, String back_id) {
        // Same flow as the first setData but for the stock screens: a tap opens a
        // StockAfterNewSaleDialog fed the StockNewDetailsPresenter, held in a local instead of the
        // dialog field.
        ImageLoader.loadImage(view.getContext(), goodsListBean.image, imgAvatar, 5);
        tvName.setText(goodsListBean.name);
        tvPrice.setVisibility(View.GONE);
        // Unlike the first overload, a cat_id other than "1" hides both the factory icon and the
        // price view, and the price view's visibility is set explicitly in both branches, so a
        // refill never carries over the previous item's visibility.
        if (goodsListBean.cat_id.equals("1")) {
            tvCount.setVisibility(View.GONE);
            ivFactory.setVisibility(GONE);
            ivFactoryPrice.setVisibility(View.VISIBLE);
            setTokenFontColor("￥" + goodsListBean.price, ivFactoryPrice);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("规格：" + goodsListBean.guige);
            ivFactory.setVisibility(GONE);
            ivFactoryPrice.setVisibility(View.GONE);
            String str = "￥" + goodsListBean.price + "/盒";
        }
        tvFactoryNumber.setText(goodsListBean.num);
        if (!TextUtils.isEmpty(s) && s.equals("2")) {
            if (goodsListBean.back_state.equals("0")) {
                rectButton.setVisibility(View.GONE);
                rectButton.setText(goodsListBean.back_state_msg);
                rectButton.setOnClickListener(view1 -> {
                    if (getContext() != null) {
                        StockAfterNewSaleDialog saleDialog = new StockAfterNewSaleDialog(getContext(), goodsListBean.name, goodsListBean.num,
                                orderSn, goodsListBean.ordergoods_id, stockNewDetailsPresenter, presenter);
                        saleDialog.show();
                    }
                });
            } else if (goodsListBean.back_state.equals("8")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("1")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("2")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("7")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("3")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("6")) {
                rectButton.setVisibility(View.GONE);
            } else {
                rectButton.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(s) && s.equals("3")) {
            if (goodsListBean.back_state.equals("3")) {
                rectButton.setVisibility(View.GONE);
                rectButton.setText(R.string.fill_in_the_return);
                rectButton.setOnClickListener(view1 -> {
                    if (getContext() != null) {
                        ActivityNavigator.startActivityWithBundle(getContext(), ReturnInformationActivity.class,
                                new BundleBuilder().put("back_id", back_id).put("position", position).getBundle());
                    }
                });
            } else {
                rectButton.setVisibility(View.GONE);
            }
        } else {
            rectButton.setVisibility(View.GONE);
        }
    }

    /**
     * @param s             状态
     * @param position      所在的位置
     * @param back_id       退货的ID，在填写退货单号的界面需要
     */
    public void setOldData(NewEnDetails.GoodsListBean goodsListBean, String orderSn,
                           String s, ImageUploadPresenter presenter,
                           DeliveryPresenter deliveryPresenter, int position, String back_id) {
        // Unlike the setData overloads, s is not null-checked here, so it must be non-null; the
        // quantity goes into tvCount rather than a spec line.
        tvPrice.setVisibility(View.GONE);
        ImageLoader.loadImage(view.getContext(), goodsListBean.image, imgAvatar, 5);
        tvName.setText(goodsListBean.name);
        tvPrice.setVisibility(View.GONE);
        if (goodsListBean.goods_id.equals("1") || goodsListBean.name.equals("青汁")) {
            tvPrice.setText("￥" + goodsListBean.price);
        } else {
            tvPrice.setText("￥" + goodsListBean.price);
        }
        tvCount.setText(goodsListBean.num);
        // Same button rules as setData: s "2" with back_state "0" prepares the
        // ApplyEnAfterNewSaleDialog tap, s "3" with back_state "3" prepares the return-information
        // tap, and every other case hides the button.
        if (s.equals("2")) {
            if (goodsListBean.back_state.equals("0")) {
                rectButton.setVisibility(View.GONE);
                rectButton.setText(goodsListBean.back_state_msg);
                rectButton.setOnClickListener(view1 -> {
                    if (getContext() != null) {
                        ApplyEnAfterNewSaleDialog dialog = new ApplyEnAfterNewSaleDialog(getContext(), goodsListBean.name, goodsListBean.num,
                                orderSn, goodsListBean.ordergoods_id, deliveryPresenter, presenter);
                        dialog.show();
                    }
                });
            } else if (goodsListBean.back_state.equals("8")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("1")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("2")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("7")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("3")) {
                rectButton.setVisibility(View.GONE);
            } else if (goodsListBean.back_state.equals("6")) {
                rectButton.setVisibility(View.GONE);
            } else {
                rectButton.setVisibility(View.GONE);
            }
        } else if (s.equals("3")) {
            if (goodsListBean.back_state.equals("3")) {
                rectButton.setVisibility(View.GONE);
                rectButton.setText(R.string.fill_in_the_return);
                rectButton.setOnClickListener(view1 -> {
                    if (getContext() != null) {
                        ActivityNavigator.startActivityWithBundle(getContext(), ReturnInformationActivity.class,
                                new BundleBuilder().put("back_id", back_id).put("position", position).getBundle());
                    }
                });
            } else {
                rectButton.setVisibility(View.GONE);
            }
        } else {
            rectButton.setVisibility(View.GONE);
        }
    }

    /**
     * Splits at the first dot and sizes the text before it at 18dp and the rest at 14dp, with true
     * making the sizes density-independent; e.g. for "￥12.50", split[0] is "￥12" of length 3, so
     * characters 0 to 2 get 18dp and ".50" gets 14dp, and text without a dot is 18dp throughout.
     */
    public void setTokenFontColor(String text, TextView view) {
        try {
            String[] split = text.split("\\.");
            // The integer part's length is also the index where the dot starts, which is where the
            // smaller span begins.
            int decimal = split[0].length();

            Spannable spannableString = new SpannableString(text);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
            spannableString.setSpan(ass, 0, decimal, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(ass2, decimal, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(spannableString);
        } catch (Exception e) {
            // Any exception, such as a null text making split throw, falls back to setting the
            // text without styling.
            view.setText(text);
        }
    }
}
