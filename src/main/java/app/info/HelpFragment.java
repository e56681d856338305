/*
 * Info page whose help text, set in the constructor, describes tabs, search and the row menu.
 */
package app.info;

public class HelpFragment extends InfoFragment {
    public HelpFragment() {
        super("Help", "Pick a tab below to browse posts. Use the search in the toolbar to find an article, and the row menu to share it or keep it for later.");
    }
}
