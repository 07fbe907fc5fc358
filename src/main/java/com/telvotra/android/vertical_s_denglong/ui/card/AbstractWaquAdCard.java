/*
 * Handles taps on the app's own ad cards: it logs the click, then either opens the ad's page in a
 * web view or downloads its app. doWaquAdvertAction is the entry point and decides from the ad's
 * action code and the installed-app status. Downloads go through checkDownApp, which may ask the
 * user to confirm before downLoadApp starts the download service.
 */
package com.telvotra.android.vertical_s_denglong.ui.card;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.waqu.android.framework.store.model.Message;
import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.ad.SystemUtil;
import com.telvotra.android.vertical_s_denglong.ad.manager.DownloadApkManager;
import com.telvotra.android.vertical_s_denglong.ui.BaseActivity;
import com.telvotra.android.vertical_s_denglong.ui.CommonWebviewActivity;

import unnamed.AnalyticsTracker;
import unnamed.CollectionUtils;
import unnamed.NetworkUtils;
import unnamed.StringUtils;

public abstract class AbstractWaquAdCard<T> extends AbstractCard<T> {

	public AbstractWaquAdCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public AbstractWaquAdCard(Context context, String refer) {
		super(context, refer);
	}

	/**
	 * Sent as the pic field of the click event. Subclasses may change it from the default of 1.
	 */
	protected int adType = 1;
	public int mPosition;

	protected void doWaquAdvertAction() {
		if (mCard == null || mCard.waquAdvert == null) {
			return;
		}
		// The click is logged before the network check, so it is counted even when the action then
		// stops offline. The refer field joins mRefer and the ad source with an underscore.
		AnalyticsTracker.getInstance().trackEvent("adcli",
				new String[] 
						{ 
						"title:" + mCard.waquAdvert.title, 
						"pic:" + adType,
						"type:" + String.valueOf(mCard.waquAdvert.action), 
						"pos:" + mPosition,
						"adid:" + mCard.waquAdvert.adid, 
						"refer:" + mRefer + "_" + mCard.waquAdvert.source,
						"rseq:" + (mContext instanceof BaseActivity ? ((BaseActivity)mContext).getReferSeq() : System.currentTimeMillis()) 
						});

		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			CollectionUtils.showToast(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT);
			return;
		}

		// 有包名时检查应用状态
		if (StringUtils.isNotEmpty(mCard.waquAdvert.packageName)) {
			int appStatus = SystemUtil.getAppStatus(mContext, mCard.waquAdvert);
			if (mCard.waquAdvert.action == 1) { // 应用下载
				if (appStatus == SystemUtil.STATUS_DOWNLOADING) {
					CollectionUtils.showToast(mContext, "正在下载...", Toast.LENGTH_SHORT);
					return;
				} else if (appStatus != SystemUtil.STATUS_NONE) {
					downLoadApp();
					return;
				}
			}
		}

		// Action 2 opens the ad url in the web view screen with refer pgamedetail and the ad id as
		// info. Every other action code takes the download path.
		if (mCard.waquAdvert.action == 2) {
			Message msg = new Message();
			msg.url = mCard.waquAdvert.url;
			msg.title = mCard.waquAdvert.title;
			msg.refer = "pgamedetail";
			msg.source = getCardRefer();
			msg.info = mCard.waquAdvert.adid;
			CommonWebviewActivity.invoke(mContext, msg);
		} else {
			checkDownApp();
		}
	}

	final void downLoadApp() {
		if (mCard == null || mCard.waquAdvert == null) {
			return;
		}
		// The download service is started before the ad is queued with the manager.
		DownloadApkManager.startApkDownLoadService();
		DownloadApkManager.getInstance().startApkDownLoad(mCard.waquAdvert);
	}

	private void checkDownApp() {
		// When the ad asks for a tip, the user confirms first. On a mobile network the message
		// warns about mobile data; otherwise it names the app, falling back to the ad title when
		// appName is empty. Cancel only closes the dialog.
		if (mCard.waquAdvert.isDownloadTip) {

			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setTitle("温馨提示");
			if (NetworkUtils.isMobileNetwork()) {
				dialog.setMessage("当前是移动网络,确认下载吗?");
				dialog.setNegativeButton("取消", null);
				dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Checked again at tap time, since the screen may close while the dialog
						// is open.
						if (mContext.isFinishing()) {
							return;
						}
						dialog.dismiss();
						downLoadApp();
					}
				});
			} else {
				dialog.setMessage("确认下载" + (TextUtils.isEmpty(mCard.waquAdvert.appName) ? mCard.waquAdvert.title : mCard.waquAdvert.appName) + "？");
				dialog.setNegativeButton("取消", null);
				dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mContext.isFinishing()) {
							return;
						}
						dialog.dismiss();
						downLoadApp();
					}
				});
			}
			// The dialog is shown only while the screen is not finishing.
			if (!mContext.isFinishing()) {
				dialog.show();
			}
		} else {
			downLoadApp();
		}
	}

}
