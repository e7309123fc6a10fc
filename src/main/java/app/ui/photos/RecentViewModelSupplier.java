/*
 * Supplies the lazy view model of RecentPhotosFragment by reading its static shared view model
 * when the lazy value is first requested; one INSTANCE serves every fragment.
 */
package app.ui.photos;

import app.viewmodel3.AppViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecentViewModelSupplier extends Lambda<AppViewModel> implements Function0<AppViewModel> {
    public static final RecentViewModelSupplier INSTANCE = new RecentViewModelSupplier();

    RecentViewModelSupplier() {
        super(0);
    }

    @Override
    public final AppViewModel invoke() {
        return RecentPhotosFragment.getSharedViewModel();
    }
}
