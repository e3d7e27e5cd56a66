/*
 * Holds one group record parsed by Gson, each field bound to the JSON key named beside it and left
 * null when that key is absent. Two fields have no fixed shape: sectionTag and the entries of
 * rules are typed as Object, so Gson builds them from whatever JSON they hold rather than from a
 * model class.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class Group {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    /**
     * As an Object, Gson fills this with its generic form of the JSON value: a String, a Double
     * for any number, a Boolean, a List for an array or a Map for an object.
     */
    @SerializedName("sectionTag")
    private Object sectionTag;

    @SerializedName("about")
    private String about;

    @SerializedName("location")
    private String location;

    @SerializedName("description")
    private String description;

    @SerializedName("isSensitive")
    private Boolean isSensitive;

    @SerializedName("userUploadEnabled")
    private Boolean userUploadEnabled;

    @SerializedName("ogImageUrl")
    private String ogImageUrl;

    @SerializedName("ogWebpUrl")
    private String ogWebpUrl;

    @SerializedName("rules")
    private List<? extends Object> rules;


    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final Object getSectionTag() {
        return sectionTag;
    }

    public final String getAbout() {
        return about;
    }

    public final String getLocation() {
        return location;
    }

    public final String getDescription() {
        return description;
    }

    public final Boolean isSensitive() {
        return isSensitive;
    }

    public final Boolean getUserUploadEnabled() {
        return userUploadEnabled;
    }

    public final String getOgImageUrl() {
        return ogImageUrl;
    }

    public final String getOgWebpUrl() {
        return ogWebpUrl;
    }

    /**
     * The stored list has a wildcard type, so it is cast without a check to List<Object>; the cast
     * returns the same reference, so adding to the returned list changes the list this field
     * holds.
     */
    public final List<Object> getRules() {
        return (List<Object>) rules;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setSectionTag(Object sectionTag) {
        this.sectionTag = sectionTag;
    }

    public final void setAbout(String about) {
        this.about = about;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setSensitive(Boolean isSensitive) {
        this.isSensitive = isSensitive;
    }

    public final void setUserUploadEnabled(Boolean userUploadEnabled) {
        this.userUploadEnabled = userUploadEnabled;
    }

    public final void setOgImageUrl(String ogImageUrl) {
        this.ogImageUrl = ogImageUrl;
    }

    public final void setOgWebpUrl(String ogWebpUrl) {
        this.ogWebpUrl = ogWebpUrl;
    }

    public final void setRules(List<? extends Object> rules) {
        this.rules = rules;
    }
}
