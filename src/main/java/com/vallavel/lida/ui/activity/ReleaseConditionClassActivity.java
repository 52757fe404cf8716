/*
 * A label picker screen: a list with a header and a footer, a search box that switches the view to
 * a panel of matching labels, and a title-bar button that confirms the choice. Every way of
 * choosing ends in submitSelection or in a matching block in messageHandler. Both wrap the name in
 * '#' and return it as the activity result under "lable_name". The header and footer views report
 * choices through messageHandler. A bus event of type 34 only marks which label is chosen, and
 * talkName holds the current choice until it is submitted.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ReleaseConditionClassAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.ReleaseConditionClass;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.vallavel.lida.ui.mvp.presenter.LabelPresenter;
import com.vallavel.lida.ui.mvp.view.ReleaseClassView;
import com.vallavel.lida.ui.widget.ReleaeFooterView;
import com.vallavel.lida.ui.widget.ReleaseHealderView;
import com.vallavel.lida.ui.widget.ReleaselableItemView;
import com.vallavel.lida.ui.widget.ReleaselableView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class ReleaseConditionClassActivity extends BaseRecyclerActivity implements TextWatcher, ReleaseClassView {
    @BindView(R.id.ll)
    LinearLayout rootLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.release_lable)
    ReleaselableView releaseLable;
    boolean loaded = false;
    private ReleaseConditionClassAdapter adapter;
    private ReleaseHealderView headerView;
    private ReleaeFooterView footerView;
    private String keyword;
    private ArrayList<ReleaseConditionClass> classes;
    /**
     * Returned as-is by getParams_2, so the base class gets an empty string.
     */
    private String params = new String();
    /**
     * Holds the current selection, which is set by item clicks, handler messages and bus events,
     * and is read by submitSelection.
     */
    private String talkName = "";
    private int selectedIndex = -1;
    private int defaultIndex = -1;
    int lastIndex = -1;
    /**
     * Header and footer views get this handler and put a "type" string in the message data. With
     * "1" the choice is submitted as "-1". With "2" the list marks are cleared, the header's
     * no-choice image is hidden, and the "talk_name" from the message is returned.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle != null) {
                String type = bundle.getString("type");
                if (type.equals("1")) {
                    // "-1" has no '#', so submitSelection turns it into "#-1#" before returning
                    // it.
                    ReleaseConditionClassActivity.this.talkName = "-1";
                    submitSelection();
                } else if (type.equals("2")) {
                    if (selectedIndex != -1) {
                        ArrayList<ReleaseConditions> data = adapter.data;
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).isClick = false;
                        }
                        adapter.notiDataSetChanged();
                    }
                    headerView.getImageNoChoose().setVisibility(View.INVISIBLE);
                    talkName = bundle.getString("talk_name");
                    if (TextUtils.isEmpty(talkName)) {
                        ToastUtils.show(getContext(), getString(R.string.please_select));
                        return;
                    }
                    // A name such as "abc" becomes "#abc#". A name with a '#' anywhere in it, such
                    // as "a#b", is left unchanged.
                    if (!talkName.contains("#")) {
                        talkName = "#" + talkName + "#";
                    }
                    setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().put("lable_name", talkName).getBundle()));
                    finishActivity();
                }
            }
        }
    };

    /**
     * Searches with the keyword that onTextChanged last stored.
     */
    private void requestSearch() {
        ((LabelPresenter) presenter).searchLabel(keyword);
    }

    /**
     * The adapter field set here is read by messageHandler, so it must be created before a type
     * "2" message arrives.
     */
    public BaseAdapter createAdapter() {
        adapter = new ReleaseConditionClassAdapter(getContext(), iRecyclerView);
        return adapter;
    }

    @Override
    public void showReleaseClasses(ArrayList<ReleaseConditionClass> classes) {
        this.classes = classes;
        // An empty result only shows a toast and leaves the current label panel as it is.
        if (classes.size() == 0) {
            ToastUtils.show(getContext(), getString(R.string.not_available));
        } else {
            releaseLable.setData(classes);
        }

    }

    @Override
    protected void addFooter() {
        super.addFooter();
        // The footer is created here, and showReleaseConditions fills it later, so the footer must
        // exist before conditions arrive.
        footerView = new ReleaeFooterView(getContext());
        iRecyclerView.addFooterView(footerView);
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        // The header needs the same handler as the footer so that its choices take the same path.
        headerView = new ReleaseHealderView(getContext());
        iRecyclerView.addHeaderView(headerView);
        headerView.setData(messageHandler);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit overwrites the keyword. An empty box shows the list again, then hides and
        // empties the search label panel.
        keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            refreshLayout.setVisibility(View.VISIBLE);
            releaseLable.setVisibility(View.GONE);
            releaseLable.removeAllViews();
        } else {
            refreshLayout.setVisibility(View.GONE);
            releaseLable.setVisibility(View.VISIBLE);
        }
    }

    public void submitSelection() {
        // Submitting with nothing chosen shows a toast and keeps the screen open.
        if (TextUtils.isEmpty(talkName)) {
            ToastUtils.show(getContext(), getString(R.string.please_select));
            return;
        }
        if (!talkName.contains("#")) {
            talkName = "#" + talkName + "#";
        }
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().put("lable_name", talkName).getBundle()));
        finishActivity();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showReleaseConditions(ArrayList<ReleaseConditions> list) {
        // A null or empty list is ignored, so the footer keeps its earlier data.
        if (list != null && list.size() > 0) {
            footerView.setData(list, messageHandler);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, rootLayout);
        // The colour's alpha byte is 00, so the status bar is fully transparent over the root
        // layout.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_condition_class;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((LabelPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        // a label picked elsewhere: mark the matching item as chosen
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type==34){
                // talkName changes even if no label in the panel matches, so a later submit
                // returns this content.
                talkName =eventMessage.content;
                if (releaseLable!=null){
                    int count = releaseLable.getChildCount();
                    for (int i=0;i<count;i++){
                        ReleaselableItemView itemView =(ReleaselableItemView) releaseLable.getChildAt(i);
                        // The title must match the event content exactly. Each child is cast to
                        // ReleaselableItemView.
                        if (itemView.getTvTitle().getText().toString().equals(talkName)){
                            itemView.getImageChoose().setVisibility(View.VISIBLE);
                        }else {
                            itemView.getImageChoose().setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }, Throwable::printStackTrace));

    }

    @Override
    public void initListeners() {
        edit.addTextChangedListener(this);
        // The right title button submits whatever talkName holds at that moment.
        titleBar.getTvRight().setOnClickListener(v -> submitSelection());
        edit.setOnKeyListener((v, keyCode, event) -> {
            // Enter hides the keyboard and starts a search. Returning false lets the key event go
            // on to the default handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                requestSearch();
            }
            return false;
        });
    }

    /**
     * createPresenter returns this presenter, and the activity casts it to LabelPresenter when it
     * loads or searches.
     */
    public LabelPresenter newPresenter() {
        return new LabelPresenter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and replaces the adapter field.
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object entity, View view) {
        // The clicked entity is taken as a ReleaseConditions, and its name is returned at once.
        talkName = ((ReleaseConditions) entity).name;
        submitSelection();
    }
}
