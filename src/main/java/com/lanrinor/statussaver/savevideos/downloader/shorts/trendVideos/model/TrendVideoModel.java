/*
 * Gson-parsed record whose url comes from the capitalized "Url" key and stays an empty string when
 * that key is absent.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public final class TrendVideoModel {

    @SerializedName("Url")
    private String url = "";

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
