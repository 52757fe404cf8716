/*
 * Butter Knife binding for the comment-detail row holder. The constructor looks up the seven child
 * views by id, checks each one's class and stores it in the holder. unbind sets them back to null.
 * The nulled target marks a finished binding, so unbind works at most once per instance.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class ArticleAndCommentDetialAdapter$VHolder_ViewBinding<T extends ArticleAndCommentDetialAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleAndCommentDetialAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view has another class; the quoted field name goes
    // into that message.
    target.imageAvtor = Utils.findRequiredViewAsType(source, R.id.image_avtor, "field 'imageAvtor'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A call after the bindings are cleared throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageAvtor = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearInfo = null;
    target.layTop = null;
    target.tvComment = null;
    target.tvContent = null;

    this.target = null;
  }
}
