/*
 * Inflates one comment row and fills it from one of three comment models: recipe, article and
 * dynamic detail. Each model has its own setter, paired with that screen's presenter. Each setter
 * fills the avatar, time, like count and name, then builds the content text, and a tap on the
 * content goes to the presenter with the commenter's user_id and name. The like row posts to
 * User/Find/likes through setLikeData, and each setter sends a different type code. On success the
 * shared private setLikeData updates the icon and count, then runs a callback that marks the
 * entity as liked and stores the new count, so a rebind keeps that state.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.vallavel.lida.ui.mvp.presenter.DishArticlePresenter;
import com.vallavel.lida.ui.mvp.presenter.DynamicDetailPresenter;
import com.vallavel.lida.ui.mvp.presenter.RecipoPresenter2;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论item
 */
public class ThemeDishTwoView extends LinearLayout {

    private CircleImageView imageAvtor;
    private LinearLayout linearInfo;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvZan;
    private TextView tvContent;
    private ImageView ivLike;
    private LinearLayout linLike;
    /**
     * Set only when the context is a BaseActivity. Every setter and the like request reach the
     * context through this field.
     */
    private BaseActivity activity;
    private LinearLayout layTop;

    public ThemeDishTwoView(Context context) {
        this(context, null);
    }

    public ThemeDishTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeDishTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The child views are found once here and reused each time one of the setters rebinds the row.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity)
            activity = (BaseActivity) context;

        inflate(context, R.layout.widget_theme_dishtwo, this);
        layTop = (LinearLayout) findViewById(R.id.lay_top);
        imageAvtor = (CircleImageView) findViewById(R.id.image_avtor);
        linearInfo = (LinearLayout) findViewById(R.id.linear_info);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvZan = (TextView) findViewById(R.id.tv_zan);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        linLike = (LinearLayout) findViewById(R.id.lin_like);
    }


    /**
     * Binds a recipe comment. An empty user_avatar skips the load and leaves imageAvtor as it was.
     */
    public void setData(final RecipoPresenter2 presenter, final RecipoInfo.CommentListBean entity) {
        if (!TextUtils.isEmpty(entity.user_avatar)) {
            ImageLoader.loadCircle(activity.getContext(), entity.user_avatar, imageAvtor);
        }
        tvTime.setText(entity.addtime);
        tvZan.setText(entity.likes);
        tvName.setText(entity.name);
        // A reply is an entry whose f_user_id is non-empty and not "0". It is shown as the reply
        // string, a space, f_user_name in #A9BDC7, a colon, a space and the comment, with the
        // other parts in #353535. For example, a reply to "Ann" saying "nice" ends in " Ann:
        // nice".
        if (!TextUtils.isEmpty(entity.f_user_id) && !entity.f_user_id.equals("0")) {
            SpecialTextUnit span2 = new SpecialTextUnit(activity.getContext().getString(R.string.reply)).setTextColor(Color.parseColor("#353535"));
            SpecialTextUnit span3 = new SpecialTextUnit(entity.f_user_name).setTextColor(Color.parseColor("#A9BDC7"));
            SpecialTextUnit span4 = new SpecialTextUnit(":").setTextColor(Color.parseColor("#353535"));
            SpannableStringBuilder builder = new SimplifySpanBuild().append(span2).append(" ").append(span3).append(span4).append(" ").append(entity.comment).build();
            // Visibility is set back to VISIBLE because an earlier bind with an empty comment may
            // have hidden the view.
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(builder);
            tvContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.displayPair(entity.user_id, entity.name);
                }
            });
        } else {
            // A plain comment with empty text hides the content view. Any listener set by an
            // earlier bind stays attached, but a GONE view receives no taps.
            if (TextUtils.isEmpty(entity.comment))
                tvContent.setVisibility(GONE);
            else {
                tvContent.setVisibility(VISIBLE);
                tvContent.setText(entity.comment);
                tvContent.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.displayPair(entity.user_id, entity.name);
                    }
                });
            }
        }
        // is_like 0 shows the normal icon and any other value shows the praise icon, while the
        // click check below treats only exactly 1 as already liked.
        if (entity.is_like == 0) {
            ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
        } else {
            ivLike.setImageResource(R.drawable.icon_new_condition_praise);
        }
        linLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.is_like == 1) {
                    ToastUtils.show(activity.getContext(), activity.getContext().getString(R.string.already_passed));
                } else {
                    // This setter sends type "2". The lambda runs only on success and copies the
                    // incremented text from tvZan into entity, so the next tap sees is_like 1 and
                    // the stored count matches the screen.
                    setLikeData(entity.comment_id, ivLike, tvZan, entity.likes, "2", () -> {
                        entity.is_like = 1;
                        entity.likes = tvZan.getText().toString();
                    });
                }
            }
        });


    }

    /**
     * Uses the same layout rules as setData, for article comments. Content taps go to relayToView,
     * and likes are sent with type "8".
     */
    public void setDataArticleLike(final DishArticlePresenter presenter, final DishArticleEntity.CommentListBean entity) {
        if (!TextUtils.isEmpty(entity.user_avatar)) {
            ImageLoader.loadCircle(activity.getContext(), entity.user_avatar, imageAvtor);
        }
        tvTime.setText(entity.addtime);
        tvZan.setText(entity.likes);
        tvName.setText(entity.name);
        if (!TextUtils.isEmpty(entity.f_user_id) && !entity.f_user_id.equals("0")) {
            SpecialTextUnit span2 = new SpecialTextUnit(activity.getContext().getString(R.string.reply)).setTextColor(Color.parseColor("#353535"));
            SpecialTextUnit span3 = new SpecialTextUnit(entity.f_user_name).setTextColor(Color.parseColor("#A9BDC7"));
            SpecialTextUnit span4 = new SpecialTextUnit(":").setTextColor(Color.parseColor("#353535"));
            SpannableStringBuilder builder = new SimplifySpanBuild().append(span2).append(" ").append(span3).append(span4).append(" ").append(entity.comment).build();
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(builder);
            tvContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.relayToView(entity.user_id, entity.name);
                }
            });
        } else {
            if (TextUtils.isEmpty(entity.comment))
                tvContent.setVisibility(GONE);
            else {
                tvContent.setVisibility(VISIBLE);
                tvContent.setText(entity.comment);
                tvContent.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.relayToView(entity.user_id, entity.name);
                    }
                });
            }
        }
        if (entity.is_like == 0) {
            ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
        } else {
            ivLike.setImageResource(R.drawable.icon_new_condition_praise);
        }
        linLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.is_like == 1) {
                    ToastUtils.show(activity.getContext(), activity.getContext().getString(R.string.already_passed));
                } else {
                    setLikeData(entity.comment_id, ivLike, tvZan, entity.likes, "8", () -> {
                        entity.is_like = 1;
                        entity.likes = tvZan.getText().toString();
                    });
                }
            }
        });


    }

    /**
     * Uses the same layout rules as setData, for dynamic-detail comments. Content taps go to
     * showComment, and likes are sent with type "6".
     */
    public void setDataLike(final DynamicDetailPresenter presenter, final DynamDetials.CommentListBean entity) {
        if (!TextUtils.isEmpty(entity.user_avatar)) {
            ImageLoader.loadCircle(activity.getContext(), entity.user_avatar, imageAvtor);
        }
        tvTime.setText(entity.addtime);
        tvZan.setText(entity.likes);
        tvName.setText(entity.name);
        if (!TextUtils.isEmpty(entity.f_user_id) && !entity.f_user_id.equals("0")) {
            SpecialTextUnit span2 = new SpecialTextUnit(activity.getContext().getString(R.string.reply)).setTextColor(Color.parseColor("#353535"));
            SpecialTextUnit span3 = new SpecialTextUnit(entity.f_user_name).setTextColor(Color.parseColor("#A9BDC7"));
            SpecialTextUnit span4 = new SpecialTextUnit(":").setTextColor(Color.parseColor("#353535"));
            SpannableStringBuilder builder = new SimplifySpanBuild().append(span2).append(" ").append(span3).append(span4).append(" ").append(entity.comment).build();
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(builder);
            tvContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.showComment(entity.user_id, entity.name);
                }
            });
        } else {
            if (TextUtils.isEmpty(entity.comment))
                tvContent.setVisibility(GONE);
            else {
                tvContent.setVisibility(VISIBLE);
                tvContent.setText(entity.comment);
                tvContent.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.showComment(entity.user_id, entity.name);
                    }
                });
            }
        }
        if (entity.is_like == 0) {
            ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
        } else {
            ivLike.setImageResource(R.drawable.icon_new_condition_praise);
        }
        linLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.is_like == 1) {
                    ToastUtils.show(activity.getContext(), activity.getContext().getString(R.string.already_passed));
                } else {
                    setLikeData(entity.comment_id, ivLike, tvZan, entity.likes, "6", () -> {
                        entity.is_like = 1;
                        entity.likes = tvZan.getText().toString();
                    });
                }
            }
        });


    }

    /**
     * 评论点赞接口
     */
    public void setLikeData(final String comment_id, final ImageView imageView, final TextView tv_context, final String tv_count, String type) {
        // Without a callback, only the icon and the count text change, and no model is marked as
        // liked.
        setLikeData(comment_id, imageView, tv_context, tv_count, type, null);
    }

    /**
     * Posts comment_id as data_id and the given type as form fields to the relative path
     * User/Find/likes. RequestUtils decides how that path is resolved.
     */
    private void setLikeData(final String comment_id, final ImageView imageView, final TextView tv_context, final String tv_count, String type, final Runnable onLiked) {
        String baseUrl = AppConfig.baseUrl;
        String url = "User/Find/likes";
        Map<String, String> map = new HashMap<>();
        map.put("data_id", comment_id);
        map.put("type", type);
        RequestUtils.post(activity.getContext(), url, map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object object, String s, String code) {
                // A code of "-1" does nothing. "1" is success. Any other code only shows the
                // message s.
                if (!code.equals("-1")) {
                    if (code.equals("1")) {
                        // The UI is changed only while the activity's context is non-null.
                        if (activity.getContext() != null) {
                            ToastUtils.show(activity.getContext(), s);
                            imageView.setImageResource(R.drawable.icon_new_condition_praise);
                            // An empty count counts as 0 and shows "1". Otherwise "4" becomes "5".
                            // A non-numeric count throws NumberFormatException. onLiked, when
                            // given, updates the entity's is_like and likes.
                            if (TextUtils.isEmpty(tv_count)) {
                                tv_context.setText("1");
                            } else {
                                tv_context.setText(String.valueOf(Integer.parseInt(tv_count) + 1));
                            }
                            if (onLiked != null) {
                                onLiked.run();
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
