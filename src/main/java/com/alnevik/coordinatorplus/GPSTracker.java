/*
 * Tracks the device position through Android's LocationManager and, for each reading it judges
 * better than the last, converts it into the coordinate system named by the "systemTag" preference
 * and writes the result into the host Activity's views. The constructor reads the preferences,
 * caches views, builds the WKID 4326 (WGS 84 geographic) source reference, splits any nad83 unit
 * suffix off the tag and then calls getLocation. getLocation registers this object with the
 * network and GPS providers and seeds locationX from their last known fixes. Each later reading
 * goes through isBetterLocation against locationX in onLocationChanged; only an accepted one
 * updates the raw views, picks srTo and an optional inverted transformation step from the tag and
 * position, projects, formats and toggles the add button. stopUsingGPS or stopLocationUpdates
 * unregisters the listener.
 */
package com.alnevik.coordinatorplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One instance is both the tracker and its own LocationListener, so the same object is handed to
 * requestLocationUpdates for both providers and to removeUpdates, and every callback shares the
 * fields below. The instance is bound to a single Activity: the context passed to the constructor
 * is cast to Activity for view lookups, permission requests and finish(), so any other kind of
 * Context fails with ClassCastException at the first such cast.
 */
public final class GPSTracker implements LocationListener {

 
    /**
     * Request code passed to both ActivityCompat.requestPermissions calls in getLocation. The same
     * number is used whether fine and coarse were requested together or fine alone, so a
     * permission result handler cannot tell the two requests apart by this code and has to inspect
     * the returned permission array instead.
     */
    private static final int REQ_PERM_LOCATION = 200;

    // flag for GPS status
    public boolean isGPSEnabled = false;
 
    // flag for network status
    boolean isNetworkEnabled = false;
 
    // flag for GPS status
    boolean canGetLocation = false;
 
    /**
     * Best fix accepted so far. It stays null until getLocation finds a last known fix or
     * onLocationChanged accepts its first reading. Every candidate reading is compared against it
     * by isBetterLocation, and getLatitude and getLongitude read through it, so replacing it
     * anywhere else would change which later readings are accepted.
     */
    Location locationX; // Location
    /**
     * Cached latitude of locationX in degrees. It is refreshed by getLatitude and by
     * onLocationChanged, and it holds the default 0.0 until a fix exists, so a caller cannot tell
     * "no fix yet" from a reading at latitude 0.0 by this value alone; the hemisphere tests in
     * onLocationChanged read this field, not the Location object.
     */
    double latitude; // Latitude
    /**
     * Cached longitude of locationX in degrees, 0.0 until a fix exists. Every zone formula in
     * onLocationChanged (DOM, centralMeridian and the interval tests) reads this field after it
     * has been set from the accepted reading, so it must be assigned before the branch chain runs.
     */
    double longitude; // Longitude
 
    // The minimum distance to change Updates in meters
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0; // Dokunma. 0 metre de olsa değişiklik algılar.

    // The minimum time between updates in milliseconds
    public static final long MIN_TIME_BW_UPDATES = 0;// Sıklık. 0 ms. yani anlık.

    //** Bir dakikalık süre (60000 milisaniye), yeni bir Konumun daha iyi olup olmadığını değerlendirmek için
    final long MIN_TIME_INTERVAL = 60000;

    //**Bir Konum ölçümünün önceki ölçüm resmi olup olmadığını belirler. Şu anda daha iyi bir Konumun ne kadar eski olabileceği için bir simge değeri (milisaniyelerle) seçiliyor.
    public Location previousBestLocation = null;

    /**
     * Default shared preferences. The theme, workspace and system tag are read from it only once
     * in the constructor, so changing them needs a new tracker; editedFeatureType alone is read
     * again on every accepted reading, so that value takes effect without rebuilding.
     */
    SharedPreferences prefs2;
    /**
     * Read once in the constructor, defaulting to "device". Only "device" and "cloud" are tested
     * by the add-button logic in onLocationChanged; any other stored value still lets the button
     * be enabled but never swaps its image to the active plus icon.
     */
    String _defaultWorkspace = "";
    /**
     * Altitude view, looked up once in the constructor. It is written on each accepted reading
     * without a null check, so the layout current at construction must contain the txtKot id.
     */
    TextView txtKot;
    /**
     * Refreshed from preferences on each accepted reading. In a "cloud" workspace only the value
     * "Point", together with a hidden target button, lets the active add image be shown; in a
     * "device" workspace it is not consulted.
     */
    String editedFeatureType = "";
    String tableEdited = "";

    /**
     * Unit part of a nad83 tag, i.e. everything after its first '-', such as "meter" or "feet". It
     * stays empty for every other tag. Only the exact strings "meter" and "feet" pick a target
     * list in onLocationChanged.
     */
    String _unit = "";
    /**
     * Copies of the two coordinate views' text taken right after formatting in onLocationChanged;
     * they exist only to swap a comma decimal separator for a dot before the text is written back.
     */
    String _strEnlem, _strBoylam;

    //Yüksekliği tutmak içim
    double kot = 0;

    //Doğuya/batıya uzaklığı almak için
    int DOM = 0; //Degree of longitude

    /**
     * srFrom is fixed to WKID 4326 in the constructor. srTo is chosen per location in
     * onLocationChanged and starts as null on every reading.
     */
    SpatialReference srFrom, srTo;

    /**
     * Coordinate system tag read once in the constructor with "rbwgs84" as default. For nad83 tags
     * the unit suffix is cut off so the field equals the bare zone name. Every branch in
     * onLocationChanged, including the choice between direct and step-based projection and the
     * mgrs formatter, is selected by exact string equality on this value, so case and spelling
     * must match the stored preference.
     */
    String secilmisSistem = "";
    /**
     * Theme name read once in the constructor, defaulting to "light". The add-button images are
     * swapped only for "light" or "dark"; any other stored value leaves the button image as it
     * was.
     */
    String currentTheme;
    /**
     * Created only inside the constructor's catch block to log the errorlink event, so it stays
     * null on a normal start and must not be used elsewhere without creating it first.
     */
    FirebaseAnalytics analytics;

    /**
     * Location service handle, assigned at the start of getLocation. Listener registration happens
     * only after this assignment, so any provider callback sees it set; the stop methods still
     * check it because they can be called before getLocation has run.
     */
    public LocationManager locationManager;
    /**
     * Looked up again on every getLocation call. btnEkle's tag is unboxed as an int drawable id in
     * onLocationChanged, so the code that builds the layout must set an Integer tag on it;
     * btnTarget's visibility decides the cloud-workspace case of the add-button logic.
     */
    ImageButton btnEkle, btnTarget;
    /**
     * Receive the converted coordinates: txtKoordEnlem gets Y and txtKoordBoylam gets X, or
     * txtKoordBoylam alone gets the whole MGRS string for the mgrs tag. Whether txtKoordBoylam is
     * empty afterwards decides if the add button is enabled or disabled.
     */
    TextView txtKoordEnlem,txtKoordBoylam;
    /**
     * Only its visibility is read: onLocationChanged re-enables the add button solely while this
     * frame is INVISIBLE, and leaves the button's enabled state untouched otherwise.
     */
    FrameLayout _tableandscroll;

    /**
     * Host Activity received as a Context. It is cast to Activity for findViewById,
     * requestPermissions and finish, and used directly for toasts, dialogs, permission checks and
     * starting the location settings screen.
     */
    private final Context mContext;

    /**
     * Setup runs in a fixed order: preferences and theme, coordinate views, workspace, the source
     * reference, the system tag with its unit split, and last getLocation. getLocation must come
     * last because readings it triggers are handled by onLocationChanged, which needs srFrom,
     * secilmisSistem and _unit already prepared. The Activity's content view must already contain
     * every id looked up here and in getLocation.
     */
    public GPSTracker(Context context) {
        this.mContext = context;

        //Dark  veya light olduğunu almak için.
        prefs2 = PreferenceManager.getDefaultSharedPreferences(mContext);
        currentTheme = prefs2.getString("myTheme", "light");

        //Main'deki yazı objelerini al
        txtKoordEnlem = (TextView) ((Activity)mContext).findViewById(R.id.txtKoordEnlem);
        // These lookups run once; the views are later written on every accepted reading without
        // null checks, so the layout set before construction must contain txtKoordEnlem,
        // txtKoodBoylam and txtKot.
        txtKoordBoylam = (TextView) ((Activity)mContext).findViewById(R.id.txtKoodBoylam);
        txtKot = (TextView) ((Activity)mContext).findViewById(R.id.txtKot);

        //Sunucu mu cihaz mı seçiliydi? onu alıyoruz.
        _defaultWorkspace = prefs2.getString("defaultWorkspace", "device");

        // Builds the source reference used by every projection. On an exception or link error, srFrom stays
        // null, an 'errorlink' analytics event is logged, and a non-cancelable dialog offers only
        // OK, which finishes the Activity.
        try {
            // The catch lists LinkageError beside Exception because a native library problem
            // surfaces as UnsatisfiedLinkError, which is an Error subclass of LinkageError and
            // would escape a plain catch of Exception.
            srFrom = SpatialReference.create(4326); //Bu kendi başınana UnsatisfiedLinkError veriyor. Yani burada bir problem var demektir.
        } catch(Exception | LinkageError e) {
            analytics = FirebaseAnalytics.getInstance(mContext);
            Bundle params = new Bundle();
            // The event always carries the same "error" text naming UnsatisfiedLinkError, whatever
            // was actually caught, so any exception from SpatialReference.create is reported under
            // that one name.
            String error = "UnsatisfiedLinkError";
            params.putString("error", error);
            analytics.logEvent("errorlink",params);

            // The dialog is shown, but the constructor does not stop: the tag parsing and
            // getLocation below still run with srFrom left null, so location readings can arrive
            // while the dialog waits for OK.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.linkError)
                    .setCancelable(false)
                    .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            ((Activity)mContext).finish();
                        }
                    });

            // The dialog is created and shown from inside the constructor, so the tracker must be
            // built while the Activity's window is able to show dialogs.
            final AlertDialog alert = builder.create();
            alert.show();
        }

        //Gelen seçili sistemi de al kenara koyuyoruz.
        secilmisSistem = prefs2.getString("systemTag", "rbwgs84");

        // Logs the raw preference value before the nad83 split, so the log shows a tag such as
        // "nad83HarnCal3-feet" while all later comparisons use "nad83HarnCal3".
        Log.d("secilenkoordxx", secilmisSistem);

        // Splits a nad83 tag at its first '-': "nad83HarnOhioNorth-meter" gives _unit "meter" and
        // secilmisSistem "nad83HarnOhioNorth". The unit must be taken first because the next
        // assignment overwrites the string it is cut from. A nad83 tag without '-' makes indexOf
        // return -1, and substring(0, -1) then throws StringIndexOutOfBoundsException out of the
        // constructor, so stored nad83 tags must carry a unit suffix.
        if (secilmisSistem.startsWith("nad83")) {
            _unit = secilmisSistem.substring(secilmisSistem.indexOf("-") + 1);
            secilmisSistem = secilmisSistem.substring(0, secilmisSistem.indexOf("-"));
            Log.d("unit", _unit);
            Log.d("secilenkoord", secilmisSistem);
        }

        // Starts location updates as the final construction step. The returned fix is not used
        // here; the seed it found is already stored in locationX, and canGetLocation records
        // whether any provider was enabled.
        getLocation();
    }
 
    /**
     * Registers this listener with the network provider, then with GPS, and seeds locationX from
     * each provider's last known fix that isBetterLocation accepts; network is tried first so a
     * GPS fix can still replace it. Returns locationX, which is null when no provider is enabled,
     * permission is missing, or no last known fix exists. canGetLocation is only ever set to true,
     * never reset, in this class.
     */
    public Location getLocation()
    {
        //ButtonEkle'ye eriştik.
        btnEkle = (ImageButton) ((Activity) mContext).findViewById(R.id.buttonAdd);
        btnTarget = (ImageButton) ((Activity) mContext).findViewById(R.id.btnTarget);

        _tableandscroll = (FrameLayout) ((Activity) mContext).findViewById(R.id.tableandscroll);

        try
        {
            //Konum servisi sitemini başlat, en son bilinen konumu al
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
 
            // GPS aktif mi diye kontrolünü yapıyoruz.
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
 
            // Ağ (network) aktif mi diye kontrolünü yapıyoruz.
            // wifi çoğu zaman gelişmiş konumlamada yardımcı olur.
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            /////////////////////////////////////////////////////
            //**Hem GPS hem de Ağdan başlayarak bir değer elde etmeye çalışacağız. Böylelikle hiç olmazsa bir tane istediğimiz gibi iyi olan konuma sahip olacağız
            Context mContext = this.mContext;
            // canGetLocation reflects provider settings only: it becomes true here even if the
            // permission checks below fail and nothing is registered. Example: GPS on, network
            // off, fine permission denied gives canGetLocation true while locationX stays null and
            // a permission request is issued.
            if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true;

                //** Öncelik olarak ağlı versiyonu ile başlıyoruz, hızlı olduğu için.
                // First get location from Network Provider
                if (isNetworkEnabled) {

                    // The network provider accepts either fine or coarse permission, so a request
                    // is made only when both are missing, and it asks for both at once. When a
                    // request goes out, nothing is registered for this provider on this call;
                    // network updates start only if getLocation runs again after the user grants
                    // permission.
                    if (
                            ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    &&
                                    ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    ) {

                        ActivityCompat.requestPermissions((Activity)mContext,
                                new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                REQ_PERM_LOCATION);
                    }
                    else {
                        // requestLocationUpdates and getLastKnownLocation can still throw
                        // SecurityException if permission is revoked between the check and the
                        // call; the exception is only printed and locationX keeps its previous
                        // value.
                        try {

                            // Zero minimum time and distance ask for every reading the provider
                            // produces. Each one reaches onLocationChanged, which does the
                            // filtering, so a fast provider can deliver many readings per second
                            // and each accepted one repeats the full projection and view update.
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                            if (locationManager != null) {
                                // The last known fix can be arbitrarily old. Against a null
                                // locationX, isBetterLocation accepts any non-null fix outright,
                                // so on the first call the network fix, if present, always becomes
                                // the seed.
                                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                if ((location != null) && (isBetterLocation(location, this.locationX))) {
                                    this.locationX = location; //**Elde edilen bu konumu, en iyi konum olarak belirle
                                }

                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ///////////////////////////////////////////////////////
 
                // GPS de etkinleştirilirse...
                if (isGPSEnabled) {
                    // Unlike the network block, GPS is registered only when fine permission is
                    // granted; a device holding coarse permission alone skips GPS registration and
                    // instead triggers a request for fine permission.
                    if (
                        ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    {
                        try{
                            // The same listener object is registered for GPS as for network, so
                            // readings from both providers interleave in onLocationChanged and
                            // isBetterLocation arbitrates between them, including its
                            // same-provider rule.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                            if (locationManager != null) {
                                // The GPS seed is compared with the network seed, if any. Example:
                                // network fix taken at 910000 ms and GPS fix at 990000 ms give
                                // timeDelta 80000 > 60000, so the GPS fix replaces the network one
                                // regardless of accuracy.
                                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if ((location != null) && (isBetterLocation(location, this.locationX))) {
                                    this.locationX = location; //**Elde edilen bu konumu, en iyi konum olarak belirle
                                }

                            }

                        }
                        catch (SecurityException e) {
                               e.printStackTrace();
                           }
                     }
                   else
                    {
                         //Bir dialog açıp izin verme veya iptal etme seçeneğini veriyoruz.
                         ActivityCompat.requestPermissions((Activity)mContext,
                                new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION},
                                REQ_PERM_LOCATION);
                    }
                }
            }
 
        } catch (Exception e) {
            // Any other exception in setup is printed and swallowed; the method still returns
            // locationX, and the provider flags keep whatever values were assigned before the
            // failure.
            e.printStackTrace();
        }
 
        // May return null; callers should check it or rely on getLatitude and getLongitude, which
        // fall back to the cached 0.0 values.
        return locationX;
    }
 
    
    /**
     * Unregisters this listener from every provider in one removeUpdates call. The permission test
     * accepts fine or coarse, the same rule under which network updates were registered. Does
     * nothing before getLocation has created the manager. Performs exactly the same steps as
     * stopLocationUpdates.
     */
    public void stopUsingGPS(){
        if(locationManager != null){
            if (
                    ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            ||
                            ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                locationManager.removeUpdates(GPSTracker.this);
            }
        }       
    }

    /**
     * Same check and removeUpdates call as stopUsingGPS; either can be used to stop all readings
     * for this tracker. If neither fine nor coarse permission is held any more, the listener stays
     * registered.
     */
    public void stopLocationUpdates() {

        if(locationManager != null){
            if (
                    ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            ||
                            ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                locationManager.removeUpdates(GPSTracker.this);
            }
        }
    }

    /** Determines whether one Location reading is better than the current Location fix
     * @param location  The new Location that you want to evaluate
     * @param currentBestLocation  The current Location fix, to which you want to compare the new one
     */
    private boolean isBetterLocation(Location location, Location currentBestLocation) {
        // A missing current fix means any reading wins; this is how the first reading after
        // construction, or the first last known fix in getLocation, is accepted.
        if (currentBestLocation == null) {
            return true;
        }

        // Yeterince yeni veya daha az doğru olan daha yeni konumları kontrol edin
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // Time decides first. Example with the current fix at 1000000 ms: a reading at 1070000
        // gives delta 70000 > 60000 and wins whatever its accuracy; a reading at 930000 gives
        // -70000 < -60000 and loses; anything within ±60000 falls through to the accuracy checks.
        boolean isSignificantlyNewer = timeDelta > MIN_TIME_INTERVAL;
        boolean isSignificantlyOlder = timeDelta < -MIN_TIME_INTERVAL;
        // Strictly greater than zero, so a reading with exactly the same timestamp is not newer
        // and can only win by being more accurate.
        boolean isNewer = timeDelta > 0;

        //Eğer bu eski bir konum ölçümüyse, bunu gözardı ediyoruz (ifade doğru dönüyor).
        // eğer yeni bir konum  ölçümüyse doğruluğu, eski ölçüme göre değerlendiriyoruz.
        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Doğruluk fazlası
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // Threshold of 200 m worse, used only in the same-provider rule below; a delta of exactly
        // 200 is still not significantly less accurate.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Bunun daha az doğru bir konum ölçümü olup olmadığını kontrol ediyoruz, bu daha iyi bir konum üretiyor
        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

        // A more accurate reading wins even when it is up to 60 seconds older, because the time
        // checks above rejected only readings more than a minute old.
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            // Newer and at least as accurate after truncation wins; a delta of 0.9 m truncates to
            // 0 and so counts as not less accurate.
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            // Newer but worse by 1 to 200 m wins only from the same provider. Example: a GPS
            // reading 150 m worse than the current GPS fix is accepted, while the same reading
            // against a network fix is rejected.
            return true;
        }
        // Reached by older readings that are not more accurate, and by newer readings that are
        // either worse by more than 200 m or worse and from a different provider.
        return false;
    }

    /** Checks whether two providers are the same */
    private boolean isSameProvider(String provider1, String provider2) {
        // Null-safe equality: two null provider names count as the same provider, a null and a
        // non-null name do not, and otherwise String.equals decides.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }
 
    /**
     * Refreshes the cached latitude from locationX when a fix exists and otherwise returns the
     * last cached value, 0.0 before any fix. It does not query the providers; locationX only
     * changes through getLocation or onLocationChanged.
     */
    public double getLatitude(){
        if(locationX != null){
            latitude = locationX.getLatitude();
        }
         
        //** Durum Göstergesi CAN GET GPS hale gelmediği için GPS veri için
        return latitude;
    }
 
 
    /**
     * Same pattern as getLatitude for longitude: reads locationX when present, else returns the
     * cached value, initially 0.0.
     */
    public double getLongitude(){
        if(locationX != null){
            longitude = locationX.getLongitude();
        }
         
        // Durum Göstergesi CAN GET GPS hale gelmediği için GPS veri için.
        return longitude;
    }
 
    /**
     * Check GPS/wifi is enabled
     * @return boolean
     * */
    public boolean canGetLocation() {
     
        // True once getLocation has seen GPS or network enabled; it says nothing about permissions
        // or whether a fix exists, and stays true even after a provider is later switched off.
        return this.canGetLocation;
    }
 
    
    /**
     * Entry point for every reading from either provider. Null or rejected readings change
     * nothing. An accepted reading becomes locationX, refreshes the raw latitude, longitude and
     * altitude views, picks srTo and an optional step from secilmisSistem, projects or formats,
     * writes the coordinate views and finally enables or disables the add button. Several branches
     * return early with a toast, which skips the add-button update and leaves the coordinate views
     * showing the previous reading's values.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (location != null) {
            boolean isBetter = false;
            isBetter = isBetterLocation(location, this.locationX);

            if (isBetter){
                // locationX is replaced before any view work, so even when a later step returns
                // early the next reading is compared against this one.
                this.locationX = location; //**Elde edilen bu konumu, en iyi konum olarak belirle

                //textbox'ları getiriyoruz
                TextView _txtDOM = (TextView) ((Activity) mContext).findViewById(R.id.txtDom);
                // These three views are looked up on every accepted reading rather than cached;
                // txtDom is written by most branches below through _txtDOM.
                TextView _txtlatitude = (TextView) ((Activity) mContext).findViewById(R.id.txtlatitude);
                TextView _txtLongitude = (TextView) ((Activity) mContext).findViewById(R.id.txtLongitude);

                //değerleri de alıyoruz sınıfın değişkenleriyle ...
                longitude = locationX.getLongitude();
                // The fields are set from the accepted fix here, and every zone formula and
                // hemisphere test below reads these fields rather than the Location object.
                latitude = locationX.getLatitude();

                // Raw degrees written with Double's default string form, unrounded; values with
                // magnitude below 0.001 appear in E notation, e.g. 0.0005 prints as "5.0E-4".
                _txtlatitude.setText(String.valueOf(latitude));
                _txtLongitude.setText(String.valueOf(longitude));
                kot = locationX.getAltitude();
                // String.format without a locale uses the device's default format locale: an
                // altitude of 123.456 becomes "123.5", or "123,5" in a comma locale, which the
                // next line turns into "123.5". A fix without altitude reports 0.0, shown as
                // "0.0".
                txtKot.setText(String.format("%.1f",kot));
                txtKot.setText(txtKot.getText().toString().replace(',','.'));

                //**Doğu - batı uzaklığını çıkartırken boylama baktığımız için;
                //**Arttı artacak. azaldı azalacak. Buna göre işlem buluyoruz

                GeographicTransformationStep geoTrans = null;
                // A reading that picks no target (outside the system's zones) fails its
                // projection below, instead of using the target of an earlier reading.
                srTo = null;

                //******************Eksenin referansı Artıyorsa(doğuya) 3 katları olarak ****************************//

                //Burada sahip olacağımız temel fonksiyonlar. ITRF96 ve ED50...
                if (secilmisSistem.equals("rbitrf96_3")){

                    geoTrans = GeographicTransformationStep.create(5261);
                    // Each datum-shifting branch builds a step by ID and then inverts it with
                    // getInverse, so the step is applied opposite to its defined direction; the
                    // same create-then-invert pair appears in every branch that sets geoTrans. The
                    // step is built before the zone is known and is discarded if the zone check
                    // falls through to the toast.
                    geoTrans = geoTrans.getInverse();
                    //**Doğudaki Eksenin referansı tanımlanıyor
                    _txtDOM.setText(String.valueOf(DOM = (int) ((longitude + 1.5) / 3) * 3 ));

                    // The DOM line above rounds longitude to the nearest multiple of 3 for
                    // positive values: 34.2 gives 35.7/3 = 11.9, truncated to 11, times 3 = 33;
                    // 37.6 gives 13.03, so 39. A boundary such as 31.5 gives 33.0/3 = 11, so 33,
                    // meaning boundaries fall to the eastern zone. DOM is shown in txtDom even
                    // when no zone matches.
                    if (DOM == 27)
                        srTo = SpatialReference.create(5253); // ITRF 3_27
                    else if (DOM == 30)
                        srTo = SpatialReference.create(5254); //ITRF 3_30
                    else if (DOM == 33)
                        srTo = SpatialReference.create(5255); //ITRF 3_33
                    else if (DOM == 36)
                        srTo = SpatialReference.create(5256); //ITRF 3_36
                    else if (DOM == 39)
                        srTo = SpatialReference.create(5257); //ITRF 3_39
                    else if (DOM == 42)
                        srTo = SpatialReference.create(5258); //ITRF 3_42
                    else if (DOM == 45)
                        srTo = SpatialReference.create(5259); //ITRF 3_45
                    else {
                        // Outside the seven zones 27 to 45 the reading is not converted: a long
                        // toast appears, and with updates requested at zero interval it repeats on
                        // each accepted reading while the device stays outside, and the coordinate
                        // views keep their last values.
                        Toast.makeText(mContext, "Your system is not defined yet. Please contact us..", Toast.LENGTH_LONG).show();
                        return;
                    }

                } else if (secilmisSistem.equals("rbed50_3")) {

                    // Same 3-degree zoning as rbitrf96_3, but with step 1784 inverted and targets
                    // 2319 to 2325 for DOM 27 to 45; an unmatched zone shows the same toast and
                    // returns.
                    geoTrans = GeographicTransformationStep.create(1784);
                    geoTrans = geoTrans.getInverse();
                    //**Doğudaki Eksenin referansı tanımlanıyor
                    _txtDOM.setText(String.valueOf(DOM = (int) ((longitude + 1.5) / 3) * 3 ));

                    if (DOM == 27)
                        srTo = SpatialReference.create(2319); // ED50 UTM 3_27
                    else if (DOM == 30)
                        srTo = SpatialReference.create(2320); //ED50 UTM 3_30
                    else if (DOM == 33)
                        srTo = SpatialReference.create(2321); //ED50 UTM 3_33
                    else if (DOM == 36)
                        srTo = SpatialReference.create(2322); //ED50 UTM 3_36
                    else if (DOM == 39)
                        srTo = SpatialReference.create(2323); //ED50 UTM 3_39
                    else if (DOM == 42)
                        srTo = SpatialReference.create(2324); //ED50 UTM 3_42
                    else if (DOM == 45)
                        srTo = SpatialReference.create(2325); //ED50 UTM 3_45
                    else {
                        Toast.makeText(mContext, "Your system is not defined yet. Please contact us..", Toast.LENGTH_LONG).show();
                        return;
                    }

                 } else {
                    //******************Eksenin referansı Artıyorsa(doğuya) 6 katları olarak ****************************//

                    //**Burada sahip olacağımız temel fonksiyonlar. ITRF96 ve ED50...
                    if (secilmisSistem.equals("rbitrf96_6")) {

                        //**Doğudaki Eksenin referansı tanımlanıyor
                        _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));

                        // Six-degree zones take the integer part of longitude/6, multiply by 6 and
                        // add 3: 31.4/6 = 5.23 gives 5, so 33 and target 32636. No step is set, so
                        // this tag takes the direct projection path below. Negative longitudes are
                        // not sign-adjusted here, and only DOM 27, 33, 39 and 45 are accepted;
                        // anything else toasts and returns.
                        if (DOM == 27)
                            srTo = SpatialReference.create(32635); // ITRF 6_27
                        else if (DOM == 33)
                            srTo = SpatialReference.create(32636); //ITRF 6_33
                        else if (DOM == 39)
                            srTo = SpatialReference.create(32637); //ITRF 6_39
                        else if (DOM == 45)
                            srTo = SpatialReference.create(32638); //ITRF 6_45
                        else {
                            Toast.makeText(mContext, "Your system is not defined yet. Please contact us..", Toast.LENGTH_LONG).show();
                            return;
                        }

                    } else if (secilmisSistem.equals("rbed50_6")) {

                        //****** 6'nın katı için formul böyledir:
                        _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));//**Doğudaki Eksenin referansı tanımlanıyor

                        // Unlike rbitrf96_6, this tag sets a step, so it goes through the
                        // step-based projection path even though its zone arithmetic is identical.
                        geoTrans = GeographicTransformationStep.create(1784);
                        geoTrans = geoTrans.getInverse();

                        // Same four zone values as rbitrf96_6, mapped to targets 23035 to 23038;
                        // any other DOM toasts and returns.
                        if (DOM == 27)
                            srTo = SpatialReference.create(23035); // ED50 UTM 6_27
                        else if (DOM == 33)
                            srTo = SpatialReference.create(23036); //ED50 UTM 6_33
                        else if (DOM == 39)
                            srTo = SpatialReference.create(23037); //ED50 UTM 6_39
                        else if (DOM == 45)
                            srTo = SpatialReference.create(23038); //ED50 UTM 6_45
                        else {
                            Toast.makeText(mContext, "Your system is not defined yet. Please contact us..", Toast.LENGTH_LONG).show();
                            return;
                        }

                    } else if (secilmisSistem.equals("rbwgs84")) {
                        // The target equals the source reference, so the projection below returns
                        // the same degrees; the coordinate views then differ from the raw views
                        // only by the 7-decimal formatting.
                        srTo = SpatialReference.create(4326); // WGS84 zone yok.
                        // Fetches the same txtDom view that _txtDOM already holds and writes a
                        // dash, because this output has no zone.
                        TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.txtDom);
                        txtDOM.setText("-");
                    }

                    //WGS84
                    //**** Dışardan gelen sistemler varsa;
                    else if (secilmisSistem.equals("WGS84_UTM6")) {

                        // Casting truncates toward zero, so for negative longitudes
                        // (int)(longitude/6) rounds toward zero and 3 is subtracted instead of
                        // added: -74.0/6 = -12.33 gives -12, so -72 - 3 = -75; -2.0 gives 0, so
                        // -3; 2.0 gives 0, so 3. Every longitude strictly between -180 and 180
                        // yields an odd multiple of 3 from -177 to 177; exactly ±180 gives ±183.
                        if (longitude >= 0)
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude /6) * 6 +3));
                        else
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude /6) * 6 -3));

                            // The hemisphere test runs after the DOM line for both signs, whatever
                            // the indentation suggests, because the unbraced else covers only the
                            // single statement before it. Latitude 0 counts as north. North uses
                            // targets 32601 to 32660 and south 32701 to 32760. Example: latitude
                            // 40.7, longitude -74.0 gives DOM -75 and target 32618.
                            if (latitude >= 0) {//Kuzey yarı küre

                                // Each hemisphere list maps all 60 DOM values from -177 to 177 in
                                // steps of 6, with the target ID rising by one per zone. A DOM of
                                // ±183 matches none, leaving srTo null, and unlike the national
                                // branches above no toast is shown here.
                                if (DOM == -177)
                                    srTo = SpatialReference.create(32601); // WGS84 UTM 6_-177
                                else if (DOM == -171)
                                    srTo = SpatialReference.create(32602); //WGS84 UTM 6_-171
                                else if (DOM == -165)
                                    srTo = SpatialReference.create(32603); //WGS84 UTM 6_-165
                                else if (DOM == -159)
                                    srTo = SpatialReference.create(32604); //WGS84 UTM 6_-159
                                else if (DOM == -153)
                                    srTo = SpatialReference.create(32605); //WGS84 UTM 6_-153
                                else if (DOM == -147)
                                    srTo = SpatialReference.create(32606); //WGS84 UTM 6_-147
                                else if (DOM == -141)
                                    srTo = SpatialReference.create(32607); //WGS84 UTM 6_-141
                                else if (DOM == -135)
                                    srTo = SpatialReference.create(32608); //WGS84 UTM 6_-135
                                else if (DOM == -129)
                                    srTo = SpatialReference.create(32609); // WGS84 UTM 6_-129
                                else if (DOM == -123)
                                    srTo = SpatialReference.create(32610); //WGS84 UTM 6_-123
                                else if (DOM == -117)
                                    srTo = SpatialReference.create(32611); //WGS84 UTM 6_-117
                                else if (DOM == -111)
                                    srTo = SpatialReference.create(32612); //WGS84 UTM 6_-111
                                else if (DOM == -105)
                                    srTo = SpatialReference.create(32613); //WGS84 UTM 6_-105
                                else if (DOM == -99)
                                    srTo = SpatialReference.create(32614); //WGS84 UTM 6_-99
                                else if (DOM == -93)
                                    srTo = SpatialReference.create(32615); //WGS84 UTM 6_-93
                                else if (DOM == -87)
                                    srTo = SpatialReference.create(32616); //WGS84 UTM 6_-87
                                else if (DOM == -81)
                                    srTo = SpatialReference.create(32617); //WGS84 UTM 6_-81
                                else if (DOM == -75)
                                    srTo = SpatialReference.create(32618); //WGS84 UTM 6_-75
                                else if (DOM == -69)
                                    srTo = SpatialReference.create(32619); //WGS84 UTM 6_-69
                                else if (DOM == -63)
                                    srTo = SpatialReference.create(32620); //WGS84 UTM 6_-63
                                else if (DOM == -57)
                                    srTo = SpatialReference.create(32621); //WGS84 UTM 6_-57
                                else if (DOM == -51)
                                    srTo = SpatialReference.create(32622); //WGS84 UTM 6_-51
                                else if (DOM == -45)
                                    srTo = SpatialReference.create(32623); //WGS84 UTM 6_-45
                                else if (DOM == -39)
                                    srTo = SpatialReference.create(32624); //WGS84 UTM 6_-39
                                else if (DOM == -33)
                                    srTo = SpatialReference.create(32625); //WGS84 UTM 6_-33
                                else if (DOM == -27)
                                    srTo = SpatialReference.create(32626); //WGS84 UTM 6_-27
                                else if (DOM == -21)
                                    srTo = SpatialReference.create(32627); //WGS84 UTM 6_-21
                                else if (DOM == -15)
                                    srTo = SpatialReference.create(32628); //WGS84 UTM 6_-15
                                else if (DOM == -9)
                                    srTo = SpatialReference.create(32629); //WGS84 UTM 6_-9
                                else if (DOM == -3)
                                    srTo = SpatialReference.create(32630); //WGS84 UTM 6_-3
                                else if (DOM == 3)
                                    srTo = SpatialReference.create(32631); //WGS84 UTM 6_3
                                else if (DOM == 9)
                                    srTo = SpatialReference.create(32632);  //WGS84 UTM 6_9
                                else if (DOM == 15)
                                    srTo = SpatialReference.create(32633); //WGS84 UTM 6_15
                                else if (DOM == 21)
                                    srTo = SpatialReference.create(32634); //WGS84 UTM 6_21
                                else if (DOM == 27)
                                    srTo = SpatialReference.create(32635); // WGS84 UTM 6_27
                                else if (DOM == 33)
                                    srTo = SpatialReference.create(32636); //WGS84 UTM 6_33
                                else if (DOM == 39)
                                    srTo = SpatialReference.create(32637); //WGS84 UTM 6_39
                                else if (DOM == 45)
                                    srTo = SpatialReference.create(32638); //WGS84 UTM 6_45
                                else if (DOM == 51)
                                    srTo = SpatialReference.create(32639); //WGS84 UTM 6_51
                                else if (DOM == 57)
                                    srTo = SpatialReference.create(32640); //WGS84 UTM 6_57
                                else if (DOM == 63)
                                    srTo = SpatialReference.create(32641); //WGS84 UTM 6_63
                                else if (DOM == 69)
                                    srTo = SpatialReference.create(32642); //WGS84 UTM 6_69
                                else if (DOM == 75)
                                    srTo = SpatialReference.create(32643); //WGS84 UTM 6_75
                                else if (DOM == 81)
                                    srTo = SpatialReference.create(32644); //WGS84 UTM 6_81
                                else if (DOM == 87)
                                    srTo = SpatialReference.create(32645); //WGS84 UTM 6_87
                                else if (DOM == 93)
                                    srTo = SpatialReference.create(32646); //WGS84 UTM 6_93
                                else if (DOM == 99)
                                    srTo = SpatialReference.create(32647); //WGS84 UTM 6_99
                                else if (DOM == 105)
                                    srTo = SpatialReference.create(32648); //WGS84 UTM 6_105
                                else if (DOM == 111)
                                    srTo = SpatialReference.create(32649); //WGS84 UTM 6_111
                                else if (DOM == 117)
                                    srTo = SpatialReference.create(32650); //WGS84 UTM 6_117
                                else if (DOM == 123)
                                    srTo = SpatialReference.create(32651); //WGS84 UTM 6_123
                                else if (DOM == 129)
                                    srTo = SpatialReference.create(32652); //WGS84 UTM 6_129
                                else if (DOM == 135)
                                    srTo = SpatialReference.create(32653); //WGS84 UTM 6_135
                                else if (DOM == 141)
                                    srTo = SpatialReference.create(32654); //WGS84 UTM 6_141
                                else if (DOM == 147)
                                    srTo = SpatialReference.create(32655); //WGS84 UTM 6_147
                                else if (DOM == 153)
                                    srTo = SpatialReference.create(32656); //WGS84 UTM 6_153
                                else if (DOM == 159)
                                    srTo = SpatialReference.create(32657); //WGS84 UTM 6_159
                                else if (DOM == 165)
                                    srTo = SpatialReference.create(32658); //WGS84 UTM 6_165
                                else if (DOM == 171)
                                    srTo = SpatialReference.create(32659); //WGS84 UTM 6_171
                                else if (DOM == 177)
                                    srTo = SpatialReference.create(32660); //WGS84 UTM 6_177


                            } else { //South hemisphere

                                // Southern mapping in the same DOM order. Example: latitude -33.9,
                                // longitude 18.4 gives 18.4/6 = 3.07, truncated to 3, so DOM 21
                                // and target 32734.
                                if (DOM == -177)
                                    srTo = SpatialReference.create(32701);
                                else if (DOM == -171)
                                    srTo = SpatialReference.create(32702);
                                else if (DOM == -165)
                                    srTo = SpatialReference.create(32703);
                                else if (DOM == -159)
                                    srTo = SpatialReference.create(32704);
                                else if (DOM == -153)
                                    srTo = SpatialReference.create(32705);
                                else if (DOM == -147)
                                    srTo = SpatialReference.create(32706);
                                else if (DOM == -141)
                                    srTo = SpatialReference.create(32707);
                                else if (DOM == -135)
                                    srTo = SpatialReference.create(32708);
                                else if (DOM == -129)
                                    srTo = SpatialReference.create(32709);
                                else if (DOM == -123)
                                    srTo = SpatialReference.create(32710);
                                else if (DOM == -117)
                                    srTo = SpatialReference.create(32711);
                                else if (DOM == -111)
                                    srTo = SpatialReference.create(32712);
                                else if (DOM == -105)
                                    srTo = SpatialReference.create(32713);
                                else if (DOM == -99)
                                    srTo = SpatialReference.create(32714);
                                else if (DOM == -93)
                                    srTo = SpatialReference.create(32715);
                                else if (DOM == -87)
                                    srTo = SpatialReference.create(32716);
                                else if (DOM == -81)
                                    srTo = SpatialReference.create(32717);
                                else if (DOM == -75)
                                    srTo = SpatialReference.create(32718);
                                else if (DOM == -69)
                                    srTo = SpatialReference.create(32719);
                                else if (DOM == -63)
                                    srTo = SpatialReference.create(32720);
                                else if (DOM == -57)
                                    srTo = SpatialReference.create(32721);
                                else if (DOM == -51)
                                    srTo = SpatialReference.create(32722);
                                else if (DOM == -45)
                                    srTo = SpatialReference.create(32723);
                                else if (DOM == -39)
                                    srTo = SpatialReference.create(32724);
                                else if (DOM == -33)
                                    srTo = SpatialReference.create(32725);
                                else if (DOM == -27)
                                    srTo = SpatialReference.create(32726);
                                else if (DOM == -21)
                                    srTo = SpatialReference.create(32727);
                                else if (DOM == -15)
                                    srTo = SpatialReference.create(32728);
                                else if (DOM == -9)
                                    srTo = SpatialReference.create(32729);
                                else if (DOM == -3)
                                    srTo = SpatialReference.create(32730);
                                else if (DOM == 3)
                                    srTo = SpatialReference.create(32731);
                                else if (DOM == 9)
                                    srTo = SpatialReference.create(32732);
                                else if (DOM == 15)
                                    srTo = SpatialReference.create(32733);
                                else if (DOM == 21)
                                    srTo = SpatialReference.create(32734);
                                else if (DOM == 27)
                                    srTo = SpatialReference.create(32735);
                                else if (DOM == 33)
                                    srTo = SpatialReference.create(32736);
                                else if (DOM == 39)
                                    srTo = SpatialReference.create(32737);
                                else if (DOM == 45)
                                    srTo = SpatialReference.create(32738);
                                else if (DOM == 51)
                                    srTo = SpatialReference.create(32739);
                                else if (DOM == 57)
                                    srTo = SpatialReference.create(32740);
                                else if (DOM == 63)
                                    srTo = SpatialReference.create(32741);
                                else if (DOM == 69)
                                    srTo = SpatialReference.create(32742);
                                else if (DOM == 75)
                                    srTo = SpatialReference.create(32743);
                                else if (DOM == 81)
                                    srTo = SpatialReference.create(32744);
                                else if (DOM == 87)
                                    srTo = SpatialReference.create(32745);
                                else if (DOM == 93)
                                    srTo = SpatialReference.create(32746);
                                else if (DOM == 99)
                                    srTo = SpatialReference.create(32747);
                                else if (DOM == 105)
                                    srTo = SpatialReference.create(32748);
                                else if (DOM == 111)
                                    srTo = SpatialReference.create(32749);
                                else if (DOM == 117)
                                    srTo = SpatialReference.create(32750);
                                else if (DOM == 123)
                                    srTo = SpatialReference.create(32751);
                                else if (DOM == 129)
                                    srTo = SpatialReference.create(32752);
                                else if (DOM == 135)
                                    srTo = SpatialReference.create(32753);
                                else if (DOM == 141)
                                    srTo = SpatialReference.create(32754);
                                else if (DOM == 147)
                                    srTo = SpatialReference.create(32755);
                                else if (DOM == 153)
                                    srTo = SpatialReference.create(32756);
                                else if (DOM == 159)
                                    srTo = SpatialReference.create(32757);
                                else if (DOM == 165)
                                    srTo = SpatialReference.create(32758);
                                else if (DOM == 171)
                                    srTo = SpatialReference.create(32759);
                                else if (DOM == 177)
                                    srTo = SpatialReference.create(32760);

                            }

                    }


                    else if (secilmisSistem.startsWith("nad83")) {

                        // Only 'meter' and 'feet' are handled. Any other suffix sets neither srTo
                        // nor geoTrans.
                        if (_unit.equals("meter")){

                            // Every meter entry sets a fixed txtDom text, its own target ID and
                            // the same inverted step 1900; only the text and the ID differ between
                            // tags, and neither DOM nor the longitude is used. Tags must match
                            // exactly, case included; an unknown name leaves srTo and geoTrans
                            // null and the projection below runs with them.
                            if (secilmisSistem.equals("nad83HarnAlabamaEast")) {
                                _txtDOM.setText("-85.83");
                                srTo = SpatialReference.create(2759); // NAD83 (HARN). Bu Metre olanı.
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnAlabamaWest")) {
                                _txtDOM.setText("-87.5");
                                srTo = SpatialReference.create(2760);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnArizonaCentral")) {
                                _txtDOM.setText("-111.9");
                                srTo = SpatialReference.create(2762);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnArizonaEast")) {
                                _txtDOM.setText("-110.16");
                                srTo = SpatialReference.create(2761);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnArizonaWest")) {
                                _txtDOM.setText("-113.75");
                                srTo = SpatialReference.create(2763);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnArkansasNorth")) {
                                _txtDOM.setText("-92");
                                srTo = SpatialReference.create(2764);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnArkansasSouth")) {
                                _txtDOM.setText("-92");
                                srTo = SpatialReference.create(2765);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal1")) {
                                _txtDOM.setText("-122");
                                srTo = SpatialReference.create(2766);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal2")) {
                                _txtDOM.setText("-122");
                                srTo = SpatialReference.create(2767);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal3")) {
                                _txtDOM.setText("-120.5");
                                srTo = SpatialReference.create(2768);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal4")) {
                                _txtDOM.setText("-119");
                                srTo = SpatialReference.create(2769);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal5")) {
                                _txtDOM.setText("-118");
                                srTo = SpatialReference.create(2770);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal6")) {
                                _txtDOM.setText("-116.25");
                                srTo = SpatialReference.create(2771);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnColoradoCentral")) {
                                _txtDOM.setText("-105.5");
                                srTo = SpatialReference.create(2773);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnColoradoNorth")) {
                                _txtDOM.setText("-105.5");
                                // Target IDs follow the zone, not the position in this chain:
                                // Colorado Central is 2773 while North is 2772 and South 2774.
                                // When adding or moving an entry, keep the tag, its text and its
                                // ID together rather than relying on sequence.
                                srTo = SpatialReference.create(2772);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnColoradoSouth")) {
                                _txtDOM.setText("-105.5");
                                srTo = SpatialReference.create(2774);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnConnecticut")) {
                                _txtDOM.setText("-72.75");
                                srTo = SpatialReference.create(2775);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnDelaware")) {
                                _txtDOM.setText("-75.4");
                                srTo = SpatialReference.create(2776);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnFloridaEast")) {
                                _txtDOM.setText("-81");
                                srTo = SpatialReference.create(2777);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnFloridaNorth")) {
                                _txtDOM.setText("-84.5");
                                srTo = SpatialReference.create(2779);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnFloridaWest")) {
                                _txtDOM.setText("-82");
                                srTo = SpatialReference.create(2778);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnGeorgiaEast")) {
                                _txtDOM.setText("-82.1");
                                srTo = SpatialReference.create(2780);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnGeorgiaWest")) {
                                _txtDOM.setText("-84.1");
                                srTo = SpatialReference.create(2781);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii1")) {
                                _txtDOM.setText("-155.5");
                                srTo = SpatialReference.create(2782);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii2")) {
                                _txtDOM.setText("-156.6");
                                srTo = SpatialReference.create(2783);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii3")) {
                                _txtDOM.setText("-158");
                                srTo = SpatialReference.create(2784);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii4")) {
                                _txtDOM.setText("-159.5");
                                srTo = SpatialReference.create(2785);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii5")) {
                                _txtDOM.setText("-160.1");
                                srTo = SpatialReference.create(2786);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIdahoCentral")) {
                                _txtDOM.setText("-114");
                                srTo = SpatialReference.create(2788);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIdahoEast")) {
                                _txtDOM.setText("-112.1");
                                srTo = SpatialReference.create(2787);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIdahoWest")) {
                                _txtDOM.setText("-115.75");
                                srTo = SpatialReference.create(2789);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIllinoisEast")) {
                                _txtDOM.setText("-88.3");
                                srTo = SpatialReference.create(2790);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIllinoisWest")) {
                                _txtDOM.setText("-90.1");
                                srTo = SpatialReference.create(2791);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIndianaEast")) {
                                _txtDOM.setText("-85.6");
                                srTo = SpatialReference.create(2792);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIndianaWest")) {
                                _txtDOM.setText("-87");
                                srTo = SpatialReference.create(2793);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIowaNorth")) {
                                _txtDOM.setText("-93.5");
                                srTo = SpatialReference.create(2794);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIowaSouth")) {
                                _txtDOM.setText("-93.5");
                                srTo = SpatialReference.create(2795);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKansasNorth")) {
                                _txtDOM.setText("-98");
                                srTo = SpatialReference.create(2796);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKansasSouth")) {
                                _txtDOM.setText("-98.5");
                                srTo = SpatialReference.create(2797);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKentucky")) {
                                _txtDOM.setText("-85.7");
                                // The single Kentucky zone uses 3090, outside the 27xx and 28xx
                                // run that its North and South neighbours (2798, 2799) use; the
                                // feet list likewise uses 3091 for it.
                                srTo = SpatialReference.create(3090);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKentuckyNorth")) {
                                _txtDOM.setText("-84.2");
                                srTo = SpatialReference.create(2798);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKentuckySouth")) {
                                _txtDOM.setText("-85.7");
                                srTo = SpatialReference.create(2799);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnLouisianaNorth")) {
                                _txtDOM.setText("-92.5");
                                srTo = SpatialReference.create(2800);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnLouisianaSouth")) {
                                _txtDOM.setText("-91.3");
                                srTo = SpatialReference.create(2801);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMaineEast")) {
                                _txtDOM.setText("-68.5");
                                srTo = SpatialReference.create(2802);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMaineWest")) {
                                _txtDOM.setText("-70.1");
                                srTo = SpatialReference.create(2803);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMaryland")) {
                                _txtDOM.setText("-77");
                                srTo = SpatialReference.create(2804);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMassachusettsMain")) {
                                _txtDOM.setText("-71.5");
                                srTo = SpatialReference.create(2805);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMassachusettsIsland")) {
                                _txtDOM.setText("-70.5");
                                srTo = SpatialReference.create(2806);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMichiganCentral")) {
                                _txtDOM.setText("-84.3");
                                srTo = SpatialReference.create(2808);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMichiganNorth")) {
                                _txtDOM.setText("-87");
                                srTo = SpatialReference.create(2807);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMichiganSouth")) {
                                _txtDOM.setText("-84.3");
                                srTo = SpatialReference.create(2809);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMinnesotaCentral")) {
                                _txtDOM.setText("-94.2");
                                srTo = SpatialReference.create(2811);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMinnesotaNorth")) {
                                _txtDOM.setText("-93.1");
                                srTo = SpatialReference.create(2810);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMinnesotaSouth")) {
                                _txtDOM.setText("-94");
                                srTo = SpatialReference.create(2812);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMississippiEast")) {
                                _txtDOM.setText("-88.8");
                                srTo = SpatialReference.create(2813);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMississippiWest")) {
                                _txtDOM.setText("-90.3");
                                srTo = SpatialReference.create(2814);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMissouriCentral")) {
                                _txtDOM.setText("-92.5");
                                srTo = SpatialReference.create(2816);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMissouriEast")) {
                                _txtDOM.setText("-90.5");
                                srTo = SpatialReference.create(2815);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMissouriWest")) {
                                _txtDOM.setText("-94.5");
                                srTo = SpatialReference.create(2817);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMontana")) {
                                // This entry's txtDom text is a fixed string like every other
                                // nad83 entry; it is shown as is and not checked against the
                                // reading's longitude.
                                _txtDOM.setText("-190.5");
                                srTo = SpatialReference.create(2818);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNebraska")) {
                                _txtDOM.setText("-100");
                                srTo = SpatialReference.create(2819);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNevadaCentral")) {
                                _txtDOM.setText("-116.6");
                                srTo = SpatialReference.create(2821);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNevadaEast")) {
                                _txtDOM.setText("-115.5");
                                srTo = SpatialReference.create(2820);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNevadaWest")) {
                                _txtDOM.setText("-118.5");
                                srTo = SpatialReference.create(2822);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewHampshire")) {
                                _txtDOM.setText("-71.6");
                                srTo = SpatialReference.create(2823);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewJersey")) {
                                _txtDOM.setText("-74.5");
                                srTo = SpatialReference.create(2824);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewMexicoCentral")) {
                                _txtDOM.setText("-106.2");
                                srTo = SpatialReference.create(2826);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewMexicoEast")) {
                                _txtDOM.setText("-104.3");
                                srTo = SpatialReference.create(2825);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewMexicoWest")) {
                                _txtDOM.setText("-107.8");
                                srTo = SpatialReference.create(2827);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkCentral")) {
                                _txtDOM.setText("-76.5");
                                srTo = SpatialReference.create(2829);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkEast")) {
                                _txtDOM.setText("-74.5");
                                srTo = SpatialReference.create(2828);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkLongIsland")) {
                                _txtDOM.setText("-74");
                                srTo = SpatialReference.create(2831);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkWest")) {
                                _txtDOM.setText("-78.5");
                                srTo = SpatialReference.create(2830);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNorthCarolina")) {
                                _txtDOM.setText("-79");
                                // North Carolina (3358), Pennsylvania North and South (3362, 3364)
                                // and South Carolina (3360) use IDs from a separate range, so IDs
                                // in this list cannot be derived from a neighbour's value.
                                srTo = SpatialReference.create(3358);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNorthDakotaNorth")) {
                                _txtDOM.setText("-100.5");
                                srTo = SpatialReference.create(2832);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNorthDakotaSouth")) {
                                _txtDOM.setText("-100.5");
                                srTo = SpatialReference.create(2833);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOhioNorth")) {
                                _txtDOM.setText("-82.5");
                                srTo = SpatialReference.create(2834);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOhioSouth")) {
                                _txtDOM.setText("-82.5");
                                srTo = SpatialReference.create(2835);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOklahomaNorth")) {
                                _txtDOM.setText("-98");
                                srTo = SpatialReference.create(2836);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOklahomaSouth")) {
                                _txtDOM.setText("-98");
                                srTo = SpatialReference.create(2837);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOregonNorth")) {
                                _txtDOM.setText("-120.5");
                                srTo = SpatialReference.create(2838);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOregonSouth")) {
                                _txtDOM.setText("-120.5");
                                srTo = SpatialReference.create(2839);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnPennsylvaniaNorth")) {
                                _txtDOM.setText("-77.7");
                                srTo = SpatialReference.create(3362);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnPennsylvaniaSouth")) {
                                _txtDOM.setText("-77.7");
                                srTo = SpatialReference.create(3364);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnPuertoRicoVirginIs")) {
                                _txtDOM.setText("-66.4");
                                // Puerto Rico and Virgin Islands has an entry only in this meter
                                // list; with the feet suffix the same tag selects nothing.
                                srTo = SpatialReference.create(2866);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnRhodeIsland")) {
                                _txtDOM.setText("-71.5");
                                srTo = SpatialReference.create(2840);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnSouthCarolina")) {
                                _txtDOM.setText("-81");
                                srTo = SpatialReference.create(3360);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnSouthDakotaNorth")) {
                                _txtDOM.setText("-100");
                                srTo = SpatialReference.create(2841);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnSouthDakotaSouth")) {
                                _txtDOM.setText("-100.3");
                                srTo = SpatialReference.create(2842);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnTennessee")) {
                                _txtDOM.setText("-86");
                                srTo = SpatialReference.create(2843);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnTexasCentral")) {
                                _txtDOM.setText("-100.3");
                                srTo = SpatialReference.create(2846);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnTexasNorthCentral")) {
                                _txtDOM.setText("-98.5");
                                srTo = SpatialReference.create(2845);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnTexasNorth")) {
                                _txtDOM.setText("-101.5");
                                srTo = SpatialReference.create(2844);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnTexasSouthCentral")) {
                                _txtDOM.setText("-99");
                                srTo = SpatialReference.create(2847);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnTexasSouth")) {
                                _txtDOM.setText("-98.5");
                                srTo = SpatialReference.create(2848);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnUtahCentral")) {
                                _txtDOM.setText("-111.5");
                                srTo = SpatialReference.create(2850);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnUtahNorth")) {
                                _txtDOM.setText("-111.5");
                                srTo = SpatialReference.create(2849);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnUtahSouth")) {
                                _txtDOM.setText("-111.5");
                                srTo = SpatialReference.create(2851);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnVermont")) {
                                _txtDOM.setText("-72.5");
                                srTo = SpatialReference.create(2852);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnVirginiaNorth")) {
                                _txtDOM.setText("-78.5");
                                srTo = SpatialReference.create(2853);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnVirginiaSouth")) {
                                _txtDOM.setText("-78.5");
                                srTo = SpatialReference.create(2854);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWashingtonNorth")) {
                                _txtDOM.setText("-120.8");
                                srTo = SpatialReference.create(2855);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWashingtonSouth")) {
                                _txtDOM.setText("-120.5");
                                srTo = SpatialReference.create(2856);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWestVirginiaNorth")) {
                                _txtDOM.setText("-79.5");
                                srTo = SpatialReference.create(2857);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWestVirginiaSouth")) {
                                _txtDOM.setText("-81");
                                srTo = SpatialReference.create(2858);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWisconsinCentral")) {
                                _txtDOM.setText("-90");
                                srTo = SpatialReference.create(2860);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWisconsinNorth")) {
                                _txtDOM.setText("-90");
                                srTo = SpatialReference.create(2859);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWisconsinSouth")) {
                                _txtDOM.setText("-90");
                                srTo = SpatialReference.create(2861);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingEastCentral")) {
                                _txtDOM.setText("-107.3");
                                srTo = SpatialReference.create(2863);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingEast")) {
                                _txtDOM.setText("-105.1");
                                srTo = SpatialReference.create(2862);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingWestCentral")) {
                                _txtDOM.setText("-108.7");
                                srTo = SpatialReference.create(2864);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingWest")) {
                                _txtDOM.setText("-110");
                                srTo = SpatialReference.create(2865);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }

                        }

                        else if (_unit.equals("feet")){

                            // Feet variants use the same tags and txtDom texts as the meter list,
                            // with feet-based target IDs. Some tags in the meter list have no
                            // entry here: AlabamaEast, AlabamaWest, the three Arizona zones, the
                            // three Michigan zones, the three Missouri zones, Montana, both
                            // NorthDakota zones, PuertoRicoVirginIs and SouthCarolina. For those
                            // tags, srTo and geoTrans stay null.
                            if (secilmisSistem.equals("nad83HarnArkansasNorth")) {
                                // Feet entries follow the same pattern as the meter list: a fixed
                                // txtDom text identical to the meter entry of the same tag, a
                                // feet-based target ID and the inverted step 1900. Only the target
                                // ID differs from the meter case.
                                _txtDOM.setText("-92");
                                srTo = SpatialReference.create(3441);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnArkansasSouth")) {
                                _txtDOM.setText("-92");
                                srTo = SpatialReference.create(3442);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal1")) {
                                _txtDOM.setText("-122");
                                srTo = SpatialReference.create(2870);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal2")) {
                                _txtDOM.setText("-122");
                                srTo = SpatialReference.create(2871);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal3")) {
                                _txtDOM.setText("-120.5");
                                srTo = SpatialReference.create(2872);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal4")) {
                                _txtDOM.setText("-119");
                                srTo = SpatialReference.create(2873);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal5")) {
                                _txtDOM.setText("-118");
                                srTo = SpatialReference.create(2874);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnCal6")) {
                                _txtDOM.setText("-116.25");
                                srTo = SpatialReference.create(2875);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnColoradoCentral")) {
                                _txtDOM.setText("-105.5");
                                srTo = SpatialReference.create(2877);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnColoradoNorth")) {
                                _txtDOM.setText("-105.5");
                                srTo = SpatialReference.create(2876);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnColoradoSouth")) {
                                _txtDOM.setText("-105.5");
                                srTo = SpatialReference.create(2878);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnConnecticut")) {
                                _txtDOM.setText("-72.75");
                                srTo = SpatialReference.create(2879);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnDelaware")) {
                                _txtDOM.setText("-75.4");
                                srTo = SpatialReference.create(2880);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnFloridaEast")) {
                                _txtDOM.setText("-81");
                                srTo = SpatialReference.create(2881);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnFloridaNorth")) {
                                _txtDOM.setText("-84.5");
                                srTo = SpatialReference.create(2883);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnFloridaWest")) {
                                _txtDOM.setText("-82");
                                srTo = SpatialReference.create(2882);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnGeorgiaEast")) {
                                _txtDOM.setText("-82.1");
                                srTo = SpatialReference.create(2884);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnGeorgiaWest")) {
                                _txtDOM.setText("-84.1");
                                srTo = SpatialReference.create(2885);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii1")) {
                                _txtDOM.setText("-155.5");
                                // Hawaii feet zones 1, 2, 4 and 5 use six-digit target IDs of the
                                // form 10246x, while zone 3 uses 3760; they are passed to
                                // SpatialReference.create the same way as the four-digit IDs.
                                srTo = SpatialReference.create(102461);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii2")) {
                                _txtDOM.setText("-156.6");
                                srTo = SpatialReference.create(102462);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii3")) {
                                _txtDOM.setText("-158");
                                srTo = SpatialReference.create(3760);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii4")) {
                                _txtDOM.setText("-159.5");
                                srTo = SpatialReference.create(102464);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnHawaii5")) {
                                _txtDOM.setText("-160.1");
                                srTo = SpatialReference.create(102465);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIdahoCentral")) {
                                _txtDOM.setText("-114");
                                srTo = SpatialReference.create(2887);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIdahoEast")) {
                                _txtDOM.setText("-112.1");
                                srTo = SpatialReference.create(2886);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIdahoWest")) {
                                _txtDOM.setText("-115.75");
                                srTo = SpatialReference.create(2888);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIllinoisEast")) {
                                _txtDOM.setText("-88.3");
                                srTo = SpatialReference.create(3443);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIllinoisWest")) {
                                _txtDOM.setText("-90.1");
                                srTo = SpatialReference.create(3444);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIndianaEast")) {
                                _txtDOM.setText("-85.6");
                                srTo = SpatialReference.create(2967);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIndianaWest")) {
                                _txtDOM.setText("-87");
                                srTo = SpatialReference.create(2968);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIowaNorth")) {
                                _txtDOM.setText("-93.5");
                                srTo = SpatialReference.create(3425);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnIowaSouth")) {
                                _txtDOM.setText("-93.5");
                                srTo = SpatialReference.create(3426);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKansasNorth")) {
                                _txtDOM.setText("-98");
                                srTo = SpatialReference.create(3427);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKansasSouth")) {
                                _txtDOM.setText("-98.5");
                                srTo = SpatialReference.create(3428);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKentucky")) {
                                _txtDOM.setText("-85.7");
                                srTo = SpatialReference.create(3091);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKentuckyNorth")) {
                                _txtDOM.setText("-84.2");
                                srTo = SpatialReference.create(2891);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnKentuckySouth")) {
                                _txtDOM.setText("-85.7");
                                srTo = SpatialReference.create(2892);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnLouisianaNorth")) {
                                _txtDOM.setText("-92.5");
                                srTo = SpatialReference.create(3456);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnLouisianaSouth")) {
                                _txtDOM.setText("-91.3");
                                srTo = SpatialReference.create(3457);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMaineEast")) {
                                _txtDOM.setText("-68.5");
                                // Maine, Minnesota, Nebraska and West Virginia feet targets use
                                // IDs in the 268xx range (26855 to 26862), unlike most of their
                                // neighbours in this list.
                                srTo = SpatialReference.create(26855);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMaineWest")) {
                                _txtDOM.setText("-70.1");
                                srTo = SpatialReference.create(26856);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMaryland")) {
                                _txtDOM.setText("-77");
                                srTo = SpatialReference.create(2893);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMassachusettsMain")) {
                                _txtDOM.setText("-71.5");
                                srTo = SpatialReference.create(2894);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMassachusettsIsland")) {
                                _txtDOM.setText("-70.5");
                                srTo = SpatialReference.create(2895);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMinnesotaCentral")) {
                                _txtDOM.setText("-94.2");
                                srTo = SpatialReference.create(26858);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMinnesotaNorth")) {
                                _txtDOM.setText("-93.1");
                                srTo = SpatialReference.create(26857);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMinnesotaSouth")) {
                                _txtDOM.setText("-94");
                                srTo = SpatialReference.create(26859);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMississippiEast")) {
                                _txtDOM.setText("-88.8");
                                srTo = SpatialReference.create(2899);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnMississippiWest")) {
                                _txtDOM.setText("-90.3");
                                srTo = SpatialReference.create(2900);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNebraska")) {
                                _txtDOM.setText("-100");
                                srTo = SpatialReference.create(26860);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNevadaCentral")) {
                                _txtDOM.setText("-116.6");
                                srTo = SpatialReference.create(3430);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNevadaEast")) {
                                _txtDOM.setText("-115.5");
                                srTo = SpatialReference.create(3429);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNevadaWest")) {
                                _txtDOM.setText("-118.5");
                                srTo = SpatialReference.create(3431);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewHampshire")) {
                                _txtDOM.setText("-71.6");
                                srTo = SpatialReference.create(3445);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewJersey")) {
                                _txtDOM.setText("-74.5");
                                srTo = SpatialReference.create(3432);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewMexicoCentral")) {
                                _txtDOM.setText("-106.2");
                                srTo = SpatialReference.create(2903);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewMexicoEast")) {
                                _txtDOM.setText("-104.3");
                                srTo = SpatialReference.create(2902);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewMexicoWest")) {
                                _txtDOM.setText("-107.8");
                                srTo = SpatialReference.create(2904);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkCentral")) {
                                _txtDOM.setText("-76.5");
                                srTo = SpatialReference.create(2906);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkEast")) {
                                _txtDOM.setText("-74.5");
                                srTo = SpatialReference.create(2905);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkLongIsland")) {
                                _txtDOM.setText("-74");
                                srTo = SpatialReference.create(2908);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNewYorkWest")) {
                                _txtDOM.setText("-78.5");
                                srTo = SpatialReference.create(2907);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnNorthCarolina")) {
                                _txtDOM.setText("-79");
                                srTo = SpatialReference.create(3404);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOhioNorth")) {
                                _txtDOM.setText("-82.5");
                                // Ohio feet zones use 3753 and 3754, and the Wyoming feet zones
                                // below use 3755 to 3758; these are not adjacent to their meter
                                // counterparts.
                                srTo = SpatialReference.create(3753);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOhioSouth")) {
                                _txtDOM.setText("-82.5");
                                srTo = SpatialReference.create(3754);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOklahomaNorth")) {
                                _txtDOM.setText("-98");
                                srTo = SpatialReference.create(2911);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnOklahomaSouth")) {
                                _txtDOM.setText("-98");
                                srTo = SpatialReference.create(2912);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnPennsylvaniaNorth")) {
                                _txtDOM.setText("-77.7");
                                srTo = SpatialReference.create(3363);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnPennsylvaniaSouth")) {
                                _txtDOM.setText("-77.7");
                                srTo = SpatialReference.create(3365);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnRhodeIsland")) {
                                _txtDOM.setText("-71.5");
                                srTo = SpatialReference.create(3446);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnSouthDakotaNorth")) {
                                _txtDOM.setText("-100");
                                srTo = SpatialReference.create(3458);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnSouthDakotaSouth")) {
                                _txtDOM.setText("-100.3");
                                srTo = SpatialReference.create(3459);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnTennessee")) {
                                _txtDOM.setText("-86");
                                srTo = SpatialReference.create(2915);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnTexasCentral")) {
                                _txtDOM.setText("-100.3");
                                srTo = SpatialReference.create(2918);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }     else if (secilmisSistem.equals("nad83HarnTexasNorthCentral")) {
                                _txtDOM.setText("-98.5");
                                srTo = SpatialReference.create(2917);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnTexasNorth")) {
                                _txtDOM.setText("-101.5");
                                srTo = SpatialReference.create(2916);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnTexasSouthCentral")) {
                                _txtDOM.setText("-99");
                                srTo = SpatialReference.create(2919);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnTexasSouth")) {
                                _txtDOM.setText("-98.5");
                                srTo = SpatialReference.create(2920);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnUtahCentral")) {
                                _txtDOM.setText("-111.5");
                                srTo = SpatialReference.create(3569);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnUtahNorth")) {
                                _txtDOM.setText("-111.5");
                                srTo = SpatialReference.create(3568);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnUtahSouth")) {
                                _txtDOM.setText("-111.5");
                                srTo = SpatialReference.create(3570);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnVermont")) {
                                _txtDOM.setText("-72.5");
                                // Vermont feet uses 5654, again unrelated to its meter ID 2852,
                                // which is why each entry carries its own literal.
                                srTo = SpatialReference.create(5654);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnVirginiaNorth")) {
                                _txtDOM.setText("-78.5");
                                srTo = SpatialReference.create(2924);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnVirginiaSouth")) {
                                _txtDOM.setText("-78.5");
                                srTo = SpatialReference.create(2925);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWashingtonNorth")) {
                                _txtDOM.setText("-120.8");
                                srTo = SpatialReference.create(2926);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWashingtonSouth")) {
                                _txtDOM.setText("-120.5");
                                srTo = SpatialReference.create(2927);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWestVirginiaNorth")) {
                                _txtDOM.setText("-79.5");
                                srTo = SpatialReference.create(26861);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWestVirginiaSouth")) {
                                _txtDOM.setText("-81");
                                srTo = SpatialReference.create(26862);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWisconsinCentral")) {
                                _txtDOM.setText("-90");
                                srTo = SpatialReference.create(2929);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWisconsinNorth")) {
                                _txtDOM.setText("-90");
                                srTo = SpatialReference.create(2928);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWisconsinSouth")) {
                                _txtDOM.setText("-90");
                                srTo = SpatialReference.create(2930);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingEastCentral")) {
                                _txtDOM.setText("-107.3");
                                srTo = SpatialReference.create(3756);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingEast")) {
                                _txtDOM.setText("-105.1");
                                srTo = SpatialReference.create(3755);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingWestCentral")) {
                                _txtDOM.setText("-108.7");
                                srTo = SpatialReference.create(3757);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }  else if (secilmisSistem.equals("nad83HarnWyomingWest")) {
                                _txtDOM.setText("-110");
                                srTo = SpatialReference.create(3758);
                                geoTrans = GeographicTransformationStep.create(1900);
                                geoTrans = geoTrans.getInverse();
                            }

                        }

                    }

                    else if (secilmisSistem.equals("mgrs")) {
                        // mgrs sets no target and no step; textView29 is cleared while txtDom
                        // keeps whatever text an earlier reading left there. The conversion
                        // section below treats this tag separately and formats the raw degrees
                        // without projecting.
                        TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                        txtDOM.setText("");
                    }
                    else if (secilmisSistem.equals("DHDN_GK")) {
                        TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                        txtDOM.setText("");
                        // The step is built before the zone is known; if no zone matches, srTo
                        // stays null while geoTrans is set.
                        geoTrans = GeographicTransformationStep.create(1777);
                        geoTrans = geoTrans.getInverse();

                        // Same nearest-multiple-of-3 rule as the rbitrf96_3 branch, but the value
                        // is not displayed; txtDom gets a zone label instead. Example: longitude
                        // 10.2 gives 11.7/3 = 3.9, truncated to 3, so DOM 9, target 31467 and
                        // "Zone 3".
                        DOM = (int)((longitude + 1.5) / 3) * 3;

                        // Only DOM 6, 9, 12 and 15 are mapped, to Zones 2 to 5. Outside them srTo
                        // stays null, no toast appears, and txtDom keeps the previous reading's
                        // text while textView29 has already been cleared.
                        if (DOM == 6) {
                            srTo = SpatialReference.create(31466); // DHDN Zone 2
                            _txtDOM.setText("Zone 2");
                        }
                        else if (DOM == 9) {
                            srTo = SpatialReference.create(31467); //DHDN Zone 3
                            _txtDOM.setText("Zone 3");
                        }
                        else if (DOM == 12) {
                            srTo = SpatialReference.create(31468); //DHDN Zone 4
                            _txtDOM.setText("Zone 4");
                        }
                        else if (DOM == 15) {
                            srTo = SpatialReference.create(31469); // DHDN Zone 5
                            _txtDOM.setText("Zone 5");
                        }

                    }

                    else if (secilmisSistem.equals("ETRS89_UTM6")) {

                        //****** 6'nın katı için formul böyledir:
                        geoTrans = GeographicTransformationStep.create(1149);
                        geoTrans = geoTrans.getInverse();
                        // Six-degree rule without sign handling: longitude 13.4 gives 13.4/6 =
                        // 2.23, truncated to 2, so 12 + 3 = 15, target 5653 and "Zone 33N";
                        // longitude 8.1 gives 1, so 9 and "Zone 32N".
                        DOM = (int) (longitude / 6) * 6 + 3;

                       TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                        txtDOM.setText("");

                        if (DOM == 9) {
                            srTo = SpatialReference.create(5652); // ETRS89 2-11
                            _txtDOM.setText("Zone 32N");
                        } else if (DOM == 15) {
                            srTo = SpatialReference.create(5653); //ETRS89 2-12
                            _txtDOM.setText("Zone 33N");
                        } else {
                            // Any other zone toasts and returns, unlike the neighbouring DHDN and
                            // Pulkovo branches, which fall through with srTo null.
                            Toast.makeText(mContext, "Your system is not defined yet. Please contact us..", Toast.LENGTH_LONG).show();
                            return;
                        }


                    } else if (secilmisSistem.equals("Pulkovo1942_58_GK6")) {

                        //****** 6'nın katı için formul böyledir:
                        DOM = (int) (longitude / 6) * 6 + 3;
                        TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                        txtDOM.setText("");

                        geoTrans = GeographicTransformationStep.create(1645);
                        geoTrans = geoTrans.getInverse();

                        // Only DOM 21 and 27 are mapped. Example: longitude 24.5 gives 4.08,
                        // truncated to 4, so DOM 27, target 3335 and "Zone 5"; longitude 19.0
                        // gives DOM 21 and "Zone 4". The DOM number itself is not shown, only the
                        // zone label.
                        if (DOM == 21) {
                            srTo = SpatialReference.create(3334); //3-4
                            _txtDOM.setText("Zone 4");
                        }
                        else if (DOM == 27) {
                            srTo = SpatialReference.create(3335); //3-4
                            _txtDOM.setText("Zone 5");
                        }

                    } else if (!secilmisSistem.equals("WGS84_UTM6")){

                        //**** ED50 ile kullanım.
                        if (secilmisSistem.equals("NS1959_UTM6")) {

                            // Reached by every tag not matched above. Sign handling is the same as
                            // for WGS84_UTM6: longitude -5.0 gives -0.83, truncated to 0, so -3
                            // and target 30730; longitude -8.0 gives -1, so -9 and target 30729.
                            // Only DOM -9, -3, 3 and 9 are mapped.
                            if (longitude >= 0)
                                _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));
                            else
                                _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 - 3));

                            geoTrans = GeographicTransformationStep.create(5660);
                            geoTrans = geoTrans.getInverse();

                            if (DOM == -9)
                                srTo = SpatialReference.create(30729); // Arap zone 1-12
                            else if (DOM == -3)
                                srTo = SpatialReference.create(30730); // Arap zone 1-13
                            else if (DOM == 3)
                               srTo = SpatialReference.create(30731); // Arap zone 1-14
                            else if (DOM == 9)
                               srTo = SpatialReference.create(30732); // Arap zone 1-15

                        }
                        else if (secilmisSistem.equals("ED50_ED77_UTM6")) {

                            //****** 6'nın katı için formul böyledir:
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));

                            // Only DOM 45, 51, 57 and 63 are mapped, with no sign handling.
                            // Example: longitude 53.1 gives 8.85, truncated to 8, so 51 and target
                            // 2059. Unmatched zones leave srTo null without a toast.
                            geoTrans = GeographicTransformationStep.create(1514);
                            geoTrans = geoTrans.getInverse();

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (DOM == 45) //**Orta meridyen. Çıxtığımız referans
                                srTo = SpatialReference.create(2058); // ED77_UTM 6_45
                            else if (DOM == 51) //**Orta meridyen. Çıxtığımız referans
                                srTo = SpatialReference.create(2059); //ED77_UTM 6_51
                            else if (DOM == 57) //**Orta meridyen. Çıxtığımız referans
                                srTo = SpatialReference.create(2060); //ED77_UTM 6_57
                            else if (DOM == 63) //**Orta meridyen. Çıxtığımız referans
                                srTo = SpatialReference.create(2061); //ED77_UTM 6_63

                        }
                        else if (secilmisSistem.equals("AinElAbd")) {

                            //****** 6'nın katı için formul böyledir:
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));

                            // DOM 33 to 57 map to targets 20436 to 20440 in steps of 6. Example:
                            // longitude 46.7 gives 7.78, truncated to 7, so 45 and target 20438.
                            geoTrans = GeographicTransformationStep.create(1111);
                            geoTrans = geoTrans.getInverse();

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (DOM == 33)
                                srTo = SpatialReference.create(20436); // Aramco zone 36
                            else if (DOM == 39)
                                srTo = SpatialReference.create(20437); // Aramco zone 37
                            else if (DOM == 45)
                                srTo = SpatialReference.create(20438); // Aramco zone 38
                            else if (DOM == 51)
                                srTo = SpatialReference.create(20439); // Aramco zone 39
                            else if (DOM == 57)
                                srTo = SpatialReference.create(20440); // Aramco zone 40

                        }
                        else if (secilmisSistem.equals("AinElAbdAramcoLambert")) {

                            // Single target with no zone choice. txtDom shows a fixed "48.0" and
                            // DOM is not assigned, so the field keeps the value from an earlier
                            // reading, or 0 if none set it.
                            _txtDOM.setText("48.0");

                            geoTrans = GeographicTransformationStep.create(1111);
                            geoTrans = geoTrans.getInverse();
                            srTo = SpatialReference.create(2318); //Aramco_Lambert = 2318,

                        } else if (secilmisSistem.equals("Nahrwan1967")) {

                            //****** 6'nın katı için formul böyledir:
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));

                            // The step depends on the zone: 15871 for DOM 39 and 45, 1191 for DOM
                            // 51 and 57. Outside those four zones neither a step nor a target is
                            // set, unlike branches that build the step before testing the zone.
                            if (DOM == 39) {
                                geoTrans = GeographicTransformationStep.create(15871);
                                geoTrans = geoTrans.getInverse();
                                srTo = SpatialReference.create(27037); //Nahrwan_1967_UTM_Zone_37N
                            } else if (DOM == 45) {
                                geoTrans = GeographicTransformationStep.create(15871);
                                geoTrans = geoTrans.getInverse();
                                srTo = SpatialReference.create(27038); //Nahrwan_1967_UTM_Zone_38N
                            } else if (DOM == 51) {
                                geoTrans = GeographicTransformationStep.create(1191);
                                geoTrans = geoTrans.getInverse();
                                srTo = SpatialReference.create(27039); //Nahrwan_1967_UTM_Zone_39N
                            } else if (DOM == 57) {
                                geoTrans = GeographicTransformationStep.create(1191);
                                geoTrans = geoTrans.getInverse();
                                srTo = SpatialReference.create(27040); //Nahrwan_1967_UTM_Zone_40N
                            }

                        } else if (secilmisSistem.equals("ED50Iraq")) {

                            // Fixed target 3893 with step 1135; no zone arithmetic, and txtDom
                            // shows the constant "46.5".
                            _txtDOM.setText("46.5");

                            geoTrans = GeographicTransformationStep.create(1135);
                            geoTrans = geoTrans.getInverse();
                            srTo = SpatialReference.create(3893); //ED50 Iraq

                        } else if (secilmisSistem.equals("Karbala79UTM")) {

                            //****** 6'nın katı için formul böyledir:
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));

                            // Example: longitude 44.2 gives 7.37, truncated to 7, so DOM 45 and
                            // target 3392. The DOM 51 check is a separate if rather than else-if;
                            // since DOM holds one value, it selects the same target an else-if
                            // chain would.
                            geoTrans = GeographicTransformationStep.create(5078);
                            geoTrans = geoTrans.getInverse();

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (DOM == 39) {
                                srTo = SpatialReference.create(3391);
                            } else if (DOM == 45) {
                                srTo = SpatialReference.create(3392);
                            }

                            if (DOM == 51) {
                                srTo = SpatialReference.create(3393);
                            }

                        } else if (secilmisSistem.equals("DeirLevantSt")) {

                            // Fixed target 22780 with step 15742; DeirSyriaLambert below shares
                            // that step and differs only in its target and the text shown.
                            _txtDOM.setText("39.15"); //CM

                            geoTrans = GeographicTransformationStep.create(15742);
                            geoTrans = geoTrans.getInverse();


                            //**Bu sistem için çıkış olacak referans sistemleri
                            srTo = SpatialReference.create(22780); //Deir el Zor / Syria Levant Stereographic

                        } else if (secilmisSistem.equals("DeirSyriaLambert")) {

                            _txtDOM.setText("37.35"); //CM

                            geoTrans = GeographicTransformationStep.create(15742);
                            geoTrans = geoTrans.getInverse();

                            srTo = SpatialReference.create(22770); //Deir el Zor / Syria Lambert Conformal Conic

                        } else if (secilmisSistem.equals("Mauritania99UTM")) {

                            //****** 6'nın katı için formul böyledir:
                            if (longitude <  0)
                                _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 - 3));
                            else
                                _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 +3));

                            // Negative longitudes subtract 3: longitude -12.0 gives -2, so -15 and
                            // target 3343; longitude -7.0 gives -1.17, truncated to -1, so -9 and
                            // target 3344. Only DOM -15, -9 and -3 are mapped; positive longitudes
                            // get +3 and match none.
                            geoTrans = GeographicTransformationStep.create(15860);
                            geoTrans = geoTrans.getInverse();

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (DOM == -15) {
                                srTo = SpatialReference.create(3343); //Mauritania_1999_UTM_zone_28N
                            } else if (DOM == -9) {
                                srTo = SpatialReference.create(3344); //Mauritania_1999_UTM_zone_29N
                            } else if (DOM == -3) {
                                srTo = SpatialReference.create(3345); //Mauritania_1999_UTM_zone_30N
                            }

                        } else if (secilmisSistem.equals("Ind74UTM")) {

                            //**** 6'nın katı için formul böyledir:
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));

                            // The hemisphere is tested on the cached latitude, with 0 counting as
                            // north. Example: latitude 3.1, longitude 101.7 gives 16.95, truncated
                            // to 16, so DOM 99 and target 23847. North maps DOM 93 to 135; south
                            // maps the same values plus 141.
                            geoTrans = GeographicTransformationStep.create(1833);
                            geoTrans = geoTrans.getInverse();

                            // Kuzey ya da Güney yarımküresinde miyiz?
                            if (latitude >= 0) {

                                //**Bu sistem için çıkış olacak referans sistemleri
                                if (DOM == 93) {
                                    srTo = SpatialReference.create(23846); //Indian_1974_UTM_zone_46N
                                }
                                else if (DOM == 99)
                                    srTo = SpatialReference.create(23847); //Indian_1974_UTM_zone_47N
                                else if (DOM == 105)
                                    srTo = SpatialReference.create(23848); //Indian_1974_UTM_zone_48N
                                else if (DOM == 111)
                                    srTo = SpatialReference.create(23849); //Indian_1974_UTM_zone_49N
                                else if (DOM == 117)
                                    srTo = SpatialReference.create(23850); //Indian_1974_UTM_zone_50N
                                else if (DOM == 123)
                                    srTo = SpatialReference.create(23851); //Indian_1974_UTM_zone_51N
                                else if (DOM == 129)
                                    srTo = SpatialReference.create(23852); //Indian_1974_UTM_zone_52N
                                else if (DOM == 135)
                                    srTo = SpatialReference.create(23853); //Indian_1974_UTM_zone_53N

                            } else {

                                //**Bu sistem için çıkış olacak referans sistemleri
                                if (DOM == 93)
                                    srTo = SpatialReference.create(23886); //Indian_1974_UTM_zone_46S
                                else if (DOM == 99)
                                    srTo = SpatialReference.create(23887); //Indian_1974_UTM_zone_47S
                                else if (DOM == 105)
                                    srTo = SpatialReference.create(23888); //Indian_1974_UTM_zone_48S
                                else if (DOM == 111)
                                    srTo = SpatialReference.create(23889); //Indian_1974_UTM_zone_49S
                                else if (DOM == 117)
                                    srTo = SpatialReference.create(23890); //Indian_1974_UTM_zone_50S
                                else if (DOM == 123)
                                    srTo = SpatialReference.create(23891); //Indian_1974_UTM_zone_51S
                                else if (DOM == 129)
                                    srTo = SpatialReference.create(23892); //Indian_1974_UTM_zone_52S
                                else if (DOM == 135)
                                    srTo = SpatialReference.create(23893); //Indian_1974_UTM_zone_53S
                                else if (DOM == 141)
                                    srTo = SpatialReference.create(23894); //Indian_1974_UTM_zone_54S
                            }

                        } else if (secilmisSistem.equals("DGN95Ind")) {

                            // 3 derecelik dilimin orta meridyeni
                            double centralMeridian = (int) (longitude / 3) * 3 + 1.5;
                            // The formula above truncates longitude/3 and adds 1.5: longitude
                            // 107.2 gives 35.73, truncated to 35, so 105 + 1.5 = 106.5, shown as
                            // "106.5", and target 23834. The exact double comparisons below are
                            // reliable because every candidate is an integer plus 1.5, which
                            // doubles represent exactly.
                            _txtDOM.setText(String.valueOf(centralMeridian));

                            // The sixteen central meridians from 94.5 to 139.5 in steps of 3 map
                            // in order to targets 23830 to 23845; any other value leaves srTo
                            // null.
                            geoTrans = GeographicTransformationStep.create(15912);
                            geoTrans = geoTrans.getInverse();

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (centralMeridian == 94.5)
                                srTo = SpatialReference.create(23830);
                            else if (centralMeridian == 97.5)
                                srTo = SpatialReference.create(23831);
                            else if (centralMeridian == 100.5)
                                srTo = SpatialReference.create(23832);
                            else if (centralMeridian == 103.5)
                                srTo = SpatialReference.create(23833);
                            else if (centralMeridian == 106.5)
                                srTo = SpatialReference.create(23834);
                            else if (centralMeridian == 109.5)
                                srTo = SpatialReference.create(23835);
                            else if (centralMeridian == 112.5)
                                srTo = SpatialReference.create(23836);
                            else if (centralMeridian == 115.5)
                                srTo = SpatialReference.create(23837);
                            else if (centralMeridian == 118.5)
                                srTo = SpatialReference.create(23838);
                            else if (centralMeridian == 121.5)
                                srTo = SpatialReference.create(23839);
                            else if (centralMeridian == 124.5)
                                srTo = SpatialReference.create(23840);
                            else if (centralMeridian == 127.5)
                                srTo = SpatialReference.create(23841);
                            else if (centralMeridian == 130.5)
                                srTo = SpatialReference.create(23842);
                            else if (centralMeridian == 133.5)
                                srTo = SpatialReference.create(23843);
                            else if (centralMeridian == 136.5)
                                srTo = SpatialReference.create(23844);
                            else if (centralMeridian == 139.5)
                                srTo = SpatialReference.create(23845);

                        } else if (secilmisSistem.equals("AmerRDNew")) {

                            // AmerRDNew and AmerRDOld share step 1672 and the text "5.3876"; only
                            // the target differs, 28992 versus 28991.
                            _txtDOM.setText("5.3876");

                            geoTrans = GeographicTransformationStep.create(1672);
                            geoTrans = geoTrans.getInverse();
                            srTo = SpatialReference.create(28992); //Amersfoort_New

                        } else if (secilmisSistem.equals("AmerRDOld")) {

                            _txtDOM.setText("5.3876");

                            geoTrans = GeographicTransformationStep.create(1672);
                            geoTrans = geoTrans.getInverse();
                            srTo = SpatialReference.create(28991); //Amersfoort_Old

                        } else if (secilmisSistem.equals("Palest23PalestGr")) {

                            // The two Palestine 1923 tags share step 1074 and the text "35.212"
                            // and differ only in target, 28191 versus 28193; Israel93TM below uses
                            // step 1073 instead.
                            geoTrans = GeographicTransformationStep.create(1074);
                            geoTrans = geoTrans.getInverse();
                            _txtDOM.setText("35.212");
                            srTo = SpatialReference.create(28191); //Palestine 1923 Palestine Grid

                        } else if (secilmisSistem.equals("Palest23Israeli")) {

                            geoTrans = GeographicTransformationStep.create(1074);
                            geoTrans = geoTrans.getInverse();
                            _txtDOM.setText("35.212");
                            srTo = SpatialReference.create(28193); //Palestine 1923 Israeli CS Grid

                        } else if (secilmisSistem.equals("Israel93TM")) {

                            geoTrans = GeographicTransformationStep.create(1073);
                            geoTrans = geoTrans.getInverse();
                            _txtDOM.setText("35.2");
                            srTo = SpatialReference.create(2039); //Israel 93

                        } else if (secilmisSistem.equals("Stereo33")) {

                            // Stereo33 and PulkovoStereo70 each set one fixed target with their
                            // own step and a constant txtDom text, leaving DOM untouched.
                            geoTrans = GeographicTransformationStep.create(1995);
                            geoTrans = geoTrans.getInverse();
                            _txtDOM.setText("25.392");
                            srTo = SpatialReference.create(31600); //Stereo 33

                        } else if (secilmisSistem.equals("PulkovoStereo70")) {

                            geoTrans = GeographicTransformationStep.create(15995);
                            geoTrans = geoTrans.getInverse();
                            _txtDOM.setText("25.0");
                            srTo = SpatialReference.create(3844); //Pulkovo 1942(58) Stereo70

                        } else if (secilmisSistem.equals("Pulkovo42GK3az")) {

                            // Same nearest-multiple-of-3 rule as the rbitrf96_3 branch, with the
                            // result shown as a number. Example: longitude 49.7 gives 51.2/3 =
                            // 17.07, truncated to 17, so 51 and target 2592. It shares targets
                            // 2589 to 2593 with Pulkovo42GK3 but uses step 1807, not 5044.
                            DOM = (int) ((longitude + 1.5) / 3) * 3;
                            geoTrans = GeographicTransformationStep.create(1807);
                            geoTrans = geoTrans.getInverse();
                            _txtDOM.setText(String.valueOf(DOM));

                            if (DOM == 42)
                                srTo = SpatialReference.create(2589); //Pulkovo_1942_3_GK_zone_42
                            else if (DOM == 45)
                                srTo = SpatialReference.create(2590); //Pulkovo_1942_3_GK_zone_45
                            else if (DOM == 48)
                                srTo = SpatialReference.create(2591); //Pulkovo_1942_3_GK_zone_48
                            else if (DOM == 51)
                                srTo = SpatialReference.create(2592); //Pulkovo_1942_3_GK_zone_51
                            else if (DOM == 54)
                                srTo = SpatialReference.create(2593); //Pulkovo_1942_3_GK_zone_54

                        } else if (secilmisSistem.equals("Pulkovo42GK3")) {

                            // Negative longitudes subtract 1.5 before dividing, so truncation
                            // toward zero still rounds to the nearest multiple of 3: -175.2 gives
                            // -176.7/3 = -58.9, truncated to -58, so -174 and target 2638. A
                            // longitude of exactly 0 takes the else path: -1.5/3 = -0.5 truncates
                            // to 0, so DOM 0, which matches nothing.
                            if (longitude > 0)
                                DOM = ((int) ((longitude + 1.5) / 3)) * 3;
                            else
                                DOM = ((int) ((longitude - 1.5) / 3)) * 3 ;

                            geoTrans = GeographicTransformationStep.create(5044);
                            geoTrans = geoTrans.getInverse();
                            _txtDOM.setText(String.valueOf(DOM));

                            // Positive DOM values from 21 to 180 and negative values from -177 to
                            // -168 each map to one target, with IDs rising as DOM rises eastward
                            // and then continuing across the 180 meridian.
                            if (DOM == 21)
                                srTo = SpatialReference.create(2582); //Pulkovo 1942(58)_3-4
                            else if (DOM == 24)
                                srTo = SpatialReference.create(2583); //Pulkovo 1942(58)_3-5
                            else if (DOM == 27)
                                srTo = SpatialReference.create(2584); //Pulkovo 1942(58)_3-6
                            else if (DOM == 30)
                                srTo = SpatialReference.create(2585); //Pulkovo 1942(58)_3-7
                            else if (DOM == 33)
                                srTo = SpatialReference.create(2586); //Pulkovo 1942(58)_3-8
                            else if (DOM == 36)
                                srTo = SpatialReference.create(2587); //Pulkovo 1942(58)_3-9
                            else if (DOM == 39)
                                srTo = SpatialReference.create(2588); //Pulkovo 1942(58)_3-10
                            else if (DOM == 42)
                                srTo = SpatialReference.create(2589); //Pulkovo 1942(58)_3-11
                            else if (DOM == 45)
                                srTo = SpatialReference.create(2590); //Pulkovo 1942(58)_3-12
                            else if (DOM == 48)
                                srTo = SpatialReference.create(2591); //Pulkovo 1942(58)_3-13
                            else if (DOM == 51)
                                srTo = SpatialReference.create(2592); //Pulkovo 1942(58)_3-14
                            else if (DOM == 54)
                                srTo = SpatialReference.create(2593); //Pulkovo 1942(58)_3-15
                            else if (DOM == 57)
                                srTo = SpatialReference.create(2594); //Pulkovo 1942(58)_3-16
                            else if (DOM == 60)
                                srTo = SpatialReference.create(2595); //Pulkovo 1942(58)_3-17
                            else if (DOM == 63)
                                srTo = SpatialReference.create(2596); //Pulkovo 1942(58)_3-18
                            else if (DOM == 66)
                                srTo = SpatialReference.create(2597); //Pulkovo 1942(58)_3-19
                            else if (DOM == 69)
                                srTo = SpatialReference.create(2598); //Pulkovo 1942(58)_3-20
                            else if (DOM == 72)
                                srTo = SpatialReference.create(2599); //Pulkovo 1942(58)_3-21
                            else if (DOM == 75)
                                srTo = SpatialReference.create(2601); //Pulkovo 1942(58)_3-22
                            else if (DOM == 78)
                                srTo = SpatialReference.create(2602); //Pulkovo 1942(58)_3-23
                            else if (DOM == 81)
                                srTo = SpatialReference.create(2603); //Pulkovo 1942(58)_3-24
                            else if (DOM == 84)
                                srTo = SpatialReference.create(2604); //Pulkovo 1942(58)_3-25
                            else if (DOM == 87)
                                srTo = SpatialReference.create(2605); //Pulkovo 1942(58)_3-26
                            else if (DOM == 90)
                                srTo = SpatialReference.create(2606); //Pulkovo 1942(58)_3-27
                            else if (DOM == 93)
                                srTo = SpatialReference.create(2607); //Pulkovo 1942(58)_3-28
                            else if (DOM == 96)
                                srTo = SpatialReference.create(2608); //Pulkovo 1942(58)_3-29
                            else if (DOM == 99)
                                srTo = SpatialReference.create(2609); //Pulkovo 1942(58)_3-30
                            else if (DOM == 102)
                                srTo = SpatialReference.create(2610); //Pulkovo 1942(58)_3-31
                            else if (DOM == 105)
                                srTo = SpatialReference.create(2611); //Pulkovo 1942(58)_3-32
                            else if (DOM == 108)
                                srTo = SpatialReference.create(2612); //Pulkovo 1942(58)_3-33
                            else if (DOM == 111)
                                srTo = SpatialReference.create(2613); //Pulkovo 1942(58)_3-34
                            else if (DOM == 114)
                                srTo = SpatialReference.create(2614); //Pulkovo 1942(58)_3-35
                            else if (DOM == 117)
                                srTo = SpatialReference.create(2615); //Pulkovo 1942(58)_3-36
                            else if (DOM == 120)
                                srTo = SpatialReference.create(2616); //Pulkovo 1942(58)_3-37
                            else if (DOM == 123)
                                srTo = SpatialReference.create(2617); //Pulkovo 1942(58)_3-38
                            else if (DOM == 126)
                                srTo = SpatialReference.create(2618); //Pulkovo 1942(58)_3-39
                            else if (DOM == 129)
                                srTo = SpatialReference.create(2619); //Pulkovo 1942(58)_3-40
                            else if (DOM == 132)
                                srTo = SpatialReference.create(2620); //Pulkovo 1942(58)_3-41
                            else if (DOM == 135)
                                srTo = SpatialReference.create(2621); //Pulkovo 1942(58)_3-42
                            else if (DOM == 138)
                                srTo = SpatialReference.create(2622); //Pulkovo 1942(58)_3-43
                            else if (DOM == 141)
                                srTo = SpatialReference.create(2623); //Pulkovo 1942(58)_3-44
                            else if (DOM == 144)
                                srTo = SpatialReference.create(2624); //Pulkovo 1942(58)_3-45
                            else if (DOM == 147)
                                srTo = SpatialReference.create(2625); //Pulkovo 1942(58)_3-46
                            else if (DOM == 150)
                                srTo = SpatialReference.create(2626); //Pulkovo 1942(58)_3-47
                            else if (DOM == 153)
                                srTo = SpatialReference.create(2627); //Pulkovo 1942(58)_3-48
                            else if (DOM == 156)
                                srTo = SpatialReference.create(2628); //Pulkovo 1942(58)_3-49
                            else if (DOM == 159)
                                srTo = SpatialReference.create(2629); //Pulkovo 1942(58)_3-50
                            else if (DOM == 162)
                                srTo = SpatialReference.create(2630); //Pulkovo 1942(58)_3-51
                            else if (DOM == 165)
                                srTo = SpatialReference.create(2631); //Pulkovo 1942(58)_3-52
                            else if (DOM == 168)
                                srTo = SpatialReference.create(2632); //Pulkovo 1942(58)_3-53
                            else if (DOM == 171)
                                srTo = SpatialReference.create(2633); //Pulkovo 1942(58)_3-54
                            else if (DOM == 174)
                                srTo = SpatialReference.create(2634); //Pulkovo 1942(58)_3-55
                            else if (DOM == 177)
                                srTo = SpatialReference.create(2635); //Pulkovo 1942(58)_3-56
                            else if (DOM == 180)
                                srTo = SpatialReference.create(2636); //Pulkovo 1942(58)_3-57
                            else if (DOM == -177)
                                srTo = SpatialReference.create(2637); //Pulkovo 1942(58)_3-58
                            else if (DOM == -174)
                                srTo = SpatialReference.create(2638); //Pulkovo 1942(58)_3-59
                            else if (DOM == -171)
                                srTo = SpatialReference.create(2639); //Pulkovo 1942(58)_3-60
                            else if (DOM == -168)
                                srTo = SpatialReference.create(2640); //Pulkovo 1942(58)_3-61

                        } else if (secilmisSistem.equals("PulkovoCS63")) {

                            // The four intervals cover every longitude: at most 43.03333 is A1,
                            // strictly between 43.03333 and 46.03333 is A2, from 46.03333 up to
                            // 49.03333 is A3, and 49.03333 or more is A4. Example: 45.0 gives
                            // target 2936 and "Zone A2"; exactly 46.03333 gives A3.
                            geoTrans = GeographicTransformationStep.create(1807);
                            geoTrans = geoTrans.getInverse();

                            TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                            txtDOM.setText("");

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (longitude <= 43.03333)
                            {
                                srTo = SpatialReference.create(2935);
                                _txtDOM.setText("Zone A1");
                            }
                            else if ((43.03333 < longitude) && (longitude < 46.03333))
                            {
                                srTo = SpatialReference.create(2936);
                                _txtDOM.setText("Zone A2");
                            }
                            else if ((46.03333 <= longitude) && (longitude < 49.03333))
                            {
                                srTo = SpatialReference.create(2937);
                                _txtDOM.setText("Zone A3");
                            }
                            else if (49.03333 <= longitude)
                            {
                                srTo = SpatialReference.create(2938);
                                _txtDOM.setText("Zone A4");
                            }

                        } else if (secilmisSistem.equals("Luzon11")) {

                            // Zones are half-open intervals of 2 degrees from 116 to 126, each
                            // excluding its lower end: 121.0 gives target 25393 and "Zone III",
                            // 118.0 gives Zone I. Exactly 116.0, or anything outside 116 to 126,
                            // leaves srTo null and txtDom unchanged.
                            geoTrans = GeographicTransformationStep.create(1161);
                            geoTrans = geoTrans.getInverse();

                            TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                            txtDOM.setText("");

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if ((116.0 < longitude) && (longitude <= 118.0))
                            {
                                srTo = SpatialReference.create(25391);
                                _txtDOM.setText("Zone I");
                            }
                            else if ((118.0 < longitude) && (longitude <= 120.0))
                            {
                                srTo = SpatialReference.create(25392);
                                _txtDOM.setText("Zone II");
                            }
                            else if ((120.0 < longitude) && (longitude <= 122.0))
                            {
                                srTo = SpatialReference.create(25393);
                                _txtDOM.setText("Zone III");
                            }
                            else if ((122.0 < longitude) && (longitude <= 124.0))
                            {
                                srTo = SpatialReference.create(25394);
                                _txtDOM.setText("Zone IV");
                            }
                            else if ((124.0 < longitude) && (longitude <= 126.0)) {
                                srTo = SpatialReference.create(25395);
                                _txtDOM.setText("Zone V");
                            }

                        } else if (secilmisSistem.equals("PRS92")) {

                            // Same intervals and labels as Luzon11, with targets 3121 to 3125 and
                            // step 15708.
                            geoTrans = GeographicTransformationStep.create(15708);
                            geoTrans = geoTrans.getInverse();

                            TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                            txtDOM.setText("");

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if ((116.0 < longitude) && (longitude <= 118.0))
                            {
                                srTo = SpatialReference.create(3121);
                                _txtDOM.setText("Zone I");
                            }
                            else if ((118.0 < longitude) && (longitude <= 120.0))
                            {
                                srTo = SpatialReference.create(3122);
                                _txtDOM.setText("Zone II");
                            }
                            else if ((120.0 < longitude) && (longitude <= 122.0))
                            {
                                srTo = SpatialReference.create(3123);
                                _txtDOM.setText("Zone III");
                            }
                            else if ((122.0 < longitude) && (longitude <= 124.0))
                            {
                                srTo = SpatialReference.create(3124);
                                _txtDOM.setText("Zone IV");
                            }
                            else if ((124.0 < longitude) && (longitude <= 126.0)) {
                                srTo = SpatialReference.create(3125);
                                _txtDOM.setText("Zone V");
                            }

                        } else if (secilmisSistem.equals("Kali75India")) {

                            // Tests run in order and cover every latitude: above 28 is Zone I;
                            // otherwise longitude at most 82 with latitude from 21 to 28 is IIa;
                            // otherwise longitude at least 82 with latitude above 21 is IIb;
                            // otherwise latitude from 15 to 21 is IIIa; below 15 is IVa. Example:
                            // latitude 25, longitude 85 gives IIb; latitude exactly 21 with
                            // longitude 85 gives IIIa.
                            geoTrans = GeographicTransformationStep.create(1156);
                            geoTrans = geoTrans.getInverse();

                            TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                            txtDOM.setText("");

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (latitude > 28.0)
                            {
                                srTo = SpatialReference.create(24378);
                                _txtDOM.setText("Zone I");
                            }
                            else if ((longitude <= 82.0 && latitude >= 21.0) && latitude <= 28.0)
                            {
                                srTo = SpatialReference.create(24379);
                                _txtDOM.setText("Zone IIa");
                            }
                            else if (longitude >= 82.0 && latitude > 21.0)
                            {
                                srTo = SpatialReference.create(24380);
                                _txtDOM.setText("Zone IIb");
                            }
                            else if (latitude >= 15.0 && latitude <= 21.0) {
                                srTo = SpatialReference.create(24381);
                                _txtDOM.setText("Zone IIIa");
                            }
                            else if (latitude < 15.0) {
                                srTo = SpatialReference.create(24383);
                                _txtDOM.setText("Zone IVa");
                            }

                        } else if (secilmisSistem.equals("Kali75UTM")){

                            //**** 6'nın katı için formul böyledir:
                            _txtDOM.setText(String.valueOf(DOM = (int) (longitude / 6) * 6 + 3));

                            // DOM 69 to 99 map to targets 24342 to 24347 in steps of 6. Example:
                            // longitude 77.2 gives 12.87, truncated to 12, so 75 and target 24343.
                            geoTrans = GeographicTransformationStep.create(1156);
                            geoTrans = geoTrans.getInverse();

                            //**Bu sistem için çıkış olacak referans sistemleri
                            if (DOM == 69) {
                                srTo = SpatialReference.create(24342);
                            }
                            else if (DOM == 75)
                                srTo = SpatialReference.create(24343);
                            else if (DOM == 81)
                                srTo = SpatialReference.create(24344);
                            else if (DOM == 87)
                                srTo = SpatialReference.create(24345);
                            else if (DOM == 93)
                                srTo = SpatialReference.create(24346);
                            else if (DOM == 99)
                                srTo = SpatialReference.create(24347);

                        } else if (secilmisSistem.equals("sudMaroc")) {

                            // The two Merchich tags share step 1166 and differ only in target,
                            // 26192 versus 26191. Neither writes txtDom or textView29, so both
                            // keep whatever earlier readings put there.
                            geoTrans = GeographicTransformationStep.create(1166);
                            geoTrans = geoTrans.getInverse();

                            srTo = SpatialReference.create(26192); //Merchich_Sud_Maroc
                        } else if (secilmisSistem.equals("nordMaroc")) {

                            geoTrans = GeographicTransformationStep.create(1166);
                            geoTrans = geoTrans.getInverse();

                            srTo = SpatialReference.create(26191); //Merchich_Nord_Maroc
                        } else if (secilmisSistem.equals("sirgas_2000_poly")) {

                            // Both SIRGAS 2000 tags share step 15894 and differ only in target,
                            // 5880 versus 5641; each clears textView29 and leaves txtDom
                            // unchanged.
                            srTo = SpatialReference.create(5880); // SIRGAS 2000
                            TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                            txtDOM.setText("");

                            geoTrans = GeographicTransformationStep.create(15894);
                            geoTrans = geoTrans.getInverse();

                        } else if (secilmisSistem.equals("sirgas_2000_merc")) {

                            srTo = SpatialReference.create(5641); // SIRGAS 2000 Brazil Mercator
                            TextView txtDOM = (TextView)((Activity)mContext).findViewById(R.id.textView29);
                            txtDOM.setText("");

                            geoTrans = GeographicTransformationStep.create(15894);
                            geoTrans = geoTrans.getInverse();
                        }

                    }
                }

                //**********Buradan sonrası...*********
                if (secilmisSistem.equals("mgrs")){
                    //**NGA MGRS şeritlerini ve uydu biçimlerini içeren mevcut standart MGRS'yi kullanan bir biçim dizesi döndürür.
                    SpatialReference spatialReference = SpatialReference.create(4326);
                    // Builds a fresh WKID 4326 point from the raw degrees; no step and no
                    // projection are involved for MGRS.
                    Point pointToProject = new Point(longitude,latitude,spatialReference);
                    // Uses conversion mode AUTOMATIC, precision 8 and spaces between the parts.
                    // The whole string goes to txtKoordBoylam only, so txtKoordEnlem keeps what it
                    // last showed, and a non-empty result enables the add button below.
                    String mgrsCoordinate = CoordinateFormatter.toMgrs(pointToProject, CoordinateFormatter.MgrsConversionMode.AUTOMATIC, 8, true);
                    txtKoordBoylam.setText(mgrsCoordinate);

                }else {

                    //boş sunuyoruz.
                    Point ptToConvert = new Point(longitude, latitude);
                    // Placeholder origin, overwritten by a successful projection; every failing
                    // path returns before this value is read.
                    Point ptConverted = new Point(0, 0);

                    // Per the code's own note, these three tags need no datum shift: rbwgs84
                    // targets the source reference itself, and rbitrf96_6 and WGS84_UTM6 pick
                    // targets without a step. Every other tag, including rbed50_6, goes through
                    // the step-based call.
                    if (secilmisSistem.equals("rbitrf96_6") || secilmisSistem.equals("rbwgs84") || secilmisSistem.equals("WGS84_UTM6")) {
                        try {
                            //**WGS84 tabanlı sistemlerde datum dönüşümü gerekmiyor.
                            ptConverted = (Point) GeometryEngine.project(new Point(ptToConvert.getX(), ptToConvert.getY(), srFrom), srTo);
                        } catch (Exception e) {

                            // Any exception from the projection shows the wrongSystem toast and
                            // drops this reading: the coordinate views and the add button stay as
                            // they were.
                            Toast.makeText(mContext, R.string.wrongSystem, Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else { // Bunun dışında tüm sistemlerimiz

                        try {

                            // GeographicTransformation.create wraps the single inverted step
                            // chosen above; a branch that set no step passes null here. Any
                            // exception from creating the transformation or from projecting ends
                            // in the catch below.
                            ptConverted = (Point) GeometryEngine.project(new Point(ptToConvert.getX(), ptToConvert.getY(), srFrom), srTo, GeographicTransformation.create(geoTrans));

                            } catch (Exception e) {

                            Toast.makeText(mContext, R.string.wrongSystem, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    try {

                        //**Yazı formatı
                        if (secilmisSistem.equals("rbwgs84")) {

                            // Degrees keep 7 decimals, e.g. 41.00823456 shows as "41.0082346". Y
                            // goes to txtKoordEnlem and X to txtKoordBoylam, so latitude lands in
                            // the first view.
                            txtKoordEnlem.setText(String.format("%.7f", ptConverted.getY()));
                            txtKoordBoylam.setText(String.format("%.7f", ptConverted.getX()));

                        } else {

                            // Projected outputs keep 2 decimals in the target's own units, meters
                            // or feet; Y, the northing for grid targets, goes to txtKoordEnlem and
                            // X to txtKoordBoylam.
                            txtKoordEnlem.setText(String.format("%.2f", ptConverted.getY()));
                            txtKoordBoylam.setText(String.format("%.2f", ptConverted.getX()));
                        }

                        // Read back from the views so the comma check works on exactly what the
                        // default-locale format produced.
                        _strBoylam = txtKoordBoylam.getText().toString();
                        _strEnlem = txtKoordEnlem.getText().toString();

                        //**Değer varsa TextBox'a yaz
                        if (((_strBoylam != null) && (!_strBoylam.equals(""))) && (_strBoylam.contains(","))) {

                            //Ondalık ayırıcı virgül olarak gelmişse noktaya çeviriyoruz.
                            _strBoylam = _strBoylam.replace(",", ".");
                            // Only the X text is tested for a comma, but both strings came from
                            // the same default format locale, so Y is converted too. Example:
                            // "4512345,67" becomes "4512345.67".
                            _strEnlem = _strEnlem.replace(",", ".");

                            txtKoordEnlem.setText(_strEnlem);
                            txtKoordBoylam.setText(_strBoylam);
                        }
                    } catch (Exception e) {

                        // Formatting or view errors are reported with the same wrongSystem toast
                        // and also skip the add-button update.
                        Toast.makeText(mContext, R.string.wrongSystem, Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                //**Buradan sonrasıda ekleme butonunu yöneten kodlar
                if (!txtKoordBoylam.getText().toString().equals("")) {

                    // The add button is enabled only while the table frame is hidden; while the
                    // frame is visible its enabled state is left as other code set it.
                    if (_tableandscroll.getVisibility() == View.INVISIBLE) {
                        btnEkle.setEnabled(true);
                        btnEkle.setClickable(true);
                    }

                    // Read on every accepted reading, so a change to the edited feature type
                    // applies from the next reading without rebuilding the tracker.
                    editedFeatureType = prefs2.getString("editedFeatureType", "");

                    // The image is swapped in two cases: a "device" workspace, whatever the
                    // feature type; or a "cloud" workspace where the edited type is "Point" and
                    // the target button is not visible. Example: cloud with type "Polyline"
                    // enables the button but keeps its current image.
                    if (((_defaultWorkspace.equals("cloud")) && (editedFeatureType.equals("Point")) && (btnTarget.getVisibility() != View.VISIBLE)) || (_defaultWorkspace.equals("device"))) {

                        if (currentTheme.equals("light")) {

                            // The tag holds a drawable id; getTag is unboxed to int, so it must be
                            // a non-null Integer. In the light theme the light plus image is
                            // installed unless the tag already names the dark one.
                            if ((int) btnEkle.getTag() != R.drawable.imgplus2) {
                                btnEkle.setImageResource(R.drawable.imgplus3); // Günlük büyük .png butonu.
                            }

                        } else if (currentTheme.equals("dark")) {

                            // In the dark theme the dark plus image is set when the tag does not
                            // already name it.
                            if ((int) btnEkle.getTag() != R.drawable.imgplus2) {
                                btnEkle.setImageResource(R.drawable.imgplus2); // Gece büyük .png butonu.
                            }
                        }
                    }

                } else {

                    // An empty X text disables the button and shows the theme's passive image;
                    // with a theme other than "light" or "dark" the button is disabled but its
                    // image is left unchanged.
                    btnEkle.setEnabled(false);
                    btnEkle.setClickable(false);

                    if (currentTheme.equals("light"))
                        btnEkle.setImageResource(R.drawable.btneklepasif1); // Günlük passive.png button
                    else if (currentTheme.equals("dark"))
                        btnEkle.setImageResource(R.drawable.btneklepasif2); // Gece passive.png button
                }
            }
        }
    }

   
    /**
     * Called for whichever provider is switched off. If GPS itself is still enabled, e.g. only the
     * network provider went off, a short toast appears and no dialog is shown. Otherwise a
     * non-cancelable dialog offers to open the location settings or to cancel. locationManager is
     * always set here, because getLocation assigns it before registering this listener.
     */
    @Override
    public void onProviderDisabled(String provider) {

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            Toast.makeText(mContext, R.string.GPSenabled, Toast.LENGTH_SHORT).show();
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(R.string.OpenGps)
                .setCancelable(false)
                .setPositiveButton(R.string.Open_Gps_, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Opens the system location source settings through the host Activity;
                        // nothing in this class re-registers GPS when the user returns with it
                        // switched on.
                        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mContext.startActivity(intent);
                    }
                });
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                // Cancel only closes the dialog; the listener stays registered with whichever
                // providers it already had.
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();
        alert.show();
    }
 
    /**
     * Does nothing, so a provider that was off when getLocation ran is not registered when it is
     * switched on; registering it needs another call to getLocation.
     */
    @Override
    public void onProviderEnabled(String provider) {
 
    }
 
    /**
     * Does nothing; provider status changes have no effect on the stored fix or the views.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
 
    }
 
    
}
