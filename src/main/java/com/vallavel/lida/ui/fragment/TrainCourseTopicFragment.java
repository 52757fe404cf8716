/*
 * Lists training topics for one category with ZhuantiPresenter and TrainCourseTopicAdapter.
 * initThings takes the cat_id argument as the request parameter, loads the first page and listens
 * on RxBus. Code 58 with content "1" reloads the list, and code 2077 dismisses the adapter's
 * dialog if there is one. Tapping a topic opens TrainCourseNewsActivity with its zhuanti_id.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.adapter.TrainCourseTopicAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.TrainCourseTopic;
import com.vallavel.lida.ui.mvp.presenter.ZhuantiPresenter;
import com.vallavel.lida.ui.mvp.view.ContentView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class TrainCourseTopicFragment extends BaseRecyclerFragment implements ContentView {
    private static TrainCourseTopicFragment instance;
    private String categoryId = new String();

    public BaseAdapter newAdapter() {
        // Stored in mAdapter so the code-2077 handler can reach the adapter's dialog.
        mAdapter = new TrainCourseTopicAdapter(getContext(), getFragmentManager());
        return mAdapter;
    }

    private TrainCourseTopicAdapter mAdapter;

    public ZhuantiPresenter newPresenter() {
        return new ZhuantiPresenter();
    }

    @Override
    public void onItemClick(int position, Object object, View view) {
        TrainCourseTopic courseTopic = (TrainCourseTopic) object;
        String id = courseTopic.zhuanti_id;
        // Passed under the key zhuanti_id, the same key CatalogFragment reads as its request
        // parameter.
        Bundle bundle = new BundleBuilder().put("zhuanti_id", id).getBundle();
        ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseNewsActivity.class, bundle);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_train_course_topic;
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString gives null when cat_id is absent, replacing the empty default.
            categoryId = arguments.getString("cat_id");
        }
        ((ZhuantiPresenter) presenter).requestFirstRefresh();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(it -> {
            if (it.code == 58) {
                // Other contents under code 58 are ignored.
                if ("1".equals(it.content)) ((ZhuantiPresenter) presenter).requestFirstRefresh();
            }else if(it.code==2077){
                // Does nothing when the adapter or its dialog is null.
                if(mAdapter!=null){
                    if(mAdapter.getDialog()!=null){
                        mAdapter.getDialog().dismiss();
                    }
                }
            }
        }, Throwable::printStackTrace));
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        // The cat_id argument, or the empty default when no arguments were given.
        return categoryId;
    }

    @Override
    public void initListeners() {

    }
}
