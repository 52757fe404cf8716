/*
 * Lists shipment entries as rows inflated from one item layout. Each row shows CustomField1 as the
 * name, Level as the title and CustomField2 in the phone field, and its choose button gets a click
 * listener. A row view is reused when one is passed in, but its holder is built again on every
 * bind.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DailiShipToment;

import java.util.List;

public class DailiShipmentAdapter2 extends BaseAdapter {

    Context context;

    /**
     * Public and may be null. getCount then returns 0, as it does for an empty list.
     */
    public List<DailiShipToment.ItemsBean> items;

    public DailiShipmentAdapter2(Context context, List<DailiShipToment.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null){
            return 0;
        }else if (items.size() == 0){
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // Inflated without a parent and only when no view can be reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daili_shipment,null);
        }
        // Nothing is kept with setTag, so the findViewById lookups run again on every bind, even
        // for a recycled view.
        ShipmentViewHolder holder = new ShipmentViewHolder(convertView);
        holder.nameView.setText(items.get(position).CustomField1);
        holder.titleView.setText(items.get(position).Level);

        holder.phoneView.setText(items.get(position).CustomField2);
        holder.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    /**
     * Looks up the row's avatar, three text fields and choose button from one inflated row view.
     */
    public class ShipmentViewHolder {
        ImageView avatar;

        TextView nameView,titleView,phoneView;

        Button chooseButton;


        public ShipmentViewHolder(View itemView) {
            avatar = (ImageView)itemView.findViewById(R.id.iv);

            nameView = itemView.findViewById(R.id.tv_name);
            titleView = itemView.findViewById(R.id.tv_title);

            phoneView = itemView.findViewById(R.id.tv_phone);

            chooseButton = itemView.findViewById(R.id.button_chose);
        }
    }
}
