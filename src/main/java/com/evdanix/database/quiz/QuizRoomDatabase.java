/*
 * Declares the quiz Room database and fills quiz_table with a fixed set of questions whenever the
 * database is first created or wiped by a destructive migration. The callback hands the shared
 * instance to PopulateAsyncTask, which takes the DAO and database from it and inserts every row in
 * one transaction on a background thread. The callback reads the static instance field, so that
 * field must already hold the built database when Room first creates or destructively migrates the
 * file.
 */
package com.evdanix.database.quiz;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.quiz.dao.QuizDao;

public abstract class QuizRoomDatabase extends RoomDatabase{

    /**
     * In QuizRoomDatabase_Impl this DAO is built once and cached.
     */
    public abstract QuizDao quizDao();
    /**
     * Read by the callback below; volatile, so a database stored on one thread is seen when the
     * callback runs on another.
     */
    public static volatile QuizRoomDatabase instance;

    /**
     * These hooks run only if this callback is registered on the database builder. Room calls
     * onCreate after first creating the tables and onDestructiveMigration after dropping them.
     */
    public static RoomDatabase.Callback sRoomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
            new PopulateAsyncTask(instance).execute();
        }

        @Override
        public void onDestructiveMigration(SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);
            // A destructive migration drops all tables, so the questions must be inserted again.
            new PopulateAsyncTask(instance).execute();
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
        }
    };

    public static class PopulateAsyncTask extends AsyncTask<Void, Void, Void> {

        public final QuizDao dao;
        public final QuizRoomDatabase database;

        public PopulateAsyncTask(QuizRoomDatabase instance) {
            dao = instance.quizDao();
            database = instance;
        }

        /**
         * Inserts the bundled questions: text, four options and the number (1 to 4) of the right
         * one. One transaction, so observers of quiz_table see them all at once.
         */
        @Override
        public Void doInBackground(Void... voids) {
            // Each row binds, in order, to the six placeholders of the insert: question, opt1 to
            // opt4, then correct_ans_opt. For example, the first row stores answer 1, which is the
            // option "366".
            final Object[][] questions = {
                    {"How many days are in a leap year?", "366", "365", "364", "360", 1},
                    {"Which planet is closest to the Sun?", "Venus", "Mercury", "Mars", "Earth", 2},
                    {"How many continents are there?", "5", "6", "7", "8", 3},
                    {"What is 9 x 7?", "56", "72", "81", "63", 4},
                    {"Which gas do plants take in from the air?", "Carbon dioxide", "Oxygen", "Nitrogen", "Helium", 1},
                    {"How many sides has a hexagon?", "5", "6", "7", "8", 2},
                    {"At what temperature does water boil at sea level?", "90 C", "80 C", "100 C", "120 C", 3},
                    {"Which is the largest ocean?", "Atlantic", "Indian", "Arctic", "Pacific", 4},
                    {"How many hours are in two days?", "48", "36", "24", "72", 1},
                    {"Which animal is known as the ship of the desert?", "Horse", "Camel", "Elephant", "Donkey", 2},
                    {"How many minutes are in an hour?", "30", "100", "60", "90", 3},
                    {"What is the square root of 81?", "7", "8", "18", "9", 4},
                    {"How many legs has a spider?", "8", "6", "10", "4", 1},
                    {"Which colour do blue and yellow make?", "Red", "Green", "Purple", "Orange", 2},
                    {"How many months have 31 days?", "5", "6", "7", "8", 3},
                    {"What is 15 + 27?", "32", "52", "40", "42", 4},
                    {"Which is the largest planet?", "Jupiter", "Saturn", "Neptune", "Earth", 1},
                    {"How many seconds are in a minute?", "100", "60", "30", "90", 2},
                    {"What is frozen water called?", "Steam", "Dew", "Ice", "Fog", 3},
                    {"How many players has a football team on the field?", "9", "10", "12", "11", 4}
            };
            // If any insert throws, the whole transaction rolls back and no question is kept.
            database.runInTransaction(new Runnable() {
                @Override
                public void run() {
                    for (Object[] question : questions) {
                        // ans_correctly is fixed at 0 for every row. asked, bookmark and detail
                        // take their column defaults, and id comes from AUTOINCREMENT.
                        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO quiz_table (question, opt1, opt2, opt3, opt4, correct_ans_opt, ans_correctly) VALUES (?, ?, ?, ?, ?, ?, 0)", question);
                    }
                }
            });
            return null;
        }
    }
}
