package app.screens;

import java.util.List;

import ui.QuizAdapter;

/**
 * Holds the observer and the exact quiz list it delivered. It is installed as the pager adapter's
 * answer listener.
 */
public class ListUpdate implements QuizAdapter.OnQuizAnswerListener {
    public final DataObserver observer;
    public final List<Quiz> items;

    public ListUpdate(DataObserver observer, List<Quiz> items) {
        this.observer = observer;
        this.items = items;
    }

}
