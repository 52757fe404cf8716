/*
 * Serves two forms in one screen. The title-and-link form posts its trimmed text on RxBus and
 * closes. The edit form returns the typed text as an activity result under a key chosen by the
 * "type" extra. initThings reads type, sets the title, hint and prefill, and switches to the edit
 * form for types -1, -2, 1 and 2. Other types, or no extras at all, keep the link form. A text
 * watcher mirrors the edit field into content, and the confirm button reads content.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.HyperLinkPresenter;
import com.vallavel.lida.ui.mvp.view.HistoryEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class HyperLinkActivity extends BaseActivity implements HistoryEmptyView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_adress)
    EditText edAdress;
    @BindView(R.id.rectbutton_put)
    RectButton rectbuttonPut;
    @BindView(R.id.linear_url)
    LinearLayout linearUrl;
    @BindView(R.id.tv_modify)
    EditText tvModify;
    @BindView(R.id.rect_modify)
    RectButton rectModify;
    @BindView(R.id.linear_modify)
    LinearLayout linearModify;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    private String authorName;
    private String price;
    /**
     * The values checked are "-1" (video URL), "-2" (audio URL), "1" (name) and "2" (price).
     */
    private String type;

    private String columnId = "";
    /**
     * Mirror of tvModify's text. It is set by the prefill and by the text watcher, and it stays
     * null until one of those runs.
     */
    private String content;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hyper_link;
    }

    public HyperLinkPresenter newPresenter() {
        return new HyperLinkPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

        rectbuttonPut.setOnClickListener(v -> {


            if (TextUtils.isEmpty(edTitle.getText().toString().trim())) {
                ToastUtils.show(HyperLinkActivity.this, getString(R.string.enter_the_title_and_submit));
            } else if (TextUtils.isEmpty(edAdress.getText().toString().trim())) {
                ToastUtils.show(HyperLinkActivity.this, getString(R.string.enter_web_site));
            } else if (edAdress.getText().toString().trim().startsWith("http://") || edAdress.getText().toString().trim().startsWith("https://")) {
                // RxBus listeners receive the trimmed title and address. The screen closes without
                // setting a result.
                RxBus.getDefault().post(new EventMessage(2032, edTitle.getText().toString().trim(), edAdress.getText().toString().trim()));
                finish();
            } else {
                ToastUtils.show(HyperLinkActivity.this, getString(R.string.enter_correct));
            }

        });

        rectModify.setOnClickListener(v -> {
            // These two branches and the -1/-2 chain that follows test the same single type value,
            // so at most one of them matches. Any other type does nothing on tap.
            if ("1".equals(type)) {
                setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().put("name", content).getBundle()));
                finishActivity();
            } else if ("2".equals(type)) {
                setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().put("price", content).getBundle()));
                finishActivity();
            }
            if ("-1".equals(type)) {
                setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().put("videourl", content).getBundle()));
                finishActivity();
            } else if ("-2".equals(type)) {
                // An audio URL must match Patterns.WEB_URL before it is returned; otherwise a
                // toast is shown and the screen stays open.
                if (content != null && Patterns.WEB_URL.matcher(content).matches()) {
                    setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().put("soundurl", content).getBundle()));
                    finishActivity();
                } else {
                    ToastUtils.show(HyperLinkActivity.this, "输入的音频地址无效");
                }
            }

        });

        tvModify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content takes the field's full text on every edit, so the confirm button always
                // returns what is currently shown.
                content = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            columnId = bundle.getString("column_id");
            // Whenever extras are present they must carry "type", because it is dereferenced
            // directly.
            if (type.equals("-1")) {
                titleBar.setTitle(getString(R.string.add_video_address));
                tvModify.setHint("http://....mp4");
            } else if (type.equals("-2")) {
                titleBar.setTitle(getString(R.string.add_audio_address));
                tvModify.setHint("http://....mp3");
            } else {
                titleBar.setTitle(getString(R.string.modify));
                authorName = bundle.getString("author_name");
                price = bundle.getString("price");

                if (tvModify != null) {
                    // A non-empty author_name wins; otherwise price is shown with a number
                    // keyboard. For example, author_name "" with price "12" gives content "12".
                    if (!TextUtils.isEmpty(authorName)) {
                        content = authorName;
                        tvModify.setText(authorName);
                    } else {
                        content = price;
                        tvModify.setInputType(InputType.TYPE_CLASS_NUMBER);

                        tvModify.setText(price);
                    }
                    // This puts the cursor after the prefilled text.
                    if (tvModify.length() > 0) {
                        tvModify.setSelection(tvModify.length());
                    }
                }
                // Of the remaining types, only 1 and 2 go on to show the edit form; anything else
                // returns with the link form still visible.
                if (!"1".equals(type) && !"2".equals(type)) {
                    return;
                }
            }
            // Reached for types -1, -2, 1 and 2, and it hides the link form in favour of the edit
            // form.
            linearUrl.setVisibility(View.GONE);
            linearModify.setVisibility(View.VISIBLE);
        }
    }

}
