/*
 * Robolectric tests that tap a newly bound own-advert card on the launcher screen under simulated
 * networks. Offline, they expect a toast and no new screen. Online, a page advert should open the
 * web page screen and an app advert should start a download. On mobile data with the tip flag set,
 * a confirm dialog should come first. A repeated tap should not start a second download, and the
 * finished apk should land in storage.
 */
package com.telvotra.android.vertical_s_denglong.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.telvotra.android.vertical_s_denglong.R;
import com.telvotra.android.vertical_s_denglong.ad.SystemUtil;
import com.telvotra.android.vertical_s_denglong.content.CardContent.Card;
import com.telvotra.android.vertical_s_denglong.content.CardContent.WaquAdvert;
import com.telvotra.android.vertical_s_denglong.ui.CommonWebviewActivity;
import com.telvotra.android.vertical_s_denglong.ui.UserRecommendActivity;
import com.telvotra.android.vertical_s_denglong.ui.card.CardWaquAdView;
import com.waqu.android.framework.store.model.Message;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaquAdCardTest {

    private UserRecommendActivity activity;
    private Application app;

    @Before
    public void setUp() {
        // setup runs the activity through create, start and resume, so it can serve as the context
        // for cards.
        activity = Robolectric.buildActivity(UserRecommendActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
    }

    /** A negative type: no network. */
    private void setNetwork(int type) {
        // Replaces the active network that NetworkUtils sees: null when offline, otherwise a
        // connected network of the given type.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private WaquAdvert tap(int action, boolean downloadTip, String packageName) {
        WaquAdvert advert = new WaquAdvert();
        advert.title = "灯笼";
        advert.action = action;
        advert.adid = "w7";
        advert.url = "file:///" + packageName + ".apk";
        advert.packageName = packageName;
        advert.isDownloadTip = downloadTip;
        Card item = new Card();
        item.waquAdvert = advert;
        CardWaquAdView card = new CardWaquAdView(activity, "phome");
        card.setCardContent(item, 3, null);
        card.performClick();
        return advert;
    }

    /**
     * Skips started services that carry no URL, such as a start without extras, and returns the
     * next download request, or null when none remain.
     */
    private Intent nextDownload() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null
                && intent.getStringExtra(DownloadApkService.EXTRA_URL) == null) {
        }
        return intent;
    }

    @Test
    public void tapOpensPageOrDownloadsWhenOnline() {
        // Offline, a page advert only shows the network error toast and starts nothing.
        setNetwork(-1);
        tap(2, false, null);
        assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        setNetwork(ConnectivityManager.TYPE_WIFI);
        WaquAdvert page = tap(2, false, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), started.getComponent().getClassName());
        Message msg = (Message) started.getSerializableExtra("message");
        assertEquals(page.url, msg.url);
        assertEquals("灯笼", msg.title);
        assertEquals("pgamedetail", msg.refer);
        assertEquals("w7", msg.info);

        WaquAdvert direct = tap(1, false, "com.example.direct");
        assertEquals(direct.url, nextDownload().getStringExtra(DownloadApkService.EXTRA_URL));

        setNetwork(ConnectivityManager.TYPE_MOBILE);
        // On mobile data with the tip flag set, nothing downloads until the dialog's positive
        // button is clicked.
        WaquAdvert asked = tap(1, true, "com.example.asked");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前是移动网络,确认下载吗?", shadowOf(dialog).getMessage().toString());
        assertNull(nextDownload());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the click's effects, including the service start,
        // happen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked.url, nextDownload().getStringExtra(DownloadApkService.EXTRA_URL));
    }

    @Test
    public void downloadRunsOnceIntoStorage() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // A temp file with known content is the download source, read through a file URI.
        File source = File.createTempFile("game", ".apk");
        Files.write(source.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
        WaquAdvert advert = tap(1, false, "com.example.game");
        Intent download = nextDownload();

        // A second tap while the package is marked as downloading shows the progress toast and
        // starts no second service.
        tap(1, false, "com.example.game");
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());
        assertNull(nextDownload());

        // onHandleIntent is called directly, so the copy runs synchronously on the test thread.
        download.putExtra(DownloadApkService.EXTRA_URL, source.toURI().toString());
        Robolectric.buildService(DownloadApkService.class, download).create().get().onHandleIntent(download);
        // After the rename the apk exists at the manager's path and the mark is cleared, so the
        // status reads downloaded.
        assertEquals(SystemUtil.STATUS_DOWNLOADED, SystemUtil.getAppStatus(app, advert));
        File apk = DownloadApkManager.getInstance().getApkFile(advert);
        assertEquals("apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }
}
