package unnamed;

import com.baidu.mobad.feeds.NativeResponse;

/**
 * Keeps the ad response that each list position shows.
 */
public interface NativeAdListener {

    /**
     * Implemented by the list adapter, keyed by list position.
     */
    NativeResponse getNativeResponseByPosition(int position);

    void setNativeResponseByPosition(int position, NativeResponse response);
}
