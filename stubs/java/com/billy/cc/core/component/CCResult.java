// Stand-in for CC (com.billy.cc.core.component), which no registry serves: the result of a
// component call, a code (0 = success) with a map of data.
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
        return new CCResult(CODE_SUCCESS, null, null);
    }

    public static CCResult success(Map<String, Object> data) {
        return new CCResult(CODE_SUCCESS, null, data != null ? new HashMap<>(data) : null);
    }

    public static CCResult success(String key, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        return new CCResult(CODE_SUCCESS, null, data);
    }

    public static CCResult error(String message) {
        return new CCResult(CODE_ERROR_BUSINESS, message, null);
    }

    static CCResult error(int code, String message) {
        return new CCResult(code, message, null);
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public Map<String, Object> getDataMap() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }
}
