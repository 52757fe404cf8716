/*
 * A vertical container that rebuilds its children from a list of search or discovery results, one
 * child view per item. Each set method first clears all existing children, then for each list
 * entry creates the matching row widget, adds it and only then binds the item, so row order
 * follows list order. The row type depends on the method and not only on the data type:
 * FindSearch.ArticleBean goes to SuperRecipoView in one method and NewMaterialArticlesView in
 * another. An empty list leaves the container empty.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.presenter.DynamicPresenter2;
import com.vallavel.lida.ui.mvp.presenter.SearchResultPresenter;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class SuperSearchView extends LinearLayout {
    private BaseActivity view;


    public SuperSearchView(Context context) {
        this(context, null);
    }

    public SuperSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Vertical orientation stacks each added row below the previous one.
        setOrientation(VERTICAL);
    }

    public void setArticleData(List<SearchAll.ArticleBean.DataBean> list) {
        // Clearing first makes each call replace the previous results rather than append to them.
        removeAllViews();
        for (SearchAll.ArticleBean.DataBean item : list) {
            // The row is attached to this container before it receives its item, the same order
            // every method here follows.
            SuperSearchArticleItemView view1 = new SuperSearchArticleItemView(getContext());
            addView(view1);
            view1.setData(item);
        }
    }

    /**
     * The same FragmentManager is passed unchanged to every course row.
     */
    public void setCourseData(List<SearchAll.CourseBean.DataBean> list, FragmentManager fragmentManager) {
        removeAllViews();
        for (SearchAll.CourseBean.DataBean item : list) {
            SuperSearchCourseItemView view1 = new SuperSearchCourseItemView(getContext());
            addView(view1);
            view1.setCourseData(item, fragmentManager);
        }
    }
    /**
     * Uses SuperRecipoView through its article-specific binder rather than setData.
     */
    public void setFindArticleData(List<FindSearch.ArticleBean> list){
        removeAllViews();
        for (FindSearch.ArticleBean item : list) {
            SuperRecipoView view1 = new SuperRecipoView(getContext());
            addView(view1);
            view1.setDataArticle(item);
        }

    }


    public void setQuizData(List<SearchAll.QuizBean.DataBean> list) {
        removeAllViews();
        for (SearchAll.QuizBean.DataBean item : list) {
            SuperSearchQuizItemView view1 = new SuperSearchQuizItemView(getContext());
            addView(view1);
            view1.setQuizData(item);
        }
    }
    /**
     * Same article type as setFindArticleData, but shown with NewMaterialArticlesView rows.
     */
    public void setRecipoArticle(List<FindSearch.ArticleBean> list) {
        removeAllViews();
        for (FindSearch.ArticleBean item : list) {
            NewMaterialArticlesView view1 = new NewMaterialArticlesView(getContext());
            addView(view1);
            view1.setData(item);
        }
    }
    public void setRecipoData(List<FindSearch.RecipoBean> list) {
        removeAllViews();
        for (FindSearch.RecipoBean item : list) {
            SuperRecipoView view1 = new SuperRecipoView(getContext());
            addView(view1);
            view1.setData(item);
        }
    }
    /**
     * Same recipe items as setRecipoData, but rendered with SuperFindRecipoView.
     */
    public void setRecipoDataDish(List<FindSearch.RecipoBean> list) {
        removeAllViews();
        for (FindSearch.RecipoBean item : list) {
            SuperFindRecipoView view1 = new SuperFindRecipoView(getContext());
            addView(view1);
            view1.setData(item);
        }
    }

    public void setSearchUser(List<SearchAll.UserBean.DataBeanXXXX> list) {
        removeAllViews();
        for (SearchAll.UserBean.DataBeanXXXX item : list) {
            SuperSearchUserItemView view1 = new SuperSearchUserItemView(getContext());
            addView(view1);
            view1.setData(item);
        }
    }
    public void setSelectedColumData(List<SearchAll.ZlanBean.DataBeanXXX> list){
        removeAllViews();
        for (SearchAll.ZlanBean.DataBeanXXX item : list) {
            IndexHeaderColumnView view1 = new IndexHeaderColumnView(getContext());
            addView(view1);
            view1.setSelectedColumTo(item);
        }
    }
    /**
     * SuperRecipoView again, bound through its own setter for this item type.
     */
    public void setSuipaiData(List<FindSearch.SuipaiBean> list){
        removeAllViews();
        for (FindSearch.SuipaiBean item : list) {
            SuperRecipoView view1 = new SuperRecipoView(getContext());
            addView(view1);
            view1.setDataSuipai(item);
        }
    }
    public void setTuijianData(List<FindSearch.TuijianBean> list){
        removeAllViews();
        for (FindSearch.TuijianBean item : list) {
            SuperRecipoView view1 = new SuperRecipoView(getContext());
            addView(view1);
            view1.setDataTuijian(item);
        }
    }

    /**
     * Every row shares the one presenter passed in.
     */
    public void setTwitterData(List<SearchAll.TwitterBean.DataBean> list,SearchResultPresenter presenter) {
        removeAllViews();
        for (SearchAll.TwitterBean.DataBean item : list) {
            SuperSearchConditionItemView view1 = new SuperSearchConditionItemView(getContext());
            addView(view1);
            view1.setData(item,presenter);
        }
    }
    public void setTwitterDataTo(List<SearchAll.TwitterBean.DataBean> list,DynamicPresenter2 presenter) {
        removeAllViews();
        // An indexed loop lets each row also receive its position, so the third item is bound with
        // index 2.
        for (int i=0;i<list.size();i++) {
            SearchAll.TwitterBean.DataBean item=list.get(i);
            SuperSearchConditionItemView view1 = new SuperSearchConditionItemView(getContext());
            addView(view1);
            view1.setDataTo(item,presenter,i);
        }
    }

}
