/*
 * Binds the one column view of a SearchFiveAdapter row. The constructor looks it up by id and
 * throws if it is absent or of another type. unbind nulls it and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.IndexHeaderColumnView;

public class SearchFiveAdapter$VHolder_ViewBinding<T extends SearchFiveAdapter.VHolder> implements Unbinder
{
	protected T target;

	@UiThread
	public SearchFiveAdapter$VHolder_ViewBinding(T target, View source)
	{
		this.target = target;

		target.cloumn = Utils.findRequiredViewAsType(source, R.id.cloumn, "field 'cloumn'", IndexHeaderColumnView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.cloumn = null;

		this.target = null;
	}
}
