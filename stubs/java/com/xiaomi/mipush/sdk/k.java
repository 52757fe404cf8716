// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): MiPushCommandMessage under the
// shrunk name the app uses, the result of a command (register, set-alias, subscribe-topic, ...):
// a() = getCommand, b() = getCommandArguments, c() = getResultCode (0 = success).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class k implements Serializable {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;

    public k(String command, List<String> arguments, long resultCode) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
    }

    public String a() {
        return command;
    }

    public List<String> b() {
        return arguments;
    }

    public long c() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, commandArguments={" + arguments + "}";
    }
}
