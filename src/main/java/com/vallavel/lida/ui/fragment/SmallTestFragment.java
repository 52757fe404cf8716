/*
 * Shows the tests for one category, loaded through NeedTestListPresenter with the "cat_id"
 * argument as the request parameter. initThings hides both the list and the empty-state image,
 * reads the category id and asks for the first page. showNeedTests then reveals the list when it
 * receives a list, or the image when it receives null. Tapping a test opens its demo screen.
 */
package com.vallavel.lida.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.NeedTextDemoActivity;
import com.vallavel.lida.ui.adapter.SmallTestListAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.NeedTestListPresenter;
import com.vallavel.lida.ui.mvp.view.NeedTestView;
import com.vallavel.lida.ui.mvp.model.NeedTest;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class SmallTestFragment extends BaseRecyclerFragment implements NeedTestView {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.image_nothing)
    ImageView imageNothing;
    private static SmallTestFragment instance;
    /**
     * Empty until initThings reads "cat_id". If the bundle lacks that key, Bundle.getString
     * returns null and catId becomes null.
     */
    private String catId = new String();

    public BaseAdapter createAdapter() {
        return new SmallTestListAdapter(getContext());
    }

    @Override
    public void showNeedTests(ArrayList<NeedTest> needTests) {
        // Any non-null list, even an empty one, shows the list rather than the empty image.
        if (needTests != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            imageNothing.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            imageNothing.setVisibility(View.VISIBLE);
        }

    }

    public NeedTestListPresenter newPresenter() {
        return new NeedTestListPresenter();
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
        return catId;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Both start hidden so nothing shows until showNeedTests decides which one to reveal.
        refreshLayout.setVisibility(View.GONE);
        imageNothing.setVisibility(View.GONE);
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }
        ((NeedTestListPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void onError(int type, @Nullable String title, @Nullable String content, Drawable drawable, @Nullable String buttonText, View.OnClickListener listener) {
        super.onError(type, title, content, drawable, buttonText, listener);
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        NeedTest needTest = (NeedTest) data;
        ActivityNavigator.startActivityWithBundle(getContext(), NeedTextDemoActivity.class, new BundleBuilder().put("test_id", needTest.test_id).put("image", needTest.image)
                .put("title", needTest.title).put("read_num", needTest.read_num)

                .getBundle());
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_small_test_list;
    }
}
