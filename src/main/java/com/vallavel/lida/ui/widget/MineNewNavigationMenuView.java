/*
 * Shows one cell of a menu grid: an icon, a title picked by the app language, and a badge. The
 * cell is sized to a third of the screen width after a margin is taken off. setData binds a
 * NavigationMenuTo and sets a click listener that calls onClick. onClick either opens a web page,
 * after logging an analytics event for some titles, or passes the item's android field to
 * UrlRouter through jumpUrl. setNoData applies only the sizing step. The layout must contain ll,
 * and ll's parent must be a RelativeLayout, because both sizing paths cast its layout params.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.activity.WeviewbShopActivity;
import com.vallavel.lida.ui.mvp.model.KefuEntity;
import com.vallavel.lida.ui.mvp.model.NavigationMenuTo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class MineNewNavigationMenuView extends LinearLayout {

    private BaseActivity view;
    private ImageView imgLeftIc;
    private TextView tvTitle;
    private LinearLayout ll;
    private TextView tvRed;
    /**
     * Set by every constructor; setData and setNoData use it to convert the 33 dp width margin.
     */
    Context context;



    public MineNewNavigationMenuView(Context context) {
        this(context, null);
        this.context=context;
    }

    public MineNewNavigationMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    }

    public MineNewNavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Inflates with this view as the root, so the findViewById calls below resolve children of
        // this view.
        inflate(context, R.layout.widget_new_navigation_menu, this);


        ll = (LinearLayout) findViewById(R.id.ll);
        imgLeftIc = (ImageView) findViewById(R.id.img_left_ic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRed = (TextView) findViewById(R.id.tv_red);

    }

    public ImageView getImgLeftIc() {
        return imgLeftIc;
    }

    public LinearLayout getLl() {
        return ll;
    }

    public TextView getTvRed() {
        return tvRed;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }


    /**
     * A null or empty params ends the call silently; any other string goes unchanged to UrlRouter
     * with this view's context.
     */
    public void jumpUrl(String params, String android) {
        if (TextUtils.isEmpty(params)) {
            return;
        }

        UrlRouter.startActivityByUrl(getContext(), params);
    }

    /**
     * A non-empty web_url takes priority over the android field. On that path to.title must be
     * non-null, because it is compared with equals.
     */
    public void onClick(NavigationMenuTo to) {

        if (!TextUtils.isEmpty(to.web_url)) {

            // Five fixed titles map to the analytics event ids Need_User9 to Need_User13; any
            // other title logs nothing but still opens its page.
            if (to.title.equals("我的客服")){
                MobclickAgent.onEvent(getContext(),"Need_User11");
            }else  if (to.title.equals("我的市场部")){
                MobclickAgent.onEvent(getContext(),"Need_User12");
            }else  if (to.title.equals("榜上有名")){
                MobclickAgent.onEvent(getContext(),"Need_User9");
            }else  if (to.title.equals("我的收藏")){
                MobclickAgent.onEvent(getContext(),"Need_User10");
            }else  if (to.title.equals("我的设置")){
                MobclickAgent.onEvent(getContext(),"Need_User13");
            }

             // Any URL containing /H5/shop opens WeviewbShopActivity with the title extra "http".
             // Every other URL is first stored under kefu_url_mine in SpUtils and then opened in
             // WebviewActivity with an empty title.
             if (to.web_url.contains("/H5/shop")){
                 ActivityNavigator.startActivityWithBundle(getContext(), WeviewbShopActivity.class, new BundleBuilder()
                            .put("from", to.web_url)
                            .put("title", "http")
                            .getBundle());
             }else {
                 SpUtils.getInstance();
                 SpUtils.putString("kefu_url_mine",to.web_url);
                 ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                         .put("from", to.web_url)
                         .put("title", "")
                         .getBundle());
             }

        } else {
            jumpUrl(to.android, "1");
        }
    }

    public void setData(NavigationMenuTo to, KefuEntity kefuEntity) {

        // The width is the screen width minus ScreenUtils2.dp2px(context, 33), split in three. For
        // example, if that call gives 99 on a 1080-pixel-wide screen, each cell is (1080 - 99) / 3
        // = 327 pixels wide.
        int screenWidth =  getResources().getDisplayMetrics().widthPixels;
        int widthItem = (screenWidth-ScreenUtils2.dp2px(context,33)) / 3;
        // This cast throws unless the layout puts ll inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll.getLayoutParams();
        layoutParams.width = widthItem;
        ll.setLayoutParams(layoutParams);

        ImageLoader.loadIcon(getContext(), to.img, imgLeftIc);

        // Language code 1 selects title_en and any other value selects title. The badge and
        // analytics checks always use title, whichever text is displayed.
        if (SpUtils.getLanguage(getContext())==1){
            tvTitle.setText(to.title_en);
        }else {
            tvTitle.setText(to.title);
        }

        // Each call replaces the previous listener, so a click opens the most recently bound item.
        ll.setOnClickListener((view) -> {
            onClick(to);
        });

        // The badge appears only for the title that logs Need_User11, and only when kefuEntity has
        // a positive total_num. For example, "3" shows it, while "0", an empty value or a null
        // entity hides it. A non-empty total_num must be an integer string.
        if (to.title.equals("我的客服") && kefuEntity != null && !TextUtils.isEmpty(kefuEntity.total_num)&&Integer.parseInt(kefuEntity.total_num)>0){
            tvRed.setVisibility(View.VISIBLE);
        }else {
            tvRed.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the cell exactly as setData does but leaves the icon, title, badge and click handling
     * untouched, so an unbound cell still takes a third of the row.
     */
    public void setNoData() {

        int screenWidth =  getResources().getDisplayMetrics().widthPixels;
        int widthItem = (screenWidth-ScreenUtils2.dp2px(context,33)) / 3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll.getLayoutParams();
        layoutParams.width = widthItem;
        ll.setLayoutParams(layoutParams);
    }
}
