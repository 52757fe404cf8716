/*
 * Binds the super search screen's views into the activity's fields and clears them again. The
 * constructor resolves twenty views by id under the given root and stores each in the field of the
 * same name. unbind sets those same twenty fields back to null and then drops its reference to the
 * activity. Both methods must stay in step with the activity's annotated fields: a field assigned
 * here but not cleared in unbind would keep its view reachable after unbinding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.SuperSearchView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

public class SuperSearchActivity_ViewBinding<T extends SuperSearchActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on that.
   */
  protected T target;

  /**
   * Runs on the UI thread, as the annotation marks. Each lookup throws, naming its field, if the
   * id is missing under source or the view has another type, so one missing view stops the whole
   * binding.
   */
  @UiThread
  public SuperSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", ChoicenessTitleView.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", ChoicenessTitleView.class);
    target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", ChoicenessTitleView.class);
    target.titleFour = Utils.findRequiredViewAsType(source, R.id.title_four, "field 'titleFour'", ChoicenessTitleView.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.searchOne = Utils.findRequiredViewAsType(source, R.id.search_one, "field 'searchOne'", SuperSearchView.class);
    target.searchTwo = Utils.findRequiredViewAsType(source, R.id.search_two, "field 'searchTwo'", SuperSearchView.class);
    target.searchThree = Utils.findRequiredViewAsType(source, R.id.search_three, "field 'searchThree'", SuperSearchView.class);
    target.searchFour = Utils.findRequiredViewAsType(source, R.id.search_four, "field 'searchFour'", SuperSearchView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.tvCanale = Utils.findRequiredViewAsType(source, R.id.tv_canale, "field 'tvCanale'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
  }

  /**
   * Subclasses that override this are expected to call super, as the annotation marks, so these
   * fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer reaches its view tree through these twenty
    // fields.
    target.titleBar = null;
    target.editSearch = null;
    target.laySearch = null;
    target.titleOne = null;
    target.titleTwo = null;
    target.titleThree = null;
    target.titleFour = null;
    target.linearData = null;
    target.layBody = null;
    target.searchOne = null;
    target.searchTwo = null;
    target.searchThree = null;
    target.searchFour = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.layType = null;
    target.tvCanale = null;
    target.imgBack = null;

    // Cleared last, so a later unbind call reaches the check above.
    this.target = null;
  }
}
