/*
 * ListView adapter for TuijianBean rows. setData keeps a cloned copy and getCount reports its
 * size. getView recycles rows through a TuijianHolder kept in the view tag, fills cover, avatar,
 * title, name and featured badge, and hides the like text and divider. The cover view remembers
 * the URL it last loaded, so rebinding the same bean skips a reload. Tapping a row opens
 * FRecommendedDetailsActivity with the bean's dynam_id.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FRecommendedDetailsActivity;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.ArrayList;

/**
 * 发现-推荐
 */

public class SuperTuijianAdapter extends BaseAdapter {

    public SuperTuijianAdapter(Context context) {
        super();
        this.context = context;
    }

    private Context context;

    private ArrayList<FindSearch.TuijianBean> tuijianList;

    /**
     * Clears only the adapter's own copy and always notifies, so the list redraws empty.
     */
    public void clearData() {
        if (tuijianList != null) {
            tuijianList.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(ArrayList<FindSearch.TuijianBean> tuijianList) {
        if (tuijianList != null) {
            // Shallow copy, so the caller's list can change afterwards without affecting the rows.
            // Null input leaves the current data in place and sends no notification.
            this.tuijianList = (ArrayList<FindSearch.TuijianBean>) tuijianList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // The list stays null until the first non-null setData, giving zero rows.
        if (tuijianList == null) {
            return 0;
        }
        return tuijianList.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_find_recommended, parent, false);
            convertView.setTag(new TuijianHolder(convertView));
        }
        TuijianHolder holder = (TuijianHolder) convertView.getTag();

        final FindSearch.TuijianBean tuijianBean = tuijianList.get(position);
        //图片
        Object o = holder.image.getTag(R.id.img);
        // The URL last loaded into this ImageView is kept as a tag under the R.id.img key.
        // Example: on the first bind with URL A there is no tag, so A loads and is stored. A
        // rebind with A skips loading. When the view is recycled for URL B, the mismatch loads B.
        if (o == null || o == "" || !((String) o).equals(tuijianBean.image)) {
            ImageLoader.loadCover(context, tuijianBean.image, holder.image);
            holder.image.setTag(R.id.img, tuijianBean.image);
        }
        //图标

        holder.likeIcon.setImageResource(R.drawable.icon_new_articles_like);

        //用户头像
        ImageLoader.loadAvatar(context, tuijianBean.user_avatar, holder.avatar);
        //精选
        if (!TextUtils.isEmpty(tuijianBean.is_hot) && tuijianBean.is_hot.equals("1")) {
            holder.featuredIcon.setVisibility(View.VISIBLE);
        } else {
            holder.featuredIcon.setVisibility(View.GONE);
        }
        //标题
        holder.title.setText(tuijianBean.sub_title);
        // The divider is hidden for every row regardless of position.
        holder.lineView.setVisibility(View.GONE);
        //用户名
        holder.name.setText(tuijianBean.user_name);
        // The like count text is hidden on every row, while the like icon above is reset to the
        // same drawable each bind.
        holder.likeText.setVisibility(View.GONE);
        // The destination reads the id under the key "dynam_id", unlike the "id" key the
        // SuperSuipaiAdapter rows use. The listener is rebound on each call, so a recycled row
        // opens its current bean.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(context, FRecommendedDetailsActivity.class,
                        new BundleBuilder().put("dynam_id", tuijianBean.dynam_id).getBundle());
            }
        });
        return convertView;
    }

    /**
     * Child views are looked up once per inflated row and reused through the row's tag.
     */
    public class TuijianHolder {
        private LinearLayout container;
        private ImageView image;
        private TextView title;
        private CircleImageView avatar;
        private TextView name;
        private ImageView likeIcon;
        private TextView likeText;
        private LineView lineView;
        ImageView featuredIcon;

        public TuijianHolder(View convertView) {
            container = (LinearLayout) convertView.findViewById(R.id.ll_tuijian);
            image = (ImageView) convertView.findViewById(R.id.img);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            avatar = (CircleImageView) convertView.findViewById(R.id.img_avator);
            name = (TextView) convertView.findViewById(R.id.tv_name);
            likeIcon = (ImageView) convertView.findViewById(R.id.img_like);
            likeText = (TextView) convertView.findViewById(R.id.tv_like);
            lineView = (LineView) convertView.findViewById(R.id.lv);
            featuredIcon = (ImageView) convertView.findViewById(R.id.iv_featured);
        }
    }
}
