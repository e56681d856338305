/*
 * Wraps LayoutInflater so the adapters inflate rows with the parent's context and theme; they pass
 * attach false because RecyclerView adds each row itself.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row layout with the parent's context, for the adapters' onCreateViewHolder.
 */
public class ViewInflater {
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
