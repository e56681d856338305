/*
 * Info page with a fixed feedback heading and text.
 */
package app.info;

public class FeedbackFragment extends InfoFragment {
    public FeedbackFragment() {
        super("Feedback", "Tell us what works and what does not through the contact page in this menu.");
    }
}
