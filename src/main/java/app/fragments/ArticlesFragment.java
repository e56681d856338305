/*
 * Builds a RecyclerView in code and gives it an ArticleAdapter backed by a new BookmarkStore. It
 * then keeps the adapter filled with every stored article from getPostsLive, last stored first.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.articles2.ArticleAdapter;
import app.data.BookmarkStore;

/**
 * Lists every stored article; a row opens the reader.
 */
public class ArticlesFragment extends Fragment {
    public ArticleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BookmarkStore store = new BookmarkStore(requireContext());
        adapter = new ArticleAdapter(getContext(), store);
        adapter.openListener = new ArticleListener(this);
        recyclerView.setAdapter(adapter);
        // Observing with the view's lifecycle ends updates when the view is destroyed and starts a
        // new observation when it is re-created, and each emitted list goes straight to
        // submitList.
        store.dao.getPostsLive().observe(getViewLifecycleOwner(), adapter::submitList);
        return recyclerView;
    }

    public static class ArticleListener implements ArticleAdapter.ArticleOpenListener {
        public final Fragment fragment;

        public ArticleListener(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
