/*
 * Extends BaseActivity with callbacks for a ShareUrlInfo, a message, and a pair of strings.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ShareUrlInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface ShareView2 extends BaseActivity {
    void showShareUrl(ShareUrlInfo shareUrlInfo);

    void showShareMessage(String msg);

    void showShareResult(String nameEn, String urlEn);
}
