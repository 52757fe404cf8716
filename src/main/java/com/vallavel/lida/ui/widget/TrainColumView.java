/*
 * A vertical container that rebuilds its children from a list. Each setter first clears all
 * existing children, then creates one child view per element, adds it and binds that element to
 * it. The setter decides the child type: column headers, dish tiles, recipe or article rows,
 * managed-column rows, comment rows bound with a presenter, or a single view-pager header. Because
 * each call starts with removeAllViews, repeated calls replace the children rather than append to
 * them. An empty list leaves the container empty, and child order matches list order.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.vallavel.lida.ui.mvp.presenter.DishArticlePresenter;
import com.vallavel.lida.ui.mvp.presenter.DynamicDetailPresenter;
import com.vallavel.lida.ui.mvp.presenter.RecipoPresenter2;
import com.vallavel.lida.ui.view.IndexViewpagerView;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainColumView extends BaseLinearLayout {
    /**
     * Set only when the context is a BaseActivity, otherwise null.
     */
    private BaseActivity view;

    /**
     * Each constructor calls its matching super and then init, so the orientation becomes vertical
     * whichever constructor the inflater uses.
     */
    public TrainColumView(Context context) {
        super(context);
        init(context,null,0);
    }

    public TrainColumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public TrainColumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity){
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }

    //精选
    public void setHomeColumData(List<SelectedColumnEntity> selectedColumnEntities) {
        // A null list throws NullPointerException at the for-each below, after the old children
        // have already been removed.
        removeAllViews();
        for (SelectedColumnEntity selectedColumnEntity : selectedColumnEntities) {
            HomeHeaderColumnView homeHeaderColumnView = new HomeHeaderColumnView(getContext());
            // The child is attached before its data is bound; every setter here uses this
            // add-then-bind order.
            addView(homeHeaderColumnView);
            homeHeaderColumnView.setSelectedColum(selectedColumnEntity);
        }
    }

    /**
     * loadingTitles sets the row count, and loadingImages is read in step by index, so it needs at
     * least as many entries as there are titles. With three titles, images 0, 1 and 2 are used and
     * any extra images are ignored. Too few images throws IndexOutOfBoundsException at the first
     * missing one.
     */
    public void setDishData(List<String> loadingTitles, List<String> loadingImages) {
        removeAllViews();
        int index=0;
        for (String title : loadingTitles) {
            DishColumnView dishColumnView = new DishColumnView(getContext());
            addView(dishColumnView);
            dishColumnView.setData(title,loadingImages.get(index++));
        }
    }

    public void setRecommend(List<RecipoInfo.RecipoListBean> recipoList) {
        removeAllViews();
        for (RecipoInfo.RecipoListBean recipoListBean : recipoList) {
            ThemeDishThreeView themeDishThreeView = new ThemeDishThreeView(getContext());
            addView(themeDishThreeView);
            themeDishThreeView.setData(recipoListBean);
        }
    }

    /**
     * Adds one MantoAutoView per ManageColumnEntity, in list order.
     */
    public void setManAgetAutoData(ArrayList<ManageColumnEntity> manageColumnEntity) {
        removeAllViews();
        for (ManageColumnEntity columnEntity : manageColumnEntity) {
            MantoAutoView mantoAutoView = new MantoAutoView(getContext());

            addView(mantoAutoView);
            mantoAutoView.setData(columnEntity);
        }
    }

    /**
     * Every comment row receives the same presenter instance along with its own comment entry.
     */
    public void setDishComment(RecipoPresenter2 recipoPresenter2, List<RecipoInfo.CommentListBean> commentList) {
        removeAllViews();
        for (RecipoInfo.CommentListBean commentListBean : commentList) {
            ThemeDishTwoView themeDishTwoView = new ThemeDishTwoView(getContext());
            addView(themeDishTwoView);
            themeDishTwoView.setData(recipoPresenter2, commentListBean);
        }
    }

    /**
     * Works like setDishComment but binds through setDataLike, using the dynamic-detail presenter
     * and its comment type.
     */
    public void setDishCommentLike(DynamicDetailPresenter dynamicDetailPresenter, List<DynamDetials.CommentListBean> list) {
        removeAllViews();
        for (DynamDetials.CommentListBean commentListBean : list) {
            ThemeDishTwoView themeDishTwoView = new ThemeDishTwoView(getContext());
            addView(themeDishTwoView);
            themeDishTwoView.setDataLike(dynamicDetailPresenter, commentListBean);
        }
    }

    /**
     * Replaces all children with a single IndexViewpagerView and passes the ads and the four
     * strings to it unchanged.
     */
    public void setIndexViewpager(ArrayList<Ad> ads, String text, String unreadCount, String newsCount, String remark) {
        removeAllViews();
        IndexViewpagerView indexViewpagerView=new IndexViewpagerView(getContext());
        addView(indexViewpagerView);
        indexViewpagerView.setViewpagerData(ads, text, unreadCount, newsCount, remark);
    }

    /**
     * Reuses ThemeDishThreeView but binds each article entry with setArticleData instead of
     * setData.
     */
    public void setArticleRecommend(List<DishArticleEntity.RecipoListBean> recipoList) {
        removeAllViews();
        for (DishArticleEntity.RecipoListBean commentListBean : recipoList) {
            ThemeDishThreeView themeDishThreeView = new ThemeDishThreeView(getContext());
            addView(themeDishThreeView);
            themeDishThreeView.setArticleData(commentListBean);
        }
    }

    /**
     * The article-comment counterpart of setDishComment, bound through setDataArticleLike.
     */
    public void setArticleCommentLike(DishArticlePresenter dishArticlePresenter, List<DishArticleEntity.CommentListBean> commentList) {
        removeAllViews();
        for (DishArticleEntity.CommentListBean commentListBean : commentList) {
            ThemeDishTwoView themeDishTwoView = new ThemeDishTwoView(getContext());
            addView(themeDishTwoView);
            themeDishTwoView.setDataArticleLike(dishArticlePresenter, commentListBean);
        }
    }
}
