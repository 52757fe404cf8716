/*
 * Binds FindArticlesDetialsActivity's annotated view fields to views in the inflated layout and
 * clears them again. The constructor resolves each id under source and casts the view to the
 * field's type. unbind nulls the same fields so the activity no longer holds its views, and it may
 * run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DishHeadView;
import com.tellelia.utils.MyScrollView;

public class FindArticlesDetialsActivity_ViewBinding<T extends FindArticlesDetialsActivity> implements Unbinder {
  /**
   * Null once unbind has run, after which a second unbind call throws.
   */
  protected T target;

  @UiThread
  public FindArticlesDetialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout change must therefore keep these ten ids and their types.
    target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
    target.dishDetailsView = Utils.findRequiredViewAsType(source, R.id.dish_details_view, "field 'dishDetailsView'", DishHeadView.class);
    target.obscroll = Utils.findRequiredViewAsType(source, R.id.obscroll, "field 'obscroll'", MyScrollView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.ivEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_emojiKeyboard, "field 'ivEmojiKeyboard'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.linBottomView = Utils.findRequiredViewAsType(source, R.id.lin_bottom_view, "field 'linBottomView'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stub = null;
    target.dishDetailsView = null;
    target.obscroll = null;
    target.editContent = null;
    target.ivEmojiKeyboard = null;
    target.tvSend = null;
    target.ivLike = null;
    target.ivShare = null;
    target.linBottomView = null;
    target.layBody = null;

    this.target = null;
  }
}
