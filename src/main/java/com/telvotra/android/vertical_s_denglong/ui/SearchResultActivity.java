/*
 * Search screen that reports its cid extra as the referring category, or an empty string if none
 * was given.
 */
package com.telvotra.android.vertical_s_denglong.ui;

import unnamed.StringUtils;

public class SearchResultActivity extends BaseActivity {

    public String getCurrentReferCid() {
        return StringUtils.defaultIfEmpty(getIntent().getStringExtra(EXTRA_CID), "");
    }
}
