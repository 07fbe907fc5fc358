/*
 * Shows a followed playlist's update summary with up to two of its videos, and opens the
 * playlist's detail screen when its title row or expand link is tapped. setCardContent stores the
 * card, rebuilds the video rows and logs the view with type 2. Each row is a
 * CardIncludeAttentionPlaylistVideoView whose view is added to mContextView. onClick picks the
 * detail screen from the playlist type and the hosting activity.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;
import com.telvotra.android.vertical_s_denglong.ui.PlayListDetailActivity;
import com.telvotra.android.vertical_s_denglong.ui.TopPlayListDetailActivity;
import com.telvotra.android.vertical_s_denglong.ui.UserRecommendActivity;

import unnamed.CollectionUtils;
import unnamed.DisplayUtils;

public class CardAttentionPlVideoView extends AbstractCard<Card> implements
		View.OnClickListener {

	private RelativeLayout mPlTitleRlayout;
	private TextView mExpendAllTv;
	private LinearLayout mContextView;
	private TextView mUpdatePlCountTv;
	private TextView mUpdatePlTimeTv;
	private TextView mPlNameTv;

	public CardAttentionPlVideoView(Context context, String refer) {
		super(context, refer);
		init();
	}

	public CardAttentionPlVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CardAttentionPlVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Inflates the layout into this card and binds the views. Only the expand link and the title
	 * row get this card as their click listener, so taps elsewhere in the card are not handled
	 * here.
	 */
	protected void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_card_attention_video_playlist, this);

		mPlTitleRlayout = (RelativeLayout) findViewById(R.id.rl_pl_title);
		mContextView = (LinearLayout) findViewById(R.id.ll_context);
		mExpendAllTv = (TextView) findViewById(R.id.tv_expend_all);
		mUpdatePlCountTv = (TextView) findViewById(R.id.tv_update_count);
		mUpdatePlTimeTv = (TextView) findViewById(R.id.tv_update_time);
		mPlNameTv = (TextView) findViewById(R.id.playlist_name);
		mExpendAllTv.setOnClickListener(this);
		mPlTitleRlayout.setOnClickListener(this);
	}

	@Override
	public void setCardContent(Card item, int position, ViewGroup parent) {
		// A null item keeps the previous content and logs nothing.
		if (item != null) {
			mCard = item;
			layoutViews(position);
			analyticsScanedLcws(position, "2");
		}
	}

	private void layoutViews(int position) {
		// Rows are cleared first because a reused card would otherwise keep the previous
		// playlist's videos. A missing playlist or an empty video list leaves the container empty
		// and the header texts unchanged.
		mContextView.removeAllViews();
		if (mCard.playlist != null
				&& !CollectionUtils.isEmpty(mCard.playlist.videos)) {
			mUpdatePlCountTv.setText(mCard.playlist.updateVideoCount + "个更新");
			mUpdatePlTimeTv.setText(getupdateTime(mCard.playlist.dailyLastUpdate));
			mPlNameTv.setText(mCard.playlist.name);
			// A single video hides the expand link. Two or more show it and add only videos 0 and
			// 1, so a list of five still shows two rows.
			if (mCard.playlist.videos.size() == 1) {
				mExpendAllTv.setVisibility(View.GONE);
				CardIncludeAttentionPlaylistVideoView attentionPlVideoView = new CardIncludeAttentionPlaylistVideoView(
						getContext(), mCard.playlist.videos.get(0),
						getCardRefer(), position);
				mContextView.addView(attentionPlVideoView.getView());
			} else if (mCard.playlist.videos.size() > 1) {
				mExpendAllTv.setVisibility(View.VISIBLE);
				for (int i = 0; i < 2; i++) {
					CardIncludeAttentionPlaylistVideoView attentionPlVideoView = new CardIncludeAttentionPlaylistVideoView(
							getContext(), mCard.playlist.videos.get(i),
							getCardRefer(), position);
					mContextView.addView(attentionPlVideoView.getView());
				}
			}
		}
	}

	/**
	 * Builds a full-width divider 10 dp tall in the main background color.
	 */
	private View createLine() {
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DisplayUtils.dip2px(getContext(), 10f));
		View lineView = new View(getContext());
		lineView.setBackgroundResource(R.color.bg_main);
		lineView.setLayoutParams(layoutParam);
		return lineView;
	}

	private String getupdateTime(long dailyLastUpdate) {
		// Math.abs makes a future timestamp count the same as a past one. Hours are rounded down:
		// 30 minutes gives 0 and shows the one-hour label, and 5.5 hours shows 5 hours. 30 hours
		// shows 1 day, 50 hours shows 2 days, and 72 hours or more always shows 3 days.
		long timeGap = Math.abs(System.currentTimeMillis() - dailyLastUpdate);
		long hours = timeGap / (1000l * 60l * 60l);
		String showTimeString;
		if (hours == 0) {
			showTimeString = "1小时前更新";
		} else if (hours < 24l) {
			showTimeString = hours + "小时前更新";
		} else if (hours < 48l) {
			showTimeString = "1天前更新";
		} else if (hours < 72l) {
			showTimeString = "2天前更新";
		} else {
			showTimeString = "3天前更新";
		}
		return showTimeString;
	}

	@Override
	public void onClick(View v) {
		// Playlist type 2 opens the top-list screen and other types open the normal detail screen.
		// Only UserRecommendActivity passes its current category id. Other screens pass an empty
		// string. A card without a playlist opens nothing.
		if ((v == mExpendAllTv || v == mPlTitleRlayout) && mCard.playlist != null) {
			if (mContext instanceof UserRecommendActivity) {
				if (mCard.playlist.type == 2) {
					TopPlayListDetailActivity.invoke(mContext,
							mCard.playlist, mRefer,	
							((UserRecommendActivity)mContext).getCurrentCategoryId());
				} else {
					PlayListDetailActivity.invoke(mContext, mCard.playlist,
							mRefer, ((UserRecommendActivity)mContext).getCurrentCategoryId());
				}

			} else {
				if (mCard.playlist.type == 2) {
					TopPlayListDetailActivity.invoke(mContext,
							mCard.playlist, mRefer,	"");
				} else {
					PlayListDetailActivity.invoke(mContext, mCard.playlist,
							mRefer, "");
				}
			}

		}

	}

}
