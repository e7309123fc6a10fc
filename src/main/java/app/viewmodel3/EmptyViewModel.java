/*
 * A view model with no state or behavior of its own.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
