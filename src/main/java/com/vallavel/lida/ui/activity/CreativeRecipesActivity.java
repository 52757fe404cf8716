/*
 * Builds a new recipe from a form and sends it in two stages: the images first, then the text
 * along with the image paths the upload returns. Material, accessory and step rows are added at
 * runtime, and each kind gets its view id from its own counter. Events of type 2076 on the RxBus
 * drop rows from the lists by that id. Step images live in stepImagePaths, where the slot index
 * equals the step's view id and slot 0 is the fixed first step. The submit button runs
 * validateInput, which also fills uploadStepPaths. Then submitRecipe uploads the dish image plus
 * those paths, and submitContent pairs the returned paths with the steps before handing everything
 * to KeyWordPresenter.addRecipe.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.KeyWordPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.KeyWordView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.KeyWordListEntity;
import com.vallavel.lida.ui.widget.DishOtherView;
import com.vallavel.lida.ui.widget.DishStepOneView;
import com.vallavel.lida.ui.widget.DishStepView;
import com.vallavel.lida.ui.widget.IngredientsView;
import com.vallavel.lida.ui.widget.MaterialView;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import callback.action.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements KeyWordView to receive keyword and submit results from the KeyWordPresenter built in
 * createPresenter, and ProgressView4 so that it can be attached to the ImageUploadPresenter.
 */
public class CreativeRecipesActivity extends BaseActivity implements KeyWordView, ProgressView4 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_recipepicture)
    FrameLayout llRecipepicture;
    @BindView(R.id.dish_iv)
    ImageView dishIv;
    @BindView(R.id.ed_menu_name)
    EditText edMenuName;
    @BindView(R.id.ed_menu_experience)
    EditText edMenuExperience;
    @BindView(R.id.ingredients_name)
    IngredientsView ingredientsName;
    @BindView(R.id.material_stuff)
    MaterialView materialStuff;
    @BindView(R.id.ll_material_add)
    LinearLayout llMaterialAdd;
    @BindView(R.id.lay_add_lord)
    LinearLayout layAddLord;
    @BindView(R.id.lay_add_aid)
    LinearLayout layAddAid;
    @BindView(R.id.ed_dish_skill)
    EditText edDishSkill;
    @BindView(R.id.disotherView)
    DishOtherView disotherView;
    @BindView(R.id.rectbutton_put)
    RectButton rectbuttonPut;
    @BindView(R.id.idv_access)
    IngredientsView idvAccess;
    @BindView(R.id.mv_access)
    MaterialView mvAccess;
    @BindView(R.id.ll_access_add)
    LinearLayout llAccessAdd;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dishstepview)
    DishStepView dishstepview;

    /**
     * Each counter and id pair moves together: after a row is added, the counter grows by one and
     * the id copies it. So ids start at 1, rise by one and are never reused after a delete.
     */
    int materialIdCounter = 1;
    int materialViewId = 1;
    int accessoryIdCounter = 1;
    int accessoryViewId = 1;
    int stepIdCounter = 1;
    int stepViewId = 1;

    /**
     * Holds only the rows added at runtime, in insertion order. The fixed rows materialStuff and
     * mvAccess and the fixed first step are not in these lists. Rows leave them only through the
     * 2076 event.
     */
    private List<MaterialView> materialViews = new ArrayList<>();
    private List<MaterialView> accessoryViews = new ArrayList<>();
    private List<DishStepOneView> stepViews = new ArrayList<>();
    /**
     * Holds one slot for every step ever created, indexed by step view id, with slot 0 for the
     * fixed first step. "0" marks a slot without an image. A deleted step has its slot reset to
     * "0" rather than removed, so later ids still index the right slot.
     */
    private List<String> stepImagePaths = new ArrayList<>();
    /**
     * The real step image paths in slot order, as uploaded by submitRecipe.
     */
    private List<String> uploadStepPaths = new ArrayList<>();

    /**
     * Local path of the dish picture from request 272. validateInput requires it, and submitRecipe
     * uploads it ahead of the step images.
     */
    String dishImagePath;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        initIngredientViews();
        ((KeyWordPresenter) presenter).loadKeyWordList();
        // Built only on the first init and attached to this activity, which is why the class
        // implements ProgressView4. It is used later by submitRecipe.
        if (recipeUploader == null) {
            recipeUploader = new ImageUploadPresenter();
            recipeUploader.attachView(this);
            addInteract(recipeUploader);
        }
        // The subscription is handed to addRxBus. Any exception inside the handler, such as a null
        // tag or data that is not an Integer, is printed and that event is dropped. Because the
        // exception is caught, one bad message does not end the subscription.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            try {
            switch (eventMessage.type) {
                // Type 2073 fills one of the three keyword boxes of disotherView: tag "1", "2" or
                // "3" picks the box, and value holds the text. Other tags are ignored. These boxes
                // are later checked by validateInput and sent as keyword.
                case 2073:
                    String tag = eventMessage.tag;
                    String key = eventMessage.value;
                    if (tag.equals("1")) {
                        disotherView.getTv1().setText(key);
                    }
                    if (tag.equals("2")) {
                        disotherView.getTv2().setText(key);
                    }
                    if (tag.equals("3")) {
                        disotherView.getTv3().setText(key);
                    }
                    break;
                // Type 2076 drops a deleted row. data is the row's view id, and tag chooses the
                // list: "0" for steps, "1" for added materials, "2" for added accessories. "1" and
                // "2" are the tags that addMaterialView and addAccessoryView pass to
                // setImgDeleteVisval.
                case 2076:
                    int viewId = (int) eventMessage.data;
                    String position = eventMessage.tag;
                    if (!TextUtils.isEmpty(position) && position.equals("0")) {//步骤
                        removeById(stepViews, viewId);
                        // Resetting the slot means validateInput leaves it out of uploadStepPaths
                        // and submitContent skips the step. For example, deleting step 2 turns [a,
                        // b, c] into [a, "0", c], and step 3 still reads index 3... that is, the
                        // slot matching its id.
                        stepImagePaths.set(viewId, "0");
                    } else if (!TextUtils.isEmpty(position) && position.equals("1")) {//主料
                        removeById(materialViews, viewId);
                    } else if (!TextUtils.isEmpty(position) && position.equals("2")) {//辅料
                        removeById(accessoryViews, viewId);
                    }
                    break;
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Throwable::printStackTrace));
    }

    /***
     * 配料
     */
    private void initIngredientViews() {
        // Sets the column captions of the two header rows. The null checks skip a header that is
        // not bound.
        if (ingredientsName != null) {
            ingredientsName.setData(getString(R.string.material_name), getString(R.string.dosage));
        }
        if (idvAccess != null) {
            idvAccess.setData(getString(R.string.excipient_name), getString(R.string.dosage));
        }
        // Reserves slot 0 for the fixed first step's image before any step is added, so the first
        // added step, with id 1, lands at index 1.
        stepImagePaths.add("0");
    }

    /**
     * Removes only the first view whose id matches, then stops. If nothing matches, the list is
     * unchanged. Only the list is touched, not the layout holding the view.
     */
    private static <T extends View> void removeById(List<T> views, int viewId) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).getId() == viewId) {
                views.remove(i);
                return;
            }
        }
    }

    /**
     * 动态添加辅料
     */
    private void addAccessoryView() {
        // The row takes the current accessoryViewId, and the counter advances afterwards. With ids
        // 1 and 2 already used, this row gets 2 only if it is the second; in general the next row
        // gets the id after the highest one handed out.
        MaterialView ingredientsView = new MaterialView(getContext());
        ingredientsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ingredientsView.setId(accessoryViewId);
        // The row starts invisible and flipped 180 degrees on X, then animates back to upright and
        // opaque over 500 ms with an overshoot.
        ingredientsView.setAlpha(0f);
        ingredientsView.setRotationX(180f);
        // Tag "2" is the value the 2076 handler maps to accessoryViews when this row is deleted.
        ingredientsView.setImgDeleteVisval(ingredientsView, layAddAid, accessoryViewId, "2");
        layAddAid.addView(ingredientsView);
        ingredientsView.animate()
                .alpha(1f)
                .rotationX(0f)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
        accessoryIdCounter++;
        accessoryViewId = accessoryIdCounter;
        accessoryViews.add(ingredientsView);
    }

    /**
     * 动态添加步骤
     */
    private void addStepView() {
        DishStepOneView stepView = new DishStepOneView(getContext());
        stepView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view id, the shown number and the data all use stepViewId. The first added step is
        // number 1 because the fixed first step owns slot 0.
        stepView.setId(stepViewId);
        stepView.setAlpha(0f);
        stepView.setRotationX(180f);
        stepView.setTvNum(stepViewId);
        stepView.setData(stepViewId);
        stepView.setImgDeleteVisval(stepView, dishstepview.getLlAdd(), stepViewId);
        // Added steps go into dishstepview's container, below the fixed first step.
        dishstepview.getLlAdd().addView(stepView);
        stepView.animate()
                .alpha(1f)
                .rotationX(0f)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
        stepIdCounter++;
        stepViewId = stepIdCounter;
        stepViews.add(stepView);
        // Appends this step's slot. Slots start at 0 and ids start at 1, both growing by one, so
        // the new slot's index equals stepView's id, e.g. the third added step gets id 3 and slot
        // 3.
        stepImagePaths.add("0");
    }

    /**
     * Stops at the first failing check and toasts it. The fixed rows materialStuff and mvAccess
     * must be fully filled; added rows only need to be consistent. This also fills
     * uploadStepPaths as a side effect.
     */
    private boolean validateInput() {
        // Checks run in this order: dish picture, name, experience, fixed material row, fixed
        // accessory row, step slots, skill text, then the three keyword boxes.
        if (TextUtils.isEmpty(dishImagePath)) {
            ToastUtils.show(getContext(), getString(R.string.recipe_rendering_point));
            return false;
        }
        if (TextUtils.isEmpty(edMenuName.getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.recipe_nam_point));
            return false;
        }
        if (TextUtils.isEmpty(edMenuExperience.getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.experience_point));
            return false;
        }
        if (TextUtils.isEmpty(materialStuff.getDishName().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.ingredients_point));
            return false;
        }
        if (TextUtils.isEmpty(materialStuff.getDishNum().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.ingredients_uasge_point));
            return false;
        }
        if (TextUtils.isEmpty(mvAccess.getDishName().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.accessories_point));
            return false;
        }
        if (TextUtils.isEmpty(mvAccess.getDishNum().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.accessories_uasge_point));
            return false;
        }
        if (stepImagePaths.size() < 1) {
            ToastUtils.show(getContext(), getString(R.string.upload_the_step_diagram));
            return false;
        }
        if (TextUtils.isEmpty(edDishSkill.getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.diah_tips));
            return false;
        }
        if (TextUtils.isEmpty(disotherView.getTv1().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.please_select) + getString(R.string.technology));
            return false;
        }
        if (TextUtils.isEmpty(disotherView.getTv2().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.please_select) + getString(R.string.cooking_time));
            return false;
        }
        if (TextUtils.isEmpty(disotherView.getTv3().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.please_select) + getString(R.string.taste));
            return false;
        }
        // An added row is rejected when exactly one of name and dosage is filled. A row with both
        // fields empty passes, and submitRecipe skips it. The loop keeps going after a hit, but
        // only one toast is shown.
        boolean isEmptyLin = false;
        if (materialViews.size() > 0) {
            for (MaterialView materialView : materialViews) {
                if (!TextUtils.isEmpty(materialView.getDishName().getText().toString()) && TextUtils.isEmpty(materialView.getDishNum().getText().toString())
                        || TextUtils.isEmpty(materialView.getDishName().getText().toString()) && !TextUtils.isEmpty(materialView.getDishNum().getText().toString())) {
                    isEmptyLin = true;
                }
            }
        }
        if (isEmptyLin) {
            ToastUtils.show(getContext(), getString(R.string.Ingredients_point));
            return false;
        }
        // Added accessory rows follow the same both-or-neither rule, with their own message.
        boolean isEmptyAid = false;
        if (accessoryViews.size() > 0) {
            for (MaterialView ingredientsView : accessoryViews) {
                if (!TextUtils.isEmpty(ingredientsView.getDishName().getText().toString()) && TextUtils.isEmpty(ingredientsView.getDishNum().getText().toString())
                        || TextUtils.isEmpty(ingredientsView.getDishName().getText().toString()) && !TextUtils.isEmpty(ingredientsView.getDishNum().getText().toString())) {
                    isEmptyAid = true;
                }
            }
        }
        if (isEmptyAid) {
            ToastUtils.show(getContext(), getString(R.string.accessories_prompt));
            return false;
        }
        if (stepImagePaths.size() > 0) {
            // Keeps only real image paths, in slot order, in uploadStepPaths. stepImagePaths
            // keeps its slots.
            if (stepViews.size() < stepImagePaths.size()) {
                // For example, slots [a, "0", c] give uploadStepPaths [a, c], which is the order
                // submitContent expects.
                List<String> paths = new ArrayList<>();
                for (String path : stepImagePaths) {
                    if (!path.equals("0")) {
                        paths.add(path);
                    }
                }
                uploadStepPaths.clear();
                uploadStepPaths.addAll(paths);
            }
            // Only slot 0 can fail here: the fixed first step must have an image, while added
            // steps may stay without one. For i = 0 holding "0" the toast shows; every i >= 1 is
            // skipped by continue.
            for (int i = 0; i < stepImagePaths.size(); i++) {
                String path = stepImagePaths.get(i);
                if (i >= 1 || !path.equals("0")) continue;
                ToastUtils.show(getContext(), getString(R.string.upload_the_step_diagram));
                return false;
            }
        }
        return true;
    }

    /**
     * Created in initThings; submitRecipe uses it to upload the images.
     */
    private ImageUploadPresenter recipeUploader;

    private void submitRecipe() {
        // The progress dialog is dismissed in clearKeyWords.
        DialogUtils.showProgress(getContext(), getString(R.string.issue));
        final HashMap<String, String> params = new HashMap<>();
        params.put("title", edMenuName.getText().toString());
        params.put("sub_title", edMenuExperience.getText().toString());
        params.put("jiqiao", edDishSkill.getText().toString());
        List<String> keyWords = new ArrayList<>();
        keyWords.add(disotherView.getTv1().getText().toString());
        keyWords.add(disotherView.getTv2().getText().toString());
        keyWords.add(disotherView.getTv3().getText().toString());
        Gson gson = new Gson();
        // keyword is a JSON array of the three boxes in order, e.g. ["a","b","c"].
        params.put("keyword", gson.toJson(keyWords));
        List<String> names = new ArrayList<>();
        List<String> usages = new ArrayList<>();
        // Main materials and accessories share one names list and one usages list, at matching
        // indexes. The order is: fixed material, added materials with a name, fixed accessory,
        // then added accessories with a name. For example, material egg with 2 and accessory salt
        // with 1g give zhu_key ["egg","salt"] and zhu_val ["2","1g"].
        names.add(materialStuff.getDishName().getText().toString());
        usages.add(materialStuff.getDishNum().getText().toString());
        if (materialViews.size() > 0) {
            for (MaterialView ingredientsView2 : materialViews) {
                // Rows with an empty name are skipped. validateInput has already made sure such
                // rows have an empty dosage too.
                if (!TextUtils.isEmpty(ingredientsView2.getDishName().getText().toString())) {
                    names.add(ingredientsView2.getDishName().getText().toString());
                    usages.add(ingredientsView2.getDishNum().getText().toString());
                }
            }
        }

        names.add(mvAccess.getDishName().getText().toString());
        usages.add(mvAccess.getDishNum().getText().toString());
        if (accessoryViews.size() > 0) {
            for (MaterialView ingredientsView2 : accessoryViews) {
                if (!TextUtils.isEmpty(ingredientsView2.getDishName().getText().toString())) {
                    names.add(ingredientsView2.getDishName().getText().toString());
                    usages.add(ingredientsView2.getDishNum().getText().toString());
                }
            }
        }
        String zhuKey = gson.toJson(names);
        String zhuVal = gson.toJson(usages);
        params.put("zhu_key", zhuKey);
        params.put("zhu_val", zhuVal);
        final ArrayList<String> imgs = new ArrayList<>();
        // The dish image goes first and the step images follow in slot order. submitContent reads
        // the returned list in this same order.
        imgs.add(dishImagePath);
        imgs.addAll(uploadStepPaths);
        recipeUploader.uploadFiles("recipo", imgs, getContext(), new ResultCallback<String>() {
            @Override
            public void call(String s) {
                // An empty result ends the flow here, without posting the recipe.
                if (TextUtils.isEmpty(s)) return;
                CreativeRecipesActivity.this.submitContent(params, s);
            }
        });
    }

    /**
     * Needs API 23 because setOnScrollChangeListener is called with a View.OnScrollChangeListener
     * on nestedScrollView.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initListeners() {
        llRecipepicture.setOnClickListener(view -> {
            // Request code 272 brings the chosen picture back to onActivityResult.
            ImagePictureSelectorUtils.radioSelectTaking(CreativeRecipesActivity.this.getContext(), 1, 1, true, 272);
        });
        llMaterialAdd.setOnClickListener(view -> addMaterialView());
        llAccessAdd.setOnClickListener(view -> addAccessoryView());
        dishstepview.getLlStep().setOnClickListener(view -> addStepView());
        // Submits only when validateInput passes. The order matters, since validateInput fills the
        // uploadStepPaths that submitRecipe reads.
        rectbuttonPut.setOnClickListener(view -> {
            if (validateInput()) {
                submitRecipe();
            }
        });
        nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scroll positions more than 10 away from 0 hide the keyboard whenever the input
            // method is active, so the keyboard closes as the form is scrolled.
            if (scrollY > 10 || scrollY < -10) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.showSoftInput(v, InputMethodManager.HIDE_NOT_ALWAYS);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 272 is the dish picture. Only the first picked item is used, and it is shown rounded in
        // dishIv.
        if (resultCode == RESULT_OK && requestCode == 272) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() <= 0) return;
            dishImagePath = selectList.get(0).getPath();
            ImageLoader.loadRound(this, dishImagePath, dishIv, 10);
        } else if (resultCode == RESULT_OK && requestCode > 119) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // step image request codes are 120 + the step's view id
            int index = requestCode - 120;
            // Code 120 gives index 0, the fixed first step shown by dsovOne. A higher code such as
            // 123 writes slot 3 and looks up the added step whose view id is 3.
            if (requestCode != 120) {
                if (selectList == null || selectList.size() <= 0) return;
                String path = selectList.get(0).getPath();
                // set needs an existing slot, so index must be below stepImagePaths.size(). This
                // holds for the id of any step created by addStepView.
                stepImagePaths.set(index, path);
                DishStepOneView dishStepOneView = (DishStepOneView) dishstepview.getLlAdd().findViewById(index);
                // A failed lookup only skips the preview; the path is already stored in its slot.
                if (dishStepOneView != null) {
                    ImageLoader.loadRound(this, path, dishStepOneView.getIv(), 10);
                }
            } else {
                if (selectList == null || selectList.size() <= 0) return;
                String path = selectList.get(0).getPath();
                stepImagePaths.set(0, path);
                ImageLoader.loadRound(this, path, dishstepview.getDsovOne().getIv(), 10);
            }
        }
    }

    public KeyWordPresenter newPresenter() {
        return new KeyWordPresenter();
    }

    @Override
    public void showKeyWords(KeyWordListEntity object) {
        // disotherView becomes null once the binding's unbind runs, so a result that arrives later
        // is ignored.
        if (disotherView != null) {
            disotherView.setData(object);
        }
    }

    @Override
    public void clearKeyWords() {
        // Dismisses the progress dialog opened by submitRecipe, shows a toast and finishes the
        // activity.
        DialogUtils.dismiss();
        ToastUtils.show(this, getString(R.string.menu_prompt));
        finishActivity();
    }

    public void submitContent(HashMap<String, String> params, String s) {
        // s is a comma-separated list: entry 0 is the dish image and the rest are step images in
        // slot order. For example, "D,A,C" gives image D and imgs [A, C].
        String[] split = s.split(",");
        List<String> imgs = new ArrayList<>();
        for (int i = 1; i < split.length; i++) {
            String s1 = split[i];
            imgs.add(s1);
        }
        params.put("image", split[0]);
        int index = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> hashMap = new HashMap<>();
        // The fixed first step always takes imgs[0]. validateInput required it to have an image,
        // so this entry exists when the upload returns one path per file sent.
        hashMap.put("img", imgs.get(index));
        hashMap.put("title", dishstepview.getDsovOne().getEdDish().getText().toString());
        list.add(hashMap);
        if (stepViews.size() > 0) {
            // stepViews is in id order, which matches the slot order of imgs. With slots [a, "0",
            // c] and imgs [A, C], step 1 is skipped and step 2 takes imgs[1]. Steps without an
            // image are left out of content.
            for (DishStepOneView oneView : stepViews) {
                // Each added step with an image takes the next returned path, in slot order.
                int orderIndex = index + 1;
                String img = stepImagePaths.get(oneView.getId());
                Map<String, Object> hashMap2 = new HashMap<>();
                if (!img.equals("0")) {
                    hashMap2.put("img", imgs.get(orderIndex));
                    hashMap2.put("title", oneView.getEdDish().getText().toString());
                    list.add(hashMap2);
                    index++;
                }
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // content is a JSON array of {img, title} objects, with the fixed first step first.
        params.put("content", json);
        ((KeyWordPresenter) presenter).addRecipe(params);
    }

    /**
     * Works like addAccessoryView, but adds into layAddLord with materialViewId and tag "1", which
     * the 2076 handler maps to materialViews.
     */
    public void addMaterialView() {
        MaterialView ingredientsView = new MaterialView(getContext());
        ingredientsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ingredientsView.setId(materialViewId);
        ingredientsView.setAlpha(0f);
        ingredientsView.setRotationX(180f);
        ingredientsView.setImgDeleteVisval(ingredientsView, layAddLord, materialViewId, "1");
        layAddLord.addView(ingredientsView);
        ingredientsView.animate()
                .alpha(1f)
                .rotationX(0f)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
        materialIdCounter++;
        materialViewId = materialIdCounter;
        materialViews.add(ingredientsView);
    }

    /**
     * Must return a KeyWordPresenter, because initThings and submitContent cast the presenter
     * field to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_creative_recipes;
    }
}
