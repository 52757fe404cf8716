package com.vallavel.lida;

import server.StandInServer;

/**
 * One stand-in server for the whole test JVM, started before the first app class reads its base URL;
 * the setting {@code lida.server} points the app's server URLs at it.
 */
public final class Servers {
    private static StandInServer server;

    private Servers() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            server = new StandInServer();
            try {
                System.setProperty("lida.server", server.start());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
