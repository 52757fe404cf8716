/*
 * Lists the user's own recipes (ThemeRecipes) loaded by RecipoPresenter and handles deleting them.
 * The adapter's dialog calls buttonTwoBalck, which for type "1" asks the presenter to delete by
 * dynam_id. When the presenter answers through showTimerTick, the row whose recipo_id equals
 * presenter.deletedId is removed. A second path removes a row by index when RxBus event 2077
 * arrives with value "1". Tapping a recipe with status "1" opens its details; any other status
 * only shows a please-wait-for-review toast.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ThemeRecipeDetailsActivity;
import com.vallavel.lida.ui.adapter.MineFindRecipeAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ThemeRecipes;
import com.vallavel.lida.ui.mvp.presenter.RecipoPresenter;
import com.vallavel.lida.ui.mvp.view.TimerView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;

public class MineFindRecipeFragment extends BaseRecyclerFragment<RecipoPresenter> implements TimerView, DialogButtonTwoBack {
    /**
     * Within this class this field hides the base class's adapter field; showTimerTick and the
     * RxBus handler read and remove rows through it.
     */
    MineFindRecipeAdapter adapter;

    private static MineFindRecipeFragment instance;


    public BaseAdapter newAdapter() {
        // Each call replaces the stored adapter, so the field always refers to the most recently
        // created one.
        adapter=new MineFindRecipeAdapter(getContext(),listener);
        return adapter;
    }

    public RecipoPresenter newPresenter() {
        return new RecipoPresenter();
    }

    @Override
    public RecipoPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mine_find_recipe;
    }

    private String params = new String();

    @Override
    public Object getParams() {
        return params;
    }

    /**
     * The same object as this, handed to the adapter as its dialog callback.
     */
    private DialogButtonTwoBack listener = this;
    /**
     * Row index from the last dialog callback.
     */
    int position;

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        Log.e("----55555555---","parameter: aaaaaaaaaaa");
        // A null entity is ignored. type is compared with equals, so it must be non-null.
        if (dialogModelEntity!=null){
            String dynam_id = dialogModelEntity.dynam_id;
            // The position is recorded before the delete request; showTimerTick removes the recipe
            // whose delete was answered.
            position = dialogModelEntity.position;

            // Only type "1" sends a delete; other types only record the position.
            if (dialogModelEntity.type.equals("1")){
                presenter.deleteRecipo(dynam_id);
            }
        }
    }

    @Override
    public void showTimerTick() {
        // Removal is skipped when the deleted recipe is no longer in the list.
        String recipoId = presenter.deletedId;
        // Removes the first ThemeRecipes whose recipo_id matches and skips other item types;
        // deletedId must be non-null for equals. Example: deletedId "42" with rows [A(17), B(42)]
        // removes index 1.
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof ThemeRecipes && recipoId.equals(((ThemeRecipes) item).recipo_id)) {
                adapter.remove(i);
                // Stops at the first match, so removal never shifts indices still being scanned.
                break;
            }
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
        // Event 2077 carries a row index in position; only value "1" removes it, and the size
        // check skips an index past the end.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(msg-> {
            if(msg.code==2077){
                String recipo_id=msg.value;
                int position=msg.position;
                if(!TextUtils.isEmpty(recipo_id)&&recipo_id.equals("1")){
                    if(adapter.getData().size()>position) {
                        adapter.remove(position);
                    }
                }
            }
        }, t-> {
            t.printStackTrace();
        }));
    }


    @Override
    public void onItemClick(int position, Object itemData, View v) {
        // The cast and the equals call assume every row is a ThemeRecipes with a non-null status.
        ThemeRecipes recipes= (ThemeRecipes) itemData;
        if(recipes.status.equals("1")){

            Bundle bundle = new BundleBuilder().put("recipo_id", recipes.recipo_id).put("position", position).getBundle();
            ActivityNavigator.startActivityWithBundle(getContext(), ThemeRecipeDetailsActivity.class,bundle);
        }else{
            ToastUtils.show(getContext(),"请等待审核");
        }
    }


}
