/*
 * Feeds a list widget with shipping choices from Plantkuaidi models. Each row shows a name, a
 * price and a description, with a background that marks whether the entry's flag is set. setList
 * takes a shallow copy and redraws, getCount reports its size, and getView fills recycled rows
 * through a ListViewHolder kept in the view tag. Because the background follows model.flag on each
 * redraw, a choice is shown by changing the flags and redrawing, for example by passing the list
 * in again.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Plantkuaidi;
import com.tellelia.utils.SpUtils;

import java.util.ArrayList;

public class PlantListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Plantkuaidi> list;

    public PlantListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored. Otherwise the list is copied but the Plantkuaidi objects are
     * shared, so flag changes made on them appear on the next redraw.
     */
    public void setList(ArrayList<Plantkuaidi> list) {
        if (list != null) {
            this.list = (ArrayList<Plantkuaidi>) list.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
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
        ListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plantlistitem, parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }

        Plantkuaidi model = list.get(position);
        holder.name.setText(model.ship_name);
        // Depot is read from SpUtils for every row. A price of 12 shows as 12RM when Depot equals
        // 2, and as ￥12 otherwise.
        if (SpUtils.getInt("Depot") == 2) {
            holder.price.setText(model.price + "RM");
        } else {
            holder.price.setText("￥"+model.price);
        }
        holder.content.setText(model.desc);
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selected look.
        if (model.flag){
            holder.layout.setBackgroundResource(R.drawable.plant_expless_chose_on);
        }else {
            holder.layout.setBackgroundResource(R.drawable.plant_expless_chose_off);
        }
        return convertView;
    }

    public class ListViewHolder {
        private LinearLayout layout;
        private TextView name;
        private TextView price;
        private TextView content;

        public ListViewHolder(View view) {
            layout = view.findViewById(R.id.ll);
            name = view.findViewById(R.id.tv_name);
            price = view.findViewById(R.id.tv_price);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
