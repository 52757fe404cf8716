/*
 * Binds SearchMoveStorehouseResult entries from the data list into transfer rows. Each row shows
 * the receiver, the goods and the add time, plus a status label and one button that both depend on
 * the entry's state string. What the button does is decided when it is clicked, not when the row
 * is bound. In state 6 it cancels the undo through the presenter. In states 3 and 5 it opens a
 * reason dialog whose confirmation goes to dialogCallback. cancelUndo edits the entry object in
 * place and then rebinds its row, so the row reflects the entry's current state.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.mvp.model.SearchMoveStorehouseResult;
import com.vallavel.lida.ui.mvp.presenter.SearchStorehouseResultPresenter;
import com.vallavel.lida.ui.widget.OrderGoodsItemView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectLineButton;

/**
 * Transfer records found by the cloud depot search, shown like the sent-transfer rows: the
 * receiver, the goods, the state and one button. States 3 and 5 offer an undo that asks for a
 * reason first (the screen's DialogButtonTwoBack sends it); state 6 (undo pending) offers to
 * cancel the undo at once.
 */
public class SearchMoveStorehouseResultAdapter extends BaseAdapter {

    /**
     * May be null; cancelUndo then returns without sending anything.
     */
    private SearchStorehouseResultPresenter presenter;
    /**
     * Receives the result of the reason dialog for states 3 and 5; this adapter never changes the
     * row on that path.
     */
    private DialogButtonTwoBack dialogCallback;

    public SearchMoveStorehouseResultAdapter(Context context, SearchStorehouseResultPresenter presenter, DialogButtonTwoBack dialogCallback) {
        super(context);
        this.presenter = presenter;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_recordings_f, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        final SearchMoveStorehouseResult entity = (SearchMoveStorehouseResult) data.get(position);
        vHolder.tvName.setText("发给：" + entity.to_user_name);
        // This adapter never uses the cancel button, so it is hidden on every bind.
        vHolder.rectCancle.setVisibility(View.GONE);
        // A switch on a null String throws NullPointerException, so null becomes "" and lands in
        // the default case.
        String state = entity.state == null ? "" : entity.state;
        // Only the exact string "1" allows the undo button, and it is checked only for states 3
        // and 5.
        boolean canUndo = "1".equals(entity.yichang_rescind);
        switch (state) {
            case "3":
            case "5":
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                // State 3 and state 5 share all the code here except the label colour.
                vHolder.tvLogistics.setTextColor(Color.parseColor(state.equals("3") ? "#FF5972" : "#7B838D"));
                vHolder.tvLogistics.setText(entity.state_msg);
                vHolder.rectAgree.setVisibility(canUndo ? View.VISIBLE : View.GONE);
                // The text is built as shengyu_time followed by the but_before and undo strings.
                // It is set even when canUndo has hidden the button.
                vHolder.rectAgree.setText(entity.shengyu_time + getContext().getString(R.string.but_before) + getContext().getString(R.string.undo));
                break;
            case "4":
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#a9bcc7"));
                vHolder.tvLogistics.setText(entity.state_msg);
                vHolder.rectAgree.setVisibility(View.GONE);
                break;
            case "6":
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#7B838D"));
                vHolder.tvLogistics.setText(entity.state_msg);
                vHolder.rectAgree.setVisibility(View.VISIBLE);
                // In state 6 the button is shown whatever yichang_rescind holds.
                vHolder.rectAgree.setText("取消");
                break;
            default:
                // Covers every other state, including the "" that cancelUndo sets after a success,
                // so the rebind hides both the label and the button.
                vHolder.tvLogistics.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
                break;
        }
        // This reads entity.state at click time rather than the bound state, so a change that
        // cancelUndo makes is seen at once.
        vHolder.rectAgree.setOnClickListener(v -> {
            if ("6".equals(entity.state)) {
                cancelUndo(entity, position);
            } else if ("3".equals(entity.state) || "5".equals(entity.state)) {
                // The reason dialog hands log_id and the position to the screen's callback.
                DialogModelEntity dialogModelEntity = new DialogModelEntity("", entity.log_id, position);
                // The title is app_tip, the message is reason_cancellation and the buttons are
                // cancel and ensure. Confirming passes dialogModelEntity, carrying log_id and the
                // position, to dialogCallback.
                new UnifiedDialog(getContext(), "1", "2", getContext().getString(R.string.app_tip),
                        getContext().getString(R.string.reason_cancellation), dialogModelEntity, null,
                        getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), dialogCallback).show();
            }
        });
        // A new goods object is built on every bind, copied from the entry as it is now.
        vHolder.orderOne.setDatato(goodsOf(entity));
        vHolder.tvAddTime.setText(entity.addtime);
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, entity, v);
            }
        });
    }

    /**
     * Cancels a pending undo; on success the row goes back to the state the server sends next time,
     * here it is hidden from the undo button at once.
     */
    private void cancelUndo(final SearchMoveStorehouseResult entity, final int position) {
        if (presenter == null) {
            return;
        }
        // The row position goes to the presenter along with log_id, and the callback uses it again
        // to rebind the same row.
        presenter.cancelRevoke(position, entity.log_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server's message is shown as a toast whether or not the request succeeded.
                ToastUtils.show(getContext(), res.getMsg());
                // Only status 1 changes the entry. Clearing its state and calling
                // notifyItemChanged rebinds the row through the default case, which hides the
                // label and the button.
                if (res.getStatus() == 1) {
                    entity.state = "";
                    notifyItemChanged(position);
                }
                return false;
            }
        });
    }

    /**
     * The goods row view reads a MoveRecordingsF; the same goods fields are copied over.
     */
    private static MoveRecordingsF goodsOf(SearchMoveStorehouseResult entity) {
        // Only these six goods fields are copied; every other MoveRecordingsF field keeps its
        // default value.
        MoveRecordingsF goods = new MoveRecordingsF();
        goods.goods_img = entity.goods_img;
        goods.goods_name = entity.goods_name;
        goods.goods_id = entity.goods_id;
        goods.goods_price = entity.goods_price;
        goods.xiang_num = entity.xiang_num;
        goods.he_num = entity.he_num;
        return goods;
    }

    static class VHolder extends AutoLayoutViewHolder {
        TextView tvName;
        TextView tvLogistics;
        OrderGoodsItemView orderOne;
        RectLineButton rectCancle;
        RectLineButton rectAgree;
        TextView tvAddTime;

        VHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLogistics = (TextView) itemView.findViewById(R.id.tv_logistics);
            orderOne = (OrderGoodsItemView) itemView.findViewById(R.id.order_one);
            // Looked up because the layout is shared with the sent-transfer rows; bindHolder only
            // ever hides it.
            rectCancle = (RectLineButton) itemView.findViewById(R.id.rect_cancel);
            rectAgree = (RectLineButton) itemView.findViewById(R.id.rect_agree);
            tvAddTime = (TextView) itemView.findViewById(R.id.tv_add_time);
        }
    }
}
