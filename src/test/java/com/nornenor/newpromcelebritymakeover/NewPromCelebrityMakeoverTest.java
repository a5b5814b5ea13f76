/*
 * Robolectric tests that drive the NewPromCelebrityMakeover activity as the native game would.
 * gameSends feeds a JSON call through AndroidNDKHelper and drains the main looper so the posted
 * reflective call has run. gameReceived collects the strings the tests expect under the log tag
 * "cocos2dcpp" as what went back to the game. Every test starts the activity before sending
 * anything, because dispatch needs the handler that SetNDKReciever creates.
 */
package com.nornenor.newpromcelebritymakeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewPromCelebrityMakeoverTest {

	private NewPromCelebrityMakeover start() {
		// setup() takes the activity through create, start and resume, so its views exist before
		// the asserts.
		return Robolectric.buildActivity(NewPromCelebrityMakeover.class).setup().get();
	}

	private void gameSends(String method, String params) {
		// params is spliced in raw, so a Java null becomes the JSON literal null, which
		// optJSONObject turns into a null argument.
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + method + "\",\"calling_method_params\":" + params + "}");
		// RecieveCppMessage only posts the call, and without this idle the method would not yet
		// have run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> gameReceived() {
		List<String> received = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
			received.add(item.msg);
		}
		return received;
	}

	@Test
	public void startsAsLauncher() {
		NewPromCelebrityMakeover activity = start();
		assertEquals("com.nornenor.newpromcelebritymakeover", activity.getPackageName());
		Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(NewPromCelebrityMakeover.class.getName(), launcher.getComponent().getClassName());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first content child is the FrameLayout that the Cocos2dxActivity stub installs.
		assertTrue(content.getChildAt(0) instanceof FrameLayout);
	}

	@Test
	public void restartAlertAnswersYesAndNo() {
		start();
		gameSends("restartAlert", "{}");
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("NewPromCelebrityMakeover", shadowOf(alert).getTitle().toString());
		assertEquals("Do You want to Play Again?", shadowOf(alert).getMessage().toString());
		// Yes is expected to send restartAlertCallBack and No to send backButtonCall, in that
		// order.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		gameSends("restartAlert", "{}");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("{\"calling_method_name\":\"restartAlertCallBack\"}", "{\"calling_method_name\":\"backButtonCall\"}"), gameReceived());
	}

	@Test
	public void inAppButtonClickUpdatesCoins() {
		start();
		gameSends("inAppButtonClick", "{}");
		// Without a bundleid nothing is expected to go back to the game.
		assertEquals(List.of(), gameReceived());
		gameSends("inAppButtonClick", "{\"bundleid\":\"Coins.PACK1\"}");
		// The logged id is lower-cased ("Coins.PACK1" gives "coins.pack1"), while updateCoins
		// carries android.test.purchased.
		assertEquals("coins.pack1", ShadowLog.getLogsForTag("bundle id").get(0).msg);
		assertEquals(List.of("{\"calling_method_name\":\"updateCoins\",\"calling_method_params\":{\"bundleid\":\"android.test.purchased\"}}"), gameReceived());
	}

	@Test
	public void loadMoreAppOpensTheLink() {
		NewPromCelebrityMakeover activity = start();
		gameSends("loadMoreApp", "{}");
		// Empty params must not start any activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		gameSends("loadMoreApp", "{\"bundleid\":\"market://details?id=more.apps\"}");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=more.apps", view.getDataString());
	}

	@Test
	public void loadAdMobShowsBannerAtTop() {
		NewPromCelebrityMakeover activity = start();
		gameSends("loadAdMob", null);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Index 1 is the ad layout, added after the game's FrameLayout at index 0.
		ViewGroup adLayout = (ViewGroup) content.getChildAt(1);
		AdView banner = (AdView) adLayout.getChildAt(0);
		assertEquals(0, adLayout.getTop());
		// 50 is the stub BANNER height of 50 dp times the default density of 1.
		assertEquals(50, banner.getHeight());
		assertTrue(banner.isShown());
		// A background only exists once the stub's loadAd has run.
		assertNotNull(banner.getBackground());
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		NewPromCelebrityMakeover activity = start();
		activity.displayInterstitial();
		// No dialog may appear while no interstitial has been loaded.
		assertNull(ShadowDialog.getLatestDialog());
		gameSends("loadApptentiveRatingModule", "{}");
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
	}

	@Test
	public void savePhotoWritesJpeg() throws Exception {
		// savePhoto is expected to read this 40 by 30 PNG from the app's files folder.
		File png = new File("/data/data/com.nornenor.newpromcelebritymakeover/files/GalleryImageName.png");
		png.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		File jpg = new File("/mnt/sdcard/NewPromCelebrityMakeover/kid.jpg");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		start();
		// Deleting first keeps a file left by an earlier run from passing the test.
		jpg.delete();
		gameSends("savePhoto", "{}");
		BufferedImage saved = ImageIO.read(jpg);
		// The JPEG must keep the source's 40 by 30 size.
		assertEquals(40, saved.getWidth());
		assertEquals(30, saved.getHeight());
	}

	@Test
	public void savePhotoWithoutSdCardToasts() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		start();
		gameSends("savePhoto", "{}");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherMessagesReachTheirMethodsAfterFaults() {
		start();
		// Malformed JSON and an unknown method are only printed, so the calls after them must
		// still dispatch.
		AndroidNDKHelper.RecieveCppMessage("not json");
		gameSends("noSuchMethod", "{}");
		for (String method : new String[] { "loadChartBoostInterstitial", "loadHeyZap", "loadLeadBolt", "loadAirPush", "loadPlayHeaven" }) {
			gameSends(method, "{}");
		}
		// Index 1 is the second entry under the tag "OK".
		assertEquals("Received ad chartboost", ShadowLog.getLogsForTag("OK").get(1).msg);
		assertEquals("Play Heaven loading ...", ShadowLog.getLogsForTag("Play heaven").get(0).msg);
	}
}
