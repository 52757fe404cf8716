/*
 * Shows a list of WayBillTwo return records and lets the user cancel a pending return or open its
 * details. bindItem fills each row from data at its position and sets two click handlers. The row
 * click goes to the inherited item listener. The rectDelate click branches on return_status: "1"
 * or "2" goes through confirmReturnCancel, which asks for confirmation, posts the order id to the
 * return_cancel endpoint and, on success, removes the row. "3" opens ReturnInformationActivity
 * with the order id and position.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReturnInformationActivity;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

import java.util.HashMap;
import java.util.Map;

public class CloudRecordFragmentAdapter extends BaseAdapter {

    public CloudRecordFragmentAdapter( Context context ) {
        super( context );
    }

    @Override
    public IRecyclerViewHolder createItemHolder( ViewGroup parent, int viewType ) {
        // Uses the context inherited from BaseAdapter, unlike the sibling adapter that keeps its
        // own copy.
        View view = LayoutInflater.from( context ).inflate( R.layout.item_cloud_record_f, null );
        return new VHolder( view );
    }

    @Override
    public void bindItem( final IRecyclerViewHolder itemHolder, final int position ) {
        if( itemHolder != null ) {
            final VHolder holder = ( ( VHolder ) itemHolder );
            // The cast assumes every element of data is a WayBillTwo.
            final WayBillTwo model = ( WayBillTwo ) data.get( position );
            holder.tvName.setText( model.name );
            holder.tvLogistics.setText( model.status_msg );
            holder.orderOne.setDatatwo( model.goods_list );
            holder.tvTime.setText( model.addtime );
            // Builds the summary as two string resources wrapped around the count and the price.
            // For example, count "3" and price "90" give the first label + "3" + the second label
            // + "90".
            holder.tvSummary.setText( context.getString( R.string.a_total_of ) + model.goods_num + context.getString( R.string.a_combined ) + model.goods_price );

            holder.rectDelate.setOnClickListener((view) -> {
                // return_status must be non-null. A status other than "1", "2" or "3" makes the
                // button do nothing.
                if(model.return_status.equals("1") || model.return_status.equals("2")){
                    confirmReturnCancel( context.getString( R.string.decide_to_cancel ), model.order_id,position);
                } else if(model.return_status.equals("3")){
                    // Casting context to Activity requires the adapter to be created with an
                    // Activity context, or this click throws ClassCastException. The position
                    // passed along is the one captured at bind time.
                    ActivityNavigator.startActivityWithBundle( ( Activity ) context, ReturnInformationActivity.class, new BundleBuilder().put( "order_id",model.order_id ).put( "position",position ).getBundle() );
                }
            });

            holder.itemView.setOnClickListener( ( view ) -> {
                if( mOnItemClickListener != null ) {
                    mOnItemClickListener.onItemClick( position, model, view );
                }
            } );
        }
    }

    /**
     * The position is captured when the row is bound. The request is sent only after the dialog's
     * confirm, and cancel does nothing.
     */
    public void confirmReturnCancel( String msg, String order_id,final int position) {
        String url = AppConfig.baseUrl + "User/DepotOrder/return_cancel";

        DialogUtils.showConfirm( getContext(), msg, new DialogUtils.ConfirmCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                // The request body carries only the order id.
                Map<String, String> map = new HashMap<>();
                map.put("order_id",order_id);
                RequestUtils.request(view.getContext(), "User/DepotOrder/return_cancel",  map, new OnStringAcceptListener() {
                    @Override
                    public boolean onAcceptData(Object data, String message, String status) {
                        // "-1" shows a generic failure message from resources, "1" means success,
                        // and any other status shows the server's message text.
                        if (status.equals("-1")) {
                            Toast.makeText(getContext(), R.string.operation_failure, Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (status.equals("1")) {
                            if (context != null) {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                            // Removes the row by its bound position and then refreshes the list
                            // through the base class, so the other rows are bound again with their
                            // current positions.
                            remove(position);
                            notiDataSetChanged();
                        } else {
                            ToastUtils.show(view.getContext(), message);
                            return false;
                        }
                        // Every path returns false, whatever the status.
                        return false;
                    }
                });
            }
        } );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        bindItem( ( IRecyclerViewHolder ) holder, position );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return createItemHolder( parent, viewType );
    }


    static class VHolder extends AutoLayoutViewHolder {

        @BindView( R.id.circle_avator )
        CircleImageView circleAvator;
        @BindView( R.id.tv_name )
        TextView tvName;
        @BindView( R.id.tv_logistics )
        TextView tvLogistics;
        @BindView( R.id.lay_top )
        LinearLayout layTop;
        @BindView( R.id.line_one )
        LineView lineOne;
        @BindView( R.id.order_one )
        OrderGoodsView orderOne;
        @BindView( R.id.lay_goods )
        LinearLayout layGoods;
        @BindView( R.id.line_two )
        LineView lineTwo;
        @BindView( R.id.tv_time )
        TextView tvTime;
        @BindView( R.id.tv_summary )
        TextView tvSummary;
        @BindView( R.id.line )
        TextView line;
        @BindView( R.id.rect_delate )
        RectLineButton rectDelate;
        @BindView( R.id.rect_revoke )
        RectLineButton rectRevoke;
        @BindView( R.id.hihe_linear )
        LinearLayout hiheLinear;

        /**
         * If binding throws, the stack trace is printed and the view fields stay null, so bindItem
         * would fail on its first field access.
         */
        VHolder( View itemView ) {
            super( itemView );
            //绑定ButterKnife
            try {
                ButterKnife.bind( this, itemView );
            } catch( Exception e ) {
                e.printStackTrace();
            }
        }
    }

}
