/*
 * Ties a row holder to its views: the constructor finds the view with id team inside the row,
 * checks it is a NewMyTeamView and stores it on the holder; unbind clears that field and then the
 * target, so calling unbind twice throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.NewMyTeamView;

public class NewMYNCTeamAdapter$VHolder_ViewBinding<T extends NewMYNCTeamAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewMYNCTeamAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", NewMyTeamView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.team = null;

        this.target = null;
    }
}
