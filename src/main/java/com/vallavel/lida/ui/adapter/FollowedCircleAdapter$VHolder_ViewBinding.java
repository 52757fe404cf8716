/*
 * Connects a FollowedCircleAdapter.VHolder to its item view. The constructor finds the img,
 * tv_title and item_view views by id and stores them in _Img, _TvTitle and _ItemView, and unbind
 * sets those fields back to null. Each lookup throws if the id is absent or the view has another
 * type. A second unbind throws because target is already null.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class FollowedCircleAdapter$VHolder_ViewBinding<T extends FollowedCircleAdapter.VHolder> implements Unbinder {
	protected T target;

	@UiThread
	public FollowedCircleAdapter$VHolder_ViewBinding(T target, View source) {
		this.target = target;

		target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
		target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
		target._ItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field '_ItemView'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target._Img = null;
		target._TvTitle = null;
		target._ItemView = null;

		this.target = null;
	}
}
