/*
 * Stacks one ItemLittleMineTipsView per entry vertically and tells each item whether it is the
 * first, the last or in between. The two setters do the same for two entry types, calling setTip
 * or setTipTo on the item.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class LittleMineTipsView extends BaseLinearLayout {
    private BaseActivity view;

    public LittleMineTipsView(Context context) {
        this(context, null);
    }

    public LittleMineTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LittleMineTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }

    // type: 1 第一条, -1 最后一条, 0 其它
    public void setTips(ArrayList<MineOrderContent.KuaidiListBean> tips) {
        // Children are appended without removing earlier ones, so a second call adds rows below
        // those already shown.
        int index = 0;
        for (MineOrderContent.KuaidiListBean tip : tips) {
            ItemLittleMineTipsView view = new ItemLittleMineTipsView(getContext());
            addView(view);
            int type = 0;
            // First is checked before last, so a single entry gets 1, never -1. Three entries get
            // 1, 0, -1; two get 1, -1.
            if (index == 0) {
                type = 1;
            } else if (index == tips.size() - 1) {
                type = -1;
            }
            view.setTip(tip, type);
            index++;
        }
    }
    /**
     * Same numbering as setTips, for ShipListEntity entries handed to setTipTo.
     */
    public void setTipsto(ArrayList<ShipListEntity.KuaidiListBean> tips) {
        int index = 0;
        for (ShipListEntity.KuaidiListBean tip : tips) {
            ItemLittleMineTipsView view = new ItemLittleMineTipsView(getContext());
            addView(view);
            int type = 0;
            if (index == 0) {
                type = 1;
            } else if (index == tips.size() - 1) {
                type = -1;
            }
            view.setTipTo(tip, type);
            index++;
        }
    }

}
