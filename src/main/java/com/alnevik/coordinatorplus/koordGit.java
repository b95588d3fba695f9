package com.alnevik.coordinatorplus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alnevik.coordinatorplus.utils.NavigationHelper;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.sdk.core.Metadata;
import com.here.sdk.mapview.MapCameraAnimation;
import com.here.sdk.mapview.MapCameraAnimationFactory;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import com.here.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finds a typed coordinate of the chosen system on the map and measures the distance to it.
 */
public class koordGit extends AppCompatActivity {

    private static final String TAG = "koordGit";

    SharedPreferences prefs2;
    boolean subscribed = false;

    MapView mapView;
    MapImage markerImage;
    Anchor2D anchor2D;
    MapMarker marker_find;
    // The found point in WGS 84; the distance is measured to it.
    GeoCoordinates destination;

    TextView txtSistem;
    EditText editX, editY;
    String secilenkoord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs2 = NavigationHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koord_git_drawer);
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_find_coord, subscribed);

        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        // The hybrid satellite style, as the collecting screen opens with.
        mapView.getMapScene().loadScene(MapScheme.HYBRID_DAY, new MapScene.LoadSceneCallback() {
            @Override
            public void onLoadScene(MapError mapError) {
                if (mapError != null) {
                    Log.d(TAG, "Loading of map scheme failed: mapError: " + mapError.name());
                }
            }
        });
        markerImage = MapImageFactory.fromResource(this.getResources(), R.drawable.marker5);
        anchor2D = new Anchor2D(0.5, 1);

        txtSistem = findViewById(R.id.txtSistem);
        editX = findViewById(R.id.editX);
        editY = findViewById(R.id.editY);

        // The system chosen on the settings screen; the typed X/Y are read in it.
        secilenkoord = prefs2.getString("systemTag", "rbwgs84");
        txtSistem.setText(prefs2.getString("defaultSystem", "GPS(WGS 84)"));
        dilimleriGoster(this, secilenkoord);
    }

    /**
     * Lists the hemispheres of the system on spinnerHem and the zones of the chosen hemisphere
     * (by central meridian, as donusum names them) on spinnerDom; each row shows only when there
     * is a choice. alanHesabi shares it.
     */
    static void dilimleriGoster(final Activity activity, final String systemTag) {
        Spinner spinnerHem = activity.findViewById(R.id.spinnerHem);
        List<String> yarimKureler = new ArrayList<>();
        for (double[] nokta : donusum.dilimler(systemTag).values()) {
            String yarimKure = nokta[1] >= 0 ? "N" : "S";
            if (!yarimKureler.contains(yarimKure)) yarimKureler.add(yarimKure);
        }
        spinnerHem.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, yarimKureler));
        activity.findViewById(R.id.frmHemis).setVisibility(yarimKureler.size() > 1 ? View.VISIBLE : View.GONE);
        dilimAdlariniGoster(activity, systemTag);
        spinnerHem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dilimAdlariniGoster(activity, systemTag);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private static void dilimAdlariniGoster(Activity activity, String systemTag) {
        List<String> adlar = new ArrayList<>();
        for (Map.Entry<SpatialReference, double[]> dilim : dilimler(activity, systemTag)) {
            String ad = donusum.merkezMeridyen(dilim.getKey());
            adlar.add(adlar.contains(ad) ? ad + " (" + dilim.getKey().getWkid() + ")" : ad);
        }
        Spinner spinnerDom = activity.findViewById(R.id.spinnerDom);
        spinnerDom.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, adlar));
        activity.findViewById(R.id.frmdom).setVisibility(adlar.size() > 1 ? View.VISIBLE : View.GONE);
    }

    // The zones of the system (donusum.dilimler) in the hemisphere chosen on spinnerHem.
    private static List<Map.Entry<SpatialReference, double[]>> dilimler(Activity activity, String systemTag) {
        Object yarimKure = ((Spinner) activity.findViewById(R.id.spinnerHem)).getSelectedItem();
        List<Map.Entry<SpatialReference, double[]>> dilimler = new ArrayList<>();
        for (Map.Entry<SpatialReference, double[]> dilim : donusum.dilimler(systemTag).entrySet()) {
            if ((dilim.getValue()[1] >= 0 ? "N" : "S").equals(yarimKure)) dilimler.add(dilim);
        }
        return dilimler;
    }

    /**
     * A point of the system (x the easting or longitude, y the northing or latitude) in the zone
     * chosen on spinnerDom and spinnerHem, taken to WGS 84 with collectHere.tersDonustur; null when
     * the system has no zone there, the point can't be projected or it lands off the globe.
     * alanHesabi shares it.
     */
    static LatLng wgs84eCevir(Activity activity, String systemTag, double x, double y) {
        List<Map.Entry<SpatialReference, double[]>> dilimler = dilimler(activity, systemTag);
        if (dilimler.isEmpty()) return null;
        int secili = Math.max(((Spinner) activity.findViewById(R.id.spinnerDom)).getSelectedItemPosition(), 0);
        double[] dilim = dilimler.get(secili).getValue();
        Point wgs84;
        try {
            wgs84 = collectHere.tersDonustur(activity, systemTag, dilim[0], dilim[1], x, y);
        } catch (Exception e) {
            return null;
        }
        if (wgs84.getSpatialReference() == null || !(Math.abs(wgs84.getY()) <= 90) || !(Math.abs(wgs84.getX()) <= 180)) return null;
        return new LatLng(wgs84.getY(), wgs84.getX());
    }

    /**
     * Puts a marker at the typed coordinate and moves the map to it, as
     * collectHere.btnFindCoordClicked does, after taking X/Y from the chosen system to WGS 84.
     */
    public void onBtnFindClicked(View view) {
        String EdyText = editY.getText().toString();
        String EdxText = editX.getText().toString();
        double dx, dy;
        // Decimal commas become dots, so "41,5" parses as 41.5; empty input fails below with the
        // format message.
        EdyText = EdyText.replace(",", ".");
        EdxText = EdxText.replace(",", ".");
        try {
            dx = Double.valueOf(EdxText);
            dy = Double.valueOf(EdyText);
        } catch (NumberFormatException e) {
            Toast.makeText(this, getString(R.string.XYFormat), Toast.LENGTH_LONG).show();
            return;
        }
        // X is the northing (latitude) and Y the easting (longitude), as the collecting screen
        // names them. A point the system can't take, or one off the globe, is out of range.
        LatLng latLng = wgs84eCevir(this, secilenkoord, dy, dx);
        if (latLng == null) {
            Toast.makeText(this, R.string.XYinterval, Toast.LENGTH_LONG).show();
            return;
        }
        destination = new GeoCoordinates(latLng.latitude, latLng.longitude);

        if (marker_find != null) mapView.getMapScene().removeMapMarker(marker_find);
        marker_find = new MapMarker(destination, markerImage, anchor2D);
        // As on the collecting screen, the marker keeps the typed text, Y before X.
        Metadata _metadata = new Metadata();
        _metadata.setString("koordinat", EdyText + "  " + EdxText);
        marker_find.setMetadata(_metadata);
        mapView.getMapScene().addMapMarker(marker_find);
        flyTo(destination);
        shareDb.hideKeyboard(this);
    }

    private void flyTo(GeoCoordinates geoCoordinates) {
        GeoCoordinatesUpdate geoCoordinatesUpdate = new GeoCoordinatesUpdate(geoCoordinates);
        double orientationAngles = 1;
        MapCameraAnimation animation = MapCameraAnimationFactory.flyTo(geoCoordinatesUpdate, orientationAngles, Duration.ofSeconds(2));
        mapView.getCamera().startAnimation(animation);
    }

    /**
     * Shows the distance from the current GPS position to the found point (finding the typed
     * point first when none is found yet).
     */
    public void onBtnMesafeHesaplaClicked(View view) {
        if (destination == null) {
            onBtnFindClicked(view);
            if (destination == null) return;
        }
        // The tracker is asked once for its best known fix and let go at once: its updates write
        // the collecting screen's views, which this screen does not have.
        GPSTracker mGPS = new GPSTracker(koordGit.this);
        if (mGPS.getLocation() == null) {
            mGPS.stopUsingGPS();
            Toast.makeText(this, getString(R.string.noGpsFix), Toast.LENGTH_LONG).show();
            return;
        }
        LatLng konum = new LatLng(mGPS.getLatitude(), mGPS.getLongitude());
        mGPS.stopUsingGPS();
        double mesafe = SphericalUtil.computeDistanceBetween(konum, new LatLng(destination.latitude, destination.longitude));
        Toast.makeText(this, getString(R.string.distanceToPoint) + " " + collectHere.lengthText(mesafe), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
