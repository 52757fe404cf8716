/*
 * Rolls headline titles through an AdapterViewFlipper, animating each one in from the bottom and
 * out at the top. setNotifyMsg hands the list to the inner adapter, which notifies the flipper.
 * Each shown item is a text view, and tapping it opens ArticleDetailActivity for that article.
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
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知视图
 */
public class NoticeMsgView extends LinearLayout {
    private AdapterViewFlipper flipper;
    private BaseActivity view;
    /**
     * Shared by every getView call and reassigned on each one. It only holds the holder of the
     * view currently being bound.
     */
    private ViewHolder viewHolder = null;
    private MBaseA mBaseA = new MBaseA();

    public NoticeMsgView(Context context) {
        this(context, null);
    }

    public NoticeMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) this.view = (BaseActivity) context;
        inflate(context, R.layout.widget_notice_msg_view, this);
        setOrientation(LinearLayout.VERTICAL);
        flipper = (AdapterViewFlipper) findViewById(R.id.flipper);
        flipper.setInAnimation(context, R.animator.bottom_in);
        flipper.setOutAnimation(context, R.animator.top_out);
        flipper.setAdapter(mBaseA);
    }

    public void setNotifyMsg(List<AdListDataEntityNew.ToutiaoBean> list) {
        mBaseA.setIndexMsg(list);
    }

    class MBaseA extends BaseAdapter {
        /**
         * Starts empty, so the flipper shows nothing until setNotifyMsg runs. setIndexMsg then
         * replaces it with the caller's list object itself, not a copy.
         */
        private List<AdListDataEntityNew.ToutiaoBean> oList = new ArrayList<>();

        @Override
        public int getCount() {
            return oList.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads items from oList directly and does not call this method or getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with a null parent, so the layout params on the item's root are not
                // applied. AutoUtils.autoSize then scales the new view.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper, null);
                viewHolder = new ViewHolder();
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.tvContent.setText("");
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvContent.setText(oList.get(position).title);
            // The listener captures position and looks up the item only when tapped, so it uses
            // whatever list is current at that moment. "msgTitle" and "type" are always "1".
            viewHolder.tvContent.setOnClickListener((v) ->
                    ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().put("article_id", oList.get(position).article_id).put("msgTitle", "1").put("type", "1").getBundle()));
            return convertView;
        }
        public void setIndexMsg(List<AdListDataEntityNew.ToutiaoBean> list) {
            this.oList = list;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        public TextView tvContent;
    }
}
