/*
 * Keeps its own copy of a list of status beans and draws each entry's time and message into a
 * reused listitem row, always hiding the row's third text view. setStatusList swaps in a new copy
 * and asks the list to redraw. getCount stays at zero until a non-null list arrives, so getView is
 * only asked for positions inside the copy.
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

import java.util.ArrayList;

/**
 * Lists status entries (time and message) in simple list rows.
 */
public class EnHeadContentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shallow clone of the list last given to setStatusList, so later edits to the caller's list
     * leave the rows unchanged until the next call; null until then.
     */
    private ArrayList<NewEnDetails.StatusListBean> statusList;

    public EnHeadContentAdapter(Context context) {
        this.context = context;
    }

    public void setStatusList(ArrayList<NewEnDetails.StatusListBean> statusList) {
        // A null argument is ignored, keeping the current rows and skipping the redraw.
        if (statusList != null) {
            this.statusList = (ArrayList<NewEnDetails.StatusListBean>) statusList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return statusList == null ? 0 : statusList.size();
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
        // Only a fresh row is inflated and given a holder; a recycled row reuses the holder kept
        // in its tag, so the views aren't looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem, parent, false);
            convertView.setTag(new HeadContentHolder(convertView));
        }
        HeadContentHolder holder = (HeadContentHolder) convertView.getTag();
        NewEnDetails.StatusListBean bean = statusList.get(position);
        holder.timeView.setText(bean.time);
        holder.msgView.setText(bean.msg);
        // Hidden on every bind so that no row shows this view, whatever state a recycled row
        // carries.
        holder.hiddenView.setVisibility(View.GONE);
        return convertView;
    }

    public class HeadContentHolder {
        private TextView timeView;
        private TextView msgView;
        private TextView hiddenView;

        public HeadContentHolder(View convertView) {
            timeView = (TextView) convertView.findViewById(R.id.tv1);
            msgView = (TextView) convertView.findViewById(R.id.tv2);
            hiddenView = (TextView) convertView.findViewById(R.id.tv3);
        }

    }
}
