/*
 * Shows a recycler list of SelectedColumnEntity items in a search screen and opens
 * TrainColumMoresActivity for a tapped item. The base fragment gets its layout, presenter and
 * adapter from the overridden factory methods. refreshFirstPage shows the loading panel, scrolls
 * to the top and asks the SearchFivePresenter for the first page. The ActionPairView callbacks
 * onPrevious and onNext then hide the loader and either show or hide hideLinear.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainColumMoresActivity;
import com.vallavel.lida.ui.adapter.SearchFiveAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.vallavel.lida.ui.mvp.presenter.SearchFivePresenter;
import com.vallavel.lida.ui.mvp.view.ActionPairView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SearchFiveFragment extends BaseRecyclerFragment implements ActionPairView {
	private static SearchFiveFragment instance;

	/**
	 * Lazily creates one fragment kept in a static field, so every call after the first returns
	 * that same object with its fields intact.
	 */
	public static SearchFiveFragment getInstance() {
		if (instance == null) {
			instance = new SearchFiveFragment();
		}
		return instance;
	}

	private String keyword = new String();

	public int selectedIndex = -1;
	boolean isFirstLoad = true;

	@BindView(R.id.hide_linear)
	LinearLayout hideLinear;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refreshLayout;
	@BindView(R.id.iRecyclerView)
	IRecyclerView iRecyclerView;
	@BindView(R.id.lay_load)
	LinearLayout layLoad;

	public void refreshFirstPage() {
		// iRecyclerView is null before binding and again after the binding's unbind clears it, so
		// the method does nothing then. Otherwise the cast below assumes that presenter is the
		// SearchFivePresenter built by createPresenter.
		if (iRecyclerView != null) {
			layLoad.setVisibility(View.VISIBLE);
			iRecyclerView.scrollToPosition(0);
			((SearchFivePresenter) presenter).requestFirstRefresh();
		}
	}

	public SearchFivePresenter newPresenter() {
		return new SearchFivePresenter();
	}

	@Override
	public int provideLayoutId() {
		return R.layout.fragment_search_five;
	}

	public BaseAdapter newAdapter() {
		return new SearchFiveAdapter(getContext());
	}

	@Override
	public void onPrevious() {
		hideLinear.setVisibility(View.VISIBLE);
		layLoad.setVisibility(View.GONE);
	}

	@Override
	public void onNext() {
		hideLinear.setVisibility(View.GONE);
		layLoad.setVisibility(View.GONE);
	}

	@Override
	public void initListeners() {
	}

	@Override
	public Object getParams() {
		return "";
	}

	@Override
	public BaseAdapterInter getAdapter() {
		return newAdapter();
	}

	@Override
	protected void initThings(View view, Bundle savedInstanceState) {
		super.initThings(view, savedInstanceState);
		// Runs after the base setup; disabling refreshLayout turns off its pull-to-refresh
		// gesture.
		refreshLayout.setEnabled(false);
	}

	@Override
	public void onItemClick(int position, Object item, View view) {
		SelectedColumnEntity entity = (SelectedColumnEntity) item;
		// The cast assumes adapter items are SelectedColumnEntity. The entity's column_id and name
		// are passed to the next screen under the keys column_id and title.
		ActivityNavigator.startActivityWithBundle(getContext(), TrainColumMoresActivity.class, new BundleBuilder().put("column_id", entity.column_id).put("title", entity.name).getBundle());
	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}
}
