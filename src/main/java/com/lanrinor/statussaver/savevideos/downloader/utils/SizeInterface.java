package com.lanrinor.statussaver.savevideos.downloader.utils;

/** The status tabs' host: a tab shows its label with the item count as a badge. */
public interface SizeInterface {
    void updateTab(String label, int position, int textColor, int count, boolean hasBadge);

    int getTabTextColor();
}
