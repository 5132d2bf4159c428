/*
 * Single-method interface; the feature id selects which panel closePanel closes.
 */
package unnamed;

/**
 * Owns the panels (such as the options menu) of a window and can close them.
 */
public interface PanelPresenter {
    void closePanel(int featureId);
}
