/*
 * Shows a list of MoveRecordingsF records addressed to to_user_name. Each row has the recipient, a
 * status line, an order summary and the time the record was added. createHolder inflates one row
 * layout. bindHolder fills the row from the entity at that position and uses the state string to
 * choose the status colour, whether rectAgree is visible and what it says. When rectAgree is
 * clicked, the same state is checked again: "6" calls cancelRevoke on the presenter with the
 * position and log_id, and "3" or "5" opens a UnifiedDialog that carries both values. A click
 * anywhere else on the row goes to the item click listener if one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.mvp.presenter.RevokeCancelPresenter;
import com.vallavel.lida.ui.widget.OrderGoodsItemView;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectLineButton;

public class MoveRecordingsFAdapter extends BaseAdapter {
    @SuppressWarnings("unused")
    protected MoveRecordingsFAdapter(){
        super(null);
    }

    /**
     * Receives cancelRevoke(position, log_id) from the action button, but only for rows in state
     * "6".
     */
    RevokeCancelPresenter cancelListener;
    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_move_recordings_f,null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder!=null){
            VHolder vHolder= (VHolder) holder;
           // The cast requires every item in data to be a MoveRecordingsF. The variable is final
           // so the click listeners below can capture it.
           final MoveRecordingsF entity= (MoveRecordingsF) data.get(position);
            // String concatenation prints a null to_user_name as the text "null" after the prefix.
            vHolder.tvName.setText("发给："+entity.to_user_name);
            //按记录状态显示状态文字和撤销/取消按钮
            if (entity.state.equals("1")||entity.state.equals("2")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }else if (entity.state.equals("3")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(entity.state_msg);
                // The button appears only when yichang_rescind is exactly "1". Its label is
                // shengyu_time followed by the but_before and undo resources; for example, a
                // shengyu_time of "2h" goes first, then the two resource strings.
                if (!entity.yichang_rescind.equals("1")){
                    vHolder.rectAgree.setVisibility(View.GONE);
                }else {
                    vHolder.rectAgree.setVisibility(View.VISIBLE);
                    vHolder.rectAgree.setText(entity.shengyu_time+vHolder.itemView.getContext().getString(R.string.but_before)+vHolder.itemView.getContext().getString(R.string.undo));
                }
            }else if (entity.state.equals("4")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#a9bcc7"));
                vHolder.tvLogistics.setText(entity.state_msg);
                vHolder.rectAgree.setVisibility(View.GONE);
            }else if (entity.state.equals("5")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#7B838D"));
                vHolder.tvLogistics.setText(entity.state_msg);
                if (!entity.yichang_rescind.equals("1")){
                    vHolder.rectAgree.setVisibility(View.GONE);
                }else {
                    vHolder.rectAgree.setVisibility(View.VISIBLE);
                    vHolder.rectAgree.setText(entity.shengyu_time+vHolder.itemView.getContext().getString(R.string.but_before)+vHolder.itemView.getContext().getString(R.string.undo));
                }
            } else if (entity.state.equals("6")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#7B838D"));
                vHolder.tvLogistics.setText(entity.state_msg);
                // In state "6" the same button has a fixed label and, when clicked, cancels
                // through the presenter instead of opening a dialog.
                vHolder.rectAgree.setVisibility(View.VISIBLE);
                vHolder.rectAgree.setText("取消");
            }else {
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row always acts on its current
            // entity and position, never on those from an earlier use.
            vHolder.rectAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read from the captured entity when the click happens. A state
                    // other than "6", "3" or "5" makes the click do nothing.
                    if (entity.state.equals("6")){
                        cancelListener.cancelRevoke(position,entity.log_id);
                    }else  if (entity.state.equals("3")){
                        // The dialog receives the row's log_id and position bundled in a
                        // DialogModelEntity, plus string resources for its title, message and two
                        // buttons.
                        DialogModelEntity dialogModelEntity=new DialogModelEntity(entity.log_id,position);
                        UnifiedDialog unifiedDialog=new UnifiedDialog(v.getContext(),"1","2",v.getContext().getString(R.string.app_tip),v.getContext().getString(R.string.reason_cancellation),dialogModelEntity,null,v.getContext().getString(R.string.cancel), v.getContext().getString(R.string.ensure),null);
                        unifiedDialog.show();
                    }else if (entity.state.equals("5")){
                        DialogModelEntity dialogModelEntity=new DialogModelEntity(entity.log_id,position);
                        UnifiedDialog unifiedDialog=new UnifiedDialog(v.getContext(),"1","2",v.getContext().getString(R.string.app_tip),v.getContext().getString(R.string.reason_cancellation),dialogModelEntity,null,v.getContext().getString(R.string.cancel), v.getContext().getString(R.string.ensure),null);
                        unifiedDialog.show();
                    }
                }
            });
            // The order summary view receives the whole entity through setDatato.
            vHolder.orderOne.setDatato(entity);
            vHolder.tvAddTime.setText(entity.addtime);
            // mOnItemClickListener is checked when the click happens, not when the row is bound,
            // so a listener set after binding still takes effect.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, entity, v);
                }
            });
        }
    }

    /**
     * The fields are package-private so the ViewBinding class in this package can assign and clear
     * them.
     */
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
        RectLineButton rectCancle;
        @BindView(R.id.rect_agree)
        RectLineButton rectAgree;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;

        VHolder(View itemView) {
            super(itemView);
            // If binding fails, the error is printed and swallowed, and the view fields stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
