/*
 * Collects three answers from 1 to 9 per rating round from a grid of 27 image buttons that act as
 * radio buttons. The answers go into static arrays at index RatingScreen.ratingCount minus one.
 * assignRadioButtons gives the buttons ids 3000 to 3026, and onClick uses those ids to find the
 * row, uncheck the row's other buttons, store the value and reveal the next row. The continue
 * button starts the next round on RatingScreen or, after round five, opens SubmitSurvey.
 */
package com.renredex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renredex.R;

public class ResponseScreen extends Activity implements View.OnClickListener{
	
	private ImageButton mContinue;
	private LinearLayout mRadiolayout[]=new LinearLayout[3];
	private ImageView responseButtons[]=new ImageView[27];
	private TextView mResponseHeader;
	/**
	 * One slot per round. A value of 0 means no choice yet, which is why the restore code checks
	 * for values above 0.
	 */
	static int resultP[]=new int[5];
	static int resultA[]=new int[5];
	static int resultD[]=new int[5];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.ratingscreenresponse);
			mContinue=(ImageButton)findViewById(R.id.continueResponse);
			mContinue.setOnClickListener(this);
			mResponseHeader=(TextView)findViewById(R.id.responseHeader);
			mResponseHeader.setText("Response ("+RatingScreen.ratingCount+" of 5)");
			assignRadioButtons();
			
			
			// onRetainNonConfigurationInstance always returns a non-null value, so null here means
			// a fresh start rather than a rotation. The arrays are cleared only when a fresh start
			// is in round 1.
			if(getLastNonConfigurationInstance()==null){
				if(RatingScreen.ratingCount==1){
					resultP=new int[5];
					resultA=new int[5];
					resultD=new int[5];
				}
			}else{
				// Restore the selections after a configuration change
				int P,A,D;
				P=resultP[RatingScreen.ratingCount-1];
				A=resultA[RatingScreen.ratingCount-1];
				D=resultD[RatingScreen.ratingCount-1];
				Log.e("resultP[RatingScreen.ratingCount-1]",""+resultP[RatingScreen.ratingCount-1]);
				Log.e("resultA[RatingScreen.ratingCount-1]",""+resultA[RatingScreen.ratingCount-1]);
				Log.e("resultD[RatingScreen.ratingCount-1]",""+resultD[RatingScreen.ratingCount-1]);
				
				// Each stored value is turned back into a button index: P=9 gives index 0, A=9
				// gives 9 and D=1 gives 18. Replaying the click checks that button again and
				// reveals the next row.
				if(P>0){
					onClick(responseButtons[9-P]);
				}
				if(A>0){
					onClick(responseButtons[18-A]);
				}
				if(D>0){
					onClick(responseButtons[17+D]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void onClick(View v) {

		int viewID=v.getId();
		try {
			 if(viewID==R.id.continueResponse){
				// In rounds 1 to 4 the counter advances and RatingScreen shows the next image. In
				// round 5 SubmitSurvey opens and the counter returns to 1 for a later run.
				if(RatingScreen.ratingCount<5){
					RatingScreen.ratingCount=RatingScreen.ratingCount+1;
					Intent intent = new Intent(this,RatingScreen.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish(); 	
				}else{
					if(RatingScreen.ratingCount==5){
						Intent intent = new Intent(this,SubmitSurvey.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}
					RatingScreen.ratingCount=1;
				}
			} else if(v instanceof ImageView){
				ImageView radioBtn= (ImageView) v;
				// The tag string holds the checked state. Only an unchecked button changes its
				// image and tag here.
				if(radioBtn.getTag().equals("Uncheck")){
					radioBtn.setImageResource(R.drawable.radio_r);
					radioBtn.setTag("Checked");
				}

				// First row, ids 3000 to 3008, stores 9 minus the column. For example, id 3002
				// stores 7 and id 3008 stores 1.
				if(viewID>=3000&&viewID<=3008) {
					mRadiolayout[1].setVisibility(View.VISIBLE);

					for(int i=0;i<9;i++) {

						if((responseButtons[i]!=v)) {
							responseButtons[i].setImageResource(R.drawable.radio); 
							responseButtons[i].setTag("Uncheck");
						} else {
							int column=viewID-3000;
							resultP[RatingScreen.ratingCount-1]=9-column;
							Log.e("resultP[RatingScreen.ratingCount-1]",""+resultP[RatingScreen.ratingCount-1]);
						}
					}

				} else if(viewID>3008&&viewID<=3017){
				
					// Second row, ids 3009 to 3017, uses the same mapping, so id 3009 stores 9.
					mRadiolayout[2].setVisibility(View.VISIBLE);
					for(int i=9;i<18;i++) {

						if((responseButtons[i]!=v)) {
							responseButtons[i].setImageResource(R.drawable.radio);
							responseButtons[i].setTag("Uncheck");
						} else {
							int column=viewID-3009;
							resultA[RatingScreen.ratingCount-1]=9-column;
							Log.e("resultA[RatingScreen.ratingCount-1]",""+resultA[RatingScreen.ratingCount-1]);
						
						}
					}
				}else{
					

					// Any other id is taken as the third row, where the scale runs the other way:
					// id 3018 stores 1 and id 3026 stores 9.
					for(int i=18;i<27;i++) {

						if((responseButtons[i]!=v)) {
							responseButtons[i].setImageResource(R.drawable.radio); 
							responseButtons[i].setTag("Uncheck");
						} else {
							resultD[RatingScreen.ratingCount-1]=viewID-3017;
							Log.e("resultD[RatingScreen.ratingCount-1]",""+resultD[RatingScreen.ratingCount-1]);

						}
					}
					
					// Continue is shown only after a third-row choice.
					mContinue.setVisibility(View.VISIBLE);	
				}
				
			}
		
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

	}
	
	private void assignRadioButtons() {
		try {
			mRadiolayout[0]=(LinearLayout)findViewById(R.id.radioLayout1);
			mRadiolayout[1]=(LinearLayout)findViewById(R.id.radioLayout2);
			mRadiolayout[2]=(LinearLayout)findViewById(R.id.radioLayout3);

			// Buttons of the three rows get consecutive ids starting at 3000, nine per row
			int k=0;
			// Ids follow the order of the children, so the ranges in onClick hold only while each
			// layout has nine buttons.
			for(int i=0;i<mRadiolayout.length;i++){
				for(int j=0;j<mRadiolayout[i].getChildCount();j++){
					responseButtons[k]=(ImageView) mRadiolayout[i].getChildAt(j);
					responseButtons[k].setOnClickListener(this); 
					responseButtons[k].setId(3000+k);
					k++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Any non-null value marks the next onCreate as a restart after a configuration change.
		return 1;
	}
	
}
