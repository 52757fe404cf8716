// Stand-in for CC (com.billy.cc.core.component): CCResult under the shrunk name its caller uses.
package com.billy.cc.core.component;

import java.util.Map;

public class c_2 extends CCResult {
    c_2(int code, String errorMessage, Map<String, Object> data) {
        super(code, errorMessage, data);
    }
}
