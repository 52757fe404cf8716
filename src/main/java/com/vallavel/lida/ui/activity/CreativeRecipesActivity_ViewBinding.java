/*
 * Connects the views of CreativeRecipesActivity's layout to its @BindView fields, and later
 * disconnects them. The constructor looks up each id in source and writes the view straight into
 * the activity's fields, which is why those fields are not private. unbind sets them back to null
 * and forgets the activity, so a binding can be cleared only once. After that, activity code that
 * runs later has to cope with null views.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DishOtherView;
import com.vallavel.lida.ui.widget.DishStepView;
import com.vallavel.lida.ui.widget.IngredientsView;
import com.vallavel.lida.ui.widget.MaterialView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class CreativeRecipesActivity_ViewBinding<T extends CreativeRecipesActivity> implements Unbinder {
  /**
   * The activity whose fields are bound. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CreativeRecipesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field text is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llRecipepicture = Utils.findRequiredViewAsType(source, R.id.ll_recipepicture, "field 'llRecipepicture'", FrameLayout.class);
    target.dishIv = Utils.findRequiredViewAsType(source, R.id.dish_iv, "field 'dishIv'", ImageView.class);
    target.edMenuName = Utils.findRequiredViewAsType(source, R.id.ed_menu_name, "field 'edMenuName'", EditText.class);
    target.edMenuExperience = Utils.findRequiredViewAsType(source, R.id.ed_menu_experience, "field 'edMenuExperience'", EditText.class);
    target.ingredientsName = Utils.findRequiredViewAsType(source, R.id.ingredients_name, "field 'ingredientsName'", IngredientsView.class);
    target.materialStuff = Utils.findRequiredViewAsType(source, R.id.material_stuff, "field 'materialStuff'", MaterialView.class);
    target.llMaterialAdd = Utils.findRequiredViewAsType(source, R.id.ll_material_add, "field 'llMaterialAdd'", LinearLayout.class);
    target.layAddLord = Utils.findRequiredViewAsType(source, R.id.lay_add_lord, "field 'layAddLord'", LinearLayout.class);
    target.layAddAid = Utils.findRequiredViewAsType(source, R.id.lay_add_aid, "field 'layAddAid'", LinearLayout.class);
    target.edDishSkill = Utils.findRequiredViewAsType(source, R.id.ed_dish_skill, "field 'edDishSkill'", EditText.class);
    target.disotherView = Utils.findRequiredViewAsType(source, R.id.disotherView, "field 'disotherView'", DishOtherView.class);
    target.rectbuttonPut = Utils.findRequiredViewAsType(source, R.id.rectbutton_put, "field 'rectbuttonPut'", RectButton.class);
    target.idvAccess = Utils.findRequiredViewAsType(source, R.id.idv_access, "field 'idvAccess'", IngredientsView.class);
    target.mvAccess = Utils.findRequiredViewAsType(source, R.id.mv_access, "field 'mvAccess'", MaterialView.class);
    target.llAccessAdd = Utils.findRequiredViewAsType(source, R.id.ll_access_add, "field 'llAccessAdd'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.dishstepview = Utils.findRequiredViewAsType(source, R.id.dishstepview, "field 'dishstepview'", DishStepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once this runs, the activity's view fields are null, so code such as showKeyWords that can
    // run later must check them.
    target.titleBar = null;
    target.llRecipepicture = null;
    target.dishIv = null;
    target.edMenuName = null;
    target.edMenuExperience = null;
    target.ingredientsName = null;
    target.materialStuff = null;
    target.llMaterialAdd = null;
    target.layAddLord = null;
    target.layAddAid = null;
    target.edDishSkill = null;
    target.disotherView = null;
    target.rectbuttonPut = null;
    target.idvAccess = null;
    target.mvAccess = null;
    target.llAccessAdd = null;
    target.nestedScrollView = null;
    target.dishstepview = null;

    // Dropping the reference marks this binding as cleared.
    this.target = null;
  }
}
