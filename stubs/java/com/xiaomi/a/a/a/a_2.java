// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): its LoggerInterface under the
// shrunk name the app uses, a(content, t) and a(content) = log.
package com.xiaomi.a.a.a;

public interface a_2 {
    void a(String content, Throwable t);

    void a(String content);
}
