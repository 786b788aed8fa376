/*
 * Reports either the new like state with its count, or a failure.
 */
package com.sg.tallero.callbacks;

/**
 * The outcome of a like request.
 */
public interface Likestatus {
    void result(boolean status, int totalLikes);

    void failederror();
}
