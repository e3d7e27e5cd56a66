/*
 * Gson-filled holder for a post's image data under the "image460sv" key; with no setter, only
 * deserialization sets the field.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.sub.Image460sv;

@Keep
public final class Images {

    @SerializedName("image460sv")
    private Image460sv image460sv;

    public final Image460sv getImage460sv() {
        return image460sv;
    }
}
