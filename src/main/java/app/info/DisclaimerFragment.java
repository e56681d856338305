/*
 * Info page showing a fixed disclaimer heading and text through InfoFragment.
 */
package app.info;

public class DisclaimerFragment extends InfoFragment {
    public DisclaimerFragment() {
        super("Disclaimer", "The articles belong to their authors and are shown as published on the site. They are for general reading only.");
    }
}
