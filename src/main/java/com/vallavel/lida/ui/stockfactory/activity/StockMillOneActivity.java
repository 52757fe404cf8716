/*
 * Order-entry screen for factory stock. It asks the presenter for goods and shows them in a
 * CloudGoodsView. When the button is pressed, it sends every item with a positive he_num or
 * xiang_num to the presenter as a Gson JSON array. The presenter answers through setGoodDatas,
 * which stores the groups in allgoodsitem, and through setOrderData, which opens
 * StockMillTwoActivity with the result. The isFrist flag is cleared on a click and set back by a
 * timer or by changeState, so one submission cannot be repeated at once. An RxBus event recolours
 * the button as the selection changes.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunOrderGoodsBean;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockMillOnePresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillOneView;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StockMillOneActivity extends BaseActivity<StockMillOnePresenter> implements StockMillOneView {

    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.rb_goto)
    RectButton rbGoto;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * True while a new submission may start. It is volatile because the timer thread writes it
     * back to true while the main thread reads it in the click handler.
     */
    volatile boolean isFrist = true;

    private LoadAnimView loadAnimView;

    /**
     * Styles the title bar, starts the goods request, then inflates the loading view from its
     * ViewStub. setGoodDatas later hides that view, and a ViewStub can be inflated only once.
     */
    private void initData() {
        titleBar.setView(this);
        titleBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.white));

        presenter.getEleOrderGoods();

        ViewStub stub = (ViewStub) findViewById(R.id.load_anim);
        loadAnimView = (LoadAnimView) stub.inflate();
    }


    /**
     * Reopens submission at once instead of waiting for the 3 s timer to reset the flag.
     */
    @Override
    public void changeState() {
        isFrist = true;
    }


    @Override
    public StockMillOnePresenter createPresenter() {
        return new StockMillOnePresenter();
    }


    /**
     * Walks every group in allgoodsitem and keeps each DataBean with a positive he_num or
     * xiang_num. For example, he_num 0 with xiang_num 2 is kept, and both 0 is skipped. Nothing is
     * sent when no item qualifies. The method expects allgoodsitem to be set, which the click
     * handler ensures through haveGoods.
     */
    public void getChoseGoods() {

        List<YunOrderGoodsBean.DataBean> elegoods = new ArrayList<>();

        for (YunOrderGoodsBean allgood : allgoodsitem) {

            for (YunOrderGoodsBean.DataBean dataBean : allgood.data) {
                if (dataBean.he_num > 0 || dataBean.xiang_num > 0) {
                    elegoods.add(dataBean);
                }
            }
        }

        if (elegoods.size() > 0) {
            //获取订货列表
            String jsonText = new Gson().toJson(elegoods);

            presenter.getEleOrderCreate(jsonText);
        }


    }


    /**
     * Goods groups from the last setGoodDatas call. It is null until then, which haveGoods treats
     * as no goods.
     */
    ArrayList<YunOrderGoodsBean> allgoodsitem;


    /**
     * Applies the same test as getChoseGoods and stops the inner loop at the first hit. It returns
     * false while the view or the data is missing, so the button cannot submit before goods
     * arrive.
     */
    public boolean haveGoods() {
        boolean flag = false;
        if (cloudGoods != null && allgoodsitem != null) {
            for (YunOrderGoodsBean allgood : allgoodsitem) {

                for (YunOrderGoodsBean.DataBean dataBean : allgood.data) {
                    if (dataBean.he_num > 0 || dataBean.xiang_num > 0) {
                        flag = true;
                        break;
                    }
                }
            }
        }

        return flag;
    }


    @Override
    public void initListeners() {

        rbGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveGoods()) {
                    // Guard against double submission: a first click shows the progress dialog,
                    // clears isFrist and sends the order. For example, a click at 0 s submits, a
                    // click at 1 s only shows the wait toast, and from 3 s on clicks submit again
                    // once the timer has reset the flag.
                    if (isFrist) {
                        DialogUtils.showProgress(getContext(), getString(R.string.factory_request));

                        // A new Timer is made for each submission, and its task cancels that timer
                        // so the timer thread can end after its single run.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                isFrist = true;
                                timer.cancel();
                            }
                        }, 3000);
                        isFrist = false;
                        getChoseGoods();
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                    }
                } else {
                    ToastUtils.show(getContext(), "请选择商品");
                }

            }
        });

        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), StockMillOrderActivity.class, new BundleBuilder().put("type", "1").getBundle());
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        int statusBarHeight1 = ScreenUtils2.getStatusBarHeight(this);

        // Offsets the title bar by the status bar height so the bar starts below the status bar.
        LinearLayout.LayoutParams RLP = (LinearLayout.LayoutParams) titleBar.getLayoutParams();//获取布局参数
        RLP.setMargins(0, statusBarHeight1, 0, 0);//设置左、上、右、下的间距
        titleBar.setLayoutParams(RLP);//修改
        initData();


        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {

            switch (eventMessage.code) {
                // Code 2090 with content "2" recolours the submit button: the first colour when
                // haveGoods finds a chosen item, the second otherwise. Errors in the stream are
                // only printed.
                case 2090:
                    if (eventMessage.content.equals("2")) {
                        if (haveGoods()) {
                            rbGoto.setBackgroundColor(Color.parseColor("#ff6876"));
                        } else {
                            rbGoto.setBackgroundColor(Color.parseColor("#DADADA"));
                        }


                    }
                    break;
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mill_one;
    }


    /**
     * Shows a number with the part before the first dot at 18 dip and the rest at 15 dip. For
     * "12.50" the split gives "12", so characters 0 to 2 get 18 and ".50" gets 15.
     */
    public void setTokenFontColor(String status, TextView textView) {

        try {
            int tmpindex;

            String[] tem = status.split("\\.");

            tmpindex = tem[0].length();

            Spannable span = new SpannableString(status);
            //采用系统提供的样式
            span.setSpan(new AbsoluteSizeSpan(18, true), 0, tmpindex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(15, true), tmpindex, status.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(span);

        } catch (Exception e) {
            // Any exception, such as one from a null status, falls back to setting the unstyled
            // text.
            textView.setText(status);
        }
    }


    /**
     * Hides the loading view, keeps the groups for haveGoods and getChoseGoods, and hands them to
     * the goods view.
     */
    @Override
    public void setGoodDatas(ArrayList<YunOrderGoodsBean> item) {
        loadAnimView.setVisibility(View.GONE);
        allgoodsitem = item;
        cloudGoods.setMillGoods(allgoodsitem);
    }

    /**
     * Opens StockMillTwoActivity with the created order lines under "goods" and the message under
     * "ordergoods".
     */
    @Override
    public void setOrderData(ArrayList<EleOrderCreate> goods, String ordermessage, int id) {
        ActivityNavigator.startActivityWithBundle(getContext(), StockMillTwoActivity.class, new BundleBuilder().put("goods", goods).put("ordergoods", ordermessage).getBundle());

    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
    }
}
