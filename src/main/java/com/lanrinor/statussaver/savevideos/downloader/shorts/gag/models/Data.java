/*
 * Gson fills both fields from the JSON keys named in SerializedName, and @Keep stops code
 * shrinking from renaming them. Each getter returns null when its key was absent from the JSON.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the shorts feed: its posts and the cursor of the next page (put after "?" in the
 * next request's URL).
 */
@Keep
public final class Data {

    @SerializedName("posts")
    private ArrayList<Post> posts;

    @SerializedName("nextCursor")
    private String nextCursor;

    public final ArrayList<Post> getPosts() {
        return posts;
    }

    public final String getNextCursor() {
        return nextCursor;
    }
}
