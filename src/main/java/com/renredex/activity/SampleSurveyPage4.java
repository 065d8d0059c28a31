/*
 * Last introductory page. It renders two HTML string resources, and its buttons lead forward into
 * the rating rounds on RatingScreen or back to SampleSurveyPage3. Both buttons finish this page
 * after starting the next screen.
 */
package com.renredex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renredex.R;

public class SampleSurveyPage4 extends Activity implements View.OnClickListener{
	
	private ImageView mContinue;
	private ImageView mBackFour;
	private TextView mSamplePageFour1;
	private TextView mSamplePageFour2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.samplesurveypagefour);
		// Each of the two text views gets its own string resource, converted from markup by
		// Html.fromHtml.
		mSamplePageFour1=(TextView)findViewById(R.id.SampleFourTextView1);
		mSamplePageFour1.setText(Html.fromHtml(getString(R.string.SamplePageFourText1)));
		
		mSamplePageFour2=(TextView)findViewById(R.id.SampleFourTextView2);
		mSamplePageFour2.setText(Html.fromHtml(getString(R.string.SamplePageFourText2)));
		
		mContinue=(ImageView)findViewById(R.id.continueFour);
		mContinue.setOnClickListener(this);
		
		mBackFour=(ImageView)findViewById(R.id.backfour);
		mBackFour.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		
		int viewID=v.getId();
				
		// RatingScreen shows the image for the current value of its static counter. That counter
		// starts at 1 and is reset to 1 after a fifth round, so a new pass normally begins with
		// the first image.
		if(viewID==R.id.continueFour) {
			Intent intent = new Intent(this,RatingScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
						
		} else if(viewID==R.id.backfour){
			// Back recreates the third page, because that page finished itself when it opened this
			// one.
			Intent intent = new Intent(this,SampleSurveyPage3.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			
		}
	}
}
