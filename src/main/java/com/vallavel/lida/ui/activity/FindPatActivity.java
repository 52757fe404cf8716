/*
 * Shows a pull-to-refresh list of posts loaded by FindRecommendPresenter, with an inline keyword
 * search and a button that opens a screen for making a new post. Before each new query the
 * activity sets the presenter's page field to 1, and getParams_2 hands back the current keyword. A
 * delete can start from an RxBus event or from the two-button dialog callback. Both store the row
 * index in position before calling deleteDynamic, and finishRefresh later removes the row at that
 * index. When the activity is started with any extras, the keyword comes from "k" and the search
 * bar and add button are hidden.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FIndPatAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.mvp.presenter.FindRecommendPresenter;
import com.vallavel.lida.ui.mvp.view.RefreshView2;
import com.vallavel.lida.ui.view.ItemSpacingDecoration;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FindPatActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshView2, DialogButtonTwoBack {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    FIndPatAdapter adapter;
    /**
     * Index of the row waiting to be deleted. It is written by accept (code 2079) and
     * buttonTwoBalck, and read by finishRefresh, so it must be set before deleteDynamic runs.
     */
    int position;
    @BindView(R.id.ll_seach)
    LinearLayout llSeach;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.llseach)
    LinearLayout LLseach;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Search term returned by getParams_2. It is null until set, "" after cancel or refresh, the
     * typed text after a search, or the value of "k" from the extras.
     */
    String keyword;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_pat;
    }

    /**
     * Registering this activity as the listener sends pull gestures to onRefresh, and the three
     * colours are cycled by the spinner.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Removes the row stored in position. The size check skips the removal if the list has shrunk,
     * so with 3 items and position 3 nothing is removed.
     */
    @Override
    public void finishRefresh() {
        if (adapter.getData().size() > position)
            adapter.remove(position);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // Makes this activity the receiver of two-button dialog choices, which arrive in
        // buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);
        initRefreshLayout();
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle switches to fixed-keyword mode, even one without "k". In that case
        // keyword becomes null.
        if (bundle != null) {
            keyword = bundle.getString("k");
            LLseach.setVisibility(View.GONE);
            imgAdd.setVisibility(View.GONE);
        }
        ((FindRecommendPresenter) presenter).requestFirstRefresh();
        // Every EventMessage on the bus goes to accept, and stream errors are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(this::accept, Throwable::printStackTrace));
    }

    // Removes a deleted post from the list, or deletes one requested from the details screen
    private void accept(EventMessage eventMessage) {
        // Code 2077 with value "3" removes the row at the event's index right away. The local
        // position hides the field, so the index stored for finishRefresh is left unchanged.
        if (eventMessage.code == 2077) {
            String status = eventMessage.value;
            int position = eventMessage.index;
            if (!TextUtils.isEmpty(status)) {
                if (status.equals("3")) {
                    if (adapter.getData().size() > position)
                        adapter.remove(position);
                }
            }
        } else if (eventMessage.code == 2079) {
            if (eventMessage.value.equals("3")) {
                String dynId = eventMessage.key;
                // The event's data is unboxed to int, so it must hold an Integer. It is stored
                // before the delete request so that finishRefresh removes the matching row.
                this.position = (int) eventMessage.data;
                ((FindRecommendPresenter) presenter).deleteDynamic(dynId);
            }
        }

    }

    @Override
    public void initListeners() {
        // Opening search swaps the collapsed bar for the edit row, clears any old text and gives
        // the field focus so typing can start at once.
        LLseach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LLseach.setVisibility(View.GONE);
                llSeach.setVisibility(View.VISIBLE);
                editSearch.setText(null);
                editSearch.setFocusable(true);
                editSearch.setFocusableInTouchMode(true);
                editSearch.requestFocus();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the collapsed bar, sets keyword to "" and reloads page 1 with no
                // filter.
                LLseach.setVisibility(View.VISIBLE);
                llSeach.setVisibility(View.GONE);
                editSearch.setText(null);
                ((FindRecommendPresenter) presenter).page = 1;
                keyword = "";
                ((FindRecommendPresenter) presenter).requestDataRefresh();
            }
        });
        laySearch.setOnClickListener(v -> {

        });
        // Request code 1234 is matched in onActivityResult, which reloads the list when this
        // screen returns RESULT_OK.
        imgAdd.setOnClickListener(v -> {
            ActivityNavigator.startActivityForResultWithBundle(((Activity) getContext()), WithTheBeatActivity.class, new BundleBuilder().put("type", "2").getBundle(), 1234);
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter starts a search, so one press does not run it
                // twice. Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(editSearch.getText().toString())) {
                        show(R.string.search_content_cannot_be_empty);
                    } else {
                        DialogUtils.showPleaseWait(getContext());
                        ((FindRecommendPresenter) presenter).page = 1;
                        // keyword is set before getData so that getParams_2 returns the new term.
                        keyword = editSearch.getText().toString();
                        ((FindRecommendPresenter) presenter).getData();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the picker result, the screen opens only when exactly one image was picked. An empty
        // list or a multi-image list does nothing more.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (selectedMedia.size() != 0)
                selectedMedia.clear();
            if (imagePaths.size() != 0)
                imagePaths.clear();
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                if (list.size() == 1) {//当前只有一张图片
                    try {
                        // An exception thrown while building the bundle or launching the screen
                        // shows the "rechoose" toast instead.
                        ActivityNavigator.startActivityWithBundle(FindPatActivity.this, ReleaseFindActivity.class, new BundleBuilder().put("type", "1").put("image", list.get(0).getPath()).getBundle());
                    } catch (Exception e) {
                        ToastUtils.show(FindPatActivity.this, getString(R.string.rechoose));
                    }

                }
            }
        } else if (requestCode == 1234 && resultCode == RESULT_OK) {
            ((FindRecommendPresenter) presenter).requestFirstRefresh();
        }
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        FindRecommended findRecommended = (FindRecommended) data;
        ActivityNavigator.startActivityWithBundle(getContext(), FindPatDetialsActivity.class, new BundleBuilder().put("id", findRecommended.dynam_id).put("position", position).getBundle());


    }


    @Override
    public void onRefresh() {
        ((FindRecommendPresenter) presenter).page = 1;
        // Pull-to-refresh also drops any active search keyword, but keeps a fixed one from extras.
        if (getIntent().getExtras() == null)
            keyword = "";
        ((FindRecommendPresenter) presenter).requestDataRefresh();
    }

    public FindRecommendPresenter newPresenter() {
        return new FindRecommendPresenter();
    }

    /**
     * Every cast of presenter to FindRecommendPresenter in this class depends on this method
     * returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Each call adds another 1dp item decoration and replaces the adapter field. Because
     * getAdapter calls this method, repeated getAdapter calls stack decorations.
     */
    public BaseAdapter initAdapter() {
        iRecyclerView.addItemDecoration(new ItemSpacingDecoration(ScreenUtils2.dp2px(getContext(), 1.0F)));
        adapter = new FIndPatAdapter(getContext());
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return initAdapter();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        if (dialogModelEntity != null) {
            String dynId = dialogModelEntity.dynam_id;
            position = dialogModelEntity.position;
            if (dialogModelEntity.type.equals("3"))
                ((FindRecommendPresenter) presenter).deleteDynamic(dynId);
        }
    }

    @Override
    public Object getParams_2() {
        return keyword;
    }
}
