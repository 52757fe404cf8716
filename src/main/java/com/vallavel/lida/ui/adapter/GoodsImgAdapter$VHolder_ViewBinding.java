/*
 * Connects a GoodsImgAdapter.VHolder to its item view. The constructor stores the iv_img view in
 * ivImg and throws if that view is absent or not an ImageView. unbind clears the field and throws
 * on a second call.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class GoodsImgAdapter$VHolder_ViewBinding<T extends GoodsImgAdapter.VHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public GoodsImgAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivImg = null;

		this.target = null;
	}
}
