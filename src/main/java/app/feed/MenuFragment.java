/*
 * Builds the menu screen, wiring each button to one of three targets: an in-app information
 * fragment, the settings activity, or a blog page opened in a browser. showFragment swaps the
 * chosen fragment into the activity's home_content container and adds the transaction to the back
 * stack, so Back returns to the menu. The two web links first target a specific browser package
 * and fall back to any app that can open the page when that package is missing.
 */
package app.feed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.screens.ItemListFragment;
import app.info.AboutFragment;
import app.info.DisclaimerFragment;
import app.info.HelpFragment;
import app.info.TermsFragment;
import app.info.FeedbackFragment;
import app.info.CopyrightFragment;

import com.evdanix.R;
import com.evdanix.setting.SettingsActivity;

public class MenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Each click creates a new fragment instance, so reopening a page does not reuse state
        // from an earlier visit.
        view.findViewById(R.id.menu_about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(MenuFragment.this,
                        new AboutFragment());
            }
        });
        view.findViewById(R.id.menu_disc_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(MenuFragment.this,
                        new DisclaimerFragment());
            }
        });
        view.findViewById(R.id.menu_help_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(MenuFragment.this,
                        new HelpFragment());
            }
        });
        view.findViewById(R.id.menu_item_list_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(MenuFragment.this,
                        new ItemListFragment());
            }
        });
        view.findViewById(R.id.menu_priv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on an https URI asks the system for an app that can display the
                // page.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://www.blog.example/p/privacy-policy.html"));
                // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task rather than on top of
                // this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pinning a package makes startActivity throw ActivityNotFoundException when that
                // package cannot handle the intent; the catch below covers that case.
                intent.setPackage("com.android.chrome");
                try {
                    requireActivity().startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Clearing the package lets the system pick any app that handles the URI,
                    // possibly through a chooser.
                    intent.setPackage(null);
                    requireActivity().startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.menu_contact_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same browser launch as the privacy button, for the contact page.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://www.blog.example/p/contact.html"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.chrome");
                try {
                    requireActivity().startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setPackage(null);
                    requireActivity().startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.menu_terms_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(MenuFragment.this,
                        new TermsFragment());
            }
        });
        view.findViewById(R.id.menu_feedback_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(MenuFragment.this,
                        new FeedbackFragment());
            }
        });
        view.findViewById(R.id.menu_settings_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings is a separate activity, so it is started directly rather than placed in
                // home_content with showFragment.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
            }
        });
        view.findViewById(R.id.menu_cp_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(MenuFragment.this,
                        new CopyrightFragment());
            }
        });
        return view;
    }

    /**
     * Static helper that uses menuFragment only to reach its activity's support FragmentManager.
     * requireActivity throws IllegalStateException if the menu is not attached.
     */
    public static void showFragment(MenuFragment menuFragment, Fragment fragment) {
        FragmentManager fr_manager = menuFragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction fr_transaction = fr_manager.beginTransaction();
        // replace removes whatever fragment sits in home_content, this menu included, before
        // adding the new one.
        fr_transaction.replace(R.id.home_content, fragment);
        // Unnamed back-stack entry; popping it restores the previous content of home_content.
        fr_transaction.addToBackStack(null);
        // commit schedules the transaction to run later on the main thread rather than applying it
        // immediately.
        fr_transaction.commit();
    }
}
