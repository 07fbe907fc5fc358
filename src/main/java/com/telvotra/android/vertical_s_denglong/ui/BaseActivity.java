/*
 * Base screen that defines the refer and cid extra keys its subclasses read, and stores a new
 * sequence value each time the screen resumes.
 */
package com.telvotra.android.vertical_s_denglong.ui;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    public static final String EXTRA_REFER = "refer";
    public static final String EXTRA_CID = "cid";

    private long mReferSeq;

    @Override
    protected void onResume() {
        super.onResume();
        mReferSeq = System.currentTimeMillis();
    }

    /**
     * @return 本次进入页面的序号
     */
    public long getReferSeq() {
        return mReferSeq;
    }
}
