/*
 * Lists the foods for one id passed in the extras, on top of BaseRecyclerActivity, using
 * FoodsListAdapter and FoodsListPresenter. initThings stores the extras' "id" as the list
 * parameter exposed by getParams_2. It replaces the title when a non-empty "name" is given, and
 * only then requests the first refresh. Tapping a row opens FoodsDetailActivity with that food's
 * id as the only extra.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FoodsListAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.FoodsListPresenter;
import com.vallavel.lida.ui.mvp.view.MenuEmptyView;
import com.vallavel.lida.ui.mvp.model.Food;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class FoodsListActivity extends BaseRecyclerActivity implements MenuEmptyView {
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  /**
   * Starts empty and is replaced by the extras' "id". A bundle without that key sets it to null.
   */
  private String params = new String();

  public BaseAdapter createAdapter() {
    return new FoodsListAdapter(getContext());
  }

  public FoodsListPresenter createListPresenter() {
    return new FoodsListPresenter();
  }

  @Override
  public BasePresenter createPresenter() {
    return createListPresenter();
  }

  @Override
  public BaseAdapterInter getAdapter() {
    // Builds a new FoodsListAdapter on each call instead of reusing one.
    return createAdapter();
  }

  @Override
  public Object getParams_2() {
    return params;
  }

  @Override
  public void initListeners() {
  }

  @Override
  protected void initThings(Bundle savedInstanceState) {
    // The base setup runs before the title and parameter are set.
    super.initThings(savedInstanceState);
    titleBar.setView(this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      String name = bundle.getString("name");
      params= bundle.getString("id");
      // An empty or missing name keeps whatever title the layout already gives the title bar.
      if (!TextUtils.isEmpty(name)) {
        titleBar.setTitle(name);
      }
    }
    ((FoodsListPresenter) presenter).requestFirstRefresh();
  }

  @Override
  protected int provideContentViewId() {
    return (R.layout.activity_foods_list);
  }

  @Override
  public void onItemClick(int position, Object data, View v) {
    // The cast assumes every row the adapter supplies is a Food. Only food_id is forwarded, so the
    // detail screen receives no "img" or "titleName".
    Food food = (Food) data;
    ActivityNavigator.startActivityWithBundle(getContext(), FoodsDetailActivity.class, new BundleBuilder()
                                                                                              .put("id",
                                                                                                   food.food_id)
                                                                                              .getBundle());
  }
}
