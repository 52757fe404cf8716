/*
 * Lets the user pick a goods category in two levels from a single list. initThings asks the
 * presenter to load the classes, and showGoodsClasses keeps the whole tree and fills the adapter
 * with one KeyValue per top-level class. A top-level tap that has children swaps in those children
 * and moves to step 2. A second-level tap returns the chosen ids with RESULT_OK and closes. Back
 * from step 2 restores the top-level list, and back from step 1 closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.GoodsClassPresenter;
import com.vallavel.lida.ui.mvp.view.GoodsClassView;
import com.vallavel.lida.ui.mvp.model.GoodsClass;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.ui.adapter.KeyValueAdapter;
import com.tellelia.ui.mvp.model.KeyValue;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class GoodsCatSelectActivity extends BaseRecyclerActivity implements GoodsClassView {


    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    /**
     * Holds 1 while the top-level list is shown and 2 while a child list is shown; onItemClick and
     * finishActivity both branch on it.
     */
    private int step = 1;
    private ArrayList<GoodsClass> goodsClasses = new ArrayList<>();
    /**
     * Top-level entries, kept so that finishActivity can put them back without reloading.
     */
    private ArrayList catItems;
    /**
     * Set on every top-level tap, even when that class has no children.
     */
    private String firstLevelId;
    private String secondLevelId;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_cat_select;
    }

    public GoodsClassPresenter newPresenter() {
        return new GoodsClassPresenter();
    }

    @Override
    public void showGoodsClasses(ArrayList<GoodsClass> goodsClasses) {

        // The tree is kept so onItemClick can look up children by position; catItems is built in
        // the same order, so list position N maps to goodsClasses.get(N).
        this.goodsClasses = goodsClasses;

        catItems = new ArrayList<>();
        for (GoodsClass gc : goodsClasses) {
            KeyValue kv = new KeyValue(gc.gc_id, gc.gc_name);
            catItems.add(kv);
        }

        adapter.setData(catItems);


    }

    public BaseAdapter newAdapter() {
        return new KeyValueAdapter(getContext(), 5);
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        ((GoodsClassPresenter) presenter).loadGoodsClass();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        return params;
    }


    /**
     * An empty string is what getRequestParams hands to the base class.
     */
    private String params = new String();

    @Override
    public void onBackPressed() {

        // Routing system back through finishActivity makes back climb one level instead of always
        // closing.
        finishActivity();

    }

    @Override
    public void finishActivity() {

        if (step == 2) {
            // The child list is replaced by the saved top-level list, so the next tap goes through
            // the step 1 branch again.
            adapter.setData(catItems);
            step = 1;
        } else if (step == 1) {
            finish();
        }

    }

    @Override
    public void onItemClick(int position, Object item, View v) {
        KeyValue kv = (KeyValue) item;

        if (step == 1) {
            firstLevelId = kv.value;

            // This position only indexes goodsClasses while the top-level list is shown, which is
            // why the lookup is inside the step 1 branch.
            ArrayList<GoodsClass> child = goodsClasses.get(position).child;
            // With no children, the step stays at 1 and the visible list is left unchanged.
            if (child != null && child.size() > 0) {
                step = 2;
                ArrayList kvs = new ArrayList<>();
                for (GoodsClass gc : child) {
                    KeyValue childKv = new KeyValue(gc.gc_id, gc.gc_name);
                    kvs.add(childKv);
                }
                adapter.setData(kvs);
            }

        } else {

            // In step 2 the tapped item comes from the child list, so position is not used here.
            secondLevelId = kv.value;

            // For example, child "B" under parent "A" returns name "B", gc_id taken from B's value
            // and gc_id1 taken from A's value.
            setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                    .put("name", kv.name)
                    .put("gc_id", secondLevelId)
                    .put("gc_id1", firstLevelId)
                    .getBundle()));
            finish();
        }
    }

}
