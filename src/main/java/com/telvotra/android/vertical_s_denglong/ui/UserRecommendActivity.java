/*
 * Launcher screen that parses the bundled cards JSON into a ListView and asks the ad manager for
 * native ads, refreshing the list when they arrive. Its adapter chooses one of four card views for
 * each row and acts as the NativeAdListener that the ad cards use to store and fetch the ad
 * response for each position.
 */
package com.telvotra.android.vertical_s_denglong.ui;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.baidu.mobad.feeds.NativeResponse;
import com.google.gson.Gson;
import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.content.CardContent;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;
import com.telvotra.android.vertical_s_denglong.ui.card.AbstractCard;
import com.telvotra.android.vertical_s_denglong.ui.card.CardAttentionPlVideoView;
import com.telvotra.android.vertical_s_denglong.ui.card.CardBaiduNativeAdView;
import com.telvotra.android.vertical_s_denglong.ui.card.CardBaiduNativeBigAdView;
import com.telvotra.android.vertical_s_denglong.ui.card.CardWaquAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdDataManager;
import unnamed.Logger;
import unnamed.NativeAdListener;
import unnamed.StatEvents;
import unnamed.StringUtils;

/**
 * The launcher screen: the recommended cards of its category, from the content file.
 */
public class UserRecommendActivity extends BaseActivity {

    /**
     * Used when the screen starts without a category id, for example as the launcher.
     */
    private static final String DEFAULT_CID = "recommend";

    private CardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        mAdapter = new CardAdapter(loadCards());
        listView.setAdapter(mAdapter);
        setContentView(listView);
        // Once ad responses arrive, every visible row is rebound.
        AdDataManager.getInstance().requestAds(this, new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public String getCurrentCategoryId() {
        return StringUtils.defaultIfEmpty(getIntent().getStringExtra(EXTRA_CID), DEFAULT_CID);
    }

    private List<Card> loadCards() {
        try {
            // An IOException while reading gives an empty list, so the screen shows no rows
            // instead of closing.
            String json = StringUtils.readAllChars(getResources().openRawResource(R.raw.cards));
            return new Gson().fromJson(json, CardContent.class).cards;
        } catch (IOException e) {
            Logger.e(e);
            return new ArrayList<Card>();
        }
    }

    private class CardAdapter extends BaseAdapter implements NativeAdListener {

        private static final int TYPE_PLAYLIST = 0;
        private static final int TYPE_WAQU_AD = 1;
        private static final int TYPE_BAIDU_AD = 2;
        private static final int TYPE_BAIDU_BIG_AD = 3;

        private final List<Card> mCards;
        /**
         * Maps list position to ad response. The ad cards fill it through
         * setNativeResponseByPosition because they receive this adapter as their listener.
         */
        private final SparseArray<NativeResponse> mResponses = new SparseArray<NativeResponse>();

        CardAdapter(List<Card> cards) {
            mCards = cards;
        }

        @Override
        public int getCount() {
            return mCards.size();
        }

        @Override
        public Card getItem(int position) {
            return mCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of TYPE constants, which run from 0 to 3 as ListView requires.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // Checks in a fixed order: a playlist wins over an own advert. A card with neither is
            // a Baidu ad, which is big only when ad_type is 2, so ad_type 0 or 1 gives the normal
            // ad.
            Card card = getItem(position);
            if (card.playlist != null) {
                return TYPE_PLAYLIST;
            } else if (card.waquAdvert != null) {
                return TYPE_WAQU_AD;
            }
            return card.ad_type == Card.AD_TYPE_BIG ? TYPE_BAIDU_BIG_AD : TYPE_BAIDU_AD;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView recycles views per view type, so a reused view has this position's type,
            // the cast holds and only setCardContent needs to run again.
            AbstractCard<Card> card = (AbstractCard<Card>) convertView;
            if (card == null) {
                card = createCard(getItemViewType(position));
            }
            card.setCardContent(getItem(position), position, parent);
            return card;
        }

        private AbstractCard<Card> createCard(int type) {
            // Every card made here reports the home refer, whatever category the screen shows. The
            // default branch covers TYPE_BAIDU_AD.
            String refer = StatEvents.PHOME;
            switch (type) {
                case TYPE_PLAYLIST:
                    return new CardAttentionPlVideoView(UserRecommendActivity.this, refer);
                case TYPE_WAQU_AD:
                    return new CardWaquAdView(UserRecommendActivity.this, refer);
                case TYPE_BAIDU_BIG_AD:
                    // Both ad cards get the adapter itself as their NativeAdListener.
                    return new CardBaiduNativeBigAdView(UserRecommendActivity.this, refer, this);
                default:
                    return new CardBaiduNativeAdView(UserRecommendActivity.this, refer, this);
            }
        }

        @Override
        public NativeResponse getNativeResponseByPosition(int position) {
            return mResponses.get(position);
        }

        @Override
        public void setNativeResponseByPosition(int position, NativeResponse response) {
            mResponses.put(position, response);
        }
    }
}
