/*
 * Abstract RecyclerView adapter base that carries one boolean, fixed at construction and read
 * through isEnabled.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlagAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean enabled;

    public FlagAdapter(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
