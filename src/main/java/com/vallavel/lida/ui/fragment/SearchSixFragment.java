/*
 * Lists Condition posts for a search screen, opens ConditionDetailActivity for a tapped post, and
 * keeps the shown posts in step with events on the shared RxBus. newAdapter builds a
 * SearchSixAdapter wired to the SearchSixPresenter and keeps it in adapter. Both showModeResult
 * and the bus handler change that adapter's data in place and then ask it to redraw. The handler
 * switches on event.type: like and unlike updates, attention changes, data reloads, a progress
 * dialog opened and closed by a pair of types, and single-row redraws.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.adapter.SearchSixAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionLikeItem;
import com.vallavel.lida.ui.mvp.presenter.SearchSixPresenter;
import com.vallavel.lida.ui.mvp.view.ModeView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class SearchSixFragment extends BaseRecyclerFragment implements
		ModeView {
	private static SearchSixFragment instance;
	/**
	 * Set on each newAdapter call, so it refers to the adapter built last; it is null until the
	 * first call.
	 */
	private SearchSixAdapter adapter;

	public static SearchSixFragment getInstance() {
		if (instance == null) {
			instance = new SearchSixFragment();
		}
		return instance;
	}

	@Override
	public void showModeResult(int postion, String zhuanfa_num,
							   boolean isSuccess) {
		// On success, the post at postion gets the new zhuanfa_num and the list redraws; a failure
		// changes nothing. Any exception, such as a position past the end of the data, is caught
		// and dropped.
		try {
			if (isSuccess) {// 执行成功
				Condition condition = (Condition) adapter.getData().get(
						postion);
				condition.zhuanfa_num = zhuanfa_num;
				adapter.notiDataSetChanged();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void showModeMessage(String msg) {

	}

	public int selectedIndex = -1;
	Dialog loadingDialog = null;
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
		if (iRecyclerView != null) {
			layLoad.setVisibility(View.VISIBLE);
			iRecyclerView.scrollToPosition(0);
			((SearchSixPresenter) presenter).requestFirstRefresh();
		}
	}

	public SearchSixPresenter newPresenter() {
		return new SearchSixPresenter();
	}

	@Override
	public int provideLayoutId() {
		return R.layout.fragment_search_six;
	}

	public BaseAdapter newAdapter() {
		// Hands the current presenter, cast to SearchSixPresenter, to the adapter, and stores the
		// result for the handlers below.
		adapter = new SearchSixAdapter(getContext(),
				(SearchSixPresenter) presenter);
		return adapter;
	}

	@Override
	public void onModeStart() {
		hideLinear.setVisibility(View.VISIBLE);
		layLoad.setVisibility(View.GONE);
	}

	@Override
	public void onModeStop() {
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
		refreshLayout.setEnabled(false);
		addRxBus(RxBus.getDefault()
				.toObservable(EventMessage.class)
				.subscribe(event -> {
					// For type 19 the event carries a row position and a content code. "4" adds a
					// like, "3" removes one, and any other code returns without a redraw.
					if (event.type == 19) {// 点赞和取消点赞
						int position = event.position;
						String like = event.content;
						if ("4".equals(like)) {// 点赞
							// Out-of-range positions return early; with 3 posts, position 3 passes
							// the check 3 > 2 and nothing changes.
							if (position > adapter.data.size() - 1) {
								return;
							}
							Condition condition = (Condition) adapter.data
									.get(position);
							// The new like goes to the front of like_list with
							// MineFragment.avatarUrl as its avatar. A non-empty likes count grows
							// by one, e.g. "7" becomes "8".
							condition.like_list.add(0,
									new ConditionLikeItem("",
											MineFragment.avatarUrl, ""));
							if (!TextUtils.isEmpty(condition.likes)) {
								condition.likes = String.valueOf(Integer
										.parseInt(condition.likes) + 1);
							}
							condition.is_like = 1;
						} else if ("3".equals(like)) {// 取消点赞
							// Positions past the end of the list are ignored here, as in the "4"
							// branch.
							ArrayList data = adapter.data;
							if (position > data.size() - 1) {
								return;
							}
							Condition condition = (Condition) data
									.get(position);
							if (condition.like_list.size() > 0) {
								// Because of the break, only the first entry whose user_avatar
								// equals MineFragment.avatarUrl is removed, and only then is likes
								// lowered, e.g. "8" to "7". is_like is still reset to 0 when no
								// entry matched.
								for (int i = 0; i < condition.like_list.size(); i++) {
									if (condition.like_list.get(i).user_avatar
											.equals(MineFragment.avatarUrl)) {
										condition.like_list.remove(i);
										if (condition.likes != null
												&& !TextUtils
												.isEmpty(condition.likes)) {
											condition.likes = String
													.valueOf(Integer
															.parseInt(condition.likes) - 1);
										}
										break;
									}
								}
							}
							condition.is_like = 0;
						} else {
							return;
						}
						adapter.notifyDataSetChanged();
					} else if (event.type == 2043) {
						// The data field is cast to String, and only "5" matters. content, extra
						// and position go to changeAttention as user id, flag and row.
						String dataType = (String) event.data;
						if (dataType.equals("5")) {
							String userId = event.content;
							String isAtten = event.extra;
							int position = event.position;
							((SearchSixPresenter) presenter).changeAttention(userId, position,
									isAtten);
						}
					} else if (event.type == 38) {
						// Here the position field carries a result code, and only 1 reloads the
						// data through the presenter.
						int resultType = event.position;
						if (1 == resultType) {
							// 更新数据
							((SearchSixPresenter) presenter)
									.requestDataRefresh();
						}
					} else if (event.type == 2017) {
						// The dialog is kept so that a later 2018 event can dismiss it. The null
						// check there covers a 2018 that arrives before any 2017.
						loadingDialog = DialogUtils.showProgress(getContext(),
								getString(R.string.init_share_content));
						loadingDialog.show();
					} else if (event.type == 2018) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					} else if (event.type == 2066) {
						Log.e("----", "bbb");
						int position = event.position;
						String del = event.content;
						// Only the content "guzhu" redraws the row at position; other contents
						// leave the list untouched.
						if (del.equals("guzhu")) {
							Log.e("----", "aaa ");
							adapter.notiItemChanged(position);
						}
					}
				}, throwable -> throwable.printStackTrace()));
	}

	@Override
	public void onItemClick(int position, Object item, View view) {
		Condition condition = (Condition) item;
		// The cast assumes list items are Condition. twitter_id is passed on under the same key.
		ActivityNavigator.startActivityWithBundle(getContext(),
				ConditionDetailActivity.class,
				new BundleBuilder().put("twitter_id", condition.twitter_id)
						.getBundle());
	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}
}
