/*
 * Finds the avatar, content and time views of a comment row in the given view and assigns them to
 * the holder's fields. unbind sets them back to null, clears the holder reference and throws on a
 * second call.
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

public class CommentAdapterAdapter$VHolder_ViewBinding<T extends CommentAdapterAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapterAdapter$VHolder_ViewBinding(T target, View source) {
    // Kept for unbind; once unbind clears it, the binding counts as released.
    this.target = target;

    // Each call throws if the id is absent from source or the view has another type, and it names
    // the field in the message.
    target._ImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field '_ImgAvatar'", ImageView.class);
    target._TvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field '_TvContent'", TextView.class);
    target._TvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field '_TvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._ImgAvatar = null;
    target._TvContent = null;
    target._TvTime = null;

    this.target = null;
  }
}
