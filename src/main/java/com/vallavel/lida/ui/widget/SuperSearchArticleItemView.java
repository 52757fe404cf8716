/*
 * Shows one article search hit in one of three presentations. When mod_id is "3", setData shows
 * the relative block with the subtitle, update time, share count and image grid. It also wires the
 * share row to open a OneKeyDialogLeaflet built from the item. Any other mod_id hides that block
 * and picks by item type: typeOne for 1 or 3, typeTwo for 2, then hands the item to the chosen
 * view. The fields carry BindView annotations, and init assigns each of them directly with
 * findViewById.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.tellelia.common.mvp.BaseActivity;

public class SuperSearchArticleItemView extends LinearLayout {
    private BaseActivity view;
    @BindView(R.id.type_one)
    MaterialTypeOneView typeOne;
    @BindView(R.id.type_two)
    MaterialTypeTwoView typeTwo;

    @BindView(R.id.tv_titleto)
    TextView tvTitleto;
    @BindView(R.id.condition_image)
    ConditionImageView conditionImage;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.lay_share)
    LinearLayout layShare;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.tv_forwarding)
    TextView tvForwarding;
    @BindView(R.id.tv_timeto)
    TextView tvTimeto;
    @BindView(R.id.linearupdate)
    LinearLayout linearupdate;
    @BindView(R.id.relative)
    RelativeLayout relative;

    public SuperSearchArticleItemView(Context context) {
        this(context, null);
    }

    public SuperSearchArticleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSearchArticleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.item_article, this);
        typeOne = findViewById(R.id.type_one);
        typeTwo = findViewById(R.id.type_two);
        tvTitleto = findViewById(R.id.tv_titleto);
        conditionImage = findViewById(R.id.condition_image);
        frame = findViewById(R.id.frame);
        layShare = findViewById(R.id.lay_share);
        linearShare = findViewById(R.id.linear_share);
        tvForwarding = findViewById(R.id.tv_forwarding);
        tvTimeto = findViewById(R.id.tv_timeto);
        linearupdate = findViewById(R.id.linearupdate);
        relative = findViewById(R.id.relative);

    }

    public void setData(SearchAll.ArticleBean.DataBean item) {

        // The null check comes first, so a missing mod_id takes the else branch instead of
        // throwing.
        if (item.mod_id != null && item.mod_id.equals("3")) {
            typeOne.setVisibility(GONE);
            typeTwo.setVisibility(GONE);
            relative.setVisibility(VISIBLE);
            tvTitleto.setText(item.subtitle);
            tvTimeto.setText(item.update_time);
            // share_num must be an integer string: "5" shows "5" and "0" shows empty text. A null
            // or non-numeric value throws NumberFormatException.
            tvForwarding.setText(Integer.parseInt(item.share_num) > 0 ? item.share_num : "");
            // images must be non-null. With an empty list, conditionImage keeps whatever
            // visibility it had before, since nothing here hides it.
            if (item.images.size() > 0) {
                conditionImage.setVisibility(VISIBLE);
                conditionImage.setImages(item.images);
            }
            // The share click casts the context to Activity; the null check does not guard that
            // cast.
            layShare.setOnClickListener(v -> {
                        if (getContext() != null) {
                            new OneKeyDialogLeaflet((Activity) getContext(),
                                    item.subtitle,
                                    item.images,
                                    null,
                                    item.affix_type,
                                    item.article_id,
                                    1,
                                    null, item.share_num, "-1").show();
                        }


                    }
            );


        } else {
            // type must parse as an integer. A value other than 1, 2 or 3 matches no case and
            // leaves typeOne and typeTwo at whatever visibility they had.
            relative.setVisibility(GONE);
            switch (Integer.parseInt(item.type)) {
                case 1:
                case 3:
                    typeOne.setVisibility(VISIBLE);
                    typeTwo.setVisibility(GONE);
                    typeOne.setMaterialData(item);
                    break;
                case 2:
                    typeOne.setVisibility(GONE);
                    typeTwo.setVisibility(VISIBLE);
                    typeTwo.setMaterialData(item);
                    break;
            }
        }


    }


}
