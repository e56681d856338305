/*
 * Info page whose heading and body text are fixed in its constructor.
 */
package app.info;

public class AboutFragment extends InfoFragment {
    public AboutFragment() {
        super("About", "Evdanix collects the articles of the reader site in one place, so they can be read, searched and kept for later.");
    }
}
