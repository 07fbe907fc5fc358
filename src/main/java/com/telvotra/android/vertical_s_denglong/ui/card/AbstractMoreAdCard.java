/*
 * Fills a native ad card from a shared list of ad responses and reports its impressions and
 * clicks. setAdInfo picks a response for the card's list position. It reuses one the listener
 * already holds for that position, or takes the next one from AdDataManager's rotating index and
 * stores it with the listener, so a rebound row keeps the same ad. Subclasses inflate their
 * layout, bind the view fields, set mPosition and then call setAdInfo from setCardContent. onClick
 * later looks up the same response by mPosition.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeResponse;
import com.telvotra.android.vertical_s_denglong.ui.BaseActivity;
import com.telvotra.android.vertical_s_denglong.ui.PlayActivity;
import com.telvotra.android.vertical_s_denglong.ui.SearchResultActivity;
import com.telvotra.android.vertical_s_denglong.ui.UserRecommendActivity;

import unnamed.AnalyticsTracker;
import unnamed.AdDataManager;
import unnamed.CollectionUtils;
import unnamed.ImageUtils;
import unnamed.NativeAdListener;
import unnamed.StringUtils;

public abstract class AbstractMoreAdCard<T> extends AbstractCard<T> implements View.OnClickListener {

	public TextView mAdTitleTv;
	public TextView mAdDesTv;
	public ImageView mAdImageFirstIv;
	public ImageView mAdImageSecondIv;
	public ImageView mAdImageThirdIv;
	public ImageView mAdLogoIv;
	public ImageView mAdFlagIv;
	protected RelativeLayout mFirstAdViewLayout;
	protected RelativeLayout mSecondAdViewLayout;
	protected RelativeLayout mThirdAdViewLayout;
	protected LinearLayout mAdemptyLayout;

	/**
	 * Key into the listener's per-position response cache. It must be set before setAdInfo or
	 * onClick runs.
	 */
	public int mPosition;
	public NativeAdListener mListener;

	public AbstractMoreAdCard(Context context, String refer) {
		super(context, refer);
	}
	
	public AbstractMoreAdCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty hook that the subclass init methods call before they bind their views.
	 */
	public void setAdPage() {

	}

	public void setAdInfo() {
		// When no responses are loaded nothing is touched, so the views keep whatever the layout
		// or an earlier bind put in them.
		if (!CollectionUtils.isEmpty(AdDataManager.getInstance().getNativeResponses())) {
			NativeResponse res = null;
			if (mListener != null) {
				res = mListener.getNativeResponseByPosition(mPosition);
			}
			// In these three cases the card only shows the cached response and records no
			// impression or view event. A null cached response leaves the views unchanged.
			if(mContext instanceof UserRecommendActivity && !((UserRecommendActivity) mContext).getCurrentCategoryId().equals(mReferCid)){
				setNativeCachedView(res);
			}else if(mContext instanceof SearchResultActivity && !((SearchResultActivity) mContext).getCurrentReferCid().equals(mReferCid)){
				setNativeCachedView(res);
			}else if(mContext instanceof PlayActivity && ((PlayActivity) mContext).getRefer().equals("pplayb")){
				setNativeCachedView(res);
			}else{
				// Rotation example with three responses: index 2 takes item 2 and stores 3. The
				// next card finds 3 out of range, takes item 0 and stores 1. Without a listener
				// res stays null and nothing is shown.
				if(mListener != null && res == null){
					int currentIndex = AdDataManager.getInstance().getCurrentIndex();
					if (currentIndex < AdDataManager.getInstance().getNativeResponses().size() ) {
						res = AdDataManager.getInstance().getNativeResponses().get(currentIndex);
					}else{
						res = AdDataManager.getInstance().getNativeResponses().get(0);
						currentIndex = 0;
					}
					
					AdDataManager.getInstance().setCurrentIndex(currentIndex + 1);
					mListener.setNativeResponseByPosition(mPosition, res);
				}
				// A response already cached for this position is shown again and records another
				// impression on every bind.
				setAdResponse(res);
			}
			
		}
	}

	private void setNativeCachedView(NativeResponse res){
		if (res != null) {
			mAdTitleTv.setText(res.getTitle());
			mAdDesTv.setText(res.getDesc());
			ImageUtils.loadImage(res.getImageUrl(), mAdImageFirstIv);
			ImageUtils.loadImage(res.getIconUrl(), mAdImageSecondIv);
			ImageUtils.loadImage(res.getIconUrl(), mAdImageThirdIv);
		}
	}
	
	private void setAdResponse(NativeResponse res){
		if (res != null) {
			mAdTitleTv.setText(res.getTitle());
			mAdDesTv.setText(res.getDesc());
			ImageUtils.loadImage(res.getImageUrl(), mAdImageFirstIv);
			ImageUtils.loadImage(res.getIconUrl(), mAdImageSecondIv);
			ImageUtils.loadImage(res.getIconUrl(), mAdImageThirdIv);
			if (mAdLogoIv != null) {
				mAdLogoIv.setVisibility(View.VISIBLE);
			}
			if (mAdFlagIv != null) {
				mAdFlagIv.setVisibility(View.VISIBLE);
			}
			res.recordImpression(this);

			// A null or empty title is sent as an empty string to formatTitle. The type argument
			// is 1 for app-download ads and 0 otherwise.
			String title = StringUtils.isNullOrEmpty(res.getTitle()) ? "" : res.getTitle();
			analyticsScanedBaiDuLads(mPosition, AdDataManager.getInstance().getAdId(), 
					AdDataManager.getInstance().formatTitle(title),
					res.isDownloadApp() ? "1" : "0", String.valueOf(mCard.ad_type));
		}
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing unless a response is cached for this position, so a card that never
		// reached the rotation branch ignores them.
		if (mListener != null) {
			NativeResponse res = mListener.getNativeResponseByPosition(mPosition);
			if (res != null) {

				String title = StringUtils.isNullOrEmpty(res.getTitle()) ? "" : res.getTitle();
				// rseq is the activity's refer sequence when the context is a BaseActivity and the
				// current time in milliseconds otherwise. The click is logged before handleClick
				// passes it to the ad SDK.
				AnalyticsTracker.getInstance().trackEvent("adcli",
						new String[] { 
							"title:" + AdDataManager.getInstance().formatTitle(title),
							"type:" + (res.isDownloadApp() ? "1" : "0"),
							"pos:" + mPosition,
							"adid:" + AdDataManager.getInstance().getAdId(),
							"refer:" + getCardRefer(),
							"pic:"+ mCard.ad_type,
							"rseq:" + (mContext instanceof BaseActivity ? ((BaseActivity)mContext).getReferSeq() : System.currentTimeMillis())
							});
				res.handleClick(this);
			}
		}
	}
}
