/*
 * Connects each @BindView field of ReportDeticalActivity to the view with the matching id in the
 * given hierarchy, and sets those fields back to null on unbind. The constructor has to run before
 * the activity touches any bound view. unbind clears the fields and then the target reference, so
 * it can succeed only once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.widget.TitleBar;

public class ReportDeticalActivity_ViewBinding<T extends ReportDeticalActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public ReportDeticalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type. The quoted field description is used in that exception's message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvHiht is bound to the generic id R.id.textview rather than an id named after the field.
    target.tvHiht = Utils.findRequiredViewAsType(source, R.id.textview, "field 'tvHiht'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'imageFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'imageFive'", ImageView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.imageSix = Utils.findRequiredViewAsType(source, R.id.image_six, "field 'imageSix'", ImageView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.btnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field 'btnSubmmit'", CommonCommitView.class);
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    target.linearThree = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    target.linearFour = Utils.findRequiredViewAsType(source, R.id.linear_four, "field 'linearFour'", LinearLayout.class);
    target.linearFive = Utils.findRequiredViewAsType(source, R.id.linear_five, "field 'linearFive'", LinearLayout.class);
    target.linearSix = Utils.findRequiredViewAsType(source, R.id.linear_six, "field 'linearSix'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target has been cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field drops the activity's references to the view hierarchy.
    target.titleBar = null;
    target.tvName = null;
    target.tvHiht = null;
    target.tvContent = null;
    target.imageOne = null;
    target.tvOne = null;
    target.imageTwo = null;
    target.tvTwo = null;
    target.imageThree = null;
    target.tvThree = null;
    target.imageFour = null;
    target.tvFour = null;
    target.imageFive = null;
    target.tvFive = null;
    target.imageSix = null;
    target.tvSix = null;
    target.edtContent = null;
    target.btnSubmmit = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.linearFive = null;
    target.linearSix = null;

    // The target is cleared last, so a repeated unbind hits the guard above.
    this.target = null;
  }
}
