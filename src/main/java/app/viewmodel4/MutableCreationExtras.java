/*
 * Writable CreationExtras that starts as a copy of another extras' entries, then reads and writes
 * keys directly in its own map.
 */
package app.viewmodel4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied into this instance's map, so later set calls leave initialExtras' map
        // unchanged.
        getMap().putAll(initialExtras.getMap());
    }

    // Falls back to the empty extras when bit 0 of the mask is set.
    public MutableCreationExtras(CreationExtras extras, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Empty.EMPTY : extras);
    }

    public MutableCreationExtras() {
        // Passing null with bit 0 set selects Empty.EMPTY, so this instance starts with no
        // entries.
        this((CreationExtras) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public <T> T get(Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Unchecked cast of the stored value; an absent key gives null.
        return (T) getMap().get(key);
    }

    public final <T> void set(Key<T> key, T t) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, t);
    }
}
