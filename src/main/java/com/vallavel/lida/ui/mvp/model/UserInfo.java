/*
 * Keeps the signed-in user's profile as a single LiteOrm table row and provides static helpers
 * around it. saveUserInfo replaces the stored rows and getLocalInfo reads back the first one.
 * getLogin, updateUserIssign and updateUserDepotType all start from getLocalInfo, so each sees
 * what saveUserInfo last wrote. updateUserInfo writes an edited object back, and clear removes the
 * rows.
 */
package com.vallavel.lida.ui.mvp.model;

import android.content.Context;

import com.vallavel.lida.App;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.mvp.model.req.ReqEditUserInfo;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db2.DbManager;

import java.util.ArrayList;

@Table("UserInfo")
public class UserInfo extends ReqEditUserInfo {
    /**
     * Auto-increment fills id when the row is saved; an object that has not been saved keeps the
     * int default 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    public String user_name;

    public int is_daili;
    public int is_lessoner;
    public int is_sign;
    public int is_depot;

    public String daili_type_count;
    public String name;
    public String user_id;
    public String user_avatar;
    public String likes_num;
    public String guanzhu_num;
    public String fensi_num;
    public String user_address;
    public String manage_message;
    public String depot_message;
    public String agent_code;
    public String amount;
    public String daili_type;
    public String depot_type;
    public String user_level;
    public String bg_img;
    public String points;
    public int paiming;
    public String gender;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String wx_name;
    public String user_mobile;
    public String agent_level;


    /**
     * 保存用户信息
     *
     * @param info
     */
    public static void saveUserInfo(Context context, UserInfo info) {
        // Deleting the old rows first stops getLocalInfo, which reads only one row, from returning
        // an earlier user.
        DbManager.getInstance().delete(UserInfo.class);
        // Preferences are cleared before agent_level is written; doing it in the other order would
        // erase the value just stored.
        SpUtils.clear();
        SpUtils.put("agent_level", info.agent_level);
        DbManager.getInstance().save(info);
    }

    /**
     * 设置推送
     *
     * @param context
     */
    public static void setPush(Context context) {


    }


    /**
     * 获取已登录用户，未登录时提示并跳转登录页
     *
     * @param context
     * @return
     */
    public static UserInfo getLogin(Context context) {
        // A null result means no user is stored, and null is still returned after the prompt, so
        // callers must check for it.
        UserInfo info = UserInfo.getLocalInfo();
        if (info == null) {
            // needLogin is reset to false before prompting, so repeated calls show the toast and
            // open LoginActivity only once until the flag is set true again elsewhere.
            if (App.getInstance().needLogin) {
                App.getInstance().needLogin = false;
                ToastUtils.show(context, null, "请先登录");
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        }
        return info;
    }

    /**
     * 清除用户信息
     *
     * @param context
     */
    public static void clear(Context context) {
        DbManager.getInstance().delete(UserInfo.class);
        // Only the database rows and this field change; SpUtils entries, including agent_level,
        // stay as they are.
        AppConfig.emptyText = "muyoudaoli_visitor";
    }

    /**
     * 更新用户信息
     *
     * @param info
     */
    public static void updateUserInfo(UserInfo info) {
        // The two helpers below pass an object obtained from getLocalInfo, so it carries the
        // stored row's id.
        DbManager.getInstance().update(info);
    }

    public static void updateUserIssign(int state) {
        UserInfo info = getLocalInfo();
        // When no user is stored, the change is dropped without notice; updateUserDepotType
        // behaves the same way.
        if (info != null) {
            info.is_sign = state;
            updateUserInfo(info);
        }
    }

    public static void updateUserDepotType(String msg) {
        UserInfo info = getLocalInfo();
        if (info != null) {
            info.depot_type = msg;
            updateUserInfo(info);
        }
    }


    /**
     * 获取当前用户信息
     *
     * @return
     */
    public static UserInfo getLocalInfo() {
        // limit(0, 1) requests at most one row starting at offset 0. A null or empty result gives
        // null; otherwise the raw list element is cast to UserInfo.
        ArrayList userList = DbManager.getInstance().query(new QueryBuilder(UserInfo.class).limit(0, 1));
        return userList != null && userList.size() > 0 ? (UserInfo) userList.get(0) : null;
    }


    public String getUid() {
        return user_id;
    }

    /**
     * Returns name, not user_name, even though both fields exist.
     */
    public String getUserName() {
        return name;
    }

    public String getUserAvatar() {
        return user_avatar;
    }
}
