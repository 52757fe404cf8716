/*
 * Lists shopping-cart entries (ShopCarListBean) with an image, a name, a current price and a
 * struck-through old price, a quantity and a check mark, and turns taps into listener calls. The
 * adapter never changes quantity or checked state itself. The minus and plus images call
 * CountListener.onCountChange with a direction flag, and the select area calls
 * ChooseListener.onChoose with the position. Any change to the data, and any redraw, is left to
 * those listeners.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ShopCarListBean;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ShoppingCarAdapter extends BaseAdapter {

    ChooseListener chooseListener;
    CountListener countListener;

    public ShoppingCarAdapter(Context mContext, ChooseListener chooseListener, CountListener countListener) {
        super(mContext);
        this.chooseListener = chooseListener;
        this.countListener = countListener;
    }

    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false resolves the row root's layout params
        // without attaching it, so RecyclerView can add it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_car, parent, false);
        return new VHolder(view);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder vHolder = (VHolder) holder;
            final ShopCarListBean data = (ShopCarListBean) this.data.get(position);
            ImageLoader.loadImage(getContext(), data.goods_image, vHolder.ivImg);
            vHolder.tvTitle.setText(data.goods_name);
            vHolder.tvNowPrice.setText("￥" + data.goods_cost);
            vHolder.tvOldPrice.setText("￥" + data.goods_price);
            // The strike-through flag is OR-ed into the existing paint flags, so the other flags
            // are kept and the flag stays set across rebinds.
            vHolder.tvOldPrice.getPaint().setFlags(vHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            // goods_num is text here and must also parse as an integer below, or Integer.valueOf
            // throws while binding.
            vHolder.tvNum.setText(data.goods_num);
            // isChecked selects which of the two mipmap images marks the row.
            vHolder.ivAllChoose.setImageResource(data.isChecked ? R.mipmap.adress_moren : R.mipmap.adress_moren_un);


            // num is captured at bind time, so the minus check uses the quantity from the last
            // bind. With goods_num "1" a tap shows a toast through the inherited view field
            // instead of calling the listener; with "2" it reports a decrease.
            final int num = Integer.valueOf(data.goods_num);
            vHolder.ivReduce.setOnClickListener(v -> {
                if (num > 1) {
                    countListener.onCountChange(position, false);
                } else {
                    view.toast("商品数量不能少于1");
                }
            });
            // No upper limit is checked, so every plus tap reaches the listener.
            vHolder.ivAdd.setOnClickListener(v -> countListener.onCountChange(position, true));
            vHolder.rl_choose.setOnClickListener(v -> {
                chooseListener.onChoose(position);
            });
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface CountListener {
        /**
         * jia is true for the plus image and false for the minus image; position is the bind-time
         * position.
         */
        void onCountChange(int postion, boolean jia);
    }

    public interface ChooseListener {
        void onChoose(int position);
    }

    /**
     * Unlike the shift adapters' static holders, this is an inner class, so each instance holds a
     * reference to its adapter.
     */
    class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.iv_all_choose)
        ImageView ivAllChoose;
        @BindView(R.id.rl_choose)
        RelativeLayout rl_choose;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_now_price)
        TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        VHolder(View view) {
            super(view);
            // Exceptions from binding are printed and dropped, so a failed bind leaves the view
            // fields null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
