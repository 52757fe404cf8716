/*
 * Shows one goods-entry row: a title, a chosen goods name, two editable amount fields, and
 * optional left, right and delete images. During construction, init inflates the layout and calls
 * initListener. initListener requests the goods list and parses the response into two parallel
 * lists of names and ids. Tapping the row frame opens GoodsChoseDialog with the names and the
 * Handler. The Handler writes the name from the returned Bundle into the goods-name text, while
 * setChoseGood writes the name and also looks up its id from the parallel lists. Callers reach the
 * child views through the getters to attach their own behaviour.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.dialog.GoodsChoseDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineAddGoodView extends BaseLinearLayout {
    /**
     * Set by each constructor after the chained call; the row-click listener reads it later to
     * build the dialog.
     */
    Context context;
    private TextView tvName;
    private TextView tvGoodsName;
    private EditText tv_boxs_value;
    private EditText tv_box_value;
    private ImageView imgLeft;
    private ImageView imgRight;
    private FrameLayout linearLayout;
    /**
     * Holds the context only when it is a BaseActivity; initListener uses it as the request's
     * context.
     */
    private BaseActivity view;
    private LineView line;
    private ImageView imgDelete;

    /**
     * Goods names and their ids at matching indexes, rebuilt by parseJArray; both stay null until
     * the goods-list response has been parsed.
     */
    private ArrayList<String> list;
    private ArrayList<String> listId;
    /**
     * Id of the goods last chosen through setChoseGood; it stays null until a name passed there
     * matches an entry in list.
     */
    private String good_id;

    public LineAddGoodView(Context context) {
        this(context, null);
        this.context=context;
    }

    public LineAddGoodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    }

    public LineAddGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        this.context=context;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Children must be inflated before the findViewById calls below, and initListener needs
        // linearLayout, so it runs last.
        inflate(context, R.layout.widget_line_add, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvName=findViewById(R.id.tv_name);
        tvGoodsName=findViewById(R.id.tv_goods_name);
        tv_boxs_value=findViewById(R.id.tv_boxs_value);
        tv_box_value=findViewById(R.id.tv_box_value);
        imgLeft=findViewById(R.id.img_left);
        imgRight=findViewById(R.id.img_right);
        linearLayout=findViewById(R.id.linear);
        line=findViewById(R.id.line);
        imgDelete=findViewById(R.id.img_delete);
        initListener();
    }
    //加载商品列表
    private void parseJArray(String data){
        // Each call makes fresh lists, so a second response replaces the first rather than
        // appending. Example: {"datas":{"goods":[{"goods_name":"Tea","goods_id":"7"}]}} gives list
        // [Tea] and listId [7].
        list=new ArrayList<>();
        listId=new ArrayList<>();
        try {
            JSONObject jsonObject  = new JSONObject(data);//首先获得一个jsonObject对象然后以键值对的形式获取
            JSONObject jsonObject1=jsonObject.getJSONObject("datas");
            JSONArray jsonArray = jsonObject1.getJSONArray("goods");//获取数组
            for(int i=0 ;i<jsonArray.length();i++){
                JSONObject object=(JSONObject)jsonArray.get(i);
                String goodName=object.getString("goods_name");
                String goodId=object.getString("goods_id");
                list.add(goodName);
                listId.add(goodId);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Scans the names in order and returns the id at the same index. With duplicate names the last
     * match wins; with no match the initial empty id is returned. Relies on list having been
     * filled by parseJArray.
     */
    public String getGoodId(String good_name){
        String id="";
        for (int i=0;i<list.size();i++){
            if(good_name.equals(list.get(i))){
                id=listId.get(i);
            }
        }
        return id;
    }

    /**
     * Receives the choice from GoodsChoseDialog; only the displayed name changes here, and good_id
     * is left as it was.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle=msg.getData();
            if(bundle!=null){
                String good=bundle.getString("name");
                tvGoodsName.setText(good);
            }
            super.handleMessage(msg);
        }
    };

    public String getGood_id() {
        return good_id;
    }

    public ImageView getImgDelete() {
        return imgDelete;
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public EditText getTvBoxValue() {
        return tv_box_value;
    }

    public EditText getTvBoxsValue() {
        return tv_boxs_value;
    }

    public TextView getTvGoodsName() {
        return tvGoodsName;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void initListener() {

        // Runs once per view, during construction; the response arrives later through the
        // listener, which hands its string form to parseJArray.
        RequestUtils.request(view.getContext(), "User/Kehu/goodsList", null, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object entity) {
                parseJArray(String.valueOf(entity));
                return false;
            }
        });

        // The dialog gets the current list, which is still null if the response has not been
        // parsed yet, plus the Handler to report the choice.
        linearLayout.setOnClickListener(v -> {
            new GoodsChoseDialog(context,list,handler).show();
        });

    }



    /**
     * Null input changes nothing. Otherwise the name is shown and, as in getGoodId, the id of the
     * last matching entry is stored. The list null check skips the lookup before the response
     * arrives, leaving good_id unchanged.
     */
    public void setChoseGood(String good_name) {
        if (good_name!=null){
            tvGoodsName.setText(good_name);
            for (int i=0;list!=null && i<list.size();i++){
                if(good_name.equals(list.get(i))){
                    good_id=listId.get(i);
                }
            }
        }
    }

    /**
     * A null drawable leaves the image as it is, neither hidden nor shown; the left and right
     * image setters follow the same rule.
     */
    public void setImgDelete(Drawable img_delete) {
        if (img_delete != null) {
            imgDelete.setVisibility(VISIBLE);
            imgDelete.setImageDrawable(img_delete);
        }
    }

    /**
     * 输入框类型
     *
     * 0 表示不修改
     */
    public void setInputType(int inputType) {
        if (inputType != 0) {
            // The same input type goes to both amount fields.
            tv_boxs_value.setInputType(inputType);
            tv_box_value.setInputType(inputType);
        }
    }

    public void setLeftImg(Drawable img_left) {
        if (img_left != null) {
            imgLeft.setVisibility(VISIBLE);
            imgLeft.setImageDrawable(img_left);
        }
    }

    public void setLineAble(boolean able) {
        // GONE rather than INVISIBLE, so the divider gives up its space when disabled.
        line.setVisibility(able ? VISIBLE : GONE);
    }

    public void setRightImg(Drawable img_right) {
        if (img_right != null) {
            imgRight.setVisibility(VISIBLE);
            imgRight.setImageDrawable(img_right);
        }
    }


    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvName.setText(title);
        }
    }


    public void setValue(String value) {
        // Empty or null values are ignored; otherwise both amount fields get the same text and the
        // right image is made visible.
        if (!TextUtils.isEmpty(value)) {
            imgRight.setVisibility(VISIBLE);
            tv_boxs_value.setText(value);
            tv_box_value.setText(value);
        }
    }









}
