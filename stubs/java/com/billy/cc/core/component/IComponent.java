// Stand-in for CC (com.billy.cc.core.component), which no registry serves: a component that
// answers calls addressed to its name. onCall returns true when it will send its result later
// through CC.sendCCResult, false when it has already sent it.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    boolean onCall(CC cc);
}
