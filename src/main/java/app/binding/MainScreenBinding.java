/*
 * Base type for the main screen layout. It keeps a public final reference to each of its eight
 * views, so callers reach the app bar, tabs, pager and the other views without looking them up. It
 * also holds a CollageSelectorViewModel: subclasses implement setViewModel to store it, and
 * getViewModel reads it back.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import app.viewmodel3.CollageSelectorViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final SquarePuzzleView puzzle;

  @NonNull
  public final ViewPager2 pager;

  /**
   * getViewModel returns this field as it is, so the result is null until something assigns a
   * model.
   */
  protected CollageSelectorViewModel viewModel;

  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TabLayout tabs, MaterialToolbar toolbar, FloatingActionButton fab,
      LinearLayout container, LinearProgressIndicator progress, SquarePuzzleView puzzle,
      ViewPager2 pager) {
    // Each view is handed in by the subclass after layout mapping, and the views are assigned in
    // the order the parameters list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.fab = fab;
    this.container = container;
    this.progress = progress;
    this.puzzle = puzzle;
    this.pager = pager;
  }

  @Nullable
  public CollageSelectorViewModel getViewModel() {
    // Returns the last stored model, which can be null before any model is set.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CollageSelectorViewModel viewModel);

}
