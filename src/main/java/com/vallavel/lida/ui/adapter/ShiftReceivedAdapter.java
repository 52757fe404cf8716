/*
 * Renders each MoveRecordingsF in the inherited data list as a row with the name from
 * fo_user_name, a state message, goods and an add time. bindHolder chooses the message colour and
 * which of the two buttons appear from the record's state string; only state "6" shows both. A
 * button press shows a wait dialog and calls the presenter with the record's log_id. On a status
 * of 1 it rewrites the record's state fields in place and passes the row's position to
 * notiItemChanged; otherwise it shows the returned message as a toast.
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
import com.vallavel.lida.ui.mvp.presenter.MoveRecordPresenter;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.widget.OrderGoodsItemView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectButton;

public class ShiftReceivedAdapter extends BaseAdapter {
    /**
     * Set once by the constructor and used only inside the two button handlers.
     */
    MoveRecordPresenter presenter;

    public ShiftReceivedAdapter(Context mContext, MoveRecordPresenter presenter) {
        super(mContext);
        this.presenter = presenter;
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root element's layout_ attributes have no parent to resolve
        // against when inflating.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shift_received, null);
        return new VHolder(view);
    }

    /**
     * A null holder is skipped. Otherwise position must index data, and the item must be a
     * MoveRecordingsF or the cast throws.
     */
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {

            VHolder vHolder = (VHolder) holder;
            final MoveRecordingsF mo = (MoveRecordingsF) data.get(position);
            vHolder.tvName.setText("来自：" + mo.fo_user_name);
            // state is compared with equals on the record, so a null state throws here. Holders
            // are recycled, so any view property that a branch leaves untouched keeps the value
            // set for the row bound before it.
            if (mo.state.equals("1") || mo.state.equals("2")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setVisibility(View.GONE);
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            } else if (mo.state.equals("3")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(mo.state_msg);
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            } else if (mo.state.equals("4") || mo.state.equals("5")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#7B838D"));
                vHolder.tvLogistics.setText(mo.state_msg);
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            } else if (mo.state.equals("6")) {
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(mo.state_msg);
                vHolder.rectCancle.setVisibility(View.VISIBLE);
                vHolder.rectCancle.setText("拒绝");
                vHolder.rectAgree.setVisibility(View.VISIBLE);
                vHolder.rectAgree.setText("同意");
            } else {
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }

            // Listeners are attached whatever the state, but every branch except "6" sets both
            // buttons to GONE, so in practice these handlers run only for state "6" rows.
            vHolder.rectCancle.setOnClickListener(view -> {
                DialogUtils.showPleaseWait(getContext());
                // On status 1 the record becomes state "5" with a fixed message, and
                // notiItemChanged gets the position captured at bind time; when the row rebinds,
                // the 4/5 branch hides both buttons.
                presenter.revokeRejection(mo.log_id, res -> {
                    if (res.getStatus() == 1) {
                        mo.state = "5";
                        mo.state_msg = "已完成";
                        notiItemChanged(position);
                    } else ToastUtils.showToast(this.view.getContext(), res.getMsg());
                    // The wait dialog is dismissed on success and on failure alike; the callback
                    // returns false either way.
                    DialogUtils.dismiss();
                    return false;
                });
            });

            vHolder.rectAgree.setOnClickListener(view -> {
                DialogUtils.showPleaseWait(getContext());
                // Same flow as the other button but through revokeConsent, and success sets state
                // "4", which also lands in the 4/5 branch on rebind.
                presenter.revokeConsent(mo.log_id, res -> {
                    if (res.getStatus() == 1) {
                        mo.state = "4";
                        mo.state_msg = "已撤销";
                        notiItemChanged(position);
                    } else ToastUtils.showToast(this.view.getContext(), res.getMsg());
                    DialogUtils.dismiss();
                    return false;
                });
            });
            vHolder.orderOne.setDatatwo(mo);
            vHolder.tvAddTime.setText(mo.addtime);
            // Row taps reach mOnItemClickListener only when one is set, and pass it the bind-time
            // position and the record.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, mo, view);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder passed in came from createHolder.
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
            // Any exception from binding is printed and swallowed, so the holder is still built
            // but its view fields stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
