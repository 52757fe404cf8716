/*
 * Offers a radio-like choice of up to three options, each a row with an icon and a label. setdata
 * with one, two or three labels fills that many rows and hides the rows it does not use. Each
 * click method attaches a listener to one row: it sets that row's icon to the chosen drawable,
 * resets the other two to the unchosen drawable, then calls the matching OnDownloadListener
 * method. The selection lives only in the icons, so callers track the choice through the
 * callbacks. A row reacts to taps only after its click method has been called.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class SingleRadioView extends BaseLinearLayout {
    private BaseActivity view;
    private LinearLayout linearmayi;
    private ImageView imgmayi;
    private TextView texttv1;
    private LinearLayout linearmaijiduo;
    private ImageView imgmaijiduo;
    private TextView texttv2;
    private LinearLayout linearCloud;
    private ImageView imgCloud;
    private TextView tvCloud;

    public SingleRadioView(Context context) {
        this(context, null);
    }

    public SingleRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.single_radio_view, this);
        linearmayi = (LinearLayout) findViewById(R.id.linear_mayi);
        imgmayi = (ImageView) findViewById(R.id.img_mayi);
        texttv1 = (TextView) findViewById(R.id.text_tv1);

        linearmaijiduo = (LinearLayout) findViewById(R.id.linear_maijiduo);
        imgmaijiduo = (ImageView) findViewById(R.id.img_maijiduo);
        texttv2 = (TextView) findViewById(R.id.text_tv2);

        linearCloud = (LinearLayout) findViewById(R.id.linear_cloud);
        imgCloud = (ImageView) findViewById(R.id.img_cloud);
        tvCloud = (TextView) findViewById(R.id.tv_cloud);

    }


    /**
     * Callbacks for the three rows: onlift for the first, onright for the second, oncloud for the
     * third. One listener instance can be passed to all three click methods.
     */
    public interface OnDownloadListener {
        public void onlift();

        public void onright();

        public void oncloud();
    }

    /**
     * Each call replaces the third row's listener. A null listener is only dereferenced on tap,
     * where it throws.
     */
    public void clickcloud(OnDownloadListener onDownloadListener) {
        linearCloud.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                imgmaijiduo.setImageResource(R.drawable.ic_registered_quan);
                imgmayi.setImageResource(R.drawable.ic_registered_quan);
                imgCloud.setImageResource(R.drawable.ic_registered_choose);
                onDownloadListener.oncloud();

            }
        });

    }

    /**
     * Icons are updated before the callback runs, so the listener sees the view already showing
     * the first row as chosen.
     */
    public void clickleft(OnDownloadListener onDownloadListener) {
        linearmayi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                imgmayi.setImageResource(R.drawable.ic_registered_choose);
                imgmaijiduo.setImageResource(R.drawable.ic_registered_quan);
                imgCloud.setImageResource(R.drawable.ic_registered_quan);
                onDownloadListener.onlift();
            }
        });

    }

    /**
     * Follows the same order as the other rows: the icons are updated first, then onright is
     * called.
     */
    public void clickright(OnDownloadListener onDownloadListener) {
        linearmaijiduo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                imgmaijiduo.setImageResource(R.drawable.ic_registered_choose);
                imgmayi.setImageResource(R.drawable.ic_registered_quan);
                imgCloud.setImageResource(R.drawable.ic_registered_quan);
                onDownloadListener.onright();

            }
        });

    }

    /**
     * One-option form that hides the second and third rows. Nothing in the longer overloads makes
     * rows visible again, so calling them later on the same view leaves these rows hidden.
     */
    public void setdata(String mayi) {
        texttv1.setText(mayi);
        linearmaijiduo.setVisibility(GONE);
        linearCloud.setVisibility(GONE);

    }

    /**
     * Two-option form that hides only the third row and leaves the second row's visibility as it
     * was.
     */
    public void setdata(String mayi, String maijiduo) {
        texttv1.setText(mayi);
        texttv2.setText(maijiduo);
        linearCloud.setVisibility(GONE);

    }

    /**
     * Three-option form that sets all three labels and changes no visibility. Rows keep whatever
     * visibility the layout or earlier calls gave them.
     */
    public void setdata(String mayi, String maijiduo, String cloud) {
        texttv1.setText(mayi);
        texttv2.setText(maijiduo);
        tvCloud.setText(cloud);

    }

}
