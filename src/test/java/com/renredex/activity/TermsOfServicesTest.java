/*
 * Checks the launcher screen. It must be the terms screen, show the terms string and reset the
 * shared rating step to 1 whatever it held before. Its agree button must open the first sample
 * page and close the terms screen.
 */
package com.renredex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import com.renredex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsOfServicesTest {
    @Test
    public void startShowsTheTermsAndSetsTheStepBackToOne() {
        // Seeded with 4 so the check below proves that launching resets it.
        RatingScreen.ratingCount = 4;
        Activity terms = Screens.launch();
        assertTrue(terms instanceof TermsOfServices);
        assertEquals(Html.fromHtml(terms.getString(R.string.termsofuse)).toString(),
                ((TextView) terms.findViewById(R.id.termsofusetxt)).getText().toString());
        assertEquals(1, RatingScreen.ratingCount);
    }

    @Test
    public void agreeOpensTheFirstSamplePageAndClosesTheTerms() {
        Activity terms = Screens.launch();
        Activity next = Screens.tap(terms, R.id.agree);
        assertTrue(next instanceof SampleSurveyPage1);
        assertTrue(terms.isFinishing());
    }
}
