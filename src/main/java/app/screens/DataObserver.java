package app.screens;

import java.util.List;

import androidx.lifecycle.Observer;

import app.article.UiUtils;

/**
 * Loads quizzes into the pager once per view, and only when the list has exactly 10 entries.
 */
public class DataObserver implements Observer<List<Quiz>> {

    public final PagerFragment pagerFragment;

    public DataObserver(PagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }


    @Override
    public void onChanged(List<Quiz> quizzes) {
        if(pagerFragment.initialLoad) {
            // DEFAULT_STATE + 10 is 10; a list of any other size is never shown.
            if (quizzes.size() == PagerFragment.DEFAULT_STATE + 10) {
                pagerFragment.pagerAdapter.updateList(quizzes);
                // Cleared so later emissions do not replace the list already in the pager.
                pagerFragment.initialLoad = false;
                pagerFragment.pagerAdapter.answerListener = new ListUpdate(this, quizzes);
                }
                else if (quizzes.size() != 0) {
                    // A non-empty list of the wrong size only shows a message. An empty list is
                    // ignored.
                    UiUtils.showSnackbar(pagerFragment.rootView.getContext(), pagerFragment.rootView, "Not data Update aap is update is avalibale");
            }
        }
    }
}
