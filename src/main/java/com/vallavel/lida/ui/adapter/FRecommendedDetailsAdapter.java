/*
 * Lists comments (FindComment) from item_find_comment_list with avatar, name, time, like count and
 * like icon. Replies are shown as a colored prefix naming the replied-to user, followed by the
 * text. Tapping the like icon calls sendLike, which sends a likes request through RequestUtils.
 * When the reply code is "1", sendLike updates the matching beans in data and also sets the tapped
 * row's icon and count directly. Row taps go to the base adapter's item listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.RequestUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class FRecommendedDetailsAdapter extends BaseAdapter {

    public FRecommendedDetailsAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_comment_list, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (null != holder) {
            final VHolder viewHoder = (VHolder) holder;
            final FindComment bean = (FindComment) data.get(position);

            // reload the avatar only when it differs from the one already shown
            Object tag = viewHoder.imgAvator.getTag(R.id.img_avator);
            if (tag == null || tag == "" || !((String) tag).equals(bean.user_avatar)) {
                ImageLoader.loadCircleAvatar(getContext(), bean.user_avatar, viewHoder.imgAvator);
                viewHoder.imgAvator.setTag(R.id.img_avator, bean.user_avatar);
            }

            //状态 1为已点赞 0为未点赞
            viewHoder.tvTime.setText(bean.addtime);
            // Concatenating with an empty string turns likes into text; a null likes shows as
            // "null".
            viewHoder.tvLikeCount.setText("" + bean.likes);
            // Any is_like other than 0 shows the liked icon.
            if (bean.is_like == 0) {
                viewHoder.imgLike.setImageResource(R.drawable.icon_new_articles_like_normal);
            } else {
                viewHoder.imgLike.setImageResource(R.drawable.icon_new_condition_praise);
            }

            // A comment counts as a reply only when f_user_id is non-empty and not "0"; otherwise
            // the plain comment text is shown.
            if (TextUtils.isEmpty(bean.f_user_id) || bean.f_user_id.equals("0")) {
                viewHoder.tvName.setText(bean.name);
                viewHoder.tvDetials.setText(bean.comment);
            } else {
                //回复
                viewHoder.tvName.setText(bean.name);
                SpecialTextUnit f1 = new SpecialTextUnit("回复").setTextColor(Color.parseColor("#353535"));
                SpecialTextUnit f2 = new SpecialTextUnit(bean.f_user_name).setTextColor(Color.parseColor("#A9BDC7"));
                SpecialTextUnit f3 = new SpecialTextUnit(":").setTextColor(Color.parseColor("#353535"));
                // Example: f_user_name "X" and comment "ok" give "回复 X: ok", with only X in the
                // lighter color.
                SpannableStringBuilder builder = new SimplifySpanBuild().append(f1)
                        .append(" ")
                        .append(f2)
                        .append(f3)
                        .append(" ")
                        .append(bean.comment)
                        .build();
                viewHoder.tvDetials.setText(builder);
            }
            viewHoder.imgLike.setOnClickListener(view -> {
                // bean.likes is read when this lambda is created at bind time, not when the tap
                // happens.
                sendLike(bean.comment_id, viewHoder.imgLike, viewHoder.tvLikeCount, bean.likes);
            });

            viewHoder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, view);
                }
            });
        }
    }

    /**
     * 评论点赞
     */
    public void sendLike(String comment_id, final ImageView imageView, final TextView tvLikeCount, final String count) {
        // Only the comment id and a fixed type value are sent; the code in the callback decides
        // what the UI does.
        Map<String, String> params = new HashMap<>();
        params.put("data_id", comment_id);
        params.put("type", "6");
        RequestUtils.request(view.getContext(), "User/Find/likes", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object response, String msg, String code) {
                if (code.equals("-1")) {
                    // nothing is shown for "-1"
                } else if (code.equals("1")) {
                    // Worked example: count "4" gives newCount "5", and an empty or null count
                    // gives "1"; a non-numeric count makes parseInt throw inside the callback.
                    String newCount = TextUtils.isEmpty(count) ? "1" : String.valueOf(Integer.parseInt(count) + 1);
                    // Every bean with this comment_id is updated, so a later rebind of that row
                    // draws the liked icon and the new count.
                    for (int i = 0; i < data.size(); i++) {
                        FindComment item = (FindComment) data.get(i);
                        if (TextUtils.equals(item.comment_id, comment_id)) {
                            item.is_like = 1;
                            item.likes = newCount;
                        }
                    }
                    // The tapped row's views are set directly, without notifying the adapter; the
                    // icon and count match what a rebind from the updated bean would draw.
                    if (view.getContext() != null) {
                        ToastUtils.show(view.getContext(), msg);
                        imageView.setImageResource(R.drawable.icon_new_condition_praise);
                        if (TextUtils.isEmpty(count)) {
                            tvLikeCount.setText("1");
                        } else {
                            int count1 = Integer.parseInt(count);
                            count1 = count1 + 1;
                            tvLikeCount.setText(String.valueOf(count1));
                        }
                    }
                } else {
                    // Any code other than "-1" or "1" only shows the server message.
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_avator)
        CircleImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.tv_detials)
        TextView tvDetials;

        VHolder(View view) {
            super(view);
            // A bind failure is printed and swallowed, so the holder's view fields stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
