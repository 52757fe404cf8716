/*
 * Supplies rows of MineCourseContent items to a recycler list built on BaseAdapter. createVHolder
 * inflates one fixed layout into a VHolder whose fields ButterKnife binds. bindItem reads the item
 * at the given position from the base class's data list and attaches a click handler that reports
 * that position, item and view to mOnItemClickListener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineCourseContent;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineCourseContentAdapter extends BaseAdapter {
    private List<MineCourseContent> contentList = new ArrayList<>();

    public MineCourseContentAdapter(Context context) {
        super(context);
    }


    @Override
    public IRecyclerViewHolder createVHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is not consulted, so every row uses this one layout.
        view = LayoutInflater.from(context).inflate(R.layout.item_mine_course_content_normal, null);
        return new VHolder(view);
    }

    @Override
    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // The cast assumes each element of the base data list is a MineCourseContent; any
            // other element type throws ClassCastException here.
            final MineCourseContent data = (MineCourseContent) super.data.get(position);


            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens rather than at bind time,
                    // so a listener set after binding still receives clicks. The position passed
                    // is the one captured when this row was last bound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data, v);
                    }
                }
            });

        }
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_time)
        TextView _TvTime;
        @BindView(R.id.tv_name)
        TextView _TvName;
        @BindView(R.id.wv)
        WebView _Wv;
        @BindView(R.id.tv_team)
        TextView _TvTeam;
        @BindView(R.id.tv_desc)
        TextView _TvDesc;
        @BindView(R.id.course_sound)
        LinearLayout _CourseSound;
        @BindView(R.id.iv_play)
        ImageView _IvPlay;

        VHolder(View view) {
            super(view);
            // An exception from binding is printed and not rethrown, so the holder is still
            // created but its view fields may stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
