// Stand-in for CC (com.billy.cc.core.component), which no registry serves: the result of a
// component call, a code (0 = success) with a map of data. Shrunk names its callers use:
// a(key, value) = success(key, value), b(key) = getDataItem, c() = getCode, d() = getDataMap.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_BUSINESS = 1;
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;
    public static final int CODE_ERROR_TIMEOUT = -9;
    public static final int CODE_ERROR_CALLBACK_NOT_INVOKED = -10;

    private final int code;
    private final String errorMessage;
    private final Map<String, Object> data;

    CCResult(int code, String errorMessage, Map<String, Object> data) {
        this.code = code;
        this.errorMessage = errorMessage;
        this.data = data != null ? data : new HashMap<>();
    }

    public static CCResult success() {
        return new c_2(CODE_SUCCESS, null, null);
    }

    public static CCResult success(Map<String, Object> data) {
        return new c_2(CODE_SUCCESS, null, data != null ? new HashMap<>(data) : null);
    }

    public static CCResult success(String key, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        return new c_2(CODE_SUCCESS, null, data);
    }

    public static CCResult a(String key, Object value) {
        return success(key, value);
    }

    public static CCResult error(String message) {
        return new c_2(CODE_ERROR_BUSINESS, message, null);
    }

    static CCResult error(int code, String message) {
        return new c_2(code, message, null);
    }

    public int getCode() {
        return code;
    }

    public int c() {
        return getCode();
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public Map<String, Object> getDataMap() {
        return data;
    }

    public Map<String, Object> d() {
        return getDataMap();
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }

    public <T> T b(String key) {
        return getDataItem(key);
    }
}
