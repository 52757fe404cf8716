/*
 * Lists answers loaded by an AnswerPresenter and removes them once they are deleted. Two paths
 * start a delete, and both record the row in position first. One is the adapter's confirm dialog
 * with type "answer2", through buttonTwoBalck. The other is an RxBus EventMessage with code 2011
 * that carries only the answer id. showTabEmpty, the TabView callback, then removes the recorded
 * row if it still exists. An Integer 2007 event reloads the list.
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
import com.vallavel.lida.ui.adapter.MineAnswerAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MineAnswer;
import com.vallavel.lida.ui.mvp.presenter.AnswerPresenter;
import com.vallavel.lida.ui.mvp.view.TabView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineAnswerFragment extends BaseRecyclerFragment<AnswerPresenter> implements SwipeRefreshLayout.OnRefreshListener, TabView, DialogButtonTwoBack {


    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    private static MineAnswerFragment instance;
    private String paramsText = new String();

    /*适配器*/
    MineAnswerAdapter adapter;

    private void setupRefresh(View rootView) {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark
                    , R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }
    @Override
    public int provideLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    public void initListeners() {

    }

    public AnswerPresenter newPresenter() {
        return new AnswerPresenter();
    }

    @Override
    public AnswerPresenter createPresenter() {
        return newPresenter();
    }

    public BaseAdapter createAdapter() {
        adapter = new MineAnswerAdapter(getContext(),dialogCallback);
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }
    /**
     * Handed to the adapter in createAdapter as its dialog callback.
     */
    private DialogButtonTwoBack dialogCallback=this;
    /**
     * Row index of the last delete: the dialog's position, or for code 2011 the row of the answer's
     * id. It starts at 0.
     */
    int  position=0;
    @Override
    public void buttonTwoBalck(DialogModelEntity quizId) {
        if(quizId!=null) {
            // Only the "answer2" type records a row and deletes. Other types are ignored.
            if (quizId.type.equals("answer2")) {
                position=quizId.position;
                presenter.deleteAnswer(quizId.dynam_id);
            }
        }
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        setupRefresh(rootView);
        presenter.requestFirstRefresh();
        // Also registers this fragment with CallBackData as a DialogButtonTwoBack, besides the one
        // given to the adapter.
        CallBackData.setDialogButtonTwoBack(this);
        /*收到2007时重新加载列表*/
        addRxBus(RxBus.getDefault().toObservable(Integer.class).subscribe(clickType -> {
            if (clickType == 2007) {
                presenter.requestFirstRefresh();
            }
        }));
        /*收到2011时删除对应的回答*/
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2011) {
                String id = eventMessage.text;

                // The event carries no position: the row holding this answer is the one to remove
                // (none, past the end, when it is not listed).
                position = adapter.getData().size();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // There is no break, so if the id appears in several rows the last one wins:
                    // matches at rows 1 and 3 give position 3.
                    if (id.equals(((MineAnswer) adapter.getData().get(i)).answer_id)) {
                        position = i;
                    }
                }
                presenter.deleteAnswer(id);

            }
        }, Throwable::printStackTrace));// add rx Bus

    }

    /*删除成功后移除对应的条目*/
    @Override
    public void showTabEmpty() {

        // Example: a 2011 event for an id not in the list leaves position equal to the size, so
        // nothing is removed. A list that has shrunk below position is skipped the same way.
        if(position>=adapter.getData().size()){
            return;
        }
        adapter.remove(position);
        adapter.notiDataSetChanged();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        Bundle bundle = new Bundle();
        // Passes the row's quiz_id, not its answer_id, to the opened screen.
        bundle.putString("quiz_id", ((MineAnswer)data).quiz_id);
        Intent intent = new Intent(getActivity(), LookAnswersActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public Object getRequestParams() {
        // paramsText is private and never reassigned, so this is always the empty string.
        return paramsText;
    }


}
