/*
 * Shows a list of MoveRecordingsF records that name their sender in fo_user_name, using the same
 * row views as the records list addressed to to_user_name. bindHolder sets the status line from
 * state. It shows the two action buttons only in state "6", with fixed labels. When clicked,
 * rectCancle reports rejectRevoke and rectAgree reports revokeConsent to the consent presenter,
 * each with the row position and log_id. Row clicks go to the item click listener when one is set.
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
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.mvp.presenter.RevokeConsentPresenter;
import com.vallavel.lida.ui.widget.OrderGoodsItemView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectLineButton;

public class MoveRecordingsFFFragmentAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    protected MoveRecordingsFFFragmentAdapter(){
        super(null);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_move_recordings_fffragment,null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder!=null){
            VHolder vHolder= (VHolder) holder;
            // This cast requires data to hold only MoveRecordingsF items. The entity is final so
            // the listeners below can capture it.
            final MoveRecordingsF entity=(MoveRecordingsF)data.get(position);
            // The sender name is added after a fixed prefix; a null fo_user_name would appear as
            // "null".
            vHolder.tvName.setText("来自："+entity.fo_user_name);
            //仅状态6显示拒绝/同意按钮
            if (entity.state.equals("1")||entity.state.equals("2")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setVisibility(View.GONE);
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }else  if (entity.state.equals("3")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(entity.state_msg);
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }else  if (entity.state.equals("4")||entity.state.equals("5")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#7B838D"));
                vHolder.tvLogistics.setText(entity.state_msg);
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }else if (entity.state.equals("6")){
                vHolder.tvLogistics.setVisibility(View.VISIBLE);
                vHolder.tvLogistics.setTextColor(Color.parseColor("#FF5972"));
                vHolder.tvLogistics.setText(entity.state_msg);
                vHolder.rectCancle.setVisibility(View.VISIBLE);
                vHolder.rectCancle.setText("拒绝");
                vHolder.rectAgree.setVisibility(View.VISIBLE);
                vHolder.rectAgree.setText("同意");
            } else {
                vHolder.rectCancle.setVisibility(View.GONE);
                vHolder.rectAgree.setVisibility(View.GONE);
            }
            // Both listeners are attached on every bind, even when the buttons are hidden. Each
            // checks actionListener only at click time, so if no presenter is set, a tap does
            // nothing.
            vHolder.rectCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.rejectRevoke(position,entity.log_id);
                    }
                }
            });
            vHolder.rectAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.revokeConsent(position,entity.log_id);
                    }
                }
            });
            // The order summary view receives the entity through setDatatwo, while the other
            // records adapter uses setDatato.
            vHolder.orderOne.setDatatwo(entity);
            vHolder.tvAddTime.setText(entity.addtime);
            // The lambda captures the position and entity from this bind. The listener is looked
            // up only when the row is clicked.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, entity, v);
                }
            });
        }
    }

    /**
     * The view fields have no access modifier so the generated binding class in this package can
     * reach them.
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
            // An exception from binding is printed and swallowed, so the fields stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both row buttons report to this presenter, and each click first checks it for null.
     */
    private RevokeConsentPresenter actionListener;

}
