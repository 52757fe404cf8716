/*
 * Builds a bottom-sheet menu for sharing or acting on one web page URL. The constructor stores the
 * URL, the title and four flags, then calls inito. inito inflates the layout, uses the flags to
 * choose which sections show, starts a shake animation and wires one click handler per row. The
 * first three share rows go through setShowTo. The next three first check with uninstallSoftware
 * that a package is present, then set chose and call share, which builds the matching Intent.
 * Callers must call show() after construction, and nearly every handler ends by dismissing the
 * sheet.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.LineView;

public class ShareWebDialog {
    private BottomSheetDialog bottomSheetDialog;
    private Button cancel;
    private LineView lvLine;
    private LinearLayout wxFriends;
    private LinearLayout wxCircleFriends;
    private LinearLayout wxCollection;
    private LinearLayout qqFriends;
    private LinearLayout qqSpace;
    private LinearLayout weibo;
    private LinearLayout llRefresh;
    private LinearLayout llExplorer;
    private LinearLayout llCopylink;
    private LinearLayout llHide;
    HorizontalScrollView hsvHihe;
    /**
     * Used both as the Context for views and system services and as the Activity that starts every
     * Intent the menu fires.
     */
    private Activity context;
    private View layout;
    /**
     * Selects the target inside share: 1, 2 or 3. It is set by the click handler just before share
     * reads it.
     */
    private int chose;
    Intent intent;
    private String  url;
    private String  title;
    private String refreshFlag;
    private String explorerFlag;
    private String copyLinkFlag;
    /**
     * Holds "1" when at least one of refresh, open or copy is enabled and "0" otherwise. When it
     * is "0", the three per-option flags below stay null.
     */
    private String anyOptionShown;
    private String isRefreshNeed;
    public ShareWebDialog(Activity context,String url,String  title,String isRefreshNeed, String isOpenNeed, String isShareNeed, String  isCopyN) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.isRefreshNeed = isRefreshNeed;
        this.isOpenNeed = isOpenNeed;
        this.isShareNeed = isShareNeed;
        this.isCopyN = isCopyN;
        // Must run after all fields are assigned, because inito reads the flags and the context
        // straight away.
        inito();

    }

    private String isShareNeed;
    private String isOpenNeed;
    //是否显示
    private String isCopyN;
    private void inito() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.web_popwindowlayout, null);
        bottomSheetDialog.setContentView(layout);
        hsvHihe = (HorizontalScrollView) layout.findViewById(R.id.hsv_hihe);
        wxFriends = (LinearLayout) layout.findViewById(R.id.wx_friends);
        wxCircleFriends = (LinearLayout) layout.findViewById(R.id.wx_circle_friends);
        wxCollection = (LinearLayout) layout.findViewById(R.id.wx_collection);
        qqFriends = (LinearLayout) layout.findViewById(R.id.qq_friends);
        qqSpace = (LinearLayout) layout.findViewById(R.id.qq_space);
        weibo = (LinearLayout) layout.findViewById(R.id.weibo);
        llRefresh = (LinearLayout) layout.findViewById(R.id.ll_refresh);
        llExplorer = (LinearLayout) layout.findViewById(R.id.ll_explorer);
        llCopylink = (LinearLayout) layout.findViewById(R.id.ll_copylink);
        cancel = (Button) layout.findViewById(R.id.cancel);
        lvLine = (LineView) layout.findViewById(R.id.lv_line);
        llHide = (LinearLayout) layout.findViewById(R.id.ll_hide);
        // isShareNeed must not be null; it is read before any defaulting. Only "0" hides the share
        // strip, and any other value shows it.
        if (isShareNeed.equals("0")){
            hsvHihe.setVisibility(View.GONE);
        }else {
            hsvHihe.setVisibility(View.VISIBLE);
        }
        // A null or empty value for the other three flags defaults to "0", which means hidden.
        if(TextUtils.isEmpty(isRefreshNeed)){
            isRefreshNeed = "0";
        }
        if(TextUtils.isEmpty(isOpenNeed)){
            isOpenNeed = "0";
        }
        if(TextUtils.isEmpty(isCopyN)){
            isCopyN = "0";
        }
        // When all three options are off, the divider and the whole options row are hidden. The
        // per-option flags are left null, and setAnim never reads them in that case.
        if(isRefreshNeed.equals("0")&&isOpenNeed.equals("0")&&isCopyN.equals("0")){
            lvLine.setVisibility(View.GONE);
            llHide.setVisibility(View.GONE);
            anyOptionShown = "0";
        }else {
            anyOptionShown = "1";
            // The divider appears only when both sections are visible. For example, isShareNeed
            // "0" with isCopyN "1" hides the divider but shows the copy row.
            if(isShareNeed.equals("0")){
                lvLine.setVisibility(View.GONE);
            }else {
                lvLine.setVisibility(View.VISIBLE);
            }
            llHide.setVisibility(View.VISIBLE);
            if(isRefreshNeed.equals("0")){
                refreshFlag = "0";
                llRefresh.setVisibility(View.GONE);
            }else {
                refreshFlag = "1";
                llRefresh.setVisibility(View.VISIBLE);
            }
            if(isOpenNeed.equals("0")){
                explorerFlag = "0";
                llExplorer.setVisibility(View.GONE);
            }else {
                explorerFlag = "1";
                llExplorer.setVisibility(View.VISIBLE);
            }
            if(isCopyN.equals("0")){
                copyLinkFlag = "0";
                llCopylink.setVisibility(View.GONE);
            }else {
                copyLinkFlag = "1";
                llCopylink.setVisibility(View.VISIBLE);
            }
        }

        // Receives the flags computed above, so only visible option rows are animated.
        setAnim(anyOptionShown,refreshFlag,explorerFlag,copyLinkFlag);

        // Passing empty content makes setShowTo use the title as the description. The three rows
        // differ only in the scene string they pass.
        wxFriends.setOnClickListener((v)->{
            setShowTo(context, url, "1", title, "");
            dismiss();
        });
        wxCircleFriends.setOnClickListener((v)-> {
            setShowTo(context,url,"2",title,"");
            dismiss();
        });
        wxCollection.setOnClickListener((v)-> {
            setShowTo(context,url,"3",title,"");
            dismiss();
        });
        qqFriends.setOnClickListener((v)-> {
            // uninstallSoftware returns true when the package is present. If it is absent, the
            // handler shows a toast and closes; otherwise it sets chose and lets share build the
            // Intent.
            if (!uninstallSoftware(context,"com.tencent.mobileqq")){
                Toast.makeText(context,context.getString(R.string.is_not_installed) + context.getString(R.string.qq) + context.getString(R.string.exclamation_mark),Toast.LENGTH_SHORT).show();
                dismiss();
            }else {
                chose=2;
                share(url);
            }
        });
        qqSpace.setOnClickListener((v)-> {
            if (!uninstallSoftware(context,"com.qzone")){
                Toast.makeText(context,context.getString(R.string.is_not_installed) + context.getString(R.string.qq_space) + context.getString(R.string.exclamation_mark),Toast.LENGTH_SHORT).show();
                Uri uri = Uri.parse("market://details?id=" + "com.qzone");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (context != null) {
                    context.startActivity(intent);
                }
                dismiss();
            }else {
                chose=1;
                share(url);
            }
        });
        weibo.setOnClickListener((v)-> {
            if (!uninstallSoftware(context,"com.sina.weibo")){
                Toast.makeText(context,context.getString(R.string.is_not_installed) + context.getString(R.string.we_chat) + context.getString(R.string.exclamation_mark),Toast.LENGTH_SHORT).show();
                Uri uri = Uri.parse("market://details?id=" + "com.sina.weibo");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (context != null) {
                    context.startActivity(intent);
                }
                dismiss();
            }else {
                chose=3;
                share(url);
            }

        });
        llRefresh.setOnClickListener((v)->{
            // Sends a plain broadcast with this action string. Whatever receives it handles the
            // refresh, and the menu just closes.
            Intent intent = new Intent("android.net.conn.CHANGE");
            context.sendBroadcast(intent);
            dismiss();
        });
        llCopylink.setOnClickListener((v)->{
            if (context != null) {
                ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The URL is stored as a raw Uri clip under the label "Label", so pasting yields
                // the URL text.
                c.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(url)));
                ToastUtils.show(context,context.getString(R.string.press_and_paste_the_content_to_forward));
            }
            dismiss();
        });

        llExplorer.setOnClickListener((v)->{
            // An implicit ACTION_VIEW Intent with the page URL, so the system chooses which app
            // opens it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            dismiss();
        });

        cancel.setOnClickListener((v)->{
            dismiss();
        });
    }
    /**
     * share dispatches on chose with three separate ifs. Any value other than 1, 2 or 3 does
     * nothing and leaves the sheet open. The built Intent is kept in the intent field.
     */
    private void share(String  url) {
        if (context==null){
            return;
        }
        if (chose==1){
            // Limited by package and MIME type, with the URL placed in EXTRA_TEXT; no action is
            // set.
            intent = new Intent();
            intent.setPackage("com.qzone");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, url);
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }
        if (chose==2){
            // Names an explicit activity inside the package, so no chooser is shown. NEW_TASK
            // starts it as a separate task.
            ComponentName componentName = new ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity");
            intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(componentName);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }
        if (chose==3){
            intent = new Intent();
            intent.setPackage("com.sina.weibo");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, url);
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }
    }
    /**
     * Returns true when PackageManager finds the package. getPackageInfo reports an unknown
     * package by throwing NameNotFoundException, which is caught here and turned into false.
     */
    private boolean uninstallSoftware(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Null-safe, so handlers may call it even if the dialog was never created.
     */
    public void dismiss() {
        if (bottomSheetDialog != null){
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * A single loaded Animation is shared by every animated view. All six share rows always get
     * it, even when the share strip is hidden, while an option row gets it only when its flag is
     * "1".
     */
    public void setAnim(String anyOptionShown,String refreshFlag,String explorerFlag,String copyLinkFlag){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.singwebshake);
        wxFriends.startAnimation(animation);
        wxCircleFriends.startAnimation(animation);
        wxCollection.startAnimation(animation);
        qqFriends.startAnimation(animation);
        qqSpace.startAnimation(animation);
        weibo.startAnimation(animation);
        if (anyOptionShown.equals("1")){
            if(refreshFlag.equals("1")){
                llRefresh.startAnimation(animation);
            }

            if (explorerFlag.equals("1")){
                llExplorer.startAnimation(animation);
            }

            if (copyLinkFlag.equals("1")){
                llCopylink.startAnimation(animation);
            }
        }
     }
    /**
     * The description is the content if it is non-empty and the title otherwise. The other
     * arguments passed to WeChatShare.shareMedia are fixed literals.
     */
    public void setShowTo(Context context, String url, String scene, String title, String content) {
        WeChatShare.shareMedia(context, "1", url, title,
                TextUtils.isEmpty(content)?title:content, scene,
                "");
    }
    public void show() {
        if (bottomSheetDialog != null){
            bottomSheetDialog.show();
        }
    }
}
