/*
 * Read-only holder that Gson fills from one entry of the items array. With no setters, its fields
 * change only through parsing, and a missing key reads null.
 */
package com.pelrolin.englishwordss.Models;

/**
 * One image ad: image URL, the URLs ImageAdsManager calls to report a view and a click, the URL a
 * tap opens, and an optional package that must handle it ("" for any).
 */
public class AdItem {
    private String image;
    private String view;
    private String click;
    private String action;
    /**
     * The JSON key has this exact spelling, because Gson uses the field name as the key.
     */
    private String packageNametoExist;

    public String getImage() { return image; }

    public String getView() { return view; }

    public String getClick() { return click; }

    public String getAction() { return action; }

    public String getPackageNametoExist() { return packageNametoExist; }
}
