/*
 * An abstract base that builds an android Dialog around a subclass's layout the first time show or
 * setCancle needs one. init inflates provideLayoutId, picks the theme from style, and sizes the
 * window: full width, with height equal to the activity's content height minus the bottom bar. It
 * pins the window to the bottom with a fixed animation, turns off outside-touch cancel, consumes
 * back presses, and calls initView last. Because init runs only once, setStyle has to come before
 * the first show to affect the theme, and the context must be an Activity.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.bitmaphelper.util.ScreenUtils;
import com.tellelia.utils.ScreenUtils2;

public abstract class DynamicYDialog implements DialogInter {
    /**
     * Values for style; BOTTOM is the default, and FULL_SCREEN only changes the theme, not the
     * window size.
     */
    public static final int BOTTOM = 1;
    public static final int CENTER = 2;
    public static final int TOP = 3;
    public static final int TOP_RIGHT = 4;
    public static final int FULL_SCREEN = 5;


    private Context _context;
    public Dialog _Dialog;
    public View _Layout;

    /**
     * Read only while init builds the dialog, so a change after that has no effect on the existing
     * one.
     */
    public int style = BOTTOM;

    /**
     * 出现的位置
     */
    private int getGravity() {
        int gravity = Gravity.BOTTOM;
        switch (style) {
            case CENTER:
                gravity = Gravity.CENTER;
                break;
            case TOP:
                gravity = Gravity.TOP;
                break;
            case TOP_RIGHT:
                gravity = Gravity.RIGHT;
                break;
        }
        return gravity;
    }

    /**
     * 动画
     */
    private int getAnimation() {
        return R.style.DynaDialogOutAndInStyle;
    }

    /**
     * 样式
     */
    private int getStypeRes() {
        // BOTTOM, TOP_RIGHT and any unknown value keep R.style.dialog.
        int styleRes = R.style.dialog;
        switch (style) {
            case CENTER:
                styleRes = R.style.dynamic_dialog_progress;
                break;
            case FULL_SCREEN:
                styleRes = R.style.Dialog_Fullscreen;
                break;
            case TOP:
                styleRes = R.style.dialog_top;
                break;
        }
        return styleRes;
    }

    public DynamicYDialog(Context context) {
        this._context = context;

    }

    public DynamicYDialog init() {
        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _Layout = inflater.inflate(provideLayoutId(), null);

        _Dialog = new Dialog(_context, getStypeRes());
        _Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        _Dialog.setContentView(_Layout);

        // 设置窗口参数
        Window dialogWindow = _Dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The cast throws ClassCastException if the dialog was built with a non-Activity context.
        int dialogHeight = ScreenUtils.getContentHeight((Activity) getContext());

        int heightBottom = ScreenUtils2.getBottomBarHeight(getContext());

        // E.g. a content height of 1800 minus a bottom bar of 120 gives a window height of 1680.
        dialogHeight = dialogHeight - heightBottom;

        Log.e("-shy--", "dialogHeight=" + dialogHeight);

        // Only an exact 0 falls back to MATCH_PARENT.
        if (dialogHeight != 0) {
            lp.height = dialogHeight;
        } else {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        Log.e("-shy--", "lp.height=" + lp.height);

        // always anchored to the bottom, whatever the style
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = getAnimation();

        dialogWindow.setAttributes(lp);

        _Dialog.setCanceledOnTouchOutside(false);

        _Dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Back key events with repeat count 0 are consumed, so a normal back press doesn't
                // reach the dialog's default handling; repeated events and other keys return false
                // and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return event.getRepeatCount() == 0;
                } else {
                    return false;
                }

            }
        });

        // Runs after the window is fully set up, and only once per dialog, since later shows reuse
        // the same views.
        initView(_Layout);

        return this;
    }

    /**
     * 提供布局文件id
     */
    public abstract int provideLayoutId();

    /**
     * 当布局加载好了之后，回调此方法，供view的find用
     */
    protected abstract void initView(View view);

    public Context getContext() {
        return _context;
    }


    protected int getPaddingLeft() {
        return 20;
    }


    protected int getPaddingTop() {
        return 0;
    }


    protected int getPaddingBotoom() {
        return 0;
    }


    /**
     * Builds the dialog if needed, then overrides the false that init sets for outside-touch
     * cancel.
     */
    public DynamicYDialog setCancle(boolean iscancle) {
        if (_Dialog == null) {
            init();
        }
        _Dialog.setCanceledOnTouchOutside(iscancle);
        return this;
    }


    @Override
    public void dismiss() {
        // Does nothing if the dialog was never built.
        if (_Dialog != null) {
            _Dialog.dismiss();
        }
    }

    @Override
    public DialogInter show() {
        // The first show builds the dialog; every later show reuses that same Dialog instance.
        if (_Dialog == null) {
            init();
        }
        _Dialog.show();
        return this;
    }


    public DynamicYDialog setStyle(int style) {
        this.style = style;
        return this;
    }

    /**
     * Returns null until init has run through show or setCancle.
     */
    public Dialog getDialog() {
        return _Dialog;
    }

}
