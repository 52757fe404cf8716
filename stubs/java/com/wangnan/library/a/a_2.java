// Stand-in for GestureLockView (com.wangnan.library), which no registry serves: the listener told
// the pattern once the finger lifts, under the shrunk name its caller uses (b = onComplete). The
// pattern is the touched points' indexes (0 to 8, row by row) in the order they were drawn.
package com.wangnan.library.a;

public interface a_2 {
    void b(String result);
}
