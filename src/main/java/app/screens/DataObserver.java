/*
 * Passes the unanswered-question list that PagerFragment observes to the pager adapter, but only
 * while the fragment is still on its initial load. A list of exactly ten questions (DEFAULT_STATE
 * + 10 = 0 + 10) is submitted; any other non-empty size shows a snackbar instead. An empty list
 * does nothing.
 */
package app.screens;

import java.util.List;

import androidx.lifecycle.Observer;

import app.article.UiUtils;
import app.quiz.model.Question;

public class DataObserver implements Observer<List<Question>> {

    public final PagerFragment this$0;

    public DataObserver(PagerFragment pagerFragment) {
        this.this$0 = pagerFragment;
    }


    @Override
    public void onChanged(List<Question> quizzes) {
        if(this$0.initialLoad) {
            if (quizzes.size() == PagerFragment.DEFAULT_STATE + 10) {
                this$0.pagerAdapter.submitList(quizzes);
                // Clearing the flag makes every later emission a no-op until
                // PagerFragment.onDestroyView sets it back to true.
                this$0.initialLoad = false;
                this$0.pagerAdapter.listener = new ListUpdate(this, quizzes);
                }
                else if (quizzes.size() != 0) {
                    UiUtils.showSnackbar(this$0.rootView.getContext(), this$0.rootView, "Not data Update aap is update is avalibale");
            }
        }
    }
}
