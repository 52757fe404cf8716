/*
 * Connects each view field of a CloudRecordFAdapter.VHolder to its child view inside the row's
 * root view, and clears those fields again on unbind. The constructor looks up every id in the
 * source view and casts the view to the field's declared type. unbind nulls the same eight fields
 * and drops the holder reference, so each binding can be unbound only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;

public class CloudRecordFAdapter$VHolder_ViewBinding<T extends CloudRecordFAdapter.VHolder>
		implements Unbinder {
	/**
	 * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
	 */
	protected T target;

	@UiThread
	public CloudRecordFAdapter$VHolder_ViewBinding( T target, View source ) {
		this.target = target;

		// Each lookup throws, naming the quoted field, if the id is missing from the source view
		// or the view has another type, so the row layout must contain all eight ids.
		target.tvBinahao = Utils.findRequiredViewAsType( source, R.id.tv_binahao, "field 'tvBinahao'", TextView.class );
		target.tvName = Utils.findRequiredViewAsType( source, R.id.tv_name, "field 'tvName'", TextView.class );
		target.orderOne = Utils.findRequiredViewAsType( source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class );
		target.layGoods = Utils.findRequiredViewAsType( source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class );
		target.tvTime = Utils.findRequiredViewAsType( source, R.id.tv_time, "field 'tvTime'", TextView.class );
		target.tvNumber = Utils.findRequiredViewAsType( source, R.id.tv_number, "field 'tvNumber'", TextView.class );
		target.tvSummary = Utils.findRequiredViewAsType( source, R.id.tv_summary, "field 'tvSummary'", TextView.class );
		target.ivFactoryPrice = Utils.findRequiredViewAsType( source, R.id.iv_factory_price, "field 'ivFactoryPrice'", TextView.class );
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A repeated unbind finds target already null and fails loudly instead of doing nothing.
		if( target == null ) throw new IllegalStateException( "Bindings already cleared." );

		target.tvBinahao = null;
		target.tvName = null;
		target.orderOne = null;
		target.layGoods = null;
		target.tvTime = null;
		target.tvNumber = null;
		target.tvSummary = null;
		target.ivFactoryPrice = null;

		this.target = null;
	}
}
