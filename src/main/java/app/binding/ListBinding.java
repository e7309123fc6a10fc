/*
 * Base type for a layout built around a RecyclerView. It exposes that view and holds a
 * PEHomeRecentEditViewModel. Subclasses receive the RecyclerView through the constructor and
 * implement setViewModel to store and bind the model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.home.PEHomeRecentEditViewModel;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected PEHomeRecentEditViewModel viewModel;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PEHomeRecentEditViewModel viewModel);

}
