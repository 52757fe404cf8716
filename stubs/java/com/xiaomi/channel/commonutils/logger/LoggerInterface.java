// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): its LoggerInterface, told each
// log line (with or without a Throwable).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content, Throwable t);

    void log(String content);
}
