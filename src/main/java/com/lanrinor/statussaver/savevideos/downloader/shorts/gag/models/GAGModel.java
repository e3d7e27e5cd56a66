package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import json.JsonField;

import androidx.annotation.Keep;

/**
 * Root wrapper for the payload. The data field is null when the "data" key is absent.
 */
@Keep
public final class GAGModel {

    @JsonField("data")
    private Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
