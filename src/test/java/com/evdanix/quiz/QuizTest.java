/*
 * Runs QuizActivity as a user would. The start button fills the question fragment's pager with ten
 * questions, whose pages are QuizAdapter view holders found through the pager's first child, a
 * RecyclerView. Tests click options, the bookmark icon and the next button, then check the
 * snackbar that follows, the fragment's correctIds, and the rows in the quiz DAO through
 * inBackground. freshDatabase clears the static database and view-model factory, so each test
 * builds them for its own Application.
 */
package com.evdanix.quiz;

import static com.evdanix.testing.TestSites.idleUntil;
import static com.evdanix.testing.TestSites.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.dao.QuizDao;
import app.quiz.model.Question;
import app.screens.PagerFragment;
import app.screens.ScoreFragment;

import com.evdanix.QuizActivity;
import com.evdanix.R;
import com.evdanix.database.quiz.QuizRoomDatabase;
import com.evdanix.testing.TestSites;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.QuizAdapter;

/** The quiz as a user meets it: dashboard, ten questions, score. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static final int[] OPTIONS = {R.id.option1Button, R.id.option2Button, R.id.option3Button, R.id.option4Button};
    private QuizActivity activity;

    @Before
    public void freshDatabase() throws Exception {
        // Statics outlive a test's Application: the database, and the factory that would build
        // every AndroidViewModel with the first test's Application (and its database folder).
        QuizRoomDatabase.instance = null;
        // Reflection nulls the factory's cached static instance, so the next AndroidViewModel is
        // created with this test's Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    private void launch() {
        // visible() attaches the window, so pages are laid out and views report as shown.
        activity = Robolectric.buildActivity(QuizActivity.class).setup().visible().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void startQuiz() throws Exception {
        launch();
        activity.findViewById(R.id.btn_start).performClick();
        // Waits up to 10 s for all three: the adapter exists, it holds 10 questions, and page 0
        // has a bound holder.
        assertTrue(idleUntil(() -> activity.questionFragment.pagerAdapter != null
                && activity.questionFragment.pagerAdapter.getItemCount() == 10 && page(0) != null, 10000));
    }

    private QuizAdapter.QuizViewHolder page(int position) {
        // The holder lookup returns null for a page that is not laid out, which is what
        // startQuiz's wait relies on.
        RecyclerView pages = (RecyclerView) activity.questionFragment.viewPager.getChildAt(0);
        return (QuizAdapter.QuizViewHolder) pages.findViewHolderForAdapterPosition(position);
    }

    private Question question(int position) {
        return (Question) activity.questionFragment.pagerAdapter.getCurrentList().get(position);
    }

    private View option(int position, int option) {
        // Options are numbered 1 to 4, like a question's answer, and map to OPTIONS index 0 to 3.
        // For example, answer 4 gives option4Button.
        return page(position).itemView.findViewById(OPTIONS[option - 1]);
    }

    /** Clicks the view, then idles until a snackbar shows the text (or 5 s pass) and checks it. */
    private void click(View view, String snackbar) throws Exception {
        // Clears TestSites' snackbar record before clicking.
        TestSites.forgetSnackbars();
        view.performClick();
        String[] shown = {null};
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // snackbars animate
            List<TextView> texts = snackbarTexts((ViewGroup) activity.getWindow().getDecorView(), new ArrayList<>());
            // The last snackbar text found in the tree is taken as the newest. The idleUntil
            // result is ignored so that the assert below reports the text actually shown on
            // timeout.
            shown[0] = texts.isEmpty() ? null : texts.get(texts.size() - 1).getText().toString();
            return snackbar.equals(shown[0]);
        }, 5000);
        assertEquals(snackbar, shown[0]);
    }

    private static List<TextView> snackbarTexts(ViewGroup group, List<TextView> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A snackbar_text view is collected without descending into it; other groups are
            // searched recursively.
            if (child.getId() == com.google.android.material.R.id.snackbar_text) found.add((TextView) child);
            else if (child instanceof ViewGroup) snackbarTexts((ViewGroup) child, found);
        }
        return found;
    }

    @Test
    public void dashboardShowsCountsAndStartShowsThePager() throws Exception {
        startQuiz();
        assertEquals("High Score : 00", text(R.id.tv_score));
        assertEquals("Asked : 00", text(R.id.tv_asked));
        assertEquals(View.GONE, activity.findViewById(R.id.main_dashboard).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pager_container) instanceof PagerFragment);
    }

    @Test
    public void answersCountOncePerPageBookmarksFollowTheStoredRowNextMovesOnePage() throws Exception {
        startQuiz();
        Question first = question(0);
        assertEquals("01/10", page(0).progressText.getText().toString());
        // The correct option's snackbar shows the running count of correct answers, here "1".
        click(option(0, first.answer), "1");
        // answer % 4 + 1 always picks a different option: answer 4 gives 1, and answer 2 gives 3.
        click(option(0, first.answer % 4 + 1), "Wrong");
        option(0, first.answer).performClick(); // right again after a wrong pick: not counted
        assertEquals(1, activity.questionFragment.correctIds.size());

        QuizDao dao = activity.viewModel.repository.dao;
        click(page(0).bookmarkIcon, "Question addToBookmark");
        assertEquals(1, (int) inBackground(() -> dao.findQuiz(first.text, first.option1, first.option3).bookmarked));
        int added = ContextCompat.getColor(activity, R.color.answer_correct);
        // A bookmarked question tints its icon with answer_correct in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(added, PorterDuff.Mode.SRC_ATOP), page(0).bookmarkIcon.getColorFilter());
        click(page(0).bookmarkIcon, "Question removeFromBookmark");
        assertEquals(0, (int) inBackground(() -> dao.findQuiz(first.text, first.option1, first.option3).bookmarked));

        click(page(0).nextButton, "2");
        assertEquals(1, activity.questionFragment.viewPager.getCurrentItem());
        assertEquals("02/10", page(1).progressText.getText().toString());
        option(1, question(1).answer).performClick(); // the wrong pick of page 1 no longer blocks
        assertEquals(2, activity.questionFragment.correctIds.size());

        QuizAdapter.QuizViewHolder recycled = page(0); // its option checked, bound again to page 2
        activity.questionFragment.pagerAdapter.bindViewHolder(recycled, 2);
        // Binding a holder to a new position clears the option that was checked for the old one.
        assertEquals(View.NO_ID, recycled.optionGroup.getCheckedRadioButtonId());
    }

    @Test
    public void finishOnTheTenthStoresTheResultsAndShowsTheScore() throws Exception {
        startQuiz();
        for (int i = 0; i < 10; i++) {
            // Only the first three pages are answered correctly, raising snackbars "1" to "3". The
            // other pages are skipped with Next, so the score reads "03".
            if (i < 3) click(option(i, question(i).answer), "" + (i + 1));
            assertEquals(i == 9 ? "Finish" : "Next", page(i).nextButton.getText().toString());
            page(i).nextButton.performClick();
            // Idles 500 ms so the page change settles before the next page's holder is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pager_container) instanceof ScoreFragment);
        assertEquals("03", text(R.id.score_out_of_ten));

        // The statics are not reset mid-test, so the new activity reads the same database the quiz
        // just wrote.
        launch(); // a new visit: the dashboard reads the stored counts
        assertEquals("High Score : 03", text(R.id.tv_score));
        assertEquals("Asked : 10", text(R.id.tv_asked));
    }

    @Test
    public void fewerThanTenUnansweredQuestionsAreNotShown() throws Exception {
        launch();
        QuizDao dao = activity.viewModel.repository.dao;
        inBackground(() -> {
            for (int id = 1; id <= 15; id++) dao.markAnsweredCorrectly(id); // 5 of 20 left
            return null;
        });
        // With fewer than ten unanswered questions, start shows this snackbar and the pager stays
        // empty.
        click(activity.findViewById(R.id.btn_start), "Not data Update aap is update is avalibale");
        assertEquals(0, activity.questionFragment.pagerAdapter.getItemCount());
    }
}
