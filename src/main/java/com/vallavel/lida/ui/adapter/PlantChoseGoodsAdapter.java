/*
 * Feeds a list widget with chosen goods; each row shows a picture and a quantity line built from a
 * PlantCreate.GoodsBean. setGoodsList stores a shallow copy and triggers a redraw, getCount
 * reports its size, and getView fills recycled rows cached through a ChoseGoodsViewHolder. The
 * quantity text joins a count in 箱 with a second count. The second count's unit is 盒 for goods_id
 * "1" or one specific goods name, and the bean's goods_pack otherwise.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PlantCreate;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class PlantChoseGoodsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PlantCreate.GoodsBean> goodsList;

    public PlantChoseGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored, so the old rows remain. The copy is shallow, so the beans
     * themselves are shared with the caller.
     */
    public void setGoodsList(ArrayList<PlantCreate.GoodsBean> goodsList) {
        if (goodsList != null) {
            this.goodsList = (ArrayList<PlantCreate.GoodsBean>) goodsList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (goodsList == null) {
            return 0;
        }
        return goodsList.size();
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
        ChoseGoodsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plantchoselistitem, parent, false);
            holder = new ChoseGoodsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChoseGoodsViewHolder) convertView.getTag();
        }
        PlantCreate.GoodsBean goodsListBean = goodsList.get(position);
        // goods_id and goods_name must be non-null here, since equals is called on them.
        if (goodsListBean.goods_id.equals("1") || goodsListBean.goods_name.equals("青汁")) {
            // A count is used only when it is neither null, empty nor the string "0". For example,
            // xiang_num "2" with he_num "3" gives 2箱 3盒; xiang_num "0" with he_num "3" gives 3盒;
            // both empty give an empty line.
            if (!TextUtils.isEmpty(goodsListBean.xiang_num) && !goodsListBean.xiang_num.equals("0")) {
                if (!TextUtils.isEmpty(goodsListBean.he_num) && !goodsListBean.he_num.equals("0")) {
                    holder.text.setText(goodsListBean.xiang_num + "箱 " + goodsListBean.he_num + ("盒"));
                } else {
                    holder.text.setText(goodsListBean.xiang_num + "箱");
                }
            } else if (!TextUtils.isEmpty(goodsListBean.he_num) && !goodsListBean.he_num.equals("0")) {
                holder.text.setText(goodsListBean.he_num + ("盒"));
            } else {
                // Text is set on every path, including the empty one, so a recycled row never
                // keeps the previous item's quantity.
                holder.text.setText("");
            }
        } else {
            // These are the same rules as above, with goods_pack as the second unit. With
            // xiang_num set and he_num empty, the line still ends in 箱 only.
            String unit = goodsListBean.goods_pack;
            if (!TextUtils.isEmpty(goodsListBean.xiang_num) && !goodsListBean.xiang_num.equals("0")) {
                if (!TextUtils.isEmpty(goodsListBean.he_num) && !goodsListBean.he_num.equals("0")) {
                    holder.text.setText(goodsListBean.xiang_num + "箱 " + goodsListBean.he_num + unit);
                } else {
                    holder.text.setText(goodsListBean.xiang_num + "箱");
                }
            } else if (!TextUtils.isEmpty(goodsListBean.he_num) && !goodsListBean.he_num.equals("0")) {
                holder.text.setText(goodsListBean.he_num + unit);
            } else {
                holder.text.setText("");
            }
        }
        // Clearing the drawable when there is no image keeps a recycled row from showing the
        // previous item's picture.
        if (!TextUtils.isEmpty(goodsListBean.goods_img))
            ImageLoader.load(convertView.getContext(), goodsListBean.goods_img, holder.image,2);
        else
            holder.image.setImageDrawable(null);
        return convertView;
    }

    /**
     * Holds the row's image and text views, found once when the row is inflated.
     */
    public class ChoseGoodsViewHolder {
        private ImageView image;
        private TextView text;

        public ChoseGoodsViewHolder(View view) {
            image = view.findViewById(R.id.iv);
            text = view.findViewById(R.id.tv);
        }
    }
}
