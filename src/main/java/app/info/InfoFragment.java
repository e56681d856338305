/*
 * Base menu page: subclasses pass a title and text to the constructor, and onCreateView inflates
 * fragment_info and copies both into its two TextViews.
 */
package app.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanix.R;

/**
 * A menu page: a title and a short plain text.
 */
public class InfoFragment extends Fragment {
    public final String title;
    public final String text;

    public InfoFragment(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        ((TextView) view.findViewById(R.id.info_title)).setText(title);
        ((TextView) view.findViewById(R.id.info_text)).setText(text);
        return view;
    }
}
