/*
 * Lets the user write a letter and submit it with device details, while keeping a list of up to
 * nine picked images shown in a RecyclerView. The images list normally ends in an unchecked
 * placeholder entry with an empty img until nine real images are held. onAdd opens a multi-select
 * picker limited to the free slots, and onActivityResult replaces the placeholder with the
 * returned paths. onRemove deletes an entry and restores the placeholder when needed. The adapter
 * holds the same list reference, so each change is followed by notiDataSetChanged.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.RefundImageAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.RefundImageBean;
import com.vallavel.lida.ui.mvp.presenter.ProposePresenter2;
import com.vallavel.lida.ui.mvp.view.DetailEmptyView;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.vallavel.lida.ui.widget.utils.MobilePhoneInfoUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MailboxActivity extends BaseActivity implements RefundImageAdapter.ImageActionListener, DetailEmptyView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RefundImageAdapter adapter;
    /**
     * Checked entries carry a picked image path, and the single unchecked entry is the add slot.
     */
    ArrayList<RefundImageBean> images;

    String content;

    @Override
    public BasePresenter createPresenter() {
        return createMailboxPresenter();
    }

    public ProposePresenter2 createMailboxPresenter() {
            return new ProposePresenter2();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mailbox;
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(view -> {
           finishActivity();
        });
    }



    @Override
    protected void initThings(Bundle savedInstanceState) {
        adapter = new RefundImageAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        images = new ArrayList<>();
        addPlaceholderImage();
    }


    @Override
    public void onAdd(int position) {
        int size = 1;
        // Nine entries whose last one is checked means nine real images, so nothing more can be
        // added. Otherwise the placeholder counts as one of ten, so 10 minus size gives the free
        // slots. With three images plus the placeholder, size is 4 and the picker allows 6, making
        // nine in total.
        if (images.size() == 9) {
            // 达到最大， 不能添加
            if (images.get(9 -1).isChecked) {
                return;
            }
            size = 10 - images.size();
        } else {
            // 没有达到最大
            size = 10 - images.size();
        }
        ImageSelectorNewUtils.multiSelect(this, size);
    }

    @Override
    public void onRemove(int position) {
        // When the list holds nine real images there is no placeholder, so after a removal one is
        // appended, which also redraws. Otherwise the placeholder is already at the end.
        if (images.size() == 9 && images.get(9 - 1).isChecked) {
            images.remove(position);
            addPlaceholderImage();
        } else {
            images.remove(position);
            adapter.notiDataSetChanged();
        }
    }

    // 末尾追加一个空白的添加位
    public void addPlaceholderImage() {
        // Also points adapter.data at images, so the adapter and this activity share one list.
        RefundImageBean bean = new RefundImageBean();
        bean.isChecked = false;
        bean.img = "";
        images.add(bean);
        adapter.data = images;
        adapter.notiDataSetChanged();
    }


    @Override
    public void onPreview(int position) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1002 that carry data are handled; the picked paths arrive
        // under select_result.
        if (requestCode == 1002 && data != null) {
            if (resultCode == RESULT_OK) {
                List<String> select =  data.getStringArrayListExtra("select_result");
                // 将所有的数据都添加进来
                if (images.size() > 0 && select.size() > 0) {
                    // The last entry is the placeholder, and it is dropped so new images follow
                    // the real ones. For example, two images plus the placeholder with three
                    // picked gives 2 + 3 = 5, and then a new placeholder makes 6.
                    images.remove(images.size() - 1);
                }
                for (int i = 0; i < select.size(); i++) {
                    RefundImageBean bean = new RefundImageBean();
                    bean.isChecked = true;
                    bean.img = select.get(i);
                    images.add(bean);
                }
                // 不足九张一个
                if (images.size() < 9) {
                    // At nine real images no placeholder is added, which is the state onAdd and
                    // onRemove test for.
                    addPlaceholderImage();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked() {
        // Only the letter content is checked; empty input shows a toast and stops.
        content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请输入信件内容");
            return;
        }
        String brand = MobilePhoneInfoUtils.getPhoneModel();
        String phoneSystemVersion = MobilePhoneInfoUtils.getPhoneSystemVersion();
        // Phone model, system version and app version code are sent with the content through the
        // ProposePresenter2 made in createPresenter.
        int versionCode = AppInfoUtils.getVersionCode(getContext());
        ((ProposePresenter2) presenter).submitPropose(9, content, "", "", brand, phoneSystemVersion, versionCode);
    }

}
