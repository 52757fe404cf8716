/*
 * Lets the user pick an area by drilling down a tree of AreaData from CityData across two lists,
 * and returns the chosen place to the caller. A list-one item with children fills list two with
 * them. A list-two item with children moves its children into list one (level 1) and empties list
 * two. A leaf clicked in either list ends the screen with RESULT_OK, extra "str" holding the
 * joined district names and extra "id" holding the leaf's area id. Both click listeners and the
 * city button share selectLevel, selectedPath and levelPrefix.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.RaiseAreaOneAdapter;
import com.vallavel.lida.ui.adapter.RaiseAreaTwoAdapter;
import com.vallavel.lida.ui.mvp.presenter.RaiseAreaPresenter;
import com.vallavel.lida.ui.mvp.view.PlainJView;
import com.vallavel.lida.ui.mvp.model.AreaData;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.CityData;

import java.util.ArrayList;

public class RaiseAreaSelectActivity extends BaseActivity implements PlainJView {

    /**
     * Called by createPresenter so the base activity gets a RaiseAreaPresenter.
     */
    public RaiseAreaPresenter newPresenter() {
        return new RaiseAreaPresenter();
    }

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.recycler_one)
    IRecyclerView recyclerOne;
    @BindView(R.id.recycler_two)
    IRecyclerView recyclerTwo;
    @BindView(R.id.btn_select_city)
    Button btnSelectCity;
    private RaiseAreaOneAdapter oneAdapter;
    private RaiseAreaTwoAdapter twoAdapter;
    private ArrayList<AreaData> areaList;
    /**
     * 0 while list one shows the root areas, 1 after a list-two pick moved its children into list
     * one; it decides where selectedPath restarts on a list-one click.
     */
    private int selectLevel=0;
    /**
     * District names joined with no separator, e.g. picks "A" then "B" give "AB"; sent back as
     * "str".
     */
    private String selectedPath="";
    /** Path up to and including the list-two item whose children list one shows at level 1. */
    private String levelPrefix="";
    private String selectedAreaId="";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_area_select;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        // Kept so the city button can restore the root list later.
        areaList = CityData.getAreaData(getContext());

        oneAdapter=new RaiseAreaOneAdapter(getContext());
        recyclerOne.setAdapter(oneAdapter);

        twoAdapter=new RaiseAreaTwoAdapter(getContext());
        recyclerTwo.setAdapter(twoAdapter);

        // The root areas go into list one first; list two stays empty until a list-one item with
        // children is clicked.
        oneAdapter.setData(areaList);
        oneAdapter.setmOnItemClickListener((position, item, view) -> {
            AreaData data= (AreaData) item;
            // A null or empty child list makes the item a leaf that ends the selection.
            if (data.getChild()!=null&&data.getChild().size()>0){
                twoAdapter.setData(data.getChild());
                // At the root level, a new top-level pick starts the path over, so the names of
                // earlier picks are not kept. At level 1 the path goes back to the prefix added
                // from list two, so an earlier list-one pick is not kept.
                if (selectLevel==0)
                    selectedPath="";
                else
                    selectedPath=levelPrefix;
                selectedPath+=data.getDistrict();
            }
            else {
                if (selectLevel==0)
                    selectedPath="";
                else
                    selectedPath=levelPrefix;
                selectedPath += data.getDistrict();
                selectedAreaId=data.getArea_id();
                // The caller reads the path from "str" and the leaf id from "id".
                setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                        .put("str", selectedPath)
                        .put("id", selectedAreaId)
                        .getBundle()));
                finishActivity();
            }
        });

        twoAdapter.setmOnItemClickListener((position, item, view) -> {
            AreaData data= (AreaData) item;
            // Adds to the path built by the list-one click, e.g. "A" from list one plus "B" here
            // gives "AB".
            selectedPath+=data.getDistrict();
            if (data.getChild()!=null&&data.getChild().size()>0){
                selectLevel=1;
                // Saved so later list-one clicks at level 1 rebuild the path from "AB" instead of
                // growing it further.
                levelPrefix=selectedPath;
                oneAdapter.setData(data.getChild());
                // List two is cleared so that it only shows children of the next list-one pick.
                twoAdapter.clear();
            }
            else {
                selectedAreaId=data.getArea_id();
                setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                        .put("str", selectedPath)
                        .put("id", selectedAreaId)
                        .getBundle()));
                finishActivity();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        btnSelectCity.setOnClickListener(v -> {
            // Back to the root list; the next list-one click at level 0 clears selectedPath again.
            selectLevel=0;
            twoAdapter.clear();
            oneAdapter.setData(areaList);
        });
    }
}
