/*
 * Drives the native ad cards against the shared AdDataManager singleton. Responses are queued
 * there and cards are bound at list positions. The tests check which ad each position shows, which
 * impressions and clicks reach the responses, and what the stat log records. A map-backed
 * NativeAdListener serves and stores the response for each position, so a test can pre-seed or
 * inspect it.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;
import com.telvotra.android.vertical_s_denglong.ui.BaseActivity;
import com.telvotra.android.vertical_s_denglong.ui.PlayActivity;
import com.telvotra.android.vertical_s_denglong.ui.SearchResultActivity;
import com.telvotra.android.vertical_s_denglong.ui.UserRecommendActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdDataManager;
import unnamed.NativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdCardTest {

    /**
     * Titles of responses whose recordImpression or handleClick ran, in call order; filled by the
     * overrides in addResponses.
     */
    private final List<String> impressions = new ArrayList<String>();
    private final List<String> clicks = new ArrayList<String>();
    /**
     * Position-to-response cache that cards read and write through listener; an entry placed here
     * makes a card reuse that response for its position.
     */
    private final Map<Integer, NativeResponse> bound = new HashMap<Integer, NativeResponse>();
    private final NativeAdListener listener = new NativeAdListener() {
        @Override
        public NativeResponse getNativeResponseByPosition(int position) {
            return bound.get(position);
        }

        @Override
        public void setNativeResponseByPosition(int position, NativeResponse response) {
            bound.put(position, response);
        }
    };
    private UserRecommendActivity recommend;

    @Before
    public void setUp() {
        recommend = Robolectric.buildActivity(UserRecommendActivity.class).setup().get();
        // The singleton keeps its responses and round-robin index across tests. Without this
        // reset, earlier tests would shift which ad each position shows.
        AdDataManager.getInstance().getNativeResponses().clear();
        AdDataManager.getInstance().setCurrentIndex(0);
    }

    /**
     * Each response overrides recordImpression and handleClick to log its own title, so the tests
     * can tell which ad a card acted on.
     */
    private void addResponses(String... titles) {
        for (final String title : titles) {
            AdDataManager.getInstance().getNativeResponses().add(new NativeResponse(title, "desc", null, null, false) {
                @Override
                public void recordImpression(View view) {
                    impressions.add(title);
                }

                @Override
                public void handleClick(View view) {
                    clicks.add(title);
                }
            });
        }
    }

    /**
     * Builds a big or small ad card for the "phome" page with the shared listener, then binds an
     * empty Card at position. Binding is what picks and draws the ad.
     */
    private AbstractMoreAdCard<Card> bind(Activity activity, int position, boolean big) {
        AbstractMoreAdCard<Card> card = big ? new CardBaiduNativeBigAdView(activity, "phome", listener)
                : new CardBaiduNativeAdView(activity, "phome", listener);
        card.setCardContent(new Card(), position, null);
        return card;
    }

    @Test
    public void showsAdsRoundRobinAndReportsTaps() {
        addResponses("ad0", "ad1", "ad2");
        // With three queued ads the index wraps: positions 0, 1, 2 and 3 take ad0, ad1, ad2 and
        // then ad0 again.
        String[] expected = { "ad0", "ad1", "ad2", "ad0" };
        List<AbstractMoreAdCard<Card>> cards = new ArrayList<AbstractMoreAdCard<Card>>();
        for (int position = 0; position < 4; position++) {
            cards.add(bind(recommend, position, position == 3));
            assertEquals(expected[position], cards.get(position).mAdTitleTv.getText().toString());
        }
        // Position 3 was bound as the big card, whose logo must be visible.
        assertEquals(View.VISIBLE, cards.get(3).mAdLogoIv.getVisibility());
        // Rebinding position 1 reuses its cached response, so it shows ad1 again instead of
        // advancing the index. It still records a fifth impression, which ends the list below.
        assertEquals("ad1", bind(recommend, 1, false).mAdTitleTv.getText().toString());
        assertEquals(List.of("ad0", "ad1", "ad2", "ad0", "ad1"), impressions);

        cards.get(2).performClick();
        assertEquals(List.of("ad2"), clicks);
        // Only the newest stat entry is read. It must be an adcli event with the tapped ad's
        // title, type 0, position 2 and ad id denglong_feed.
        String click = ShadowLog.getLogsForTag("stat").get(ShadowLog.getLogsForTag("stat").size() - 1).msg;
        assertTrue(click, click.startsWith("event:adcli ") && click.contains("title:ad2,type:0,pos:2,adid:denglong_feed,"));
    }

    @Test
    public void drawsNothingWithoutResponses() {
        // With no queued responses the title stays empty, and nothing is cached for the position.
        assertEquals("", bind(recommend, 0, false).mAdTitleTv.getText().toString());
        assertTrue(bound.isEmpty());
    }

    @Test
    public void screensLeftBehindOnlyRedrawTheCachedAd() {
        addResponses("ad0", "ad1");
        // On these screens a card only redraws an ad already cached for its position.
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra(BaseActivity.EXTRA_CID, "s1")).setup().get();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
                new Intent().putExtra(BaseActivity.EXTRA_REFER, "pplayb")).setup().get();
        bound.put(5, AdDataManager.getInstance().getNativeResponses().get(1));

        // The search card is given its refer cid and position by hand before setAdInfo. It then
        // shows ad1, the response seeded for position 5.
        AbstractMoreAdCard<Card> card = new CardBaiduNativeAdView(search, "psresult", listener);
        card.mReferCid = "s0";
        card.mPosition = 5;
        card.setAdInfo();
        assertEquals("ad1", card.mAdTitleTv.getText().toString());
        assertEquals("ad1", bind(play, 5, false).mAdTitleTv.getText().toString());
        // Position 6 has no cached response, so the play screen's card stays empty.
        assertEquals("", bind(play, 6, false).mAdTitleTv.getText().toString());

        // No screen here advanced the round-robin index or recorded an impression.
        assertEquals(0, AdDataManager.getInstance().getCurrentIndex());
        assertTrue(impressions.isEmpty());
    }
}
