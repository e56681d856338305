/*
 * Supplies quiz screens with a QuizDao and background tasks that update bookmarks and answer
 * counts or read quiz totals. The constructor builds the quiz Room database into
 * QuizRoomDatabase.instance if it is missing, then takes the DAO from it. Five tasks are static.
 * LoadQuestionsTask, CountQuestionsTask and ResetQuizTask are inner classes, so they need an
 * enclosing repository to be created, as in repo.new ResetQuizTask(repo.dao). Every task uses only
 * its first argument when it takes one.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.evdanix.database.quiz.QuizRoomDatabase;

import app.quiz.dao.QuizDao;
import app.quiz.model.Bookmark;
import app.quiz.model.Question;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Provide the data interface to
 * access the quiz data.
 */
public class QuizRepository {
    /**
     * Data access object for performing
     * operations with the given entity.
     */
    public QuizDao dao;

    /**
     * Construct an instance of the quiz repository
     * bound to the specified application.
     */
    public QuizRepository(Application a) {
        // Build the shared database instance on first use.
        if (QuizRoomDatabase.instance == null) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from each building a database.
            synchronized (QuizRoomDatabase.class) {
                if (QuizRoomDatabase.instance == null) {
                    // Uses the application context, so the database never holds an Activity. The
                    // file name is quiz_database.
                    RoomDatabase.Builder<QuizRoomDatabase> builder = Room.databaseBuilder(a.getApplicationContext(), QuizRoomDatabase.class, "quiz_database");
                    // When a schema version change has no migration, Room drops and recreates the
                    // tables instead of failing, which loses the stored quiz data.
                    builder.fallbackToDestructiveMigration();
                    // The callback from QuizRoomDatabase is attached before build.
                    builder.addCallback(QuizRoomDatabase.sRoomCallback);
                    QuizRoomDatabase.instance = builder.build();
                }
            }
        }
        // Runs on every construction and takes the DAO from the shared instance, whether it was
        // built here or earlier.
        this.dao = QuizRoomDatabase.instance.quizDao();
    }

    public static class MarkQuizCompleteTask extends AsyncTask<Integer,Void,Void> {
        public QuizDao dao;
        public MarkQuizCompleteTask(QuizDao dao) {
            this.dao = dao;
        }
        public Void doInBackground(Integer... q1) {
            // Marks the given question id as answered correctly in one DAO call.
            dao.markAnsweredCorrectly(q1[0]);
            return null;
        }
    }

    public static class UpdateScoreTask extends AsyncTask<Integer,Void,Void> {
        public QuizDao dao;
        public UpdateScoreTask(QuizDao dao) {
            this.dao = dao;
        }
        public Void doInBackground(Integer... qz1) {
            // clearBookmark runs before deleteBookmark for the same id. An exception in the first
            // call skips the second.
            dao.clearBookmark(qz1[0]);
            dao.deleteBookmark(qz1[0]);
            return null;
        }
    }

    public static class RecordAnswerTask extends AsyncTask<Integer,Void,Void> {
        public QuizDao dao;
        public RecordAnswerTask(QuizDao dao) {
            this.dao = dao;
        }
        public Void doInBackground(Integer... qz1) {
            // Mirrors UpdateScoreTask in reverse: it sets the flag, then inserts a new Bookmark
            // built from the same id.
            dao.setBookmark(qz1[0]);
            dao.insertBookmark(new Bookmark(qz1[0]));
            return null;
        }
    }

    public static class SubmitAnswerTask extends AsyncTask<Integer,Void,Void> {
        public QuizDao dao;
        public SubmitAnswerTask(QuizDao dao) {
            this.dao = dao;
        }
        public Void doInBackground(Integer... qz1) {
            // Increments the asked counter for the question id through incrementAsked.
            dao.incrementAsked(qz1[0]);
            return null;
        }
    }

    public static class EvaluateAnswerTask extends AsyncTask<Question,Void,Question> {
        public QuizDao dao;
        public EvaluateAnswerTask(QuizDao dao) {
            this.dao = dao;
        }
        public Question doInBackground(Question... q1) {
            // Looks up by the text, first and third options of the passed question. Its other fields
            // are ignored, and the returned Question may be a different one.
            return dao.findQuiz(q1[0].text,q1[0].option1,q1[0].option3);
        }
        /**
         * Forwards the found Question to super only, so the result is read through get() or a
         * subclass.
         */
        public void onPostExecute(Question q) {
            super.onPostExecute(q);
        }

    }

    /**
     * As an inner class, this task keeps a reference to the enclosing QuizRepository in addition
     * to the dao it is given.
     */
    public class LoadQuestionsTask extends AsyncTask<Void,Void,Integer> {
        public QuizDao dao;
        public LoadQuestionsTask(QuizDao dao) {
            this.dao = dao;
        }
        @Override
        public Integer doInBackground(Void... voids) {
            // Returns the Integer from getTotalAsked as the task result.
            return dao.getTotalAsked();
        }
        @Override
        public void onPostExecute(Integer i) {
            super.onPostExecute(i);
        }
    }

    public class CountQuestionsTask extends AsyncTask<Void,Void,Integer> {
        public QuizDao dao;
        public CountQuestionsTask(QuizDao dao) {
            this.dao = dao;
        }
        @Override
        public Integer doInBackground(Void... voids) {
            // Returns the Integer from getCorrectCount. The override below only calls super.
            return dao.getCorrectCount();
        }
        @Override
        public void onPostExecute(Integer i) {
            super.onPostExecute(i);
        }
    }

    public class ResetQuizTask extends AsyncTask<Void,Void,Void> {
        public QuizDao dao;
        public ResetQuizTask(QuizDao dao) {
            this.dao = dao;
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Only deleteAllBookmarks is called here.
            dao.deleteAllBookmarks();
            return null;
        }
    }
}
