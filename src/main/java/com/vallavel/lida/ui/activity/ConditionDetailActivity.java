/*
 * Shows one post, loaded by the id passed in the twitter_id extra, with its comments in a recycler
 * list under a header view, and lets the user write a comment or a reply. initThings reads the id
 * and asks the presenter for the post. showCondition then fills the header and either shows the
 * no-comment view or starts the first comment refresh. A bottom panel switches between a collapsed
 * bar and an input box through switchCommentMode. The reply target, needShowKeyboard and
 * commentFocused are shared state that the click handlers, the back key and the send path set and
 * reset. showConditionComment adds a new comment to the top of the list and raises the visible
 * count.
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.ConditionDetailAdapter;
import com.vallavel.lida.ui.mvp.presenter.ConditionPresenter;
import com.vallavel.lida.ui.mvp.view.ConditionView;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionComment;
import com.vallavel.lida.ui.widget.ArticleBottomCommentsView;
import com.vallavel.lida.ui.widget.header.HeaderConditoin;
import com.vallavel.lida.ui.widget.utils.DynamicBottonArrowDialog;
import com.vallavel.lida.ui.widgetfile.DynamicDetialsCommentsNormalView;
import com.vallavel.lida.ui.widgetfile.DynamicDetialsErrorView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 动态的详情界面
 *
 * @param twitterId 动态的推特Id
 **/
public class ConditionDetailActivity extends BaseRecyclerActivity
        implements ConditionView, TextWatcher {


    /**
     * Root layout. setStatusBar passes it as the view to offset under the translucent status bar.
     */
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.comment_normal)
    DynamicDetialsCommentsNormalView commentNormal;
    @BindView(R.id.write_comments)
    ArticleBottomCommentsView writeComments;
    @BindView(R.id.tv_bg)
    TextView tvBg;
    @BindView(R.id.dynamic_error)
    DynamicDetialsErrorView dynamicError;

    /**
     * Read from the twitter_id extra and sent to loadCondition, addComment and the menu dialog. It
     * is also returned from getParams_2, and stays null if no extras arrived.
     */
    private String twitterId;//动态推特Id
    /**
     * Author of the post, set in showCondition. The title bar menu does nothing while it is empty,
     * and compares it with the stored user_id to choose between own-post and other-post mode.
     */
    private String userId;
    /**
     * Empty until a comment row is clicked, and cleared again when the panel returns to default
     * mode.
     */
    private String replyUserId = "";//被回复用户的userId
    /**
     * Updated on every edit by onTextChanged. Both the send button and the editor action check it
     * for emptiness.
     */
    private String commentContent;//评论的内容
    /**
     * Paired with replyUserId: set from the clicked comment and cleared to "" in default mode.
     */
    private String replyUserName = "";
    /**
     * Hint captured in initListeners before any reply hint replaces it, so default mode can
     * restore it.
     */
    private CharSequence defaultHint;

    /**
     * Created in addHeader. It must exist before initThings and initListeners run, because both
     * call it directly.
     */
    private HeaderConditoin header;//动态
    private ConditionDetailAdapter adapter;

    /**
     * True while input was opened by a tap. The header click hides the keyboard only when it is
     * true, then clears it.
     */
    boolean commentFocused = false;//是否处于输入状态
    /**
     * Assigned only in onItemClick, so the header click can hide the keyboard only after a comment
     * row has been tapped at least once.
     */
    private InputMethodManager inputMethodManager;//输入管理器

    /**
     * Author name, talk name and content of the post, filled in showCondition and handed to the
     * menu dialog.
     */
    private String[] conditionTexts;//弹窗需要的参数


    /**
     * Opens input mode as a reply to the tapped comment. The hint becomes the reply label plus the
     * comment's name, and the comment's user id and name become the reply target that the send
     * button passes to addComment. The item object is cast to ConditionComment.
     */
    @Override
    public void onItemClick(int position, Object o, View view) {
        ConditionComment comment = (ConditionComment) o;
        commentFocused = true;//弹出键盘
        switchCommentMode("2");
        focusAndShowKeyboard(writeComments.getEditContent());//获得焦点并且弹出键盘
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        //设置回复的是当前用评论的用户
        writeComments.getEditContent().setHint(getString(R.string.reply) + "：" + comment.name);
        replyUserId = comment.user_id;
        replyUserName = comment.name;
    }

    /**
     * Layout for this screen. It must contain every view id that the binding class looks up.
     */
    protected int provideContentViewId() {
        return R.layout.activity_condition_detail;
    }

    /**
     * Gate that allows only one delayed keyboard request at a time. focusAndShowKeyboard clears
     * it. It is set again when the panel returns to default mode, after a comment is added or when
     * an empty send is rejected. While it is false, later calls only take focus.
     */
    boolean needShowKeyboard = true;

    //获取焦点并且弹出键盘
    public void focusAndShowKeyboard(EditText editText) {
        //强制获取焦点
        editText.setFocusable(true);
        // Focus is forced on every call, but the delayed keyboard request below runs only while
        // the gate is open.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (needShowKeyboard) {
            needShowKeyboard = false;
            //延迟200毫秒后弹出键盘
            editText.postDelayed(() -> {
                // The request runs 200 ms later, when the activity may already be gone, so a null
                // context skips it.
                if (getContext() == null) return;
                //通过InputMethodManager的showSoftInput()方法显示软键盘
                InputMethodManager imm = (InputMethodManager) writeComments.getEditContent().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(writeComments.getEditContent(), 0);
            }, 200);
        }

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Without extras, no post is loaded and twitterId stays null, but the header still
        // receives the presenter.
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //获取到动态Id
            twitterId = extras.getString("twitter_id");
            ((ConditionPresenter) presenter).loadCondition(twitterId);
        }
        header.setPresenter((ConditionPresenter) presenter);
    }

    //存储是否是好友的变量
    int isFriend;


    /**
     * Every use of presenter in this class casts it to ConditionPresenter, so the object created
     * here must be one.
     */
    public ConditionPresenter newPresenter() {
        return new ConditionPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Keeps the adapter in a field so showConditionComment can insert into it. Each call creates a
     * new adapter and replaces the field.
     */
    public BaseAdapter newAdapter() {
        adapter = new ConditionDetailAdapter(getContext());
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getParams_2() {
        return twitterId;
    }

    @Override
    public void showCondition(Condition data) {
        // isFriend and userId set here are read later by the title bar menu.
        isFriend = data.is_friend;
        userId = data.user_id;
        conditionTexts = new String[]{data.name, data.talk_name, data.content};
        //判断是否有评论,没有评论时显示没有评论的界面
        if (TextUtils.isEmpty(data.comment) || Integer.parseInt(data.comment) <= 0) {
            header.getNoData().setVisibility(View.VISIBLE);//展示没有评论的界面
        } else {
            ((ConditionPresenter) presenter).requestFirstRefresh();
        }
        // Passes this activity to the header along with the data and the presenter.
        header.setData(data, (ConditionPresenter) presenter, this);
    }

    @Override
    public void showConditionComment(ConditionComment data, int replyPosition) {
        //添加评论成功，将提示没有数据的界面隐藏掉
        if (header.getNoData().getVisibility() == View.VISIBLE) header.getNoData().setVisibility(View.GONE);
        //显示当前这一条评论
        needShowKeyboard = true;
        // Copies the returned fields into a new ConditionComment at position 0, so the newest
        // comment is listed first. The scroll brings it into view.
        adapter.addComment(0, new ConditionComment(data.user_id, data.user_name, data.comment, data.comment_id,
                data.time, data.user_avatar, data.user_level, data.name, data.f_user_id, data.f_user_name));
        iRecyclerView.scrollToPosition(0);
        // Default mode clears the reply target and the hint, so the next comment is top-level
        // unless a row is tapped again.
        switchCommentMode("1");//切换成默认模式
        //给评论个数加1处理
        if (header == null || TextUtils.isEmpty(header.getDynamicFunction().getTvCommentNum().getText().toString()) || header.getDynamicFunction().getTvCommentNum().getText().toString().equals("评论")) {
            // An empty label or the plain "评论" label means no count is shown yet, so it becomes
            // "1". Otherwise the number is parsed and increased by one, so "4" becomes "5".
            header.getDynamicFunction().getTvCommentNum().setText("1");
        } else {
            int numComment = Integer.parseInt(header.getDynamicFunction().getTvCommentNum().getText().toString());
            header.getDynamicFunction().getTvCommentNum().setText(numComment + 1 + "");
        }

    }

    /**
     * The message sets the follow state. Exactly "取消关注" sets isFriend to 0 and shows the follow
     * button; any other message sets it to 1 and hides the button. The menu dialog receives
     * isFriend.
     */
    @Override
    public void showConditionError(String s) {
        //取消关注后显示关注按钮，否则隐藏
        if(s.equals("取消关注")){
            isFriend=0;
            header.getTvFriend().setVisibility(View.VISIBLE);
        }else {
            isFriend=1;
            header.getTvFriend().setVisibility(View.GONE);
        }
    }

    @Override
    public void clearCondition() {
        //显示动态出错的界面
        dynamicError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFilter() {
        //隐藏动态出错的界面
        dynamicError.setVisibility(View.GONE);
    }

    @Override
    public void hideFilter() {
        // Closes the screen whenever this view callback is called.
        finishActivity();//关闭当前页面
    }


    //点击事件处理
    @Override
    public void initListeners() {
        //右侧图标点击弹出操作菜单
        _TitleBar.getImgRight().setOnClickListener(v -> {
            // Ignored until showCondition has set userId. Comparing it with the stored user_id
            // picks mode "1" for the viewer's own post and "2" for anyone else's.
            if (TextUtils.isEmpty(userId)) return;
            if (SpUtils.getInstance().getString("user_id").equals(userId))
                //自己
                DynamicBottonArrowDialog.setShowDialog(getContext(), _TitleBar.getImgRight(), isFriend, twitterId, userId, (ConditionPresenter) presenter, "1", conditionTexts);
            //他人
            else
                DynamicBottonArrowDialog.setShowDialog(getContext(), _TitleBar.getImgRight(), isFriend, twitterId, userId, (ConditionPresenter) presenter, "2", conditionTexts);
        });
        // Tapping the dimmed background leaves input mode.
        tvBg.setOnClickListener(v -> switchCommentMode("1"));
        // Sends a follow request for the post's author.
        header.getTvFriend().setOnClickListener(view -> {
            ((ConditionPresenter) presenter).addAttention3(userId);
        });

        // Registers this activity as the TextWatcher, which keeps commentContent in step with the
        // box.
        writeComments.getEditContent().addTextChangedListener(this);//输入框监听
        defaultHint = writeComments.getEditContent().getHint();
        //回车发送监听
        writeComments.getEditContent().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key and IME_ACTION_SEND covers the keyboard's send
                // key. This handler only warns when the content is empty, and returning true
                // consumes the action in every case.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                    //评论内容为空
                    if (TextUtils.isEmpty(commentContent))
                        ToastUtils.show(getContext(), getString(R.string.enter_comment_content));
                }
                return true;
            }
        });

        // Opens input mode for a top-level comment, since the last switch to default mode left the
        // reply target empty.
        commentNormal.setOnClickListener(v -> {
            commentFocused = true;//弹出键盘
            switchCommentMode("2");
            focusAndShowKeyboard(writeComments.getEditContent());//获得焦点并且弹出键盘
        });


        // The no-comment view in the header opens input mode in the same way as the collapsed bar.
        header.getNoData().setOnClickListener(v -> {
            commentFocused = true;//弹出键盘
            switchCommentMode("2");
            focusAndShowKeyboard(writeComments.getEditContent());//获得焦点并且弹出键盘
        });

        //隐藏键盘
        header.setOnClickListener(v -> {
            // Hides the keyboard only when input was opened by a tap and the manager has already
            // been fetched.
            if (commentFocused) {
                if (inputMethodManager != null && writeComments.getEditContent() != null)
                    inputMethodManager.hideSoftInputFromWindow(writeComments.getEditContent().getWindowToken(), 0);
                commentFocused = false;
            }
        });

        //点击发送按钮
        writeComments.getRbSend().setOnClickListener(v -> {
            //评论内容为空
            if (TextUtils.isEmpty(commentContent)) {
                // Reopens the gate so the next focus call can show the keyboard again.
                needShowKeyboard = true;
                ToastUtils.show(getContext(), getString(R.string.enter_comment_content));
                return;
            }
            //添加评论
            ((ConditionPresenter) presenter).addComment(twitterId, commentContent, replyUserId, replyUserName);
            // setText fires onTextChanged, which resets commentContent to an empty string.
            writeComments.getEditContent().setText("");//文本框清空
            writeComments.getEditContent().clearFocus();//清空焦点
        });


    }

    //-------返回键处理---输入框----评论面板切换   1:表示默认模式  2：表示输入模式
    public void switchCommentMode(String mode) {
        // Any value other than "1" is handled as input mode. Default mode hides the dimmed
        // background and the input panel, shows the collapsed bar, clears the reply target,
        // restores the hint and reopens the keyboard gate.
        if (mode.equals("1")) {//转换成默认模式
            //显示与隐藏处理
            tvBg.setVisibility(View.GONE);
            needShowKeyboard = true;
            replyUserId = "";
            replyUserName = "";
            writeComments.getEditContent().setHint(defaultHint);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
            commentNormal.setVisibility(View.VISIBLE);
            writeComments.setVisibility(View.GONE);
        } else {//转换成输入模式
            tvBg.setVisibility(View.VISIBLE);
            // Darkens the status bar with half-transparent black while the input panel is open.
            // Default mode sets it back to transparent.
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#80000000"), false);
            commentNormal.setVisibility(View.GONE);
            writeComments.setVisibility(View.VISIBLE);
            // Focus is only requested here. Callers that need the keyboard also call
            // focusAndShowKeyboard.
            writeComments.getEditContent().setFocusable(true);
            writeComments.getEditContent().requestFocus();//获取焦点 输入法弹出
        }
    }

    @Override
    protected void addHeader() {
        // Builds the header and attaches it to the list as a header view.
        super.addHeader();
        header = new HeaderConditoin(getContext());
        iRecyclerView.addHeaderView(header);
    }


    //输入框变化时的监听操作
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the latest full text. beforeTextChanged and afterTextChanged do nothing.
        commentContent = s.toString();//记录评论内容
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //空状态的设置
    @Override
    public void onErrorFail(int code, String error, View.OnClickListener onClickListener) {
        // Ignores the given code and error, and always passes code 2 with a fixed text and the
        // empty-state image to the base class.
        super.onError(2, "暂无动态", getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), onClickListener);
    }

    //以下是物理返回键的监听与处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the input panel is visible only collapses it, and super.onKeyDown is skipped
        // for that press.
        if (keyCode == KeyEvent.KEYCODE_BACK && writeComments.getVisibility() == View.VISIBLE) {
            switchCommentMode("1");//返回键默认选择成默认状态
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with ll offset beneath it. switchCommentMode later
        // swaps the color between transparent and dark.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        //状态栏透明
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
