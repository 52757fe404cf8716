/*
 * Lists a column's lessons in pages and offers the same subscribe, like and collect actions as the
 * detail page. initThings reads the column id, price, title, lesson id and purchase flag passed by
 * TrainColumDetailsActivity. It then sets up the subscribe button and asks ColumnMorePresenter for
 * page 1, whose result arrives in showMore. Reaching the bottom of the scroll view requests the
 * next page. showLoading handles a completed purchase: it resets paging, reloads from page 1 and
 * posts code 2044 on RxBus so the detail page hides its own subscribe row.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ColumnMorePresenter;
import com.vallavel.lida.ui.mvp.view.TrainColumMoreView;
import com.vallavel.lida.ui.mvp.model.TrainColumMore;
import com.vallavel.lida.ui.widget.TrainColumnMoreView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumMoreActivity extends BaseActivity implements TrainColumMoreView {


    private String columnId, price, title;
    /**
     * From the "lesson_id" extra, which the detail page fills from lessoner_id; the like and
     * collect taps send it.
     */
    private String lessonId;
    /**
     * Bundle.getInt yields 0 when "is_buy" is absent, so a missing flag shows the subscribe
     * button.
     */
    private int isBuy;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.linear_count)
    LinearLayout linearCount;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.image_like)
    ImageView imageLike;
    @BindView(R.id.image_collect)
    ImageView imageCollect;
    @BindView(R.id.linear_collect)
    LinearLayout linearCollect;
    @BindView(R.id.rect_sub)
    RectButton rectSub;
    @BindView(R.id.train_colum)
    TrainColumnMoreView trainColum;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;


    int likeState = 1;//1->已点赞，0->未点赞
    int collectState = 1;//1->已收藏，0->未收藏
    /**
     * Page number sent to loadLessons; it starts at 1, grows by one on each bottom hit and goes
     * back to 1 after a purchase.
     */
    int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum_more;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            columnId = bundle.getString("column_id");
            price = bundle.getString("price");
            title = bundle.getString("title");
            lessonId = bundle.getString("lesson_id");
            isBuy = bundle.getInt("is_buy");//0->没有订阅，1->其他
            if (isBuy == 0) {
                rectSub.setVisibility(View.VISIBLE);
                // The price text is used only for a positive whole number: "30" gives the priced
                // label, while "0", "-5", an empty value or "12.5" (which makes parseInt throw,
                // and the exception is caught) all give the plain label.
                try {
                    if (TextUtils.isEmpty(price)) {
                        rectSub.setText(getString(R.string.subscribe));
                    } else {
                        int val = Integer.parseInt(price);
                        if (val > 0) {
                            rectSub.setText(getString(R.string.subscribe_colons) + price + getString(R.string.food_stamps_year));
                        } else {
                            rectSub.setText(getString(R.string.subscribe));
                        }
                    }
                } catch (Exception e) {
                    rectSub.setText(getString(R.string.subscribe));
                }

            } else {
                rectSub.setVisibility(View.GONE);
            }

            ((ColumnMorePresenter) presenter).loadLessons(columnId,page);
            titleBar.setTitle(title);
        }


    }

    public ColumnMorePresenter newPresenter() {
        return new ColumnMorePresenter();
    }

    @Override
    public void showMore(TrainColumMore more) {
        // The current isBuy goes with each page, so pages loaded after a purchase get 1.
        trainColum.setData(more.lesson,isBuy);
    }

    @Override
    public void showLoading() {//订阅成功
        // The page is reset and setDetele is called before reloading, and the 2044 event lets
        // TrainColumDetailsActivity update its own views.
        isBuy = 1;
        page =1;
        trainColum.setDetele();
        ((ColumnMorePresenter) presenter).loadLessons(columnId,page);
        rectSub.setVisibility(View.GONE);
        RxBus.getInstance().post(new EventMessage(2044,""));
    }

    @Override
    public void hideLoading() {
        // Only sets the like icon to its active drawable.
        imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showEmpty() {
        // Only sets the collect icon to its active drawable.
        imageCollect.setImageResource(R.drawable.icon_train_collect);
    }

    /**
     * 注册监听
     */
    @Override
    public void initListeners() {
        // buyColumn3 is called only after the user confirms.
        rectSub.setOnClickListener((view) -> {
            DialogUtils.showConfirm(getContext(), getString(R.string.sure_buy)
                    , new DialogUtils.ConfirmCallback() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            ((ColumnMorePresenter) presenter).buyColumn3(columnId);
                        }
                    });
        });

        //-----------------点赞
        linearCount.setOnClickListener((view) -> {
            ((ColumnMorePresenter) presenter).likeColumn(lessonId);
        });
        //----------------收藏
        linearCollect.setOnClickListener((view) -> {
            ((ColumnMorePresenter) presenter).collectColumn(lessonId);
            // Flips the icon and collectState right after the request; unlike the detail page, no
            // loaded data is needed first.
            if(collectState==1){
                imageCollect.setImageResource(R.drawable.icon_train_collect_normal);
                collectState=0;
            }else if(collectState==0){
                imageCollect.setImageResource(R.drawable.icon_train_collect);
                collectState=1;
            }
        });

        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when scrollY equals the largest possible offset, which is child height
                // minus viewport height: a 3000 px child in an 1800 px view gives 1200. Each
                // arrival at that exact offset asks for one more page.
                if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                   page ++;
                   ((ColumnMorePresenter) presenter).loadLessons(columnId,page);

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishActivity();
        // System.gc only requests a collection.
        System.gc();
    }
}
