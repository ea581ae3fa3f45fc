/*
 * Runs a consent flow for MainActivity through the z2 library. The constructor starts an
 * information request. Its success callback may load a form. Each branch ends by either showing a
 * form or calling refreshAds on the activity's AdManager. consentInformation is set in
 * requestConsent and read by every later callback, and consentForm is set only when a form load
 * succeeds.
 */
package app.braverex;

import com.pelrolia.mathlogicquiz.MainActivity;

import z2.b_2;
import z2.c_2;
import z2.d_2;
import z2.e_2;
import z2.f_2;

public class ConsentManager {

    MainActivity activity;
    private b_2 consentForm;
    private c_2 consentInformation;

    public ConsentManager(
            MainActivity activity
    ) {
        this.activity = activity;
        // Runs during construction, and MainActivity builds this object before its adManager, so
        // each adManager null check below covers callbacks that arrive before that assignment.
        requestConsent();
    }

    public void requestConsent() {
        try {
            d_2 params = new d_2.a_2()
                    .b(false)
                    .a();

            consentInformation = f_2.a(activity);
            consentInformation.b(
                    activity,
                    params,
                    this::onConsentInfoUpdated,
                    this::onConsentInfoFailed
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConsentInfoUpdated() {
        // When a() is true, ads are left to the form path instead. The menu item is revealed
        // through showLastMenuItem, which catches its own failures, such as a menu that is not yet
        // created.
        if (consentInformation.a()) {
            loadConsentForm();
            try {
                showConsentMenuItem();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (activity.adManager != null) {
                activity.adManager.refreshAds();
            }
        }
    }

    private void onConsentInfoFailed(e_2 formError) {
        if (activity.adManager != null) {
            activity.adManager.refreshAds();
        }
    }

    public void showConsentMenuItem() {
        if (activity != null) {
            activity.showLastMenuItem();
        }
    }

    public void loadConsentForm() {
        try {
            f_2.b(activity, this::onConsentFormLoaded, this::onConsentFormLoadFailed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConsentFormLoaded(b_2 form) {
        consentForm = form;
        if (consentInformation.c() == c_2.REQUIRED) {
            consentForm.a(activity, this::onConsentFormDismissed);
        } else {
            if (activity.adManager != null) {
                activity.adManager.refreshAds();
            }
        }
    }

    private void onConsentFormLoadFailed(e_2 formError) {
        if (activity.adManager != null) {
            activity.adManager.refreshAds();
        }
    }

    private void onConsentFormDismissed(e_2 formError) {
        if (consentInformation.c() == c_2.OBTAINED) {
            if (activity.adManager != null) {
                activity.adManager.refreshAds();
            }
        }
        // Loading again after each dismissal keeps a fresh form in consentForm for
        // showPrivacyOptionsForm.
        loadConsentForm();
    }

    public void showPrivacyOptionsForm() {
        try {
            if (consentInformation != null && consentInformation.a()) {
                // If no form has loaded yet, consentForm is null and the call ends in the catch
                // below.
                consentForm.a(activity, this::onPrivacyOptionsDismissed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPrivacyOptionsDismissed(e_2 formError) {
        loadConsentForm();
    }

}
