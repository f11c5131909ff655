package com.quaneria.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.PrefsHelper;

/** Starts the stub server on a free port and points the app's server setting at it. */
final class ServerTestSupport {
    private ServerTestSupport() {
    }

    static StubServer startServer() throws Exception {
        StubServer server = new StubServer(new File("stubs/stubserver"));
        server.start(0);
        PrefsHelper.putString(PrefsHelper.SERVER_ADDRESS, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads first). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
