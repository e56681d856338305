/*
 * Shows a score that arrives in the fragment arguments under the key "SAVE_CURRENT_SCORE".
 * onCreate reads the value before onCreateView writes it into the layout as zero-padded text.
 * Without arguments, score stays at its default of 0.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.article.UiUtils;

import com.evdanix.R;

/**
 * Fragment showing the current score
 */

public class ScoreFragment extends Fragment {

    public int score;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Bundle.getInt returns 0 when the key is missing, so a bundle without a score also shows
        // 0.
        if (bundle != null)
            score = bundle.getInt("SAVE_CURRENT_SCORE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.score_layout, container, false);
        final TextView scoreOutOfTen = rootView.findViewById(R.id.score_out_of_ten);
        UiUtils.setZeroPaddedText(score, "", scoreOutOfTen);
        Button goBack = rootView.findViewById(R.id.finish_button);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks are ignored
            }
        });
        return rootView;
    }

}
