/*
 * Butter Knife binding for SearchArticlesActivity: the constructor finds nine views by id under
 * the given root and assigns them to the activity's package-private fields, and unbind sets those
 * same nine fields to null so the activity stops holding its views.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SearchArticlesActivity_ViewBinding<T extends SearchArticlesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchArticlesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
    target._TvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field '_TvCancel'", TextView.class);
    target._EditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field '_EditSearch'", TextField.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // editContent is the field the activity watches and submits from, while _EditSearch feeds
    // searchInput.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextField.class);
    target.tvCommits = Utils.findRequiredViewAsType(source, R.id.tv_commits, "field 'tvCommits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared before the fields, so a second unbind fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that touches any of these fields gets null.
    target.titleBar = null;
    target._IRecyclerView = null;
    target._TvCancel = null;
    target._EditSearch = null;
    target.tvCommit = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.editContent = null;
    target.tvCommits = null;
  }
}
