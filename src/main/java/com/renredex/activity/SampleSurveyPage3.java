/*
 * Third introductory page. It renders its HTML string resource and links forward to
 * SampleSurveyPage4 and back to SampleSurveyPage2. Each button starts its target and finishes this
 * page, so at most one page of this sequence stays open after a click.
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

public class SampleSurveyPage3 extends Activity implements View.OnClickListener{
	
	private ImageView mContinue;
	private ImageView mBackThree;
	private TextView mSamplePageThree;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.samplesurveypagethree);
		
		mSamplePageThree=(TextView)findViewById(R.id.SampleThreeTextView);
		// The string resource holds markup, which Html.fromHtml turns into styled text.
		mSamplePageThree.setText(Html.fromHtml(getString(R.string.SamplePageThreeText)));
		
		mContinue=(ImageView)findViewById(R.id.continuethree);
		mContinue.setOnClickListener(this);
		
		mBackThree=(ImageView)findViewById(R.id.backthree);
		mBackThree.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		
		int viewID=v.getId();
				
		// Continue and back share this handler and are told apart by their view ids. Any other
		// view does nothing.
		if(viewID==R.id.continuethree) {
			Intent intent = new Intent(this,SampleSurveyPage4.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			
			
		} else if(viewID==R.id.backthree){
			Intent intent = new Intent(this,SampleSurveyPage2.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			
		}
	}
}
