/*
 * Shows an order header in one of two blocks. setData fills head_one for a regular logistics
 * order, and setDataCloud fills head_two for a cloud order, each hiding the other block. Both
 * build their texts from string resources plus MineOrderContent fields and load the goods image
 * with a dim gray placeholder. Both also attach the same two click handlers. Tapping the phone
 * opens the dialer unless the number is null or equals the there_is_no text. Tapping "more" opens
 * client info for a kehu_id other than "0", or shows a toast otherwise. Both setters read strings
 * through the host activity, so the context must be a BaseActivity.
 */
package com.vallavel.lida.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineClientInfoActivity;
import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class HeaderOrderContentView extends BaseLinearLayout {
    private TextView tvStatus, tvCompare;
    private TextView username, userphone, useraddress;
    private TextPopupBoxView tvNumber;
    private TextView linearmore;
    private LinearLayout head1, head2;

    private ImageView minecontent_goodsimg;
    private TextView tvPhone, tv_minecontent_numbers;
    /**
     * Host activity, null when the context is not a BaseActivity. Both setters and both click
     * handlers dereference it.
     */
    private BaseActivity view;
    private TextView cloudall, cloudname, cloudexpress, cloudnumber, cloudstatus;
    private TextView cloudprice, cloudmoney, cloudweight;
    private ImageView cloudimg;

    public HeaderOrderContentView(Context context) {
        this(context, null);
    }

    public HeaderOrderContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderOrderContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    /**
     * Inflates header_order_content and binds the views of both blocks. Both setters depend on
     * these bindings being done.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context instanceof BaseActivity) view = (BaseActivity) context;

        inflate(context, R.layout.header_order_content, this);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCompare = (TextView) findViewById(R.id.tv_compare);
        tvNumber = (TextPopupBoxView) findViewById(R.id.tv_number);
        tvPhone = (TextView) findViewById(R.id.tv_phone);

        tv_minecontent_numbers = (TextView) findViewById(R.id.tv_minecontent_numbers);
        minecontent_goodsimg = (ImageView) findViewById(R.id.minecontent_goodsimg);
        linearmore = (TextView) findViewById(R.id.linear_more);

        useraddress = (TextView) findViewById(R.id.user_address);
        username = (TextView) findViewById(R.id.user_name);
        userphone = (TextView) findViewById(R.id.user_phone);
        head1 = (LinearLayout) findViewById(R.id.head_one);
        head2 = (LinearLayout) findViewById(R.id.head_two);


        cloudstatus = (TextView) findViewById(R.id.cloud_status);
        cloudexpress = (TextView) findViewById(R.id.cloud_express);
        cloudnumber = (TextView) findViewById(R.id.cloud_number);
        cloudimg = (ImageView) findViewById(R.id.cloud_img);

        cloudall = (TextView) findViewById(R.id.cloud_all);
        cloudname = (TextView) findViewById(R.id.cloud_name);
        cloudprice = (TextView) findViewById(R.id.cloud_price);

        cloudweight = (TextView) findViewById(R.id.cloud_weight);
        cloudmoney = (TextView) findViewById(R.id.cloud_money);
    }


    @SuppressLint("StringFormatMatches")
    public void setData(final MineOrderContent content) {
        head1.setVisibility(VISIBLE);
        head2.setVisibility(GONE);
        SpannableStringBuilder builder = null;
        SpannableStringBuilder builder1 = null;
        // Status and phone lines are the resource prefix followed by the field value. Only the
        // value part is colored red below.
        String semicolon = view.getContext().getString(R.string.logistics_status);
        String string = semicolon + content.status_msg;
        String semicolons = view.getContext().getString(R.string.official_phone);
        String stringss = semicolons + content.mobile;
        builder = new SpannableStringBuilder(string);
        builder1 = new SpannableStringBuilder(stringss);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The offsets 4 and 5 assume that the logistics_status and official_phone prefixes are 4
        // and 5 characters long. The red span then covers just the appended status or number. If
        // the combined text is shorter than the offset, setSpan throws.
        builder.setSpan(redSpan, 4, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(Color.RED), 5, stringss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvStatus.setText(builder);
        String compareRemind = view.getContext().getString(R.string.carrier_company);
        tvCompare.setText(compareRemind + content.shipp_name);
        // The tracking number is shown small and light gray. setPopuWindow takes the number as the
        // popup's content.
        tvNumber.getTvContent().setTextSize(12);
        tvNumber.getTvContent().setTextColor(Color.parseColor("#D8D8D8"));
        tvNumber.setPopuWindow(content.number);
        tvPhone.setText(builder1);
        username.setText(content.name);
        userphone.setText(content.mobile);
        useraddress.setText(content.address);
        // The count and the items suffix are joined directly, so "3" becomes "3" followed by the
        // items text.
        tv_minecontent_numbers.setText(content.goods_num + view.getContext().getString(R.string.items));
        ImageLoader.loadImageWithPlaceholder(getContext(), content.goods_img, minecontent_goodsimg, getResources().getDrawable(R.color.dim_gray), false);
        // The lambda parameter is also named view, so it shadows the field. The activity is
        // therefore reached as this.view.
        userphone.setOnClickListener(view -> {
            if (content.mobile != null) {
                // A mobile equal to the there_is_no text is a placeholder, not a dialable number,
                // so the tap does nothing.
                if (content.mobile.equals(this.view.getContext().getString(R.string.there_is_no)))
                    return;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + content.mobile);
                intent.setData(data);
                getContext().startActivity(intent);
            }
        });
        linearmore.setOnClickListener(view -> {

            // A null or "0" kehu_id means no client record exists, so a toast is shown instead of
            // opening MineClientInfoActivity.
            if (content.kehu_id != null && !content.kehu_id.equals("0")) {
                ActivityNavigator.startActivityWithBundle(getContext(), MineClientInfoActivity.class,
                        new BundleBuilder().put("kehu_id", content.kehu_id).getBundle());
            } else {
                ToastUtils.show(getContext(), this.view.getContext().getString(R.string.the_customer_did_not_create_the_details));
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    public void setDataCloud(final MineOrderContent content) {
        head1.setVisibility(GONE);
        head2.setVisibility(VISIBLE);
        userphone.setOnClickListener(view -> {
            if (content.mobile != null) {
                if (content.mobile.equals(this.view.getContext().getString(R.string.there_is_no)))
                    return;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + content.mobile);
                intent.setData(data);
                getContext().startActivity(intent);
            }
        });
        linearmore.setOnClickListener(view -> {

            if (content.kehu_id != null && !content.kehu_id.equals("0")) {
                ActivityNavigator.startActivityWithBundle(getContext(), MineClientInfoActivity.class,
                        new BundleBuilder().put("kehu_id", content.kehu_id).getBundle());
            } else {
                ToastUtils.show(getContext(), this.view.getContext().getString(R.string.the_customer_did_not_create_the_details));
            }
        });
        // Empty checks keep a null value from appearing as the text "null", which "" + null would
        // produce.
        if (TextUtils.isEmpty(content.shipp_name)) {
            cloudexpress.setText("");
        } else cloudexpress.setText("" + content.shipp_name);


        if (TextUtils.isEmpty(content.number)) {
            cloudnumber.setText("");
        } else cloudnumber.setText("" + content.number);
        Log.e("-shy--", "----------" + content.name);
        username.setText(content.name);
        userphone.setText(content.mobile);
        // Province, city and street are joined with no separator between them.
        useraddress.setText(content.province_name + content.city_name + content.address);
        // A missing goods_num falls back to the hite_num_zero string before the items suffix.
        if (TextUtils.isEmpty(content.goods_num)) {
            cloudall.setText(view.getContext().getString(R.string.hite_num_zero) + view.getContext().getString(R.string.items));
        } else {
            cloudall.setText(content.goods_num + view.getContext().getString(R.string.items));
        }

        cloudstatus.setText("" + content.status_msg);
        cloudname.setText(view.getContext().getString(R.string.ocmmodity_name) + content.goods_name);
        cloudprice.setText(view.getContext().getString(R.string.commodity_prices) + content.goods_price + view.getContext().getString(R.string.element));
        cloudweight.setText(view.getContext().getString(R.string.weight_of_goods) + content.goods_weight + view.getContext().getString(R.string.g));
        // Freight line is the commodity_freight label, a colon, the fee, then the element suffix.
        cloudmoney.setText(view.getContext().getString(R.string.commodity_freight) + view.getContext().getString(R.string.colon) + content.ship_fee + view.getContext().getString(R.string.element));
        ImageLoader.loadImageWithPlaceholder(getContext(), content.goods_img, cloudimg, getResources().getDrawable(R.color.dim_gray), false);
    }
}
