/*
 * Binds the single MyTeamView field of a SearchTeamInfoAdapter row holder to the team_view id in a
 * row layout and nulls it on unbind. A second unbind call throws IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MyTeamView;

public class SearchTeamInfoAdapter$VHolder_ViewBinding<T extends SearchTeamInfoAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTeamInfoAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a MyTeamView.
    target.teamView = Utils.findRequiredViewAsType(source, R.id.team_view, "field 'teamView'", MyTeamView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teamView = null;

    this.target = null;
  }
}
