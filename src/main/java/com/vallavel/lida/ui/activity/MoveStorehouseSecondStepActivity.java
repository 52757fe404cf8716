/*
 * Second step of a move to another store: it lists the user's goods as editable rows, gathers
 * every row with a positive count, and passes them with the store details to the third step. The
 * store name, id, phone, level and code come in as intent extras in initThings and are forwarded
 * unchanged. A CloudGoodsPresenter2 is asked for the goods, and showHasGoods draws one
 * MoveStorehouseGoods row per item into layGoods. Each row gets goodsHandler so it can report its
 * edits back. The third step is started with request code 1234; a RESULT_OK from it closes this
 * screen with RESULT_OK, and an RxBus event of type 2088 also closes it.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.CloudGoodsPresenter2;
import com.vallavel.lida.ui.mvp.view.GoodsOwnedView;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.widget.MoveStorehouseGoods;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoveStorehouseSecondStepActivity extends BaseActivity implements GoodsOwnedView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_goods)
    LinearLayout layGoods;
    @BindView(R.id.rb_next)
    RectButton rbNext;
    /**
     * goodsHandler is the only code that fills selectedIds and selectedGoods. The payload for the
     * next step is built from the row views, not from these lists.
     */
    List<String> selectedIds = new ArrayList<>();
    List<Map<String, String>> selectedGoods = new ArrayList<>();
    /**
     * collectGoodsJson appends kept rows to this list. The next button clears it right after each
     * call, so a second press does not send the earlier rows twice.
     */
    ArrayList<Map<String, String>> goodsToMove = new ArrayList<>();

    private String storeName, storeId, phone, level, code;

    /**
     * Walks the rows of layGoods in order and keeps a row when its xiang or he text parses to more
     * than zero. The kept rows are serialized with OrmliteSaveUntil.SceneList2String. It returns
     * null when the layout is missing or empty, when no row qualifies, or when serialization
     * throws IOException. Every child must be a MoveStorehouseGoods, and any non-empty count must
     * be an integer; otherwise a ClassCastException or NumberFormatException is thrown.
     */
    private String  collectGoodsJson() {

       if(layGoods!=null) {
           int childCount = layGoods.getChildCount();
           if (childCount > 0) {
               for (int i = 0; i < childCount; i++) {
                   MoveStorehouseGoods view = (MoveStorehouseGoods) layGoods.getChildAt(i);
                   String goodsId = view.goodId;
                   String goodsName = view.goodName;
                   String goodsImg = view.goodImg;
                   String xiang = view.getEditXiang().getText().toString();
                   String he = view.getEditHe().getText().toString();
                   // && binds tighter than ||, so a row qualifies when (xiang is non-empty and >
                   // 0) or (he is non-empty and > 0). An empty field is never parsed. Example:
                   // xiang "0" and he "3" keep the row with xiang_num "0"; xiang "2" and he ""
                   // keep it with he_num "".
                   if (!TextUtils.isEmpty(xiang) && Integer.parseInt(xiang) > 0 ||
                           !TextUtils.isEmpty(he) && Integer.parseInt(he) > 0) {
                       Map<String, String> map = new HashMap<>();
                       map.put("goods_name", goodsName);
                       map.put("goods_id", goodsId);
                       map.put("goods_img", goodsImg);
                       map.put("xiang_num", xiang);
                       map.put("he_num", he);
                       goodsToMove.add(map);
                   }
               }
               if (goodsToMove != null && goodsToMove.size() > 0) {
                   try {
                       String json = OrmliteSaveUntil.SceneList2String(goodsToMove);
                       return  json;
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               }
           }
       }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code used when the next button starts the third step.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK);
                finishActivity();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_move_storehouse_second_step;
    }

    public CloudGoodsPresenter2 newPresenter() {
        return new CloudGoodsPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void showHasGoods(HasGoods s) {
        // A null or empty goods_list leaves the current rows in place. Otherwise the rows are
        // rebuilt from scratch, one per item, and each gets goodsHandler for its updates.
        if (s.goods_list != null && s.goods_list.size() > 0) {
            layGoods.removeAllViews();
            for (int i = 0; i < s.goods_list.size(); i++) {
                MoveStorehouseGoods item = new MoveStorehouseGoods(getContext());
                layGoods.addView(item);
                item.setData(s.goods_list.get(i), goodsHandler);
            }
        }
    }

    @Override
    public void initListeners() {
        // The right-hand title text opens ShiftRecordActivity with type "1", the same screen that
        // MoveSuccessActivity's look link opens.
        titleBar.getTvRight().setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ShiftRecordActivity.class, new BundleBuilder().put("type", "1").getBundle());
        });
        rbNext.setOnClickListener(view -> {
            // Clearing goodsToMove straight after collecting keeps the list from growing across
            // presses, for example after the empty-selection toast or after coming back from step
            // three.
            String goodsJson = collectGoodsJson();
            goodsToMove.clear();
            // A null result covers both no qualifying row and a failed serialization. In either
            // case a toast is shown and nothing is started.
            if(TextUtils.isEmpty(goodsJson)) {
                ToastUtils.show(getContext(), getContext().getString(R.string.chose_store));
                return;
            }
            // The third step reads the five store extras and the serialized goods under these same
            // keys.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MoveStorehouseThirdStepActivityActivity.class, new BundleBuilder().put("name", storeName).put("id", storeId).put("phone", phone).put("level", level).put("code", code).put("goods",goodsJson).getBundle(), 1234);
        });
    }

    /**
     * Each message from a row carries type, good_id, good_name, xiang and he in its data bundle.
     * The first message for a good_id adds the id to selectedIds and a map to selectedGoods. A
     * later message with the same id leaves both lists unchanged. Counts equal to "-1" are left
     * out of the map.
     */
    Handler goodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            if (bundle != null) {
                String type = bundle.getString("type");
                String goodsId = bundle.getString("good_id");
                String goodName = bundle.getString("good_name");
                String xiang = bundle.getString("xiang");
                String he = bundle.getString("he");
                if (selectedIds != null && selectedIds.size() > 0) {
                    if (selectedIds.contains(goodsId)) {
                        for (int i = 0; i < selectedGoods.size(); i++) {
                        }
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        selectedIds.add(goodsId);
                        map.put("goods_id", goodsId);
                        map.put("goods_name", goodName);
                        // xiang and he must be present in the bundle, because equals is called on
                        // them directly.
                        if (!xiang.equals("-1")) {
                            map.put("xiang_num", xiang);
                        }
                        if (!he.equals("-1")) {
                            map.put("he_num", he);
                        }
                        selectedGoods.add(map);
                    }
                } else {
                    // selectedIds starts empty, so the first message takes this branch, which
                    // builds the same map as the branch above.
                    selectedIds.add(goodsId);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("goods_id", goodsId);
                    map.put("goods_name", goodName);
                    if (!xiang.equals("-1")) {
                        map.put("xiang_num", xiang);
                    }
                    if (!he.equals("-1")) {
                        map.put("he_num", he);
                    }

                    selectedGoods.add(map);
                }

                if (type.equals("1")) {

                } else if (type.equals("2")) {

                } else if (type.equals("3")) {

                } else if (type.equals("4")) {

                } else if (type.equals("5")) {

                } else if (type.equals("6")) {

                }

            }
        }
    };


    @Override
    protected void initThings(Bundle bundle) {


        titleBar.setView(this);

        // The extras are read once here and kept only so they can be forwarded to step three.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            storeName = b.getString("name");
            storeId = b.getString("id");
            phone = b.getString("phone");
            level = b.getString("level");
            code = b.getString("code");
        }

        // Type 2088 is the event MoveSuccessActivity posts when the user leaves the success
        // screen, so this step closes together with step three.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.type == 2088 || eventMessage.type == 2088) {
                        finish();
                        App.getInstance().removeActivity(this);
                    }
                }, Throwable::printStackTrace));

        ((CloudGoodsPresenter2)presenter).loadCloudGoods();
    }

}
