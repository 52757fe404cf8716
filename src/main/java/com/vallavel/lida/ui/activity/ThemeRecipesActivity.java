/*
 * Shows a paged list of recipes that belong to one class, with a header describing that class, and
 * keeps the list in step with deletions. On start it reads the class id from the intent, asks the
 * presenter for the class info, the first page and the recipe count, and subscribes to bus events;
 * showClassInfo and showMessage fill the header when they are called. Deletions arrive either as
 * bus events or through the two-button dialog callback. Both paths store a list position in a
 * shared field and ask the presenter to delete by id, and showEmpty later removes the row at that
 * stored position.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.ThemeRecipesAdapter;
import com.vallavel.lida.ui.mvp.presenter.RecipoListPresenter;
import com.vallavel.lida.ui.mvp.view.ClassInfoView;
import com.vallavel.lida.ui.mvp.model.ClassInfoEntity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ThemeRecipes;
import com.vallavel.lida.ui.widget.ThemeHeaderView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ThemeRecipesActivity extends BaseRecyclerActivity implements
        SwipeRefreshLayout.OnRefreshListener, ClassInfoView, DialogButtonTwoBack {

    /**
     * Set by createAdapter and read by the bus handler and showEmpty to remove rows; each
     * getAdapter call builds a fresh adapter and replaces this reference.
     */
    ThemeRecipesAdapter adapter;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Created in addHeader and null until then, which is why both header setters check it first.
     */
    ThemeHeaderView headerView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_theme_recipes;
    }

    /**
     * Skips setup when the refresh layout was not bound; otherwise it registers this activity as
     * the pull-to-refresh listener.
     */
    private void initRefreshLayout() {
        if (refreshLayout == null)
            return;
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Null when the intent has no extras or no "class_id" entry; it is still passed to the
     * presenter in that case.
     */
    String classId;

    public BaseAdapter createAdapter() {
        adapter = new ThemeRecipesAdapter(getContext());
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    public RecipoListPresenter providePresenter() {
        return new RecipoListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Registers this activity as the receiver of the dialog's second-button callback, which is
        // handled by buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);
        initRefreshLayout();
        // Extras are read before the presenter calls below, because all of those calls use
        // classId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classId = bundle.getString("class_id");
        }

        ((RecipoListPresenter) presenter).loadClassInfo(classId);
        ((RecipoListPresenter) presenter).requestFirstRefresh();
        ((RecipoListPresenter) presenter).countRecipo(classId);

        titleBar.setView(this);

        // 2077: remove the item at the given position; 2079: delete the recipe with the given id
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2077) {
                String status = eventMessage.text;
                int position = eventMessage.position;
                // Only a status text of exactly "1" removes a row. The size check ignores
                // positions past the end; for example, position 5 on a list of 5 items is skipped.
                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                    if (adapter.getData().size() > position) {
                        adapter.remove(position);
                    }
                }
            } else if (eventMessage.type == 2079) {
                String status = eventMessage.text;
                if (status.equals("1")) {
                    String dynamId = eventMessage.key;
                    // The position is kept for showEmpty rather than used here. The cast requires
                    // data to hold an Integer.
                    position = (int) eventMessage.data;
                    ((RecipoListPresenter) presenter).deleteRecipo(dynamId);
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object itemBean, View view) {
        // Opens the recipe detail screen and passes it the recipe id and this row's position.
        ThemeRecipes recipes = (ThemeRecipes) itemBean;
        Bundle bundle = new BundleBuilder().put("recipo_id", recipes.recipo_id).put("position", position).getBundle();
        ActivityNavigator.startActivityWithBundle(getContext(), ThemeRecipeDetailsActivity.class, bundle);
    }

    @Override
    public Object getParams_2() {
        // Returns the class id read from the extras, or null if there was none.
        return classId;
    }

    @Override
    public void showClassInfo(ClassInfoEntity classInfoEntity) {
        if (headerView != null)
            headerView.setData(classInfoEntity);
    }


    @Override
    public void showMessage(String info) {
        // Writes the message into the header's dish-number text.
        if (headerView != null)
            headerView.getTvDishNumber().setText(info);
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        headerView = new ThemeHeaderView(this);
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        String type;
        if (dialogModelEntity != null) {
            String id = dialogModelEntity.dynam_id;
            position = dialogModelEntity.position;
            type = dialogModelEntity.type;
            if (type.equals("1")) {
                ((RecipoListPresenter) presenter).deleteRecipo(id);
            }
        }
    }
    /**
     * Shared by the bus handler, buttonTwoBalck and showEmpty. It holds the row of the latest
     * deletion request and starts at 0.
     */
    int position;

    // Removes the item whose deletion was requested.
    @Override
    public void showEmpty() {
        // The size check ignores a stale position; for example, position 3 is skipped once the
        // list has shrunk to 3 rows.
        if (adapter.getData().size() > position){
            adapter.remove(position);
        }
    }
}
