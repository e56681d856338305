// Stand-in for Firebase Performance Monitoring, the component app/firebase/FirebaseInitializer
// registers through FirebaseApp; it holds the logger.
package app.firebase;

import firebase.perf.PerfLogger;

public class PerformanceMonitor {
    public static final PerfLogger logger = new PerfLogger();
}
