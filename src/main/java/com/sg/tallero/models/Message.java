/*
 * An immutable chat-list line: Builder collects the optional fields, then build passes itself to
 * the private constructor, which copies each into a final field. Only type is required; anything
 * not set reads null or 0, so a sticker line built without messageId gets id 0 like every other
 * such line.
 */
package com.sg.tallero.models;

/**
 * A line of the live room's chat list: 0 a chat message or sticker, 1 a log line such as "x
 * joined". Built with its Builder.
 */
public class Message {

    private final int mType;
    private final String mMessage;
    private final String mUsername;
    private final GoLiveChatModel mGoLiveChatModel;
    private final int mMessageId;
    /** The sticker kind of a sticker line ("icon", "askMe", ...). */
    private final String mMessageType;

    /**
     * Private, so Builder.build is the only way to make one.
     */
    private Message(Builder builder) {
        mType = builder.mType;
        mMessage = builder.mMessage;
        mUsername = builder.mUsername;
        mGoLiveChatModel = builder.mGoLiveChatModel;
        mMessageId = builder.mMessageId;
        mMessageType = builder.mMessageType;
    }

    public int getType() {
        return mType;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getUsername() {
        return mUsername;
    }

    /**
     * The raw socket event behind the line, or null when the builder was given none.
     */
    public GoLiveChatModel getGoLiveChatModel() {
        return mGoLiveChatModel;
    }

    /** Identifies a sticker line, so that it can be taken off the list when its time is up. */
    public int getMessageId() {
        return mMessageId;
    }

    /**
     * Setters return the builder so calls chain; a builder can be reused, and each build copies
     * its current values, though a GoLiveChatModel is shared by reference.
     */
    public static class Builder {
        private final int mType;
        private String mMessage;
        private String mUsername;
        private GoLiveChatModel mGoLiveChatModel;
        private int mMessageId;
        private String mMessageType;

        /**
         * type is 0 or 1 as the class comment says; nothing here checks it.
         */
        public Builder(int type) {
            mType = type;
        }

        public Builder message(String message) {
            mMessage = message;
            return this;
        }

        public Builder username(String username) {
            mUsername = username;
            return this;
        }

        public Builder goLiveChatModel(GoLiveChatModel goLiveChatModel) {
            mGoLiveChatModel = goLiveChatModel;
            return this;
        }

        public Builder messageId(int messageId) {
            mMessageId = messageId;
            return this;
        }

        public Builder messageType(String messageType) {
            mMessageType = messageType;
            return this;
        }

        public Message build() {
            return new Message(this);
        }
    }
}
