/*
 * Receives JSON-parameter calls for the NewPromCelebrityMakeover activity and turns them into
 * Android actions: saving an image, opening links, showing a replay dialog, and passing ad
 * requests to the activity. The constructor must run first, because it records whether external
 * storage is mounted and creates the folder that savePhoto writes into. Replies go back through
 * AndroidNDKHelper.SendMessageWithParameters as named messages. Each caller sets toastString just
 * before showToast reads it.
 */
package com.nornenor.newpromcelebritymakeover;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever 
{
   /**
    * Save folder; it is set only when storage was mounted at construction and otherwise stays
    * null.
    */
   private String FilePathTemp;
   private boolean isSdCardAvailable;
   NewPromCelebrityMakeover context;
   ImageView adCrossButtonAdMob;
   LinearLayout adLayout;
   float y;
   Button button;
   Handler delayHandler;
   ImageView image;
   private String toastString;
    
    public NDKReciever(NewPromCelebrityMakeover mainActivityRef)
    {
        context = mainActivityRef;
        

    	// Checked once here; savePhoto uses this cached value instead of checking again.
    	isSdCardAvailable = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
         
  		if (isSdCardAvailable)
  		{
  			FilePathTemp = "/mnt/sdcard/NewPromCelebrityMakeover";
  				
  			File folderTemp = new File(FilePathTemp);
  			folderTemp.mkdirs();
  		}
    }
    
     public void savePhoto(JSONObject savep)
     { 	
     		if (isSdCardAvailable)
     		{
     			Bitmap imageBitmap = BitmapFactory.decodeFile("/data/data/com.nornenor.newpromcelebritymakeover/files/GalleryImageName.png");
     			
     				// The first save is kid.jpg; later ones get kid plus the current time in
     				// milliseconds, so earlier files are not overwritten.
     				File file = new File(FilePathTemp, "kid.jpg");
     			    if (file.exists()) 
     			    {
     					file = new File(FilePathTemp, "kid" + System.currentTimeMillis() + ".jpg");
     				}
     				
     				try (FileOutputStream out = new FileOutputStream(file)) {
     					// Writes JPEG at quality 90; a successful save shows no toast, only a
     					// failure does.
     					imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
     					out.flush();
     				}
     				catch (Exception e) 
     				{
     					e.printStackTrace();
     					// Removes a partly written file so a failed save leaves nothing behind.
     					file.delete();
     					toastString = "Photo not saved.";
     					showToast();
     				}
     		}
     		else 
     		{
     			toastString = "SD Card not found.";
     			showToast();
     		}
     	}
 	 
     
     
     /**
      * Reads toastString, so callers must set it first.
      */
     private void showToast() 
     {
 			Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
     }
    
    //Code is Used For More Apps.....
    
     public void loadMoreApp(JSONObject more)
     {
 		Log.v("log", "LoadmoreApp Called");
 		String uri = null;
 		try {
 			// The bundleid value is used as a full URI and opened with ACTION_VIEW, so it must be
 			// a link the device can handle.
 			uri = more.getString("bundleid");
 		} catch (JSONException e) {
 			e.printStackTrace();
 		}

 		Uri uriUrl = Uri.parse(uri);
 		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
 		context.startActivity(launchBrowser);

   }

     public void loadAdMob(JSONObject gadmob)
     {
     	context.startAdmob();
         
     }

  

     /**
      * Scales a coordinate from a 960-unit design height to the screen: 90 on a 1280-pixel screen
      * gives 90/960*100 = 9.375, then 9.375/100*1280 = 120.
      */
     public float getY(float y1) 
     {
 		y = (y1 / 960) * 100;
 		return (y / 100) * context.getWindowManager().getDefaultDisplay().getHeight();
 	}
     
     //Code Used for LoadChartBoost...
     
     public void loadChartBoostInterstitial(JSONObject chart) 
     {
    	 Log.v("Tag", "chartboost call ...");
         context.startInterstitial();
         
     }

     
   //Code used For Alert WIth Play Again Option...
     
     public void restartAlert(JSONObject alert) { 

         // The dialog is cancelable, so dismissing it without a button sends no message back.
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle("NewPromCelebrityMakeover");
         builder.setMessage("Do You want to Play Again?");
         builder.setCancelable(true);
         // Yes and No each report back under a different message name, with null parameters.
         builder.setPositiveButton("Yes",
                 new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                         AndroidNDKHelper.SendMessageWithParameters("restartAlertCallBack", null);
                         dialog.cancel();
                     }
                 });
         builder.setNegativeButton("No",
                 new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                         AndroidNDKHelper.SendMessageWithParameters("backButtonCall", null);
                         dialog.cancel();
                     }
                 });

         builder.create().show();
     }

  
    public void inAppButtonClick(JSONObject inAppPurchase) {
    	try {
    			String inAppID = inAppPurchase.getString("bundleid");
    			// The id read here is only lowercased and logged; the message sent always carries
    			// the fixed id below.
    			inAppID = inAppID.toLowerCase();
    			Log.d("bundle id",inAppID);
    			sendInAppMsgToCpp("updateCoins", "android.test.purchased");
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    }

    /**
     * Wraps the value under the bundleid key, the same key the incoming messages use, and sends it
     * under methodName. On a fresh object, accumulate simply sets that key.
     */
    public static void sendInAppMsgToCpp(String methodName, String paramsToCpp) {
    	JSONObject params = new JSONObject();
        try {
            params.accumulate("bundleid", paramsToCpp);
        } catch (JSONException e) {
        	e.printStackTrace();
        }
     	AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }

	public void loadHeyZap(JSONObject hy) {
	}

	public void loadLeadBolt(JSONObject lead) {
	}

	public void loadAirPush(JSONObject air) {
	}

	 
	public void loadApptentiveRatingModule(JSONObject app) {
		Log.v("App tent NDK", "App tent Loading...");
		// Makes the activity load and show its interstitial.
		context.loadLeadbolt();
	}

	public void loadPlayHeaven(JSONObject play) {
		Log.v("Play heaven", "Play Heaven loading ...");
	}
}
