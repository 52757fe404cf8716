// Stand-in for GestureLockView (com.wangnan.library), which no registry serves: the listener told
// the pattern once the finger lifts. The pattern is the touched points' indexes (0 to 8, row by
// row) in the order they were drawn.
package com.wangnan.library.listener;

public interface GestureLockListener {
    void onComplete(String result);
}
