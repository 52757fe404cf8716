/*
 * Binds each agent application row from a DaiLiAuditManagement and wires four taps: refuse, pass,
 * dial and the row itself. Refusing hands the bound position and apply id to
 * ApplyFailReasonDialog. Passing goes through a confirm dialog to submitAuditResult, which sends
 * getApplyResult through the screen's presenter. Both decisions rely on the position captured when
 * the row was bound.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DaiLiAuditManagement;
import com.vallavel.lida.ui.mvp.presenter.DaiLiApplyPresenter;
import com.vallavel.lida.ui.widget.dialog.ApplyFailReasonDialog;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.utils.NetEngine;

/**
 * Agent applications to audit (Antifake/Customer/applyList). Each row can be refused with a reason
 * or passed after a confirmation; either way event 2042 carries the row position so the screen
 * removes it.
 */
public class DaiLiAuditManagementAdapter extends BaseAdapter {

    /**
     * The screen's presenter; it sends the pass request.
     */
    private DaiLiApplyPresenter presenter;

    /**
     * The presenter must be non-null, because submitAuditResult calls it without a check once a
     * pass is confirmed.
     */
    public DaiLiAuditManagementAdapter(Context context, DaiLiApplyPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dai_li_audit_manage, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder viewHolder, final int position) {
        // A null holder is skipped, so bind never casts or reads it.
        if (viewHolder == null) {
            return;
        }
        VHolder holder = (VHolder) viewHolder;
        // Every element of data must be a DaiLiAuditManagement, or this cast throws
        // ClassCastException.
        final DaiLiAuditManagement item = (DaiLiAuditManagement) data.get(position);
        holder.textview.setText(item.getBrandlevelname());
        holder.textName.setText(item.getName());
        holder.textPhone.setText(item.getPhone());
        holder.textWx.setText(item.getWechat());
        holder.textAdress.setText(item.getAddress());
        // Any fromType other than "1" makes the dialog refuse through Antifake/Customer/passApply.
        holder.rectDelate.setOnClickListener(view ->
                new ApplyFailReasonDialog(context, position, item.getApplyid(), "2").show());
        // Passing is sent only after the user confirms. Cancel just closes the dialog.
        holder.rectSuccess.setOnClickListener(v -> DialogUtils.showConfirm(getContext(), "确定设置该申请记录通过？", new DialogUtils.ConfirmCallback() {
            @Override
            public void cancel() {
                DialogUtils.dismiss();
            }

            @Override
            public void confirm() {
                // Nothing is dismissed here; onResAccept closes the dialog once the response
                // arrives.
                submitAuditResult(item.getApplyid(), position);
            }
        }));
        holder.textPhone.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in.
            if (item.getPhone() != null) {
                // The phone is put after the tel: scheme, so 13800000000 becomes tel:13800000000.
                // The context must be an Activity for the cast that follows.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone()));
                ((Activity) context).startActivity(intent);
            }
        });
        // The row tap is forwarded only if a listener was set on the base adapter.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    /**
     * 通过申请: operate "1" with no remark.
     */
    public void submitAuditResult(String applyId, final int position) {
        // The arguments are the apply id, operate code "1" and an empty remark. Whatever the
        // status, the callback dismisses the dialog and toasts the server message. Only status 1
        // posts event 2042 with the bound position.
        presenter.requestNormalData(NetEngine.getService().getApplyResult(applyId, "1", ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), res.getMsg());
                if (res.getStatus() == 1) {
                    RxBus.getInstance().post(new EventMessage(2042, position));
                }
                return false;
            }
        });
    }

    /**
     * Looks up the row's views once per inflated item, so rebinding needs no findViewById.
     */
    static class VHolder extends AutoLayoutViewHolder {
        ImageView imageview;
        TextView textview;
        Button rectDelate;
        Button rectSuccess;
        TextView textName;
        TextView textPhone;
        TextView textWx;
        TextView textAdress;

        VHolder(View view) {
            super(view);
            imageview = (ImageView) view.findViewById(R.id.imageview);
            textview = (TextView) view.findViewById(R.id.textview);
            rectDelate = (Button) view.findViewById(R.id.rect_delate);
            rectSuccess = (Button) view.findViewById(R.id.rect_success);
            textName = (TextView) view.findViewById(R.id.text_name);
            textPhone = (TextView) view.findViewById(R.id.text_phone);
            textWx = (TextView) view.findViewById(R.id.text_wx);
            textAdress = (TextView) view.findViewById(R.id.text_adress);
        }
    }
}
