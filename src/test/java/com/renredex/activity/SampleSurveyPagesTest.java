/*
 * Walks the four sample survey pages forward and back from the terms screen. After each tap it
 * checks which page class opened and that the page's text view shows its string resource. The last
 * continue must open the rating screen and close page 4. Every step goes through Screens.tap, so
 * each back or continue must start a new activity rather than merely return to an earlier one.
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
public class SampleSurveyPagesTest {
    @Test
    public void pagesGoForwardAndBackEachShowingItsText() {
        Activity page = Screens.tap(Screens.launch(), R.id.agree);
        assertShows(page, SampleSurveyPage1.class, R.id.SampleOneTextView, R.string.SamplePageOneText);
        page = Screens.tap(page, R.id.continueone);
        assertShows(page, SampleSurveyPage2.class, R.id.SampleTwoTextView, R.string.SamplePageTwoText);
        page = Screens.tap(page, R.id.backtwo);
        assertShows(page, SampleSurveyPage1.class, R.id.SampleOneTextView, R.string.SamplePageOneText);
        // Back started a fresh page 1, so reaching page 3 again takes continue twice.
        page = Screens.tap(Screens.tap(page, R.id.continueone), R.id.continuetwo);
        assertShows(page, SampleSurveyPage3.class, R.id.SampleThreeTextView, R.string.SamplePageThreeText);
        page = Screens.tap(page, R.id.backthree);
        assertShows(page, SampleSurveyPage2.class, R.id.SampleTwoTextView, R.string.SamplePageTwoText);
        page = Screens.tap(Screens.tap(page, R.id.continuetwo), R.id.continuethree);
        assertShows(page, SampleSurveyPage4.class, R.id.SampleFourTextView1, R.string.SamplePageFourText1);
        assertShows(page, SampleSurveyPage4.class, R.id.SampleFourTextView2, R.string.SamplePageFourText2);
        page = Screens.tap(page, R.id.backfour);
        assertShows(page, SampleSurveyPage3.class, R.id.SampleThreeTextView, R.string.SamplePageThreeText);
        Activity page4 = Screens.tap(page, R.id.continuethree);
        assertTrue(Screens.tap(page4, R.id.continueFour) instanceof RatingScreen);
        // Moving on from page 4 also closes it.
        assertTrue(page4.isFinishing());
    }

    /**
     * The view is expected to show the string rendered as HTML, so both sides are reduced to plain
     * text and styling is not compared.
     */
    private static void assertShows(Activity page, Class<?> type, int textId, int stringId) {
        assertEquals(type, page.getClass());
        assertEquals(Html.fromHtml(page.getString(stringId)).toString(),
                ((TextView) page.findViewById(textId)).getText().toString());
    }
}
