/*
 * Immutable pairing of a Fragment with a page name for a list of pager pages; both are required
 * and both decide equality.
 */
package app.model;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerData {
    @NotNull
    private final Fragment fragment;

    @NotNull
    private final String name;

    /**
     * The Fragment is stored by reference, and the constructor throws if either argument is null.
     */
    public ViewPagerData(@NotNull Fragment pageFragment, @NotNull String name) {
        Intrinsics.checkNotNullParameter(pageFragment, "fragment");
        Intrinsics.checkNotNullParameter(name, "name");
        this.fragment = pageFragment;
        this.name = name;
    }

    /**
     * getFragment and getPageFragment return the same stored Fragment, so either can be used.
     */
    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }

    @NotNull
    public final Fragment getPageFragment() {
        return this.fragment;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewPagerData)) {
            return false;
        }
        ViewPagerData viewPagerData = (ViewPagerData) obj;
        return Intrinsics.areEqual(this.fragment, viewPagerData.fragment) && Intrinsics.areEqual(this.name, viewPagerData.name);
    }

    @Override
    public int hashCode() {
        // The hash uses the fragment's hashCode, then the name, with multiplier 31, covering the
        // two fields equals compares.
        return (this.fragment.hashCode() * 31) + this.name.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEViewPagerData(fragment=" + this.fragment + ", name=" + this.name + ')';
    }
}
