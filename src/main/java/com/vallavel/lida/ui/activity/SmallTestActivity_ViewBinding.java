/*
 * Connects SmallTestActivity's six view fields to the views with matching ids inside a given root
 * view, and later disconnects them. The constructor fills every field through
 * Utils.findRequiredViewAsType, which throws if an id is absent or its view has another type, so
 * the layout must contain all six. unbind clears the fields and its own target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class SmallTestActivity_ViewBinding<T extends SmallTestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SmallTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.materialSelectImg = Utils.findRequiredViewAsType(source, R.id.material_selectImg, "field 'materialSelectImg'", ImageView.class);
    target.materialSelectLl = Utils.findRequiredViewAsType(source, R.id.material_selectLl, "field 'materialSelectLl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a second call is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.materialSelectImg = null;
    target.materialSelectLl = null;
    target.viewPager = null;
    target.layBody = null;

    // Dropping the target stops this binder from holding the activity once its views are released.
    this.target = null;
  }
}
