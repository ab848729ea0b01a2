package com.ralmerex.mds.sysc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.ralmerex.mds.sysc.https.HttpClient;
import com.ralmerex.mds.sysc.https.OkHttpUtil;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import rx.plugins.RxJavaHooks;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Starts the shop's server stand-in (stubs/server) once per test JVM, as its own process, and waits for replies. */
public final class StandIn {
    private static Process server;
    /** RxJava actions scheduled on a worker thread and not yet run through (ApiService's calls run on Schedulers.io()). */
    private static final AtomicInteger rxActions = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            rxActions.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    rxActions.decrementAndGet();
                }
            };
        });
    }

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

    /**
     * Makes the stand-in drop every request of one route (the two path parts after /App/, e.g. "Index/goods", or
     * the whole path elsewhere) as a broken network would, until the next test's reset.
     */
    public static void fail(String key) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://www.mall.example/standin/fail?key="
                    + java.net.URLEncoder.encode(key, "UTF-8")).openConnection();
            if (c.getResponseCode() != 200) {
                throw new IllegalStateException("stand-in fail failed");
            }
        } catch (java.io.IOException e) {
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

    /**
     * Runs the main looper until no request of the app is in flight and every reply has been handled. Robolectric
     * keeps the main looper across tests, so a reply left in flight would otherwise land in the next test.
     */
    public static void settle() {
        await(() -> requestsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Runs the steps and settles, and returns what the replies' handlers threw on the main thread meanwhile: RxAndroid
     * hands that to the thread's uncaught-exception handler, so the looper, and the test, would go on.
     */
    public static java.util.List<Throwable> crashes(Runnable steps) {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = main.getUncaughtExceptionHandler();
        java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        main.setUncaughtExceptionHandler((t, e) -> thrown.add(e));
        try {
            steps.run();
            settle();
        } finally {
            main.setUncaughtExceptionHandler(old);
        }
        return thrown;
    }

    /** ApiService's calls (RxJava), OkHttpUtil's calls and HttpClient's (android-async-http), each counted until its reply is posted. */
    private static int requestsInFlight() {
        int n = rxActions.get();
        try {
            Field client = OkHttpUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            n += calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AsyncHttpClient async = HttpClient.Companion.getAsyncHttpClient();
        if (async != null) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) async.getThreadPool();
            n += pool.getActiveCount() + pool.getQueue().size();
        }
        return n;
    }
}
