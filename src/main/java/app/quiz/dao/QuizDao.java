package app.quiz.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.quiz.model.Bookmark;
import app.quiz.model.Question;

/**
 * Data access for quiz_table and quiz_bookmark_table. A question's bookmark flag and its bookmark
 * row are written by separate methods, so callers must keep the two in step.
 */
public interface QuizDao {
    // SELECT * FROM quiz_table WHERE ans_correctly = 0 ORDER BY RANDOM() LIMIT 10
    LiveData<List<Question>> getUnansweredQuizzes();

    Question findQuiz(String question, String correctOpt, String incorrectOpt);

    // SELECT id, question, opt1, opt2, opt3, opt4, correct_ans_opt, ans_correctly, asked, bookmark, detail FROM quiz_table JOIN
    // quiz_bookmark_table ON quiz_table.id = quiz_bookmark_table.bookmark_id ORDER BY bookmark_position DESC
    LiveData<List<Question>> getBookmarkedQuizzes();

    void setBookmark(int id);

    void clearBookmark(int id);

    void insertBookmark(Bookmark bookmark);

    void incrementAsked(int id);

    void deleteBookmark(int id);

    void deleteAllBookmarks();

    void markAnsweredCorrectly(int id);

    int getTotalAsked();

    // SELECT COUNT(ans_correctly) FROM quiz_table WHERE ans_correctly = 1
    int getCorrectCount();
}
