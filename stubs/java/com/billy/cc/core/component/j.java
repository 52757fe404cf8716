// Stand-in for CC (com.billy.cc.core.component): IComponentCallback under the shrunk name its
// caller uses, told the call and result under their shrunk names (every CC here is an a_2 and
// every CCResult a c_2).
package com.billy.cc.core.component;

public interface j extends IComponentCallback {
    void onResult(a_2 cc, c_2 result);

    @Override
    default void onResult(CC cc, CCResult result) {
        onResult((a_2) cc, (c_2) result);
    }
}
