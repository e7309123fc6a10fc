package app.clicks;

import android.view.View;

/**
 * The click listener that data binding makes for a layout's click expressions: a click hands its
 * callback id and the view to the binding, which calls the bound handler.
 */
public final class ClickHandlers implements View.OnClickListener {
    private final ClickListener listener;
    private final int sourceId;

    public ClickHandlers(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View callbackView);
    }
}
