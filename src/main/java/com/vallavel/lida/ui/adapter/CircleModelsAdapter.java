/*
 * Shows circle articles as RecyclerView rows in two styles chosen by view type: an image post row
 * with a nine-image grid, and a video row. createHolder inflates item_circle_model into a VHolder
 * for type 1 and article_video into a VHolder3 for any other type. bindHolder calls
 * getItemViewType again to decide the cast, so the two must agree. Share taps open a share dialog
 * for image posts. For videos, a share tap copies the title to the clipboard and then opens an
 * image share dialog. Row taps go to the item click listener, if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CircleModel;
import com.vallavel.lida.ui.mvp.presenter.ArticleSharePresenter;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.TextMaterBoxView;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.vallavel.lida.ui.widget.dialog.ShareImgDialog;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class CircleModelsAdapter extends BaseAdapter {
    private boolean enabled = true;
    ArticleSharePresenter presenter;

    public CircleModelsAdapter(Context context, ArticleSharePresenter presenter) {
        super(context);
        // The presenter is kept in a package-visible field.
        this.presenter = presenter;
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflating against the parent with attachToRoot false gives the row layout params for
            // the RecyclerView without adding it to the parent.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_circle_model, parent, false);
            return new VHolder(itemView);
        } else
        {
            View itemView = LayoutInflater.from(context).inflate(R.layout.article_video, parent, false);
            return new VHolder3(itemView);
        }
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Every item in data must be a CircleModel, or the cast throws.
        final CircleModel bean = (CircleModel) data.get(position);
        // The holder's class is decided again here. It must match the type that createHolder was
        // given, or the cast below throws ClassCastException.
        if (getItemViewType(position) == 1) {
            VHolder viewHolder = (VHolder) holder;
            viewHolder.tvTitle.setPopuWindow(bean.subtitle);
            viewHolder.tvtime.setText(bean.update_time);
            //分享数
            if (!TextUtils.isEmpty(bean.share_num) && Integer.parseInt(bean.share_num) > 0) {
                // share_num is a string. Null, empty or "0" leaves the text blank, while "5" fills
                // the article_share_num format with "5". A non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                viewHolder.tvforwarding.setText(getContext().getString(R.string.article_share_num, bean.share_num));
            } else {
                viewHolder.tvforwarding.setText("");
            }
            // The grid shows the image URLs collapsed, with show-all set to false. A null or empty
            // list hides the grid.
            if (bean.images != null && bean.images.size() > 0) {
                viewHolder.layoutNineGrid.setVisibility(View.VISIBLE);
                viewHolder.layoutNineGrid.setIsShowAll(false);
                // The list is passed unchanged to the grid. The visibility is set on both branches
                // so a recycled row does not keep the state of an earlier item.
                viewHolder.layoutNineGrid.setUrlList(bean.images);
            } else {
                viewHolder.layoutNineGrid.setVisibility(View.GONE);
            }
            viewHolder.layShare.setOnClickListener(v -> {
                if (getContext() != null) {
                    // The context is cast to Activity, so the adapter must be built with an
                    // Activity context. Otherwise the tap throws ClassCastException.
                    OneKeyDialogLeaflet shareDialog = new OneKeyDialogLeaflet((Activity) getContext(), bean.subtitle, bean.images, null
                            , bean.affix_type, bean.article_id, position, null, bean.share_num, "-1");
                    shareDialog.show();
                }
            });
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
                }
            });
        } else {
            VHolder3 viewHolder = (VHolder3) holder;
            // The video view gets the item's image value together with the context.
            viewHolder.conditionVideo.setData(bean.image, getContext());
            viewHolder.tvTitle.setText(bean.subtitle);
            viewHolder.tvTime.setText(bean.addtime);
            //分享数
            if (!TextUtils.isEmpty(bean.share_num) && Integer.parseInt(bean.share_num) > 0) {
                // The share count follows the same rule as in the image row: it is shown only for
                // a non-empty, positive numeric share_num.
                viewHolder.tvForwarding.setText(getContext().getString(R.string.article_share_num, bean.share_num));
            } else {
                viewHolder.tvForwarding.setText("");
            }
            //分享
            viewHolder.layShare.setOnClickListener(v -> {
                if (getContext() != null) {
                    // The subtitle is copied as plain text and a toast confirms the copy. Only
                    // after that is the share dialog built and shown.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", bean.subtitle));
                    ToastUtils.show(context, context.getString(R.string.needed_copie));
                    // As with the image row, the context must be an Activity for this cast.
                    ShareImgDialog shareImgDialog = new ShareImgDialog((Activity) getContext(), bean.affix, getContext().getString(R.string.video), bean.subtitle, "1", bean.image, bean.article_id, position);
                    shareImgDialog.show();
                }
            });
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        CircleModel bean = (CircleModel) data.get(position);
        if (bean.affix_type.equals("1")) return 1;
        if (bean.affix_type.equals("2")) return 1;
        return 1;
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
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.tv_time)
        TextView tvtime;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.tv_title)
        TextMaterBoxView tvTitle;
        @BindView(R.id.tv_share)
        TextView layShare;
        @BindView(R.id.tv_forwarding)
        TextView tvforwarding;
        @BindView(R.id.tv_num)
        TextView tvNum;

        /**
         * A binding failure is only printed, and the fields then remain unset for bindHolder.
         */
        VHolder(View itemView) {
            super(itemView);
            try {
                //界面注解
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    static class VHolder3 extends AutoLayoutViewHolder {
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.lay_share)
        TextView layShare;
        @BindView(R.id.tv_forwarding)
        TextView tvForwarding;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * As in VHolder, a binding exception is printed and then swallowed.
         */
        VHolder3(View itemView) {
            super(itemView);
            try {
                //界面注解
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
