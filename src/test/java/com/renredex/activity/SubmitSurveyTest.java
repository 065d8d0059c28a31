/*
 * Exercises the contact form that ends the survey: the phone number prefill, the per-field checks
 * that stop submission with a toast, and the mail intent carrying every stored answer plus the
 * contact details. It also covers the terms dialog behind the privacy text and the drawing of the
 * custom edit box. The answers come from the static arrays on ResponseScreen, so the mail test
 * sets them itself. Each form is built afresh with the Robolectric activity controller.
 */
package com.renredex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renredex.R;
import com.renredex.customcontrol.REditTextBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitSurveyTest {
    /**
     * Field order matches the order of the toasts below, which the form is expected to report in.
     */
    private static final int[] FIELDS = {R.id.contactname, R.id.compname, R.id.phoneno, R.id.email};

    private static Activity form() {
        return Robolectric.buildActivity(SubmitSurvey.class).setup().get();
    }

    /**
     * Fields beyond the given values are cleared, so one call resets the whole form.
     */
    private static void fill(Activity form, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(i < values.length ? values[i] : "");
        }
    }

    @Test
    public void formShowsItsTextsAndFillsThePhoneOnlyWhereItMayReadIt() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The phone shadow supplies the line number, and only the permission flag changes between
        // the two forms.
        shadowOf(phone).setLine1Number("5550100");
        shadowOf(phone).setReadPhoneStatePermission(false);
        Activity denied = form();
        // Without the read-phone-state permission the field is left empty.
        assertEquals("", ((EditText) denied.findViewById(R.id.phoneno)).getText().toString());

        shadowOf(phone).setReadPhoneStatePermission(true);
        Activity form = form();
        assertEquals("5550100", ((EditText) form.findViewById(R.id.phoneno)).getText().toString());
        assertEquals(Html.fromHtml(form.getString(R.string.submitsurvey)).toString(),
                ((TextView) form.findViewById(R.id.submitsurveyTextView1)).getText().toString());
        assertEquals(Html.fromHtml(form.getString(R.string.privacy)).toString(),
                ((TextView) form.findViewById(R.id.privacy)).getText().toString());
    }

    @Test
    public void theFirstEmptyOrBlankFieldGivesItsToastAndNothingIsSent() {
        String[] toasts = {"Please enter contact name", "Please enter company/university name",
                "Please enter phone number", "Please enter valid email address"};
        String[] filled = {"Ann", "Acme", "5550100", "ann@acme.example"};
        Activity form = form();
        // For field k the earlier fields are filled, field k holds a single space and later ones
        // are cleared. For k = 2 the form holds a name, a company, a space and an empty email, and
        // the phone toast must win. Whitespace therefore counts as empty, and the first failing
        // field is the one reported.
        for (int empty = 0; empty < FIELDS.length; empty++) {
            String[] values = java.util.Arrays.copyOf(filled, empty + 1);
            values[empty] = " ";
            fill(form, values);
            form.findViewById(R.id.submitsurveybutton).performClick();
            assertEquals(toasts[empty], ShadowToast.getTextOfLatestToast());
        }
        // No failed submit starts an activity or closes the form.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aFilledFormSendsTheAnswersByMailAndCloses() {
        // Distinct values per array and per index, so each body line can be traced to its source.
        ResponseScreen.resultP = new int[] {9, 8, 7, 6, 5};
        ResponseScreen.resultA = new int[] {1, 2, 3, 4, 5};
        ResponseScreen.resultD = new int[] {5, 4, 3, 2, 1};
        Activity form = form();
        fill(form, "Ann", "Acme", "5550100", "ann@acme.example");
        form.findViewById(R.id.submitsurveybutton).performClick();

        // The send intent arrives wrapped in a chooser, under EXTRA_INTENT.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertArrayEquals(new String[] {"survey@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("RenreDex > Survey", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body lists P, A and D for each ad index 0 to 4 in order, taken from resultP[i],
        // resultA[i] and resultD[i], followed by the four contact lines.
        assertTrue(body, body.startsWith("Ad#0_P:9\nAd#0_A:1\nAd#0_D:5\nAd#1_P:8\n"));
        assertTrue(body, body.contains("Ad#4_P:5\nAd#4_A:5\nAd#4_D:1\n"));
        assertTrue(body, body.endsWith("Contact name: Ann\nCompany/Univ: Acme\nPhone No.: 5550100\nEmail: ann@acme.example\n"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void privacyTextOpensTheTermsDialogAndItsBackButtonClosesIt() {
        Activity form = form();
        form.findViewById(R.id.privacy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Html.fromHtml(form.getString(R.string.termsofuse)).toString(),
                ((TextView) dialog.findViewById(R.id.toudigtxt)).getText().toString());
        // The dialog's own back button dismisses it.
        dialog.findViewById(R.id.backTOU).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Native graphics mode makes the canvas draw real pixels, which the pixel checks below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editBoxDrawsItsFilledOutlinedBox() {
        assertDrawsBox((REditTextBox) form().findViewById(R.id.contactname));
        // A themed wrapper around the application is not an Activity: the box is drawn all the same.
        assertDrawsBox(new REditTextBox(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_Light), null));
    }

    /**
     * Lays the box out at 300 by 80 and renders it into a bitmap.
     */
    private static void assertDrawsBox(REditTextBox box) {
        box.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        box.layout(0, 0, 300, 80);
        Bitmap bitmap = Bitmap.createBitmap(300, 80, Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(bitmap));
        int right = 300 - box.getPaddingRight();
        // Ten pixels inside the right edge of the content area, at y 60, the fill colour must
        // show.
        assertEquals(box.BackgroundColor, bitmap.getPixel(right - 10, 60));
        boolean outlined = false;
        // The outline is drawn anti-aliased: look for its colour, at any opacity, at the right edge.
        for (int x = right - 3; x <= right + 3; x++) {
            int pixel = bitmap.getPixel(x, 60);
            // Only red and green are compared, each within 8 of LineColor, and any nonzero alpha
            // counts.
            outlined |= Color.alpha(pixel) > 0 && Math.abs(Color.red(pixel) - Color.red(box.LineColor)) < 8
                    && Math.abs(Color.green(pixel) - Color.green(box.LineColor)) < 8;
        }
        assertTrue(outlined);
    }
}
