/*
 * Shows the HTML terms of use with an agree button. Agreeing starts SampleSurveyPage1 and finishes
 * this screen. Creating the screen also resets RatingScreen's static ratingCount to 1.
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

public class TermsOfServices extends Activity implements View.OnClickListener {
    private ImageButton mIAgree;
    private TextView mTermsOfUse;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.termsofservices);

        mTermsOfUse = (TextView) findViewById(R.id.termsofusetxt);
        mTermsOfUse.setText(Html.fromHtml(getString(R.string.termsofuse)));
        mIAgree = (ImageButton) findViewById(R.id.agree);
        mIAgree.setOnClickListener(this);

        // Runs on every creation, so each pass through the terms screen starts the count at 1
        // again.
        RatingScreen.ratingCount = 1;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.agree) {
            Intent intent = new Intent(this, SampleSurveyPage1.class);
            // CLEAR_TOP removes activities above an existing SampleSurveyPage1 instance instead of
            // stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
