/*
 * Shows a list of SelectedColumnEntity items, one IndexHeaderColumnView per item_search_five row.
 * RecyclerView's onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder.
 * Binding hands the entity to the column view and sets a row click that reports the position and
 * entity to the item listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.vallavel.lida.ui.widget.IndexHeaderColumnView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class SearchFiveAdapter extends BaseAdapter {

	public SearchFiveAdapter( Context context )
	{
		super( context );
	}

	public IRecyclerViewHolder createHolder( ViewGroup parent, int type ) {
		View itemView = LayoutInflater.from( context ).inflate( R.layout.item_search_five, null );
		return new VHolder( itemView );
	}

	/**
	 * A null holder is ignored. Each item in data must be a SelectedColumnEntity, or the cast
	 * throws.
	 */
	public void bindHolder( final IRecyclerViewHolder holder, final int position ) {
		if( holder == null ) return;
		final VHolder vHolder = (VHolder) holder;
		final SelectedColumnEntity user = (SelectedColumnEntity) data.get( position );

		vHolder.cloumn.setSelectedColum(user);
		// Replaced on each bind, so the click reports the position and entity of the current bind.
		vHolder.itemView.setOnClickListener((l -> {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(position, user, l);
			}
		}));

	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
		bindHolder( (IRecyclerViewHolder) holder, position );
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int type ) {
		return createHolder( parent, type );
	}

	static class VHolder extends AutoLayoutViewHolder {
		@BindView(R.id.cloumn)
		IndexHeaderColumnView cloumn;

		/**
		 * If binding throws, the exception is only printed and cloumn stays null.
		 */
		VHolder( View itemView ) {
			super( itemView );
			try {
				ButterKnife.bind( this, itemView );
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}
	}

}
