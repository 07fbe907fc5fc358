package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu mobile ad SDK's native ad request, an ad service that is not rebuilt
 * here: with no network, a request answers at once with a few placeholder ads for the place id.
 */
public class BaiduNative {

    public interface BaiduNativeNetworkListener {
        void onNativeLoad(List<NativeResponse> responses);
    }

    private static final int AD_COUNT = 3;

    private final String placeId;
    private final BaiduNativeNetworkListener listener;

    public BaiduNative(Context context, String placeId, BaiduNativeNetworkListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void makeRequest() {
        List<NativeResponse> responses = new ArrayList<NativeResponse>(AD_COUNT);
        for (int i = 1; i <= AD_COUNT; i++) {
            // The description holds the place id, and even-numbered ads are flagged as downloads.
            // These are fixed values, where the Baidu SDK returns the ad service's own texts; the
            // launcher test reads "denglong_feed" from here.
            responses.add(new NativeResponse("推广 " + i, placeId, null, null, i % 2 == 0));
        }
        listener.onNativeLoad(responses);
    }
}
