// Stand-in for the ad service's banner (no network): a View of its AdSize that shows
// one solid placeholder once loadAd ran.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * The unit id is ignored here, while the real AdView keeps it for its requests.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(0xFF1E88E5);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
