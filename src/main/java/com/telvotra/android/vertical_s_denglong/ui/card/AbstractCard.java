package com.telvotra.android.vertical_s_denglong.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;
import com.telvotra.android.vertical_s_denglong.ui.SearchResultActivity;
import com.telvotra.android.vertical_s_denglong.ui.UserRecommendActivity;

import unnamed.AnalyticsTracker;
import unnamed.StatEvents;

/**
 * Base of the list cards: a view group that a card inflates its layout into.
 */
public abstract class AbstractCard<T> extends LinearLayout {

	/** The screen that shows the card. */
	protected Activity mContext;
	protected Card mCard;
	protected String mRefer;
	/** The category id of the screen when the card was made. */
	protected String mReferCid;

	/**
	 * Only this constructor sets mRefer. Cards made from XML keep it null and report "refer:null".
	 */
	public AbstractCard(Context context, String refer) {
		super(context);
		mRefer = refer;
		initScreen(context);
	}

	public AbstractCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScreen(context);
	}

	public AbstractCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScreen(context);
	}

	private void initScreen(Context context) {
		setOrientation(VERTICAL);
		// The context must be an Activity; any other context throws ClassCastException.
		mContext = (Activity) context;
		// On other screens mReferCid stays null.
		if (context instanceof UserRecommendActivity) {
			mReferCid = ((UserRecommendActivity) context).getCurrentCategoryId();
		} else if (context instanceof SearchResultActivity) {
			mReferCid = ((SearchResultActivity) context).getCurrentReferCid();
		}
	}

	/**
	 * Called on every bind, new or recycled; parent may be null.
	 */
	public abstract void setCardContent(T item, int position, ViewGroup parent);

	public String getCardRefer() {
		return mRefer;
	}

	/**
	 * Reports that a Baidu ad card was shown.
	 */
	protected void analyticsScanedBaiDuLads(int position, String adid, String title, String type, String pic) {
		// Each parameter is a "key:value" string, and the provider joins them with commas, so
		// values should hold no commas. AdDataManager.formatTitle strips them from titles.
		AnalyticsTracker.getInstance().trackEvent(StatEvents.ADDIS, new String[] { "title:" + title,
				"type:" + type, "pos:" + position, "adid:" + adid, "refer:" + getCardRefer(), "pic:" + pic });
	}

	/**
	 * Reports that a content card was shown.
	 */
	protected void analyticsScanedLcws(int position, String type) {
		AnalyticsTracker.getInstance().trackEvent(StatEvents.LDC, new String[] { "type:" + type,
				"pos:" + position, "refer:" + getCardRefer() });
	}
}
