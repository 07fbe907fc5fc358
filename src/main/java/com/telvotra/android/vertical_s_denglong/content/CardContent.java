package com.telvotra.android.vertical_s_denglong.content;

import java.io.Serializable;
import java.util.List;

/**
 * The cards of a screen, as the content file gives them.
 */
public class CardContent implements Serializable {

    /**
     * Gson fills this from the raw cards resource, so field names must match the JSON keys.
     */
    public List<Card> cards;

    /**
     * One card: a followed playlist, the app's own advert, or else a Baidu ad of ad_type
     * (AD_TYPE_BIG for the big picture).
     */
    public static class Card implements Serializable {
        public static final int AD_TYPE_BIG = 2;

        /**
         * Read only when the card has neither playlist nor waquAdvert.
         */
        public int ad_type;
        public PlayList playlist;
        public WaquAdvert waquAdvert;
    }

    public static class PlayList implements Serializable {
        public String name;
        public int type;
        public int updateVideoCount;
        public long dailyLastUpdate;
        public List<Video> videos;
    }

    public static class Video implements Serializable {
        public String title;
        public String imgUrl;
    }

    public static class WaquAdvert implements Serializable {
        public String title;
        public String imgUrl;
        /* 1 应用下载, 2 网页 */
        public int action;
        public String adid;
        public String source;
        public String packageName;
        public String url;
        /**
         * WaquAdCardTest shows that with this set, a tap on a mobile network asks before
         * downloading.
         */
        public boolean isDownloadTip;
        public String appName;
    }
}
