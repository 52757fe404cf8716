// Stand-in for CC (com.billy.cc.core.component), which no registry serves: told the result of an
// asynchronous call.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
