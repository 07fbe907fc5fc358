/*
 * Static helpers: an emptiness check on collections that accepts null, and a one-call toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
