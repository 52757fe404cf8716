/*
 * Copies each UserInfo field into preferences through SpUtils, one key per field, for later local
 * reads.
 */
package com.vallavel.lida.ui.widget.utils;

import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.utils.SpUtils;

public class SaveDataCommonUtils {

    /**
     * Passing a null userInfo throws on the first field read. Several keys differ from their field
     * names: is_depot is stored as "depot", name as "user_name_2", user_level as "need_user_level"
     * and user_avatar as "user_avater". Readers must use the keys exactly as written here.
     */
    public static void saveUserInfo(UserInfo userInfo) {

        // SpUtils.init() is called before every single put, so each key is written right after its
        // own init call.
        SpUtils.init();
        SpUtils.put("is_daili", userInfo.is_daili);

        SpUtils.init();
        SpUtils.put("depot", userInfo.is_depot);

        SpUtils.init();
        SpUtils.put("points", userInfo.points);

        SpUtils.init();
        SpUtils.put("amount", userInfo.amount);

        SpUtils.init();
        SpUtils.put("user_id", userInfo.user_id);

        SpUtils.init();
        SpUtils.put("user_name", userInfo.user_name);

        SpUtils.init();
        SpUtils.put("user_mobile", userInfo.user_mobile);

        SpUtils.init();
        SpUtils.put("user_name_2", userInfo.name);

        SpUtils.init();
        SpUtils.put("agent_level", userInfo.agent_level);


        SpUtils.init();
        SpUtils.put("agent_code", userInfo.agent_code);

        SpUtils.init();
        SpUtils.put("guanzhu_num", userInfo.guanzhu_num);

        SpUtils.init();
        SpUtils.put("likes_num", userInfo.likes_num);

        SpUtils.init();
        SpUtils.put("fensi_num", userInfo.fensi_num);

        SpUtils.init();
        SpUtils.put("gender", userInfo.gender);

        SpUtils.init();
        SpUtils.put("bg_img", userInfo.bg_img);

        SpUtils.init();
        SpUtils.put("need_user_level", userInfo.user_level);

        SpUtils.init();
        SpUtils.put("daili_type", userInfo.daili_type);

        SpUtils.init();
        SpUtils.put("daili_type_count",userInfo.daili_type_count);

        SpUtils.init();
        SpUtils.put("user_avater",userInfo.user_avatar);

        SpUtils.init();
        SpUtils.put("manage_message",userInfo.manage_message);
    }
}
