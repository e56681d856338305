package app.info;

public class CopyrightFragment extends InfoFragment {
    public CopyrightFragment() {
        super("Copyright", "All articles are copyright of their authors and the reader site. All rights reserved.");
    }
}
