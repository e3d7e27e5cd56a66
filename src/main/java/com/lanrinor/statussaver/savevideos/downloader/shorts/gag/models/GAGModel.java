/*
 * Top-level object Gson parses the response into; its payload sits under the "data" key and stays
 * null when that key is absent.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public final class GAGModel {

    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
