// Stand-in for Firebase Performance Monitoring's logger, read by app/firebase/FirebaseInitializer.
package firebase.perf;

public final class PerfLogger {
}
