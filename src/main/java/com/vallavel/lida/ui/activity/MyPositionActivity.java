/*
 * Lets the user pick a position and returns it to the caller as an activity result. The first
 * successful AMap fix starts a POI search within 1000 m, whose titles fill nearbyPosition. A typed
 * keyword plus Enter runs a keyword POI search in the fix's city, and its titles fill
 * nearbySearchPosition. Both widgets get handler, whose messages set the chosen values before
 * returnResult sends RESULT_OK and finishes; tapping linearNo returns empty values instead.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.view.ContactView;
import com.vallavel.lida.ui.mvp.presenter.MyPositionPresenter;
import com.vallavel.lida.ui.widget.NearbyPositionView;
import com.vallavel.lida.ui.widget.NearbySearchPositionView;
import com.vallavel.lida.ui.widget.SearchView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyPositionActivity extends BaseActivity implements ContactView {
    private String defaultCity = "";
    /**
     * Mirrors the search box on every text change; the Enter handler and searchNearbyPoi both read
     * it.
     */
    String searchKeyword;
    /**
     * returnResult sends these as province_id and province_name. handler fills them from either
     * the city/district keys or the name/address keys, depending on message type.
     */
    String selectedCity = "";
    String selectedDistrict = "";
    /**
     * Holds position_x then position_y as doubles once a place is picked, and is passed on to both
     * list widgets.
     */
    private double[] coordinates = {0, 0};
    private String nearbyKeyword = "";

    @BindView(R.id.image_no)
    ImageView imageNo;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    @BindView(R.id.linear_my_position)
    LinearLayout linearMyPosition;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.nearby_position)
    NearbyPositionView nearbyPosition;
    @BindView(R.id.linear_search_position)
    LinearLayout linearSearchPosition;
    @BindView(R.id.nearby_search_position)
    NearbySearchPositionView nearbySearchPosition;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    /**
     * Replaced by a new list on each nearby result, so one search's names never mix with an
     * earlier one's.
     */
    private List<String> nearbyPositionNames = new ArrayList<>();
    /**
     * Built with the no-argument constructor while the activity is being created, so messages are
     * handled on the main looper. The message bundle must carry a type key. "1" hides imageNo and
     * reads city and district, "2" reads name and address, and any other value is ignored.
     * position_x and position_y must parse as doubles, or parseDouble throws before returnResult
     * runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg1) {
            super.handleMessage(msg1);
            Bundle bundle = msg1.getData();
            if (bundle != null) {
                String type = bundle.getString("type");
                if (type.equals("1")) {
                    imageNo.setVisibility(View.GONE);
                    selectedCity = bundle.getString("city");
                    selectedDistrict = bundle.getString("district");
                    positionX = bundle.getString("position_x");
                    positionY = bundle.getString("position_y");
                    coordinates = new double[]{Double.parseDouble(positionX), Double.parseDouble(positionY)};
                    returnResult();
                } else if (type.equals("2")) {
                    selectedCity = bundle.getString("name");
                    selectedDistrict = bundle.getString("address");
                    positionX = bundle.getString("position_x");
                    positionY = bundle.getString("position_y");
                    coordinates = new double[]{Double.parseDouble(positionX), Double.parseDouble(positionY)};
                    returnResult();
                }
            }
        }
    };
    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    /**
     * Set only from the first successful fix; searchNearbyPoi does nothing while it is null.
     */
    public AMapLocation currentLocation = null;
    /**
     * Requests page 1 with 20 results, so at most 20 matches for searchKeyword within
     * currentLocation's city code. The listener copies each title into one list that serves as
     * both addresses and names. It then moves to the UI thread to toast no_data on zero results or
     * pass the list on with coordinates and handler.
     */
    private void searchNearbyPoi() {
        if (currentLocation != null) {
            PoiSearch.Query query = new PoiSearch.Query(searchKeyword, "", currentLocation.getCityCode());
            query.setPageSize(20);
            query.setPageNum(1);
            PoiSearch search = new PoiSearch(getContext(), query);
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiItemSearched(PoiItem arg0, int arg1) {

                }

                @Override
                public void onPoiSearched(PoiResult result, int arg1) {
                    ArrayList<PoiItem> poiItems = result.getPois();
                    List<String> address = new ArrayList<>();
                    List<String> name = new ArrayList<>();
                    for (int i = 0; i < poiItems.size(); i++) {
                        address.add(poiItems.get(i).getTitle());
                    }
                    name = address;
                    List<String> finalAddress = address;
                    List<String> finalName = name;
                    runOnUiThread(() -> {
                        if (finalAddress == null || finalAddress.size() <= 0) {
                            ToastUtils.show(getContext(), getContext().getString(R.string.no_data));
                        } else {
                            nearbySearchPosition.setData2(finalAddress, finalName, coordinates, handler);
                        }
                    });
                }
            });
            // Returns at once; results arrive only through onPoiSearched.
            search.searchPOIAsyn();
        }
    }

    private void toLoc() {
        CC.obtainBuilder("").setActionName("ACTION_LOC").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {

                Map map = result.getDataMap();
                Log.e("map", map + "");
                String province = (String) map.get("province");
                defaultCity = (String) map.get("city");
                String city = (String) map.get("district");
                double longitude = (Double) map.get("longitude");
                double latitude = (Double) map.get("latitude");
                coordinates = new double[]{longitude, latitude};
            }
        });
    }

    private String positionX;
    private String positionY;

    /**
     * The chained puts place all four extras in one Bundle under fixed keys. The overridden
     * finishActivity then runs the CLOSE_POSITION action before closing.
     */
    public void returnResult() {
        Intent intent = new Intent();
        BundleBuilder builder = new BundleBuilder();
        builder.put("province_id", selectedCity).put("province_name", selectedDistrict)
                .put("position_x", positionX).put("position_y", positionY);
        intent.putExtras(builder.getBundle());
        setResult(RESULT_OK, intent);
        finishActivity();
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }


    @Override
    public void initListeners() {
        searchView.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty box shows the nearby list and hides the search panel. Any text clears
                // old search rows and shows the search panel without searching, since that waits
                // for Enter. Each branch returns early if one of its views is null.
                searchKeyword = charSequence.toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    if (linearMyPosition == null || linearSearchPosition == null ||
                            nearbySearchPosition == null) {
                        return;
                    }
                    linearMyPosition.setVisibility(View.VISIBLE);
                    linearSearchPosition.setVisibility(View.GONE);
                } else {
                    nearbySearchPosition.removeAllViews();
                    if (linearMyPosition == null || linearSearchPosition == null) {
                        return;
                    }
                    linearMyPosition.setVisibility(View.GONE);
                    linearSearchPosition.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clears all four values, so returnResult sends empty strings for every extra.
        linearNo.setOnClickListener(view -> {
            selectedCity = "";
            selectedDistrict = "";
            positionX = "";
            positionY = "";
            returnResult();
        });

        searchView.getEdit().setOnKeyListener((v, keyCode, event) -> {
            // Acts only on ENTER with ACTION_DOWN, so one key press does not search again on its
            // up event. Returning false leaves the event to the EditText's normal handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.getAction()
                            == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(searchKeyword)) {
                    show(R.string.search_content_cannot_be_empty);
                } else {//搜索附近地点
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Uses the focused view's window token to hide the keyboard, so
                    // getCurrentFocus must be non-null here.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    searchNearbyPoi();
                }
            }
            return false;
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return createMyPositionPresenter();
    }

    public MyPositionPresenter createMyPositionPresenter() {
        return new MyPositionPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(getContext().getResources().getColor(R.color.bg_button_red));
        // Sets a default city from resources, then starts location, which drives the first nearby
        // list.
        defaultCity = getContext().getString(R.string.linyi);
        initLocation();
    }

    /**
     * 1 until the first successful fix has started the nearby search, then 2; later fixes keep
     * arriving but are ignored.
     */
    int locateStep = 1;

    /**
     * Registers the listener, then requests high-accuracy mode with a 2000 ms interval and starts
     * repeating location. The client keeps running until onDestroy releases it.
     */
    public void initLocation() {
        //初始化定位客户端
        locationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // An error code of 0 is a successful fix. Errors are only logged and never
                    // advance locateStep, so the first good fix still starts the search.
                    if (location.getErrorCode() == 0) {
                        location.getAddress();
                        location.getLatitude();
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();
                        String city = location.getCityCode();
                        if (locateStep == 1) {
                            Log.e("AmapError", lat + "" + lng);
                            currentLocation = location;
                            // Uses no keyword or type, only the fix's city code and a 1000 m
                            // circle around lat/lng, with 20 results per page.
                            PoiSearch.Query query =
                                    new PoiSearch.Query("", "", city);
                            query.setPageSize(20);
                            PoiSearch poiSearch = new PoiSearch(getContext(), query);
                            poiSearch.setBound(new PoiSearch.SearchBound(
                                    new LatLonPoint(lat, lng), 1000));
                            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                                @Override
                                public void onPoiItemSearched(PoiItem poiItem, int i) {
                                }

                                @Override
                                public void onPoiSearched(PoiResult poiResult, int i) {
                                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                                    nearbyPositionNames = new ArrayList<>();
                                    for (int i1 = 0; i1 < poiItems.size(); i1++) {
                                        PoiItem item = poiItems.get(i1);
                                        Log.e("AmapError", item.getTitle() + "name" + item.getSnippet());
                                        nearbyPositionNames.add(item.getTitle());
                                    }
                                    runOnUiThread(() -> {
                                        // Shows nothing when no places were found; otherwise the
                                        // names go to nearbyPosition with the city code,
                                        // coordinates, nearbyKeyword and handler.
                                        if (nearbyPositionNames.size() > 0) {
                                            nearbyPosition.setData(nearbyPositionNames, city, coordinates
                                                    , nearbyKeyword, handler);
                                        }
                                    });

                                }
                            });
                            poiSearch.searchPOIAsyn();
                            // Set right after starting the search so the next fix, 2000 ms later,
                            // does not start a second one.
                            locateStep = 2;
                            return;
                        }
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    }
                }
            }
        });

        //设置定位参数
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(2000L);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_position;
    }

    @Override
    public void finishActivity() {
        // call() runs CLOSE_POSITION synchronously, so that action completes before the base
        // finish.
        CC.obtainBuilder("").setActionName("CLOSE_POSITION").build().call();
        super.finishActivity();
    }

    @Override
    protected void onStop() {
        CC.obtainBuilder("").setActionName("CLOSE_POSITION").build();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating fixes started in initLocation and releases the client after the base
        // teardown.
        locationClient.onDestroy();
    }
}
