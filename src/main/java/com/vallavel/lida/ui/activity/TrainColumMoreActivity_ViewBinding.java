/*
 * Connects TrainColumMoreActivity's 10 view fields to the views with the matching ids under a
 * source view, and nulls them again on unbind, after which the binding cannot be unbound a second
 * time.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TrainColumnMoreView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumMoreActivity_ViewBinding<T extends TrainColumMoreActivity> implements Unbinder {
  /**
   * Null once unbind has run, which the check in unbind relies on.
   */
  protected T target;

  /**
   * Each lookup throws IllegalStateException naming the field if its id is absent from the layout
   * or the view has a different type.
   */
  @UiThread
  public TrainColumMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.linearCount = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    target.linearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'linearCollect'", LinearLayout.class);
    target.rectSub = Utils.findRequiredViewAsType(source, R.id.rect_sub, "field 'rectSub'", RectButton.class);
    target.trainColum = Utils.findRequiredViewAsType(source, R.id.train_colum, "field 'trainColum'", TrainColumnMoreView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view reference the constructor set.
    target.titleBar = null;
    target.tvCount = null;
    target.linearCount = null;
    target.tvCollect = null;
    target.imageLike = null;
    target.imageCollect = null;
    target.linearCollect = null;
    target.rectSub = null;
    target.trainColum = null;
    target.nestedscrollview = null;

    this.target = null;
  }
}
