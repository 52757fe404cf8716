/*
 * Binds and releases the five view fields of a YunCangInStockAdapter.VHolder. The constructor
 * finds each view by resource id in source and stores it on the holder, and unbind nulls those
 * fields and then target.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class YunCangInStockAdapter$VHolder_ViewBinding<T extends YunCangInStockAdapter.VHolder> implements Unbinder {
   protected T target;

   @UiThread
   public YunCangInStockAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      // A lookup throws when the id is missing or the view is of another class, and the error
      // names the quoted field.
      target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
      target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      // ivMore is an ImageView that the adapter shows or hides for each item.
      target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // unbind may run only once; a second call finds target null and throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.imgAvatar = null;
         target.tvName = null;
         target.tvCode = null;
         target.tvNum = null;
         target.ivMore = null;
         this.target = null;
      }
   }
}
