/*
 * Builds a RecyclerView in code with a ReadLaterAdapter and a BookmarkStore, and keeps the adapter
 * filled from getReadLaterArticles.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.articles2.ReadLaterAdapter;
import app.data.BookmarkStore;

/**
 * Lists the articles saved to read later; a row opens the reader.
 */
public class ReadLaterFragment extends Fragment {
    public ReadLaterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BookmarkStore store = new BookmarkStore(requireContext());
        adapter = new ReadLaterAdapter(getContext(), store);
        adapter.openListener = new ReadLaterListener(this);
        recyclerView.setAdapter(adapter);
        // Tied to the view's lifecycle, so observation ends with the view. The query filters on
        // read_later = 1, so a row whose read_later is cleared drops out of the next list passed
        // to submitList.
        store.dao.getReadLaterArticles().observe(getViewLifecycleOwner(), adapter::submitList);
        return recyclerView;
    }

    public static class ReadLaterListener implements ReadLaterAdapter.ReadLaterOpenListener {
        public final Fragment fragment;

        public ReadLaterListener(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
