package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtils {

    /**
     * A card passes null for an image slot it does not have; that slot is passed over.
     */
    public static void loadImage(String url, ImageView imageView) {
        if (imageView != null) {
            // With the defaults set in WaquApplication, a null or empty url shows the placeholder.
            ImageLoader.getInstance().displayImage(url, imageView);
        }
    }
}
