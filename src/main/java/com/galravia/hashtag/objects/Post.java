package com.galravia.hashtag.objects;

/**
 * The text of a post as written on the post screen.
 */
public class Post {

    private final String mMessage;

    public Post(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
