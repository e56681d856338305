/*
 * Lists articles in a RecyclerView whose ArticleAdapter shares the activity's FavoritesViewModel,
 * and hides the activity's main toolbar while this view exists. Each new article list observed
 * from the repository DAO goes to the adapter, and a list longer than 30 starts a clear task on
 * that DAO. The toolbar is hidden in onCreateView and onResume and shown again in onDestroyView.
 */
package app.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.CalendarArticleRepository;
import app.viewmodel.ArticleViewModel;
import app.viewmodel.FavoritesViewModel;

import com.evdanix.R;

import java.util.List;
import java.util.Objects;

import ui.ArticleAdapter;

public class ArticleListFragment extends Fragment {
    /**
     * Null until onCreateView runs; onResume and onDestroyView dereference it, and the fragment
     * lifecycle calls both after onCreateView.
     */
    public Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_article_list, container, false);

        // Scoped to the activity, so this is the same ArticleViewModel instance that other callers
        // using requireActivity() get.
        final ArticleViewModel viewModel = new ViewModelProvider(requireActivity()).get(ArticleViewModel.class);

        final RecyclerView recyclerView = v.findViewById(R.id.rv_article);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final ArticleAdapter adapter= new ArticleAdapter(getActivity(), new ViewModelProvider(requireActivity()).get(FavoritesViewModel.class));
        recyclerView.setAdapter(adapter);

        // Kept in a field so that onDestroyView and onResume act on the same toolbar that is hidden here.
        toolbar = requireActivity().findViewById(R.id.toolbar_main);
        toolbar.setVisibility(View.GONE);  //main toolbar

       androidx.appcompat.widget.Toolbar toolbarArtileList = v.findViewById(R.id.toolbar_article_list);
        // The list toolbar's navigation arrow goes through the activity's back handling, as the
        // system back key does.
        toolbarArtileList.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });


        // Bound to the view lifecycle, so updates stop when the view is destroyed and a re-created
        // view registers a fresh observer.
        viewModel.repository.articleDao.getArticles().observe(getViewLifecycleOwner(), new Observer<List>() {
                    @Override
                    public void onChanged(final List articleList) {
                        adapter.submitList(articleList);

                        // Strictly more than 30: a list of 31 runs ClearCalendarArticlesTask,
                        // while a list of 30 or a null list does not.
                        if (articleList != null && articleList.size() > 30) {
                            CalendarArticleRepository repository = viewModel.repository;
                            Objects.requireNonNull(repository);
                            new CalendarArticleRepository.ClearCalendarArticlesTask(repository.articleDao).execute(new Void[0]);
                        }

                        // Assigned on every emission, replacing the adapter's previous listener
                        // with one that wraps this observer.
                        adapter.listener = new ArticleAdapterListener(this);
                    }
                }
        );
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setVisibility(View.GONE);
    }
}
