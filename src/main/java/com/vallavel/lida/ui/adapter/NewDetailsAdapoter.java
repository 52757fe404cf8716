/*
 * Feeds a ListView-style widget from a private copy of NewDetails.KuaidiListBean entries, one
 * detailslistitem row each. setItems stores a copy and triggers a refresh. getCount reports the
 * copy's size, or zero before any data arrives. getView reuses recycled rows through an ItemHolder
 * kept in each view's tag, writing ship_name to a text view and passing ship_number to a
 * TextPopupBoxView.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.widget.TextPopupBoxView;

import java.util.ArrayList;

public class NewDetailsAdapoter extends BaseAdapter {
    private Context context;
    private ArrayList<NewDetails.KuaidiListBean> items;

    public NewDetailsAdapoter(Context context) {
        this.context = context;
    }

    /**
     * 保存数据源的副本并刷新列表，传入 null 时不做处理
     */
    public void setItems(ArrayList<NewDetails.KuaidiListBean> items) {
        if (items != null){
            // ArrayList.clone copies the list but not the beans, so later adds or removes on the
            // caller's list do not reach this adapter, while edits to a shared bean do.
            this.items = (ArrayList<NewDetails.KuaidiListBean>) items.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Zero until setItems gets a non-null list, so the adapter view asks for no rows while
        // items is null.
        return items == null ? 0 : items.size();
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

        // Rows are inflated only when no recycled view is offered; the holder set as the tag here
        // is read back on reuse, so each row view must come from this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.detailslistitem, parent, false);
            convertView.setTag(new ItemHolder(convertView));
        }

        ItemHolder holder = (ItemHolder) convertView.getTag();
        NewDetails.KuaidiListBean item = items.get(position);

        holder.nameView.setText(item.ship_name);
        // The one-argument setTextSize uses scaled pixels, so 13 means 13sp; it is reapplied on
        // every bind.
        holder.popupView.getTvContent().setTextSize(13);
        holder.popupView.setPopuWindow(item.ship_number);
        return convertView;
    }

    /**
     * Caches both child lookups so findViewById runs once per inflated row instead of on every
     * getView.
     */
    public class ItemHolder {
        private TextView nameView;
        private TextPopupBoxView popupView;

        public ItemHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.tv2);
            popupView = (TextPopupBoxView) convertView.findViewById(R.id.tv3);

        }


    }

}
