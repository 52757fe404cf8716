/*
 * Connects FeedBackActivity's @BindView fields to views in a layout and later clears them again.
 * The constructor looks up each view by id under the given source view and assigns it to the
 * matching field on target. It keeps target so that unbind can set every one of those fields back
 * to null. Butter Knife's findRequiredViewAsType throws, naming the field, when a view is missing
 * or has another class, so each id here must exist in the inflated layout with that type.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.CheckBoxLayout;
import com.tellelia.widget.CheckBoxLayoutSingleCheckVIew;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;

/**
 * Typed on T so the same bindings work for any subclass of FeedBackActivity.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public FeedBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._RbtnOne = Utils.findRequiredViewAsType(source, R.id.rbtn_one, "field '_RbtnOne'", CheckBoxLayout.class);
    target._RbtnTwo = Utils.findRequiredViewAsType(source, R.id.rbtn_two, "field '_RbtnTwo'", CheckBoxLayout.class);
    target._RbtnThree = Utils.findRequiredViewAsType(source, R.id.rbtn_three, "field '_RbtnThree'", CheckBoxLayout.class);
    target._RbtnFour = Utils.findRequiredViewAsType(source, R.id.rbtn_four, "field '_RbtnFour'", CheckBoxLayout.class);
    // The description string appears only in the exception message, to name the field that could
    // not be bound.
    target._EdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field '_EdtContent'", EditText.class
    );
    target._EdtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field '_EdtContact'", EditText.class
    );
    target._BtnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field '_BtnSubmmit'", Button.class);
    target.checkboxlayoutsinglecheckview = Utils.findRequiredViewAsType(source, R.id.checkboxlayoutsinglecheckview, "field 'checkboxlayoutsinglecheckview'", CheckBoxLayoutSingleCheckVIew.class);
    target.frameOne = Utils.findRequiredViewAsType(source, R.id.frame_one, "field 'frameOne'", FrameLayout.class);
    target.frameTwo = Utils.findRequiredViewAsType(source, R.id.frame_two, "field 'frameTwo'", FrameLayout.class);
    target.frameThree = Utils.findRequiredViewAsType(source, R.id.frame_three, "field 'frameThree'", FrameLayout.class);
    target.frameFour = Utils.findRequiredViewAsType(source, R.id.frame_four, "field 'frameFour'", FrameLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'imageFour'", ImageView.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_image, "field 'picsRecyclerView'", PicsRecyclerView.class);
    // tvnumber is bound to the view with id textview; the activity's text watcher writes the
    // content length there.
    target.tvnumber = Utils.findRequiredViewAsType(source, R.id.textview, "field 'tvnumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because target was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity's view fields are null, so activity code that still
    // runs must check them, as the submit listener does for _EdtContent.
    target._TitleBar = null;
    target._RbtnOne = null;
    target._RbtnTwo = null;
    target._RbtnThree = null;
    target._RbtnFour = null;
    target._EdtContent = null;
    target._EdtContact = null;
    target._BtnSubmmit = null;
    target.checkboxlayoutsinglecheckview = null;
    target.frameOne = null;
    target.frameTwo = null;
    target.frameThree = null;
    target.frameFour = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.imageFour = null;
    target.picsRecyclerView = null;
    target.tvnumber = null;

    // Clearing target last is what makes the check at the top fail on any later call.
    this.target = null;
  }
}
