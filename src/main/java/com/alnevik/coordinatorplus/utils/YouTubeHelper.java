/*
 * Maps a platform and a language to the remote-configuration key that holds a YouTube link. It
 * also turns a watch URL into a vnd.youtube URI carrying the video id. PhUtils.getYTLink uses both
 * methods to build a YoutubeLink.
 */
package com.alnevik.coordinatorplus.utils;

import android.net.Uri;

public class YouTubeHelper {
    public enum Platform {
        ANDROID,
        WEB,
    }

    public enum Lang {
        ENGLISH,
        INDONESIAN,
        TURKISH,
    }

    public static String getYTLinkKey(Platform platform, Lang language) {
        switch (platform) {
            // Putting default alongside ANDROID makes any platform without its own case use the
            // Android keys.
            default:
            case ANDROID:
                switch (language) {
                    case ENGLISH:
                        return "link_yt_android_english";
                    // Any language without its own case falls through to the Turkish key.
                    default:
                    case TURKISH:
                        return "link_yt_android_turkish";
                    case INDONESIAN:
                        return "link_yt_android_indonesian";
                }
            case WEB:
                switch (language) {
                    case ENGLISH:
                        return "link_yt_web_english";
                    default:
                    case TURKISH:
                        return "link_yt_web_turkish";
                    case INDONESIAN:
                        return "link_yt_web_indonesian";
                }
        }
    }

    public static String toVndYoutube(String url) {
        // A null url yields null instead of a URI string.
        if (url == null) return null;

        final Uri uri = Uri.parse(url);
        // Only the v query parameter is read; for example, ?v=abc&t=10 gives vnd.youtube:abc.
        final String idYT = uri.getQueryParameter("v");
        if (idYT == null || idYT.isEmpty()) return null;

        return "vnd.youtube:" + idYT;
    }
}
