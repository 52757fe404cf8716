/*
 * Shows one team member row with name, phone, avatar, level icon and level label, and wires its
 * click targets. Data arrives in four forms: setData with a TreamAnAgent.ListsBean, setDataTwo
 * with the same bean but different navigation, setData with a SearchTeamInfo.ItemsBean, and
 * setCloud with plain values. Level display always goes through setDataLevel, either by numeric
 * code or by parsing a grade string. Both forms read resources through view, which is assigned
 * only when the inflating context is a BaseActivity. Clicks open MineTeamDetialsActivity or
 * TeamThreeAgentsActivity with a bundle, dial the phone, or post an RxBus event.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineTeamDetialsActivity;
import com.vallavel.lida.ui.activity.TeamThreeAgentsActivity;
import com.vallavel.lida.ui.mvp.model.SearchTeamInfo;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTeamView extends LinearLayout {
    private CircleImageView imageAvator;
    private LinearLayout linear, linearPhone, linearTriangle, linearItem;
    private TextView tvName, tvGrade, tvgradename, tvClick;
    private ImageView imageTriangle, imagePhone, ivgrade;
    private BaseActivity view;
    /**
     * Level code 1 to 7, set by setSearchDataLevel when a parsed grade name matches. It stays 0
     * until then.
     */
    int BrandLevel;

    public MyTeamView(Context context) {
        this(context, null);
    }

    public MyTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_team_detials, this);
        linearItem = findViewById(R.id.lin);
        imageTriangle = findViewById(R.id.image_triangle);
        imageAvator = findViewById(R.id.image_avator);
        linear = findViewById(R.id.linear);
        tvClick = findViewById(R.id.tv_click);
        tvName = findViewById(R.id.tv_name);
        tvGrade = findViewById(R.id.tv_grade);
        imagePhone = findViewById(R.id.image_phone);
        linearTriangle = findViewById(R.id.linear_triangle);
        linearPhone = findViewById(R.id.linear_phone);
        ivgrade = findViewById(R.id.iv_grade);
        tvgradename = findViewById(R.id.tv_gradename);
    }

    /**
     * Shows a member from raw values, with the phone number going into tvGrade. The avatar image
     * and all click listeners are left as they were.
     */
    public void setCloud(String name, int BrandLevel, String Phone) {
        tvName.setText(name);
        setDataLevel(BrandLevel);
        tvGrade.setText(Phone);
    }


    /**
     * type "3" makes only the whole row clickable, posting an RxBus EventMessage with code 66 and
     * the member's id, name, level and phone. Any other type, null included, wires detail
     * navigation and dialing instead.
     */
    public void setData(TreamAnAgent.ListsBean bean, String type) {
        Log.e("daskas", type + "");
        tvName.setText(bean.Name);
        tvGrade.setText(bean.Phone);
        setDataLevel(bean.BrandLevel);
        String url = bean.HeadUrl;
        // A null or empty HeadUrl skips loading, so the avatar keeps whatever image it already
        // shows.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(getContext(), url, imageAvator, true);
        }
        if (!"3".equals(type)) {
            // The avatar and the name area both open the detail screen with the profile extras and
            // type "1", with Customer_ID sent as a string under "user_id". Only the avatar click
            // also passes HeadUrl.
            imageAvator.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).put("type", "1").put("name", bean.Name).put("Phone", bean.Phone).put("BrandLevel", bean.BrandLevel).put("WeChat", bean.WeChat).put("CustomField5", bean.CustomField5).put("HeadUrl",bean.HeadUrl).getBundle()));
            linear.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).put("type", "1").put("name", bean.Name).put("Phone", bean.Phone).put("BrandLevel", bean.BrandLevel).put("WeChat", bean.WeChat).put("CustomField5", bean.CustomField5).getBundle()));
            linearPhone.setOnClickListener(view1 -> PhoneUtils.dialPhone(imagePhone.getContext(), bean.Phone));
            // The triangle and the tv_click label open the same detail screen, passing only
            // user_id.
            linearTriangle.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).getBundle()));
            tvClick.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).getBundle()));
        } else {
          linearItem.setOnClickListener(view1 -> RxBus.getInstance().post(new EventMessage(66,String.valueOf(bean.Customer_ID),bean.Name,bean.BrandLevel,bean.Phone)));
        }
    }

    /**
     * Codes 1 to 7 each pick a drawable and a label string. Any other code changes nothing, so a
     * reused row keeps its previous level display. Resource lookups go through view, so this needs
     * a BaseActivity context.
     */
    public void setDataLevel(int gradelevel) {
        switch (gradelevel) {
            case 1:
                ivgrade.setImageResource(R.drawable.leve1);
                tvgradename.setText(view.getContext().getString(R.string.brand_cooperation_branch_to));
                break;
            case 2:
                ivgrade.setImageResource(R.drawable.leve2);
                tvgradename.setText(view.getContext().getString(R.string.branch_of_the_company_to));
                break;
            case 3:
                ivgrade.setImageResource(R.drawable.leve3);
                tvgradename.setText(view.getContext().getString(R.string.marketing_director_filiale_to));
                break;
            case 4:
                ivgrade.setImageResource(R.drawable.leve4);
                tvgradename.setText(view.getContext().getString(R.string.one_devolution_to));
                break;
            case 5:
                ivgrade.setImageResource(R.drawable.leve5);
                tvgradename.setText(view.getContext().getString(R.string.two_devolution_to));
                break;
            case 6:
                ivgrade.setImageResource(R.drawable.leve6);
                tvgradename.setText(view.getContext().getString(R.string.three_devolution_to));
                break;
            case 7:
                ivgrade.setImageResource(R.drawable.leve7);
                tvgradename.setText(view.getContext().getString(R.string.special_devolution_to));
                break;
        }
    }

    /**
     * Unlike setData, this sets no level, avatar image or whole-row click. The expand targets open
     * TeamThreeAgentsActivity with Brand_ID, BrandLevel and Customer_ID as strings plus type "1";
     * for example, BrandLevel 4 is sent as "4".
     */
    public void setDataTwo(TreamAnAgent.ListsBean bean) {
        tvName.setText(bean.Name);
        tvGrade.setText(bean.Phone);
        imageAvator.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).getBundle()));
        linear.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).getBundle()));
        linearPhone.setOnClickListener(view1 -> PhoneUtils.dialPhone(imagePhone.getContext(), bean.Phone));
        linearTriangle.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(getContext(), TeamThreeAgentsActivity.class, new BundleBuilder().put("Brand_ID", String.valueOf(bean.Brand_ID)).put("BrandLevel", String.valueOf(bean.BrandLevel)).put("Customer_ID", String.valueOf(bean.Customer_ID)).put("type", "1").getBundle()));
        tvClick.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(getContext(), TeamThreeAgentsActivity.class, new BundleBuilder().put("Brand_ID", String.valueOf(bean.Brand_ID)).put("BrandLevel", String.valueOf(bean.BrandLevel)).put("Customer_ID", String.valueOf(bean.Customer_ID)).put("type", "1").getBundle()));
    }

    /**
     * Uses ID rather than Customer_ID as user_id, and takes the level from Brands. With type "3"
     * no listeners are set here, so any listeners left from an earlier bind of this view stay in
     * place.
     */
    public void setData(SearchTeamInfo.ItemsBean itemsBean, String type) {
        tvName.setText(itemsBean.Name);
        tvGrade.setText(itemsBean.Phone);
        setDataLevel(itemsBean.Brands);
        String url = itemsBean.HeadUrl;
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(getContext(), url, imageAvator, true);
        }
        if (!"3".equals(type)) {
            Log.e("ADSaksj", "进入下一层");
            imageAvator.setOnClickListener(view1 -> {
                Log.e("ADSaksj", "imageAvator");
                ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(itemsBean.ID)).getBundle());
            });
            linear.setOnClickListener(view1 -> {
                Log.e("ADSaksj", "linear");
                ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(itemsBean.ID)).getBundle());
            });
            linearPhone.setOnClickListener(view1 -> PhoneUtils.dialPhone(imagePhone.getContext(), itemsBean.Phone));
            linearTriangle.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(itemsBean.ID)).getBundle()));
            tvClick.setOnClickListener(view1 -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", String.valueOf(itemsBean.ID)).getBundle()));
        }
    }

    /**
     * Compares the whole grade name for exact equality against each plain level string in order; a
     * match stores its code in BrandLevel and shows that level's icon and label. A name that
     * matches none shows level 7's icon and label but leaves BrandLevel unchanged. Extra spaces or
     * different wording therefore land in the last branch.
     */
    private void setSearchDataLevel(String gradelevel) {
        if (gradelevel.equals(view.getContext().getString(R.string.brand_cooperation_branch))) {
            BrandLevel = 1;
            ivgrade.setImageResource(R.drawable.leve1);
            tvgradename.setText(view.getContext().getString(R.string.brand_cooperation_branch_to));
        } else if (gradelevel.equals(view.getContext().getString(R.string.branch_of_the_company))) {
            BrandLevel = 2;
            ivgrade.setImageResource(R.drawable.leve2);
            tvgradename.setText(view.getContext().getString(R.string.branch_of_the_company_to));
        } else if (gradelevel.equals(view.getContext().getString(R.string.marketing_director_filiale))) {
            BrandLevel = 3;
            ivgrade.setImageResource(R.drawable.leve3);
            tvgradename.setText(view.getContext().getString(R.string.marketing_director_filiale_to));
        } else if (gradelevel.equals(view.getContext().getString(R.string.one_devolution))) {
            BrandLevel = 4;
            ivgrade.setImageResource(R.drawable.leve4);
            tvgradename.setText(view.getContext().getString(R.string.one_devolution_to));
        } else if (gradelevel.equals(view.getContext().getString(R.string.two_devolution))) {
            BrandLevel = 5;
            ivgrade.setImageResource(R.drawable.leve5);
            tvgradename.setText(view.getContext().getString(R.string.two_devolution_to));
        } else if (gradelevel.equals(view.getContext().getString(R.string.three_devolution))) {
            BrandLevel = 6;
            ivgrade.setImageResource(R.drawable.leve6);
            tvgradename.setText(view.getContext().getString(R.string.three_devolution_to));
        } else if (gradelevel.equals(view.getContext().getString(R.string.special_devolution))) {
            BrandLevel = 7;
            ivgrade.setImageResource(R.drawable.leve7);
            tvgradename.setText(view.getContext().getString(R.string.special_devolution_to));
        }else {
            ivgrade.setImageResource(R.drawable.leve7);
            tvgradename.setText(view.getContext().getString(R.string.special_devolution_to));
        }
    }

    /**
     * Null or empty input returns at once. Text not containing the ant_farm string is also
     * ignored.
     */
    public void setDataLevel(String gradename) {
        if (TextUtils.isEmpty(gradename)){
            return;
        }
        if (gradename.contains(view.getContext().getString(R.string.ant_farm))) {
            // Pull each level name out of the grade text and apply it
            String rg = view.getContext().getString(R.string.check_the_condition);
            Pattern pt = Pattern.compile(rg);
            Matcher mc = pt.matcher(gradename);
            // Each match is applied in turn, so with several matches the last one sets the final
            // icon, label and BrandLevel.
            while (mc.find()) {
                String data = mc.group(1);
                // Group 1 must exist and be non-empty, because its first character is dropped. A
                // group of length 5 passes on its last 4 characters, and an empty group throws.
                setSearchDataLevel(data.substring(1,data.length() ));
            }
        }
    }
}
