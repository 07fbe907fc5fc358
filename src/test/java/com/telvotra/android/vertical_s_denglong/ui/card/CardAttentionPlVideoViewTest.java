/*
 * Binds playlists into one CardAttentionPlVideoView on the recommend screen. The tests check the
 * update count, the relative update time, the video rows, the expand link and where a tap on the
 * title row navigates. bind builds each playlist with a chosen video count, type and age, then
 * rebinds the same card, so each step relies on setCardContent redrawing the card in full.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;
import com.telvotra.android.vertical_s_denglong.content.CardContent.PlayList;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Video;
import com.telvotra.android.vertical_s_denglong.ui.BaseActivity;
import com.telvotra.android.vertical_s_denglong.ui.PlayListDetailActivity;
import com.telvotra.android.vertical_s_denglong.ui.TopPlayListDetailActivity;
import com.telvotra.android.vertical_s_denglong.ui.UserRecommendActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardAttentionPlVideoViewTest {

    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 60L * 60L * 1000L;

    private UserRecommendActivity activity;
    private CardAttentionPlVideoView card;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(UserRecommendActivity.class).setup().get();
        card = new CardAttentionPlVideoView(activity, "phome");
    }

    private PlayList bind(int videoCount, int type, long hoursAgo) {
        PlayList playlist = new PlayList();
        playlist.name = "灯笼";
        playlist.type = type;
        playlist.updateVideoCount = videoCount;
        // The extra half hour keeps the age between whole hours, so 5 hours ago becomes 5.5 hours.
        // The time that passes before the assertion can't push it across an hour boundary.
        playlist.dailyLastUpdate = System.currentTimeMillis() - hoursAgo * HOUR - HOUR / 2;
        playlist.videos = new ArrayList<Video>();
        for (int i = 0; i < videoCount; i++) {
            Video video = new Video();
            video.title = "video" + i;
            playlist.videos.add(video);
        }
        Card item = new Card();
        item.playlist = playlist;
        card.setCardContent(item, 0, null);
        return playlist;
    }

    /**
     * Reads the text of the TextView with the given id under root; it throws if the id is absent
     * or names another kind of view.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPlaylistAndOpensItsScreen() {
        bind(1, 1, 5);
        assertEquals("1个更新", text(card, R.id.tv_update_count));
        assertEquals("5小时前更新", text(card, R.id.tv_update_time));
        assertEquals("灯笼", text(card, R.id.playlist_name));
        LinearLayout rows = (LinearLayout) card.findViewById(R.id.ll_context);
        assertEquals(1, rows.getChildCount());
        assertEquals("video0", text(rows.getChildAt(0), R.id.tv_video_title));
        // One video gives one row and hides the expand link.
        assertEquals(View.GONE, card.findViewById(R.id.tv_expend_all).getVisibility());

        bind(3, 1, 5);
        // Three videos still give only two rows, and the expand link becomes visible.
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_expend_all).getVisibility());

        card.findViewById(R.id.rl_pl_title).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayListDetailActivity.class.getName(), started.getComponent().getClassName());
        // Opening the playlist from this card passes "recommend" as the channel id.
        assertEquals("recommend", started.getStringExtra(BaseActivity.EXTRA_CID));
        PlayListDetailActivity screen = Robolectric.buildActivity(PlayListDetailActivity.class, started).setup().get();
        // The detail screen's content is a ScrollView around a group whose first child shows the
        // playlist name. The child at index 3 holds video2's title, so the screen reaches the
        // third video that the card left out.
        ViewGroup shown = (ViewGroup) ((ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("灯笼", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals("video2", text(shown.getChildAt(3), R.id.tv_video_title));

        // A playlist of type 2 opens TopPlayListDetailActivity instead.
        bind(1, 2, 5);
        card.findViewById(R.id.rl_pl_title).performClick();
        assertEquals(TopPlayListDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A card bound to a Card without a playlist ignores the tap, and no activity starts.
        card.setCardContent(new Card(), 0, null);
        card.findViewById(R.id.rl_pl_title).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateTimeRoundsToHoursAndDays() {
        // Under 24 hours the age shows in hours, with 0.5 lifted to 1. From 24 hours it shows
        // whole days, truncated: 47.5 hours gives 1天. It stops at 3 days, so 500.5 hours also
        // shows 3天.
        long[] hours = { 0, 23, 24, 47, 48, 71, 72, 500 };
        String[] shown = { "1小时前更新", "23小时前更新", "1天前更新", "1天前更新", "2天前更新", "2天前更新", "3天前更新", "3天前更新" };
        for (int i = 0; i < hours.length; i++) {
            bind(1, 1, hours[i]);
            assertEquals(shown[i], text(card, R.id.tv_update_time));
        }
    }
}
