/*
 * Playlist screen. invoke, or a subclass, passes the playlist, refer and cid through start.
 * onCreate builds a scrolling column: the playlist name, then one row view per video, each given
 * the refer and its index.
 */
package com.telvotra.android.vertical_s_denglong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvotra.android.vertical_s_denglong.content.CardContent.PlayList;
import com.telvotra.android.vertical_s_denglong.ui.card.CardIncludeAttentionPlaylistVideoView;

/**
 * Shows a playlist: its name and its videos.
 */
public class PlayListDetailActivity extends BaseActivity {

    public static final String EXTRA_PLAYLIST = "playlist";

    public static void invoke(Context context, PlayList playlist, String refer, String cid) {
        start(context, PlayListDetailActivity.class, playlist, refer, cid);
    }

    /**
     * Package-visible so that a subclass screen can reuse the same extras and pass its own class
     * as the target. The playlist travels as a Serializable extra.
     */
    static void start(Context context, Class<?> screen, PlayList playlist, String refer, String cid) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_PLAYLIST, playlist);
        intent.putExtra(EXTRA_REFER, refer);
        intent.putExtra(EXTRA_CID, cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayList playlist = (PlayList) getIntent().getSerializableExtra(EXTRA_PLAYLIST);
        setTitle(playlist.name);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView nameTv = new TextView(this);
        nameTv.setText(playlist.name);
        content.addView(nameTv);
        for (int i = 0; i < playlist.videos.size(); i++) {
            content.addView(new CardIncludeAttentionPlaylistVideoView(this, playlist.videos.get(i),
                    getIntent().getStringExtra(EXTRA_REFER), i).getView());
        }
        // A ScrollView holds only one child, so the rows are collected in the LinearLayout first
        // and that layout is added as the child.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }
}
