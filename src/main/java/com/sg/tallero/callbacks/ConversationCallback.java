/*
 * Passes the opened row's index and its conversation model to the implementer.
 */
package com.sg.tallero.callbacks;

import com.sg.tallero.models.ConversationModel;

/**
 * A conversation of the direct line was opened.
 */
public interface ConversationCallback {
    void onConversationClick(int position, ConversationModel conversationModel);
}
