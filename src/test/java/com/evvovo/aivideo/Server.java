package com.evvovo.aivideo;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** For the tests: the backend stand-in on a free loopback port, and a main looper that lets its replies in. */
public final class Server {

    private static Backend backend;

    /** Starts the stand-in once and points the app's HTTP client at it. */
    public static String start() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("aivideo.server", backend.url());
        }
        return backend.url();
    }

    /** The log.php events the stand-in has recorded. */
    public static List<String> events() {
        return backend.events();
    }

    /** Runs the main looper, with its clock, for the given time while replies arrive. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s of real time); says whether it held. */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** When a test ends: waits until no request is open and the main looper has run every reply, so none reaches the next test. */
    public static void settle() throws Exception {
        int rounds = 0;
        do {
            until(com.lzy.okgo.request.base.Request::idle);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!com.lzy.okgo.request.base.Request.idle() && ++rounds < 10);
    }
}
