/*
 * Renders one column card: the column's avatar, name and update time above up to four of its
 * articles. setData uses the article count to choose a background drawable and a remaining-count
 * hint. It puts the first article on the large cover, places the second to fourth in
 * IndexColumnItemChildsView rows, and wires the clicks. Tapping an article opens
 * ArticleAndCommentDetialActivity with the article's fields in a bundle, tapping relaAll opens
 * TrainColumMoresActivity for the column, and tapping the hint switches the background and reveals
 * lay2. Every click handler captures the data object passed to setData.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleAndCommentDetialActivity;
import com.vallavel.lida.ui.activity.TrainColumMoresActivity;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectImageView;

public class IndexColumnItemView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout layBg;
    private LinearLayout relaAll;
    private ImageView imgAvator;
    private TextView tvName;
    private TextView tvTime;
    private RectImageView imgBg;
    private TextView tvTitle;
    private IndexColumnItemChildsView item2;
    private TextView tv_2;
    private LinearLayout lay2;
    private IndexColumnItemChildsView item3;
    private IndexColumnItemChildsView item4;
    private TextView layBottom; //还剩下
    private LinearLayout layRemain; //还剩下
    private TextView tvHas;
    private LineView line3;
    private LineView line4;

    public IndexColumnItemView(Context context) {
        this(context, null);
    }

    public IndexColumnItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexColumnItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context,
              R.layout.widget_index_column_view,
              this);
        layBg = findViewById(R.id.lay_bg);
        relaAll = findViewById(R.id.rela_all);
        imgAvator = findViewById(R.id.img_avator);
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        imgBg = findViewById(R.id.img_bg);
        tvTitle = findViewById(R.id.tv_title);
        item2 = findViewById(R.id.item_2);
        tv_2 = findViewById(R.id.tv_2);
        lay2 = findViewById(R.id.lay_2);
        item3 = findViewById(R.id.item_3);
        layBottom = findViewById(R.id.lay_bottom);
        item4 = findViewById(R.id.item_4);
        layRemain = findViewById(R.id.lay_remain);
        tvHas = findViewById(R.id.tv_has);
        line3 = findViewById(R.id.line_3);
        line4 = findViewById(R.id.line_4);
        initListener();
    }

    private void initListener() {
    }


    //跳转到文章详情
    private void setListener( AdListDataEntityNew.NewColumnListBean.ArticleListBean itemBean) {
        // Copies the article into a bundle whose keys are what the detail screen receives. Several
        // keys differ from the field names: read comes from reader, time from addtime, play_time
        // from pay_time and comments from comment.
        ActivityNavigator.startActivityWithBundle(
                getContext(), ArticleAndCommentDetialActivity.class,
                new BundleBuilder()
                        .put("lesson_id", itemBean.lesson_id)  //id
                        .put("title", itemBean.title) //标题
                        .put("content", itemBean.content) //内容
                        .put("affix", itemBean.affix)
                        .put("affix_type", itemBean.affix_type)
                        .put("image", itemBean.image) //封面图
                        .put("read", itemBean.reader) //阅读量
                        .put("time", itemBean.addtime) //时间
                        .put("play_time", itemBean.pay_time)
                        .put("collect_status", itemBean.is_collect)
                        .put("like_status", itemBean.is_like)
                        .put("likes", itemBean.likes) //点赞总数
                        .put("comments", itemBean.comment)  //评论数
                        .getBundle());
    }

    //设置
    public void setData(AdListDataEntityNew.NewColumnListBean data) {
        ImageLoader.loadCircleImage(getContext(), data.image, imgAvator, true);
        tvName.setText(data.name);
        tvTime.setText(data.updatetime); //更新时间
        // Null or empty lists skip this block, keeping the layout's own background and hint
        // visibility.
        if (data.article_list != null && data.article_list.size() > 0) { //展示列表对应背景
            // One or two articles hide the hint; only a count of exactly two changes the
            // background, so a single article keeps the layout default.
            if (data.article_list.size() < 3) {
                layRemain.setVisibility(GONE);
                if (data.article_list.size() == 2) {
                    layBg.setBackgroundResource(R.drawable.bg_index_column_2);
                }
            } else {
                // The hint argument is "1" for three articles and "2" for four or more, so every
                // count from four upward shows the same text; the background is bg_index_column_3
                // in each case.
                if (data.article_list.size() == 3) {
                    tvHas.setText("" + getContext().getString(R.string.the_remaining_2,"1"));
                } else if (data.article_list.size() == 4) {
                    tvHas.setText("" + getContext().getString(R.string.the_remaining_2,"2"));
                } else {
                    tvHas.setText("" + getContext().getString(R.string.the_remaining_2,"2"));
                }
                layBg.setBackgroundResource(R.drawable.bg_index_column_3);
            }
        }
        // article_list is read here even when the check above was skipped, so it may be null.
        for (int i = 0; data.article_list != null && i < data.article_list.size(); i++) {
            // Only indices 0 to 3 are shown, and further articles are ignored. The steps run in
            // order, so the last one reached decides the shared views: with three articles tv_2
            // ends hidden and layBottom visible, and with four layBottom ends hidden.
            if (i == 0) {
                ImageLoader.loadImage(getContext(), data.article_list.get(0).image, imgBg);
                tvTitle.setText(data.article_list.get(0).title);
                // The first article opens from its cover image rather than from a child row.
                imgBg.setOnClickListener((v) -> {
                    setListener(data.article_list.get(0));
                });
            } else if (i == 1) {
                item2.setVisibility(VISIBLE);
                tv_2.setVisibility(VISIBLE);
                item2.setData(data.article_list.get(1));
                item2.setOnClickListener((v) -> {
                    setListener(data.article_list.get(1));
                });
            } else if (i == 2) {
                item3.setVisibility(VISIBLE);
                line3.setVisibility(VISIBLE);
                layBottom.setVisibility(VISIBLE);
                tv_2.setVisibility(GONE);
                item3.setData(data.article_list.get(2));
                item3.setOnClickListener((v) -> {
                    setListener(data.article_list.get(2));
                });
            } else if (i == 3) {
                line3.setVisibility(VISIBLE);
                item4.setVisibility(VISIBLE);
                line4.setVisibility(VISIBLE);
                layBottom.setVisibility(GONE);
                item4.setData(data.article_list.get(3));
                item4.setOnClickListener((v) -> {
                    setListener(data.article_list.get(3));
                });
            }
        }

        // Opens the column's full list, passing column_id and the column name as title.
        relaAll.setOnClickListener((v) -> {
            ActivityNavigator.startActivityWithBundle(
                    getContext(), TrainColumMoresActivity.class,
                    new BundleBuilder()
                            .put("column_id", data.column_id)  //专栏id
                            .put("title", data.name)
                            .getBundle());
        });

        // Expands the card: three articles keep bg_index_column_3, four or more switch to
        // bg_index_column_4, and then the hint hides and lay2 is shown. One or two articles set
        // this hint GONE earlier, so a GONE hint receives no clicks in that state.
        layRemain.setOnClickListener((v) -> {
            if (data.article_list.size() == 2) {
                layBg.setBackgroundResource(R.drawable.bg_index_column_2);
            } else if (data.article_list.size() == 3) {
                layBg.setBackgroundResource(R.drawable.bg_index_column_3);
            } else if (data.article_list.size() >= 4) {
                layBg.setBackgroundResource(R.drawable.bg_index_column_4);
            }
            layRemain.setVisibility(GONE);
            lay2.setVisibility(VISIBLE);
        });
    }
}
