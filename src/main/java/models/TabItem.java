/*
 * A value pair compared field by field.
 */
package models;

/** One tab of the welcome screen: its label (string resource) and the home tab it stands for. */
public final class TabItem {
    public final int titleRes;
    public final int tabId;

    public TabItem(int titleRes, int tabId) {
        this.titleRes = titleRes;
        this.tabId = tabId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TabItem && ((TabItem) other).titleRes == titleRes && ((TabItem) other).tabId == tabId;
    }

    @Override
    public int hashCode() {
        // The hash mixes both ids as titleRes * 31 + tabId; for example, titleRes 2 and tabId 3
        // give 65, and equal items always hash alike.
        return titleRes * 31 + tabId;
    }
}
