/*
 * Shows a refreshable list of answered questions with a button to write a new entry. initThings
 * runs the base list setup and then asks WallPresenter for the first page; the base list gets its
 * adapter through getAdapter and its extra parameter through getParams_2. Tapping an item opens
 * its question detail, and the button opens the note editor with type "5".
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CourseNoteEditActivity;
import com.vallavel.lida.ui.activity.MyQuestionDetialsActivity;
import com.vallavel.lida.ui.adapter.WallAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.WallPresenter;
import com.vallavel.lida.ui.mvp.view.WallView;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.shapview.RectButton;

public class WallFragment extends BaseRecyclerFragment implements WallView {
    private static WallFragment instance;
    @BindView(R.id.exit_view)
    RectButton exitView;
    /**
     * Holds the adapter from the last buildAdapter call; each getAdapter call builds and stores a
     * new one.
     */
    private WallAdapter adapter;
    /**
     * Returned by getParams_2 and never reassigned in this class.
     */
    private String paramValue = new String();

    public WallFragment() {

    }

    public WallPresenter buildPresenter() {
        return new WallPresenter();
    }


    public BaseAdapter buildAdapter() {
        adapter = new WallAdapter(getContext());
        return adapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_wall;
    }


    @Override
    public void initListeners() {
        exitView.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), CourseNoteEditActivity.class,
                new BundleBuilder().put("type", "5").getBundle()));
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        ((WallPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // Every list item is assumed to be a TrainAnswers, and another type would throw
        // ClassCastException; the detail screen gets its quiz_id and the type "zhibo".
        TrainAnswers data = (TrainAnswers) item;
        ActivityNavigator.startActivityWithBundle(getContext(), MyQuestionDetialsActivity.class, new BundleBuilder()
                .put("quiz_id", data.quiz_id).put("type", "zhibo").getBundle());
    }

    @Override
    public Object getParams_2() {
        return paramValue;
    }

}
