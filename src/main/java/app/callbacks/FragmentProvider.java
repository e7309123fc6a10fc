/*
 * Declares one method that hands back an AndroidX Fragment to its caller.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
