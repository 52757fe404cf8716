/*
 * Draws a row of four menu tabs and highlights one at a time. A tap on a tab, or a call to
 * setMenuView with a tab number, goes through choseMenuView. That method switches the chosen tab's
 * icon to its red drawable, shows its underline and resets the other three. It then reports the
 * tab number, 1 to 4, to the IndexFavorableClick given to setViwCallBack. Because setMenuView
 * reports too, the callback fires for programmatic selections as well as user taps, and it must be
 * set before the first selection.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.LineView;

/*
 选择需要展示的
 */
public class IndexFavorableView extends LinearLayout implements View.OnClickListener {
    private BaseActivity view;
    private LinearLayout menu_one;
    private ImageView image_one;
    private LineView line_one;
    private LinearLayout menu_two;
    private ImageView image_two;
    private LineView line_two;
    private LinearLayout menu_three;
    private ImageView image_three;
    private LineView line_three;
    private LinearLayout menu_four;
    private ImageView image_four;
    private LineView line_four;
    /**
     * Null until setViwCallBack is called; choseMenuView dereferences it directly on every
     * selection.
     */
    private IndexFavorableClick indexClick;

    public IndexFavorableView(Context context) {
        this(context, null,0);
    }

    public IndexFavorableView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndexFavorableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context,
               R.layout.widget_favorable_view,
               this);
        image_one = findViewById(R.id.img_menu_one);
        image_two = findViewById(R.id.img_menu_two);
        image_three = findViewById(R.id.img_menu_three);
        image_four = findViewById(R.id.img_menu_four);
        menu_one = findViewById(R.id.menu_one);
        menu_two = findViewById(R.id.menu_two);
        menu_three = findViewById(R.id.menu_three);
        menu_four = findViewById(R.id.menu_four);
        line_one= findViewById(R.id.line_one);
        line_two= findViewById(R.id.line_two);
        line_three= findViewById(R.id.line_three);
        line_four= findViewById(R.id.line_four);

        menu_one.setOnClickListener(this);
        menu_two.setOnClickListener(this);
        menu_three.setOnClickListener(this);
        menu_four.setOnClickListener(this);

        setOrientation(VERTICAL);

    }
    @Override
    public void onClick(View v) {
        // Each of the four menu containers routes here with its own id.
        choseMenuView(v.getId(),true);
    }

    //第栏目点击效果
    private void choseMenuView(int id, boolean isOperation) {
        // Every case sets all four icons and all four lines, so the result does not depend on the
        // previous selection; an id outside the four cases changes nothing and sends no callback.
        switch (id){
            case R.id.menu_one:
                image_one.setBackgroundResource(R.drawable.icon_new_new_red);
                image_two.setBackgroundResource(R.drawable.icon_new_retail);
                image_three.setBackgroundResource(R.drawable.icon_new_wholesale);
                image_four.setBackgroundResource(R.drawable.icon_new_click_in);
                line_one.setVisibility(VISIBLE);
                line_two.setVisibility(INVISIBLE);
                line_three.setVisibility(INVISIBLE);
                line_four.setVisibility(INVISIBLE);
                // The tab number follows the case order 1 to 4, and the second argument is the
                // fixed text "objId" in every case.
                indexClick.CLickOtherView(1,"objId");
                break;
            case R.id.menu_two:
                image_one.setBackgroundResource(R.drawable.icon_new_new);
                image_two.setBackgroundResource(R.drawable.icon_new_retail_red);
                image_three.setBackgroundResource(R.drawable.icon_new_wholesale);
                image_four.setBackgroundResource(R.drawable.icon_new_click_in);
                line_one.setVisibility(INVISIBLE);
                line_two.setVisibility(VISIBLE);
                line_three.setVisibility(INVISIBLE);
                line_four.setVisibility(INVISIBLE);
                indexClick.CLickOtherView(2,"objId");
                break;
            case R.id.menu_three:
                image_one.setBackgroundResource(R.drawable.icon_new_new);
                image_two.setBackgroundResource(R.drawable.icon_new_retail);
                image_three.setBackgroundResource(R.drawable.icon_new_wholesale_red);
                image_four.setBackgroundResource(R.drawable.icon_new_click_in);
                line_one.setVisibility(INVISIBLE);
                line_two.setVisibility(INVISIBLE);
                line_three.setVisibility(VISIBLE);
                line_four.setVisibility(INVISIBLE);
                indexClick.CLickOtherView(3,"objId");
                break;
            case R.id.menu_four:
                image_one.setBackgroundResource(R.drawable.icon_new_new);
                image_two.setBackgroundResource(R.drawable.icon_new_retail);
                image_three.setBackgroundResource(R.drawable.icon_new_wholesale);
                image_four.setBackgroundResource(R.drawable.icon_new_click_red);
                line_one.setVisibility(INVISIBLE);
                line_two.setVisibility(INVISIBLE);
                line_three.setVisibility(INVISIBLE);
                line_four.setVisibility(VISIBLE);
                indexClick.CLickOtherView(4,"objId");
                break;
        }

    }

    //根据点击设置ui
    public void setMenuView(String type, boolean isOperation){
        // The switch always replaces this initial menu_four value. A null type throws
        // NullPointerException from the string switch.
        int id = R.id.menu_four;
        switch (type){
            // "1" shares the default branch, so any unrecognised text, for example "5" or "",
            // selects tab one.
            case "1":
            default:
                id=R.id.menu_one;
                break;
            case "2":
                id=R.id.menu_two;
                break;
            case "3":
                id=R.id.menu_three;
                break;
            case "4":
                id=R.id.menu_four;
                break;
        }
        choseMenuView(id,isOperation);
    }

    //主要的点击回调
    public void setViwCallBack(IndexFavorableClick click){
        // Stores the listener used by every later selection; calling this again replaces it.
        indexClick=click;
    }
}
