package app.ui;

import callbacks.ItemClickCallback;

/** Row clicks of the saved shorts list. */
public interface MediaActionListener extends ItemClickCallback {
}
