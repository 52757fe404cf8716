/*
 * Feeds a RecyclerView with apply-record rows. onCreateViewHolder inflates item_applay_record into
 * a VHolder, and onBindViewHolder fills it from the ApplayRecord at that position in the inherited
 * data list. Each record's state string chooses between three looks: a pending look with a revoke
 * button, a plain status text, and a failure panel. Revoking goes through cancelApply, which asks
 * for confirmation and sends the cancel request. On success it rewrites the record in place, so
 * the record's next bind shows the failure panel with the cancellation note.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ApplayRecord;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectLineButton;

public class ApplayRecordAdapter extends BaseAdapter {


    /**
     * Context given at construction, used for inflation, string resources, toasts and the revoke
     * confirmation; the inherited getContext is used elsewhere.
     */
    Context hostContext;

    public ApplayRecordAdapter(Context context) {
        super(context);
        hostContext = context;

    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so nothing is attached here; the RecyclerView adds the row
        // itself.
        View inflatedView = LayoutInflater.from(hostContext).inflate(R.layout.item_applay_record, null);
        VHolder lVHolder = new VHolder(inflatedView);

        return lVHolder;
    }

    public void bindItem(IRecyclerViewHolder holder, int pos) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        // pos must be a valid index into the data list, and the cast fails if the list holds
        // anything other than ApplayRecord.
        final ApplayRecord item = (ApplayRecord) data.get(pos);

            vHolder.tvTime.setText(item.addtime);

            // state "0": awaiting audit, can still be revoked
            if ("0".equals(item.state)) {

                // Each state branch sets the visibility of the failure panel, status text, revoke
                // area and divider, because a recycled row keeps whatever the previous record
                // left.
                vHolder.layFailure.setVisibility(View.GONE);
                vHolder.tvStatus.setVisibility(View.VISIBLE);

                vHolder.tvStatus.setText(hostContext.getString(R.string.to_be_audited));
                vHolder.tvStatus.setTextColor(Color.parseColor("#46475e"));
                vHolder.linearhihe.setVisibility(View.VISIBLE);
                vHolder.lineview.setVisibility(View.VISIBLE);

                // The listener captures this record, so a tap revokes the record most recently
                // bound to this row.
                vHolder.rectRevoke.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hostContext != null){
                            cancelApply(hostContext.getString(R.string.decide_to_revoke_restocking),item);
                        }
                    }
                });

            } else {
                // A state other than "0", "1" or "2" changes neither the status text nor the
                // failure panel, leaving them as the recycled row had them.
                if ("1".equals(item.state)) {
                    vHolder.layFailure.setVisibility(View.GONE);
                    vHolder.tvStatus.setVisibility(View.VISIBLE);
                    vHolder.tvStatus.setText(hostContext.getString(R.string.audited));
                    vHolder.tvStatus.setTextColor(Color.parseColor("#60c84d"));

                } else if ("2".equals(item.state)) {

                    vHolder.layFailure.setVisibility(View.VISIBLE);
                    vHolder.tvStatus.setVisibility(View.GONE);
                    // Opens a hint dialog showing the record's admin_mark, which is the text
                    // cancelApply fills in after a successful revoke.
                    vHolder.layFailure.setOnClickListener(v->{

                        new InfoHintsDialog(getContext(),"applay_failure",item.admin_mark).show();
                    });

                }
                // The revoke area and divider are shown only for state "0".
                vHolder.linearhihe.setVisibility(View.GONE);
                vHolder.lineview.setVisibility(View.GONE);
            }

            ImageLoader.load(getContext(), item.goods_img, vHolder.imgAvatar,false);
            vHolder.tvName.setText(item.goods_name);

            // Builds the count text from the two numbers. xiang_num 0 and he_num 3 give "3" plus
            // the box string. xiang_num 2 and he_num 0 give "2" plus the boxs string. 2 and 3 give
            // both parts in that order. With both at zero, the first branch gives "0" plus the box
            // string.
            if (item.xiang_num == 0){
                vHolder.tvCount.setText(item.he_num +hostContext.getString(R.string.box));

            }else if (item.he_num == 0){
                vHolder.tvCount.setText(item.xiang_num +hostContext.getString(R.string.boxs));

            }else {
                vHolder.tvCount.setText(item.xiang_num +hostContext.getString(R.string.boxs)+item.he_num +hostContext.getString(R.string.box));

            }

            // Forwards taps on the whole row to the listener registered on the base adapter, if
            // there is one, passing the position and the record.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(pos, item, view);
            }
        });

    }

    /**
     * s is the confirmation message. Nothing is sent until the user confirms, and cancelling the
     * dialog does nothing.
     */
    public void cancelApply(String s,ApplayRecord applayRecord) {

        String baseUrl = AppConfig.baseUrl;

        DialogUtils.showConfirm(  getContext(),s, new DialogUtils.ConfirmCallback() {

            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

                // apply_id is appended to the query string as it is, and the request has no body.
                RequestUtils.request(getContext(), "User/Depot/apply_cancel?apply_id="+applayRecord.apply_id, null, new OnStringAcceptListener() {
                    @Override
                    public boolean onAcceptData(Object data, String message, String state) {

                        // "-1" shows a failure toast; a state other than "-1" or "1" produces no
                        // reaction here.
                        if (state.equals("-1")){
                            Toast.makeText(hostContext,R.string.operation_failure, Toast.LENGTH_SHORT).show();
                        }else if (state.equals("1")){
                            if (hostContext != null){
                                ToastUtils.show(hostContext,R.string.successful_operation);
                                // Marks the shared record in the data list as state "2", with the
                                // cancellation note as its admin_mark, before calling
                                // notiDataSetChanged, so the next bind of this row takes the
                                // failure-panel branch.
                                applayRecord.state = "2";
                                applayRecord.admin_mark = hostContext.getString(R.string.active_cancellation);

                                notiDataSetChanged();
                            }else {
                                ToastUtils.show(hostContext, message);
                            }
                        }

                        return false;
                    }
                });

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both RecyclerView hooks delegate to createItemHolder and bindItem above.
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Row holder whose fields are filled by the generated VHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lay_failure)
        LinearLayout layFailure;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.rect_revoke)
        RectLineButton rectRevoke;
        @BindView(R.id.line_view)
        LineView lineview;
        @BindView(R.id.linear_hihe)
        LinearLayout linearhihe;


        VHolder(View itemView) {
            super(itemView);
            // If binding throws, the error is only printed and each view field stays null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
