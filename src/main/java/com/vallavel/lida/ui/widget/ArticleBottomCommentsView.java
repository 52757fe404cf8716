/*
 * Provides a comment input bar with a character counter and an emoji panel that takes the place of
 * the soft keyboard. init inflates the layout, gets the input method service and the views, then
 * builds the paged emoji grids and page indicator before wiring the listeners that switch between
 * keyboard and panel. setVisible and setGone are the two switch points, and the icon, the panel
 * and its indicator always change together. The host reads the text and the send button through
 * the getters and drives focus through changeFocus.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.itemdecoration.EmojiAdapter;
import com.vallavel.lida.ui.adapter.itemdecoration.GridPagerAdapter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.shapview.RectButton;
import com.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleBottomCommentsView extends LinearLayout {
    private BaseActivity view;
    private EditText editContent;
    private TextView tvEtNum;
    private ImageView ivEmojiKeyboard;
    private RectButton rbSend;
    private ViewPager conditionDetailVp;
    private EmojiIndicatorView llPointGroup;
    /**
     * Fetched once in init and shared by setGone and setVisible to hide or toggle the soft
     * keyboard.
     */
    private InputMethodManager imm;

    public ArticleBottomCommentsView(Context context) {
        this(context, null);
    }

    public ArticleBottomCommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleBottomCommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_articles_bottom_comments, this);
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editContent = (EditText) findViewById(R.id.edit_content);
        tvEtNum = (TextView) findViewById(R.id.tv_et_num);
        ivEmojiKeyboard = (ImageView) findViewById(R.id.iv_emojiKeyboard);
        rbSend = (RectButton) findViewById(R.id.rb_send);
        conditionDetailVp = (ViewPager) findViewById(R.id.condition_detail_vp);
        llPointGroup = findViewById(R.id.ll_point_group);
        // Emoji pages are built before the listeners, so the pager's adapter is already set when
        // any handler calls setCurrentItem.
        initThing();
        initListener();
    }

    private void initEmotion() {
        //一个界面显示20个表情  7列 最后一个是删除图标
        int screenWidth = ScreenUtils2.getScreenWidth(getContext()); //获得屏幕的宽
        int padding = ScreenUtils2.dpToPx(getContext(), 12);
        // Seven columns have six gaps plus a left and a right padding, hence padding * 8. For a
        // 1080 px screen where 12 dp is 36 px: viewWidth = 1080 - 288 = 792, itemWidth = 113,
        // gvHeight = 226 + 216 = 442.
        int viewWidth = screenWidth - padding * 8;
        int itemWidth = viewWidth / 7;
        int gvHeight = itemWidth * 2 + padding * 6;

        List<GridView> emotionViews = new ArrayList<>();
        List<String> emotionNames = new ArrayList<>();
        // Names are cut into pages of 20. For example, 45 names give pages of 20, 20 and 5, which
        // makes three grids and three indicator points.
        for (String emotionName : ResourceConfig.emojis) {
            emotionNames.add(emotionName);
            //每20个表情作为一组,同时添加到ViewPager对应的view集合中
            if (emotionNames.size() == 20) {
                GridView gv = createEmotionGridView(emotionNames, screenWidth, padding, itemWidth, gvHeight);
                emotionViews.add(gv);
                //添加完一组表情,重新创建一个表情名字集合
                emotionNames = new ArrayList<>();
            }
        }
        //判断最后是否有不足20个表情的剩余情况
        if (emotionNames.size() > 0) {
            GridView gv = createEmotionGridView(emotionNames, screenWidth, padding, itemWidth, gvHeight);
            emotionViews.add(gv);
        }
        // The indicator is sized from the page count, so it must come after the loop that builds
        // all pages.
        llPointGroup.initIndicator(emotionViews.size());
        //将表情布局放到ViewPager中
        GridPagerAdapter gvPagerAdapter = new GridPagerAdapter(emotionViews);
        conditionDetailVp.setAdapter(gvPagerAdapter);
        // The pager gets the full screen width and the same computed height as each grid.
        LinearLayout.LayoutParams params = new LayoutParams(screenWidth, gvHeight);
        conditionDetailVp.setLayoutParams(params);
    }

    //创建显示表情的GridView
    private GridView createEmotionGridView(List<String> emotionNames, int gvWidth, int padding, int itemWidth, int gvHeight) {
        //创建GridView
        GridView gv = new GridView(getContext());
        //设置点击背景透明
        gv.setSelector(android.R.color.transparent);
        //设置7列
        gv.setNumColumns(7);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        gv.setVerticalSpacing(padding * 2);
        //设置全屏
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(gvWidth, gvHeight);
        gv.setLayoutParams(params);
        //设置GridView的适配器
        EmojiAdapter gridViewAdapter = new EmojiAdapter(getContext(), emotionNames, itemWidth);
        gv.setAdapter(gridViewAdapter);
        //表情的点击事件
        gv.setOnItemClickListener((parent, view, position, id) -> {
            //删除图标的位置
            if (position == parent.getAdapter().getCount() - 1) {
                editContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                //获得当前光标的位置
                int cursor = editContent.getSelectionStart();
                //获得表情名字
                String emotionName = (String) parent.getAdapter().getItem(position);
                // The name is inserted at the cursor.
                editContent.getText().insert(cursor, emotionName);
                // The name is inserted at the cursor and the cursor is moved past it. A cursor at
                // 5 and a 4-character name leave the cursor at 9.
                editContent.setSelection(cursor + emotionName.length());
            }
        });
        return gv;
    }

    private void initListener() {
        ivEmojiKeyboard.setOnClickListener(v -> {
            // GONE means the keyboard side is active, so a tap switches to the panel on page 0.
            // Otherwise the tap switches back to the keyboard and refocuses the text field.
            if (conditionDetailVp.getVisibility() == GONE) {
                //可以显示了
                conditionDetailVp.setCurrentItem(0);
                editContent.clearFocus();
                setVisible();
            } else {
                setGone("2");
                editContent.setFocusable(true);
                editContent.requestFocus();
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length against a limit of 300. Above the limit, for
                // example at 301 characters, it shows 301/300 in a warning colour and a toast,
                // then returns early so the neutral colour below is not applied; the text itself
                // is not cut.
                if (TextUtils.isEmpty(s.toString())) {
                    tvEtNum.setText("0/300");
                } else if (s.toString().length() > 300) {
                    tvEtNum.setText(s.toString().length() + "/300");
                    tvEtNum.setTextColor(Color.parseColor("#ff6876"));
                    ToastUtils.show(getContext(), "超过字数限制了");
                    return;
                } else {
                    tvEtNum.setText(s.toString().length() + "/300");
                }
                tvEtNum.setTextColor(Color.parseColor("#aaaaaa"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //设置软键盘的发送按钮事件
        editContent.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL also covers the Enter key on hardware keyboards. Empty text only raises a
            // toast, and returning true consumes the action in every case.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    ToastUtils.show(getContext(), getContext().getString(R.string.enter_comment_content));
                }
            }
            return true;
        });
        // Gaining focus while the panel is open brings the keyboard back, and losing focus shows
        // the panel from page 0. The clearFocus calls elsewhere in this view can therefore also
        // open the panel through this listener.
        editContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (conditionDetailVp.getVisibility() == VISIBLE) {
                    setGone("2");
                    editContent.setFocusable(true);
                    editContent.requestFocus();
                }
            } else {
                editContent.clearFocus();
                conditionDetailVp.setCurrentItem(0);
                setVisible();
            }

        });

    }

    private void initThing() {
        initEmotion();
        //监听表情监听事件
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(getContext());
        globalOnItemClickManager.attachToEditText(editContent);
        //监听页面变化
        conditionDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the last selected page so the indicator can animate from it to the new one. It
            // starts at 0, matching the first page.
            int oldPagerPos = 0;

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //指引页面改变时调用
                llPointGroup.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }
        });
    }

    /**
     * Type "1" drops focus from the field and the pager. Type "2" focuses the field and, when
     * replyName is non-empty, sets the hint to the reply label, a full-width colon and the name.
     * Other values do nothing, and a null type throws.
     */
    public void changeFocus(String type, String replyName) {
        if (type.equals("1")) {
            editContent.clearFocus();
            conditionDetailVp.clearFocus();
        } else if (type.equals("2")) {
            editContent.setFocusable(true);
            editContent.requestFocus();
            if (!TextUtils.isEmpty(replyName)) {
                editContent.setHint(getContext().getString(R.string.reply) + "：" + replyName);
            }
        }
    }

    public EditText getEditContent() {
        return editContent;
    }

    public RectButton getRbSend() {
        return rbSend;
    }

    /**
     * Type "1" hides the keyboard outright, and any other value toggles it, which is how the
     * keyboard comes back when leaving the panel. In both cases the icon returns to the emoji
     * image and the panel and indicator are hidden.
     */
    public void setGone(String type) {
        if (type.equals("1")) {
            //关闭全部
            //隐藏表情键盘
            imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0); //强制隐藏键盘
        } else {
            //显示键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        //原来位置
        ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
        conditionDetailVp.setVisibility(GONE);
        llPointGroup.setVisibility(GONE);
    }

    /**
     * Hides the keyboard before showing the panel so the panel replaces it. The icon is swapped to
     * the keyboard image so the next tap goes back.
     */
    public void setVisible() {
        imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0); //强制隐藏键盘
        ivEmojiKeyboard.setImageResource(R.drawable.group_topic_keyboard);
        conditionDetailVp.setVisibility(VISIBLE);
        llPointGroup.setVisibility(VISIBLE);
    }

}
