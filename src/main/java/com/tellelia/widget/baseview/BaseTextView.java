/*
 * Text view that adds a pressed-state look, once, on top of the background or text color its XML
 * attributes gave it. On API 21 and up the existing background is wrapped in a ripple. Below that,
 * a plain-color or bitmap background is replaced by a state list whose pressed entry is a copy at
 * alpha 160. Any other background falls back to a text color state list built by createTextColors.
 * Because this runs only in the constructor, backgrounds or colors set later are not wrapped.
 */
package com.tellelia.widget.baseview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.tellelia.cons.AppConfig;

public class BaseTextView extends AppCompatTextView {


    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super(...) has applied the XML attributes, so getBackground and getTextColors
        // already hold the values this method wraps.
        applyPressedBackground(context, attrs, defStyleAttr);
    }
    /**
     * ColorStateList uses the first row whose states are all present on the view, so row order
     * decides the color. A pressed, enabled view gets pressed. An enabled, focused one gets
     * focused. Any other enabled view gets normal. A disabled but focused view gets focused. A
     * disabled, unfocused view in a focused window gets disabled. The empty last row gives normal
     * for everything else.
     */
    private ColorStateList createTextColors(int normal, int pressed, int focused, int disabled) {
        return new ColorStateList(
                new int[][]{
                        {android.R.attr.state_pressed, android.R.attr.state_enabled},
                        {android.R.attr.state_enabled, android.R.attr.state_focused},
                        {android.R.attr.state_enabled},
                        {android.R.attr.state_focused},
                        {android.R.attr.state_window_focused},
                        {},
                },
                new int[]{
                        pressed,
                        focused,
                        normal,
                        focused,
                        disabled,
                        normal,
                }
        );
    }
    private void applyPressedBackground(Context context, AttributeSet attrs, int defStyleAttr){
        Drawable background = getBackground();
        // The ripple is drawn in AppConfig.grayColor, with the old background as its content. The
        // ColorDrawable mask only limits where the ripple appears, and its color is not drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21+ implementation (easy way)
            setBackground(new RippleDrawable(
                    ColorStateList.valueOf(AppConfig.grayColor),
                    background,
                    new ColorDrawable(AppConfig.tealColor)));
        } else {
            // Old API implementation (hard way)
            Drawable pressedColorDrawable;
            if (background instanceof ColorDrawable) {
                // original background is a plain color
                int backgroundColor = ((ColorDrawable) background).getColor();
                // setAlphaComponent replaces only the alpha byte and keeps the RGB. For example,
                // 0xFF336699 becomes 0xA0336699, which is 160 of 255, or about 63% opaque.
                pressedColorDrawable = new ColorDrawable(ColorUtils.setAlphaComponent(backgroundColor, 160));
                StateListDrawable stateList = new StateListDrawable();
                // The pressed entry must be added before the empty wildcard, because a state list
                // uses its first matching entry; added after it, the wildcard would always win.
                stateList.addState(new int[]{android.R.attr.state_pressed}, pressedColorDrawable);
                stateList.addState(new int[]{}, background);
                ViewCompat.setBackground(this, stateList);
                // The view has to be clickable to enter the pressed state on touch; otherwise the
                // pressed entry would never show.
                this.setClickable(true);
            } else if (background instanceof BitmapDrawable) {
                // original background is a bitmap
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                // A new BitmapDrawable over the same Bitmap has its own alpha, so dimming it to
                // 160 leaves the original background drawable fully opaque.
                pressedColorDrawable = new BitmapDrawable(getResources(), bitmap);
                pressedColorDrawable.setAlpha(160);
                StateListDrawable stateList = new StateListDrawable();
                stateList.addState(new int[]{android.R.attr.state_pressed}, pressedColorDrawable);
                stateList.addState(new int[]{}, background);
                ViewCompat.setBackground(this, stateList);
                this.setClickable(true);
            }else {
                // just change the text color if we can't update background
                ColorStateList textColors = getTextColors();
                // Only the default color of the current list is kept. For black 0xFF000000, the
                // pressed, trespass and disabled colors all become 0xA0000000, because each uses
                // the same alpha of 160.
                int normalTextColor = textColors.getDefaultColor();
                int pressedTextColor   = ColorUtils.setAlphaComponent(normalTextColor, 160);
                int trespassTextColor  = ColorUtils.setAlphaComponent(normalTextColor, 160);
                int disabledTextColor  = ColorUtils.setAlphaComponent(normalTextColor, 160);
                ColorStateList newTextColors = createTextColors(normalTextColor, pressedTextColor, trespassTextColor, disabledTextColor);
                setTextColor(newTextColors);
            }
        }
    }
}
