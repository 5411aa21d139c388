// Stand-in for the OneTrust headless consent SDK (com.onetrust.otpublishers.headless), which the
// registry does not serve. Only the members this app calls. There is no consent service here:
// startSDK reports a failure, and every consent reads as not collected.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    /** Status the SDK gives for a group whose consent has not been collected. */
    private static final int CONSENT_NOT_COLLECTED = -1;

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    public static void enableOTSDKLog(int logLevel) {
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
                         OTSdkParams params, OTCallback callback) {
        callback.onFailure(new OTResponse("OneTrust", 1,
                "No consent service is available to this build", ""));
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public void showBannerUI(FragmentActivity activity) {
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
    }

    public int getConsentStatusForGroupId(String groupId) {
        return CONSENT_NOT_COLLECTED;
    }

    public int getPurposeLegitInterestLocal(String purposeId) {
        return CONSENT_NOT_COLLECTED;
    }

    public String getOTConsentJSForWebView() {
        return "";
    }

    public JSONObject getDomainInfo() {
        return new JSONObject();
    }

    public void clearOTSDKConfigurationData() {
    }

    public boolean clearOTSDKData() {
        return true;
    }
}
