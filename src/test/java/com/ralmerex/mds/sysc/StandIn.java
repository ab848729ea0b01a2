package com.ralmerex.mds.sysc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** Starts the shop's server stand-in (stubs/server) once per test JVM, as its own process, and waits for replies. */
public final class StandIn {
    private static Process server;

    private StandIn() {
    }

    /** Starts the stand-in, or brings a running one back to its data file's state, so that each test starts alike. */
    public static synchronized void start() {
        if (server != null && server.isAlive()) {
            try {
                HttpURLConnection reset = (HttpURLConnection) new URL("http://www.mall.example/standin/reset").openConnection();
                if (reset.getResponseCode() != 200) {
                    throw new IllegalStateException("stand-in reset failed");
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        try {
            File log = new File("target/standin/server.log");
            server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", "target/standin-lib/gson.jar", "stubs/server/ShopServer.java",
                    "target/standin/server.p12", "stubs/server/data.json")
                    .redirectErrorStream(true).redirectOutput(log).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            long deadline = System.currentTimeMillis() + 60_000;
            while (true) {
                try (Socket s = new Socket()) {
                    s.connect(new InetSocketAddress("127.0.0.1", 443), 500);
                    return;
                } catch (Exception e) {
                    if (!server.isAlive() || System.currentTimeMillis() > deadline) {
                        throw new IllegalStateException("stand-in did not start, see " + log);
                    }
                    Thread.sleep(200);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network replies come back on it), or fails after 20 s. */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the stand-in's reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
