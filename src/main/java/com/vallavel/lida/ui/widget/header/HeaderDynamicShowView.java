/*
 * Shows a horizontal strip of hot posters in the dynamics header. init inflates the layout,
 * creates the adapter and sets a horizontal layout manager, but the adapter is attached only in
 * setData, so the strip stays empty until then. Each setData call re-attaches the same adapter,
 * replaces its data and reinstalls the item listener. That listener logs an analytics event and
 * opens either the user's own page or the poster's page.
 */
package com.vallavel.lida.ui.widget.header;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.adapter.DynamicShowHotAdapter;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HeaderDynamicShowView extends LinearLayout {


    private BaseActivity view;
    private RecyclerView hotData;
    /**
     * Created once in init and reused by every setData call.
     */
    private DynamicShowHotAdapter dynamicShowHotAdapter;

    public HeaderDynamicShowView(Context context) {
        this(context, null);
    }

    public HeaderDynamicShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderDynamicShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.header_dynamic_show, this);
        hotData = ((RecyclerView) findViewById(R.id.hot_data));
        dynamicShowHotAdapter = new DynamicShowHotAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotData.setLayoutManager(manager);
    }

    public void setData(ArrayList<HotColumnEntity> hotColumn) {
        hotData.setAdapter(dynamicShowHotAdapter);
        dynamicShowHotAdapter.setData(hotColumn);
        dynamicShowHotAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data, View view) {
                // Casts the clicked item, so the adapter must be fed HotColumnEntity items.
                HotColumnEntity hotColumnEntity = (HotColumnEntity) data;
                // Logs the analytics event before either navigation branch.
                MobclickAgent.onEvent(getContext(),"Need_Dynamic4");
                // Compares the stored login id with the poster's id. Own entries open the personal
                // page with type "3" for a result, using MainActivity's request code; other
                // entries open the other-user page with type "1", where the post detail header
                // passes "2".
                if(SpUtils.getInstance().getString("user_id").equals(hotColumnEntity.user_id)){
                    ActivityNavigator.startActivityForResultWithBundle(((Activity) getContext()), PersonsConditionActivity.class,
                            new BundleBuilder().put("type","3").getBundle(), MainActivity.REQUEST_CODE);
                }else {
                    ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class ,
                            new BundleBuilder().put("user_id",hotColumnEntity.user_id).put("type","1")
                                    .getBundle());
                }
            }
        });
    }


}
