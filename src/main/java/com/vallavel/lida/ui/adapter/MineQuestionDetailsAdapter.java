/*
 * Shows the answers to a question as rows with avatar, name, level badge, time, text and images,
 * and decides per row whether the delete icon, hot badge and set-hot button appear. RecyclerView's
 * create and bind callbacks forward to createHolder and bindHolder, which reads the item at the
 * position from the inherited data list. Visibility depends on the logged-in user id, read once at
 * construction, and on the firstItemHot flag, which persists across binds. Set-hot taps go to the
 * presenter, delete taps open a confirm dialog, and row taps go to the inherited item listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MyQuestionDetials;
import com.vallavel.lida.ui.mvp.presenter.QuestionDetailPresenter2;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MineQuestionDetailsAdapter extends BaseAdapter {

    QuestionDetailPresenter2 presenter;
    /**
     * Read once from shared storage in the constructor and compared with each answer's user_id to
     * gate the owner-only controls.
     */
    private final String userId;
    // set once the first item is already marked as hot
    boolean firstItemHot = false;

    public MineQuestionDetailsAdapter(Context context, QuestionDetailPresenter2 presenter) {
        super(context);
        this.presenter = presenter;
        userId = SpUtils.getInstance().getString("user_id");

    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_question_details, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder1, int position) {
        if (holder1 != null) {
            VHolder holder = (VHolder) holder1;
            MyQuestionDetials item = (MyQuestionDetials) data.get(position);
            ImageLoader.loadAvatar(getContext(), item.user_avatar, holder.image);
            holder.tvName.setText(item.name);
            // The image grid appears only for a non-empty image list; an empty list hides it with
            // GONE, so it takes no space.
            if (item.images.size() > 0) {
                holder.conditionImage.setVisibility(View.VISIBLE);
                holder.conditionImage.setImages(item.images);
            } else {
                holder.conditionImage.setVisibility(View.GONE);
            }
            if (item.user_level != null) {
                holder.itemLevel.setVisibility(View.VISIBLE);
                // The level string is parsed as a 1-based number and shifted to a 0-based index,
                // so level "3" picks levelIcons[2]. A null level hides the badge instead.
                holder.itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(item.user_level) - 1]);
            } else {
                holder.itemLevel.setVisibility(View.GONE);
            }

            holder.tvTime.setText(item.addtime);


            holder.tvDesc.setText(item.answer);
            if (item.is_hot.equals("1")) {
                holder.imageGood.setVisibility(View.VISIBLE);
            } else {
                holder.imageGood.setVisibility(View.GONE);
            }

            // The delete icon shows only on answers written by the logged-in user, but the click
            // listener below is attached either way.
            if (userId.equals(item.user_id)) {
                holder.imageDelete.setVisibility(View.VISIBLE);
            } else {
                holder.imageDelete.setVisibility(View.GONE);
            }

            holder.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog carries the answer id tagged "answer", with its title, message
                    // and button labels taken from string resources. This listener only shows the
                    // dialog.
                    DialogModelEntity modelEntity = new DialogModelEntity("answer", item.answer_id);
                    UnifiedDialog unifiedDialog = new UnifiedDialog(MineQuestionDetailsAdapter.this.getContext(),
                            "0", "2",
                            MineQuestionDetailsAdapter.this.getContext().getString(R.string.prompt), MineQuestionDetailsAdapter.this.getContext().getString(R.string.delete_the_problem), modelEntity, null,
                            MineQuestionDetailsAdapter.this.getContext().getString(R.string.cancel), MineQuestionDetailsAdapter.this.getContext().getString(R.string.delete), null);
                    unifiedDialog.show();
                }
            });

            // A hot answer at position 0 sets this adapter-wide flag. Nothing in this class resets
            // it to false, so it keeps affecting rows bound later.
            if (position == 0 && item.is_hot.equals("1")) {
                firstItemHot = true;
            }
            // First pass: a hot answer never gets the set-hot button, and a non-hot answer gets it
            // only if the logged-in user wrote it.
            if ("1".equals(item.is_hot)) {
                holder.tvSetGood.setVisibility(View.GONE);
            } else {
                if (!userId.equals(item.user_id)) {
                    holder.tvSetGood.setVisibility(View.GONE);
                } else {
                    holder.tvSetGood.setVisibility(View.VISIBLE);

                }
            }
            holder.tvSetGood.setOnClickListener(view -> presenter.setHot2(item.answer_id));
            // This second pass runs after the first, so its choices win. A hot row shows the badge
            // and hides the button. A non-hot row shows the grey button regardless of author, but
            // only while firstItemHot is false. Example: row 0 is hot, so the flag turns true; row
            // 2 is non-hot and by another user, so it keeps the GONE set in the first pass.
            if ("1".equals(item.is_hot)) {
                holder.tvSetGood.setVisibility(View.GONE);
                holder.imageGood.setVisibility(View.VISIBLE);
            } else {
                if (!firstItemHot) {
                    holder.tvSetGood.setVisibility(View.VISIBLE);
                    holder.tvSetGood.setTextColor(Color.parseColor("#a9bcc7"));
                    holder.imageGood.setVisibility(View.GONE);
                }
            }

            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, view);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed into createHolder's position parameter, which ignores it, so every
        // row uses the same layout.
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_level)
        ImageView itemLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.image_delete)
        ImageView imageDelete;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.image_good)
        ImageView imageGood;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.tv_set_good)
        TextView tvSetGood;

        VHolder(View view) {
            super(view);
            try {
                // A binding failure is only printed and leaves the annotated fields null, so
                // bindHolder then fails on the first field it touches.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
