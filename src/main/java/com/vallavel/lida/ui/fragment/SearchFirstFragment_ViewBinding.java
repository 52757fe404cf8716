/*
 * Binds the views of a SearchFirstFragment layout to that fragment's fields through Butter Knife,
 * and clears them again later. The constructor looks up each view by its id inside the given
 * source view and assigns it to the matching field of the target. unbind then sets all the same
 * fields, and the held target, back to null. The two methods are meant to run once each and in
 * that order, because a second unbind finds no target and throws. Twenty-one fields are covered,
 * among them six title and search view pairs and six LineView fields.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.SuperSearchView;
import com.tellelia.widget.LineView;

public class SearchFirstFragment_ViewBinding<T extends SearchFirstFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It stays set from construction until unbind and is
   * null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  @UiThread
  public SearchFirstFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class.
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so the inflated layout must contain every one of these ids.
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", ChoicenessTitleView.class);
    target.searchOne = Utils.findRequiredViewAsType(source, R.id.search_one, "field 'searchOne'", SuperSearchView.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", ChoicenessTitleView.class);
    target.searchTwo = Utils.findRequiredViewAsType(source, R.id.search_two, "field 'searchTwo'", SuperSearchView.class);
    target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", ChoicenessTitleView.class);
    target.searchThree = Utils.findRequiredViewAsType(source, R.id.search_three, "field 'searchThree'", SuperSearchView.class);
    target.titleFour = Utils.findRequiredViewAsType(source, R.id.title_four, "field 'titleFour'", ChoicenessTitleView.class);
    target.searchFour = Utils.findRequiredViewAsType(source, R.id.search_four, "field 'searchFour'", SuperSearchView.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    target.titleFive = Utils.findRequiredViewAsType(source, R.id.title_five, "field 'titleFive'", ChoicenessTitleView.class);
    target.searchFive = Utils.findRequiredViewAsType(source, R.id.search_five, "field 'searchFive'", SuperSearchView.class);
    target.titleSix = Utils.findRequiredViewAsType(source, R.id.title_six, "field 'titleSix'", ChoicenessTitleView.class);
    target.searchSix = Utils.findRequiredViewAsType(source, R.id.search_six, "field 'searchSix'", SuperSearchView.class);
    target.lvOne = Utils.findRequiredViewAsType(source, R.id.lv_one, "field 'lvOne'", LineView.class);
    target.lvTwo = Utils.findRequiredViewAsType(source, R.id.lv_two, "field 'lvTwo'", LineView.class);
    target.lvThree = Utils.findRequiredViewAsType(source, R.id.lv_three, "field 'lvThree'", LineView.class);
    target.lvFive = Utils.findRequiredViewAsType(source, R.id.lv_five, "field 'lvFive'", LineView.class);
    target.lvFour = Utils.findRequiredViewAsType(source, R.id.lv_four, "field 'lvFour'", LineView.class);
    target.lvSix = Utils.findRequiredViewAsType(source, R.id.lv_six, "field 'lvSix'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A call made after the target was already released lands here and throws, instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layLoad = null;
    target.nestedScrollView = null;
    target.titleOne = null;
    target.searchOne = null;
    target.titleTwo = null;
    target.searchTwo = null;
    target.titleThree = null;
    target.searchThree = null;
    target.titleFour = null;
    target.searchFour = null;
    target.linearData = null;
    target.titleFive = null;
    target.searchFive = null;
    target.titleSix = null;
    target.searchSix = null;
    target.lvOne = null;
    target.lvTwo = null;
    target.lvThree = null;
    target.lvFive = null;
    target.lvFour = null;
    target.lvSix = null;

    // Dropping the reference releases the fragment and makes the check above fire on any later
    // call.
    this.target = null;
  }
}
