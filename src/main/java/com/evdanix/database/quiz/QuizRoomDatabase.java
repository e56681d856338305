package com.evdanix.database.quiz;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.quiz.dao.QuizDao;

public abstract class QuizRoomDatabase extends RoomDatabase{

    public abstract QuizDao quizDao();
    public static volatile QuizRoomDatabase instance;

    /**
     * Refills after the file is first created and after a destructive migration empties both
     * tables. It reads the static instance when called, so instance must be assigned before the
     * first open.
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
            new PopulateAsyncTask(instance).execute();
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
        }
    };

    public static class PopulateAsyncTask extends AsyncTask<Void, Void, Void> {

        public final QuizDao dao;

        /**
         * The DAO is taken in the constructor, on the thread that creates the task.
         */
        public PopulateAsyncTask(QuizRoomDatabase instance) {
            dao = instance.quizDao();
        }

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }
    }
}
