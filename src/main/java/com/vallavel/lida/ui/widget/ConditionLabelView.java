/*
 * Lays out labels in a three-column grid and rebuilds all children on every call. Both setData
 * overloads show at most four data labels plus one trailing "more" label, and the "more" label is
 * added only when the list has at least five entries. setDishKeyWords adds one keyword view per
 * string with no limit.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.vallavel.lida.ui.widgetfile.ReleaseDynamicLableItemView;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public class ConditionLabelView extends GridLayout {
    public String cat_id;
    private BaseActivity view;
    private RecipesClassItemView recipesClassItemView;

    public ConditionLabelView(Context context) {
        this(context, null);
    }

    public ConditionLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setColumnCount(3);
    }

    /**
     * Example: with seven entries, the first four iterations bind data labels and the fifth adds
     * the "more" label. Iterations six and seven add nothing, because the child count is already
     * 5. Four entries give four labels and no "more" label.
     */
    public void setData(ArrayList<ReleaseConditions> dataList) {
        removeAllViews();
        for (ReleaseConditions conditions :
                dataList) {
            // The cap is based on the child count rather than a loop index. This works because
            // removeAllViews empties the grid first and each iteration adds at most one view.
            if (getChildCount() < 5) {
                if (getChildCount() < 4) {
                    ConditionLabelItemView item = new ConditionLabelItemView(getContext());
                    addView(item);
                    item.setData(conditions);
                } else if (getChildCount() == 4) {
                    ConditionLabelItemView item = new ConditionLabelItemView(getContext());
                    addView(item);
                    item.setData();
                }

            }
        }
    }

    /**
     * Applies the same four-plus-"more" cap, using ReleaseDynamicLableItemView and passing the
     * handler to every data label.
     */
    public void setData(ArrayList<ReleaseConditions> dataList, Handler handler) {
        removeAllViews();
        for (ReleaseConditions conditions :
                dataList) {
            if (getChildCount() < 5) {
                if (getChildCount() < 4) {
                    ReleaseDynamicLableItemView item = new ReleaseDynamicLableItemView(getContext());
                    addView(item);
                    item.bindLabel(conditions, handler);
                } else if (getChildCount() == 4) {
                    ReleaseDynamicLableItemView item = new ReleaseDynamicLableItemView(getContext());
                    addView(item);
                    item.showMoreLabel();
                }

            }
        }
    }

    /**
     * Every string becomes its own view, so a long list makes a tall grid. A null list throws.
     */
    public void setDishKeyWords(ArrayList<String> datas) {
        removeAllViews();
        for (String data :
                datas) {
            VegetableKeywordsView item = new VegetableKeywordsView(getContext());
            addView(item);
            item.setData(data);
        }
    }

}
