/*
 * Game activity that loads the native cocos2dcpp library and connects it to Android ad services.
 * onCreate builds an NDKReciever and registers it with AndroidNDKHelper. The receiver then calls
 * back into startAdmob, startInterstitial and loadLeadbolt here. The interstitial is created only
 * in onCreate, so the ad methods depend on onCreate having run.
 */
package com.nornenor.newpromcelebritymakeover;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NewPromCelebrityMakeover extends Cocos2dxActivity {
	/**
	 * Set to this activity on every resume; because it is static, it is reachable without an
	 * instance.
	 */
	static Context app_context;
	float y;
	LinearLayout adLayout;
	private AdView adView;
	 NDKReciever crossCom;
	 InterstitialAd interstitial;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
    {
	super.onCreate(savedInstanceState);
	  // The receiver uses this activity as its context for toasts, dialogs and intents.
	  crossCom = new NDKReciever(this);
      AndroidNDKHelper.SetNDKReciever(crossCom);
      interstitial = new InterstitialAd(this);
      interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
   
    Log.d("OK", "onCreate Call");
   
}
    
    static
	{
		// Runs once when the class is loaded, before onCreate runs on any instance.
		System.loadLibrary("cocos2dcpp");
	}
	
	void complain(String message) {
	
		alert("Error: " + message);
	}
	
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	
	}
	
	@Override
	protected void onStart() {
	
		super.onStart();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		app_context = this;
	}
	
	public void startInterstitial() 
	{
		 
		Log.d("OK", "Received ad chartboost");
	}
	
	public void startAdmob() {

		try {
			Log.v("log", "LoadAdMob Called");
	
			adLayout = new LinearLayout(this);
			// Each call adds another banner layout. It spans the full width and is getY(90) high,
			// which is 90 of the 960 design units, about 9.4 percent of the screen height.
			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(  // These layout params specify to
					getWindowManager().getDefaultDisplay().getWidth(),// Take the entire width and
					(int) getY(90));
			adParams.gravity = Gravity.TOP; // Places the view on the top of the
										// screen.
			adParams.leftMargin = 0;
			addContentView(adLayout, adParams);
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);		
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			adLayout.setVisibility(View.VISIBLE);
			adLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			Log.v("log", "AdMob Load : ANDROID");
		} catch (Exception e) {
			Log.v("log", "AdMob Not Load : ANDROID");
			e.printStackTrace();
		}
	}
	
	
	public float getY(float y1) {
        // Uses the same scaling as NDKReciever.getY: the input counts as a share of 960 units of
        // screen height.
        y = (y1 / 960) * 100;
        return (y / 100) * getWindowManager().getDefaultDisplay().getHeight();
    }
	
	 public void loadLeadbolt() {
		
		 // Every call builds a default request, starts a new load, then calls show.
		 AdRequest adRequest = new AdRequest.Builder().build();
		 Log.d("OK", "Received ad interstitial");

			// Begin loading your interstitial.
		 interstitial.loadAd(adRequest);
		 interstitial.show();
	   }

	    /**
	     * Shows only an interstitial that has already loaded and never starts a load itself.
	     */
	    public void displayInterstitial() {
			// If Ads are loaded, show Interstitial else show nothing.
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
}
