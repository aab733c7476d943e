/*
 * Wraps the list of image ads. Gson fills items, and the constructor lets code build a list
 * directly.
 */
package com.pelrolin.englishwordss.Models;

import java.util.List;

/**
 * The image-ad part of Ad (JSON key "ads"): {"items": [AdItem, ...]}.
 */
public class AdList {
    /**
     * Null if the JSON lacks the items key.
     */
    private List<AdItem> items;

    public AdList(List<AdItem> items) {
        this.items = items;
    }

    public List<AdItem> getItems() { return items; }
}
