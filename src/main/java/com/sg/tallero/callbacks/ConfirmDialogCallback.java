/*
 * Separate yes and no methods, each echoing the caller's flag.
 */
package com.sg.tallero.callbacks;

/**
 * The answer to a ConfirmDialog; flag tells which question it was.
 */
public interface ConfirmDialogCallback {
    void onPositiveClick(int flag);

    void onNegativeClick(int flag);
}
