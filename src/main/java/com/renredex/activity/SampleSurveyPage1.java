/*
 * First of four introductory pages. It shows a string resource as styled HTML text, and its
 * continue button opens SampleSurveyPage2 and finishes this page.
 */
package com.renredex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renredex.R;

public class SampleSurveyPage1 extends Activity implements View.OnClickListener{
	
	private ImageButton mContinue;
	private TextView mSamplePageOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.samplesurveypageone);
		
		mSamplePageOne=(TextView)findViewById(R.id.SampleOneTextView);
		// Html.fromHtml turns the markup stored in the string resource into styled text.
		mSamplePageOne.setText(Html.fromHtml(getString(R.string.SamplePageOneText)));
		mContinue=(ImageButton)findViewById(R.id.continueone);
		mContinue.setOnClickListener(this);
	}
	
	public void onClick(View v) {

		int viewID=v.getId();
		
		if(viewID==R.id.continueone) {
			Intent intent = new Intent(this,SampleSurveyPage2.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			// Finishing here removes this page, so Back from the next page does not return to it.
			finish();
		}
	}

}
