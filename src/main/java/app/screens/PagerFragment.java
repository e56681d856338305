/*
 * Shows unanswered questions in a ViewPager2 backed by a QuizAdapter. onCreateView saves the
 * current status bar color, applies the default tint, builds the pager and registers a
 * DataObserver on the DAO's unanswered quizzes. That observer reads initialLoad, pagerAdapter and
 * rootView straight from this fragment and clears initialLoad after submitting the first
 * ten-question list. onDestroyView sets initialLoad back to true, so a recreated view loads its
 * list again.
 */
package app.screens;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ListViewModel;

import com.evdanix.R;

import java.util.ArrayList;
import java.util.List;

import ui.QuizAdapter;

public class PagerFragment extends Fragment {
    /**
     * Used as a status bar color, where 0 gives a transparent bar over a gradient, and as the base
     * of DataObserver's ten-question size check.
     */
    public static final int DEFAULT_STATE = 0;
    public int savedStatusBarColor;
    public boolean initialLoad = true;
    public boolean answeredWrong = false;
    public ListViewModel viewModel;
    public QuizAdapter pagerAdapter;
    public Activity activity;
    public ViewPager2 viewPager;
    public ImageView statusBarImage;
    public View rootView;
    public List<Integer> correctIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_pager, container, false);
        activity = getActivity();
        statusBarImage = rootView.findViewById(R.id.view_status_bar);
        // Read before applyStatusBarColor changes the bar, so the isPink branch can later restore
        // the original color.
        savedStatusBarColor = activity.getWindow().getStatusBarColor();
        applyStatusBarColor(getActivity(), statusBarImage, DEFAULT_STATE, false);

        if (viewModel == null)
            viewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);

        pagerAdapter = new QuizAdapter(requireActivity().getParent());
        viewPager = rootView.findViewById(R.id.pager);
        // Swiping is turned off, so the user cannot move between pages by touch.
        viewPager.setUserInputEnabled(false);
        // With a limit of ten, pages up to ten positions on either side of the current one stay
        // created.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        // Observing with the view lifecycle owner ties the DataObserver to this view, so it stops
        // when the view is destroyed.
        viewModel.repository.dao.getUnansweredQuizzes().observe(getViewLifecycleOwner(), new DataObserver(this));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset, the observer registered by the next onCreateView would ignore every
        // list.
        initialLoad = true;
    }

    // Restores the saved status bar color, or tints the status bar with the given color
    public void applyStatusBarColor(Activity activity, ImageView statusBarView, int quizColor, boolean isPink) {
        // When either argument is null the method changes nothing.
        if (activity != null && statusBarView != null) {
            Window window = activity.getWindow();
            // The window needs this flag to draw the status bar colors set below.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            rootView.findViewById(R.id.root_view);

            if (isPink) window.setStatusBarColor(savedStatusBarColor);
            else {
                statusBarView.setColorFilter(quizColor);
                // A color of 0, as passed with DEFAULT_STATE, takes the else branch: the bar goes
                // transparent and the window background becomes the gradient drawable.
                if (quizColor != 0) window.setStatusBarColor(quizColor);
                else {
                    window.setStatusBarColor(Color.TRANSPARENT);
                    window.setBackgroundDrawableResource(R.drawable.main_gradient);
                }
            }
        }
    }
}
