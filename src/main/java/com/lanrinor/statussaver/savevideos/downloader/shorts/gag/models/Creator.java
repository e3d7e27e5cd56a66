package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models;

import json.JsonField;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking. Every field is boxed, so a key absent from the payload leaves null
 * rather than 0 or false; unbox only after a null check.
 */
@Keep
public final class Creator {

    @JsonField("accountId")
    private String accountId;

    @JsonField("userId")
    private String userId;

    @JsonField("username")
    private String username;

    @JsonField("fullName")
    private String fullName;

    @JsonField("about")
    private String about;

    @JsonField("avatarUrl")
    private String avatarUrl;

    @JsonField("emojiStatus")
    private String emojiStatus;

    @JsonField("profileUrl")
    private String profileUrl;

    /**
     * Boxed Integer, so null means the key was absent; a value beyond Integer's range cannot be
     * held here.
     */
    @JsonField("creationTs")
    private Integer creationTs;

    @JsonField("isActivePro")
    private Boolean isActivePro;

    @JsonField("isActiveProPlus")
    private Boolean isActiveProPlus;

    @JsonField("isVerifiedAccount")
    private Boolean isVerifiedAccount;

    @JsonField("activeTs")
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
     * Returns null, not false, when the key was absent, so guard before using it in a condition.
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

    /**
     * The setter drops the "is" prefix while the getter keeps it, and both go through the same
     * field.
     */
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
