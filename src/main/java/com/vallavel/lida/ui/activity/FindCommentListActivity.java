/*
 * Lists the comments of one target and lets the user post a comment or reply to one. The "id" and
 * "type" extras pick the target and the list kind, and listType is mapped to one code for the
 * adapter and another for posting. Tapping a comment stores it as the reply target and opens the
 * comment bar. The reply target is cleared when the presenter reports a new comment, which is
 * inserted at the top, or when a layout listener sees the keyboard close.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.FindCommentListAdapter;
import com.vallavel.lida.ui.mvp.presenter.FindCommentPresenter;
import com.vallavel.lida.ui.mvp.view.FindCommentView2;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;

public class FindCommentListActivity extends BaseRecyclerActivity implements FindCommentView2 {

    /**
     * Target whose comments are shown, taken from the "id" extra.
     */
    private String targetId = new String();
    /**
     * List kind taken from the "type" extra, "1" to "4". Any other value maps to empty codes.
     */
    private String listType = "";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lay_comment)
    LinearLayout layComment;
    private String replyName;
    private String replyUserId;
    private InputMethodManager inputMethodManager;
    private FindCommentListAdapter adapter;
    /**
     * Position of the last tapped comment, sent with each post. It starts at 0.
     */
    private int itemPosition;

    /**
     * Maps listType to the adapter's code: "1" to "6", "2" to "4", "3" to "2", "4" to "8", and
     * anything else to empty. listType must not be null.
     */
    public BaseAdapter createAdapter() {
        String type = "";
        if (listType.equals("1")) {
            type = "6";
        } else if (listType.equals("2")) {
            type = "4";
        } else if (listType.equals("3")) {
            type = "2";
        } else if (listType.equals("4")) {
            type = "8";
        }
        adapter = new FindCommentListAdapter(getContext(), (FindCommentPresenter) presenter, type);
        return adapter;
    }

    public FindCommentPresenter createCommentPresenter() {
        return new FindCommentPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createCommentPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new adapter and replaces the adapter field.
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        // Passed to the presenter as a two-element array, target id first and list type second.
        return new String[]{targetId, listType};
    }

    @Override
    public void initListeners() {
        // Losing focus also hides the comment bar that onItemClick showed.
        editContent.setOnFocusChangeListener((view, hasfocus) -> {
            if (!hasfocus) {
                inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                editContent.setHint(getString(R.string.what_do_you_say));
                tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                layComment.setVisibility(View.GONE);
            }
        });

        tvSend.setOnClickListener(view -> {
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), getString(R.string.empty_content));
                return;
            }
            // The posting codes differ from the adapter codes: "1" to "5", "2" to "3", "3" to "1",
            // "4" to "7".
            String type = "";
            if (listType.equals("1")) {
                type = "5";
            } else if (listType.equals("2")) {
                type = "3";
            } else if (listType.equals("3")) {
                type = "1";
            } else if (listType.equals("4")) {
                type = "7";
            }
            // A set replyName makes the post a reply to that user. Otherwise the reply fields are
            // sent blank.
            if (TextUtils.isEmpty(replyName)) {
                ((FindCommentPresenter) presenter).addComment(targetId, content, "", "", type, itemPosition);
            } else {
                ((FindCommentPresenter) presenter).addComment(targetId, content, replyUserId, replyName, type, itemPosition);
            }
            // setText(null) fires afterTextChanged, which may show the reply hint again while
            // replyName is still set. The next line overrides it.
            editContent.setText(null);
            editContent.setHint(getString(R.string.what_do_you_say));
            tvSend.setTextColor(Color.parseColor("#BCBCBC"));
            inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    // An empty field shows the reply target or the generic prompt. Any text
                    // switches the send button to its active colour.
                    editContent.setHint(TextUtils.isEmpty(replyName) ? getString(R.string.what_do_you_say) : "回复" + replyName);
                    tvSend.setTextColor(Color.parseColor("#BCBCBC"));
                } else {
                    tvSend.setTextColor(Color.parseColor("#FF6977"));
                }
            }
        });
        // Detects the keyboard closing by comparing the visible window frame with the root view
        // height.
        editContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean keyboardShown;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView()
                        .getHeight();

                // This is the height hidden below the visible frame. For a 1920-pixel root with
                // r.bottom at 1100, the difference is 820, which is above 640, so the keyboard
                // counts as shown.
                int heightDifference = screenHeight - r.bottom;

                boolean visible = heightDifference > screenHeight / 3;
                boolean wasShown = keyboardShown;
                keyboardShown = visible;
                // Acts only on the change from shown to hidden. The reply target is then dropped,
                // so the next post is a plain comment.
                if (visible || !wasShown) {
                    return;
                }
                replyName = null;
                replyUserId = null;
                editContent.setHint(getString(R.string.what_do_you_say));
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras are present they must carry "type", since listType is compared with
            // equals below.
            targetId = bundle.getString("id");
            listType = bundle.getString("type");
        }
        ((FindCommentPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        // An adapter made before the extras were read got the code for an empty listType. So the
        // code is recomputed here with the same mapping as createAdapter.
        if (adapter != null) {
            String type = "";
            if (listType.equals("1")) {
                type = "6";
            } else if (listType.equals("2")) {
                type = "4";
            } else if (listType.equals("3")) {
                type = "2";
            } else if (listType.equals("4")) {
                type = "8";
            }
            adapter.setType(type);
        }
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Records the tapped comment as the reply target, then opens the comment bar with a
        // focused field and the soft keyboard.
        itemPosition = position;
        FindComment comment = (FindComment) data;
        replyName = comment.name;
        replyUserId = comment.user_id;
        layComment.setVisibility(View.VISIBLE);
        editContent.setHint("回复" + replyName);
        editContent.setFocusable(true);
        editContent.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void showFindComment(FindComment data, int itemPosition) {
        // A posted comment ends reply mode, and the new comment is placed at the top of the list.
        replyName = null;
        replyUserId = null;
        if (adapter != null) {
            adapter.insertToFirst(data);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_comment_list;
    }
}
