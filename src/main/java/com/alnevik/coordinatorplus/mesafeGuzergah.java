/*
 * Lets the user pick vertices at the map's crosshair and measures them. Each pick is appended to
 * lineVertices, and olcumuGuncelle then removes the old shape, draws a new one and recomputes the
 * texts. In distance mode the vertices draw a red polyline and the length is shown. In area mode,
 * three or more vertices draw a filled polygon and the area is shown as well; fewer vertices draw
 * a blue line. The list can be shared as plain text, or saved through the document picker: the
 * text is kept in yazilacak_saf until onActivityResult writes it. The map view follows the
 * activity's pause, resume and destroy.
 */
package com.alnevik.coordinatorplus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.alnevik.coordinatorplus.utils.NavigationHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.maps.android.SphericalUtil;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolygon;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.LineCap;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapMeasureDependentRenderSize;
import com.here.sdk.mapview.MapPolygon;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import com.here.sdk.mapview.RenderSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures a route's length and an area from points picked on the map.
 */
public class mesafeGuzergah extends AppCompatActivity {

    private static final String TAG = "mesafeGuzergah";

    SharedPreferences prefs2;
    boolean subscribed = false;

    MapView mapView;
    TabLayout tabMap;
    CheckBox chkMeasureDist, chkMeasureArea;
    TextView txtDistance, labelArea, txtArea;

    // The vertices picked with the crosshair, in the order they were added.
    ArrayList<GeoCoordinates> lineVertices = new ArrayList<>();
    // The one shape on the map: a polyline through the vertices, or in area mode a polygon.
    MapPolyline measureLine;
    MapPolygon measurePolygon;
    /**
     * The text built when the save button is pressed. onActivityResult writes it once the user has
     * created the document, so it must be set before the picker opens.
     */
    String yazilacak_saf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views take
        // it. The same call returns the preferences.
        prefs2 = NavigationHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mes_guz_drawer);
        // The subscription flag comes from the starting intent and only shapes the navigation
        // drawer here.
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_measure, subscribed);

        mapView = findViewById(R.id.map_view);
        // The map view gets the saved state and the lifecycle calls from here on, before any scene
        // is loaded into it.
        mapView.onCreate(savedInstanceState);
        loadMapScene();

        txtDistance = findViewById(R.id.txtDistance);
        labelArea = findViewById(R.id.labelArea);
        txtArea = findViewById(R.id.txtArea);
        chkMeasureDist = findViewById(R.id.chkMeasureDist);
        chkMeasureArea = findViewById(R.id.chkMeasureArea);

        // The two boxes work as a pair: checking one unchecks the other, and the shape and the
        // results are redrawn for the new mode.
        chkMeasureDist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked on the other box fires its listener, which sets this box to the state it
            // already has. No further change event follows, so the chain stops after one round,
            // though olcumuGuncelle may run more than once per tap.
            chkMeasureArea.setChecked(!isChecked);
            olcumuGuncelle();
        });
        chkMeasureArea.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chkMeasureDist.setChecked(!isChecked);
            olcumuGuncelle();
        });

        // Map types as on the collecting screen: 0 normal, 1 satellite, 2 hybrid (the default).
        tabMap = findViewById(R.id.mapTab);
        // The hybrid tab is selected before the listener is attached, so this selection does not
        // reload the scene that loadMapScene already asked for.
        tabMap.getTabAt(2).select();
        tabMap.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab loads a whole new scene with the shared callback; a position outside 0
                // to 2 changes nothing.
                switch (tab.getPosition()) {
                    case 0:
                        mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, sceneCallback);
                        break;
                    case 1:
                        mapView.getMapScene().loadScene(MapScheme.SATELLITE, sceneCallback);
                        break;
                    case 2:
                        mapView.getMapScene().loadScene(MapScheme.HYBRID_DAY, sceneCallback);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first call runs with no vertices: it sets the area row's visibility and shows the
        // "at least two points" and "more vertices" messages.
        olcumuGuncelle();
    }

    /**
     * Because it is a field initializer, the callback exists before onCreate passes it to
     * loadMapScene. A failed load is only logged.
     */
    private final MapScene.LoadSceneCallback sceneCallback = new MapScene.LoadSceneCallback() {
        @Override
        public void onLoadScene(MapError mapError) {
            if (mapError != null) {
                Log.d(TAG, "Loading of map scheme failed: mapError: " + mapError.name());
            }
        }
    };

    private void loadMapScene() {
        // The hybrid satellite style, as the collecting screen opens with.
        mapView.getMapScene().loadScene(MapScheme.HYBRID_DAY, sceneCallback);
    }

    /**
     * Adds the coordinate under the map centre (the crosshair) as the next vertex, as
     * collectHere.onBtnAddSelectedCoord takes it.
     */
    public void onBtnTargetClicked(View v) {
        // The camera's principal point, in view pixels, is turned into the geographic coordinate
        // shown under the crosshair.
        GeoCoordinates center = mapView.viewToGeoCoordinates(mapView.getCamera().getPrincipalPoint());
        lineVertices.add(center);
        olcumuGuncelle();
    }

    /**
     * Redraws the shape for the current mode and shows its length and, in area mode, its area.
     */
    private void olcumuGuncelle() {
        boolean alanModu = chkMeasureArea.isChecked();
        labelArea.setVisibility(alanModu ? View.VISIBLE : View.GONE);
        txtArea.setVisibility(alanModu ? View.VISIBLE : View.GONE);

        // Both shapes are removed first, whatever mode drew them, so at most one shape is on the
        // map after a redraw.
        if (measureLine != null) {
            mapView.getMapScene().removeMapPolyline(measureLine);
            measureLine = null;
        }
        if (measurePolygon != null) {
            mapView.getMapScene().removeMapPolygon(measurePolygon);
            measurePolygon = null;
        }

        // Fewer than three vertices cannot enclose an area. If the polygon cannot be built, the
        // error is logged and measurePolygon stays null, so nothing is drawn.
        if (alanModu && lineVertices.size() >= 3) {
            try {
                com.here.sdk.core.Color fillColor = com.here.sdk.core.Color.valueOf(0.1f, 0.68f, 0.9f, 0.8f);
                measurePolygon = new MapPolygon(new GeoPolygon(lineVertices), fillColor);
                mapView.getMapScene().addMapPolygon(measurePolygon);
            } catch (InstantiationErrorException e) {
                Log.d(TAG, "Polygon not drawn: " + e.getMessage());
            }
        } else if (!lineVertices.isEmpty()) {
            // As on the collecting screen, a single vertex is drawn as a line from it to itself.
            ArrayList<GeoCoordinates> vertices = new ArrayList<>(lineVertices);
            // Only the copy gets the duplicate, so lineVertices and the length below still count
            // one vertex.
            if (vertices.size() == 1) {
                vertices.add(vertices.get(0));
            }
            // In area mode with fewer than three vertices, the line takes the polygon's blue;
            // distance mode uses red. Both colours are 0.8 opaque.
            com.here.sdk.core.Color outlineColor = alanModu
                    ? com.here.sdk.core.Color.valueOf(0.1f, 0.68f, 0.9f, 0.8f)
                    : com.here.sdk.core.Color.valueOf(1f, 0f, 0f, 0.8f);
            try {
                // The line is drawn 10 pixels wide with round caps. A building error is logged and
                // leaves measureLine null.
                measureLine = new MapPolyline(new GeoPolyline(vertices), new MapPolyline.SolidRepresentation(new MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 10), outlineColor, LineCap.ROUND));
                mapView.getMapScene().addMapPolyline(measureLine);
            } catch (InstantiationErrorException | MapPolyline.Representation.InstantiationException
                     | MapMeasureDependentRenderSize.InstantiationException e) {
                Log.d(TAG, "Line not drawn: " + e.getMessage());
            }
        }

        // SphericalUtil works on Google LatLng values, so each vertex is copied into one.
        List<LatLng> latlngs = new ArrayList<>();
        for (GeoCoordinates geoCoordinates : lineVertices) {
            latlngs.add(new LatLng(geoCoordinates.latitude, geoCoordinates.longitude));
        }

        // Length needs two vertices and area needs three. For example, two vertices 1 km apart
        // show a length of 1000 metres and the area message. The area is worked out in distance
        // mode too, but its row is hidden there.
        if (lineVertices.size() < 2) {
            txtDistance.setText(getString(R.string.enaz2nkt));
        } else {
            txtDistance.setText(collectHere.lengthText(SphericalUtil.computeLength(latlngs)));
        }
        if (lineVertices.size() < 3) {
            txtArea.setText(getString(R.string.moreVertices));
        } else {
            txtArea.setText(collectHere.areaText(SphericalUtil.computeArea(latlngs)));
        }
    }

    /**
     * The vertices as text: the coordinate system, then one numbered row per vertex in the form
     * of the collecting screen's WGS 84 point list.
     */
    public String yazmaGondermeHazirla() {
        // The first row is the system name. Each vertex adds a row with longitude as Y before
        // latitude as X, six decimals each, in the default locale's number format: a first vertex
        // at 41.5 N, 29 E gives "1) Y:29.000000  X:41.500000". With no vertices, only the header
        // is returned.
        String kaydedilecek_txt = "WGS 84";
        for (int i = 0; i < lineVertices.size(); i++) {
            GeoCoordinates gc = lineVertices.get(i);
            kaydedilecek_txt = kaydedilecek_txt + System.getProperty("line.separator") + (i + 1) + ") Y:"
                    + String.format("%.6f", gc.longitude) + "  X:" + String.format("%.6f", gc.latitude);
        }
        return kaydedilecek_txt;
    }

    /**
     * Saves the vertices in a txt document the user creates through the document picker.
     */
    public void onBtnSavePointsClicked(View v) {
        // The text is captured now, so vertices added while the picker is open are not saved.
        yazilacak_saf = yazmaGondermeHazirla();
        Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("text/plain");
        // 9999 is the request code that onActivityResult checks.
        startActivityForResult(i, 9999);
    }

    /**
     * Shares the vertices as text.
     */
    public void onBtnSharePointsClicked(View v) {
        Intent Send_Intent = new Intent(Intent.ACTION_SEND);
        Send_Intent.setType("text/plain");
        Send_Intent.putExtra(Intent.EXTRA_TEXT, yazmaGondermeHazirla());
        // The send intent starts in a new task.
        Send_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Send_Intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this save request that carries a document URI is written; a
        // cancel does nothing.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The document's display name is used, falling back to the URI's last path segment
            // when no name can be read.
            String filename = DocumentFile.fromSingleUri(this, data.getData()).getName();
            if (filename == null) {
                filename = data.getData().getLastPathSegment();
            }
            collectHere.writeInFile(this, data.getData(), yazilacak_saf, filename);
        }
    }

    @Override
    protected void onPause() {
        // The map view receives each lifecycle step of the activity: pause and resume here,
        // destroy below.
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
