/*
 * Declares only the ready callback; the class has no state or methods of its own.
 */
package app.startup;

/**
 * Start-up's ready signal: a Listener is told once start-up is done.
 */
public final class StartupNotifier {

    public interface Listener {
        void onReady();
    }
}
