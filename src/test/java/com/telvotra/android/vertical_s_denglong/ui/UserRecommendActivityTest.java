/*
 * Boots the app through the launch intent its manifest declares and builds that activity with
 * Robolectric. It then checks which cards the list shows and what a tap on the first ad card logs.
 * Card texts come from walking each list child's visible views, so the assertions depend on the
 * card layouts and the order of their text views.
 */
package com.telvotra.android.vertical_s_denglong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does from the manifest and prints what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UserRecommendActivityTest {

    /**
     * Gathers the text of every visible, non-empty TextView under view, depth first in child
     * order. A hidden view cuts off its whole subtree, and an empty TextView adds nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void launcherShowsTheContentCards() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Resolving the launcher entry makes the test follow whichever activity the manifest marks
        // as launcher. If none is found, launch is null and the next line fails.
        Intent launch = packageManager.getLaunchIntentForPackage("com.telvotra.android.vertical_s_denglong");
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // Assumes the list is the first child of the content frame; the cast fails if the screen
        // uses another root view.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        List<String> cards = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<String>();
            collectTexts(list.getChildAt(i), texts);
            // Each entry is the card's simple class name, then its texts joined by " | ", as in
            // "CardWaquAdView: 更多手工视频".
            cards.add(list.getChildAt(i).getClass().getSimpleName() + ": " + String.join(" | ", texts));
        }
        System.out.println(screen.getTitle() + "\n" + String.join("\n", cards));

        assertEquals(4, cards.size());
        assertTrue(cards.get(0), cards.get(0).startsWith("CardAttentionPlVideoView: 3个更新 | 3天前更新 | 手工灯笼制作教学 | 纸灯笼的做法 | 宫灯制作步骤"));
        assertEquals("CardBaiduNativeAdView: 推广 1 | denglong_feed", cards.get(1));
        assertEquals("CardWaquAdView: 更多手工视频", cards.get(2));
        assertEquals("CardBaiduNativeBigAdView: 推广 2 | denglong_feed", cards.get(3));

        // Clicking the second child, the first native ad, must make the newest stat log entry an
        // adcli event carrying that ad's title, type 0 and position 1.
        list.getChildAt(1).performClick();
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("stat");
        String click = events.get(events.size() - 1).msg;
        assertTrue(click, click.startsWith("event:adcli ") && click.contains("title:推广 1,type:0,pos:1,"));
    }
}
