/*
 * Shows a user's columns in a RecyclerView, one row per ColumnManagement item from the inherited
 * data list. Each row has a title, reader and like counts, a displayed/hidden toggle, a read
 * marker and a cover image. RecyclerView's create and bind callbacks delegate to createHolder and
 * bindHolder, and bindHolder attaches every click listener again on each bind. Edit opens
 * AddColumnActivity. Delete either shows a confirmation dialog tied to the presenter or posts a
 * bus event. The visibility toggle calls the presenter and flips the item's status in place.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.AddColumnActivity;
import com.vallavel.lida.ui.mvp.presenter.MyColumnPresenter;
import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ColumnManagementAdapter extends BaseAdapter {
    /**
     * Overwritten from the item bound at position 0 each time that row is bound.
     */
    private String columnId;
    /**
     * Handed to every delete dialog and called by the visibility toggle.
     */
    MyColumnPresenter presenter;

    public ColumnManagementAdapter(Context context, MyColumnPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_management, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder _holder = (VHolder) holder;
            final ColumnManagement column = (ColumnManagement) data.get(position);
            // Only position 0 updates columnId, so it follows whatever item is first in data when
            // that row binds.
            if (position == 0) {
                columnId = column.column_id;
            }
            _holder.tvTitle.setText(column.title);
            // A null or empty reader count shows "0" rather than blank text; likes below follow
            // the same rule.
            if (TextUtils.isEmpty(column.reader)) {
                _holder.tvReadNum.setText("0");
            } else {
                _holder.tvReadNum.setText(column.reader);

            }
            if (TextUtils.isEmpty(column.likes)) {
                _holder.tvLikeNum.setText(("0"));
            } else {
                _holder.tvLikeNum.setText("" + column.likes);
            }
            //判断是否开放了课程
            if (column.status.equals("1")) {
                // Only status exactly "1" reaches the displayed label; "0" and any other value
                // fall to hidden.
                _holder.tvsheles.setText(R.string.displayed);
            } else {
                _holder.tvsheles.setText(R.string.hidden);
            }
            // The marker is shown only for is_read "1". GONE removes it from the layout instead of
            // leaving an empty gap.
            if (column.is_read.equals("1")) {
                _holder.textviewisread.setVisibility(View.VISIBLE);
            } else {
                _holder.textviewisread.setVisibility(View.GONE);
            }
            // The edit screen receives type "-1", the position captured at this bind, and the item
            // itself in its bundle.
            _holder.tvEdit.setOnClickListener(view -> {
                ActivityNavigator.startActivityWithBundle(getContext(), AddColumnActivity.class, new BundleBuilder().put("type", "-1").
                        put("position", position).put("item", column).getBundle());
            });

            // Items with a lesson_id ask for confirmation through DeleteHintsDialog, which
            // receives the position and the presenter. Items without one skip the dialog and post
            // event code 2038 on RxBus, carrying the position as a string, for a subscriber
            // elsewhere to handle.
            _holder.tvDelete.setOnClickListener(view -> {
                Log.e("dasham", "setOnClickListener:" + position);
                if (!TextUtils.isEmpty(column.lesson_id)) {
                    DeleteHintsDialog deleteHints = new DeleteHintsDialog(getContext(),  "dynacolumn",column.lesson_id, position,presenter);
                    deleteHints.show();
                } else {
                    Log.e("dasham", "" + position);
                    RxBus.getDefault().post(new EventMessage(2038, String.valueOf(position)));
                }
            });
            // Without an image URL, the drawable is cleared first because a recycled holder may
            // still show another row's picture; the error background then fills the slot.
            if (!TextUtils.isEmpty(column.image)) {
                ImageLoader.loadImage(getContext(), column.image, _holder.imgBg,false);
            } else {
                _holder.imgBg.setImageDrawable(null);
                _holder.imgBg.setBackgroundResource(R.drawable.bg_need_error);
            }
            // Forwards a row tap, with its position and item, to the listener registered on
            // BaseAdapter, if one is set.
            _holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, column, view);
                }
            });
            // Status "0" asks the presenter for "1"; any other status asks for "0". The label and
            // the item's status then change locally without waiting for a result, so the next tap
            // toggles back. Because of this, a status other than "0" or "1" is treated here as
            // displayed, even though binding shows it as hidden.
            _holder.tvsheles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (column.status.equals("0")) {
                        presenter.checkLessonClosed(column.lesson_id, "1");
                        _holder.tvsheles.setText(R.string.displayed);
                        column.status = "1";
                    } else {
                        presenter.checkLessonClosed(column.lesson_id, "0");
                        _holder.tvsheles.setText(R.string.hidden);
                        column.status = "0";
                    }

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast assumes every holder passed in was built by createHolder.
        bindHolder((IRecyclerViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_sheles)
        TextView tvsheles;
        @BindView(R.id.textview_isread)
        TextView textviewisread;

        VHolder(View itemView) {
            super(itemView);
            // A failure is printed and construction continues, so the view fields stay unset.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
