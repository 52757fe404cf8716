/*
 * Shows a pull-to-refresh feed of Condition posts loaded through TwitterPresenter and keeps it in
 * step with RxBus events. newInstance packs three strings into the arguments. initThings turns
 * them into the params array that getParamsObject supplies, requests the first page and subscribes
 * to the bus. The presenter reports back through showCode to drop a deleted row, showDetail to
 * update a forward count and showPair to store a category id and listid. Each bus event is handled
 * by its numeric code: likes, deletes, forwards, single-row redraws and reloads.
 */
package com.vallavel.lida.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.adapter.ShowCdRVAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter;
import com.vallavel.lida.ui.mvp.view.ResultView;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionLikeItem;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ShowCdRVFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, ResultView {
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Set by createAdapter so the bus handlers can reach its data list directly.
     */
    ShowCdRVAdapter cdAdapter;

    private static ShowCdRVFragment instance;
    String[] params = null;
    private int categoryId;
    private int itemPosition;
    /**
     * Written over index 1 of params by getParamsObject.
     */
    String twitterOn = "1";

    /**
     * Creates a new instance on every call, with its arguments set to the three values.
     */
    public static ShowCdRVFragment newInstance(String params, String twitterOn, String talkType) {
        ShowCdRVFragment fragment = new ShowCdRVFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        bundle.putString("twitter_on", twitterOn);
        bundle.putString("talk_type", talkType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empties any existing adapter data and makes a pull on refreshLayout call onRefresh.
     */
    private void initRefresh(View view) {
        //向SwipeRefreshLayout设置刷新监听器
        if (refreshLayout != null) {
            if (cdAdapter != null) {
                cdAdapter.getData().clear();
            }
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);

        }
    }

    public TwitterPresenter newPresenter() {
        return new TwitterPresenter();
    }

    @Override
    public void showCode(int pos) {
        cdAdapter.remove(pos);
        cdAdapter.notifyItemRemoved(pos);

    }

    /**
     * Handles only a finished forward, setting the item's zhuanfa_num to count. A pos out of
     * range, or an item that is not a Condition, throws inside the try, and the update is skipped.
     */
    @Override
    public void showDetail(int pos, String count, boolean isForwardOk) {//转发或者删除后做的操作
        try {
            if (isForwardOk) {//转发完成后
                Condition item = (Condition) adapter.getData().get(pos);
                item.zhuanfa_num = count;
                adapter.notiDataSetChanged();

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void showText(String text) {

    }

    @Override
    public void showPair(String categoryId, String listid) {
        if (categoryId != null) {
            try {
                this.categoryId = Integer.parseInt(categoryId);
            } catch (Exception e) {
                this.categoryId = 0;
            }
            ((TwitterPresenter) presenter).listid = listid;
        }
    }

    /**
     * The adapter gets the presenter field as it stands when getAdapter runs.
     */
    public BaseAdapter createAdapter() {
        cdAdapter = new ShowCdRVAdapter(getContext(), (TwitterPresenter) presenter);
        return cdAdapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParamsObject() {
        if (twitterOn != null && params != null)
            params[1] = twitterOn;
        return params;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefresh(view);
        if (getArguments() != null) {
            // The order is params, twitter_on, talk_type, and a missing key leaves null at its
            // index.
            params = new String[]{getArguments().getString("params"), getArguments().getString("twitter_on"), getArguments().getString("talk_type")};

        }
        ((TwitterPresenter) presenter).requestFirstRefresh();//第一次打开自动获取数据
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
                    // Code 3 carries a Condition; only one with xiuchang_show equal to 1 clears
                    // listid and reloads the first page.
                    if (event.code == 3) {
                        Condition condition = (Condition) event.data;
                        if (condition.xiuchang_show == 1) {
                            try {
                                ((TwitterPresenter) presenter).listid = "";
                                ((TwitterPresenter) presenter).requestFirstRefresh();
                            } catch (Exception e) {
                            }
                        }
                    } else if (event.code == 19) {//点赞
                        // Code 19 carries the row index in data and the action in tag, "2" for
                        // like and "1" for unlike. An index past the end of the list returns from
                        // the handler with no change.
                        int item_position = (Integer) event.data;
                        String flag = event.tag;
                        if ("2".equals(flag)) {//点赞
                            if (item_position > cdAdapter.data.size() - 1)
                                return;
                            Condition condition = (Condition) cdAdapter.data.get(item_position);
                            if (condition.like_list == null)
                                condition.like_list = new ArrayList<>();
                            // The user's own entry goes first with only the avatar URL set, so the
                            // unlike branch can find it by avatar.
                            condition.like_list.add(0, new ConditionLikeItem("", MineFragment.avatarUrl, ""));//0为自己
                            // The count rises only when it is non-empty, so "5" becomes "6".
                            if (!TextUtils.isEmpty(condition.likes))
                                condition.likes = String.valueOf((Integer.parseInt(condition.likes) + 1));
                            condition.is_like = 1;
                            cdAdapter.notiDataSetChanged();

                        } else if ("1".equals(flag)) {//取消赞
                            ArrayList list_data = cdAdapter.data;
                            if (item_position > list_data.size() - 1)
                                return;

                            Condition condition = (Condition) list_data.get(item_position);
                            if (condition.like_list != null && condition.like_list.size() > 0) {
                                // Only the first entry whose avatar equals MineFragment.avatarUrl
                                // is removed, and the count drops by one. Any exception, such as a
                                // null avatar or a non-numeric count, stops the search. is_like is
                                // cleared whether or not an entry was found.
                                for (int i = 0; i < condition.like_list.size(); i++) {
                                    try {
                                        if (condition.like_list.get(i).user_avatar.equals(MineFragment.avatarUrl)) {//是自己
                                            condition.like_list.remove(i);
                                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                            break;
                                        }
                                    } catch (Exception e) {
                                        break;
                                    }
                                }


                            }
                            condition.is_like = 0;
                            cdAdapter.notifyDataSetChanged();
                        }
                    } else if (event.code == 21) {
                        // Code 21 scrolls to the top and reloads with listid cleared; it is
                        // ignored once the view is unbound.
                        if (iRecyclerView == null)
                            return;
                        iRecyclerView.smoothScrollToPosition(0);
                        ((TwitterPresenter) presenter).listid = "";
                        ((TwitterPresenter) presenter).requestDataRefresh();
                    } else if (event.code == 37) {

                        // Code 37 with extra "1" deletes a post: tag holds the row position as
                        // text and data holds the post id.
                        if ("1".equals(event.extra)) {//删除
                            itemPosition = Integer.parseInt(event.tag);
                            Object conditionId = event.data;
                            ((TwitterPresenter) presenter).deleteCondition(conditionId.toString(), itemPosition);

                        }
                    } else if (event.code == 2043) {
                        // Code 2043 with flag "2" forwards the post: tag holds its id, extra its
                        // text and data the row position.
                        String typeFor = event.flag;
                        if (typeFor.equals("2")) {//转发
                            String condition_id = event.tag;
                            String condition_text = event.extra;
                            int position = (int) event.data;
                            ((TwitterPresenter) presenter).forwardTwitter(condition_id, position, condition_text);
                        }
                    } else if (event.code == 2066) {
                        int position = (int) event.data;
                        String type = event.tag;
                        // Code 2066 with tag "xiuchang" redraws the single row at data's position.
                        if (type.equals("xiuchang")) {
                            cdAdapter.notiItemChanged(position);
                        }
                    } else if (event.code == 2046) {


                        // Code 2046 reloads through onRefresh only while the fragment has a
                        // context.
                        if (getContext() != null) {
                            onRefresh();
                        }

                    }
                })
        );
        ((SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }


    @Override
    public void onItemClick(int position, Object data, View view) {
        Condition condition = (Condition) data;
        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder()
                .put("twitter_id", condition.twitter_id).put("position", position).put("type", "ShowCdRVFragment")
                .getBundle());
    }

    @Override
    public void onRefresh() {
        // Posts a 2066 event first, then clears the listid that showPair stored and reloads the
        // first page.
        RxBus.getInstance().post(new EventMessage(2066, 0, "Refresh"));
        ((TwitterPresenter) presenter).listid = "";
        ((TwitterPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_show_cd_rv;
    }

}
