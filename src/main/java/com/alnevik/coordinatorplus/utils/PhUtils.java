/*
 * Gives screens one static entry point to ads, purchases, consent, settings, intro state, sharing,
 * support and remote configuration, all served by the PremiumHelper library. initialize registers
 * the library with the Application and a built configuration, and every other method goes through
 * PremiumHelper.getInstance(). Purchase status is offered both as a Kotlin Flow and as an RxJava
 * Observable; NavigationHelper uses the Rx form to drive the menu. Remote configuration supplies
 * the ArcGIS licence and the YouTube links, whose keys and app-scheme URIs come from
 * YouTubeHelper.
 */
package com.alnevik.coordinatorplus.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zipoapps.ads.FullscreenAdRequestCallback;
import com.zipoapps.ads.fullscreen.rewarded.RewardedAdRequestCallback;
import com.zipoapps.permissions.AskPermissions;
import com.zipoapps.permissions.PermissionResultCallback;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.ui.settings.Settings;

import io.reactivex.Observable;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import timber.log.Timber;

@SuppressWarnings("unused")
public class PhUtils {

    public static void initialize(@NonNull Application application) {
        PremiumHelper.Companion.initialize(
                application,
                new PremiumHelperConfiguration.Builder(application, false)
                        .useTestAds(false)
                        .build()
        );
    }

    public static boolean hasActivePurchase() {
        // Reads the status once; callers that need to react to changes use observePurchaseStatus
        // or observePurchaseStatusRx instead.
        return PremiumHelper.getInstance().hasActivePurchase();
    }

    public static void showInterstitial(Activity activity) {
        PremiumHelper.getInstance().getAdsApi().getInterstitialsApi()
                .showInterstitialAd(activity, new FullscreenAdRequestCallback());
    }

    public static void showRewardedAd(Activity activity, @NonNull RewardedAdRequestCallback callback) {
        PremiumHelper.getInstance().getAdsApi().getRewardedApi().showRewardedAd(activity, callback);
    }

    public static void showPremiumOffering(Activity activity, String offeringIdentifier) {
        PremiumHelper.getInstance().getPremiumRouteApi().showPremiumOffering(activity, offeringIdentifier);
    }

    public static void onHappyMoment(AppCompatActivity activity, int itemId) {
        Timber.d("onHappyMoment: Activity=%s", activity.getClass().getSimpleName());
        PremiumHelper.getInstance().onHappyMoment(activity, -1, itemId);
    }

    public static void showHappyMomentOnNextActivity(@NonNull AppCompatActivity activity, int itemId) {
        PremiumHelper.getInstance().showHappyMomentOnNextActivity(activity, itemId);
    }

    public static void showTermsAndConditions(@NonNull AppCompatActivity activity) {
        PremiumHelper.getInstance().showTermsAndConditions(activity);
    }

    public static void sendEmail(Activity activity) {
        PremiumHelper.getInstance().getContactSupportApi().sendEmail(activity);
    }

    public static void shareMyApp(Context context) {
        PremiumHelper.getInstance().getShareApi().shareApp(context);
    }

    public static void ignoreNextAppStart() {
        PremiumHelper.getInstance().ignoreNextAppStart();
    }

    public static void showPrivacyPolicy(@NonNull Activity activity) {
        PremiumHelper.getInstance().showPrivacyPolicy(activity);
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
        PremiumHelper.getInstance().showRateDialog(fragmentManager);
    }

    public static void requestPermissions(AppCompatActivity context, List<String> permissionList, PermissionResultCallback callback) {
        // A new AskPermissions bound to the given activity is created on each call, and the
        // outcome comes back only through the callback.
        new AskPermissions(context).requestPermissions(permissionList, callback);
    }

    public static void openPhSettings(Activity activity) {
        // Delegates to the two-argument overload with the config from buildDefaultSettingsConfig.
        openPhSettings(activity, buildDefaultSettingsConfig());
    }

    public static void openPhSettings(Activity activity, Settings.Config config) {
        PremiumHelper.getInstance().getSettingsApi().openSettingActivity(activity, config);
    }

    @NonNull
    public static Settings.Config buildDefaultSettingsConfig() {
        // No builder options are set, so the settings screen uses the library's defaults.
        return new Settings.Config.Builder()
                .build();
    }

    public static boolean isConsentObtained() {
        return PremiumHelper.getInstance().getConsentApi().isConsentObtained();
    }

    public static boolean isPrivacyOptionsRequired() {
        return PremiumHelper.getInstance().getConsentApi().isPrivacyOptionsRequired();
    }

    public static void showConsent(Context context) {
        PremiumHelper.getInstance().getSettingsApi().openCMPDialog(context);
    }

    public static void setIntroComplete(boolean completed) {
        // Intro completion is stored and read through the library, so isIntroComplete reflects
        // whatever was last passed here.
        PremiumHelper.getInstance().setIntroComplete(completed);
    }

    public static boolean isIntroComplete() {
        return PremiumHelper.getInstance().isIntroComplete();
    }

    public static void onIntroFinished(Activity activity) {
        PremiumHelper.getInstance().onIntroFinished(activity);
    }

    public static void showSettingsNoAds(Context context, String source) {
        PremiumHelper.getInstance().getSettingsApi().openRemoveAdsScreen(context, source);
    }

    public static void sendAnalyticsEvent(String event) {
        PremiumHelper.getInstance().getAnalytics().sendEvent(event);
    }

    public static void setNightMode() {
        PremiumHelper.getInstance().getUtils().setNightMode();
    }

    public static void setDayMode() {
        PremiumHelper.getInstance().getUtils().setDayMode();
    }

    public static Flow<Boolean> observePurchaseStatus() {
        // Same status as observePurchaseStatusRx, exposed as a Kotlin Flow for coroutine callers.
        return PremiumHelper.getInstance().observePurchaseStatus();
    }

    public static Observable<Boolean> observePurchaseStatusRx() {
        return PremiumHelper.getInstance().observePurchaseStatusRx();
    }

    public static String getARCGISLicence() {
        // When the key is absent from the configuration, the default given here is returned rather
        // than null.
        return PremiumHelper.getInstance().getConfiguration().get(
                "key_arc_gis_runtime_lite", "");
    }

    public static YoutubeLink getYTLink(YouTubeHelper.Platform platform, YouTubeHelper.Lang language) {
        // The key comes from YouTubeHelper; for example, WEB with ENGLISH reads
        // link_yt_web_english.
        final String url = PremiumHelper.getInstance().getConfiguration().get(
                YouTubeHelper.getYTLinkKey(platform, language), "");
        // Both forms come from the same url; a url whose query is v=abc gives the app form
        // vnd.youtube:abc.
        return new YoutubeLink(url, YouTubeHelper.toVndYoutube(url));
    }
}
