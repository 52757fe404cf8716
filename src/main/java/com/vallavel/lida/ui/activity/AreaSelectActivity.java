/*
 * Lets the user pick a province and then a city, plus a district when type is "1" and the city has
 * children, and returns the choice through setResult. loadAreas takes the area tree from CityData,
 * using the US set when the Depot setting is 2. Only when that list is empty does it fetch through
 * API.getNeedArea; the reply reaches onSuccess, is stored in SpUtils, and loadAreas runs again.
 * The level field tracks the depth on screen. onItemClick moves one level down or finishes with a
 * result, and finishActivity, also used for the back key, moves one level up or closes.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welralia.API;
import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.AreaSelectAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.AreaPresenter;
import com.vallavel.lida.ui.mvp.view.RefreshableView2;
import com.vallavel.lida.ui.mvp.model.AreaData;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.inter.Task;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.utils.CityData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaSelectActivity extends BaseRecyclerActivity implements RefreshableView2,Task.DataListener {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    private String params=new String();
    /**
     * provinceId and provinceName are set on the level-1 tap and kept for the result. type is read
     * once in initThings, and only the value "1" selects the three-level mode.
     */
    private String provinceId,provinceName,type;
    /**
     * Depth of the list on screen: 1 for provinces, 2 for cities, 3 for districts. Level 3 is
     * reached only in type "1" mode.
     */
    private int level=1;
    /**
     * Hold the city picked at level 2 in type "1" mode. The result also reuses them as
     * district_name and district_id when a level-2 tap finishes without going deeper.
     */
    private String cityName="",cityId="";
    /**
     * The full province list as last loaded. finishActivity returns to it, and searches it for
     * provinceId when stepping back from level 3.
     */
    private ArrayList<AreaData> areaList;
    @BindView(R.id.ll)
    LinearLayout ll;

    public AreaPresenter newAreaPresenter(){
        return new AreaPresenter();
    }

    public BaseAdapter buildAreaAdapter(){
        return new AreaSelectAdapter(getContext());
    }

    /**
     * Posted to the UI thread, then hands loadAreas to checkPer with the two external storage
     * permissions, the same call initThings makes.
     */
    @Override
    public void showLoading() {
        runOnUiThread(()->checkPer(this, () -> loadAreas(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}));

    }

    @Override
    public BasePresenter createPresenter() {
        return newAreaPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_area_select;
    }

    /**
     * Steps back one level. Example in type "1" mode: at level 3 the title changes, level becomes
     * 2, and the loop finds the province whose area id equals provinceId and shows its children
     * again. At level 2 the whole areaList comes back. At level 1 the screen closes without
     * setting a result.
     */
    @Override
    public void finishActivity() {
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            if (level==1){
                finish();
            }else if(level==2){
                _TitleBar.setTitle(getString(R.string.selection_of_provinces));
                level=1;
                adapter.setData(areaList);
            }else if(level==3){
                _TitleBar.setTitle("选择城市");
                level=2;
                // TextUtils.equals avoids throwing on a null area id. If no province matches, the
                // list on screen is left as it was.
                for (AreaData province : areaList) {
                    if (TextUtils.equals(province.getArea_id(), provinceId)) {
                        adapter.setData(province.getChild());
                    }
                }
            }
        } else {
            // Outside type "1" mode only levels 1 and 2 occur, so level 2 returns to provinces and
            // level 1 finishes.
            if (level==1){
                finish();
            }else if(level==2) {
                _TitleBar.setTitle(getString(R.string.selection_of_provinces));
                level = 1;
                adapter.setData(areaList);
            }
        }
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAreaAdapter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {
    }

    /**
     * After the base setup, passes ll to StatusBarHelper.setup and sets a status bar color whose
     * alpha byte is 00, which makes it fully transparent.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setup(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        // With no extras, type stays null. TextUtils.isEmpty treats that the same as "0", so the
        // two-level mode is used either way.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            type=bundle.getString("type");
            if (TextUtils.isEmpty(type)){
                type="0";
            }
        }
        checkPer(this, () -> loadAreas(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Example in type "1" mode: tapping province P at level 1 stores its id and name, shows its
     * cities, and sets level 2. Tapping a city C that has children stores C in cityId and cityName
     * and shows its districts at level 3. Tapping district D then returns P, C and D under the six
     * keys and finishes with RESULT_OK.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        AreaData data= (AreaData) item;
        Intent intent;
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            if (level==1){
                provinceId=data.getArea_id();
                provinceName=data.getDistrict();
                adapter.setData(data.getChild());
                level=2;
                _TitleBar.setTitle(getString(R.string.choose_the_city));
            }else if(level==2){
                // A city with no children ends the pick at level 2. The tapped city fills city_id
                // and city_name, while district_name and district_id take cityName and cityId as
                // they currently stand.
                if(data.getChild()!=null&&data.getChild().size()>0){
                    cityId=data.getArea_id();
                    cityName=data.getDistrict();
                    adapter.setData(data.getChild());
                    level=3;
                    _TitleBar.setTitle("选择区域");
                }else {
                    intent=new Intent();
                    intent.putExtras(new BundleBuilder()
                            .put("province_id",provinceId)
                            .put("province_name",provinceName)
                            .put("city_id",data.getArea_id())
                            .put("city_name",data.getDistrict())
                            .put("district_name",cityName)
                            .put("district_id",cityId)
                            .getBundle());
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }else{
                    intent=new Intent();
                    intent.putExtras(new BundleBuilder().put("province_id", provinceId).put("province_name", provinceName).put("city_id", cityId).put("city_name", cityName).put("district_name", data.getDistrict()).put("district_id", data.getArea_id()).getBundle());
                    setResult(RESULT_OK, intent);
                    finish();
            }

        } else {
            // In the two-level mode, any tap above level 1 finishes. The tapped item becomes the
            // city, and the district keys come from cityName and cityId, which only the type "1"
            // path assigns.
            if (level==1){
                provinceId=data.getArea_id();
                provinceName=data.getDistrict();
                adapter.setData(data.getChild());
                level=2;
                _TitleBar.setTitle(getString(R.string.choose_the_city));
            }else{
                intent=new Intent();
                intent.putExtras(new BundleBuilder().put("province_id", provinceId).put("province_name", provinceName).put("city_id", data.getArea_id()).put("city_name", data.getDistrict()).put("district_name", cityName).put("district_id", cityId).getBundle());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Routes the back key through finishActivity, so it climbs one level at a time and closes the
     * screen only from level 1.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * A Depot value of 2 picks the US data set. A non-empty list is shown at once and no request
     * is made. Otherwise a progress dialog opens and the request is sent with this activity as
     * listener and the tag "getArea", so either onSuccess or onFail closes the dialog.
     */
    private void loadAreas(){
        areaList=SpUtils.getInt("Depot")==2?CityData.getAreaDataUS(getContext()):CityData.getAreaData(getContext());
        if (areaList!=null&&areaList.size()>0){
            adapter.setData(areaList);
            return;
        }
        DialogUtils.showProgress(getContext(), getContext().getString(R.string.loading));
        API.getNeedArea(getContext(), this, "getArea");
    }

    /**
     * Only dismisses the progress dialog; the list stays as it was and nothing is retried.
     */
    @Override
    public void onFail(Exception e) {
        DialogUtils.dismiss();
    }

    /**
     * Takes the "datas" member as a raw string and stores it, together with the current time in
     * milliseconds, under a key pair chosen by the same Depot test as loadAreas. It then calls
     * loadAreas again so the list is read afresh.
     */
    @Override
    public void onSuccess(String s, String url) {
        DialogUtils.dismiss();
        try{
            JSONObject jsonObject = new JSONObject(s);
            String res = jsonObject.optString("datas");
            if(SpUtils.getInt("Depot")==2) {
                SpUtils.getInstance().put("area_new_us",res);
                SpUtils.getInstance().put("saveArea_new_us",(Long) System.currentTimeMillis());
            }else {
                SpUtils.getInstance().put("area_new",res);
                SpUtils.getInstance().put("saveArea_new",(Long) System.currentTimeMillis());
            }
            loadAreas();
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

}
