/*
 * Shows a message with two buttons, and each button passes the caller's flag to its own callback
 * method, so one callback can serve several dialogs.
 */
package com.sg.tallero.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.sg.tallero.callbacks.ConfirmDialogCallback;

/**
 * Asks a yes-or-no question; the answer goes to the callback with the caller's flag.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String message, String negativeLabel, String positiveLabel,
                         ConfirmDialogCallback callback, int flag) {
        super(context);
        setMessage(message);
        // Tapping either button also dismisses the dialog, as AlertDialog buttons do by default.
        setButton(BUTTON_NEGATIVE, negativeLabel, (dialog, which) -> callback.onNegativeClick(flag));
        setButton(BUTTON_POSITIVE, positiveLabel, (dialog, which) -> callback.onPositiveClick(flag));
    }
}
