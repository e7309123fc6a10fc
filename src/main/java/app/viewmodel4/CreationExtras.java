/*
 * Typed key-value store where each Key<T> maps to a value in an insertion-ordered map; reading is
 * left to subclasses, and Empty always answers null.
 */
package app.viewmodel4;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class CreationExtras {
    /**
     * Subclasses reach this map only through getMap; MutableCreationExtras copies into and writes
     * it, while Empty never fills it.
     */
    private final Map<Key<?>, Object> map = new LinkedHashMap<>();

    public interface Key<T> {
    }

    public static final class Empty extends CreationExtras {
        public static final Empty EMPTY = new Empty();

        private Empty() {
        }

        @Override
        public <T> T get(Key<T> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }

    public abstract <T> T get(Key<T> key);

    public final Map<Key<?>, Object> getMap() {
        return this.map;
    }
}
