/*
 * Each check returns its verdict and shows its own toast on failure, so callers only branch on the
 * result.
 */
package com.sg.tallero.utils;

import android.content.Context;
import android.util.Patterns;
import android.widget.Toast;

/**
 * Form checks that tell the user what is wrong.
 */
public class Validations {

    /**
     * True for a well-formed e-mail address; otherwise the message errorMessage is shown.
     */
    public static boolean validateEmailID(String email, Context context, int errorMessage) {
        // matches() needs the whole string to fit, so surrounding spaces fail; null fails without
        // reaching the matcher.
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return true;
        }
        Toast.makeText(context, context.getString(errorMessage), Toast.LENGTH_SHORT).show();
        return false;
    }
}
