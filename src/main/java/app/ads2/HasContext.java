/*
 * Declares a single accessor through which an implementer supplies its Android Context.
 */
package app.ads2;

import android.content.Context;

public interface HasContext {
    Context getContext();
}
