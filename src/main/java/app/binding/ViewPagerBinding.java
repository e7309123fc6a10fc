/*
 * Base type for a layout that holds a single ViewPager2. Its static inflate methods build the
 * layout through the data binding library and cast the result to this type. The cast succeeds only
 * when the layout resolves to a subclass, such as ViewPagerBindingImpl, which extends this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.launch.LayoutIds;

public abstract class ViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the binding built for this layout is not a ViewPagerBinding.
    return (ViewPagerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.viewPager, root, attachToRoot, component);
  }

}
