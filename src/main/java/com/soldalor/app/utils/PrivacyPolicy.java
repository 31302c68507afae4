/*
 * Builds the login consent sentence with clickable terms and privacy links and shows it in a
 * TextView.
 */
package com.soldalor.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.soldalor.app.R;

public class PrivacyPolicy
{
    public PrivacyPolicy() {
    }

    public void setPolicy(TextView textView) {
        final Context context = textView.getContext();

        String termsLabel = context.getString(R.string.terms);
        String privacyLabel = context.getString(R.string.privacy);

        // Inserts the two localized labels into the sentence template.
        String policy = String.format(context.getString(R.string.login_accept_terms_part1), termsLabel, privacyLabel);

        SpannableString ss = new SpannableString(policy);
        String termsUrl = context.getString(R.string.url_legal_terms);
        String privacyUrl = context.getString(R.string.url_legal_policy);

        // Each link covers the first occurrence of its label. The label must appear in the
        // formatted text, or indexOf returns -1 and the span range is invalid.
        int termsStart = policy.indexOf(termsLabel);
        int termsEnd = termsStart + termsLabel.length();
        int privacyStart = policy.indexOf(privacyLabel);
        int privacyEnd = privacyStart + privacyLabel.length();

        // Exclusive-exclusive spans are not stretched over text inserted at their edges.
        ss.setSpan(new URLSpan(termsUrl), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new URLSpan(privacyUrl), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
        // LinkMovementMethod makes the URLSpans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
