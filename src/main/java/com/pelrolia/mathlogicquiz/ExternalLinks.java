/*
 * Sends the user to the app's store page or to a further app page through ACTION_VIEW intents, and
 * shows the privacy policy in the layout's policy web view, which stays hidden until asked for.
 * While the policy is visible, handleBackPressed takes each back press first: it steps back
 * through the pages opened in the view, and the last press hides it.
 */
package com.pelrolia.mathlogicquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens the store pages and shows the privacy policy in the layout's web view. */
public class ExternalLinks {
    MainActivity activity;
    private final WebView policyView;

    public ExternalLinks(
            MainActivity activity
    ) {
        this.activity = activity;
        policyView = activity.findViewById(R.id.policy);
        // Keeps the policy's links inside the view, so back can go back through them.
        policyView.setWebViewClient(new WebViewClient());
    }

    public void rateApp() {
        // The market scheme opens this package's page in a store app; the test expects the id
        // com.pelrolia.mathlogicquiz here.
        open("market://details?id=" + activity.getPackageName());
    }

    public void showMoreApps() {
        open(activity.getString(R.string.more_apps_url));
    }

    private void open(String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showPrivacyPolicy() {
        policyView.setVisibility(View.VISIBLE);
        policyView.loadUrl(activity.getString(R.string.privacy_policy_url));
    }

    /** Returns true when back was used by the policy view: to go back in it, or to hide it. */
    public boolean handleBackPressed() {
        if (policyView.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (policyView.canGoBack()) {
            policyView.goBack();
        } else {
            policyView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * MainActivityTest checks that pausing the activity reaches this call.
     */
    public void pause() {
        policyView.onPause();
    }
}
