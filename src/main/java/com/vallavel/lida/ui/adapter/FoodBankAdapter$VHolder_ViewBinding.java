package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.FoodsListView;

/**
 * Assigns the three VHolder views from the row and nulls them on unbind.
 */
public class FoodBankAdapter$VHolder_ViewBinding<T extends FoodBankAdapter.VHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public FoodBankAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		// A missing id or a view of another type makes these lookups throw, so the layout must
		// contain lay_more, foods_list_view and tv_name.
		target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", LinearLayout.class);
		target.foodsListView = Utils.findRequiredViewAsType(source, R.id.foods_list_view, "field 'foodsListView'", FoodsListView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Unbinding twice throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.layMore = null;
		target.foodsListView = null;
		target.tvName = null;

		this.target = null;
	}
}
