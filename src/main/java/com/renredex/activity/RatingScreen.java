/*
 * Shows one of five rating images, chosen by the static counter ratingCount, and its continue
 * button opens ResponseScreen and finishes this screen. ResponseScreen reads and advances the same
 * counter, so the two screens alternate once per round.
 */
package com.renredex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.renredex.R;

public class RatingScreen  extends Activity implements View.OnClickListener{
	
	private ImageButton mContinue;
	private ImageView mRatingImage;
	/**
	 * Current round, from 1 to 5. It is static so it outlives each finished activity, and
	 * ResponseScreen both advances it and resets it to 1.
	 */
	static int ratingCount=1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ratingscreenone);
		mRatingImage=(ImageView)findViewById(R.id.ratingImage);
		// A counter outside 1 to 5 matches no case and keeps this first image.
		int imageID=R.drawable.ratingimage1; 
		switch(ratingCount){
		case 1:
			imageID=R.drawable.ratingimage1;
			break;
		case 2:
			imageID=R.drawable.ratingimage2;
			break;
		case 3:
			imageID=R.drawable.ratingimage3;
			break;
		case 4:
			imageID=R.drawable.ratingimage4;
			break;
		case 5:
			imageID=R.drawable.ratingimage5;
			break;
		}
		mRatingImage.setImageResource(imageID);
		mContinue=(ImageButton)findViewById(R.id.ratingBtn1);
		mContinue.setOnClickListener(this);
	}
	
	public void onClick(View v) {

		int viewID=v.getId();
		
		if(viewID==R.id.ratingBtn1) {
			Intent intent = new Intent(this,ResponseScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

}
