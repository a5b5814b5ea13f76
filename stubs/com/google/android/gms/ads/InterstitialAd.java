// Stand-in for the ad service's interstitial (no network): loadAd makes it loaded, and show()
// then shows one solid placeholder in a full-screen Dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class InterstitialAd {
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// Loading completes at once here, while the real interstitial loads over the network in
		// the background.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View placeholder = new View(context);
		placeholder.setBackgroundColor(0xFFFB8C00);
		dialog.setContentView(placeholder);
		dialog.show();
	}
}
