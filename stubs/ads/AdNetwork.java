// A plain stand-in for the ad network and its consent form, which can't be had here. It shows no
// ads: it counts the ads asked for, and its consent form is a plain dialog.
package ads;

import android.app.Activity;
import android.app.AlertDialog;

public class AdNetwork {

    private final Activity activity;

    // Whether the user must be asked for consent before ads are personalised.
    public boolean consentRequired = true;
    public int adsLoaded = 0;

    public AdNetwork(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        adsLoaded++;
    }

    public void showConsentForm() {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("May ads be personalised for you?")
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .show();
    }
}
