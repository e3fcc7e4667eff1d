/*
 * Displays one image, named by the IMAGE_URL intent extra, full screen in a ZoomImageView that
 * Glide loads. Both the back key and exit() close the activity with no transition animation.
 */
package com.brirerel.gmqsc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.ZoomImageView;

public class ZoomImageViewActivity extends Activity {

	public static final String IMAGE_URL = "IMAGE_URL";

	private String imageURL = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		// getStringExtra returns null when the extra is absent, replacing the "" default.
		imageURL = i.getStringExtra(IMAGE_URL);
		ZoomImageView view = new ZoomImageView(this);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		view.setLayoutParams(lp);
		// MATRIX scaling lets the view place the image through its own matrix.
		view.setScaleType(ImageView.ScaleType.MATRIX);
		view.setBackgroundColor(ViewUtil.getResColor(R.color.broadside_colors));
		
		Glide.with(this).load(imageURL).into(view);

		view.setCallBack(new ZoomCompleteCallback(this));

		setContentView(view);
	}

	final void exit() {
		finish();
		// Passing zero for both animation resources suppresses the closing transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onBackPressed() {
		exit();
	}

}
