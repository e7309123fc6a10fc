/*
 * Collects class-to-initializer pairs in the order addInitializer is called, then build turns them
 * into an InitializerViewModelFactory.
 */
package app.viewmodel4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

public final class InitializerViewModelFactoryBuilder {
    private final List<InitializerEntry<?>> entries = new ArrayList<>();

    public final ViewModelProvider.Factory build() {
        InitializerEntry<?>[] initializers = entries.toArray(new InitializerEntry[0]);
        // The factory receives its own array, so entries added after build do not reach a factory
        // already built.
        return new InitializerViewModelFactory(Arrays.copyOf(initializers, initializers.length));
    }

    public final <T extends ViewModel> void addInitializer(KClass<T> clazz, Function1<? super CreationExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The Kotlin class is turned into its Java Class, which is what the factory compares with
        // modelClass.
        this.entries.add(new InitializerEntry<>(JvmClassMappingKt.getJavaClass(clazz), initializer));
    }
}
