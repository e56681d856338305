/*
 * On the startup notifier's ready callback, fetches the PerformanceMonitor component from the
 * default FirebaseApp, which must already be initialized or getInstance throws.
 */
package app.firebase;

import app.startup.StartupNotifier;

import com.google.firebase.FirebaseApp;

import firebase.perf.PerfLogger;

public final class FirebaseInitializer implements StartupNotifier.Listener {

    @Override
    public void onReady() {
        PerfLogger logger = PerformanceMonitor.logger;
        FirebaseApp instance = FirebaseApp.getInstance();
        instance.get(PerformanceMonitor.class);
    }
}
