/*
 * Renders the goods lines of an order, each with image, name, quantity and a hidden price. The
 * type field picks the row action. With type "2" and back_state "0", the button gets text and a
 * listener that opens an after-sale dialog. With type "3" and back_state "3", it opens the
 * return-information screen with backId and the adapter-level position. Every branch, those
 * included, sets the action button to GONE. getView reads the fields, which are filled outside the
 * code shown, when it binds.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReturnInformationActivity;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.widget.dialog.ApplyEnAfterNewSaleDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectLineButton;

import java.util.ArrayList;

public class EnGoodsAdapter extends BaseAdapter {

     private ArrayList<NewEnDetails.GoodsListBean> goodsList;

     private Context context;

     /**
      * Adapter-level value that is sent as "position" to ReturnInformationActivity. It is not the
      * row index that getView receives.
      */
     int position;
     /**
      * type selects the action branch in getView and must be non-null before rows bind, because
      * equals is called on it. backId is sent as "back_id".
      */
     String type,backId;

     String orderNumber;

     DeliveryPresenter presenter;

     ImageUploadPresenter callback;

     /**
      * Holds the most recently opened after-sale dialog; each click replaces it.
      */
     ApplyEnAfterNewSaleDialog dialog;

    @Override
    public int getCount() {
        // A null list counts as empty.
        return goodsList==null?0:goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
           // Inflated against the parent without attaching it, and the holder is stored as the tag
           // so a recycled view skips the lookups.
           convertView = LayoutInflater.from(context).inflate(R.layout.widget_en_goods,parent,false);
           convertView.setTag(new GoodsViewHolder(convertView));
        }
        GoodsViewHolder viewHolder = (GoodsViewHolder)convertView.getTag();

        NewEnDetails.GoodsListBean goods = goodsList.get(position);

        viewHolder.priceView.setVisibility(View.GONE);

        ImageLoader.loadRoundImage(convertView.getContext(),goods.image, viewHolder.avatar,5);
        viewHolder.nameView.setText(goods.name);
        viewHolder.priceView.setVisibility(View.GONE);
        // Both branches set the same text, so a price of "99" shows as "￥99". The view itself
        // stays GONE.
        if (!goods.goods_id.equals("1") && !goods.name.equals("青汁")){
            viewHolder.priceView.setText("￥"+goods.price);
        }else {
            viewHolder.priceView.setText("￥"+goods.price);
        }
        viewHolder.countView.setText(goods.num);

        // type "2" checks goods.back_state, which must be non-null. Only "0" wires a listener, and
        // every state, "0" included, leaves the button GONE.
        if (type.equals("2")){
            if (goods.back_state.equals("0")){
                viewHolder.actionButton.setVisibility(View.GONE);
                viewHolder.actionButton.setText(goods.back_state_msg);
                viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context!=null){
                            // The dialog receives the goods name, quantity, order number,
                            // ordergoods_id and both presenters. It is created only while a
                            // context is held.
                            dialog = new ApplyEnAfterNewSaleDialog(context,goods.name,goods.num,orderNumber,goods.ordergoods_id,presenter,callback);
                            dialog.show();
                        }
                    }
                });
            }else if (goods.back_state.equals("1")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else if (goods.back_state.equals("2")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else if (goods.back_state.equals("3")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else if (goods.back_state.equals("4")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else if (goods.back_state.equals("5")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else if (goods.back_state.equals("6")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else if (goods.back_state.equals("7")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else if (goods.back_state.equals("8")){
                viewHolder.actionButton.setVisibility(View.GONE);
            }else {
                viewHolder.actionButton.setVisibility(View.GONE);
            }

        }
        else if (type.equals("3")){
            // Under type "3", only back_state "3" sets the fill-in-return text and a navigation
            // listener. Like every other state, it ends GONE.
            if (goods.back_state.equals("3")){
                viewHolder.actionButton.setVisibility(View.GONE);
                viewHolder.actionButton.setText(R.string.fill_in_the_return);
                viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context!=null){
                            // Uses EnGoodsAdapter.this.position, the field, so every row sends the
                            // same value no matter which row was tapped.
                            ActivityNavigator.startActivityWithBundle(context, ReturnInformationActivity.class, new BundleBuilder()
                                    .put("back_id",backId).put("position",EnGoodsAdapter.this.position)
                                    .getBundle());
                        }
                    }
                });
            }else {
                viewHolder.actionButton.setVisibility(View.GONE);

            }
        }else {
            viewHolder.actionButton.setVisibility(View.GONE);

        }


        return convertView;
    }

    /**
     * Caches the image, name, count and price views and the action button for one row. It lives in
     * the row's tag.
     */
    public class GoodsViewHolder {
        private ImageView avatar;
        private TextView nameView;
        private TextView countView;
        private TextView priceView;
        private RectLineButton actionButton;

        public GoodsViewHolder(View itemView) {
            avatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            actionButton = (RectLineButton) itemView.findViewById(R.id.rect_button);
        }
    }


}
