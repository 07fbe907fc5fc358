package unnamed;

import android.content.Context;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the native ad responses that the ad cards take in turn.
 */
public class AdDataManager {

    private static final String AD_ID = "denglong_feed";

    private static final AdDataManager INSTANCE = new AdDataManager();

    /**
     * getNativeResponses returns this list itself, so callers share it. requestAds replaces its
     * contents in place.
     */
    private final List<NativeResponse> mNativeResponses = new ArrayList<NativeResponse>();
    /**
     * Reset to 0 whenever a new batch arrives.
     */
    private int mCurrentIndex;

    public static AdDataManager getInstance() {
        return INSTANCE;
    }

    public List<NativeResponse> getNativeResponses() {
        return mNativeResponses;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    public String getAdId() {
        return AD_ID;
    }

    /**
     * The title goes into an event parameter, so it is kept on one line without the separator.
     */
    public String formatTitle(String title) {
        // title must be non-null. Example: "Big, sale\n now " becomes "Big sale now".
        return title.replaceAll("[,\\s]+", " ").trim();
    }

    /**
     * Fills the response list from the ad SDK, then runs onLoaded.
     */
    public void requestAds(Context context, final Runnable onLoaded) {
        new BaiduNative(context, AD_ID, new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                // Clearing first makes a new batch replace the old one rather than extend it.
                mNativeResponses.clear();
                mNativeResponses.addAll(responses);
                mCurrentIndex = 0;
                onLoaded.run();
            }
        }).makeRequest();
    }
}
