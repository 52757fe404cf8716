/*
 * Builds one discussion tag. It inflates a layout with two text views, sizes the second from the
 * screen width, and makes that text shrink to fit. setData shows a talk title that opens
 * TalkDetailActivity when tapped. The container HealthDiscusstextView reaches both text views
 * through the getters to restyle them after creation.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TalkDetailActivity;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectTextView;

import me.grantland.widget.AutofitHelper;
import me.grantland.widget.AutofitTextView;

public class HealthDiscussTextItemView extends BaseLinearLayout {
    private RectTextView tvOne;
    private AutofitTextView tvTwo;
    private BaseActivity view;

    public HealthDiscussTextItemView(Context context) {
        this(context, null);
    }

    int[] ints = {R.drawable.img_bg_health_two, R.drawable.img_bg_health_three, R.drawable.img_bg_health_one};

    public HealthDiscussTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDiscussTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // The second text view gets a width of a quarter of the screen width plus 45 pixels and a
        // fixed height of 50 pixels. On a 1080-pixel-wide screen that is 270 + 40 + 5 = 315
        // pixels. LayoutParams values are raw pixels, not dp.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int texWidth = screenWidth / 4;
        texWidth = texWidth + 40;
        inflate(context, R.layout.widget_discuss_item, this);
        tvOne = (RectTextView) findViewById(R.id.tv_one);
        tvTwo = (AutofitTextView) findViewById(R.id.tv_two);
        ViewGroup.LayoutParams layoutParams = tvTwo.getLayoutParams();
        layoutParams.width = texWidth + 5;
        layoutParams.height = 50;
        tvTwo.setLayoutParams(layoutParams);
        // AutofitHelper attaches to tvTwo so its text size shrinks to fit the fixed size set just
        // above.
        AutofitHelper.create((TextView) tvTwo);


    }


    public RectTextView getTvOne() {
        return tvOne;
    }

    public AutofitTextView getTvTwo() {
        return tvTwo;
    }

    public void setData(Choiceness.TalkBean data) {
        tvTwo.setText(data.title);
        // On tap, the title is passed as name and talk_id as id, both taken from the data given to
        // this call.
        tvTwo.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), TalkDetailActivity.class, new BundleBuilder()
                    .put("name", data.title)
                    .put("id", data.talk_id)
                    .getBundle());
        });
    }

    /**
     * This replaces only the reference that getTvOne returns; the view inflated into the layout is
     * not swapped. It returns this so calls can be chained.
     */
    public HealthDiscussTextItemView setTvOne(RectTextView tvOne) {
        this.tvOne = tvOne;
        return this;
    }
}
