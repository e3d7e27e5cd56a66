/*
 * Callbacks for delete, share and refresh from a media list's selection toolbar.
 */
package app.ui;

/** Toolbar actions of a media list in selection mode. */
public interface ToolbarListener {
    void onDelete();

    void onShare();

    void onRefresh();
}
