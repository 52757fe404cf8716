/*
 * Looks up the ten row views of a question-details answer item by id and stores them in the given
 * holder's fields, then clears those fields again on unbind. The constructor must run before any
 * holder field is read. Unbind may run only once: it drops its holder reference, so a second call
 * finds null and throws.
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
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class MineQuestionDetailsAdapter$VHolder_ViewBinding<T extends MineQuestionDetailsAdapter.VHolder> implements Unbinder {
  /**
   * The holder whose fields this binder fills. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T holder;

  @UiThread
  public MineQuestionDetailsAdapter$VHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    // Each lookup searches the row for the id and casts the view to the given class. A missing id,
    // or a view of another type, fails with an exception that quotes the field name, so the holder
    // never receives a wrong-typed view.
    holder.image = Utils.findRequiredViewAsType(source,  R.id.image, "field 'image'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source,  R.id.tv_name, "field 'tvName'", TextView.class);
    holder.itemLevel = Utils.findRequiredViewAsType(source,  R.id.item_level, "field 'itemLevel'", ImageView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source,  R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvPosition = Utils.findRequiredViewAsType(source,  R.id.tv_position, "field 'tvPosition'", TextView.class);
    holder.imageDelete = Utils.findRequiredViewAsType(source,  R.id.image_delete, "field 'imageDelete'", ImageView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source,  R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.imageGood = Utils.findRequiredViewAsType(source,  R.id.image_good, "field 'imageGood'", ImageView.class);
    holder.conditionImage = Utils.findRequiredViewAsType(source,  R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    holder.tvSetGood = Utils.findRequiredViewAsType(source,  R.id.tv_set_good, "field 'tvSetGood'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.image = null;
    holder.tvName = null;
    holder.itemLevel = null;
    holder.tvTime = null;
    holder.tvPosition = null;
    holder.imageDelete = null;
    holder.tvDesc = null;
    holder.imageGood = null;
    holder.conditionImage = null;
    holder.tvSetGood = null;

    // The reference is cleared last, after all fields are nulled. This releases the holder and
    // arms the null check above against a second unbind.
    this.holder = null;
  }
}
