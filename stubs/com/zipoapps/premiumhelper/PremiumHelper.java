/* Stand-in for the PremiumHelper library (ads, purchases, consent, remote config; not served): nothing bought, no ads or dialogs, config answers defaults. */
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.zipoapps.ads.FullscreenAdRequestCallback;
import com.zipoapps.ads.fullscreen.rewarded.RewardedAdRequestCallback;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.ui.settings.Settings;

import io.reactivex.Observable;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Keeps one lazily created instance whose only state is the intro flag; each get...Api call
 * returns a new object, and most of their methods do nothing or answer fixed values.
 */
public class PremiumHelper {

    // Reached as PremiumHelper.Companion.initialize(...), the way Java sees a Kotlin companion object.
    public static final Companion Companion = new Companion();

    private static PremiumHelper instance;

    private boolean introComplete;

    private PremiumHelper() {
    }

    public static synchronized PremiumHelper getInstance() {
        if (instance == null) instance = new PremiumHelper();
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores both arguments and only creates the singleton, so getInstance works with or
         * without this call.
         */
        public void initialize(Application application, PremiumHelperConfiguration configuration) {
            getInstance();
        }
    }

    public boolean hasActivePurchase() {
        return false;
    }

    public Flow<Boolean> observePurchaseStatus() {
        return FlowKt.flowOf(false);
    }

    public Observable<Boolean> observePurchaseStatusRx() {
        return Observable.just(false);
    }

    public boolean isIntroComplete() {
        return introComplete;
    }

    /**
     * The flag is kept only in memory, so it is false again after each process start.
     */
    public void setIntroComplete(boolean complete) {
        introComplete = complete;
    }

    public void onIntroFinished(Activity activity) {
    }

    public void onHappyMoment(AppCompatActivity activity, int delay, int itemId) {
    }

    public void showHappyMomentOnNextActivity(AppCompatActivity activity, int itemId) {
    }

    public void showTermsAndConditions(Activity activity) {
    }

    public void showPrivacyPolicy(Activity activity) {
    }

    public void showRateDialog(FragmentManager fragmentManager) {
    }

    public void ignoreNextAppStart() {
    }

    public AdsApi getAdsApi() {
        return new AdsApi();
    }

    public PremiumRouteApi getPremiumRouteApi() {
        return new PremiumRouteApi();
    }

    public ContactSupportApi getContactSupportApi() {
        return new ContactSupportApi();
    }

    public ShareApi getShareApi() {
        return new ShareApi();
    }

    public SettingsApi getSettingsApi() {
        return new SettingsApi();
    }

    public ConsentApi getConsentApi() {
        return new ConsentApi();
    }

    public Analytics getAnalytics() {
        return new Analytics();
    }

    public PhUtilsApi getUtils() {
        return new PhUtilsApi();
    }

    public Configuration getConfiguration() {
        return new Configuration();
    }

    public static class AdsApi {
        public InterstitialsApi getInterstitialsApi() {
            return new InterstitialsApi();
        }

        public RewardedApi getRewardedApi() {
            return new RewardedApi();
        }
    }

    public static class InterstitialsApi {
        /**
         * Reports the ad as not shown inside this call, before showInterstitialAd returns.
         */
        public void showInterstitialAd(Activity activity, FullscreenAdRequestCallback callback) {
            callback.onAdNotShown();
        }
    }

    public static class RewardedApi {
        public void showRewardedAd(Activity activity, RewardedAdRequestCallback callback) {
            callback.onAdNotShown();
        }
    }

    public static class PremiumRouteApi {
        public void showPremiumOffering(Activity activity, String offeringIdentifier) {
        }
    }

    public static class ContactSupportApi {
        public void sendEmail(Activity activity) {
        }
    }

    public static class ShareApi {
        public void shareApp(Context context) {
        }
    }

    public static class SettingsApi {
        public void openSettingActivity(Activity activity, Settings.Config config) {
        }

        public void openCMPDialog(Context context) {
        }

        public void openRemoveAdsScreen(Context context, String source) {
        }
    }

    // No consent form is needed: consent counts as obtained.
    public static class ConsentApi {
        public boolean isConsentObtained() {
            return true;
        }

        public boolean isPrivacyOptionsRequired() {
            return false;
        }
    }

    public static class Analytics {
        public void sendEvent(String event) {
        }
    }

    public static class PhUtilsApi {
        /**
         * Unlike most of these calls, this really changes the app-wide night mode.
         */
        public void setDayMode() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        public void setNightMode() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    // Remote configuration with no remote side: every key answers the default it is asked with.
    public static class Configuration {
        public <T> T get(String key, T defaultValue) {
            return defaultValue;
        }
    }
}
