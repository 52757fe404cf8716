/*
 * Displays tracking details passed in the "data" bundle extra: the carrier name, the waybill
 * number, a logo loaded through ImageLoader, and a list of steps shown by LogisticsDetailsAdapter.
 * The copy button puts the waybill text on the clipboard, and the screen uses no presenter.
 */
package com.vallavel.lida.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.LogisticsDetailsAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class LogisticsDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public BasePresenter createPresenter() {
        // The screen has no presenter, so null is returned.
        return null;
    }

    @Override
    public void initListeners() {
        // The title bar's left icon closes the screen.
        titleBar.getImgLeft().setOnClickListener(v -> {
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // Callers must supply a "data" bundle, because its values are read without a null check.
        Bundle bundle = getIntent().getBundleExtra("data");
        String name = bundle.getString("name");
        String num = bundle.getString("num");
        String img = bundle.getString("img");

        tvCompany.setText("承运公司：" + name);
        tvNumber.setText("运单编号:" + num);
        //加载logo
        ImageLoader.load(getContext(),img,ivImg);
        //加载列表
        ArrayList list = (ArrayList) bundle.getSerializable("list");
        // The "list" entry is read as a raw ArrayList and handed to the adapter unchecked.
        LogisticsDetailsAdapter adapter = new LogisticsDetailsAdapter(getContext());
        adapter.setData(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);



    }

    @OnClick(R.id.iv_copy)
    public void onViewClicked() {
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text exactly as displayed, so the clipboard gets the label prefix along with
        // the number.
        ClipData ClipData = android.content.ClipData.newPlainText("Label", tvNumber.getText().toString());
        clip.setPrimaryClip(ClipData);
        toast("复制成功");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_logistics_details;
    }
}
