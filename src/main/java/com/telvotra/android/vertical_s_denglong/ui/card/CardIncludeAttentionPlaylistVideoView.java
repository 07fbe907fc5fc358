/*
 * Plain holder, not a view, that inflates one playlist row and fills in the video's title and its
 * cover through the shared image loader. Callers add getView to their own layout.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Video;

import unnamed.ImageUtils;

/**
 * One row of a playlist: a video's cover picture and title.
 */
public class CardIncludeAttentionPlaylistVideoView {

	private final View mView;

	public CardIncludeAttentionPlaylistVideoView(Context context, Video video, String refer, int position) {
		// Inflating with a null parent drops the root's layout params, so the caller's container
		// supplies its own.
		mView = LayoutInflater.from(context).inflate(R.layout.include_attention_playlist_video, null);
		((TextView) mView.findViewById(R.id.tv_video_title)).setText(video.title);
		ImageUtils.loadImage(video.imgUrl, (ImageView) mView.findViewById(R.id.iv_video_pic));
	}

	public View getView() {
		return mView;
	}
}
