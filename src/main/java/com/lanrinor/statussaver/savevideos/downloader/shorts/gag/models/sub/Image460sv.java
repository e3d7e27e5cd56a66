package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.sub;

import json.JsonField;

import androidx.annotation.Keep;

@Keep
public final class Image460sv {

    /**
     * Bound to the "width" key even though the field and getter are named id.
     */
    @JsonField("width")
    private Integer id;

    public final Integer getId() {
        return id;
    }
}
