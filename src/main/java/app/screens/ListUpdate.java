/*
 * Pairs the DataObserver with the question list it submitted, and is set as the QuizAdapter's
 * answer listener.
 */
package app.screens;

import java.util.List;

import app.quiz.model.Question;

import ui.QuizAdapter;

public class ListUpdate implements QuizAdapter.OnQuizAnswerListener {
    public final DataObserver owner;
    public final List<Question> questions;

    public ListUpdate(DataObserver observer, List<Question> items) {
        this.owner = observer;
        this.questions = items;
    }

}
