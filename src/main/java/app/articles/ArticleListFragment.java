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

import com.evdanix.R;

import java.util.List;
import java.util.Objects;

import ui.ArticleAdapter;

/**
 * Shows the stored articles and hides the main toolbar while this list is built.
 */
public class ArticleListFragment extends Fragment {
    public Toolbar toolbar;

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_article_list, container, false);

        final ArticleViewModel viewModel = new ViewModelProvider(a0()).a(ArticleViewModel.class);

        final RecyclerView recyclerView = v.findViewById(R.id.rv_article);
        recyclerView.setLayoutManager(new LinearLayoutManager(j()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final ArticleAdapter adapter= new ArticleAdapter(j());
        recyclerView.setAdapter(adapter);

        // Kept in a field so that N and S act on the same toolbar that is hidden here.
        toolbar = a0().findViewById(R.id.toolbar_main);
        toolbar.setVisibility(View.GONE);  //main toolbar

       androidx.appcompat.widget.Toolbar toolbarArtileList = v.findViewById(R.id.toolbar_article_list);
        toolbarArtileList.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a0().onBackPressed();
            }
        });


        // Every emitted list replaces the adapter's contents before any cleanup runs.
        viewModel.repository.dao.getArticles().d(A(), new Observer<List>() {
                    @Override
                    public void a(final List articleList) {
                        adapter.setArticles(articleList);

                        // Only a list of more than 30 articles starts a ClearTask. Exactly 30, or
                        // a null list, does not. The list just shown is not trimmed first.
                        if (articleList != null && articleList.size() > 30) {
                            CalendarArticleRepository repository = viewModel.repository;
                            Objects.requireNonNull(repository);
                            new CalendarArticleRepository.ClearTask(repository.dao, null).execute(new Void[0]);
                        }

                        // A new listener wrapping this observer is attached on every emission.
                        adapter.listener = new ArticleAdapterListener(this);
                    }
                }
        );
        return v;
    }


    /**
     * Shows the main toolbar again.
     */
    @Override
    public void N() {
        super.N();
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the main toolbar again.
     */
    @Override
    public void S() {
        super.S();
        toolbar.setVisibility(View.GONE);
    }
}
