/*
 * Base for statistics providers. Subclasses supply the key, channel, source and extra info, and
 * makeEvent joins them with the event name and the comma-joined params into one line.
 */
package unnamed;

import android.content.Context;

/**
 * Supplies the values that every statistics event carries, and makes the event from them.
 */
public abstract class BaseStatsProvider {

    protected final Context mContext;

    public BaseStatsProvider(Context context) {
        mContext = context;
    }

    protected abstract String getAppKey();

    protected abstract String getAppChannel();

    protected abstract String getAppSource();

    protected abstract String getExtraInfo();

    public String makeEvent(String name, String[] params) {
        return "event:" + name + " key:" + getAppKey() + " channel:" + getAppChannel()
                + " source:" + getAppSource() + " info:" + getExtraInfo()
                + " params:" + StringUtils.joinArray(params, ",");
    }
}
