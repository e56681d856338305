package com.evdanix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.evdanix.standin.StandInServer;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the site stand-in, started once for the test JVM, and waiting on the main looper. */
public final class TestSites {
  private TestSites() {}

  /** Robolectric loads this class once per sandbox: a system property marks the JVM's one server. */
  public static synchronized void start() throws Exception {
    // The property is set only after startForTests returns, so a start that throws leaves it unset
    // and the next call tries again. Synchronized only guards within one class loader, which is
    // why a JVM-wide property, not a static field, records the start.
    if (System.getProperty("standin.started") == null) {
      StandInServer.startForTests();
      System.setProperty("standin.started", "true");
    }
  }

  /**
   * Runs the main looper, its clock 20 ms on at a time (animations and timeouts end), until the condition
   * holds or maxMs pass; returns the condition's last value.
   */
  public static boolean idleUntil(BooleanSupplier condition, long maxMs) throws InterruptedException {
    long end = System.currentTimeMillis() + maxMs;
    while (true) {
      // idleFor moves the looper's clock rather than real time, so each pass runs 20 ms of posted
      // and delayed work, and the real sleep gives other threads time to finish; with maxMs 500
      // there are at most about 25 passes.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) return true;
      if (System.currentTimeMillis() > end) return false;
      Thread.sleep(20);
    }
  }

  /** Room refuses the main thread. */
  public static <T> T inBackground(Callable<T> work) {
    try {
      // get blocks the caller until the work ends, and any failure, including the
      // ExecutionException that wraps the work's own exception, becomes an AssertionError that
      // fails the test.
      return Executors.newSingleThreadExecutor().submit(work).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Material's SnackbarManager outlives a test, and holds a snackbar queued behind the shown one only
   * weakly, so that a GC can drop it: once the manager is forgotten, the next snackbar shows at once.
   */
  public static void forgetSnackbars() throws Exception {
    // With the static field set to null, the next SnackbarManager lookup builds a fresh manager;
    // if the library renames this private field, getDeclaredField throws NoSuchFieldException.
    Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
    manager.setAccessible(true);
    manager.set(null, null);
  }
}
