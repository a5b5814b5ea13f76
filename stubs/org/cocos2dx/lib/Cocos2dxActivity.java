// Stand-in for the cocos2d-x engine's activity: the engine is not rebuilt. A plain Activity
// with a solid-coloured FrameLayout as content where the engine's GL view would be.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout glView = new FrameLayout(this);
		glView.setBackgroundColor(0xFFF8BBD0);
		setContentView(glView);
	}
}
