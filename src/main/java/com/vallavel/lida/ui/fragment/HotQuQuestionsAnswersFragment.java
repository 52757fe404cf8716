/*
 * Lists hot questions in a recycler backed by HotQuQuestionsAnswersAdapter and CollectPresenter,
 * loading the first page once the view is set up. The adapter reports answer and follow taps back
 * through the listener methods. A follow tap sends the item's current follow state to the
 * presenter, whose reply comes back through showNoticeError and flips that state locally. Tapping
 * a row opens the answers screen for its quiz id.
 */
package com.vallavel.lida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LookAnswersActivity;
import com.vallavel.lida.ui.activity.WriteAnswersActivity;
import com.vallavel.lida.ui.adapter.HotQuQuestionsAnswersAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.CollectPresenter;
import com.vallavel.lida.ui.mvp.view.NoticeView;
import com.vallavel.lida.ui.mvp.model.AjaxListBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 热门问答
 */
public class HotQuQuestionsAnswersFragment extends BaseRecyclerFragment implements HotQuQuestionsAnswersAdapter.AnswerListener, NoticeView {
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private static HotQuQuestionsAnswersFragment instance;

    /**
     * Lazily creates one shared fragment and returns the stored instance on every later call.
     */
    public static HotQuQuestionsAnswersFragment getInstance() {
        if (instance == null) {
            instance = new HotQuQuestionsAnswersFragment();
        }
        return instance;
    }

    @Override
    public void onAnswerClick(int pos) {
        // pos is the adapter position; the write-answer screen receives the quiz id under "id"
        // together with the question title.
        AjaxListBean ajaxListBean = (AjaxListBean) adapter.getData().get(pos);
        Bundle bundle = new Bundle();
        bundle.putString("id", ajaxListBean.quiz_id);
        bundle.putString("title", ajaxListBean.title);
        this.startActivity(WriteAnswersActivity.class, bundle);
    }

    @Override
    public void onFollowClick(int pos, String is_collect) {
        // Passes the state from before the tap; the toggle is applied only when the reply reaches
        // showNoticeError.
        AjaxListBean data = (AjaxListBean) adapter.getData().get(pos);
        ((CollectPresenter) presenter).collect2(data.quiz_id, pos, is_collect);
    }




    @Override
    public int provideLayoutId() {
        return R.layout.fragment_hot_questions_answers;
    }

    public BaseAdapter createAdapter() {
        return new HotQuQuestionsAnswersAdapter(getContext(), this);
    }

    //关注返回的数据
    @Override
    public void showNoticeError(int pos, String is_collect) {
        AjaxListBean data = (AjaxListBean) adapter.getData().get(pos);
        // "1" becomes "0" with the unfollow message, and any other value becomes "1" with the
        // follow message; the row is then redrawn.
        String state = "1".equals(is_collect) ? "0" : "1";
        String msg = "1".equals(is_collect) ? "取消关注成功" : "关注成功";
        toast(msg);
        data.is_collect = state;
        adapter.notiItemChanged(pos);

    }

    public CollectPresenter newPresenter() {
        return new CollectPresenter();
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
    public Object getRequestParams() {
        // No extra request parameters are supplied.
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View layBody, Bundle savedInstanceState) {
        // The base setup runs before the first page is requested.
        super.initThings(layBody, savedInstanceState);
        ((CollectPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        AjaxListBean ajaxListBean = (AjaxListBean) data;
        Bundle bundle =new Bundle();
        // Here the id is stored under "quiz_id", not "id" as for the write-answer screen.
        bundle.putString("quiz_id",ajaxListBean.quiz_id);
        Intent intent=new Intent(getActivity(), LookAnswersActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
