/*
 * Gives the implementer the picked message's text and its list index.
 */
package com.sg.tallero.callbacks;

/**
 * A preset message was picked.
 */
public interface MessageCallback {
    void onMessageClick(int position, String message);
}
