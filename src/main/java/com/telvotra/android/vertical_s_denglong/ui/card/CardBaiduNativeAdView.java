/*
 * Baidu native ad card with a title, a description, one main picture, a logo and an ad flag,
 * filled through the shared ad logic of its parent. The whole card is its own click listener, so a
 * tap anywhere goes to the parent's onClick.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;

import unnamed.NativeAdListener;

public class CardBaiduNativeAdView extends AbstractMoreAdCard<Card> {

	public CardBaiduNativeAdView(Context context, String refer) {
		super(context, refer);
		init();
	}

	/**
	 * Only this constructor sets the listener. Without one, setAdInfo never picks a response and
	 * the card shows just its layout.
	 */
	public CardBaiduNativeAdView(Context context, String refer, NativeAdListener listener) {
		super(context, refer);
		this.mListener = listener;
		init();
	}

	public CardBaiduNativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	public void setCardContent(Card item, int position, ViewGroup parent) {
		if (item != null) {
			mCard = item;
			// mPosition is set before setAdInfo because the response cache is keyed by it.
			mPosition = position;
			setAdInfo();
		}
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_card_baidu_native_ad, this);
		setAdPage();
		mAdTitleTv = (TextView) findViewById(R.id.ad_title_tv);
		mAdDesTv = (TextView) findViewById(R.id.ad_des_tv);
		mAdImageFirstIv = (ImageView) findViewById(R.id.ad_main_pic_iv);		
		mAdLogoIv = (ImageView) findViewById(R.id.iv_ad_logo);
		mAdFlagIv = (ImageView) findViewById(R.id.iv_ad_flag);
		mAdemptyLayout =(LinearLayout) findViewById(R.id.ad_empty_layout);
		// For these refers the content view's margins are set to zero. Any other refer, including
		// null, keeps the layout's margins, since each comparison starts from the string literal.
		if("psresult_v".equals(mRefer)||"psresult_all".equals(mRefer)||
				"pplays".equals(mRefer)||"pplayb".equals(mRefer)||
				"pqudan".equals(mRefer)||"pzhuanji".equals(mRefer)){
			((LinearLayout.LayoutParams)findViewById(R.id.ad_content_view).getLayoutParams()).setMargins(0, 0, 0, 0);	
		}
		
		setOnClickListener(this);

	}

	

}
