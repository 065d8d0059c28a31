/*
 * Second introductory page. It renders its HTML string resource and has two image buttons,
 * continue to SampleSurveyPage3 and back to SampleSurveyPage1. Both paths start the target and
 * finish this page, so going back creates a new first page instead of returning to an earlier one.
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

public class SampleSurveyPage2 extends Activity implements View.OnClickListener{
	
	private ImageView mContinue;
	private ImageView mBackTwo;
	private TextView mSamplePageTwo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.samplesurveypagetwo);
		
		mSamplePageTwo=(TextView)findViewById(R.id.SampleTwoTextView);
		// Html.fromHtml renders the markup in the string resource as styled text.
		mSamplePageTwo.setText(Html.fromHtml(getString(R.string.SamplePageTwoText)));
		
		mContinue=(ImageView)findViewById(R.id.continuetwo);
		mContinue.setOnClickListener(this);
		
		mBackTwo=(ImageView)findViewById(R.id.backtwo);
		mBackTwo.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		
		int viewID=v.getId();
				
		// Only the two listened buttons are expected here, and any other id is ignored.
		if(viewID==R.id.continuetwo) {
			Intent intent = new Intent(this,SampleSurveyPage3.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
						
		} else if(viewID==R.id.backtwo){
			Intent intent = new Intent(this,SampleSurveyPage1.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			
		}
	}
}
