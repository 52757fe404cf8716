/*
 * Binds the sixteen views of the add-column screen onto the fields of an AddColumnActivity, and
 * clears them again in unbind(). The constructor looks up each view by its resource ID under the
 * given root and casts it to the field's type, so it fails at once if a required view is absent or
 * has the wrong type. unbind() nulls the same fields. The two calls form a pair: construct once
 * with the inflated layout, then unbind once, because a second unbind throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MineColumnAddView;
import com.tellelia.widget.TitleBar;
import com.suke.widget.SwitchButton;

/**
 * Holds the activity being bound. The constructor sets it and unbind() sets it back to null, which
 * is how a repeat unbind is detected.
 */
public class AddColumnActivity_ViewBinding<T extends AddColumnActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddColumnActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgstart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgstart'", ImageView.class);
    target.chosefra = Utils.findRequiredViewAsType(source, R.id.chose_fra, "field 'chosefra'", FrameLayout.class);
    target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
    // tvContentCount is looked up as an EditText, not a TextView, so the layout view with this ID
    // must be an EditText or binding fails.
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FrameLayout.class);
    target.fabiv = Utils.findRequiredViewAsType(source, R.id.fab_iv, "field 'fabiv'", ImageView.class);
    target.fabtv = Utils.findRequiredViewAsType(source, R.id.fab_tv, "field 'fabtv'", TextView.class);
    // The field editType is bound to the view whose ID is type, which must be a MineColumnAddView.
    target.editType = Utils.findRequiredViewAsType(source, R.id.type, "field 'editType'", MineColumnAddView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.readButton = Utils.findRequiredViewAsType(source, R.id.read_button, "field 'readButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a second call is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.edTitle = null;
    target.imgBg = null;
    target.imgstart = null;
    target.chosefra = null;
    target.linearEdit = null;
    target.tvContentCount = null;
    target.tvContentNum = null;
    target.fab = null;
    target.fabiv = null;
    target.fabtv = null;
    target.editType = null;
    target.scroll = null;
    target.switchButton = null;
    target.readButton = null;

    // Dropping the target is what makes any later unbind() call fail the check above.
    this.target = null;
  }
}
