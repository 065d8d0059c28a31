/*
 * Collects a contact name, company, phone number and email address, pre-filling the phone from the
 * device's line number, and emails them with survey answers held in ResponseScreen's static
 * arrays. The activity is the click listener for the submit button, the privacy text and the back
 * button of the terms dialog, and onClick tells them apart by view id. Submitting checks that each
 * field is non-empty, builds a plain-text body and passes it to doComposeEmail, which opens a send
 * chooser and finishes the activity. Tapping the privacy text opens a dialog showing the terms of
 * use.
 */
package com.renredex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renredex.R;
import com.renredex.customcontrol.REditTextBox;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class SubmitSurvey extends Activity implements View.OnClickListener {
    /**
     * Holds the terms dialog between the privacy tap that creates it and the back tap that
     * dismisses it.
     */
    private Dialog mDialog = null;
    private ImageButton mBack;
    private ImageButton mSubmit;
    private REditTextBox mContactName;
    private REditTextBox mCompName;
    private REditTextBox mPhone;
    private REditTextBox mEmail;

    private TextView mSubmitSurveyText;
    private TextView mTermsOfUsedig;
    private TextView mPrivacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.surveysubmit);

            mSubmitSurveyText = (TextView) findViewById(R.id.submitsurveyTextView1);
            // Html.fromHtml turns the markup in the string resource into styled text.
            mSubmitSurveyText.setText(Html.fromHtml(getString(R.string.submitsurvey)));

            mPrivacy = (TextView) findViewById(R.id.privacy);
            mPrivacy.setText(Html.fromHtml(getString(R.string.privacy)));

            mSubmit = (ImageButton) findViewById(R.id.submitsurveybutton);
            mSubmit.setOnClickListener(this);
			// The privacy text shares the same onClick as the submit button.
			mPrivacy.setOnClickListener(this);
            mContactName = (REditTextBox) findViewById(R.id.contactname);
            mCompName = (REditTextBox) findViewById(R.id.compname);
            mPhone = (REditTextBox) findViewById(R.id.phoneno);
            mEmail = (REditTextBox) findViewById(R.id.email);
            // Pre-fills the phone field, which the user can still edit before submitting.
            mPhone.setText(getPhonenumber());
        } catch (Exception e) {
        }
    }

    /**
     * If the telephony lookup throws, the empty string set first is returned. getLine1Number
     * itself may return null when the line number is unknown.
     */
    private String getPhonenumber() {
        String mPhoneNumber = "";
        try {
            TelephonyManager tMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            mPhoneNumber = tMgr.getLine1Number();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPhoneNumber;
    }

    @Override
    public void onClick(View view) {
        // One handler serves the submit button, the privacy text and the dialog's back button,
        // chosen by view id.
        int id = view.getId();
        try {
            if (id == R.id.submitsurveybutton) {
                // Fields are checked in this fixed order, and only the first one that is empty
                // after trimming gets a toast. Whitespace-only input counts as empty, so "  "
                // fails, but any non-blank text passes, including in the email field.
                if (mContactName.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please enter contact name", Toast.LENGTH_SHORT).show();
                } else if (mCompName.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please enter company/university name", Toast.LENGTH_SHORT).show();
                } else if (mPhone.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please enter phone number", Toast.LENGTH_SHORT).show();
                } else if (mEmail.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
				}else {
                    // The body lists the ad answers first, then the IP address if one is found,
                    // then the four contact fields, each on its own line.
                    String Subject = "RenreDex > Survey";
                    String Body = "";
                    // Each of the three ResponseScreen arrays must hold at least five entries. A
                    // shorter one throws here, and the outer catch ends the submission with only a
                    // stack trace. Ad 0 yields lines "Ad#0_P:…", "Ad#0_A:…" and "Ad#0_D:…", giving
                    // 15 lines for ads 0 to 4.
                    for(int i=0; i<5; i++) {
                        Body = Body + "Ad#"+i+"_P:"+ResponseScreen.resultP[i]+"\n";
                        Body = Body + "Ad#"+i+"_A:"+ResponseScreen.resultA[i]+"\n";
                        Body = Body + "Ad#"+i+"_D:"+ResponseScreen.resultD[i]+"\n";
                    }
                    // The IP line is left out when no non-loopback address exists.
                    if(getLocalIpAddress() != null)
                        Body = Body + "IP Address: " + getLocalIpAddress() + "\n";
                    // The contact fields are sent untrimmed, exactly as entered.
                    Body = Body + "Contact name: " + mContactName.getText().toString() + "\n";
                    Body = Body + "Company/Univ: " + mCompName.getText().toString() + "\n";
                    Body = Body + "Phone No.: " + mPhone.getText().toString() + "\n";
                    Body = Body + "Email: " + mEmail.getText().toString() + "\n";
                    // doComposeEmail finishes this activity after opening the chooser, so the form
                    // is not shown again after sending.
                    doComposeEmail(this, "", Subject, Body);
				}
			} else if (id == R.id.privacy) {
                // A new dialog is built on every privacy tap. Its back button is wired to this
                // activity, so dismissal goes through onClick's backTOU branch.
                mDialog = new Dialog(this);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.termsofservicesdialog);
                mBack = (ImageButton) mDialog.findViewById(R.id.backTOU);
                mTermsOfUsedig = (TextView) mDialog.findViewById(R.id.toudigtxt);
                mTermsOfUsedig.setText(Html.fromHtml(getString(R.string.termsofuse)));
                mBack.setOnClickListener(this);
                mDialog.setCancelable(true);
                mDialog.show();
            } else if (id == R.id.backTOU) {
                mDialog.dismiss();
                // Clearing the field ties mDialog to an open dialog only.
                mDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a text/plain ACTION_SEND intent with a fixed recipient array, the subject and the
     * body. It wraps the intent in a chooser so the user picks the mail app. Any exception is
     * swallowed, and then the activity is not finished.
     */
    public void doComposeEmail(Activity activity, String to, String subject,
                               String body) {
        try {
            String address = "survey@mail.example";
            String[] mailto = {address};

            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            sendIntent.putExtra(Intent.EXTRA_EMAIL, mailto);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, body);

            sendIntent.setType("text/plain");

            startActivity(Intent.createChooser(sendIntent, "RENREDEX"));
            // Closes the form once the chooser is started.
            finish();
        } catch (Exception e) {
        }
    }

    // Returns the first non-loopback address of any interface, or null.
    public String getLocalIpAddress() {
        try {
            // Interfaces and addresses are visited in the order the system enumerates them, so the
            // result may be an IPv4 or an IPv6 text form. If getNetworkInterfaces returns null,
            // the exception is caught and null is returned.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }


}
