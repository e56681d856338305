/*
 * Builds a RecyclerView in code with a FavouritesAdapter and a BookmarkStore, and keeps the
 * adapter filled from getFavouriteArticles.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.articles2.FavouritesAdapter;
import app.data.BookmarkStore;

/**
 * Lists the favourite articles; a row opens the reader.
 */
public class FavouritesFragment extends Fragment {
    public FavouritesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BookmarkStore store = new BookmarkStore(requireContext());
        adapter = new FavouritesAdapter(getContext(), store);
        adapter.openListener = new FavouritesListener(this);
        recyclerView.setAdapter(adapter);
        // Tied to the view's lifecycle, so observation ends with the view. The query filters on
        // favourite = 1, so a row whose favourite is cleared drops out of the next list passed to
        // submitList.
        store.dao.getFavouriteArticles().observe(getViewLifecycleOwner(), adapter::submitList);
        return recyclerView;
    }

    public static class FavouritesListener implements FavouritesAdapter.FavouritesOpenListener {
        public final Fragment fragment;

        public FavouritesListener(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
