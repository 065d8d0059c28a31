/*
 * Drives the rating loop under Robolectric: from the launcher through the terms and four sample
 * pages to the rating screen, then five rounds of rating button, one image tap in each of three
 * rows on the response screen, and continue. The screens keep their answers in static arrays on
 * ResponseScreen (resultP, resultA, resultD) and the current step in RatingScreen.ratingCount.
 * Each test therefore sets that shared state before building an activity and reads it back
 * afterwards. The helpers find an image by row and position and read which drawable resource it
 * shows.
 */
package com.renredex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renredex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RatingStepsTest {
    /**
     * Row layouts in screen order: index 0 is the P row, 1 the A row and 2 the D row, matching the
     * result arrays the assertions check.
     */
    private static final int[] ROWS = {R.id.radioLayout1, R.id.radioLayout2, R.id.radioLayout3};

    @Test
    public void fiveStepsStoreTheTappedScoresAndEndAtTheContactForm() {
        // Seeded with 7 so the check in the first round proves the stored answers are cleared
        // somewhere between launch and the first response screen.
        ResponseScreen.resultD[4] = 7;
        Activity rating = Screens.launch();
        for (int id : new int[] {R.id.agree, R.id.continueone, R.id.continuetwo, R.id.continuethree, R.id.continueFour}) {
            rating = Screens.tap(rating, id);
        }
        for (int step = 1; step <= 5; step++) {
            // Expects the rating image resource ids to run consecutively, so step 3 must show
            // ratingimage1 + 2.
            assertEquals(R.drawable.ratingimage1 + step - 1, drawableOf((ImageView) rating.findViewById(R.id.ratingImage)));
            Activity response = Screens.tap(rating, R.id.ratingBtn1);
            assertEquals("Response (" + step + " of 5)",
                    ((TextView) response.findViewById(R.id.responseHeader)).getText().toString());
            if (step == 1) assertEquals(0, ResponseScreen.resultD[4]);
            // Rows P and A score 9 minus the tapped index, and row D scores the index plus one,
            // each stored at position step - 1. In step 2, indices 1, 2 and 1 give P 8, A 7 and D
            // 2.
            radio(response, 0, step - 1).performClick();
            radio(response, 1, step).performClick();
            radio(response, 2, step - 1).performClick();
            assertEquals(10 - step, ResponseScreen.resultP[step - 1]);
            assertEquals(9 - step, ResponseScreen.resultA[step - 1]);
            assertEquals(step, ResponseScreen.resultD[step - 1]);
            rating = Screens.tap(response, R.id.continueResponse);
            // Continue closes the response screen, so the back stack does not grow by one screen
            // per step.
            assertTrue(response.isFinishing());
        }
        assertTrue(rating instanceof SubmitSurvey);
        // After the fifth continue the step count is expected back at 1.
        assertEquals(1, RatingScreen.ratingCount);
        assertArrayEquals(new int[] {9, 8, 7, 6, 5}, ResponseScreen.resultP);
    }

    @Test
    public void aTapChecksOneImageInItsRowAndRevealsTheNextRow() {
        RatingScreen.ratingCount = 2;
        // With ratingCount 2 the answers land at index 1 of each array.
        Activity response = Robolectric.buildActivity(ResponseScreen.class).setup().get();
        assertEquals(View.GONE, response.findViewById(R.id.radioLayout2).getVisibility());
        // Two taps in one row: only the later one, index 5, stays checked and scores 9 - 5 = 4.
        radio(response, 0, 2).performClick();
        radio(response, 0, 5).performClick();
        assertEquals(4, ResponseScreen.resultP[1]);
        assertChecked(response, 0, 5);
        assertEquals(View.VISIBLE, response.findViewById(R.id.radioLayout2).getVisibility());
        assertEquals(View.GONE, response.findViewById(R.id.radioLayout3).getVisibility());
        radio(response, 1, 8).performClick();
        assertChecked(response, 1, 8);
        assertEquals(View.VISIBLE, response.findViewById(R.id.radioLayout3).getVisibility());
        // The continue button stays hidden until the third row has an answer.
        assertEquals(View.GONE, response.findViewById(R.id.continueResponse).getVisibility());
        radio(response, 2, 8).performClick();
        assertEquals(9, ResponseScreen.resultD[1]);
        assertEquals(View.VISIBLE, response.findViewById(R.id.continueResponse).getVisibility());
    }

    @Test
    public void aRecreatedResponseScreenShowsTheSameAnswers() {
        RatingScreen.ratingCount = 3;
        ActivityController<ResponseScreen> controller = Robolectric.buildActivity(ResponseScreen.class).setup();
        radio(controller.get(), 0, 3).performClick();
        radio(controller.get(), 1, 4).performClick();
        radio(controller.get(), 2, 5).performClick();
        // Recreation goes through a full destroy and create cycle, so the checked images and the
        // visible continue button must be restored on the new instance.
        Activity recreated = controller.recreate().get();
        assertChecked(recreated, 0, 3);
        assertChecked(recreated, 1, 4);
        assertChecked(recreated, 2, 5);
        assertEquals(View.VISIBLE, recreated.findViewById(R.id.continueResponse).getVisibility());
        // Index 3 in row P at step 3 gives 9 - 3 = 6 at position 2.
        assertEquals(6, ResponseScreen.resultP[2]);
    }

    /**
     * Assumes each row's images are its direct children, in on-screen order.
     */
    private static ImageView radio(Activity response, int row, int index) {
        return (ImageView) ((LinearLayout) response.findViewById(ROWS[row])).getChildAt(index);
    }

    private static int drawableOf(ImageView view) {
        // Robolectric's shadow records the resource id a drawable was created from, which is how
        // the shown image is identified.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Each row holds nine images. Exactly the checked one shows radio_r with tag "Checked", and
     * the rest show radio with "Uncheck".
     */
    private static void assertChecked(Activity response, int row, int checked) {
        for (int i = 0; i < 9; i++) {
            ImageView radio = radio(response, row, i);
            assertEquals(i == checked ? R.drawable.radio_r : R.drawable.radio, drawableOf(radio));
            assertEquals(i == checked ? "Checked" : "Uncheck", radio.getTag());
        }
    }
}
