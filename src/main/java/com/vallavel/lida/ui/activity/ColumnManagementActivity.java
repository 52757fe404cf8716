/*
 * Lists the user's column entries and keeps that list in step with RxBus events. Event 2035
 * inserts an entry at the top, 2036 overwrites the entry at a given position, and 2038 removes
 * one. The id of the user's column comes from the first loaded column or from showToast, and the
 * edit and add buttons both use it. onEmpty clears isAuthor, after which both buttons only show a
 * message. A Handler ends the loading view after one second. Entries with affix_type "3" switch
 * off pull-to-refresh for a while, using refreshMode and message 320.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ColumnManagementAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.ColumnLists;
import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.mvp.presenter.MyColumnPresenter;
import com.vallavel.lida.ui.mvp.view.ColumnListView;
import com.vallavel.lida.ui.widget.dialog.MineColumnChooseDialog;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

/**
 * description:专栏管理
 */
public class ColumnManagementActivity extends BaseRecyclerActivity implements ColumnListView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;

    private ColumnManagementAdapter managementAdapter;
    /**
     * Column id passed to the edit screen and to the add dialog. It is null until showColumns or
     * showToast sets it.
     */
    private String firstColumnId;

    public BaseAdapter newAdapter() {
        managementAdapter = new ColumnManagementAdapter(getContext(), (MyColumnPresenter) presenter);
        return managementAdapter;
    }

    /**
     * 显示或隐藏成功的提示
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // "1" selects the shown-success text; any other value selects the hidden-success text.
        ToastUtils.show(this, getString(message.equals("1") ? R.string.display_success : R.string.hidden_success));
    }

    @Override
    public void showMessageCode(String message,int currPosition) {
        adapter.getData().size();
        // Removes the entry at the position the presenter reports, then shows the server message.
        managementAdapter.remove(currPosition);
        ToastUtils.show(getContext(), message);
    }


    @Override
    public void showColumns(ArrayList<ColumnLists> columnInfos) {
        // Keeps only the first column's id; an empty list leaves the earlier value in place.
        if (columnInfos.size() > 0) firstColumnId = columnInfos.get(0).column_id;
    }

    public MyColumnPresenter newPresenter() {
        return new MyColumnPresenter();
    }

    /**
     * Starts true and is cleared only by onEmpty. Once cleared, the edit and add buttons stop at a
     * message.
     */
    boolean isAuthor = true;

    /**
     * 编辑专栏
     *
     * @param columnId
     */
    @Override
    public void showToast(String columnId) {
        this.firstColumnId = columnId;
    }

    /**
     * 空数据不是专栏作者
     */
    @Override
    public void onEmpty() {
        isAuthor = false;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    /**
     * Empty string handed to the base class as the extra request parameter.
     */
    private String requestParams = new String();

    @Override
    public Object getParams_2() {
        return requestParams;
    }

    @Override
    public void initListeners() {
        //编辑专栏
        titleBar.getImgRight().setOnClickListener(v -> {
            if (!isAuthor) {
                toast("您还不是专栏作者！");
                return;
            }
            // Until a column id is known, the tap does nothing.
            if (!TextUtils.isEmpty(firstColumnId))
                ActivityNavigator.startActivityWithBundle(getContext(), ColumnEditDataActivity.class, new BundleBuilder().put("column_id", firstColumnId).getBundle());
        });

        fab.setOnClickListener(v -> {
            if (!isAuthor) {
                toast("您还不是专栏作者");
                return;
            }
            new MineColumnChooseDialog(ColumnManagementActivity.this, "1", firstColumnId).show();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // The wait dialog is closed by refreshHandler message 0 one second later, whether or not
        // the data has arrived by then.
        DialogUtils.showPleaseWait(getContext());
        ((MyColumnPresenter) presenter).requestFirstRefresh();

        refreshHandler.sendEmptyMessageDelayed(0, 1000);
        // The subscription is registered through addRxBus.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            switch (event.code) {
                case 2035://新增
                    ColumnManagement addItem = (ColumnManagement) event.data;
                    adapter.insertToFirst(addItem);
                    adapter.notiDataSetChanged();
                    // An entry with affix_type "3" disables pull-to-refresh, and message 320 turns
                    // it back on after 10 seconds.
                    if (addItem.affix_type.equals("3")) {
                        refreshMode = "3";
                        refreshLayout.setEnabled(false);
                        refreshHandler.sendEmptyMessageDelayed(320, 10000);
                    } else {
                        refreshMode = "0";
                    }
                    break;
                case 2036://编辑
                    //条目位置
                    int currPosition;
                    try {
                        // content carries the item's list position. A non-numeric value skips the
                        // update.
                        currPosition = Integer.parseInt(event.content);
                    } catch (Exception e) {
                        break;
                    }
                    ColumnManagement editItem = (ColumnManagement) event.data;
                    // The parsed position must index an existing adapter item. Its fields are
                    // copied onto that same object rather than swapping in the new object.
                    ColumnManagement targetItem = (ColumnManagement) adapter.getData().get(currPosition);
                    targetItem.title = editItem.title;
                    targetItem.subtitle = editItem.subtitle;
                    targetItem.content = editItem.content;
                    targetItem.image = editItem.image;
                    targetItem.affix_type = editItem.affix_type;
                    targetItem.affix = editItem.affix;
                    targetItem.status = editItem.status;
                    targetItem.is_read = editItem.is_read;
                    adapter.notiDataSetChanged();
                    // Same rule as for an added entry: affix_type "3" disables pull-to-refresh for
                    // 10 seconds.
                    if (editItem.affix_type.equals("3")) {
                        refreshMode = "3";
                        refreshLayout.setEnabled(false);
                        refreshHandler.sendEmptyMessageDelayed(320, 10000);
                    } else {
                        refreshMode = "0";
                    }
                    break;
                case 2038://删除
                    String postsion = event.content;
                    // An empty position ends the event handler for this event only.
                    if (TextUtils.isEmpty(postsion)) {
                        return;
                    }
                    int position = Integer.parseInt(postsion);
                    int size = adapter.getData().size();
                    // With more than one entry, notifyItemRemoved is called as well as remove. The
                    // last remaining entry is only removed.
                    if (size > 1) {
                        managementAdapter.remove(position);
                        managementAdapter.notifyItemRemoved(position);
                    } else {
                        managementAdapter.remove(position);
                    }
                    ToastUtils.show(getContext(), getString(R.string.delete_success));
                    break;
            }
        }, Throwable::printStackTrace));
        ((MyColumnPresenter) presenter).loadMyColumn();
    }

    /**
     * Tied to the main looper at construction. Delayed messages from initThings, the event handler
     * and onActivityResult are handled here.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 ends the loading state; message 320 turns pull-to-refresh back on.
            if (msg.what == 0) {
                DialogUtils.dismiss();
                layLoad.clearAnimation();
                layLoad.setVisibility(View.GONE);
                layData.setVisibility(View.VISIBLE);
            } else if (msg.what == 320) {
                refreshLayout.setEnabled(true);
            }
            super.handleMessage(msg);
        }
    };


    /**
     * "3" after the latest add or edit had affix_type "3", otherwise "0". Only onActivityResult
     * reads it.
     */
    private String refreshMode = "0";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from ArticleDeLocalActivity (request 1234) while in mode "3" disables
        // refresh again, this time for 5 seconds.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            if (refreshMode.equals("3")) {
                refreshLayout.setEnabled(false);
                refreshHandler.sendEmptyMessageDelayed(320, 5000);
            }
        }
    }


    @Override
    public void onItemClick(int position, final Object item, View view) {
        ColumnManagement m = (ColumnManagement) item;
        if (!TextUtils.isEmpty(m.lesson_id)) {
            if (m.affix.startsWith("http://") && m.image.startsWith("http://")) {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("lesson_id", m.lesson_id).put("close", "close").getBundle());
            } else if (m.affix_type.equals("1") || m.affix_type.equals("2")) {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("lesson_id", m.lesson_id).put("close", "close").getBundle());
            } else {
                // The local screen is opened for a result so that onActivityResult can handle
                // request 1234.
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ArticleDeLocalActivity.class, new BundleBuilder().put("item", m).getBundle(), 1234);
            }
        } else {
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ArticleDeLocalActivity.class, new BundleBuilder().put("item", m).getBundle(), 1234);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_column_management;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over layData and sets its colour fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, 1, layData);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }


}
