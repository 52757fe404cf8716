/*
 * Screen with a next button whose behaviour depends on the "type" extra. For type "2", the first
 * press switches the title and button to a confirm-transfer label. For any other type, including
 * none, a press opens SendGoodsDetialsActivity with goodName. initThings reads the extras that set
 * up this state.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.DaiLiSendGoodsPresenter;
import com.vallavel.lida.ui.mvp.view.ItemView;
import com.vallavel.lida.ui.widget.DailiSendGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class DaiLiSendGoodsActivity extends BaseActivity implements ItemView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.daili)
    DailiSendGoodsView daili;
    @BindView(R.id.rect_next)
    RectButton rectNext;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    /**
     * Starts as an empty string and is sent as the "goodName" extra when navigating.
     */
    String goodName = "";
    /**
     * Null until initThings reads the "type" extra; it stays null if the activity was started
     * without extras.
     */
    private String type;
    /**
     * Marks that the type-"2" relabelling has already been applied, so later presses skip it.
     */
    boolean transferConfirmed = false;

    public DaiLiSendGoodsPresenter newSendGoodsPresenter() {
        return new DaiLiSendGoodsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newSendGoodsPresenter();
    }

    @Override
    public void initListeners() {
        rectNext.setOnClickListener(view -> {
            // The string literal comes first, so a null type simply falls into the else branch
            // without an exception.
            if ("2".equals(type)) {
                // Only the first press in type "2" changes the labels. After that, a press in this
                // mode does nothing here.
                if (!transferConfirmed) {
                    titleBar.setTitle(getString(R.string.confirm_transfer));
                    rectNext.setText(getString(R.string.confirm_transfer));
                    transferConfirmed = true;
                }
            } else {
                // Runs for every type other than "2", including null, and passes goodName as it
                // currently stands.
                ActivityNavigator.startActivityWithBundle(getContext(), SendGoodsDetialsActivity.class,
                        new BundleBuilder().put("goodName", goodName).getBundle());

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_send_goods;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Extras may be null; all setup below is skipped in that case, leaving type null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString("name");
            type = bundle.getString("type");
            // Only type "2" changes the title. Other types keep whatever title the layout gives.
            if ("2".equals(type)) {
                titleBar.setTitle(getString(R.string.transfer_number));
                // The name line is set only when a non-empty name is supplied. For example, name
                // "Li" shows the sendee label followed by "Li".
                if (!TextUtils.isEmpty(name)) {
                    tvName.setText(getString(R.string.sendee) + name);
                }
            }
        }
    }

}
