/*
 * Supplies the lazy view model of ImagePickerFragment by reading its static shared view model when
 * the lazy value is first requested; one INSTANCE serves every fragment.
 */
package app.ui.photos;

import app.viewmodel3.AppViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PickerViewModelSupplier extends Lambda<AppViewModel> implements Function0<AppViewModel> {
    public static final PickerViewModelSupplier INSTANCE = new PickerViewModelSupplier();

    PickerViewModelSupplier() {
        super(0);
    }

    @Override
    public final AppViewModel invoke() {
        return ImagePickerFragment.getSharedViewModel();
    }
}
