/*
 * Big-picture variant of the Baidu native ad card. It follows the same flow as the small card but
 * uses its own layout. It also binds an icon view as the second image, which receives the ad's
 * icon url.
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

public class CardBaiduNativeBigAdView extends AbstractMoreAdCard<Card> {

	public CardBaiduNativeBigAdView(Context context, String refer) {
		super(context, refer);
		init();
	}

	/**
	 * The listener has to be set here, before init and any bind. Cards built with the other
	 * constructors never rotate in a response and stay blank.
	 */
	public CardBaiduNativeBigAdView(Context context, String refer, NativeAdListener listener) {
		super(context, refer);
		this.mListener = listener;
		init();
	}

	public CardBaiduNativeBigAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	public void setCardContent(Card item, int position, ViewGroup parent) {
		if (item != null) {
			mCard = item;
			// setAdInfo reads mPosition to find or store this row's response, so the position is
			// stored first.
			mPosition = position;
			setAdInfo();
		}
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_card_baidu_native_big_ad, this);
		setAdPage();
		mAdTitleTv = (TextView) findViewById(R.id.ad_title_tv);
		mAdDesTv = (TextView) findViewById(R.id.ad_des_tv);
		mAdImageFirstIv = (ImageView) findViewById(R.id.ad_main_pic_iv);
		mAdImageSecondIv = (ImageView) findViewById(R.id.iv_ad_icon);
		mAdLogoIv = (ImageView) findViewById(R.id.iv_ad_logo);
		mAdFlagIv = (ImageView) findViewById(R.id.iv_ad_flag);
		mAdemptyLayout =(LinearLayout) findViewById(R.id.ad_empty_layout);
		// The listed refers get a content view with zero margins. Any other refer keeps the
		// margins from the layout, and a null refer is harmless because each comparison starts
		// from the literal.
		if("psresult_v".equals(mRefer)||"psresult_all".equals(mRefer)||
				"pplays".equals(mRefer)||"pplayb".equals(mRefer)||
				"pqudan".equals(mRefer)||"pzhuanji".equals(mRefer)){
			((LinearLayout.LayoutParams)findViewById(R.id.ad_content_view).getLayoutParams()).setMargins(0, 0, 0, 0);	
		}
		
		setOnClickListener(this);

	}

	

}
