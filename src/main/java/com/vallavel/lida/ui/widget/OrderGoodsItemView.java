/*
 * Renders one goods row (image, name, price, quantity) for several order and stock models, with
 * one setter per model that reads that model's own fields. Most setters hide the price and build
 * the quantity from the box counts xiang_num and he_num, using the R.string.boxs and R.string.box
 * labels. Those labels are read through view.getContext(), so every setter except setData needs
 * the widget to be created with a BaseActivity context. Each setter overwrites the same cached
 * views, so the last call wins.
 */
package com.vallavel.lida.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.mvp.model.Order;
import com.vallavel.lida.ui.mvp.model.PlantCreate;
import com.vallavel.lida.ui.mvp.model.SearchMoveStorehouseResult;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectLineButton;

public class OrderGoodsItemView extends RelativeLayout {
    private BaseActivity view;


    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvCount;
    private RectLineButton tvPushbutton;

    public OrderGoodsItemView(Context context) {
        this(context, null);
    }

    public OrderGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_order_goods, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        tvCount = findViewById(R.id.tv_count);
        tvPrice = findViewById(R.id.tv_price);
        tvPushbutton=findViewById(R.id.rect_button);
    }


    /**
     * Shows the price after the renminbi_symbol string and shows the raw num. This is the only
     * setter that reads nothing through view, so it works with any context.
     */
    public void setData(Order.GoodsListBean info) {
        ImageLoader.loadImage(getContext(), info.image, imgAvatar);
        tvName.setText(info.name);
        tvPrice.setText(getContext().getString(R.string.renminbi_symbol) + info.price);
        tvCount.setText(info.num);



    }



      @SuppressLint("SetTextI18n")
      public void setDatato(MoveRecordingsF info) {
          ImageLoader.loadImage(getContext(), info.goods_img, imgAvatar);
          tvName.setText(info.goods_name);
          tvPrice.setVisibility(View.GONE);
          // When one count is zero only the other is shown: xiang_num 0 and he_num 3 gives 3 plus
          // the box label, and xiang_num 2 and he_num 0 gives 2 plus the boxs label. If both are
          // zero the first check wins and shows 0 with the box label. Otherwise both parts are
          // joined, boxs first.
          if (info.xiang_num == 0 || info.he_num == 0){
              if (info.xiang_num == 0){
                  tvCount.setText( info.he_num + view.getContext().getString(R.string.box));

              }else if (info.he_num == 0){
                  tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs));

              }
          }else {
              tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs) + info.he_num + view.getContext().getString(R.string.box));

          }
      }



    /**
     * If the name contains '/', only he_num is shown, prefixed with "X", so "A/B" with he_num 4
     * gives X4. Otherwise the zero rules match setDatato(MoveRecordingsF). If neither count is
     * zero and one is negative, no branch matches and tvCount keeps its previous text.
     */
    public void setDatato(WayBillTwo.GoodsListBean info) {
        ImageLoader.loadImage(getContext(), info.image, imgAvatar);
        tvName.setText(info.name);
        tvPrice.setText(getContext().getString(R.string.renminbi_symbol) + info.price);
        String[] difficult=info.name.split("/");
        if(difficult.length>1){

            tvCount.setText("X" +info.he_num);

        }else{
            if (info.xiang_num==0){
                tvCount.setText( info.he_num+view.getContext().getString(R.string.box) );
            }else if (info.he_num==0){
                tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs) );
            }else if (info.xiang_num>0&&info.he_num>0){
                tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs) + info.he_num + view.getContext().getString(R.string.box));
            }


        }
    }

    @SuppressLint("SetTextI18n")
    public void setDatatwo(MoveRecordingsF info) {
        ImageLoader.loadImage(getContext(), info.goods_img, imgAvatar);
        tvName.setText(info.goods_name);
        tvPrice.setVisibility(View.GONE);
        tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs) + info.he_num + view.getContext().getString(R.string.box));
    }


    /**
     * Image and name are applied only when non-empty, so a row set twice keeps its earlier image
     * or name for blank fields. The counts are always written in the boxs-then-box form.
     */
    public void setPlantData(PlantCreate.GoodsBean info) {
        if (!TextUtils.isEmpty(info.goods_img))
            ImageLoader.loadRoundImage(view.getContext(), info.goods_img, imgAvatar, 5);
        if (!TextUtils.isEmpty(info.goods_name)) {
            tvName.setText(info.goods_name);
        }

        tvPrice.setVisibility(GONE);
        tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs)+ info.he_num + view.getContext().getString(R.string.box));
    }

    /**
     * Applies the same zero handling as setDatato(MoveRecordingsF) to a search result.
     */
    public void setSearchData(SearchMoveStorehouseResult info) {
        ImageLoader.loadImage(getContext(), info.goods_img, imgAvatar);
        tvName.setText(info.goods_name);
        tvPrice.setVisibility(View.GONE);


        if (info.xiang_num == 0 || info.he_num == 0){
            if (info.xiang_num == 0){
                tvCount.setText( info.he_num + view.getContext().getString(R.string.box));

            }else if (info.he_num == 0){
                tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs));

            }
        }else {
            tvCount.setText( info.xiang_num + view.getContext().getString(R.string.boxs) + info.he_num + view.getContext().getString(R.string.box));

        }
    }



}
