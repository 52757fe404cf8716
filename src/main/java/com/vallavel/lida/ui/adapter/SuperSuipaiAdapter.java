/*
 * ListView adapter for a list of SuipaiBean rows. setData keeps its own copy of the beans and
 * getCount reports its size. getView inflates or recycles a row, caches its child views in a
 * SuipaiHolder stored as the view's tag, then fills image, title, avatar, user name and featured
 * badge from the bean. Tapping a row opens FindPatDetialsActivity for that bean's dynam_id.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FindPatDetialsActivity;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;

import java.util.ArrayList;

/**
 * 发现-随拍
 */

public class SuperSuipaiAdapter extends BaseAdapter {

    public SuperSuipaiAdapter(Context context) {
        super();
        this.context = context;
    }

    private Context context;

    private ArrayList<FindSearch.SuipaiBean> suipaiList;

    /**
     * Empties only the adapter's copy, leaving the list the caller passed to setData untouched. It
     * notifies even when no data was ever set.
     */
    public void clearData() {
        if (suipaiList != null) {
            suipaiList.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(ArrayList<FindSearch.SuipaiBean> suipaiList) {
        if (suipaiList != null) {
            // A shallow clone, so later adds or removes on the caller's list do not change what is
            // shown until setData is called again. A null argument is ignored, and the previous
            // rows stay with no notification.
            this.suipaiList = (ArrayList<FindSearch.SuipaiBean>) suipaiList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Before the first non-null setData the list is null and the adapter reports zero rows, so
        // getView is not asked for any.
        if (suipaiList == null) {
            return 0;
        }
        return suipaiList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_find_pat, parent, false);
            // The holder does the findViewById lookups once per inflated row, and recycled views
            // reuse it through the tag.
            convertView.setTag(new SuipaiHolder(convertView));
        }
        SuipaiHolder holder = (SuipaiHolder) convertView.getTag();

        final FindSearch.SuipaiBean suipaiBean = suipaiList.get(position);
        // The divider ends up hidden at every position, odd or even.
        if (position % 2 == 0) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
        ImageLoader.loadPhoto(context, suipaiBean.image, holder.image);
        holder.title.setText(suipaiBean.sub_title);
        ImageLoader.loadImage(context, suipaiBean.user_avatar, holder.avatar, true);
        holder.name.setText(suipaiBean.user_name);
        // isEmpty also covers null, so only the exact string "1" shows the badge. Both branches
        // set visibility because a recycled row may still carry the previous bean's state.
        if (!TextUtils.isEmpty(suipaiBean.is_hot) && suipaiBean.is_hot.equals("1")) {
            holder.featuredIcon.setVisibility(View.VISIBLE);
        } else {
            holder.featuredIcon.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind, so a recycled row opens the bean it
        // now shows. The destination receives the id under the bundle key "id".
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(context, FindPatDetialsActivity.class,
                        new BundleBuilder().put("id", suipaiBean.dynam_id).getBundle());
            }
        });
        return convertView;
    }

    public class SuipaiHolder {
        ImageView image;
        TextView title;
        ImageView avatar;
        TextView name;
        FrameLayout container;
        LineView lineView;
        ImageView featuredIcon;

        public SuipaiHolder(View convertView) {
            image = (ImageView) convertView.findViewById(R.id.img);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            avatar = (ImageView) convertView.findViewById(R.id.img_avator);
            name = (TextView) convertView.findViewById(R.id.tv_name);
            container = (FrameLayout) convertView.findViewById(R.id.fl_suipai);
            lineView = (LineView) convertView.findViewById(R.id.lv);
            featuredIcon = (ImageView) convertView.findViewById(R.id.iv_featured);
        }
    }
}
