/*
 * Declares panel controls for resetting and for setting visibility and locked state.
 */
package app.callbacks;

public interface PanelControls {
    void reset();
    void setVisible(boolean visible);
    void setLocked(boolean isLocked);
}
