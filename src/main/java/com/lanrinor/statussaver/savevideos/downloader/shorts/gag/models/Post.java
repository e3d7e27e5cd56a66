/*
 * Holds one post parsed by Gson, with its images and creator records as nested objects. Only title
 * and images have setters, so id, type, url and creator are set only by deserialization and stay
 * null when their keys are absent.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public final class Post {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("images")
    private Images images;

    @SerializedName("creator")
    private Creator creator;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Null when the post has no "images" key; check it before calling getImage460sv().
     */
    public final Images getImages() {
        return images;
    }

    public final Creator getCreator() {
        return creator;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setImages(Images images) {
        this.images = images;
    }
}
