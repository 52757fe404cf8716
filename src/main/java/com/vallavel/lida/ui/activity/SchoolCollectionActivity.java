/*
 * Lists collected school items on a recycler screen supplied by BaseRecyclerActivity, using
 * SchoolCollectionAdapter and SchoolCollectionPresenter, and requests the first page right after
 * base setup. Tapping an item opens ArticleDetailActivity for that article as a "trainCourse"
 * entry with video set to 0. The title bar's left image closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.SchoolCollectionAdapter;
import com.vallavel.lida.ui.mvp.presenter.SchoolCollectionPresenter;
import com.vallavel.lida.ui.mvp.view.SchoolCollectionView;
import com.vallavel.lida.ui.mvp.model.Catalog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class SchoolCollectionActivity extends BaseRecyclerActivity implements SchoolCollectionView {


   @BindView(R.id.title_bar)
   TitleBar titleBar;

   public BaseAdapter newAdapter() {
      return new SchoolCollectionAdapter(getContext());
   }

   public SchoolCollectionPresenter newPresenter() {
      return new SchoolCollectionPresenter();
   }

   @Override
   public BasePresenter createPresenter() {
      return newPresenter();
   }

   /**
    * Each call builds a new adapter; none is cached here.
    */
   @Override
   public BaseAdapterInter getAdapter() {
      return newAdapter();
   }

   /**
    * Hands the fixed string "4" to the base class as the request parameter object.
    */
   @Override
   public Object getParamsObject() {
      return "4";
   }

   @Override
   protected int provideContentViewId() {
      return R.layout.activity_school_collection;
   }

   @Override
   public void initListeners() {
      titleBar.getImgLeft().setOnClickListener(v -> {
         finishActivity();
      });
   }

   @Override
   protected void initThings(Bundle savedInstanceState) {
      // Base setup runs first, then the presenter, which createPresenter made a
      // SchoolCollectionPresenter, is cast so it can request the first page.
      super.initThings(savedInstanceState);
      ((SchoolCollectionPresenter) presenter).requestFirstRefresh();
   }

   @Override
   public void onItemClick(int position, Object obj, View v) {
      // obj must be a Catalog, or the cast throws. Its article id, category id and title are
      // forwarded as course_id, zhuanti and article_title.
      Catalog item= (Catalog) obj;
      ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
              .put("course_id",item.article_id)
              .put("type","trainCourse")
              .put("zhuanti",item.cat_id)
              .put("article_title",item.title)
              .put("video",0)
              .getBundle());
   }
}
