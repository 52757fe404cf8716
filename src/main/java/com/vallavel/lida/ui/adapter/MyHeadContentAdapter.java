/*
 * Feeds an AdapterView with status entries, each shown as a row with a time and a message and its
 * third text view hidden. setData keeps a copy of the list and refreshes, and getView reuses
 * recycled rows through a holder stored in the view's tag.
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

import java.util.ArrayList;

public class MyHeadContentAdapter extends BaseAdapter {

    private ArrayList<NewDetails.StatusListBean> items;
    private Context context;

    public MyHeadContentAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<NewDetails.StatusListBean> items) {
        if (items != null) {
            // A null list is ignored and the old rows stay. clone makes a shallow copy, so later
            // adds or removes on the caller's list do not change the rows until setData is called
            // again.
            this.items = (ArrayList<NewDetails.StatusListBean>) items.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Zero until setData receives a non-null list.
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
        StatusViewHolder vh = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem, parent, false);
            vh = new StatusViewHolder(convertView);
            convertView.setTag(vh);
        }
        // The holder is read from the tag on both paths, so a fresh row and a recycled row are
        // handled alike.
        vh = (StatusViewHolder) convertView.getTag();
        NewDetails.StatusListBean item = items.get(position);
        vh.timeView.setText(item.time);
        vh.msgView.setText(item.msg);

        vh.extraView.setVisibility(View.GONE);//设置隐藏

        return convertView;
    }

    public class StatusViewHolder {
        // 时间
        private TextView timeView;
        // 消息
        private TextView msgView;
        // 附加信息
        private TextView extraView;

        public StatusViewHolder(View view) {
            timeView = (TextView) view.findViewById(R.id.tv1);
            msgView = (TextView) view.findViewById(R.id.tv2);
            extraView = (TextView) view.findViewById(R.id.tv3);
        }

    }
}
