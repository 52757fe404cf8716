package com.vallavel.lida.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vallavel.lida.R;

/**
 * Base for the app's layout dialogs, built lazily on the first show: the layout of
 * provideLayoutId is inflated into a Dialog, placed by style (BOTTOM full width, CENTER inset by
 * getPaddingLeft dp on each side, TOP full width, FULL_SCREEN), and handed to initView. Because
 * the views exist only from then on, subclasses set their fields in the constructor and read them
 * in initView; setStyle must come before show.
 */
public abstract class YDialog implements DialogInter {
    public static final int BOTTOM = 1;
    public static final int CENTER = 2;
    public static final int TOP = 3;
    public static final int FULL_SCREEN = 5;

    private Context _context;
    public Dialog _Dialog;
    public View _Layout;

    public int style = BOTTOM;

    public YDialog(Context context) {
        this._context = context;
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

    /**
     * Left and right inset of a CENTER dialog, in dp.
     */
    protected int getPaddingLeft() {
        return 20;
    }

    public YDialog setStyle(int style) {
        this.style = style;
        return this;
    }

    private int getStyleRes() {
        switch (style) {
            case CENTER:
                return R.style.dynamic_dialog_progress;
            case TOP:
                return R.style.dialog_top;
            case FULL_SCREEN:
                return R.style.Dialog_Fullscreen;
            default:
                return R.style.dialog;
        }
    }

    private int getGravity() {
        switch (style) {
            case CENTER:
                return Gravity.CENTER;
            case TOP:
                return Gravity.TOP;
            case FULL_SCREEN:
                return Gravity.FILL;
            default:
                return Gravity.BOTTOM;
        }
    }

    /**
     * Builds the dialog and its views; show does this on its first call. Returns this dialog as
     * its own type.
     */
    @SuppressWarnings("unchecked")
    public <T extends YDialog> T init() {
        _Layout = LayoutInflater.from(_context).inflate(provideLayoutId(), null);
        _Dialog = new Dialog(_context, getStyleRes());
        _Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _Dialog.setContentView(_Layout);

        Window window = _Dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = _context.getResources().getDisplayMetrics().widthPixels;
            if (style == CENTER) {
                int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getPaddingLeft(),
                        _context.getResources().getDisplayMetrics());
                lp.width = screenWidth - inset * 2;
            } else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            lp.height = style == FULL_SCREEN ? WindowManager.LayoutParams.MATCH_PARENT
                    : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = getGravity();
            lp.windowAnimations = R.style.DynaDialogOutAndInStyle;
            window.setAttributes(lp);
            onWindowReady(window);
        }
        initView(_Layout);
        return (T) this;
    }

    /**
     * Lets a variant adjust the window before initView runs.
     */
    protected void onWindowReady(Window window) {
    }

    /**
     * Whether the back key and a tap outside close the dialog.
     */
    public YDialog setCancle(boolean cancelable) {
        if (_Dialog == null) {
            init();
        }
        _Dialog.setCancelable(cancelable);
        _Dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    @Override
    public DialogInter show() {
        if (_Dialog == null) {
            init();
        }
        _Dialog.show();
        return this;
    }

    @Override
    public void dismiss() {
        if (_Dialog != null) {
            _Dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return _Dialog != null && _Dialog.isShowing();
    }

    public Dialog getDialog() {
        return _Dialog;
    }
}
