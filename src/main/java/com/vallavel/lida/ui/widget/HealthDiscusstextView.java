/*
 * Lays out one HealthDiscussTextItemView per talk in a horizontal row and gives the items a
 * repeating three-step look. setData rebuilds the row from scratch each time. It then styles each
 * item through its text-view getters after the item has received its data.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;
import java.util.Random;

public class HealthDiscusstextView extends BaseLinearLayout {
    private BaseActivity view;

    private Random random;
    int itemCount = 0;
    int[] ints = {R.drawable.img_bg_health_two, R.drawable.img_bg_health_three, R.drawable.img_bg_health_one};

    public HealthDiscusstextView(Context context) {
        this(context, null);
    }

    public HealthDiscusstextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDiscusstextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(HORIZONTAL);
        random = new Random();

    }


    public void setData(List<Choiceness.TalkBean> beans) {
        // Clears the previous row so repeated calls replace the items instead of appending. beans
        // must not be null.
        removeAllViews();
        for (Choiceness.TalkBean bean : beans) {
            HealthDiscussTextItemView itemView = new HealthDiscussTextItemView(getContext());
            addView(itemView);
            itemView.setData(bean);

            // itemCount is never reset, so the style cycle carries on across setData calls. If the
            // last call added two items, the next call's first item takes the third style.
            itemCount++;
            // For a fresh view, item 1 gets 5dp left padding on both texts and img_bg_health_three
            // behind the second text. Item 2 gets img_bg_health_two on both texts. Item 3 gets
            // three on the first and one on the second. Item 4 starts the cycle over.
            if (itemCount%3==1){
                itemView.getTvOne().setPadding(ScreenUtils2.dp2px(getContext(), 5), 0, 0,0);
                itemView.getTvTwo().setPadding(ScreenUtils2.dp2px(getContext(), 5), 0, 0,0);
                itemView.getTvTwo().setBackgroundResource(R.drawable.img_bg_health_three);

            }else if (itemCount%3==2){
                itemView.getTvOne().setBackgroundResource(R.drawable.img_bg_health_two);
                itemView.getTvTwo().setBackgroundResource(R.drawable.img_bg_health_two);
            }else{
                itemView.getTvOne().setBackgroundResource(R.drawable.img_bg_health_three);
                itemView.getTvTwo().setBackgroundResource(R.drawable.img_bg_health_one);
            }
        }
    }
}
