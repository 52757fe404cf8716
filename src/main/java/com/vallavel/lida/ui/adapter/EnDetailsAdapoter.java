/*
 * Shows the courier entries of a NewEnDetails as a plain ListView list, with a courier name and a
 * pop-up box holding its number in each row. setData stores a copy of the given list and refreshes
 * the list. getView reuses rows through an ItemHolder kept in each view's tag. The count is zero
 * until setData receives a non-null list.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.widget.TextPopupBoxView;

import java.util.ArrayList;

public class EnDetailsAdapoter extends BaseAdapter {

    /**
     * Null until setData is given a list. getView reads from it.
     */
    private ArrayList<NewEnDetails.KuaidiListBean> items;
    private Context context;

    public EnDetailsAdapoter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<NewEnDetails.KuaidiListBean> data) {
        if (data != null) {
            // A null argument is ignored and keeps the current list. clone makes a shallow copy,
            // so later changes to the caller's list are not seen, but the beans themselves are
            // shared.
            this.items = (ArrayList<NewEnDetails.KuaidiListBean>) data.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is provided, so callers cannot get the bean or a distinct id
        // through these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated only when no reused view is offered. Its ItemHolder is stored as
        // the tag, so reused views skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.details_listitem, parent, false);
            view.setTag(new ItemHolder(view));
        }
        ItemHolder holder = (ItemHolder) view.getTag();
        NewEnDetails.KuaidiListBean bean = items.get(position);

        holder.nameView.setText(bean.ship_name);
        // The pop-up box's content size is set to 13 on every bind, and ship_number is then handed
        // to the box.
        holder.popupBox.getTvContent().setTextSize(13);
        holder.popupBox.setPopuWindow(bean.ship_number);
        return view;
    }

    /**
     * Caches a row's name view (tv2) and pop-up box (tv3). Both ids must exist in
     * details_listitem.
     */
    public class ItemHolder {

        private TextView nameView;// 快递名称
        private TextPopupBoxView popupBox;
        public ItemHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv2);
            popupBox = (TextPopupBoxView) view.findViewById(R.id.tv3);
        }
    }
}
