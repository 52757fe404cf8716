/*
 * Shows comments as rows with an avatar, name, time and text. A comment aimed at another user gets
 * a prefix with that user's name in a highlight color. RecyclerView callbacks forward to
 * createHolder and bindHolder. addComment inserts into the inherited data list and notifies only
 * that insertion. Tapping an avatar opens the viewer's own page when the comment is theirs, and
 * the commenter's page otherwise. Row taps report the comment's current index to the item click
 * listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.mvp.model.ConditionComment;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.umeng.analytics.MobclickAgent;

public class ConditionDetailAdapter extends BaseAdapter {
    public ConditionDetailAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_comment, null);
        return new VHolder(view);
    }

    /**
     * index must lie between 0 and data.size() inclusive, or List.add throws. notifyItemInserted
     * shifts RecyclerView's positions without a full refresh.
     */
    public void addComment(int index, ConditionComment comment) {
        data.add(index, comment);
        notifyItemInserted(index);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder _holder = (VHolder) holder;
            final ConditionComment comment = (ConditionComment) data.get(position);

            ImageLoader.loadImage(getContext(), comment.user_avatar, _holder.imageAvtor,null,true);
            _holder.tvName.setText(comment.name);
            _holder.tvTime.setText(comment.time);
            if (comment.f_user_name != null && !TextUtils.isEmpty(comment.f_user_name)) {
                // The text is the two-character prefix, then f_user_name, a colon and the comment.
                // The span covers only the name: for the name "ab" it runs over [2,4), and the
                // colon stays uncolored.
                SpannableStringBuilder builder = new SpannableStringBuilder("回复" + comment.f_user_name + ":" + comment.comment);
// ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.tv_auxiliary_blue));
                // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the name would
                // not take the color.
                builder.setSpan(greenSpan, 2, 2 + comment.f_user_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                _holder.tvContent.setText(builder);
            } else {
                _holder.tvContent.setText(comment.comment);
            }
            _holder.imageAvtor.setOnClickListener(view -> {
                // Compares with the user_id stored in SpUtils. The own-page screen gets only type
                // "3", while the other-user screen gets that user's id and type "1".
                String userId = SpUtils.getInstance().get("user_id");
                if (comment.user_id.equals(userId)) {
                    ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
                } else {
                    // Records an analytics event only on the path to another user's page.
                    MobclickAgent.onEvent(getContext(),"Need_Dynamic4");
                    ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder()
                            .put("user_id", comment.user_id).put("type", "1").getBundle());
                }

            });
            _holder.itemView.setOnClickListener(view -> {

                if (mOnItemClickListener != null) {
                    // indexOf looks up the comment's current position rather than the bound one,
                    // so rows shifted by addComment report the right index. It depends on equals,
                    // returns the first match, and returns -1 if the comment is no longer in data.
                    mOnItemClickListener.onItemClick(data.indexOf(comment), comment, view);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindHolder((IRecyclerViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_avtor)
        ImageView imageAvtor;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;


        VHolder(View itemView) {
            super(itemView);
            // A failure is printed and construction continues, leaving the view fields unset.
            try {
                ButterKnife.bind(this,itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
