/*
 * Gson binds the JSON "width" value to the field id, and getId returns that value.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.sub;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public final class Image460sv {

    @SerializedName("width")
    private Integer id;

    public final Integer getId() {
        return id;
    }
}
