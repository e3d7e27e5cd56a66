/*
 * Holds one creator record that Gson fills from JSON, each private field bound by @SerializedName
 * to the key written beside it, so renaming a Java field leaves the JSON keys unchanged. Every
 * field is a boxed type, so a key missing from the JSON leaves its field null and any getter can
 * return null; a caller that unboxes a Boolean or Integer result must check for null first or get
 * a NullPointerException.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public final class Creator {

    @SerializedName("accountId")
    private String accountId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("about")
    private String about;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("emojiStatus")
    private String emojiStatus;

    @SerializedName("profileUrl")
    private String profileUrl;

    /**
     * Integer rather than Long: Gson cannot read a timestamp that does not fit in 32 bits into
     * this field, and parsing fails.
     */
    @SerializedName("creationTs")
    private Integer creationTs;

    @SerializedName("isActivePro")
    private Boolean isActivePro;

    @SerializedName("isActiveProPlus")
    private Boolean isActiveProPlus;

    @SerializedName("isVerifiedAccount")
    private Boolean isVerifiedAccount;

    @SerializedName("activeTs")
    private Integer activeTs;


    public final String getAccountId() {
        return accountId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUsername() {
        return username;
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getAbout() {
        return about;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final String getEmojiStatus() {
        return emojiStatus;
    }

    public final String getProfileUrl() {
        return profileUrl;
    }

    public final Integer getCreationTs() {
        return creationTs;
    }

    /**
     * Returns the Boolean as parsed, so null means the key was absent or null, not false; use
     * Boolean.TRUE.equals(...) when a plain true or false is needed.
     */
    public final Boolean isActivePro() {
        return isActivePro;
    }

    public final Boolean isActiveProPlus() {
        return isActiveProPlus;
    }

    public final Boolean isVerifiedAccount() {
        return isVerifiedAccount;
    }

    public final Integer getActiveTs() {
        return activeTs;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setAbout(String about) {
        this.about = about;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setEmojiStatus(String emojiStatus) {
        this.emojiStatus = emojiStatus;
    }

    public final void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public final void setCreationTs(Integer creationTs) {
        this.creationTs = creationTs;
    }

    public final void setActivePro(Boolean isActivePro) {
        this.isActivePro = isActivePro;
    }

    public final void setActiveProPlus(Boolean isActiveProPlus) {
        this.isActiveProPlus = isActiveProPlus;
    }

    public final void setVerifiedAccount(Boolean isVerifiedAccount) {
        this.isVerifiedAccount = isVerifiedAccount;
    }

    public final void setActiveTs(Integer activeTs) {
        this.activeTs = activeTs;
    }
}
