/*
 * Rotating notice strip: an AdapterViewFlipper cycles through one text row per HealthCourses item,
 * sliding each new row in from the bottom and the old one out at the top. setNotifyMsg passes a
 * list to the inner adapter, which notifies the flipper. Tapping a row opens ArticleDetailActivity
 * with that item's article_id and a fixed msgTitle of "1".
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 通知消息轮播
 */

public class IndexMsgView extends LinearLayout {

    private BaseActivity view;
    private AdapterViewFlipper flipper;//通知消息
    /**
     * Shared by all getView calls; it only holds the holder of the row currently being bound.
     */
    private ViewHolder viewHolder = null;
    /**
     * Starts with an empty list, so the flipper shows nothing until setNotifyMsg is called.
     */
    private MBaseA mBaseA = new MBaseA();

    public IndexMsgView(Context context) {
        this(context, null);
    }

    public IndexMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_index_msg_view, this);
        setOrientation(VERTICAL);
        flipper = (AdapterViewFlipper) findViewById(R.id.flipper);
        flipper.setInAnimation(context, R.animator.bottom_in);
        flipper.setOutAnimation(context, R.animator.top_out);
        flipper.setAdapter(mBaseA);
    }

    public void setNotifyMsg(ArrayList<HealthCourses> list) {
        // The adapter keeps this list reference rather than a copy, so later edits to it show only
        // after another notify.
        mBaseA.setIndexMsg(list);
    }


    class ViewHolder {
        public TextView tvContent;
    }

    class MBaseA extends BaseAdapter {

        private ArrayList<HealthCourses> oList;

        public MBaseA() {

            oList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return oList.size();
        }

        /**
         * Rows are looked up by position in getView, so these return fixed placeholders.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            // A row is inflated only when there is no view to reuse; a reused row carries its
            // holder as the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper, null);
                viewHolder = new ViewHolder();
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.tvContent.setText("");
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvContent.setText(oList.get(i).title);
            // The listener captures position i, so it is set again on every bind to match the
            // row's current item.
            viewHolder.tvContent.setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", oList.get(i).article_id).put("msgTitle", "1").getBundle());
            });

            return convertView;
        }

        public void setIndexMsg(ArrayList<HealthCourses> oList) {
            // Must be non-null, because getCount reads its size.
            this.oList = oList;
            notifyDataSetChanged();
        }
    }
}
