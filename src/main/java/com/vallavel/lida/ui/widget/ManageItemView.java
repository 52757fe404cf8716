/*
 * Grid cell showing one management column entry: an icon loaded from the entry, a title and a
 * click action. setData first sizes the cell to a quarter of the screen width. It then either
 * greys the title and makes a tap show a message dialog, or makes a tap open the entry's route,
 * its web page, or both. setNoData applies only the sizing, for cells without an entry.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ManageItemView extends BaseLinearLayout {

    private LinearLayout ll;
    private ImageView imgIc;
    private TextView tvTitle;
    private BaseActivity view;
    /**
     * Set before init in the three-argument constructor; setData uses it for width conversion,
     * image loading and starting activities.
     */
    private Context context;

    public ManageItemView(Context context) {
        this(context, null);
        this.context=context;
    }

    public ManageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;

    }

    public ManageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.gridviewlistitem, this);
        ll = findViewById(R.id.ll);
        imgIc =  findViewById(R.id.img_ic);
        tvTitle = findViewById(R.id.tv_title);

    }

    public void setData(ManageColumnEntity.ListBean manageColumnEntity) {
        // Example: on a screen 1080 px wide where dp2px(context, 20) gives 60, the width is (1080
        // - 60) / 4 = 255 px; integer division drops any remainder.
        int width = (getResources().getDisplayMetrics().widthPixels - ScreenUtils2.dp2px(context, 20)) / 4;//获取到系统的屏幕宽度
        // The cast requires ll to sit directly in a RelativeLayout in the inflated layout; any
        // other parent's params would throw ClassCastException.
        RelativeLayout.LayoutParams para1=(RelativeLayout.LayoutParams)ll.getLayoutParams();//获得当前控件的布局
        para1.width=width;//修改宽度
        ll.setLayoutParams(para1);//重置布局
        if(context!=null){
            ImageLoader.loadIcon(context, manageColumnEntity.img, imgIc);
            tvTitle.setText(manageColumnEntity.title);
            // When message is non-empty, the title turns grey and a tap only shows that message in
            // UnifiedDialog; neither android nor web_url is used.
            if(!TextUtils.isEmpty(manageColumnEntity.message)){
                tvTitle.setTextColor(Color.parseColor("#cccccc"));
                ll.setOnClickListener(view -> {
                    new UnifiedDialog(getContext(), "0","1", "", manageColumnEntity.message, null, null, getContext().getString(R.string.ensure), null, null).show();
                });
            }else {
                ll.setOnClickListener(view -> {
                    // The two targets are checked independently, so an entry with both an android
                    // route and a web_url starts two activities, and one with neither does
                    // nothing.
                    if (!TextUtils.isEmpty(manageColumnEntity.android)) {
                        UrlRouter.startActivityByUrl(context, manageColumnEntity.android);
                    }
                    if (!TextUtils.isEmpty(manageColumnEntity.web_url)) {
                        ActivityNavigator.startActivityWithBundle(context, WebviewActivity.class, new BundleBuilder().put("from",manageColumnEntity.web_url).put("title", "manage").put("type", "manage").getBundle());
                    }
                });
            }

        }

    }
    /**
     * Same width rule as setData, but no image, title or click listener is set.
     */
    public void setNoData(){
        int width = (getResources().getDisplayMetrics().widthPixels - ScreenUtils2.dp2px(context, 20)) / 4;//获取到系统的屏幕宽度
        RelativeLayout.LayoutParams para1=(RelativeLayout.LayoutParams)ll.getLayoutParams();//获得当前控件的布局
        para1.width=width;//修改宽度

        ll.setLayoutParams(para1);//重置布局

    }
}
