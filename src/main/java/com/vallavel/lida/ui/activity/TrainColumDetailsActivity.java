/*
 * Shows one column's details and lets the user subscribe to, like and collect it. initThings reads
 * the column id from the launching intent and asks ColumnPresenter to load it. The presenter
 * answers through showDetails, which stores the result in details and fills the header, teacher,
 * content and subscribe views. A purchase shows up in two ways: showLoading, or a code 2044 event
 * on RxBus. Both set is_buy on the stored details and hide the subscribe row. A scroll listener
 * fades the white bar's background while fading in the title and divider, using a threshold that
 * is known only after the bar is laid out.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ColumnPresenter;
import com.vallavel.lida.ui.mvp.view.TrainColumDetailsView;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.vallavel.lida.ui.widget.TrainColumDetailHeaderView;
import com.vallavel.lida.ui.widget.TrainColumDetailsContentView;
import com.vallavel.lida.ui.widget.TrainColumTeacherDetailsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumDetailsActivity extends BaseActivity implements TrainColumDetailsView {

    @BindView(R.id.tv_one_title)
    TextView tvOneTitle;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.tv_two_content)
    TextView tvOneContent;
    @BindView(R.id.image_read)
    ImageView imageRead;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.image_like)
    ImageView imageLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.image_colect)
    ImageView imageColect;
    @BindView(R.id.tv_colect)
    TextView tvColect;
    @BindView(R.id.tv_sub_know)
    TextView tvSubKnow;
    @BindView(R.id.rect_sub)
    RectButton rectSub;


    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.train_colum_details_header)
    TrainColumDetailHeaderView trainColumDetailsHeader;
    @BindView(R.id.train_colum_teacher)
    TrainColumTeacherDetailsView trainColumTeacher;
    @BindView(R.id.train_colum_details)
    TrainColumDetailsContentView trainColumDetails;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.linear)
    LinearLayout linearRect;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.linear_collect)
    LinearLayout linearCollect;

    /**
     * Taken from the "column_id" extra; it stays null when the intent has no extras, and in that
     * case nothing is loaded.
     */
    private String columnId;

    /**
     * Both start at 1 and are overwritten from the lesson in showDetails; only collectState
     * changes afterwards, in the collect tap handler.
     */
    int likeState=1;//1->已点赞，0->未点赞
    int collectState=1;//1->已收藏，0->未收藏

    /**
     * Null until showDetails runs, so the click handlers below check it first; showLoading and the
     * 2044 event change its is_buy in place, and later navigation extras carry that value.
     */
    TrainColumDetails details;

    /**
     * Scroll distance in pixels over which the bar fade runs; it is 0 until the runnable posted in
     * initThings sets it.
     */
    private float scrollThreshold = 0;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum_details;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, and that null is then passed
            // to loadColumnInfo.
            columnId = bundle.getString("column_id");
            ((ColumnPresenter) presenter).loadColumnInfo(columnId);
        }
        setupStatusBar();
        // Posted so it runs after layout, when bar.getHeight returns the measured height instead
        // of 0; for example, if 240 dp converts to 720 px and the bar is 200 px tall, the
        // threshold is 520.
        bar.post(() -> scrollThreshold = ScreenUtils2.dpToPx(getContext(), 240f) - bar.getHeight());
        /**
         * 接收事件总线
         */
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Code 2044 is what TrainColumMoreActivity posts after its purchase; this
                    // branch repeats showLoading's steps except the content refresh, and other
                    // codes are ignored.
                    switch (eventMessage.code) {
                        case 2044:
                            if (details != null) {
                                details.is_buy =1;
                            }
                            rectSub.setText(R.string.subscribe_completion);
                            rectSub.setVisibility(View.GONE);
                            linearRect.setVisibility(View.GONE);
                            break;

                    }
                }, Throwable::printStackTrace));
    }

    /**
     * 适配沉浸式布局
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Passes layBody as the view to offset for the translucent status bar, with an alpha
        // argument of 1.
        StatusBarUtil.setTranslucentForImageView(this, 1, layBody);
    }

    /**
     * 沉浸式标题栏，顶部留出状态栏高度
     */
    private void setupStatusBar() {
        // The top padding keeps the bar's children below the status bar; the background starts
        // with an alpha argument of 255.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        bar.setPadding(0, statusBarHeight, 0, 0);
        int color = ColorUtils2.colorWithAlpha(Color.WHITE, 255f);
        bar.setBackgroundColor(color);
    }

    /**
     * createPresenter returns this, and every cast of presenter to ColumnPresenter below depends
     * on it.
     */
    public ColumnPresenter newPresenter() {
        return new ColumnPresenter();
    }

    @Override
    public void showDetails(TrainColumDetails details) {
        this.details = details;
        // details.lesson must be non-null, since it is read here without a check.
        likeState= details.lesson.is_like;
        collectState=details.lesson.is_collect;

        tvTitle.setText(details.name);
        trainColumDetailsHeader.setData(details);
        trainColumTeacher.setData(details);
        tvSubKnow.setText(details.info);
        //未订阅，就显示出来按钮
        if (details.is_buy == 0) {
            // is_buy 0 shows the price text; 1 disables and hides the button and its container;
            // any other value leaves both as the layout defines them.
            rectSub.setText(getString(R.string.subscribe_colons) + details.price + getString(R.string.food_stamps_year));
        } else if (details.is_buy == 1) {
            rectSub.setText(getString(R.string.subscribe_completion));
            rectSub.setClickable(false);
            rectSub.setVisibility(View.GONE);
            linearRect.setVisibility(View.GONE);

        }
        // The content view is filled only when the lesson has both a title and an image; otherwise
        // it is hidden.
        if(details.lesson.title!=null && details.lesson.image !=null){
            trainColumDetails.setData(details.lesson,details.is_buy);
        }else {
            trainColumDetails.setVisibility(View.GONE);
        }

        // Icons are only ever switched to the active drawable; a value other than 1 leaves
        // whatever the layout shows.
        if(details.lesson.is_like==1){
            imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
        }
        if(details.lesson.is_collect==1){
            imageColect.setImageResource(R.drawable.icon_train_collect);
        }
    }

    /**
     * Treats the call as a completed purchase: besides the steps the 2044 event performs, it
     * refreshes the content view through updata, and it runs even when details has not loaded.
     */
    @Override
    public void showLoading() {
        if (details != null) {
            details.is_buy = 1;
        }
        trainColumDetails.updata();
        rectSub.setText(getString(R.string.subscribe_completion));
        rectSub.setVisibility(View.GONE);
        linearRect.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showEmpty() {
        // Only sets the like icon to its active drawable.
        imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
    }

    @Override
    public void initListeners() {
        // Opens TrainColumMoreActivity once details is loaded; the keys and value types must match
        // what its initThings reads, where "price" is read with getString and "is_buy" with
        // getInt.
        trainColumDetails.getLinearAll().setOnClickListener((view) -> {

            if (details != null) {
                ActivityNavigator.startActivityWithBundle(getContext(),
                        TrainColumMoreActivity.class,
                        new BundleBuilder()
                                .put("column_id", details.column_id)
                                .put("price", details.price)
                                .put("is_buy", details.is_buy)
                                .put("lesson_id", details.lessoner_id)
                                .put("title",details.name)
                                .getBundle());
            }


        });

        // The purchase request is sent only on confirm, and it uses the id from the intent rather
        // than details.column_id.
        rectSub.setOnClickListener((view) -> {
            DialogUtils.showConfirm(getContext(), getString(R.string.sure_buy)
                    , new DialogUtils.ConfirmCallback() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            ((ColumnPresenter) presenter).buyColumn2(columnId);
                        }
                    });
        });

        //-----------------点赞
        imageLike.setOnClickListener((view) -> {
            // Ignored until details loads; the like icon is not changed here.
            if (details == null) {
                return;
            }
            ((ColumnPresenter) presenter).likeColumn(details.lesson.lesson_id);
        });

        //----------------收藏
        imageColect.setOnClickListener((view) -> {
            if (details == null) {
                return;
            }
            ((ColumnPresenter) presenter).collectColumn(details.lesson.lesson_id);
            // The icon and collectState flip right after the request is sent; a state other than 0
            // or 1 leaves both unchanged.
            if(collectState==1){
                imageColect.setImageResource(R.drawable.icon_train_collect_normal);
                collectState=0;
            }else if(collectState==0){
                imageColect.setImageResource(R.drawable.icon_train_collect);
                collectState=1;
            }
        });

        frame.setOnClickListener(view -> {
            if (details != null) {
                // The hint shows only when the column is not bought and the lesson exists and is
                // unread; is_read is compared to the string "1", so it must not be null when
                // lesson is set.
                if (details.is_buy == 1) {//已订阅
                    return;
                }

                if (details.lesson != null && details.lesson.is_read.equals("1")) {//阅读过了
                    return;
                }
                ToastUtils.show(this, getString(R.string.please_go_ahead_and_read_it));

            }

        });
        // Same navigation and extras as the content row above, also skipped before details loads.
        trainColumTeacher.getLecturelin().setOnClickListener(new View.OnClickListener() {//教师的信息条目
            @Override
            public void onClick(View v) {
                    if (details == null) {
                        return;
                    }
                    ActivityNavigator.startActivityWithBundle(getContext(),
                            TrainColumMoreActivity.class,
                            new BundleBuilder()
                                    .put("column_id",details.column_id)
                                    .put("price", details.price)
                                    .put("lesson_id",details.lessoner_id)
                                    .put("is_buy",details.is_buy)
                                    .put("title",details.name)
                                    .getBundle());
            }
        });

        //滚动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < 0) {
                    return;
                }
                // 相对0-1的透明度百分比
                float scollerHeightPercent = (float) scrollY / scrollThreshold;
                // Past the threshold the final state is applied.
                if (scrollY > scrollThreshold) {
                    // Clamping keeps the percentage from going above 1, so the alpha argument
                    // never drops below 0.
                    scollerHeightPercent = 1f;
                }
                // With a threshold of 520, a scrollY of 260 gives 0.5, so the alpha argument is
                // 255 - 127 = 128 and the title shows at half opacity; from 520 on, the bar gets 0
                // and the title is fully shown.
                int color = ColorUtils2.colorWithAlpha(Color.parseColor("#FFFFFF")
                        , 255 - (int) (255 * scollerHeightPercent));
                // 变换标题栏的透明度
                bar.setBackgroundColor(color);

                // Title and divider fade in as the bar background fades out.
                tvTitle.setAlpha(scollerHeightPercent);
                line.setAlpha(scollerHeightPercent);
            }
        });


        // The back arrow is not a bound field, so it is looked up here.
        findViewById(R.id.img_left).setOnClickListener(view -> {
            onBackPressed();
        });

    }
}
