/*
 * Feeds a ListView from a private copy of DishOtherEntity items. Each row shows the tag name, and
 * the check image only when isflag is set. Rows are recycled through an ItemHolder kept as the
 * view tag, so getView inflates only when it is handed no view.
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
import com.vallavel.lida.ui.mvp.model.DishOtherEntity;

import java.util.ArrayList;

/**
 * ListView adapter of the dish tag sheet: each row shows a tag name, with a check mark on the tag
 * that is chosen (isflag).
 */
public class DishAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DishOtherEntity> items;

    public DishAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a shallow copy of the list and refreshes; null is ignored.
     */
    public void setItems(ArrayList<DishOtherEntity> items) {
        if (items != null) {
            // Copying means later adds or removes on the caller's list are not seen until setItems
            // is called again. The entities themselves are shared, so flipping isflag on one shows
            // after notifyDataSetChanged.
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Until the first non-null setItems the list is null and the count is 0, so no row is
        // requested.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dish_other, parent, false);
            convertView.setTag(new ItemHolder(convertView));
        }
        ItemHolder holder = (ItemHolder) convertView.getTag();
        DishOtherEntity item = items.get(position);
        holder.nameView.setText(item.name);
        // INVISIBLE, unlike GONE, keeps the check's space in the layout when the flag is off.
        holder.checkView.setVisibility(item.isflag ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public class ItemHolder {
        private TextView nameView;
        private ImageView checkView;

        public ItemHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.tv_name);
            checkView = (ImageView) convertView.findViewById(R.id.iv_check);
        }
    }
}
