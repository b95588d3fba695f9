package com.alnevik.coordinatorplus;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.google.android.gms.ads.MobileAds;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.Metadata;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.engine.AuthenticationMode;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.engine.SDKOptions;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.gestures.DoubleTapListener;
import com.here.sdk.gestures.GestureState;
import com.here.sdk.gestures.LongPressListener;
import com.here.sdk.gestures.TapListener;
import com.here.sdk.gestures.TwoFingerTapListener;
import com.here.sdk.mapview.LineCap;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapCameraAnimation;
import com.here.sdk.mapview.MapCameraAnimationFactory;
import com.here.sdk.mapview.MapCameraListener;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapMeasure;
import com.here.sdk.mapview.MapMeasureDependentRenderSize;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import com.here.sdk.mapview.RenderSize;
import com.here.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Map activity on the HERE SDK. A long press picks a coordinate and formats it with ArcGIS. In
 * cloud Line or Polygon editing, camera moves draw a preview segment.
 */
public class collectHere extends AppCompatActivity {
    public static final String TAG     = collectHere.class.getSimpleName();
    String _defaultWorkspace;
    TextView _txtLongitude;
    TextView _txtLatitude;
    float _lat;
    float _long;
    MapMarker _myMarker;
    ImageButton _btnTarget;
    ImageButton _btnEkle;
    String currentTheme;
    MapPolyline lineForCameraUpdate;
    GeoCoordinates previousPoint;
    TableAuth tableEdited;
    String editedFeatureType="";
    LinearLayout lnr_markerinfo;
    GPSTracker3 mGPS;
    String secilenkoord;
    String mgrsPoint="";
    boolean subscribed=false;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private MapView mapView;
    private GestureMapAnimator gestureMapAnimator;
    private PermissionsRequestor permissionsRequestor;
    private void initializeMobileAdsSdk() {
        // getAndSet makes the first caller win, so MobileAds.initialize and the ad loads run at
        // most once per activity instance, even if this is called again.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this);



        // Load an ad.
        createAndLoadInterstitialAd();
        createAndLoadRewardedAd();
    }
    private void handleAndroidPermissions() {
        permissionsRequestor = new PermissionsRequestor(this);
        // Both the granted and the denied path load the map and start GPS tracking; only the log
        // line differs.
        permissionsRequestor.request(new PermissionsRequestor.ResultListener() {

            @Override
            public void permissionsGranted() {
                loadMapScene();
                mGPS = new GPSTracker3(collectHere.this);
                mGPS.getLocation();


            }

            @Override
            public void permissionsDenied() {

                loadMapScene();
                mGPS = new GPSTracker3(collectHere.this);
                mGPS.getLocation();
                Log.e("TAG", "Permissions denied by user.");
            }
        });
    }
    MapImage markerImage;
    Anchor2D anchor2D;
    boolean startDrawing;
    double xx,yy;
    private void loadMapScene() {
        // Load a scene from the HERE SDK to render the map with a hybrid satellite style.
        com.here.sdk.core.Color lineColor = com.here.sdk.core.Color.valueOf(1.0F, 0.9F, 0.0F, 1.0F);
        mapView.getMapScene().loadScene(MapScheme.HYBRID_DAY, new MapScene.LoadSceneCallback() {
            @Override
            public void onLoadScene(@Nullable MapError mapError) {
                if (mapError == null) {
                    // The camera is placed 10000 metres from the ground above the current GPS fix.
                    double distanceToEarthInMeters = 10000;
                    MapMeasure mapMeasureZoom = new MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, distanceToEarthInMeters);

                    GeoCoordinates geoCoordinates = new GeoCoordinates(mGPS.getLocation().getLatitude(),mGPS.getLocation().getLongitude());
                    mapView.getCamera().lookAt(geoCoordinates, mapMeasureZoom);
                } else {
                    Log.d("TAG", "Loading map failed: mapError: " + mapError.name());
                }
            }
        });
        // Runs on every camera change, so the preview segment follows the map centre while
        // panning.
        mapView.getCamera().addListener(new MapCameraListener() {
            @Override
            public void onMapCameraUpdated(@NonNull MapCamera.State state) {
                ArrayList coordList=new ArrayList<GeoCoordinates>();
                // The preview is drawn only for a subscribed cloud workspace, editing a Line or
                // Polygon, after drawing has started and a previous vertex exists.
                if(subscribed==true&&_defaultWorkspace.equals("cloud")&&(editedFeatureType.equals("Line")||editedFeatureType.equals("Polygon"))&&startDrawing==true&&previousPoint!=null) {


                    // Remove the old preview before adding the new one, so at most one segment
                    // from previousPoint to the camera target is on the map.
                    if(lineForCameraUpdate!=null)
                        mapView.getMapScene().removeMapPolyline(lineForCameraUpdate);
                    coordList.clear();
                    coordList.add(previousPoint);
                    coordList.add(state.targetCoordinates);
                    GeoPolyline geoPolyline;
                    try {
                        geoPolyline = new GeoPolyline(coordList);
                    } catch (InstantiationErrorException e) {
                        // Thrown when less than two vertices.
                        return;
                    }

                    try {
                        lineForCameraUpdate = new MapPolyline(geoPolyline,
                                new MapPolyline.SolidRepresentation(new MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 10), lineColor,
                                        LineCap.ROUND));
                        mapView.getMapScene().addMapPolyline(lineForCameraUpdate);
                    } catch (MapPolyline.Representation.InstantiationException e) {
                        Log.e("MapPolyline Representation Exception:", e.error.name());
                    } catch (MapMeasureDependentRenderSize.InstantiationException e) {
                        Log.e("MapMeasureDependentRenderSize Exception:", e.error.name());
                    }




                }

            }
        });
    }

    /**
     * A failure to create the shared engine is rethrown unchecked, so the activity cannot continue
     * without the SDK.
     */
    private void initializeHERESDK() {
        // Set your credentials for the HERE SDK.
        String accessKeyID = "YOUR_ACCESS_KEY_ID";
        String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        AuthenticationMode authenticationMode = AuthenticationMode.withKeySecret(accessKeyID, accessKeySecret);
        SDKOptions options = new SDKOptions(authenticationMode);
        try {
            Context context = this;
            SDKNativeEngine.makeSharedInstance(context, options);
        } catch (InstantiationErrorException e) {
            throw new RuntimeException("Initialization of HERE SDK failed: " + e.error.name());
        }
    }

    private void disposeHERESDK() {
        // Free HERE SDK resources.
        SDKNativeEngine sdkNativeEngine = SDKNativeEngine.getSharedInstance();
        if (sdkNativeEngine != null) {
            sdkNativeEngine.dispose();
            // Clear the shared instance so a disposed engine is not reused.
            SDKNativeEngine.setSharedInstance(null);
        }
    }

    public void onbtnGoLocationClicked(View view) throws NumberFormatException {
        // Only longitude is checked for empty text. An empty or non-numeric latitude makes
        // Float.valueOf throw NumberFormatException, which is logged, and the camera does not
        // move.
        if (!_txtLongitude.getText().toString().equals(""))
        {
            try {
                _long = Float.valueOf(_txtLongitude.getText().toString());
                _lat = Float.valueOf(_txtLatitude.getText().toString());
                GeoCoordinates geoCoordinates = new GeoCoordinates(_lat, _long);
                flyTo(geoCoordinates);
            } catch (NumberFormatException ex)
            {
                Log.e("error", ex.getMessage());

            }
        }

    }
    private void flyTo(GeoCoordinates geoCoordinates) {
        GeoCoordinatesUpdate geoCoordinatesUpdate = new GeoCoordinatesUpdate(geoCoordinates);
        double orientationAngles = 1;
        MapCameraAnimation animation = MapCameraAnimationFactory.flyTo(geoCoordinatesUpdate, orientationAngles, Duration.ofSeconds(2));
        mapView.getCamera().startAnimation(animation);
    }
    public void onBtnZoomin(View view) {
        // Zooms around the camera's principal point, not a touch point as the gesture handlers do.
        gestureMapAnimator.zoomIn(mapView.getCamera().getPrincipalPoint());
    }
    public void onBtnZoomout(View view) {
        gestureMapAnimator.zoomOut(mapView.getCamera().getPrincipalPoint());
    }

    private void setTapGestureHandler(MapView mapView) {
        mapView.getGestures().setTapListener(new TapListener() {
            @Override
            public void onTap(@NonNull Point2D touchPoint) {
                // A tap picks any marker under the finger, unpins the marker info view and, in
                // cloud mode, hides the target button.
                GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(touchPoint);
                Log.d(TAG, "Tap at: " + geoCoordinates);
                pickMapMarker(touchPoint);
                if(lnr_markerinfo!=null)
                    mapView.unpinView(lnr_markerinfo);
                if(_defaultWorkspace.equals("cloud")&&_btnTarget.getVisibility()==View.VISIBLE)
                {
                    _btnTarget.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void setDoubleTapGestureHandler(MapView mapView) {
        mapView.getGestures().setDoubleTapListener(new DoubleTapListener() {
            @Override
            public void onDoubleTap(@NonNull Point2D touchPoint) {
                GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(touchPoint);
                Log.d(TAG, "Default zooming in is disabled. DoubleTap at: " + geoCoordinates);
                // The double tap zooms in at the touched point through gestureMapAnimator.
                gestureMapAnimator.zoomIn(touchPoint);
            }
        });
    }

    private void setTwoFingerTapGestureHandler(MapView mapView) {
        mapView.getGestures().setTwoFingerTapListener(new TwoFingerTapListener() {
            @Override
            public void onTwoFingerTap(@NonNull Point2D touchPoint) {
                GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(touchPoint);
                Log.d(TAG, "Default zooming in is disabled. TwoFingerTap at: " + geoCoordinates);
                gestureMapAnimator.zoomOut(touchPoint);
            }
        });
    }

    GeoCoordinates selectedCoord;

    private void setLongPressGestureHandler(MapView mapView) {
        mapView.getGestures().setLongPressListener(new LongPressListener() {
            @Override
            public void onLongPress(@NonNull GestureState gestureState, @NonNull Point2D touchPoint) {
                GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(touchPoint);
                // All work happens at BEGIN; UPDATE, END and CANCEL are only logged.
                if (gestureState == GestureState.BEGIN) {
                    Log.d(TAG, "LongPress detected at: " + geoCoordinates);

                    // A subscribed cloud user with no table being edited gets the primary-layer
                    // toast. The handler returns before selectedCoord changes.
                    if(_defaultWorkspace.equals("cloud")&&tableEdited==null&&subscribed){
                        if(tableEdited==null&&subscribed){
                            Toast.makeText(collectHere.this, getString(R.string.primaryLayer), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    selectedCoord=(GeoCoordinates) geoCoordinates;





                    // Device workspace: the pressed point becomes the single marker, carrying its
                    // formatted coordinate as metadata.
                    if(_defaultWorkspace.equals("device"))
                    {
                        _btnEkle.setTag(R.drawable.imgplus2);
                        _btnEkle.setImageDrawable(getDrawable(R.drawable.imgplus2));

                        String koordinat;
                        if (secilenkoord.equals("mgrs")) {
                            // 4326 is WGS 84 geographic. The ArcGIS Point takes x as longitude and
                            // y as latitude, so the order is swapped relative to GeoCoordinates.
                            SpatialReference sRef = SpatialReference.create(4326);
                            com.esri.arcgisruntime.geometry.Point esriPoint1 = new com.esri.arcgisruntime.geometry.Point(selectedCoord.longitude, selectedCoord.latitude, sRef);

                            // Precision 8 with spaces on gives a space-separated MGRS string. The
                            // same call is repeated in the cloud branch.
                            mgrsPoint = CoordinateFormatter.toMgrs(esriPoint1, CoordinateFormatter.MgrsConversionMode.AUTOMATIC, 8, true);
                            koordinat=mgrsPoint;
                        }
                        else {
                            com.esri.arcgisruntime.geometry.Point konum = donustur(secilenkoord, selectedCoord.longitude, selectedCoord.latitude);
                            xx = konum.getX();
                            yy = konum.getY();
                            // rbwgs84 output keeps five decimals, so 29.123456 shows as
                            // "29.12346". Other systems keep one decimal. String.format follows
                            // the default locale, so the separator can be a comma.
                            if (secilenkoord.equals("rbwgs84"))  // WGS84
                            {
                                koordinat=(String.format("%.5f", xx) + "  " + String.format("%.5f", yy));
                            }
                            else
                            {
                                koordinat=(String.format("%.1f", xx) + "  " + String.format("%.1f", yy));
                            }
                        }
                        // Removing the previous marker first keeps only one picked marker on the
                        // map.
                        if(_myMarker!=null)
                            mapView.getMapScene().removeMapMarker(_myMarker);
                        _myMarker = new MapMarker(geoCoordinates,markerImage,anchor2D);
                        Metadata meta=new Metadata();
                        // The "koordinat" key holds the display text built above for this marker.
                        meta.setString("koordinat",koordinat);
                        _myMarker.setMetadata(meta);
                        mapView.getMapScene().addMapMarker(_myMarker);
                        _btnEkle.setImageResource(R.drawable.imgplus2);
                        _btnEkle.setTag(R.drawable.imgplus2);

                    }
                    else if(_defaultWorkspace.equals("cloud")&&editedFeatureType.equals("Point")&&subscribed)
                    {
                            _btnTarget.setVisibility(View.VISIBLE);
                            _btnTarget.setTranslationZ(10);
                            _btnEkle.setEnabled( false);
                            // Only "light" and "dark" have an inactive add-button image. Any other
                            // theme keeps the current image.
                            if(currentTheme.equals("light"))
                            {
                                _btnEkle.setImageResource(R.drawable.btneklepasif1);
                            }else if(currentTheme.equals("dark"))
                            {
                                _btnEkle.setImageResource(R.drawable.btneklepasif2);
                            }


                            // The camera flies to the pressed point over two seconds.
                            flyTo(selectedCoord);

                            // Here the converted values are only stored in mgrsPoint or xx/yy for
                            // later use; no marker is placed.
                            if(secilenkoord.equals("mgrs"))
                            {
                                SpatialReference sRef = SpatialReference.create(4326);
                                com.esri.arcgisruntime.geometry.Point esriPoint1 = new com.esri.arcgisruntime.geometry.Point(selectedCoord.longitude, selectedCoord.latitude, sRef);

                                mgrsPoint  = CoordinateFormatter.toMgrs(esriPoint1, CoordinateFormatter.MgrsConversionMode.AUTOMATIC, 8, true);
                            }
                            else {
                                com.esri.arcgisruntime.geometry.Point konum = donustur(secilenkoord, selectedCoord.longitude, selectedCoord.latitude);
                                xx = konum.getX();
                                yy = konum.getY();
                            }



                    }

                }
                if (gestureState == GestureState.UPDATE) {
                    Log.d(TAG, "LongPress update at: " + geoCoordinates);
                }
                if (gestureState == GestureState.END) {
                    Log.d(TAG, "LongPress finger lifted at: " + geoCoordinates);
                }
                if (gestureState == GestureState.CANCEL) {
                    Log.d(TAG, "Map view lost focus. Maybe a modal dialog is shown or the app is sent to background.");
                }
            }
        });
    }
}
