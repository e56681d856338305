/*
 * Builds the bookmarked-question screen around a RecyclerView with a TopicAdapter, fed by the
 * DAO's bookmarked-quiz LiveData. onCreate fetches the activity-scoped ListViewModel before
 * onCreateView runs, so the click and data listeners can reach viewModel.repository. The
 * activity's toolbar is hidden in onCreateView and onResume and shown again in onDestroyView. This
 * screen's own message toolbar supplies back navigation and a clear button that starts the
 * repository's reset task.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.UiUtils;
import app.articles2.TopicAdapter;
import app.repository.QuizRepository;
import app.quiz.model.Question;
import app.viewmodel.ListViewModel;

import com.evdanix.R;

import java.util.List;

/**
 * Lists the bookmarked questions from the shared view model's DAO and hides the activity toolbar while this
 * screen is shown.
 */
public class ItemListFragment extends Fragment {

    public Toolbar toolbar;
    /**
     * Scoped to the activity, so fragments hosted by the same activity share this instance and its
     * repository.
     */
    public ListViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_topic_list, container, false);
        // The toolbar is found through the activity, not this layout, and kept in a field so
        // onDestroyView can make it visible again.
        toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        Toolbar messageToolbar = rootView.findViewById(R.id.message_toolbar);
        messageToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon hands off to the activity's normal back handling.
                requireActivity().onBackPressed();
            }
        });

        ImageView deleteAll = messageToolbar.findViewById(R.id.button_clear);
        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizRepository repository = viewModel.repository;
                // ResetQuizTask is an inner class of QuizRepository, so it needs the
                // repository instance as its enclosing object.
                repository.new ResetQuizTask(repository.dao).execute();
                // The snackbar is shown as soon as the task is started; any later change in the
                // bookmarked list arrives through the observer below.
                UiUtils.showSnackbar(getContext(), rootView, getString(R.string.db_clear));
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TopicAdapter adapter = new TopicAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Bound to the view lifecycle owner, so observation stops when the view is destroyed and a
        // recreated view does not add a second observer.
        viewModel.repository.dao.getBookmarkedQuizzes().observe(getViewLifecycleOwner(), new Observer<List<Question>>() {
            @Override
            public void onChanged(List<Question> topics) {
                adapter.submitList(topics);
                // The result itself is checked, since submitList may apply it later, so an empty
                // result, including one after clearing, shows the empty message.
                if(topics.isEmpty())
                    UiUtils.showSnackbar(getContext(), rootView, getString(R.string.empty_favorites));
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Other screens of the activity rely on the toolbar, so it is shown again whenever this
        // view goes away.
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding again on every resume, not just on view creation, keeps the toolbar hidden when
        // this fragment comes back to the foreground with its view still in place.
        toolbar.setVisibility(View.GONE);
    }
}
