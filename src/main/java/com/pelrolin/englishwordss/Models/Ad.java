/*
 * Plain data holder with no logic that Gson fills from the ad configuration JSON and writes back.
 * Every field stays null, false or 0 until the JSON supplies it. The nested Meta, AdList,
 * AutoUpdate and Dialog objects carry the grouped parts of the payload, and callers reach them
 * only through the getters.
 */
package com.pelrolin.englishwordss.Models;

/**
 * The ad configuration that SplashActivity fetches with APIInterface.getAdInfo and SharedManager
 * stores as JSON with Gson; each field name is its JSON key. The id and privacy fields arrive
 * Base64-encoded and SplashActivity.decryptAd decodes them in place.
 */
public class Ad {
    /**
     * Holds the encoded text until decryptAd replaces it, so code that reads it before that step
     * sees the encoded form.
     */
    private String id;
    private String packagename;
    private String app_id;
    private String banner_id;
    private String open_app_id;
    private String inter_id;
    private String rate_id;
    private String native_id;
    private String reward_id;
    /**
     * Like id, the three privacy fields hold encoded text until decryptAd has run on this object.
     */
    private String privacy_google;
    private String privacy_cafe;
    private String privacy_melderel;
    /**
     * These have no setters, so only parsing can set them; a missing key leaves them false.
     */
    private boolean google_admob;
    private boolean google_apbrain;
    /**
     * Stays false when the key is absent, which leaves image ads off.
     */
    private boolean cir;
    /**
     * Both ints read 0 when their key is absent from the JSON.
     */
    private int timeout;
    private int inter_sleep;
    /**
     * Null when the JSON has no meta key, so callers must check before reading from it.
     */
    private Meta meta;
    /**
     * Null when the key is absent; setAds lets code replace the image-ad list after parsing.
     */
    private AdList ads;
    /**
     * autoUpdate and dialog are null when their keys are absent, and no setter exists for either.
     */
    private AutoUpdate autoUpdate;
    private Dialog dialog;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getPackagename() { return packagename; }

    public void setPackagename(String packagename) { this.packagename = packagename; }

    public String getApp_id() { return app_id; }

    public void setApp_id(String app_id) { this.app_id = app_id; }

    public String getBanner_id() { return banner_id; }

    public void setBanner_id(String banner_id) { this.banner_id = banner_id; }

    public String getOpen_app_id() { return open_app_id; }

    public void setOpen_app_id(String open_app_id) { this.open_app_id = open_app_id; }

    public String getInter_id() { return inter_id; }

    public void setInter_id(String inter_id) { this.inter_id = inter_id; }

    public String getRate_id() { return rate_id; }

    public void setRate_id(String rate_id) { this.rate_id = rate_id; }

    public String getNative_id() { return native_id; }

    public void setNative_id(String native_id) { this.native_id = native_id; }

    public String getReward_id() { return reward_id; }

    public void setReward_id(String reward_id) { this.reward_id = reward_id; }

    public String getPrivacy_google() { return privacy_google; }

    public void setPrivacy_google(String privacy_google) { this.privacy_google = privacy_google; }

    public String getPrivacy_cafe() { return privacy_cafe; }

    public void setPrivacy_cafe(String privacy_cafe) { this.privacy_cafe = privacy_cafe; }

    public String getPrivacy_melderel() { return privacy_melderel; }

    public void setPrivacy_melderel(String privacy_melderel) { this.privacy_melderel = privacy_melderel; }

    public boolean isGoogle_admob() { return google_admob; }

    public boolean isGoogle_apbrain() { return google_apbrain; }

    /** Image ads (the ads list) are on. */
    public boolean isCir() { return cir; }

    /** Milliseconds the splash waits for an app-open ad; 0 means use R.string.timeout. */
    public int getTimeout() { return timeout; }

    /** Milliseconds to wait after an AdMob failure before asking again. */
    public int getInter_sleep() { return inter_sleep; }

    public Meta getMeta() { return meta; }

    public AdList getAds() { return ads; }

    public void setAds(AdList ads) { this.ads = ads; }

    public AutoUpdate getAutoUpdate() { return autoUpdate; }

    public Dialog getDialog() { return dialog; }
}
