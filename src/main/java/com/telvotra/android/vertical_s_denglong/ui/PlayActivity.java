/*
 * Play screen that reads its refer extra, giving an empty string when the extra is missing or
 * empty.
 */
package com.telvotra.android.vertical_s_denglong.ui;

import unnamed.StringUtils;

public class PlayActivity extends BaseActivity {

    public String getRefer() {
        return StringUtils.defaultIfEmpty(getIntent().getStringExtra(EXTRA_REFER), "");
    }
}
