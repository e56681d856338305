/*
 * Shows quiz questions as pages and checks each picked option against the question's answer. It
 * also drives the hosting PagerFragment: it tints the status bar, records the ids of correctly
 * answered questions, moves the ViewPager2 forward and, after the tenth page, stores results and
 * opens ScoreFragment. All quiz progress lives on PagerFragment (correctIds, answeredWrong,
 * viewPager), reached through listener cast to ListUpdate and its owner.this$0. Every handler does
 * nothing until listener is set. Bookmark taps read the stored question from the database before
 * choosing whether to add or remove it.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.article.UiUtils;

import com.evdanix.R;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.quiz.model.Question;
import app.repository.QuizRepository;
import app.screens.ListUpdate;
import app.screens.PagerFragment;
import app.screens.ScoreFragment;

public class QuizAdapter extends ListAdapter {

    /**
     * Declares no methods. The handlers cast listener to ListUpdate, so any other implementation
     * fails with ClassCastException.
     */
    public interface OnQuizAnswerListener {
    }

    /**
     * Left null by the constructor, and option, Next and bookmark taps are all ignored until it is
     * set.
     */
    public OnQuizAnswerListener listener;

    /**
     * The activity argument is not kept, so the adapter holds no context of its own.
     */
    public QuizAdapter(Activity activity) {
        super(QUESTION_DIFF_CALLBACK);
    }

    /**
     * Items match through Question.equals, and contents match on the bookmark flag only, compared
     * through string forms. As a result, a page rebinds when its flag changes but not when only
     * its text or options change.
     */
    public static final DiffUtil.ItemCallback<Question> QUESTION_DIFF_CALLBACK = new DiffUtil.ItemCallback<Question>() {
        @Override
        public boolean areContentsTheSame(Question oldItem, Question newItem) {
            return Integer.toString(oldItem.bookmarked).equals(Integer.toString(newItem.bookmarked));
        }

        @Override
        public boolean areItemsTheSame(Question oldItem, Question newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizViewHolder viewHolder = (QuizViewHolder) holder;

        // Progress is one-based, so position 0 is page 1.
        int progressCount = position + 1;
        Question currentQuestion = (Question) getCurrentList().get(position);
        viewHolder.questionText.setText(currentQuestion.text);
        viewHolder.option1Button.setText(currentQuestion.option1);
        viewHolder.option2Button.setText(currentQuestion.option2);
        viewHolder.option3Button.setText(currentQuestion.option3);
        viewHolder.option4Button.setText(currentQuestion.option4);
        // A recycled holder keeps the option checked for its earlier question
        viewHolder.optionGroup.clearCheck();

        int defaultState = PagerFragment.DEFAULT_STATE;
        // Only the tenth page is relabelled. For example, position 9 gives progressCount 10, the
        // label "10/10" and a Finish button 600 pixels wide.
        if (progressCount == 10) {
            viewHolder.progressText.setText("10/10");
            viewHolder.nextButton.setText("Finish");
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.nextButton.getLayoutParams();
            params.width = 600;
            viewHolder.nextButton.setLayoutParams(params);
        } else {
            // Padding is done by prefixing "0", so position 3 gives "04/10". This fits counts 1 to
            // 9.
            viewHolder.progressText.setText("0" + progressCount + "/10");

        }

        // Both branches set a tint so a recycled page never keeps the colour of its earlier
        // question. A flag of 1 gives the first colour, and any other value gives the second.
        if (currentQuestion.bookmarked == 1) {
            viewHolder.bookmarkIcon.setColorFilter(Color.rgb(248, 155, 41));
        } else {
            viewHolder.bookmarkIcon.setColorFilter(Color.rgb(236, 57, 78));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every page uses the same layout, so any holder can be reused at any position.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.quiz_page, parent, false);
        return new QuizViewHolder(view);
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder {

        public ImageView bookmarkIcon;
        public TextView questionText;
        public TextView progressText;
        public RadioGroup optionGroup;
        public RadioButton option1Button;
        public RadioButton option2Button;
        public RadioButton option3Button;
        public RadioButton option4Button;
        public Button nextButton;


        public QuizViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.questionText);
            progressText = itemView.findViewById(R.id.progressText);
            bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
            option1Button = itemView.findViewById(R.id.option1Button);
            option2Button = itemView.findViewById(R.id.option2Button);
            option3Button = itemView.findViewById(R.id.option3Button);
            option4Button = itemView.findViewById(R.id.option4Button);
            optionGroup = itemView.findViewById(R.id.optionRadioGroup);
            nextButton = itemView.findViewById(R.id.nextButton);

            // on select option
            optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // clearCheck reports that no option is checked: nothing is answered
                    if (i == View.NO_ID) {
                        return;
                    }
                    // The position is read when the option changes, and during removal or layout
                    // (NO_POSITION) the pick is ignored.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Question currentQuestion = (Question) QuizAdapter.this.getCurrentList().get(position);
                        ListUpdate listUpdate = (ListUpdate) listener;
                        // answer holds the number (1 to 4) of the correct option. If answer is 3
                        // and option 3 is checked, correctOption becomes 3. If answer is 2 and
                        // option 4 is checked, it becomes 4 and is then reset to 0.
                        int answer = currentQuestion.answer;
                        // This resolves to the id of the checked button, which is what the
                        // branches below compare.
                        int checkedId = ((RadioButton) radioGroup.findViewById(i)).getId();
                        // number of the chosen option when it is the correct one, 0 otherwise
                        int correctOption;
                        if (checkedId == R.id.option1Button && answer == 1) {
                            correctOption = 1;
                        } else if (checkedId == R.id.option2Button && answer == 2) {
                            correctOption = 2;
                        } else if (checkedId == R.id.option3Button && answer == 3) {
                            correctOption = 3;
                        } else if (checkedId == R.id.option4Button) {
                            correctOption = 4;
                            if (answer != 4) {
                                correctOption = 0;
                            }
                        } else {
                            correctOption = 0;
                        }
                        Context context;
                        View anchorView;
                        String snackbarMsg;
                        // A correct pick tints the status bar at once, even on a page that already
                        // had a wrong pick.
                        if (correctOption != 0) {
                            PagerFragment fragment = listUpdate.owner.this$0;
                            fragment.applyStatusBarColor(fragment.activity, fragment.statusBarImage, ContextCompat.getColor(fragment.rootView.getContext(), 2131099719), false);
                            PagerFragment pagerFragment = listUpdate.owner.this$0;
                            // answeredWrong stays true until Next is pressed, so after a wrong
                            // pick the page can no longer add to correctIds and no snackbar is
                            // shown.
                            if (pagerFragment.answeredWrong) {
                                return;
                            }
                            // The question id is recorded, and the snackbar then shows how many
                            // correct answers have been collected so far, e.g. "3" after the
                            // third.
                            pagerFragment.correctIds.add(Integer.valueOf(currentQuestion.id));
                            context = listUpdate.owner.this$0.rootView.getContext();
                            anchorView = listUpdate.owner.this$0.rootView;
                            snackbarMsg = "" + listUpdate.owner.this$0.correctIds.size();
                        } else {
                            PagerFragment fragment = listUpdate.owner.this$0;
                            // Marks the page as failed before tinting the status bar with the
                            // other colour and showing "Wrong".
                            fragment.answeredWrong = true;
                            fragment.applyStatusBarColor(fragment.activity, fragment.statusBarImage, ContextCompat.getColor(fragment.rootView.getContext(), 2131099717), false);
                            context = listUpdate.owner.this$0.rootView.getContext();
                            anchorView = listUpdate.owner.this$0.rootView;
                            snackbarMsg = "Wrong";
                        }
                        UiUtils.showSnackbar(context, anchorView, snackbarMsg);
                    }
                }
            });

            // on click next button
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Question currentQuestion = (Question) QuizAdapter.this.getCurrentList().get(position);
                        ListUpdate listUpdate = (ListUpdate) listener;
                        // The pager's current item is zero-based, so adding 2 gives the one-based
                        // number of the following page: item 3 (page 4) gives 5. Only item 9, the
                        // tenth page, gives a value above 10.
                        int nextPage = listUpdate.owner.this$0.viewPager.getCurrentItem() + 2;
                        int defaultState = PagerFragment.DEFAULT_STATE;
                        if (nextPage > 10) {
                            // last question: store the results and show the score
                            PagerFragment fragment = listUpdate.owner.this$0;
                            List questions = listUpdate.questions;
                            // Results are stored by background tasks: one completion task per
                            // recorded correct id, then a submit task for each of the first ten
                            // questions. listUpdate.questions must therefore hold at least ten
                            // entries.
                            for (Integer correctId : fragment.correctIds) {
                                int questionId = correctId;
                                QuizRepository quizRepository = fragment.viewModel.repository;
                                new QuizRepository.MarkQuizCompleteTask(quizRepository.dao).execute(Integer.valueOf(questionId));
                            }
                            for (int index = 0; index < 10; index++) {
                                int questionId = ((Question) questions.get(index)).id;
                                QuizRepository quizRepository = fragment.viewModel.repository;
                                new QuizRepository.SubmitAnswerTask(quizRepository.dao).execute(Integer.valueOf(questionId));
                            }
                            PagerFragment pagerFragment = listUpdate.owner.this$0;
                            // The last argument is true only here, at the end of the quiz, while
                            // every page turn passes false.
                            pagerFragment.applyStatusBarColor(pagerFragment.activity, pagerFragment.statusBarImage, 0, true);
                            PagerFragment currentFragment = listUpdate.owner.this$0;
                            // The score is the number of recorded correct ids. For example, seven
                            // pages answered correctly on the first pick give 7, which is passed
                            // to ScoreFragment under "SAVE_CURRENT_SCORE".
                            int score = currentFragment.correctIds.size();
                            Fragment scoreFragment = new ScoreFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("SAVE_CURRENT_SCORE", score);
                            scoreFragment.setArguments(bundle);
                            FragmentManager fragmentManager = currentFragment.requireActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // The score screen replaces the container and goes on the back stack,
                            // so Back returns to the quiz pages.
                            transaction.replace(2131362222, scoreFragment);
                            transaction.addToBackStack(null);
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            transaction.commit();
                        } else {
                            PagerFragment fragment = listUpdate.owner.this$0;
                            // Clears the wrong flag so the next page can score again, and shows
                            // the upcoming page number in a snackbar.
                            fragment.answeredWrong = false;
                            UiUtils.showSnackbar(fragment.rootView.getContext(), listUpdate.owner.this$0.rootView, "" + nextPage);
                            PagerFragment pagerFragment = listUpdate.owner.this$0;
                            pagerFragment.applyStatusBarColor(pagerFragment.activity, pagerFragment.statusBarImage, 0, false);
                            ViewPager2 viewPager = listUpdate.owner.this$0.viewPager;
                            // Moves forward one page. nextPage is only used for the bound check
                            // and the snackbar text.
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    }
                }
            });

            // on bookmark icon click
            bookmarkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Question currentQuestion = (Question) QuizAdapter.this.getCurrentList().get(position);
                        ImageView icon = bookmarkIcon;
                        ListUpdate listUpdate = (ListUpdate) listener;
                        // Both the question and the icon must be present before the stored state
                        // is read.
                        if (currentQuestion != null && icon != null) {
                            QuizRepository quizRepository = listUpdate.owner.this$0.viewModel.repository;
                            AsyncTask<Question, Void, Question> task = new QuizRepository.EvaluateAnswerTask(quizRepository.dao);
                            Question storedQuestion;
                            try {
                                // get() blocks this click handler until the task returns the
                                // stored question. The choice below therefore follows the database
                                // state, not the flag in the current list.
                                storedQuestion = task.execute(currentQuestion).get();
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                                storedQuestion = null;
                            }
                            // A stored flag of 0 means not yet bookmarked, so RecordAnswerTask
                            // runs with the question id and the icon takes the colour used for a
                            // correct answer. Any other flag runs UpdateScoreTask and takes the
                            // colour used for a wrong one.
                            if (storedQuestion.bookmarked == 0) {
                                QuizRepository repositoryToAdd = listUpdate.owner.this$0.viewModel.repository;
                                new QuizRepository.RecordAnswerTask(repositoryToAdd.dao).execute(Integer.valueOf(currentQuestion.id));
                                icon.setColorFilter(ContextCompat.getColor(icon.getContext(), 2131099719));
                                UiUtils.showSnackbar(listUpdate.owner.this$0.rootView.getContext(), listUpdate.owner.this$0.rootView, "Question addToBookmark");
                            } else {
                                QuizRepository repositoryToRemove = listUpdate.owner.this$0.viewModel.repository;
                                new QuizRepository.UpdateScoreTask(repositoryToRemove.dao).execute(Integer.valueOf(currentQuestion.id));
                                UiUtils.showSnackbar(listUpdate.owner.this$0.rootView.getContext(), listUpdate.owner.this$0.rootView, "Question removeFromBookmark");
                                icon.setColorFilter(ContextCompat.getColor(icon.getContext(), 2131099717));
                            }
                        }
                    }
                }
            });
        }
    }
}
