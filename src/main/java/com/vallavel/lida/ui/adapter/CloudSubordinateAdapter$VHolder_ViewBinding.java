/*
 * Connects the four view fields of a CloudSubordinateAdapter.VHolder (avatar, name, code and
 * count) to their child views and clears them on unbind. A missing id or a wrong view type makes
 * the constructor throw, naming the field.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class CloudSubordinateAdapter$VHolder_ViewBinding<T extends CloudSubordinateAdapter.VHolder>
		implements Unbinder {
	/**
	 * Becomes null after unbind, which marks the binding as spent.
	 */
	protected T target;

	@UiThread
	public CloudSubordinateAdapter$VHolder_ViewBinding( T target, View source ) {
		this.target = target;

		target.imgAvatar = Utils.findRequiredViewAsType( source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class );
		target.tvName = Utils.findRequiredViewAsType( source, R.id.tv_name, "field 'tvName'", TextView.class );
		target.tvCode = Utils.findRequiredViewAsType( source, R.id.tv_code, "field 'tvCode'", TextView.class );
		target.tvNum = Utils.findRequiredViewAsType( source, R.id.tv_num, "field 'tvNum'", TextView.class );
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws here instead of clearing fields a second time.
		if( target == null ) throw new IllegalStateException( "Bindings already cleared." );

		target.imgAvatar = null;
		target.tvName = null;
		target.tvCode = null;
		target.tvNum = null;

		this.target = null;
	}
}
