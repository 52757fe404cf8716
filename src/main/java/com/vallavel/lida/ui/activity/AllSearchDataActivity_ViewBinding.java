/*
 * Binds the views of AllSearchDataActivity's layout onto that activity's fields with ButterKnife
 * and clears them again. The constructor looks up each id under the given source view and stores
 * the typed view in the matching field of the target. unbind nulls the same fields and then drops
 * the target. The activity can read these fields only after construction has finished, and each
 * binding can be unbound only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.ObserScrollView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.library.flowlayout.LineFlowLayout;

public class AllSearchDataActivity_ViewBinding<T extends AllSearchDataActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Every lookup goes through Utils.findRequiredViewAsType, which throws an exception if the id is
   * missing under source or the view is not of the given class. The quoted field name appears in
   * that error. So a layout change that drops or retypes any of these 38 ids breaks binding at
   * construction, not later.
   */
  @UiThread
  public AllSearchDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.linearone = Utils.findRequiredViewAsType(source, R.id.linearone, "field 'linearone'", LinearLayout.class);
    target.lineartwo = Utils.findRequiredViewAsType(source, R.id.lineartwo, "field 'lineartwo'", LinearLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", AdsViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", LineFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llHeght = Utils.findRequiredViewAsType(source, R.id.ll_heght, "field 'llHeght'", LinearLayout.class);
    target.llZong = Utils.findRequiredViewAsType(source, R.id.ll_zong, "field 'llZong'", LinearLayout.class);
    // The ivX, tvX and llX triples from One to Seven all follow the same pattern: an ImageView, a
    // TextView and a LinearLayout per slot. Adding another slot needs a field on the activity, an
    // id in the layout, a line here and a matching null line in unbind.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.ivSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'ivSix'", ImageView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.ivSeven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    // Two pagers are bound. adViewpager is the project's AdsViewPager under ad_viewpager, while
    // viewPager is a plain support ViewPager under view_pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The scroll container is bound as the project's ObserScrollView, so the layout must declare
    // that class for this id, not a plain ScrollView.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObserScrollView.class);
    // ivBackto and editSearchto have their own ids and are separate views from ivBack and
    // editSearch.
    target.ivBackto = Utils.findRequiredViewAsType(source, R.id.iv_backto, "field 'ivBackto'", ImageView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.editSearchto = Utils.findRequiredViewAsType(source, R.id.edit_searchto, "field 'editSearchto'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  /**
   * Copies target into a local before the null test. A second call finds null and throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here in the same order, so the activity holds
    // no view references after unbinding. A field added to the constructor needs its own line here
    // too.
    target.linearone = null;
    target.lineartwo = null;
    target.adViewpager = null;
    target.ivBack = null;
    target.tvContent = null;
    target.editSearch = null;
    target.flow = null;
    target.llHistory = null;
    target.llHeght = null;
    target.llZong = null;
    target.ivOne = null;
    target.tvOne = null;
    target.llOne = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.llTwo = null;
    target.ivThree = null;
    target.tvThree = null;
    target.llThree = null;
    target.ivFour = null;
    target.tvFour = null;
    target.llFour = null;
    target.ivFive = null;
    target.tvFive = null;
    target.llFive = null;
    target.ivSix = null;
    target.tvSix = null;
    target.llSix = null;
    target.ivSeven = null;
    target.tvSeven = null;
    target.llSeven = null;
    target.viewPager = null;
    target.scrollview = null;
    target.ivBackto = null;
    target.ivKefu = null;
    target.editSearchto = null;
    target.llTop = null;
    target.layBody = null;

    // Cleared last, after all fields are nulled, which marks this binding as spent.
    this.target = null;
  }
}
