// Stand-in for CC (com.billy.cc.core.component): CC under the shrunk name its callers use.
package com.billy.cc.core.component;

public class a_2 extends CC {
    a_2(Builder builder) {
        super(builder);
    }
}
