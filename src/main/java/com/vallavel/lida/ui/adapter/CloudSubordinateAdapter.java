/*
 * Shows a list of TeamDataList entries in a RecyclerView, one row per entry with an avatar, name,
 * level-plus-code line and a count. The RecyclerView callbacks delegate to createItemHolder and
 * bindItem. bindItem reads the entry at the given position from the inherited data list, fills the
 * row, and passes row clicks with that position and entry to the inherited item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TeamDataList;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class CloudSubordinateAdapter extends BaseAdapter{

    public CloudSubordinateAdapter( Context context ) {
        super( context );
    }

    @Override
    public IRecyclerViewHolder createItemHolder( ViewGroup parent, int viewType ) {
        // Inflates item_yun_cang_stock with a null parent, so the root layout params in the XML
        // are not resolved against the RecyclerView.
        View view = LayoutInflater.from( context ).inflate( R.layout.item_yun_cang_stock, null );
        return new VHolder( view );
    }

    @Override
    public void bindItem( final IRecyclerViewHolder itemHolder, final int position ) {
        if( itemHolder != null ) {
            final VHolder holder = ( ( VHolder ) itemHolder );
            final TeamDataList model = ( TeamDataList ) data.get( position );
            // The avatar is loaded from the entry's user_avatar value into the circular image
            // view.
            ImageLoader.load( context, model.user_avatar, holder.imgAvatar, true );
            holder.tvName.setText( model.agent_name );
            // The level message and agent code are joined with no separator. For example, "L2" and
            // "A100" show as "L2A100".
            holder.tvCode.setText( model.level_msg + model.agent_code );
            holder.tvNum.setText( model.num );
            // Captures this bind's position and entry. The listener is replaced each time a
            // recycled row is rebound.
            holder.itemView.setOnClickListener( ( view ) -> {
                if( mOnItemClickListener != null ) {
                    mOnItemClickListener.onItemClick( position, model, view );
                }
            } );
        }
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

        @BindView( R.id.img_avatar )
        CircleImageView imgAvatar;
        @BindView( R.id.tv_name )
        TextView tvName;
        @BindView( R.id.tv_code )
        TextView tvCode;
        @BindView( R.id.tv_num )
        TextView tvNum;

        /**
         * If binding throws, only the stack trace is printed and the fields stay null, so bindItem
         * would then throw on its first field access.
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
