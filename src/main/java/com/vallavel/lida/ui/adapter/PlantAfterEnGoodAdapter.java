/*
 * ListView adapter for the goods of an entry. setGoods stores a copy of the list and asks the list
 * to redraw. getView reuses recycled rows through a GoodHolder kept in the view tag, and fills
 * each row with a rounded image, the name and num.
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
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class PlantAfterEnGoodAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setGoods receives a non-null list; until then getCount reports 0, so getView is
     * not asked for rows.
     */
    private ArrayList<NewEnDetails.GoodsListBean> goods;

    public PlantAfterEnGoodAdapter(Context context) {
        this.context = context;
    }

    public void setGoods(ArrayList<NewEnDetails.GoodsListBean> goods) {
        // A null argument is ignored and the previous list stays in place.
        if (goods != null) {
            // ArrayList.clone copies the list but not its elements, so later adds or removes on
            // the caller's list do not change the rows shown.
            this.goods = (ArrayList<NewEnDetails.GoodsListBean>) goods.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (goods == null) {
            return 0;
        } else {
            return goods.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Every position returns null here and id 0 below, so callers cannot look up items or ids
        // through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; its holder is stored as the
        // tag so later reuse skips the findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.plantafterlistitem, parent, false);
            view.setTag(new GoodHolder(view));
        }
        GoodHolder goodHolder = (GoodHolder) view.getTag();
        NewEnDetails.GoodsListBean good = goods.get(i);
        // The image is loaded with rounded corners, using 5 as the radius argument.
        ImageLoader.loadRoundImage(view.getContext(), good.image, goodHolder.image, 5);
        goodHolder.name.setText(good.name);
        goodHolder.unit.setText(good.num);
        return view;
    }

    /**
     * Caches the row's views found by id, so getView can refill a recycled row directly.
     */
    public class GoodHolder {
        private ImageView image;
        private TextView name;
        private TextView unit;
        private TextView count;

        public GoodHolder(View view) {
            image = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.tv_name);
            unit = (TextView) view.findViewById(R.id.tv_unit);
            count = (TextView) view.findViewById(R.id.tv_count);
        }
    }
}
