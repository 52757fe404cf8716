/*
 * Draws one row per ordered item: a rounded image, the name, a price and a quantity. Items with
 * cat_id "1" are laid out one way, and all others another way, with spec text and an icon. The
 * action button's text and click handler depend on mode and back_state. In mode "2", an item with
 * back_state "0" gets a handler that opens the after-sale dialog for that item. In mode "3", an
 * item with back_state "3" gets one that opens the return-information screen. The handlers read
 * the adapter's fields when tapped, not when the row is drawn.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReturnInformationActivity;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterNewSaleDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectLineButton;

import java.util.ArrayList;

/**
 *
 * <br> ClassName:   PlantOrderGoodsAdapter
 */
public class PlantOrderGoodsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<NewDetails.GoodsListBean> goods;
    /**
     * Compared with "2" and "3" in getView; any other value, empty or null, takes the branch that
     * only hides the button.
     */
    String mode;
    String orderNo;
    String backId;
    /**
     * Sent as the "position" extra to the return-information screen; it is not the row index
     * passed to getView.
     */
    int position;
    ReturnGoodsPresenter2 listener;
    ImageUploadPresenter presenter;
    /**
     * Holds the dialog from the latest tap; each tap replaces it.
     */
    ApplyAfterNewSaleDialog applyDialog;

    /**
     * Makes the part before the first dot larger than the rest. For "￥12.50" the split gives
     * "￥12", so index is 3: characters 0–3 get 18dp and 3–6 get 14dp. Text with no dot gets 18dp
     * throughout. Any exception, such as a split on null text, falls back to the plain text.
     */
    public void setPriceText(String text, TextView textView) {
        try {
            String priceStr = text;
            int index = priceStr.split("\\.")[0].length();//从小数点开始，后面字体变小
            Spannable span = new SpannableString(priceStr);
            // The true argument makes the sizes density-independent pixels rather than raw pixels.
            span.setSpan(new AbsoluteSizeSpan(18, true), 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(14, true), index, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(span);
        } catch (Exception e) {
            textView.setText(text);
        }
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives no item and id 0 for every row; code needing a row's data must read goods
        // directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widget_plantorder_goods, viewGroup, false);
            // The holder is stored in the tag only when a view is first inflated, and recycled
            // views reuse it through getTag.
            convertView.setTag(new PlantOrderGoodsViewHolder(convertView));
        }
        PlantOrderGoodsViewHolder viewHolder = (PlantOrderGoodsViewHolder) convertView.getTag();
        final NewDetails.GoodsListBean goodsBean = goods.get(i);
        viewHolder.price.setVisibility(View.GONE);
        ImageLoader.loadRoundImage(convertView.getContext(), goodsBean.image, viewHolder.avatar, 5);
        viewHolder.name.setText(goodsBean.name);
        viewHolder.price.setVisibility(View.GONE);
        // cat_id must not be null here or equals throws. For "1" the price is shown with a
        // currency sign, and the spec and icon are hidden. Otherwise the spec is shown and the
        // price gets a "/盒" suffix, e.g. "12.5/盒" with "12" at 18dp.
        if (goodsBean.cat_id.equals("1")) {
            viewHolder.count.setVisibility(View.GONE);
            viewHolder.factoryIcon.setVisibility(View.GONE);
            setPriceText("￥" + goodsBean.price, viewHolder.factoryPrice);
        } else {
            viewHolder.count.setVisibility(View.VISIBLE);
            viewHolder.count.setText("规格：" + goodsBean.guige);
            viewHolder.factoryIcon.setVisibility(View.VISIBLE);
            setPriceText(goodsBean.price + "/盒", viewHolder.factoryPrice);
        }
        viewHolder.factoryNumber.setText(goodsBean.num);
        // TextUtils.isEmpty keeps a null mode from reaching equals; back_state must not be null
        // inside either branch.
        if (!TextUtils.isEmpty(mode) && mode.equals("2")) {
            if (goodsBean.back_state.equals("0")) {
                viewHolder.actionButton.setVisibility(View.GONE);
                viewHolder.actionButton.setText(goodsBean.back_state_msg);
                //可申请售后的订单，进行售后申请
                viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context != null) {
                            // orderNo, listener and presenter are read at tap time, so they must
                            // be set before the user taps; a null context means no dialog is
                            // shown.
                            applyDialog = new ApplyAfterNewSaleDialog(context, goodsBean.name, goodsBean.num,
                                    orderNo, goodsBean.ordergoods_id, listener, presenter);
                            applyDialog.show();
                        }
                    }
                });
            } else if (goodsBean.back_state.equals("8")
                    || goodsBean.back_state.equals("1")
                    || goodsBean.back_state.equals("2")
                    || goodsBean.back_state.equals("7")
                    || goodsBean.back_state.equals("3")
                    || goodsBean.back_state.equals("6")) {
                // These states, and any other value below, hide the button without changing its
                // text or listener, so a recycled view keeps the text and listener set for an
                // earlier row.
                viewHolder.actionButton.setVisibility(View.GONE);
            } else {
                viewHolder.actionButton.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(mode) && mode.equals("3")) {
            if (goodsBean.back_state.equals("3")) {
                viewHolder.actionButton.setVisibility(View.GONE);
                viewHolder.actionButton.setText(R.string.fill_in_the_return);
                viewHolder.actionButton.setOnClickListener(v -> {
                    if (context != null) {
                        // backId and the position field are read at tap time and passed as bundle
                        // extras to the new screen.
                        ActivityNavigator.startActivityWithBundle(context, ReturnInformationActivity.class,
                                new BundleBuilder().put("back_id", backId).put("position", position).getBundle());
                    }
                });
            } else {
                viewHolder.actionButton.setVisibility(View.GONE);
            }
        } else {
            viewHolder.actionButton.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Holds one row's child views so getView can reach them through the view tag instead of
     * looking them up again.
     */
    public class PlantOrderGoodsViewHolder {
        private ImageView avatar;
        private TextView name;
        private TextView count;
        private TextView price;
        private RectLineButton actionButton;

        private ImageView factoryIcon;
        private TextView factoryPrice;
        private TextView factoryNumber;

        public PlantOrderGoodsViewHolder(View convertView) {
            avatar = (ImageView) convertView.findViewById(R.id.img_avatar);
            name = (TextView) convertView.findViewById(R.id.tv_name);
            count = (TextView) convertView.findViewById(R.id.tv_count);
            price = (TextView) convertView.findViewById(R.id.tv_price);
            actionButton = (RectLineButton) convertView.findViewById(R.id.rect_button);

            factoryIcon = (ImageView) convertView.findViewById(R.id.iv_factory);
            factoryPrice = (TextView) convertView.findViewById(R.id.iv_factory_price);
            factoryNumber = (TextView) convertView.findViewById(R.id.tv_factory_number);

        }
    }
}
