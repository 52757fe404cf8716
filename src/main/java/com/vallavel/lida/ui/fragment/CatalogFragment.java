/*
 * Shows a course's chapter catalog with CourseChapterPresenter and CatalogFragmentAdapter, hosted
 * in TrainCourseNewsActivity. initThings reads the zhuanti_id argument as the request parameter
 * and course_id as the marked course, then loads the list, takes the host activity's handler and
 * turns off pull-to-refresh. A click copies the chosen item's fields into public fields and sends
 * message 100 to that handler. It also marks the item and saves play progress on the previously
 * selected item, using the activity's static player positions. Code-57 RxBus events and
 * hideProgress keep the adapter's course id in step with currentCourseId.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.adapter.CatalogFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Catalog;
import com.vallavel.lida.ui.mvp.presenter.CourseChapterPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

import java.util.ArrayList;

public class CatalogFragment extends BaseRecyclerFragment implements ProgressView {
    private static CatalogFragment instance;
    private String params = new String();
    /**
     * The object returned by newAdapter, kept so clicks and events can update it; null until the
     * base class calls getAdapter.
     */
    private CatalogFragmentAdapter adapter;
    /**
     * Course id the adapter marks; starts from the arguments and is replaced by each code-57
     * event.
     */
    private String currentCourseId = "";
    private String statusText = "";
    /**
     * Public fields below are copied from the clicked Catalog before message 100 goes to the
     * host's handler.
     */
    public String selectedCourseId;
    private Handler handler;

    public BaseAdapter newAdapter() {
        adapter = new CatalogFragmentAdapter(getContext(), currentCourseId);
        return adapter;
    }

    public CourseChapterPresenter newPresenter() {
        return new CourseChapterPresenter();
    }

    /**
     * Index of the previously clicked row; -1 before the first click, so the first click saves no
     * progress.
     */
    private int selectedPosition = -1;
    public String affix, affixType = "";
    public String playTime;
    public String image;
    public String title;
    /**
     * True for 500 ms after an accepted click; the reset runs from a Handler on the calling
     * thread's Looper.
     */
    boolean clickLocked = false;
    @Override
    public void onItemClick(final int position, Object object, View itemView) {
        // Ignores further clicks for 500 ms
        if (clickLocked) return;
        clickLocked = true;
        new Handler().postDelayed(() -> {
            clickLocked = false;
        }, 500);
        Catalog catalog = (Catalog) object;
        affixType = catalog.affix_type;
        affix = catalog.affix;
        selectedCourseId = catalog.course_id;
        image = catalog.image;
        playTime = catalog.play_time;
        title = catalog.title;
        // handler is assigned in initThings from the host activity, so clicks depend on initThings
        // having run.
        handler.sendEmptyMessage(100);
        catalog.isShowIcon = true;
        catalog.is_read = 1;
        adapter.setCourseId(catalog.course_id);

        // Redraws just this row first; the full refresh at the end also covers the previous row.
        adapter.notiItemChanged(position);
        if (selectedPosition != -1) {
            ArrayList<Catalog> catalogs = (ArrayList<Catalog>) adapter.getData();
            // Uses the stored index only while it is still inside the current data.
            if (catalogs.size() > selectedPosition) {
                Catalog preCatalog = catalogs.get(selectedPosition);
                // Type "3" items use the activity's lastPosition and type "2" items its
                // currentPosition. A zero position skips saving, so nothing is written for an item
                // that reports no position.
                if ("3".equals(preCatalog.affix_type) && TrainCourseNewsActivity.lastPosition != 0) {
                    updatePlayProgress("3", preCatalog);
                } else if ("2".equals(preCatalog.affix_type) && TrainCourseNewsActivity.currentPosition != 0) {
                    updatePlayProgress("2", preCatalog);
                    // For type "2" every row's icon is cleared and redrawn, then the clicked
                    // item's icon is set again, so only it keeps one.
                    ArrayList<Catalog> catalogs1 = (ArrayList<Catalog>) adapter.getData();
                    for(int i = 0;i<catalogs1.size();i++){
                        Catalog data = catalogs1.get(i);
                        data.isShowIcon = false;
                    }
                    adapter.notiDataSetChanged();

                    catalog.isShowIcon = true;
                }
                // Clicking the same row keeps its icon; otherwise the old row loses it if its type
                // is "2" or "3".
                if (selectedPosition == position)
                    catalog.isShowIcon = true;
                else if ("2".equals(preCatalog.affix_type) || "3".equals(preCatalog.affix_type))
                    preCatalog.isShowIcon = false;
            }
        }
        adapter.notiDataSetChanged();
        selectedPosition = position;
    }

    // Stores the played seconds and the played percentage on the given item
    private void updatePlayProgress(String type, Catalog catalog) {
        catalog.isShowIcon = false;
        int sec = 0;
        if (type.equals("3")) {
            sec = TrainCourseNewsActivity.lastPosition / 1000;
        } else if (type.equals("2")) {
            sec = TrainCourseNewsActivity.currentPosition / 1000;
        }
        catalog.play_time = String.valueOf(sec);
        // Without alltime the value stays the raw seconds. Example: lastPosition 90000 ms gives
        // sec 90; with alltime "300", 90*100/300 = 30, stored as "30%". alltime must be a non-zero
        // integer string, or parseInt or the division throws.
        int progress = sec;
        if (!TextUtils.isEmpty(catalog.alltime)) {
            progress = sec * 100 / Integer.parseInt(catalog.alltime);
        }
        String currentPos = String.valueOf(progress);
        if (currentPos.contains(".")) {
            currentPos = currentPos.substring(0, currentPos.lastIndexOf("."));
        }
        currentPos += "%";
        catalog.play_vs = currentPos;
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static CatalogFragment getInstance() {
        if (instance == null) {
            instance = new CatalogFragment();
        }
        return instance;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_catalog_fragment;
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            params = arguments.getString("zhuanti_id");
            // Bundle.getString gives null for an absent key, replacing the empty defaults.
            currentCourseId = arguments.getString("course_id");
        }
        ((CourseChapterPresenter) presenter).requestFirstRefresh();
        initEvent();

        // Casts the host to TrainCourseNewsActivity, so this fragment works only inside that
        // activity.
        handler = ((TrainCourseNewsActivity) getActivity()).handler;
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.refresh_layout);
        // Pull-to-refresh is switched off, any refresh indicator cleared and nested scrolling
        // disabled for this list.
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(false);
        refreshLayout.setNestedScrollingEnabled(false);
    }

    private void initEvent() {
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(it -> {
            // Code-57 events carry a course id in content; the adapter is updated and fully
            // redrawn. Stream errors are printed through the error handler.
            if (it.code == 57) {
                currentCourseId = it.content;
                adapter.setCourseId(currentCourseId);
                adapter.notiDataSetChanged();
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
        // The zhuanti_id argument, or the empty default when no arguments were given.
        return params;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Resets the adapter's course id to currentCourseId, so an id set by a click lasts only until
     * the presenter hides progress.
     */
    @Override
    public void hideProgress() {
        if (adapter != null)
            adapter.setCourseId(currentCourseId);
    }
}
