package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Stand-in for MiPush's MiPushCommandMessage (the MiPush SDK is not served). b: the command;
 * c: its arguments; e: its result code, 0 on success.
 */
public class MiPushCommandMessage {

    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
    }

    public String b() {
        return command;
    }

    public List<String> c() {
        return commandArguments;
    }

    public long e() {
        return resultCode;
    }
}
