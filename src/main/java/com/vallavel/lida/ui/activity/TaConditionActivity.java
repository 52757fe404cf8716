/*
 * Shows another user's posts in a refreshable list with an optional profile header, and fades the
 * title bar in as the list scrolls. initThings reads the user id and type from the intent, asks
 * the TwitterPresenter4 presenter for the header background and the first page, and listens on
 * RxBus for item-redraw and forward events. Replies arrive through the ConditionBgView callbacks,
 * which update the header image, the follow button and follower count, or the adapter's items. The
 * header exists only when the type is not "3", so the header-dependent methods first check
 * headerView for null.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TaConditionAdapter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter4;
import com.vallavel.lida.ui.mvp.view.ConditionBgView;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionTaBgImage;
import com.vallavel.lida.ui.widget.ConditionTaHeaderView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TaConditionActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, ConditionBgView {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Id of the user whose posts are shown; taken from the "user_id" extra and passed with the
     * follow, background and list requests.
     */
    private String userId = "";//对方的userId
    /**
     * Screen type from the "type" extra; "3" suppresses the profile header in addHeader, and the
     * value is also handed to the adapter.
     */
    private String contentType = "1";
    private TaConditionAdapter conditionAdapter;
    private int screenHeight;
    private ConditionTaHeaderView headerView;
    /**
     * Receives follow changes made inside the list adapter, which is given this handler in
     * createAdapter; the bundle's "type" is "0" for unfollow and "1" for follow, and both are
     * ignored when no header exists.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();//从msg中获取信息
            if (data != null) {
                String type = data.getString("type");
                if (type.equals("0")) {// 取消关注
                    if (headerView == null) {
                        return;
                    }
                    updateAttentionState("0");
                } else if (type.equals("1")) {//关注
                    if (headerView == null) {
                        return;
                    }
                    updateAttentionState("1");
                }
            }
        }
    };


    /**
     * 更新标题背景色透明
     *
     * @param scrollOffset
     * @param maxdistance
     */
    private void updateTitleAlpha(int scrollOffset, int maxdistance) {
        // Fading applies only strictly between 0 and maxdistance; past maxdistance the bar becomes
        // fully opaque, and an offset exactly equal to maxdistance changes nothing.
        if (scrollOffset > 0 && scrollOffset < maxdistance) {
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            // Locale.US makes the formatted ratio use a dot as decimal separator, which
            // Float.parseFloat requires; the pattern also rounds the ratio to two decimals.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            // Fading starts 400 px into the scroll. Example: scrollOffset 700 and maxdistance 1200
            // give 300 / 1200 = 0.25, so the white background gets alpha 63 and the title shows
            // at 0.25.
            float offset = Math.max(0, scrollOffset - 400);
            float alpha = Float.parseFloat(df.format(offset / maxdistance));
            int color = ColorUtils2.getColorWithAlpha(Color.parseColor("#FFFFFF"), (int) (255 * alpha));
            bar.setBackgroundColor(color);
            llBottom.setBackgroundColor(color);
            tvTitleName.setAlpha(alpha);
            line.setAlpha(alpha);
        } else if (scrollOffset > maxdistance) {
            bar.setBackgroundColor(Color.WHITE);
            llBottom.setBackgroundColor(Color.WHITE);
            tvTitleName.setAlpha(1);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1);
            tvTitleName.setVisibility(View.VISIBLE);
            imgBack.setImageResource(R.drawable.icon_arrow_left);
        }
    }

    /**
     * 更新关注状态
     * str =0 取消关注
     * str =1 关注
     */
    private void updateAttentionState(String str) {
        // Any value other than "1" takes the unfollow branch; following raises the header's stored
        // follower count by one and shows it.
        if (str.equals("1")) {
            headerView.getTvAttention().setText(getContext().getString(R.string.has_been_focused_on));
            headerView.getTvAttention().setBackgroundResource(R.drawable.bg_ta_header_attention_cancle);
            //粉丝数切换
            String friend_num = headerView.getFriend_num();
            // A count of "0" becomes "1", the same result the arithmetic in the else branch would
            // give.
            if (!TextUtils.isEmpty(friend_num) && "0".equals(friend_num)) {
                headerView.getTvFensiCount().setText("1");
                headerView.setFriend_num("1");
            } else {
                // Example: a stored count of "5" gives i = 5; i + 1 is added as integers before
                // the string concatenation, so the result is "6", not "51". The same left-to-right
                // rule holds two lines down, where the unary plus leaves i unchanged.
                int i = Integer.parseInt(friend_num);
                headerView.setFriend_num(i + 1 + "");
                headerView.getTvFensiCount().setText(+i + 1 + "");
            }
        } else {
            headerView.getTvAttention().setText(R.string.focus_on);
            headerView.getTvAttention().setBackgroundResource(R.drawable.bg_ta_header_attention);
            //粉丝数切换
            String friend_num = headerView.getFriend_num();
            // Mirror of the follow case: "1" drops to "0", otherwise the parsed count is lowered
            // by one, so "6" becomes "5".
            if ("1".equals(friend_num)) {
                headerView.setFriend_num("0");
                headerView.getTvFensiCount().setText("0");
            } else {
                int i = Integer.parseInt(friend_num);
                headerView.setFriend_num(i - 1 + "");
                headerView.getTvFensiCount().setText(i - 1 + "");
            }
        }
        // Passes the new follow state to the adapter as 0 or 1, so str must be a numeric string.
        conditionAdapter.setFriendState(Integer.parseInt(str));
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        // Colors and the refresh callback are set only when the layout supplied the swipe layout.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(view -> finishActivity());
        if (headerView != null) {
            // The follow button gets its click handler only if the header exists when this runs; a
            // tap asks the presenter to toggle following userId.
            headerView.getTvAttention().setOnClickListener(v -> ((TwitterPresenter4) presenter).followUser(userId));
        }
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Set on the first drag and never cleared in this class, so scroll-driven
                        // title changes begin only after the user has dragged the list once.
                        userDragging = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollOffset = getScrollOffset();
                if (userDragging) {
                    // 回到顶部区域时标题栏恢复透明
                    if (scrollOffset == 0 || (dy < 0 && scrollOffset <= 816)) {
                        tvTitleName.setVisibility(View.INVISIBLE);
                        line.setAlpha(0);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                        llBottom.setBackgroundColor(Color.parseColor("#00000000"));
                        imgBack.setImageResource(R.drawable.ic_back_white);
                    } else if (dy > 0) {
                        // Scrolling down fades the bar in over a 1200 px range.
                        updateTitleAlpha(scrollOffset, 1200);
                    }
                }
            }
        });
    }

    /**
     * 该标记用来判断是否是用户滑动
     */
    private boolean userDragging = false;

    /**
     * 获取滑动的距离。
     *
     * @return 滑动的距离。
     */
    private int getScrollOffset() {
        // Estimates scroll distance by assuming every row is as tall as the first visible child;
        // the layout manager must be a LinearLayoutManager for this cast.
        LinearLayoutManager manager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View itemView = iRecyclerView.getChildAt(0);
        int itemHeight = itemView.getHeight();
        int itemPosition = manager.findFirstVisibleItemPosition();
        // Example: first visible position 2, child height 300 and decorated bottom 100 give 3 *
        // 300 - 100 = 800.
        return (itemPosition + 1) * itemHeight - manager.getDecoratedBottom(itemView);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Lets content draw under the status bar with dark status-bar icons; the spacer tv, sized
        // in applyStatusBarHeight, keeps the title bar below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        applyStatusBarHeight();
        initRefreshLayout();
        screenHeight = ScreenUtils2.getScreenHeight(getContext());
        Bundle extras = getIntent().getExtras();
        // Without extras the user id stays empty and no background image is requested, but the
        // first page is still requested.
        if (extras != null) {
            userId = extras.getString("user_id");
            contentType = extras.getString("type");
            ((TwitterPresenter4) presenter).loadTaBgImage(userId);
        }
        ((TwitterPresenter4) presenter).requestDataRefresh();
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 78 with text "ta" asks for the item at the position carried in obj to be
            // redrawn.
            if (eventMessage.code == 78) {
                int position = (int) eventMessage.obj;
                String key = eventMessage.text;
                if (key.equals("ta") && conditionAdapter != null) {
                    conditionAdapter.notiItemChanged(position);
                }
            } else if (eventMessage.code == 2043) {
                if (eventMessage.tag.equals("4")) {
                    String twitter_id = eventMessage.text;
                    String zhuanfa_num = eventMessage.extra;
                    int position = (int) eventMessage.obj;
                    ((TwitterPresenter4) presenter).forwardTwitter(twitter_id, position, zhuanfa_num);
                }
            }
        }, Throwable::printStackTrace));
        // The line after this turns off change animations, so notified item updates redraw in
        // place without the default cross-fade.
        tvTitleName.setText(R.string.ta_dynamic);
        ((SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    public void showConditionBgImage(ConditionTaBgImage mData) {//背景图
        // The background image goes only into the header, so it is dropped when no header was
        // added.
        if (headerView == null) {
            return;
        }
        headerView.setBgImage(mData);
    }

    @Override
    public void showConditionBgMessage(String str) {//关注取消关注
        if (headerView == null) {
            return;
        }
        // Only this exact success text counts as followed; every other message is applied as an
        // unfollow.
        updateAttentionState("关注成功".equals(str) ? "1" : "0");
    }

    /**
     * Stores the given list id on the presenter; onRefresh resets it to an empty string before
     * reloading.
     */
    @Override
    public void showConditionBgError(String listid) {
        ((TwitterPresenter4) presenter).listid = listid;
    }

    @Override
    public void showConditionBgResult(int position, String forwardNum, boolean isResult) {//访问了接口返回
        // Writes the new forward count into the item at position and redraws the list; a position
        // outside the data, or an item that is not a Condition, is caught and leaves the list
        // unchanged.
        if (isResult) {
            try {
                Condition item = (Condition) conditionAdapter.getData().get(position);
                item.zhuanfa_num = forwardNum;
                conditionAdapter.notiDataSetChanged();
            } catch (Exception e) {

            }
        }

    }

    @Override
    protected void addHeader() {
        // Type "3" adds no header at all, skipping the base header too, so headerView stays null
        // for the life of this screen.
        if (!TextUtils.isEmpty(contentType) && contentType.equals("3")) {
            return;
        }
        super.addHeader();
        headerView = new ConditionTaHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    public BaseAdapter createAdapter() {
        // Reads the type straight from the intent, so the adapter receives it whether or not
        // initThings has set the field yet.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contentType = extras.getString("type");
        }
        // Each call builds a new adapter and replaces conditionAdapter; "4" is the tag matched by
        // code 2043 events, and handler receives follow changes from list rows.
        conditionAdapter = new TaConditionAdapter(getContext(), (TwitterPresenter4) presenter, contentType, "4", handler);
        conditionAdapter.setHasStableIds(true);
        return conditionAdapter;
    }

    public TwitterPresenter4 createTaPresenter() {
        return new TwitterPresenter4();
    }

    @Override
    public BasePresenter createPresenter() {
        return createTaPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }


    @Override
    public Object getParams_2() {
        // List request parameters, with userId in the second of four slots and fixed values in the
        // rest.
        return new String[]{"", userId, "0", ""};
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ta_condition;
    }

    /**
     * 显示状态栏控件
     */
    public void applyStatusBarHeight() {
        // Below API 19 the spacer is left as the layout defines it; from 19 on it is made exactly
        // as tall as the status bar, which requires tv to sit in a LinearLayout for the cast
        // below.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        //获取到状态栏的高度
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.height = statusBarHeight;
        tv.setLayoutParams(params);
        tv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // headerView is null here when no header was added.
        StatusBarHelper.setTranslucentForView(this, 1, headerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the base class's adapter reference only when this screen created an adapter.
        if (conditionAdapter != null) {
            adapter = null;
        }
        finish();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {//点击了某条动态
        Condition condition = ((Condition) o);
        // Opens the post detail with the post id, its list position and this screen's name as the
        // type.
        Bundle bundle = new BundleBuilder().put("twitter_id", condition.twitter_id).put("position", position).put("type", "TaConditionActivity").getBundle();
        ActivityNavigator.startActivity(getContext(), ConditionDetailActivity.class, bundle);
    }

    /**
     * Pull-to-refresh clears the stored list id, reloads the list from the start and reloads the
     * header background.
     */
    @Override
    public void onRefresh() {
        ((TwitterPresenter4) presenter).listid = "";
        ((TwitterPresenter4) presenter).requestDataRefresh();
        ((TwitterPresenter4) presenter).loadTaBgImage(userId);
    }
}
