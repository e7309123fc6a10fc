/*
 * Binds one row of the collage's layout list without generated mapping: the constructor finds
 * puzzleView by id and puts a single click listener on the row. The setters only store values, and
 * the listener reads presenter, layoutInfo and position when a tap arrives. A holder reused for
 * another row therefore needs only new setter calls and no binding pass. All ViewDataBinding hooks
 * do nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapters.LayoutInfoClickHandler;
import app.model.LayoutSelectorItemData;
import app.model.PuzzleLayoutInfo;

import com.xiaopo.flying.puzzle.SquarePuzzleView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/**
 * Binding of puzzle_item: one layout of the collage's layout tab. A tap on the row hands its
 * layout info and position to the presenter.
 */
public class PuzzleItemBinding extends ViewDataBinding {
  @NonNull
  public final SquarePuzzleView puzzleView;
  private LayoutSelectorItemData item;
  private int position;
  private LayoutInfoClickHandler presenter;
  private PuzzleLayoutInfo layoutInfo;

  protected PuzzleItemBinding(@NonNull View root) {
    // No binding component and no observed fields, so the base class has nothing to watch.
    super(null, root, 0);
    this.puzzleView = root.findViewById(R.id.puzzleView);
    root.setOnClickListener(view -> {
      // A tap before both presenter and layoutInfo are set does nothing. If setPosition was never
      // called, position is 0.
      if (presenter != null && layoutInfo != null) {
        presenter.dispatchClick(layoutInfo, position);
      }
    });
  }

  @NonNull
  public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new PuzzleItemBinding(inflater.inflate(R.layout.puzzle_item, root, attachToRoot));
  }

  public void setItem(@Nullable LayoutSelectorItemData item) {
    this.item = item;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setPresenter(@Nullable LayoutInfoClickHandler presenter) {
    this.presenter = presenter;
  }

  public void setLayoutInfo(@Nullable PuzzleLayoutInfo layoutInfo) {
    this.layoutInfo = layoutInfo;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
