/*
 * Shows a search box whose hint and Enter action depend on the "type" extra of the launching
 * intent. initThings stores that type and sets the hint. The key listener reads the stored type
 * when Enter is pressed and sends a non-empty query on to a result screen. A text watcher keeps
 * keyword in step with the box and shows the clear button only while there is text. Each time the
 * screen resumes, the box takes focus and the soft keyboard is raised after a short delay.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.NoopTransferPresenter;
import com.vallavel.lida.ui.mvp.view.ListBaseView;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TextField;
import com.statusbar.util.StatusBarHelper;

import java.util.Timer;
import java.util.TimerTask;

/***
 * 公共搜索界面
 */
public class BaseSearchActivity extends BaseActivity implements ListBaseView {
    /**
     * Search input: the key listener reads it, the text watcher tracks it, and onResume focuses
     * it.
     */
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Value of the "type" extra. "1" sets the consignee hint and sends Enter to
     * SearchMoveStorehouseResultActivity; any other value does nothing on Enter.
     */
    private String type;
    /**
     * Last text reported by the text watcher; the clear button uses it to skip clearing a box that
     * is already empty.
     */
    private String keyword;

    public NoopTransferPresenter newPresenter() {
        return new NoopTransferPresenter();
    }

    /**
     * Gives the base class a NoopTransferPresenter through newPresenter; no code here calls
     * anything on it.
     */
    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // 键盘搜索按钮 enter搜索
        edtSearch.setOnKeyListener((v, keyCode, event) -> {
            /**判断是否是回车键按下*/
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Reads the box directly rather than keyword, so the query is whatever is on
                // screen when Enter goes down.
                String key = edtSearch.getText().toString();
                // An empty query shows the empty-content message and stays on this screen.
                if (TextUtils.isEmpty(key)) {
                    show(R.string.search_content_cannot_be_empty);
                } else {
                    // Only type "1" leads anywhere; the query travels under the key "key", e.g.
                    // typing abc opens the result screen with key=abc.
                    if (type.equals("1")) {//搜索需要转关收货人
                        ActivityNavigator.startActivityWithBundle(getContext(), SearchMoveStorehouseResultActivity.class, new BundleBuilder().put("key", key).getBundle());
                    }
                }
            }
            // Returning false leaves the Enter event unconsumed, even after navigating.
            return false;
        });

        // 输入框内容改变
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s 输入文本前的状态 start：输入框中改变的开始位置 count：输入文本的数量 after：输入文本改变之后的状态
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //  s 变化后的文本 start：输入框中改变的开始位置 before:输入文本改变前的状态 count:输入文本的数量
                keyword = s.toString();
                // The clear button is GONE for empty text and VISIBLE otherwise, e.g. typing one
                // letter shows it and deleting that letter hides it.
                if (TextUtils.isEmpty(keyword)) {
                    tvCancle.setVisibility(View.GONE);
                } else {
                    tvCancle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                /**s 输入文本后的某个状态*/
            }
        });

        //取消/清空
        tvCancle.setOnClickListener(v -> {
            // A tap on an empty box is ignored. setText("") then fires onTextChanged, which resets
            // keyword and hides this button.
            if (TextUtils.isEmpty(keyword)) return;
            edtSearch.setText("");
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Type and the hint are set only when extras exist; otherwise the layout's own hint stays.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            if (type.equals("1")) {
                edtSearch.setHint(getContext().getString(R.string.search_move_consignee));
            } else if (type.equals("country")) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bound view is checked for null before focusing it.
        if (edtSearch != null) {
            focusAndShowKeyboard(edtSearch);
        }
    }

    /**
     * 让EditText获取焦点，并弹出键盘
     *
     * @param editText
     */
    public void focusAndShowKeyboard(final EditText editText) {
        // Makes the box focusable, also by touch, before requesting focus so the request can take
        // effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard is shown 200 ms later on the timer's own thread, after the focus request;
        // the timer cancels itself after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Context context = getContext();
                if (context != null) {
                    // Uses edtSearch rather than the editText parameter, so the keyboard always
                    // opens for the search box.
                    InputMethodManager inputManager = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(edtSearch, 0);
                }
                timer.cancel();
            }
        }, 200);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_base_search;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies the helper's status-bar handling to the ll layout with argument 1, then sets a
        // fully transparent status-bar colour (alpha 00).
        StatusBarHelper.applyStatusBar(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
