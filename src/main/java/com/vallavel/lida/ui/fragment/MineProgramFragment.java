/*
 * A progress tab that lists MineProgram rows through a MineProgramAdapter and a
 * MineProgramPresenter, with pull-to-refresh. Deletions come from the two-button dialog callback
 * and from RxBus events with code 2008. Both record a row index in position before asking the
 * presenter to act, and showTabEmpty later removes that row from the adapter. Events with code
 * 2003 reload the first page, and tapping a row opens LookAnswersActivity with that row's quiz_id.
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
import com.vallavel.lida.ui.adapter.MineProgramAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.MineProgramPresenter;
import com.vallavel.lida.ui.mvp.view.TabView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MineProgram;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * Describe 我的进度
 */

public class MineProgramFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, TabView, DialogButtonTwoBack {

      @BindView(R.id.iRecyclerView)
     IRecyclerView iRecyclerView;
      @BindView(R.id.lay_body)
     FrameLayout layBody;
      @BindView(R.id.refresh_layout)
     SwipeRefreshLayout refreshLayout;

      private static MineProgramFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_progress;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    private  MineProgramAdapter adapter;

    /**
     * Each call replaces the adapter field, so position and showTabEmpty always work on the most
     * recently built adapter.
     */
    public BaseAdapter newAdapter() {
        adapter = new MineProgramAdapter(getContext(),callback);
        return adapter;
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        if (entity!=null){
            if (entity.type.equals("myquest")){
                ///移除数据
                position = entity.position;
                ///删除问题的数据
                ((MineProgramPresenter) presenter).deleteQuestion(entity.dynam_id);
            }
            if (entity.type.equals("mycare")){
                //取消收藏的点
                position = entity.position;
                ((MineProgramPresenter) presenter).collectProgram(entity.dynam_id);
            }
        }
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefreshLayout(view);
        ((MineProgramPresenter) presenter).requestFirstRefresh();
        // Registers this fragment as the shared dialog callback, so buttonTwoBalck receives the
        // dialog's choice.
        CallBackData.setDialogButtonTwoBack(this);
        // The subscription is handed to addRxBus. The presenter checks skip events that arrive
        // when there is no presenter.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(n -> {
            if (2003 == n.code && presenter != null) {
                //刷新数据
                ((MineProgramPresenter) presenter).requestFirstRefresh();
            }
            if (n.code == 2008&&presenter!=null){
                // The event carries no position: the row holding this question is the one to
                // remove (none, past the end, when it is not listed).
                position = adapter.getData().size();
                // The loop does not stop at a match, so if two rows share the quiz id the last one
                // is chosen. With rows A, B and C, where only B matches, position becomes 1.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (n.data.equals(((MineProgram) adapter.getData().get(i)).quiz_id)) {
                        position = i;
                    }
                }
                ///删除的数据
                ((MineProgramPresenter) presenter).deleteQuestion((String) n.data);
            }
        }));
    }

    @Override
    public void initListeners() {
    }


    private void initRefreshLayout(View view) {
        // Skips setup when the field is not bound. Otherwise the spinner cycles accent, primary
        // dark and accent, and refreshes are delivered to this fragment.
        if (refreshLayout!=null){
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("quiz_id",((MineProgram)data).quiz_id);
        Intent intent = new Intent(getActivity(), LookAnswersActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    public MineProgramPresenter newPresenter() {
        return new MineProgramPresenter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    protected void addHeader() {
        super.addHeader();
    }
    private String params = new String();

    /**
     * Removes the row at the position stored by the last delete, then notifies the
     * adapter. This needs newAdapter to have run, or adapter is null.
     */
    @Override
    public void showTabEmpty() {
        //指定位置删除
        if(position>=adapter.getData().size()){
            // With rows 0 to 2 and a position of 3, as code 2008 leaves it when no row matches,
            // nothing is removed.
            return;
        }
        adapter.remove(position);
        adapter.notiDataSetChanged();
    }

    /**
     * Set at construction, before newAdapter can run, so the adapter receives this fragment as its
     * dialog callback.
     */
    private DialogButtonTwoBack callback = this;

    /**
     * Row index for the next removal: the dialog's position, or for code 2008 the row of the
     * question's id. It defaults to 0.
     */
    int position = 0;
}
