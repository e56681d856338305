/*
 * Builds a QuizRepository from the application; quiz screens reach its DAO and tasks through the
 * public field.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.repository.QuizRepository;

/**
 * The quiz's view model.
 */
public class ListViewModel extends AndroidViewModel {
    public QuizRepository repository;

    public ListViewModel(Application application) {
        super(application);
        repository = new QuizRepository(application);
    }
}
