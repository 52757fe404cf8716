/*
 * A ListView adapter that shows category names from a list of AnswerComment items and marks one
 * row as selected. setComments stores a shallow copy of the list and refreshes the view, and
 * setSelectedPosition moves the highlight and refreshes. getView reuses convert views through a
 * holder kept in the view's tag. Each bind sets both the icon visibility and the title color, so a
 * recycled row never keeps an old highlight.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AnswerComment;

import java.util.ArrayList;

public class QACLassListAdapter extends BaseAdapter {
    private ArrayList<AnswerComment> comments;
    /**
     * This field starts at 0, so the first row shows as selected until setSelectedPosition is
     * called. A value outside 0..count-1, such as -1, highlights no row.
     */
    int selectedPosition;
    private Context context;

    public ArrayList<AnswerComment> getComments() {
        return comments;
    }

    public QACLassListAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setComments(ArrayList<AnswerComment> comments) {
        // A null argument is ignored and the previous list is kept. clone copies the list but not
        // the AnswerComment objects: later adds or removes on the caller's list do not show here,
        // but edits to the items do.
        if (comments != null) {
            this.comments = (ArrayList<AnswerComment>) comments.clone();
            notifyDataSetChanged();
        }

    }


    @Override
    public int getCount() {
        // The count is 0 until a list is set, so the ListView asks for no rows and getView never
        // reads a null list.
        if (comments == null) {
            return 0;
        } else {
            return comments.size();
        }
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
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qa_class, parent, false);
            // The holder is stored as the tag so a recycled view can skip the findViewById
            // lookups.
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        AnswerComment ans = comments.get(position);

        holder.title.setText(ans.name);

        if (position == selectedPosition) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#ff6977"));
        } else {
            holder.selectIcon.setVisibility(View.GONE);
            holder.title.setTextColor(Color.parseColor("#262e39"));
        }


        return convertView;
    }

    public class ViewHolder {
        private LinearLayout layout;
        private TextView title;
        private ImageView selectIcon;

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.lay);
            title = (TextView) view.findViewById(R.id.tv_title);
            selectIcon = (ImageView) view.findViewById(R.id.img_select);
        }
    }
}
