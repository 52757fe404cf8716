/*
 * Connects a GoodsAdapter.VHolder to its item view. The constructor finds six views by id and
 * stores them in ivImg, tvTitle, tvShouHou, tvGui, tvNum and tvPrice, and unbind sets all six back
 * to null. Each lookup throws if its id is absent or the view has another type, and the error
 * names the field. Calling unbind a second time throws, since target has already been cleared.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class GoodsAdapter$VHolder_ViewBinding<T extends GoodsAdapter.VHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public GoodsAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvShouHou = Utils.findRequiredViewAsType(source, R.id.tv_shouhou, "field 'tvShouHou'", TextView.class);
		target.tvGui = Utils.findRequiredViewAsType(source, R.id.tv_gui, "field 'tvGui'", TextView.class);
		target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivImg = null;
		target.tvTitle = null;
		target.tvShouHou = null;
		target.tvGui = null;
		target.tvNum = null;
		target.tvPrice = null;

		this.target = null;
	}
}
