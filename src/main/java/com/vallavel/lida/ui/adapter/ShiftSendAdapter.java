/*
 * Renders each MoveRecordingsF in the data list as a row with the name from to_user_name, a state
 * message, goods, an add time and one action button, rectAgree. The button's visibility and label
 * depend on state and, in states "3" and "5", on yichang_rescind. In state "6" a press calls
 * presenter.cancelRevoke and, on status 1, rewrites the record to state "5" in place. In states
 * "3" and "5" a press opens a UnifiedDialog carrying the record's log_id and position. What
 * happens on confirm is decided by the dialogCallback passed to the constructor.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter.RevokeRecordPresenter;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.widget.OrderGoodsItemView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectButton;

/**
 * 转出记录
 */
public class ShiftSendAdapter extends BaseAdapter {

    /**
     * dialogCallback is handed to the reason dialog opened for states "3" and "5".
     */
    RevokeRecordPresenter presenter;
    /**
     * Passed through to each UnifiedDialog; this class never calls it directly.
     */
    DialogButtonTwoBack dialogCallback;

    public ShiftSendAdapter(Context mContext, RevokeRecordPresenter presenter, DialogButtonTwoBack back) {
        super(mContext);
        this.presenter = presenter;
        this.dialogCallback = back;
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // A null parent means the row root's layout_ attributes are not resolved against a parent
        // at inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shift_send, null);
        return new VHolder(view);
    }

    /**
     * Skips a null holder. Otherwise position must index data and the item must be a
     * MoveRecordingsF, or the cast throws.
     */
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {

            VHolder vHolder = (VHolder) holder;
            final MoveRecordingsF mo = (MoveRecordingsF) data.get(position);
            vHolder.tvName.setText("发给：" + mo.to_user_name);

            // Only rectAgree is set in every branch. rectCancle is hidden only in the final else,
            // so for states "1" to "6" it keeps whatever visibility it already had on this
            // recycled holder.
            if (mo.state.equals("1") || mo.state.equals("2")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            } else if (mo.state.equals("3")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(mo.state_msg);
                // yichang_rescind is compared with equals, so it must be non-null in states "3"
                // and "5". When it is "1", shengyu_time is prepended unchanged to the two string
                // resources to form the label.
                if (mo.yichang_rescind.equals("1")) {
                    vHolder.rectAgree.setVisibility(View.VISIBLE);
                    vHolder.rectAgree.setText(mo.shengyu_time + getContext().getString(R.string.but_before) + getContext().getString(R.string.undo));
                } else vHolder.rectAgree.setVisibility(View.GONE);
            } else if (mo.state.equals("4")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#a9bcc7"));
                vHolder.tvLogistics.setText(mo.state_msg);
                vHolder.rectAgree.setVisibility(View.GONE);
            } else if (mo.state.equals("5")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#7B838D"));
                vHolder.tvLogistics.setText(mo.state_msg);
                if (mo.yichang_rescind.equals("1")) {
                    vHolder.rectAgree.setVisibility(View.VISIBLE);
                    vHolder.rectAgree.setText(mo.shengyu_time + getContext().getString(R.string.but_before) + getContext().getString(R.string.undo));
                } else vHolder.rectAgree.setVisibility(View.GONE);
            } else if (mo.state.equals("6")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#7B838D"));
                vHolder.tvLogistics.setText(mo.state_msg);
                vHolder.rectAgree.setVisibility(View.VISIBLE);
                vHolder.rectAgree.setText("取消");
            } else {
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }

            // The branch is chosen from mo.state at click time, not at bind time, so it follows
            // any in-place change made by an earlier successful click. In states other than "6",
            // "3" and "5" a press does nothing.
            vHolder.rectAgree.setOnClickListener(view -> {
                if (mo.state.equals("6")) {
                    DialogUtils.showPleaseWait(getContext());
                    // On status 1 the record becomes state "5" with yichang_rescind "1", so the
                    // rebind shows the button again with the shengyu_time label, and the next
                    // press opens the reason dialog.
                    presenter.cancelRevoke(position,mo.log_id, res -> {
                        if (res.getStatus() == 1) {
                            mo.state = "5";
                            mo.state_msg = "已完成";
                            mo.yichang_rescind = "1";
                            notiItemChanged(position);
                        } else ToastUtils.showToast(this.view.getContext(), res.getMsg());
                        // The wait dialog is closed whatever the status; the callback returns
                        // false on both paths.
                        DialogUtils.dismiss();
                        return false;
                    });
                } else {
                    if (mo.state.equals("3")) {
                        // States "3" and "5" build identical dialogs, each handing the callback a
                        // DialogModelEntity with the record's log_id and the position captured at
                        // bind time.
                        DialogModelEntity dialogEntity = new DialogModelEntity(mo.log_id, position);
                        new UnifiedDialog(getContext(),
                                "1", "2", getContext().getString(R.string.app_tip), getContext().getString(R.string.reason_cancellation), dialogEntity,
                                null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback).show();
                    } else if (mo.state.equals("5")) {
                        DialogModelEntity dialogEntity = new DialogModelEntity(mo.log_id, position);
                        new UnifiedDialog(getContext(),
                                "1", "2", getContext().getString(R.string.app_tip), getContext().getString(R.string.reason_cancellation), dialogEntity,
                                null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback).show();
                    }
                }
            });

            // This side fills orderOne through setDatato, whereas the received-records adapter
            // uses setDatatwo.
            vHolder.orderOne.setDatato(mo);
            vHolder.tvAddTime.setText(mo.addtime);
            // Row taps reach mOnItemClickListener only when it is set, and pass it the bind-time
            // position and the record.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, mo, view);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on holders coming from createHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.lay_top)
        LinearLayout layTop;
        @BindView(R.id.line_one)
        LineView lineOne;
        @BindView(R.id.order_one)
        OrderGoodsItemView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.line_two)
        LineView lineTwo;
        @BindView(R.id.rect_cancel)
        RectButton rectCancle;
        @BindView(R.id.rect_agree)
        RectButton rectAgree;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;

        VHolder(View view) {
            super(view);
            // Binding failures are printed and swallowed, leaving the holder built but its view
            // fields null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
