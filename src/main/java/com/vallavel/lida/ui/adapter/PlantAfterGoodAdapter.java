/*
 * Feeds a list widget with rows of goods, each showing an image, a name and a quantity taken from
 * a NewDetails.GoodsListBean. A caller hands over the list through setGoodsList, which keeps its
 * own shallow copy and asks the widget to redraw. getCount then reports that copy's size, and
 * getView fills one recycled row per position. Each row reuses its inflated layout through a
 * GoodViewHolder kept in the view's tag, so the child views are looked up once per row view rather
 * than on every scroll.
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
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class PlantAfterGoodAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<NewDetails.GoodsListBean> goodsList;

    public PlantAfterGoodAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the previous rows stay shown. clone() copies the list but not
     * the beans, so later edits to the caller's list don't change the row count, while edits to a
     * bean show after the next redraw.
     */
    public void setGoodsList(ArrayList<NewDetails.GoodsListBean> goodsList) {
        if (goodsList != null) {
            this.goodsList = (ArrayList<NewDetails.GoodsListBean>) goodsList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Until setGoodsList has received a non-null list, the adapter reports zero rows, so
        // getView is never asked for a position.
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
        GoodViewHolder holder;
        // convertView is null only when the widget has no row to recycle. The layout is then
        // inflated against parent without attaching it, and the holder is stored in the tag for
        // later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plantafterlistitem, parent, false);
            holder = new GoodViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodViewHolder) convertView.getTag();
        }
        NewDetails.GoodsListBean goodsListBean = goodsList.get(position);
        ImageLoader.load(convertView.getContext(), goodsListBean.image, holder.image,5);
        holder.name.setText(goodsListBean.name);
        // The bean's num value is what fills the unit text view.
        holder.unit.setText(goodsListBean.num);
        return convertView;
    }

    /**
     * Caches the row's child views, found by id once when the row is inflated.
     */
    public class GoodViewHolder {
        private ImageView image;
        private TextView name;
        private TextView unit;
        private TextView count;

        public GoodViewHolder(View view) {
            image = view.findViewById(R.id.img);
            name = view.findViewById(R.id.tv_name);
            unit = view.findViewById(R.id.tv_unit);
            count = view.findViewById(R.id.tv_count);
        }
    }
}
