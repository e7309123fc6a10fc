/*
 * Lists the lock kinds and turns their stored names back into values.
 */
package app.gallery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LockType {
    PIN,
    PATTERN,
    SET_PIN,
    SET_PATTERN,
    SET_PIN_2_0,
    SET_PATTERN_2_0;

    /**
     * A single shared parser instance built through the marker constructor.
     */
    public static final LockTypeParser PARSER = new LockTypeParser(null);

    public static final class LockTypeParser {

        /**
         * Only the exact, case-sensitive strings "PIN" and "PATTERN" parse; the SET_ values and
         * anything else throw IllegalArgumentException.
         */
        public final LockType parse(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            if (Intrinsics.areEqual(string, "PIN")) {
                return PIN;
            }
            if (Intrinsics.areEqual(string, "PATTERN")) {
                return PATTERN;
            }
            throw new IllegalArgumentException("Unsupported value=" + string);
        }

        private LockTypeParser() {
        }

        public LockTypeParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
