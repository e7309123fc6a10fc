/*
 * Binds a recent edit tile of the editor home and exposes its ImageView as image. mapBindings
 * fills two slots: the root FrameLayout in slot 0 and the recentImage view in slot 1. The only
 * dirty bit is 0x1, set by invalidateAll. The binding pass clears it without touching views, so
 * nothing here loads the image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.launch.IdRes;
import app.launch.LayoutIds;

/** Binding of recent_photo_item, a recent edit of the editor home: the saved image. */
public class RecentPhotoItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 here is the index read as bindings[1] in the private constructor.
    sViewsWithIds.put(IdRes.recentImage, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView image;

  private long mDirtyFlags;

  public RecentPhotoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecentPhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.image = (ImageView) bindings[1];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static RecentPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the library's inflation, which picks the binding class from the layout id. The
    // cast holds only when that layout maps to this class.
    return (RecentPhotoItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.recent_photo_item, root, attachToRoot, null);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No variables exist, so every id is refused.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
