/*
 * Shows one team member as a row with name, phone, avatar, and a level icon with its label. What a
 * tap does depends on the role string passed in. setData and setCloud fill the row, and both send
 * numeric levels to setDataLevel(int), which maps 1 to 7 onto an icon and a label resource.
 * setDataLevel(String) instead pulls a level name out of free text using a regex defined in a
 * string resource, then hands that name to setSearchDataLevel, which compares it with the level
 * name strings. Every level method reads strings through the activity stored in init, so the view
 * needs a BaseActivity context before any of them is called.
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
import com.vallavel.lida.ui.mvp.model.NewMYNCTeam;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewMyTeamView extends LinearLayout {
    private CircleImageView imageAvator;
    private LinearLayout linear;
    private TextView tvName;
    private TextView tvGrade;
    private ImageView imagePhone;
    private ImageView imageTriangle;
    private LinearLayout linearTriangle;
    private LinearLayout linearPhone;
    private TextView tvClick;
    private LinearLayout linearItem;
    private ImageView ivgrade;
    private TextView tvgradename;
    /**
     * Set in init only when the context is a BaseActivity. The level methods and the click
     * handlers call getContext on it, so they need a BaseActivity context.
     */
    private BaseActivity view;

    public NewMyTeamView(Context context) {
        this(context, null);
    }

    public NewMyTeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMyTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) this.view = (BaseActivity) context;
        // The layout is inflated into this view itself. Every findViewById below searches those
        // inflated children, so the lookups must come after this call.
        inflate(context, R.layout.widget_team_detials, this);

        linearItem = (LinearLayout) findViewById(R.id.lin);
        imageTriangle = (ImageView) findViewById(R.id.image_triangle);
        imageAvator = (CircleImageView) findViewById(R.id.image_avator);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvClick = (TextView) findViewById(R.id.tv_click);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        imagePhone = (ImageView) findViewById(R.id.image_phone);
        linearTriangle = (LinearLayout) findViewById(R.id.linear_triangle);
        linearPhone = (LinearLayout) findViewById(R.id.linear_phone);
        ivgrade = (ImageView) findViewById(R.id.iv_grade);
        tvgradename = (TextView) findViewById(R.id.tv_gradename);

    }

    /**
     * Written only by setSearchDataLevel, with 1 to 7 for a recognized name. An unrecognized name
     * leaves the earlier value. setDataLevel(int) does not write it, because its parameter has the
     * same name and hides this field.
     */
    int BrandLevel;

    /* Maps a level name to BrandLevel, its icon and label; unknown names get level 7's icon and label */
    private void setSearchDataLevel(String brandLevel) {
        // Each branch compares brandLevel with a string resource resolved for the current locale.
        // The name must therefore equal the localized text exactly, and brandLevel must not be
        // null.
        if (brandLevel.equals(view.getContext().getString(R.string.brand_cooperation_branch))) {
            BrandLevel = 1;
            ivgrade.setImageResource(R.drawable.leve1);
            tvgradename.setText(view.getContext().getString(R.string.brand_cooperation_branch_to));

        } else if (brandLevel.equals(view.getContext().getString(R.string.branch_of_the_company))) {
            BrandLevel = 2;
            ivgrade.setImageResource(R.drawable.leve2);
            tvgradename.setText(view.getContext().getString(R.string.branch_of_the_company_to));

        } else if (brandLevel.equals(view.getContext().getString(R.string.marketing_director_filiale))) {
            BrandLevel = 3;
            ivgrade.setImageResource(R.drawable.leve3);
            tvgradename.setText(view.getContext().getString(R.string.marketing_director_filiale_to));

        } else if (brandLevel.equals(view.getContext().getString(R.string.one_devolution))) {
            BrandLevel = 4;
            ivgrade.setImageResource(R.drawable.leve4);
            tvgradename.setText(view.getContext().getString(R.string.one_devolution_to));

        } else if (brandLevel.equals(view.getContext().getString(R.string.two_devolution))) {
            BrandLevel = 5;
            ivgrade.setImageResource(R.drawable.leve5);
            tvgradename.setText(view.getContext().getString(R.string.two_devolution_to));

        } else if (brandLevel.equals(view.getContext().getString(R.string.three_devolution))) {
            BrandLevel = 6;
            ivgrade.setImageResource(R.drawable.leve6);
            tvgradename.setText(view.getContext().getString(R.string.three_devolution_to));

        } else if (brandLevel.equals(view.getContext().getString(R.string.special_devolution))) {
            BrandLevel = 7;
            ivgrade.setImageResource(R.drawable.leve7);
            tvgradename.setText(view.getContext().getString(R.string.special_devolution_to));

        } else {
            ivgrade.setImageResource(R.drawable.leve7);
            tvgradename.setText(view.getContext().getString(R.string.special_devolution_to));

        }

    }

    /**
     * Fills the row from separate values and leaves the avatar and the click listeners alone.
     * board is a numeric level from 1 to 7. phone goes into tvGrade, the same view where setData
     * puts the phone.
     */
    public void setCloud(String name, int board, String phone) {
        tvName.setText(name);
        setDataLevel(board);
        tvGrade.setText(phone);
    }

    /**
     * If userJuese is anything other than "3", the avatar, name area, triangle and click text open
     * MineTeamDetialsActivity, and the phone area dials. If it is "3", only the whole item
     * responds, and it posts an event instead of opening a screen.
     */
    public void setData(NewMYNCTeam data, String userJuese) {
        Log.e("daskas", "" + userJuese);
        tvName.setText(data.Name);
        tvGrade.setText(data.Phone);
        setDataLevel(data.BrandLevel);

        String url = data.HeadUrl;
        // An empty URL starts no load, so the avatar keeps whatever image it already shows.
        if (!TextUtils.isEmpty(url))
            ImageLoader.loadImage(getContext(), url, imageAvator, true);

        if (!"3".equals(userJuese)) {
            // This is the fullest bundle: the customer id as a String under "user_id", "type" set
            // to "1", and the member's details including HeadUrl.
            imageAvator.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,
                    new BundleBuilder()
                            .put("user_id", String.valueOf(data.Customer_ID))
                            .put("type", "1")
                            .put("name", data.Name)
                            .put("Phone", data.Phone)
                            .put("BrandLevel", data.BrandLevel)
                            .put("WeChat", data.WeChat)
                            .put("CustomField5", data.CustomField5)
                            .put("HeadUrl", data.HeadUrl)
                            .getBundle()));

            // Carries the same details as the avatar tap, except HeadUrl, which this bundle leaves
            // out.
            linear.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,
                    new BundleBuilder()
                            .put("user_id", String.valueOf(data.Customer_ID))
                            .put("type", "1")
                            .put("name", data.Name)
                            .put("Phone", data.Phone)
                            .put("BrandLevel", data.BrandLevel)
                            .put("WeChat", data.WeChat)
                            .put("CustomField5", data.CustomField5)
                            .getBundle()));

            // The lambda captures this data object. A later setData call replaces the listener
            // rather than changing the number it dials.
            linearPhone.setOnClickListener(v -> PhoneUtils.dialPhone(imagePhone.getContext(), data.Phone));
            // The triangle and the click text open the same screen with only "user_id", without
            // "type" or any other detail.
            linearTriangle.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,
                    new BundleBuilder()
                            .put("user_id", String.valueOf(data.Customer_ID))
                            .getBundle()));
            tvClick.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,
                    new BundleBuilder()
                            .put("user_id", String.valueOf(data.Customer_ID))
                            .getBundle()));
        } else {
            // For role "3", the tap posts an event with code 66 to the default RxBus, carrying id,
            // name, level and phone. Reacting to it is left to subscribers.
            linearItem.setOnClickListener(v -> {
                        RxBus.getDefault().post
                                (new EventMessage(66, String.valueOf(data.Customer_ID), data.Name,data.BrandLevel,data.Phone));
                    }
            );
        }
    }

    /**
     * Values outside 1 to 7 match no case, so the icon and label from the previous call stay on
     * screen. Each case pairs a level drawable with the same "_to" label that setSearchDataLevel
     * uses for that level.
     */
    public void setDataLevel(int BrandLevel) {
        switch (BrandLevel) {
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
     * Only text that contains the ant_farm string is parsed; empty text and any other text change
     * nothing. Each match of the check_the_condition pattern calls setSearchDataLevel in turn, so
     * with several matches the last one decides the shown level and BrandLevel.
     */
    public void setDataLevel(String brandLevel) {
        if (TextUtils.isEmpty(brandLevel)) {
            return;
        }
        if (brandLevel.contains(view.getContext().getString(R.string.ant_farm))) {
            Pattern compile = Pattern.compile(view.getContext().getString(R.string.check_the_condition));
            Matcher matcher = compile.matcher(brandLevel);
            while (matcher.find()) {
                // first group without its leading character is the level name
                brandLevel = matcher.group(1);
                // substring(1, length()) drops exactly one character: a group "Xname" yields
                // "name", which must then equal a level name string exactly.
                brandLevel = brandLevel.substring(1, brandLevel.length());
                setSearchDataLevel(brandLevel);
            }
        }
    }

}
