/*
 * Shows a quiz dashboard with the high score and the asked count, each read by running a
 * QuizRepository task and blocking on its result. Start hides the dashboard and places the shared
 * PagerFragment in pager_container on the back stack. Back pops that fragment and then closes the
 * activity.
 */
package com.evdanix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.article.UiUtils;
import app.repository.QuizRepository;
import app.screens.PagerFragment;
import app.viewmodel.ListViewModel;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class QuizActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;

    public ListViewModel viewModel;

    public PagerFragment questionFragment = new PagerFragment();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Scoped to this activity, so a re-created activity gets the same ListViewModel and
        // repository.
        viewModel = new ViewModelProvider(this).get(ListViewModel.class);

        TextView tvScore = findViewById(R.id.tv_score);
        TextView tvAsked = findViewById(R.id.tv_asked);

        QuizRepository scoreRepository = viewModel.repository;
        Objects.requireNonNull(scoreRepository);
        scoreRepository.new CountQuestionsTask(scoreRepository.dao).execute(new Void[0]);

        int score = 0;

        try {
            // get() blocks the main thread until the task finishes; if it fails or is interrupted,
            // the stack trace is printed and score stays 0.
            score = scoreRepository.new CountQuestionsTask(scoreRepository.dao).execute(new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        QuizRepository askedRepository = viewModel.repository;
        Objects.requireNonNull(askedRepository);
        askedRepository.new LoadQuestionsTask(askedRepository.dao).execute(new Void[0]);

        int asked = 0;

        try {
            // The same blocking read for the asked count, which also stays 0 on failure.
            asked = askedRepository.new LoadQuestionsTask(askedRepository.dao).execute(new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        UiUtils.setZeroPaddedText(score,"High Score : ",tvScore);
        UiUtils.setZeroPaddedText(asked,"Asked : ",tvAsked);

        Button btnStart = findViewById(R.id.btn_start);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dashboard is never shown again in this activity, since back both pops the
                // fragment and finishes.
                findViewById(R.id.main_dashboard).setVisibility(View.GONE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.pager_container, questionFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // super pops the question fragment if it is on the back stack; finish then closes the
        // activity either way.
        super.onBackPressed();
        finish();
    }

}
