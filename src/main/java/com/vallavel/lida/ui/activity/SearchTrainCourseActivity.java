/*
 * Lists training courses that match a search key passed in the intent extras, using the recycler
 * and adapter machinery of `BaseRecyclerActivity`. The presenter's first refresh reads the key
 * through `getRequestParams`. An RxBus event can trigger the load again. Tapping a course opens
 * `TrainCourseNewsActivity` for its `zhuanti_id`.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.SearchTrainCourseAdapter;
import com.vallavel.lida.ui.mvp.presenter.SearchCoursePresenter;
import com.vallavel.lida.ui.mvp.view.SearchTrainCourseView;
import com.vallavel.lida.ui.mvp.model.SearchTrainCourse;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

/**
 * Function: 培训课程搜索
 */
public class SearchTrainCourseActivity extends BaseRecyclerActivity implements
        SearchTrainCourseView {
    /**
     * Search key from the intent extra "key"; stays null when the activity starts without extras.
     */
    private String key;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private SearchTrainCourseAdapter adapter;
    private String text=new String();
    public BaseAdapter createAdapter() {
        // Keeps the created adapter in a field as well as returning it; each call builds a new
        // one.
        adapter=new SearchTrainCourseAdapter(getContext(), getSupportFragmentManager());
        return adapter;
    }
    public SearchCoursePresenter newPresenter(){
        return new SearchCoursePresenter();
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
    public void initListeners() {
    }
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The key has to be read before `requestFirstRefresh`, because the presenter obtains it
        // through `getRequestParams`.
        Bundle bundle = this.getIntent().getExtras();
        //判断Bundle对象是否为空
        if (bundle != null) {
            //第一个参数是设置的键值，也就是传入，取出数据都要通过键值来取
            key = bundle.getString("key");
        }

        ((SearchCoursePresenter)presenter).requestFirstRefresh();
        titleBar.setView(this);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(s ->
        {
            // Only an event of type 58 whose message is "1" reloads the list from its first page;
            // other events are ignored.
            if(s.type ==58&&"1".equals(s.message))
            {
                ((SearchCoursePresenter)presenter).requestFirstRefresh();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object object, View mView) {
        SearchTrainCourse entity = (SearchTrainCourse) object;
        // The clicked object is cast to `SearchTrainCourse`, so adapter items must be of that
        // type.
        ActivityNavigator.startActivity(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().put("zhuanti_id", entity.zhuanti_id).getBundle());
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_train_course;
    }

    @Override
    public Object getRequestParams() {
        // Returns the search key from the extras as the parameter for list requests.
        return key;
    }
}
