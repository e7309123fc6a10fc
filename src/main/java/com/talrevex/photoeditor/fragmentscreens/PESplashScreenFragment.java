/*
 * Shows the splash screen's motion animation and moves on to the next screen once a transition
 * completes. onCreateView inflates the layout and creates an EmptyViewModel instance kept in a
 * field. It then registers a MotionLayout listener whose completion callback navigates through
 * this fragment's NavController.
 */
package com.talrevex.photoeditor.fragmentscreens;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.MotionTextBinding;
import app.launch.IdRes;
import app.launch.LayoutIds;
import app.navigation.NavControllerExtensionsKt;
import app.viewmodel3.EmptyViewModel;

/**
 * Silences the lint check that flags a custom splash screen implementation.
 */
@SuppressLint("CustomSplashScreen")
public final class PESplashScreenFragment extends Fragment {
    private MotionTextBinding binding;
    private EmptyViewModel splashTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final MotionTextBinding binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.splashScreen, container, false);
        this.binding = binding;
        splashTimer = new EmptyViewModel();
        MotionTextBinding motionTextBinding = this.binding;
        // Leaves the splash screen once its animation has finished.
        motionTextBinding.motionLayout.addTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // Runs for any completed transition, whatever currentId is. It finds the
                // NavController from this fragment rather than from motionLayout, and hands the
                // action id to the navigateSafe extension.
                NavControllerExtensionsKt.navigateSafe(NavHostFragment.findNavController(PESplashScreenFragment.this), IdRes.splashScreenNextAction);
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });


        MotionTextBinding motionTextBinding2 = this.binding;
        return motionTextBinding2.getRoot();
    }

}
