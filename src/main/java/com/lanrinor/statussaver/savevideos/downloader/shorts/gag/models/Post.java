package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import json.JsonField;

import androidx.annotation.Keep;

/**
 * Only title and images have setters here. Id, type, url and creator have no setter in this class.
 */
@Keep
public final class Post {

    @JsonField("id")
    private String id;

    @JsonField("title")
    private String title;

    @JsonField("type")
    private String type;

    @JsonField("url")
    private String url;

    @JsonField("images")
    private Images images;

    @JsonField("creator")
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

    public final Images getImages() {
        return images;
    }

    /**
     * Null when the payload carries no "creator" object.
     */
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
