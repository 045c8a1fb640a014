package com.garvevo;

import com.garvevo.server.StandInServer;

/**
 * The tests' stand-in server: one per test class loader, on a free loopback port. Call
 * {@link #start()} first in each test (before any screen is built): it seeds the data again from
 * stubs/server/data.json and points MyApplication.serverUrl at the stand-in.
 */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer start() {
        try {
            if (server == null) {
                server = StandInServer.start(0);
            } else {
                server.reset();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
        MyApplication.serverUrl = server.url();
        return server;
    }
}
