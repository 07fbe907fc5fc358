/*
 * List card for the app's own advert. It inflates its layout into itself, shows the advert's title
 * and picture when bound, and on any tap hands off to doWaquAdvertAction from its base class. That
 * action uses the card and position stored at bind time.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;

import unnamed.ImageUtils;

/**
 * Card of the app's own advert: its title and picture; a tap runs the advert's action.
 */
public class CardWaquAdView extends AbstractWaquAdCard<Card> implements View.OnClickListener {

	private TextView mTitleTv;
	private ImageView mPicIv;

	public CardWaquAdView(Context context, String refer) {
		super(context, refer);
		init();
	}

	public CardWaquAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_card_waqu_ad, this);
		mTitleTv = (TextView) findViewById(R.id.tv_ad_title);
		mPicIv = (ImageView) findViewById(R.id.iv_ad_pic);
		setOnClickListener(this);
	}

	@Override
	public void setCardContent(Card item, int position, ViewGroup parent) {
		// An item without an advert is ignored and the previous binding stays. The parent is never
		// read, so the test can pass null.
		if (item != null && item.waquAdvert != null) {
			mCard = item;
			mPosition = position;
			mTitleTv.setText(item.waquAdvert.title);
			ImageUtils.loadImage(item.waquAdvert.imgUrl, mPicIv);
		}
	}

	@Override
	public void onClick(View v) {
		doWaquAdvertAction();
	}
}
