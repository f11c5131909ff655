package com.quaneria.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;
import unnamed.PrefsHelper;

/** Starts the stub server on a free port and points the app's server setting at it. */
final class ServerTestSupport {
    private ServerTestSupport() {
    }

    /** Runs the stub server around each test of the class that holds it as a rule. */
    static final class StubServerRule extends ExternalResource {
        /**
         * Null until before() runs, so get() is only usable inside a test.
         */
        private StubServer server;

        StubServer get() {
            return server;
        }

        /** From now on every request to the server answers with an error status and no body. */
        void answerErrors() {
            // Same server and port, only the path changes. Requests sent before this call are
            // unaffected.
            PrefsHelper.putString(PrefsHelper.SERVER_ADDRESS, "http://127.0.0.1:" + server.port() + "/error/");
        }

        @Override
        protected void before() throws Exception {
            server = new StubServer(new File("stubs/stubserver"));
            // Port 0 lets the system pick a free port; port() reports the one chosen.
            server.start(0);
            PrefsHelper.putString(PrefsHelper.SERVER_ADDRESS, "http://127.0.0.1:" + server.port() + "/");
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads first). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds of 25 ms, about 15 s. On timeout it returns quietly and the caller's
        // assertions report the failure.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle so callbacks posted during the final check also run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
