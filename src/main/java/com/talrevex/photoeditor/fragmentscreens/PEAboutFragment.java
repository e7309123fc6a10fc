/*
 * Shows the about screen. Its toolbar's navigation icon goes back up the navigation stack, and its
 * floating button opens an app details web page in whatever app handles the link.
 */
package com.talrevex.photoeditor.fragmentscreens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ToolbarFabBinding;
import app.launch.LayoutIds;
import androidx.navigation.Navigation;

public final class PEAboutFragment extends Fragment {
    private ToolbarFabBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ToolbarFabBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragmentAbout, container, false);
        // Stored in the field before setupToolbar runs, because setupToolbar reads the field
        // rather than the local variable.
        this.binding = binding;
        setHasOptionsMenu(true);
        setupToolbar();
        ToolbarFabBinding toolbarFabBinding = this.binding;
        // The click handler passes this fragment so the static helper can start the activity from
        // it.
        toolbarFabBinding.fab.setOnClickListener(view -> openPlayStorePage(this, view));
        ToolbarFabBinding toolbarFabBinding2 = this.binding;
        return toolbarFabBinding2.getRoot();
    }

    private final void setupToolbar() {
        ToolbarFabBinding toolbarFabBinding = this.binding;
        toolbarFabBinding.toolbar.setNavigationOnClickListener(view -> navigateUp(view));

    }

    private static final void navigateUp(View it) {
        Navigation.findNavController(it).navigateUp();
    }

    private static final void openPlayStorePage(PEAboutFragment this$0, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Any app registered for ACTION_VIEW on this URL may handle it, since the intent names no
        // package.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        this$0.startActivity(intent);
    }

}
