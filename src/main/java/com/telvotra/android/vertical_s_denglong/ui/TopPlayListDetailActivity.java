package com.telvotra.android.vertical_s_denglong.ui;

import android.content.Context;

import com.telvotra.android.vertical_s_denglong.content.CardContent.PlayList;

/**
 * The playlist screen for a top list (playlist type 2).
 */
public class TopPlayListDetailActivity extends PlayListDetailActivity {

    public static void invoke(Context context, PlayList playlist, String refer, String cid) {
        // Passing this class to start opens this screen with PlayListDetailActivity's layout and
        // extras.
        start(context, TopPlayListDetailActivity.class, playlist, refer, cid);
    }
}
