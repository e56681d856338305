/*
 * Info page passing a fixed terms heading and text to InfoFragment.
 */
package app.info;

public class TermsFragment extends InfoFragment {
    public TermsFragment() {
        super("Terms", "By using this app you agree to read the articles for personal use and not to republish them without permission.");
    }
}
