/*
 * Holds a web link together with its vnd.youtube form, both final and set once, as built by
 * PhUtils.getYTLink.
 */
package com.alnevik.coordinatorplus.utils;

public class YoutubeLink {
    private final String url;
    private final String vndUrl;

    public YoutubeLink(String url, String vndUrl) {
        this.url = url;
        this.vndUrl = vndUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getVndUrl() {
        return vndUrl;
    }
}
