package com.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.tellelia.common.inter.Res;

/**
 * The answer of the app's server as Gson reads it: {"status":1,"msg":"…","data":…}, with the
 * optional fields url, total, count, point, login_status and android_url. Older endpoints send
 * "info" for the message and "datas" for the data; both are read.
 */
public class RES<T> implements Res<T> {
    public int status;
    @SerializedName(value = "msg", alternate = {"info"})
    public String msg;
    @SerializedName(value = "data", alternate = {"datas"})
    public T datas;
    public String url;
    public int total;
    public int count;
    public int point;
    public String login_status = "";
    public String android_url;

    public RES() {
    }

    public RES(int status, String msg, T datas) {
        this.status = status;
        this.msg = msg;
        this.datas = datas;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return datas;
    }

    @Override
    public boolean isOk() {
        return status == STATUS_OK;
    }

    @Override
    public boolean isOk(Context context) {
        if (isOk()) return true;
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public String geturl() {
        return url;
    }

    @Override
    public int getToTal() {
        return total;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getPoint() {
        return point;
    }

    @Override
    public String getLoginStatus() {
        return login_status;
    }

    @Override
    public String getAndroidurl() {
        return android_url;
    }

    @Override
    public String toString() {
        return "RES{status=" + status + ", msg=" + msg + ", data=" + datas + "}";
    }
}
