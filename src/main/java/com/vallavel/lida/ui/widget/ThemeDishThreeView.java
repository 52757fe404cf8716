/*
 * Inflates a recipe card layout and fills it from one of two recipe list item types: a title, an
 * ingredient line, reader and like counts, and a cover image loaded through ImageLoader. Both
 * setters make the card body open ThemeRecipeDetailsActivity, passing the item's recipo_id in the
 * bundle. Only setArticleData sets a handler on the like row. If the item is not yet liked, a tap
 * posts through RequestUtils via setLikeData. On response code "1" the heart icon and count change
 * in place and are written back into the same item, so a later rebind of that item shows it as
 * liked.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ThemeRecipeDetailsActivity;
import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.glide.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Child views are looked up once in init and kept in fields, so one instance can be rebound to
 * another item by calling a setter again.
 */
public class ThemeDishThreeView extends LinearLayout {
    private ImageView rectImg;
    private TextView tvTitle;
    private TextView tvStuff;
    private TextView tvShare;
    private TextView tvLike;
    private ImageView ivLike;
    private LinearLayout llLike;
    private LinearLayout linear;
    /**
     * Set only when the inflating context is a BaseActivity. The like toast and the request in
     * setLikeData read their context through it, while image loading and navigation use
     * getContext().
     */
    private BaseActivity activity;

    public ThemeDishThreeView(Context context) {
        this(context, null);
    }

    public ThemeDishThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeDishThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * inflate is called with this view as the parent, so the layout's children are attached
     * directly to this LinearLayout and the findViewById calls below search them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity)
            activity = (BaseActivity) context;
        inflate(context, R.layout.widget_theme_dishthree, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvStuff = (TextView) findViewById(R.id.tv_stuff);
        tvShare = (TextView) findViewById(R.id.tv_share);
        tvLike = (TextView) findViewById(R.id.tv_like);
        rectImg = (ImageView) findViewById(R.id.rect_img);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        llLike = (LinearLayout) findViewById(R.id.ll_like);
    }

    /**
     * The article variant shows zhu_key's toString() as is, brackets included, unlike setData. The
     * like icon is reset to the normal drawable whatever is_like holds, which clears a praise icon
     * left by an item bound earlier to this instance.
     */
    public void setArticleData(DishArticleEntity.RecipoListBean infodata) {
        tvTitle.setText(infodata.title);
        tvStuff.setText(infodata.zhu_key.toString());
        tvShare.setText(infodata.reader);
        tvLike.setText(infodata.likes);
        ImageLoader.load(getContext(), infodata.image, rectImg, false);
        ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
        llLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an is_like of exactly 1 blocks a new request and shows the already_passed
                // string. Any other value sends the like.
                if (infodata.is_like == 1) {
                    ToastUtils.show(activity.getContext(), activity.getContext().getString(R.string.already_passed));
                } else {
                    // The current likes count is the base that setLikeData increments on
                    // success.
                    setLikeData(infodata.recipo_id, ivLike, tvLike, infodata.likes, "7", infodata);
                }
            }
        });
        // Tapping the card body opens the details screen, and recipo_id is the only extra put in
        // the bundle.
        linear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), ThemeRecipeDetailsActivity.class,
                        new BundleBuilder().put("recipo_id",infodata.recipo_id).getBundle());
            }
        });
    }


    public void setData(RecipoInfo.RecipoListBean infodata) {
        tvTitle.setText(infodata.title);
        String stuffString = "";
        // A null or empty zhu_key leaves the ingredient line blank. For a list of "egg" and
        // "rice", toString gives "[egg, rice]" and the substring below shows "egg, rice".
        if (infodata.zhu_key != null && infodata.zhu_key.size() > 0) {
            stuffString = infodata.zhu_key.toString();
            // strip the surrounding brackets of the list's text form
            stuffString = stuffString.substring(1, stuffString.length() - 1);
        }
        tvStuff.setText(stuffString);
        tvShare.setText(infodata.reader);
        tvLike.setText(infodata.likes);
        ImageLoader.load(getContext(), infodata.image, rectImg, false);
        ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
        linear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), ThemeRecipeDetailsActivity.class,
                        new BundleBuilder().put("recipo_id", infodata.recipo_id).getBundle());
            }
        });
    }

    /**
     * 食材食谱点赞接口
     */
    public void setLikeData(final String lesson_id, final ImageView imageView, final TextView tv_context, final String tv_count, String type) {
        // Without an item, a successful like changes only the icon and the count text, and no
        // model field is marked as liked.
        setLikeData(lesson_id, imageView, tv_context, tv_count, type, null);
    }

    /**
     * The form map sends lesson_id as data_id and the fixed value "2" as type.
     */
    private void setLikeData(final String lesson_id, final ImageView imageView, final TextView tv_context, final String tv_count, String type, final DishArticleEntity.RecipoListBean infodata) {
        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("data_id", lesson_id);
        map.put("type", "2");
        RequestUtils.post(activity.getContext(), url, map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object object, String s, String code) {
                // A code of "-1" gives no toast and no change. "1" is success. Any other code only
                // shows the server message s.
                if (!code.equals("-1")) {
                    if (code.equals("1")) {
                        // The icon and count are changed only while the activity still returns a
                        // non-null context.
                        if (activity.getContext() != null) {
                            ToastUtils.show(activity.getContext(), s);
                            imageView.setImageResource(R.drawable.icon_new_condition_praise);
                            // An empty count counts as 0 and shows "1". Otherwise "12" becomes
                            // "13". A non-numeric count throws NumberFormatException. When
                            // infodata is given, its is_like and likes are updated as well.
                            if (TextUtils.isEmpty(tv_count)) {
                                tv_context.setText("1");
                            } else {
                                tv_context.setText(String.valueOf(Integer.parseInt(tv_count) + 1));
                            }
                            if (infodata != null) {
                                infodata.is_like = 1;
                                infodata.likes = tv_context.getText().toString();
                            }
                        }

                    } else {
                        ToastUtils.show(activity.getContext(), s);
                    }
                }
                return false;
            }
        });
    }
}
