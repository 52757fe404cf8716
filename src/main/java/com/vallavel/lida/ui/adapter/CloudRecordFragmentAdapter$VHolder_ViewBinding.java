/*
 * Connects each of the fourteen view fields of a CloudRecordFragmentAdapter.VHolder to its child
 * view inside the row's root view, and nulls them on unbind. The constructor finds every id in the
 * source view and casts it to the field's type, including the custom CircleImageView, LineView,
 * OrderGoodsView and RectLineButton widgets. unbind clears the same fields and the holder
 * reference, so a binding can be undone only once.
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
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class CloudRecordFragmentAdapter$VHolder_ViewBinding<T extends CloudRecordFragmentAdapter.VHolder>
		implements Unbinder {
	/**
	 * Holder being filled. It becomes null after unbind, which marks the binding as spent.
	 */
	protected T target;

	@UiThread
	public CloudRecordFragmentAdapter$VHolder_ViewBinding( T target, View source ) {
		this.target = target;

		// Each lookup throws, naming the quoted field, if the id is absent or the view's type
		// differs. The inflated layout therefore needs all fourteen ids, or constructing the
		// binding fails.
		target.circleAvator = Utils.findRequiredViewAsType( source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class );
		target.tvName = Utils.findRequiredViewAsType( source, R.id.tv_name, "field 'tvName'", TextView.class );
		target.tvLogistics = Utils.findRequiredViewAsType( source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class );
		target.layTop = Utils.findRequiredViewAsType( source, R.id.lay_top, "field 'layTop'", LinearLayout.class );
		target.lineOne = Utils.findRequiredViewAsType( source, R.id.line_one, "field 'lineOne'", LineView.class );
		target.orderOne = Utils.findRequiredViewAsType( source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class );
		target.layGoods = Utils.findRequiredViewAsType( source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class );
		target.lineTwo = Utils.findRequiredViewAsType( source, R.id.line_two, "field 'lineTwo'", LineView.class );
		target.tvTime = Utils.findRequiredViewAsType( source, R.id.tv_time, "field 'tvTime'", TextView.class );
		target.tvSummary = Utils.findRequiredViewAsType( source, R.id.tv_summary, "field 'tvSummary'", TextView.class );
		target.line = Utils.findRequiredViewAsType( source, R.id.line, "field 'line'", TextView.class );
		target.rectDelate = Utils.findRequiredViewAsType( source, R.id.rect_delate, "field 'rectDelate'", RectLineButton.class );
		target.rectRevoke = Utils.findRequiredViewAsType( source, R.id.rect_revoke, "field 'rectRevoke'", RectLineButton.class );
		target.hiheLinear = Utils.findRequiredViewAsType( source, R.id.hihe_linear, "field 'hiheLinear'", LinearLayout.class );
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws here rather than clearing fields that are already null.
		if( target == null ) throw new IllegalStateException( "Bindings already cleared." );

		target.circleAvator = null;
		target.tvName = null;
		target.tvLogistics = null;
		target.layTop = null;
		target.lineOne = null;
		target.orderOne = null;
		target.layGoods = null;
		target.lineTwo = null;
		target.tvTime = null;
		target.tvSummary = null;
		target.line = null;
		target.rectDelate = null;
		target.rectRevoke = null;
		target.hiheLinear = null;

		this.target = null;
	}
}
