/*
 * Lists question entries of type AjaxListBean loaded by CollectPresenter3 and reacts to three
 * actions. Tapping a row opens LookAnswersActivity with quiz_id. The answer button opens
 * WriteAnswersActivity with id and title. The follow button asks the presenter to collect or
 * uncollect. The presenter reports back through showNoticeError, which flips the row's is_collect
 * flag locally and redraws only that row instead of reloading the list.
 */
package com.vallavel.lida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LookAnswersActivity;
import com.vallavel.lida.ui.activity.WriteAnswersActivity;
import com.vallavel.lida.ui.adapter.HotQuQuestionsAnswersAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.AjaxListBean;
import com.vallavel.lida.ui.mvp.presenter.CollectPresenter3;
import com.vallavel.lida.ui.mvp.view.NoticeView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

public class HotQuestionsAnswersFragment extends BaseRecyclerFragment<CollectPresenter3> implements HotQuQuestionsAnswersAdapter.AnswerListener, NoticeView {
    private static HotQuestionsAnswersFragment instance;

    /**
     * Creates the fragment on the first call and returns that same object afterwards.
     */
    public static HotQuestionsAnswersFragment getInstance() {
        if (instance == null) {
            instance = new HotQuestionsAnswersFragment();
        }
        return instance;
    }

    public BaseAdapter newAdapter() {
        // Passes this as the AnswerListener so the adapter's answer and follow buttons call
        // onAnswerClick and onFollowClick.
        return new HotQuQuestionsAnswersAdapter(getContext(),this);
    }

    public CollectPresenter3 newPresenter() {
        return new CollectPresenter3();
    }

    @Override
    public CollectPresenter3 createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_hot_questions_answers;
    }


    /**
     * No request parameter is supplied for this list.
     */
    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
    }


    @Override
    public void onItemClick(int position, Object itemData, View v) {
        // itemData is cast without a check, so every row must be an AjaxListBean.
        AjaxListBean ajaxListBean= (AjaxListBean) itemData;
        Bundle bundle=new Bundle();

        bundle.putString("quiz_id",ajaxListBean.quiz_id);


        Intent intent1=new Intent(getActivity(), LookAnswersActivity.class);
        intent1.putExtras(bundle);
        startActivity(intent1);
    }

    @Override
    public void onAnswerClick(int position) {
        // Looks up the row by position in the adapter's data, so position must be within its size.
        AjaxListBean ajaxListBean= (AjaxListBean) adapter.getData().get(position);
        Bundle bundle=new Bundle();

        bundle.putString("id",ajaxListBean.quiz_id);
        bundle.putString("title",ajaxListBean.title);


        startActivity(WriteAnswersActivity.class,bundle);
    }

    @Override
    public void onFollowClick(int position,String is_collect) {
        AjaxListBean entity= (AjaxListBean) adapter.getData().get(position);
        // Forwards the position and the current flag so the reply can find the row and know the
        // state before the request.
        presenter.collectItem(entity.quiz_id,position,is_collect);
    }


    /**
     * Treats the given flag as the state before the request. "1" means the item was followed, so
     * the toast reports a successful unfollow and the flag becomes "0". Any other value, including
     * null, reports a successful follow and becomes "1". Example: flag "0" at position 2 shows the
     * follow message and sets row 2 to "1".
     */
    @Override
    public void showNoticeError(int position,String is_collect) {
        AjaxListBean entity= (AjaxListBean) adapter.getData().get(position);
        String msg="";
        if("1".equals(is_collect)){
            msg="取消关注成功";
            is_collect="0";
        }else{
            msg="关注成功";
            is_collect="1";
        }
        toast(msg);
        // Updates the local model so the redrawn row shows the new state without a reload.
        entity.is_collect=is_collect;
        adapter.notiItemChanged(position);
    }
}
