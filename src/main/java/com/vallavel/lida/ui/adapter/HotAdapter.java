package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of hot columns in the dynamics header: an avatar and a name per column. The column whose
 * chose is "1" is the selected one and shows its name highlighted.
 */
public class HotAdapter extends BaseAdapter {
    private Context context;
    /**
     * Own list holding the caller's entities, so clear() never empties the caller's list while a
     * change of chose on an entity still shows after notifyDataSetChanged.
     */
    private ArrayList<HotColumnEntity> entities = new ArrayList<>();

    public HotAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        entities.clear();
        notifyDataSetChanged();
    }

    public void setEntities(ArrayList<HotColumnEntity> list) {
        if (list != null) {
            entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The columns shown, in order; changing chose on them shows after notifyDataSetChanged.
     */
    public ArrayList<HotColumnEntity> getData() {
        return entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_show_hot, parent, false);
            convertView.setTag(new ItemHolder(convertView));
        }
        ItemHolder holder = (ItemHolder) convertView.getTag();
        HotColumnEntity entity = entities.get(position);
        ImageLoader.loadAvatar(context, entity.user_avatar, holder.avatar, true);
        holder.nameView.setText(entity.name);
        holder.nameView.setTextColor("1".equals(entity.chose) ? Color.parseColor("#FF6977") : Color.parseColor("#353535"));
        return convertView;
    }

    public class ItemHolder {
        ImageView avatar;
        TextView nameView;

        public ItemHolder(View itemView) {
            avatar = (ImageView) itemView.findViewById(R.id.img_avator);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
