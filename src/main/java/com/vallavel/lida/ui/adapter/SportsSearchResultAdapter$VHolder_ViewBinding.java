/*
 * Binding class that ButterKnife instantiates when the row holder calls ButterKnife.bind. The
 * constructor looks up the picture, title and divider views by id and writes them into the
 * holder's fields; unbind sets them back to null.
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
import com.tellelia.widget.LineView;

public class SportsSearchResultAdapter$VHolder_ViewBinding<T extends SportsSearchResultAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SportsSearchResultAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the first call cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgPic = null;
    target.tvTitle = null;
    target.line = null;

    this.target = null;
  }
}
