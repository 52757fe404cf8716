/*
 * Vertical list that builds its rows by hand instead of using an adapter. Each setter removes
 * every child and then adds one HotActivityItemView per bean, so the view shows only the list
 * passed in the latest call to either setter. setOnwayData and setReadyData differ only in the
 * bean type they bind.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class HotActivityView extends LinearLayout {
     private BaseActivity view;
     
     public HotActivityView(Context context) {
          this(context,null);
     }
     
     public HotActivityView(Context context, AttributeSet attrs) {
          this(context, attrs,0);
     }
     
     public HotActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
          init(context,attrs,defStyleAttr);
     }
     private void init(Context context, AttributeSet attrs, int defStyleAttr) {
          if(context instanceof BaseActivity) view= (BaseActivity) context;
          // Set in code because this view inflates no layout of its own; rows stack from top to
          // bottom.
          setOrientation(VERTICAL);
     }
     public void setOnwayData(List<HotActivity.OnwayBean>  data){
          // Clearing first means that a null or empty list leaves the view empty instead of
          // showing the old rows.
          removeAllViews();
          if(data!=null&&data.size()>0){
               for (HotActivity.OnwayBean da:data
                    ) {
                    HotActivityItemView hotActivityItemView=new HotActivityItemView(getContext());
                    // Rows are added in list order, so the first bean ends up at the top.
                    addView(hotActivityItemView);
                    hotActivityItemView.setData(da);
               }
          }
     }
     public void setReadyData(List<HotActivity.ReadyBean>  data){
          removeAllViews();
          if(data!=null&&data.size()>0){
               for (HotActivity.ReadyBean da:data
                    ) {
                    HotActivityItemView hotActivityItemView=new HotActivityItemView(getContext());
                    addView(hotActivityItemView);
                    hotActivityItemView.setData(da);
               }
          }
     }
}
