/*
 * Binds count, progress and number views plus a text and an image section, and at init stores the
 * "cat_id" argument when arguments were given.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.FindNeedTextPresenter;
import com.vallavel.lida.ui.mvp.view.TagEmptyView;
import com.vallavel.lida.ui.widget.NeedImagesView;
import com.vallavel.lida.ui.widget.NeedTextView;

public class FindNeedTextFragment extends BaseFragment<FindNeedTextPresenter> implements TagEmptyView {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.need_text)
    NeedTextView needText;
    @BindView(R.id.need_images)
    NeedImagesView needImages;

    private static FindNeedTextFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_find_need_text;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Empty until initThings; when a bundle is present but has no "cat_id" key, getString returns
     * null and that replaces the empty string.
     */
    private  String catId= new String();

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the empty default is kept.
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }
    }


    @Override
    public FindNeedTextPresenter createPresenter() {
        return new FindNeedTextPresenter();
    }


}
