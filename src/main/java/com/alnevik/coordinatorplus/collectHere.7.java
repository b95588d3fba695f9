package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolygon;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.Metadata;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.LineCap;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapMeasureDependentRenderSize;
import com.here.sdk.mapview.MapPolygon;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapView;
import com.here.sdk.mapview.RenderSize;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * This activity lists the user's Firestore tables as layers and draws their points, lines and
 * polygons on a HERE MapView. One layer at a time can be selected for editing.
 */
public class collectHere extends AppCompatActivity {
    public static final String TAG;
    String userMail;

    private MapView mapView;
    ArrayList<MapMarker> mMarkerArray;
    ArrayList<MapPolyline> polylinesCloud;
    ArrayList<MapPolygon> polygonsCloud;
    MapPolyline lineForCameraUpdate;
    List<MapPolyline> temporaryLines;
    ArrayList<GeoCoordinates> lineVertices;
    GeoCoordinates previousPoint;
    MapMarker markerim = null;

    GeoCoordinates mapCenter_project;
    ArrayList<TableAuth> list_ta;

    int vertices = 0;
    Date currentTimeD;
    String editedFeatureType = "";
    FirebaseFirestore db;
    MapMarker markerCloud = null;
    boolean editedTableInfoRetrieved = false;
    boolean projectJustOpened = false;
    boolean buOturumdaGostermedim = true;
    List<CheckBox> listCB;

    SharedPreferences.Editor editor;
    SharedPreferences prefs2;
    String currentTheme;

    RelativeLayout loading;

    List<TableAuth> selectedLayers;
    List<TableAuth> tempSelectedLayers;
    List<TableAuth> allLayers;

    MapImage markerImage,markerImage2;
    Anchor2D anchor2D;

    TextView _txtNoLayersAdded;
    FrameLayout _frmLayers,_frmAllLayerList;
    TableLayout _layersTableLayout,_allLayerListTL;
    Button _btnLayersOk;
    ImageButton _btnEkle,_btnTarget;
    TableAuth tableEdited;
    boolean startDrawing;
    String project_editableLayerName = "", project_editableLayerUserName = "";
    SimpleDateFormat formatter;
    LinearLayout.LayoutParams params;

    /**
     * This rebuilds the layer chooser from allLayers. Then, for every newly ticked layer, it
     * starts a live Firestore listener that draws its features and adds a row to the layers panel.
     */
    public void onbtnChooseLayersClicked(View v) {
        _allLayerListTL.removeAllViews();

        // Each layer adds two rows: the checkbox with its name, then a divider 3 pixels high.
        for (final TableAuth layer : allLayers) {

            String tablename = layer.getTableName();
            String tableusername = layer.getUserName();
            String tableauthtype = layer.getAuthType();

            TableRow row1 = new TableRow(this);
            TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT
            );
            row1.setLayoutParams(rowParams);

            TableRow.LayoutParams rowParams2 = new TableRow.LayoutParams(
                    0,
                    150
            );

            LinearLayout layout = new LinearLayout(this);
            layout.setTag("linear11");
            rowParams2.weight = (float) 0.1;
            rowParams2.rightMargin = 20;
            layout.setLayoutParams(rowParams2);
            layout.setWeightSum(1.0f);

            TextView textView = new TextView(this);
            CheckBox chck = new CheckBox(this);
            chck.setTag(layer);

            // Ticking moves the layer from allLayers into both selection lists, and unticking
            // moves it back.
            chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        tempSelectedLayers.add(layer);
                        selectedLayers.add(layer);
                        allLayers.remove(layer);
                    } else {
                        tempSelectedLayers.remove(layer);
                        selectedLayers.remove(layer);
                        allLayers.add(layer);
                    }
                }
            });
            textView.setText(tablename);
            textView.setGravity(Gravity.CENTER_VERTICAL);

            // Tables owned by someone other than userMail are shown in teal, with a lighter shade
            // for the dark theme.
            if (!tableusername.equals(userMail)) {
                if (currentTheme.equals("light")) {
                    textView.setTextColor(Color.parseColor("#009688"));//teal
                } else if (currentTheme.equals("dark")) {
                    textView.setTextColor(Color.parseColor("#80CBC4"));
                }
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params2.weight = (float) 0.1;

            chck.setLayoutParams(params2);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            // The weights 0.1 and 0.9 split the row between the checkbox and the name.
            params3.weight = (float) 0.9;
            params3.leftMargin = 20;

            textView.setLayoutParams(params3);
            textView.setTextSize(18);

            TableRow t1 = new TableRow(this);
            TableRow.LayoutParams trLayoutParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT
            );
            t1.setLayoutParams(trLayoutParams);

            TableRow.LayoutParams theight2 = new TableRow.LayoutParams(
                    0,
                    3
            );
            if (currentTheme.equals("light")) {
                t1.setBackgroundColor(Color.parseColor("#CAC9C9"));
            } else if (currentTheme.equals("dark")) {
                t1.setBackgroundColor(Color.parseColor("#555454"));
            }
            LinearLayout line = new LinearLayout(this);
            line.setLayoutParams(theight2);
            line.setWeightSum(1.0f);

            layout.addView(chck);
            layout.addView(textView);

            row1.addView(layout);
            _allLayerListTL.addView(row1);

            t1.addView(line);
            _allLayerListTL.addView(t1);
        }
        // With nothing newly ticked, the chooser closes and no listener or query is started.
        if (tempSelectedLayers.size() == 0) {
            _frmAllLayerList.setVisibility(View.INVISIBLE);
            return;
        }
        loading.setVisibility(View.VISIBLE);
        // This is a one-element array so the anonymous listener can change it. It is shared by all
        // layers opened in one press, so the camera flies only once, to the first feature drawn
        // from any of them.
        final boolean[] getFirstFeature = {true};
        for (TableAuth tableAuthObject : tempSelectedLayers) {

            int iMarker = new Random().nextInt(7);
            _frmAllLayerList.setVisibility(View.INVISIBLE);
            final String tableName = tableAuthObject.getTableName();
            final String tableuser = tableAuthObject.getUserName();
            final String tableauthtype = tableAuthObject.getAuthType();


            Date cd = Calendar.getInstance().getTime();
            // This is seconds, not milliseconds, so it can be compared with dblCreateDate. For
            // example, 1234567 ms becomes 1234 s. This local shadows the field of the same name.
            final long currentTimeD = cd.getTime() / 1000;
            final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
            // Features live in users/{owner}/{tableName}. Layer metadata such as featureType is
            // read from users/{owner}/userTables at 564.
            CollectionReference reference = db.collection("users").document(tableuser).collection(tableName);


            EventListener<QuerySnapshot> eventListener = new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(QuerySnapshot snapshots,
                                    FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.w(TAG, "listen:error", e);
                        return;
                    }

                    // The first event of a new snapshot listener reports every existing document
                    // as ADDED, so this loop also draws the whole existing layer.
                    for (DocumentChange dc : snapshots.getDocumentChanges()) {

                        QueryDocumentSnapshot document = dc.getDocument();
                        String featureType = document.getString("featureType");
                        String userTableCreated = document.getString("user_created");
                        String userTableUpdated = document.getString("user_updated");
                        String wktType = document.getString("WKT");
                        Long dblCreateDate = (long) 0;
                        if (wktType != null) {
                            Log.d("wktid", wktType);
                        } else {
                            Log.d("nullwkt", document.getId());
                        }
                        // Every document is expected to carry create_date. obj is converted to
                        // text with no null check.
                        Object obj = document.get("create_date");
                        String objString = obj.toString();
                        int index1 = objString.indexOf("Timestamp(seconds=");
                        int index2 = objString.indexOf(",");
                        // A Firestore Timestamp prints as "Timestamp(seconds=S, nanoseconds=N)".
                        // The prefix "Timestamp(seconds=" is 18 characters, so this cuts S up to
                        // the first comma. For example, "Timestamp(seconds=1234, nanoseconds=0)"
                        // gives "1234".
                        objString = objString.substring(index1 + 18, index2);
                        try {
                            // If the cut text is not a number, dblCreateDate stays 0, the feature
                            // counts as created at epoch 0, and it never gets the second marker
                            // image.
                            dblCreateDate = Long.valueOf(objString);
                        } catch (Exception e2) {
                            // null
                        }
                        //ms
                        long ms = dblCreateDate * 1000;
                        Date date = new Date(ms);
                        String datetext = formatter.format(date);

                        String id = document.getId();

                        TableAuth tableAuth = new TableAuth();
                        tableAuth.setUserName(tableuser);
                        tableAuth.setTableName(tableName);
                        tableAuth.setAuthType(tableauthtype);
                        tableAuth.setFeatureType(featureType);
                        tableAuth.setObjectId(id);

                        List<GeoCoordinates> geoCoordinatesListLine;
                        List<GeoCoordinates> geoCoordinatesListPolygon;
                        switch (dc.getType()) {
                            case ADDED:

                                if (featureType.equals("Point")) {
                                    String textToShow = "";
                                    // The names are crossed. mLatitude holds zzzSlymnLong and
                                    // mLongitude holds zzzSlymnLat. GeoCoordinates takes latitude
                                    // first, so zzzSlymnLat ends up as the latitude.
                                    double mLatitude = document.getDouble("zzzSlymnLong");
                                    double mLongitude = document.getDouble("zzzSlymnLat");

                                    // This is an exact double comparison. Points whose
                                    // zzzSlymnLong value equals 99.999999 are not drawn at all.
                                    if (mLatitude != 99.999999) {
                                        Double z = document.getDouble("zzzSlymnZ");
                                        // String.format uses the device default locale, so the
                                        // decimal separator may be a comma. For example, z = 12.34
                                        // gives "12.3", and x = 1234.567 at 293 gives "1234.57".
                                        String formattedZ = String.format("%.1f", z);

                                        // wktType must be non-null for Point documents. MGRS
                                        // points show the stored zzzSlymnMgrs text, and all others
                                        // show X, Y and Z.
                                        if (!wktType.equals("MGRS")) {
                                            double x = document.getDouble("zzzSlymnX");
                                            String formattedX = String.format("%.2f", x);

                                            double y = document.getDouble("zzzSlymnY");
                                            String formattedY = String.format("%.2f", y);

                                            textToShow = formattedX + "  " + formattedY + "  " + formattedZ;
                                        } else {
                                            textToShow = document.getString("zzzSlymnMgrs");
                                        }

                                        GeoCoordinates geoCoordinates = new GeoCoordinates(
                                                mLongitude, mLatitude);

                                        if (mapView == null) {
                                            Toast.makeText(collectHere.this,
                                                    getString(R.string.osmMapNull),
                                                    Toast.LENGTH_LONG).show();
                                            Log.d("mapNull", "Map is null");
                                            // This return leaves the whole onEvent, not just this
                                            // document. The remaining changes in this snapshot are
                                            // not drawn.
                                            return;
                                        }
                                        if (mapView.getContext() == null) {
                                            Toast.makeText(collectHere.this,
                                                    getString(R.string.osmMapNull),
                                                    Toast.LENGTH_LONG).show();
                                            Log.d("mapContextNull", "Map context is null");
                                            return;
                                        }


                                        try {
                                            tableAuth.setUserName(tableuser);
                                            tableAuth.setTableName(tableName);
                                            tableAuth.setAuthType(tableauthtype);
                                            tableAuth.setFeatureType(featureType);
                                            tableAuth.setObjectId(id);

                                            markerCloud = new MapMarker(new GeoCoordinates(mLongitude,
                                                    mLatitude), markerImage, anchor2D);

                                            Metadata metadata = new Metadata();
                                            // The marker carries its layer identity (userName,
                                            // tableName) in metadata. The hide, show and remove
                                            // handlers find a layer's markers only through these
                                            // two keys.
                                            metadata.setString("koordinat", textToShow);
                                            metadata.setString("userName",tableuser);
                                            metadata.setString("tableName",tableName);
                                            metadata.setString("authType",tableauthtype);
                                            metadata.setString("featureType",featureType);
                                            metadata.setString("docId",id);

                                            markerCloud.setMetadata(metadata);

                                            mapView.getMapScene().addMapMarker(markerCloud);
                                        } catch (NullPointerException npe) {
                                            Toast.makeText(collectHere.this,
                                                    getString(R.string.osmMapNull),
                                                    Toast.LENGTH_LONG).show();
                                            Log.d("mapviewhatasi", npe.getMessage());
                                            return;
                                        }


                                        //If data came/created after user login into app, change thumpnail color except user's own markers
                                        Log.d("slymnr_dblCreateDate", String.valueOf(dblCreateDate));
                                        Log.d("slymnr_currentTimeD", String.valueOf(currentTimeD));
                                        Log.d("slymnr_userMail", userMail);
                                        Log.d("slymnr_user_created", userTableCreated);
                                        // Both sides are in seconds. A feature created after this
                                        // listener was set up, by someone other than userMail, is
                                        // shown with markerImage2. The user's own new points keep
                                        // markerImage.
                                        if (dblCreateDate > currentTimeD) {
                                            Log.d("zaman", "create_date daha büyük");
                                            if(!userMail.equals(userTableCreated)){
                                            markerCloud.setImage(markerImage2);
                                            }
                                        }

                                        // mMarkerArray keeps every cloud marker, including hidden
                                        // ones, so the visibility toggle can add them back to the
                                        // scene later.
                                        mMarkerArray.add(markerCloud);

                                        //move to location
                                        if (list_ta != null && mapCenter_project != null) {

                                            if (getFirstFeature[0]) {
                                                flyTo(mapCenter_project);
                                                getFirstFeature[0] = false;
                                            }
                                        } else {
                                            if (getFirstFeature[0]) {
                                                flyTo(geoCoordinates);
                                                getFirstFeature[0] = false;
                                            }
                                        }

                                    }
                                } else if (featureType.equals("Line")) {//featureType = Line

                                    Map<String, Object> map = (Map<String, Object>) document.get("coords");

                                    geoCoordinatesListLine = new ArrayList<>();
                                    Map<String, GeoCoordinates> geoCoordinatesMap = new HashMap<>();
                                    // At least six keys are needed in coords. Key counts that are
                                    // not whole multiples lose their remainder in the integer
                                    // division.
                                    if (map.keySet().size() / 3 >= 2 && wktType != null) {

                                        int sayi;
                                        if (wktType.equals("MGRS")) {
                                            sayi = (map.keySet().size() / 3);
                                        } else {
                                            // MGRS layers store 3 keys per vertex and others store
                                            // 4. For example, 8 keys in a non-MGRS layer give sayi
                                            // = 2 vertices, indices 0 and 1.
                                            sayi = (map.keySet().size() / 4);
                                        }

                                        // Vertices are stored as zzzSlymnLat<i> / zzzSlymnLong<i> pairs
                                        for (Map.Entry<String, Object> entryLong : map.entrySet()) {
                                            for (int i = 0; i < sayi; i++) {
                                                String index = String.valueOf(i);
                                                if (entryLong.getKey().equals("zzzSlymnLong" + index)) {
                                                    for (Map.Entry<String, Object> entryLat : map.entrySet()) {
                                                        if (entryLat.getKey().equals("zzzSlymnLat" + index)) {

                                                            GeoCoordinates geoCoordinates = new GeoCoordinates(Double.valueOf(entryLat.getValue().toString())
                                                                    , Double.valueOf(entryLong.getValue().toString()));
                                                            // Map entries come back in no fixed order, so each
                                                            // vertex is filed under its index string. list2
                                                            // below then rebuilds them in the order 0, 1, 2 and
                                                            // so on.
                                                            geoCoordinatesMap.put(String.valueOf(i), geoCoordinates);
                                                            geoCoordinatesListLine.add(geoCoordinates);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Rebuild the vertices in index order
                                        List<GeoCoordinates> list2 = new ArrayList<>();
                                        // This assumes the indices 0 to size-1 are all present.
                                        // For example, keys "0", "1", "2" give a three-vertex line
                                        // in stored order.
                                        for (int i = 0; i < geoCoordinatesMap.keySet().size(); i++) {
                                            list2.add(geoCoordinatesMap.get(String.valueOf(i)));
                                        }
                                        GeoPolyline geoPolyline;
                                        try {
                                            geoPolyline = new GeoPolyline(list2);
                                        } catch (InstantiationErrorException e3) {
                                            // If the HERE SDK rejects the vertex list, the whole
                                            // onEvent returns and later documents in the same
                                            // snapshot are skipped.
                                            return;
                                        }

                                        float widthInPixels = 10;
                                        // The HERE Color components run from 0 to 1. This draws
                                        // red at 80% opacity, 10 pixels wide, with round caps.
                                        com.here.sdk.core.Color polylineColor = com.here.sdk.core.Color.valueOf(1, 0, 0, 0.8f);
                                        MapPolyline mapPolyline;
                                        try {
                                            mapPolyline = new MapPolyline(geoPolyline,
                                                    new MapPolyline.SolidRepresentation(
                                                            new MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS,
                                                                    widthInPixels),
                                                            polylineColor, LineCap.ROUND));
                                        } catch (MapPolyline.Representation.InstantiationException e5) {
                                            // A rejected render size or representation is rethrown
                                            // unchecked, which ends the listener callback with an
                                            // exception.
                                            throw new RuntimeException(e5);
                                        } catch (MapMeasureDependentRenderSize.InstantiationException e5) {
                                            throw new RuntimeException(e5);
                                        }
                                        mapView.getMapScene().addMapPolyline(mapPolyline);
                                        polylinesCloud.add(mapPolyline);
                                        Metadata metadata = new Metadata();
                                        metadata.setString("userName",tableuser);
                                        metadata.setString("tableName",tableName);
                                        metadata.setString("authType",tableauthtype);
                                        metadata.setString("featureType",featureType);
                                        metadata.setString("docId",id);

                                        mapPolyline.setMetadata(metadata);

                                        Log.d("slymnr_getFirstFeature", String.valueOf(getFirstFeature[0]));
                                        Log.d("slymnr_documentsSize", String.valueOf(snapshots.getDocuments().size()));
                                        Log.d("slymnr_docIndex", String.valueOf(snapshots.getDocuments().indexOf(document)));
                                        if (list_ta != null && mapCenter_project != null) {

                                            if (getFirstFeature[0]) {
                                                Log.d("getFirstFeature", "projects_zumlandı");
                                                flyTo(mapCenter_project);
                                                getFirstFeature[0] = false;
                                            }
                                        } else {
                                            if (getFirstFeature[0]) {
                                                flyTo(list2.get(0));
                                                getFirstFeature[0] = false;
                                            }
                                        }
                                        Log.d("zaman_dblCreateDate", String.valueOf((long) dblCreateDate));
                                        Log.d("zaman_currentTimeD", String.valueOf(currentTimeD));
                                    }

                                } else if (featureType.equals("Polygon")) {//featureType = Polygon
                                    Map<String, Object> map = (Map<String, Object>) document.get("coords");
                                    geoCoordinatesListPolygon = new ArrayList<>();
                                    Map<String, GeoCoordinates> geoCoordinatesMap = new HashMap<>();
                                    // The same six-key minimum and 3-or-4-keys-per-vertex rule
                                    // apply as for lines.
                                    if (map.keySet().size() / 3 >= 2 && wktType != null) {

                                        int sayi;
                                        if (wktType.equals("MGRS")) {
                                            sayi = (map.keySet().size() / 3);
                                        } else {
                                            sayi = (map.keySet().size() / 4);
                                        }
                                        // Vertices are stored as zzzSlymnLat<i> / zzzSlymnLong<i> pairs
                                        for (Map.Entry<String, Object> entryLong : map.entrySet()) {
                                            for (int i = 0; i < sayi; i++) {
                                                String index = String.valueOf(i);
                                                if (entryLong.getKey().equals("zzzSlymnLong" + index)) {
                                                    for (Map.Entry<String, Object> entryLat : map.entrySet()) {
                                                        if (entryLat.getKey().equals("zzzSlymnLat" + index)) {

                                                            GeoCoordinates geoCoordinates = new GeoCoordinates(Double.valueOf(entryLat.getValue().toString())
                                                                    , Double.valueOf(entryLong.getValue().toString()));
                                                            geoCoordinatesMap.put(String.valueOf(i), geoCoordinates);
                                                            geoCoordinatesListPolygon.add(geoCoordinates);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Close the ring with the first vertex
                                        GeoCoordinates geoCoordinates = new GeoCoordinates(Double.valueOf(map.get("zzzSlymnLat0").toString())
                                                , Double.valueOf(map.get("zzzSlymnLong0").toString()));
                                        Log.d("xxxxxxx", map.get("zzzSlymnLat0").toString() + "-" + map.get("zzzSlymnLong0").toString());
                                        geoCoordinatesListPolygon.add(geoCoordinates);

                                        // A polygon is drawn only with more than one stored
                                        // vertex, and only when its first vertex longitude is not
                                        // exactly 99.999999.
                                        if (sayi != 1 && geoCoordinatesListPolygon.get(0).longitude != 99.999999) {

                                            GeoPolygon geoPolygon;
                                            try {
                                                geoPolygon = new GeoPolygon(geoCoordinatesListPolygon);
                                            } catch (InstantiationErrorException e4) {
                                                return;
                                            }

                                            // This is a light blue fill at 80% opacity, with
                                            // components from 0 to 1.
                                            com.here.sdk.core.Color fillColor = com.here.sdk.core.Color.valueOf(0.1f, 0.68f, 0.9f, 0.8f);
                                            MapPolygon mapPolygon = new MapPolygon(geoPolygon, fillColor);
                                            mapView.getMapScene().addMapPolygon(mapPolygon);
                                            polygonsCloud.add(mapPolygon);
                                            Metadata metadata = new Metadata();
                                            metadata.setString("userName",tableuser);
                                            metadata.setString("tableName",tableName);
                                            metadata.setString("authType",tableauthtype);
                                            metadata.setString("featureType",featureType);
                                            metadata.setString("docId",id);

                                            mapPolygon.setMetadata(metadata);

                                            if (list_ta != null && mapCenter_project != null) {

                                                if (getFirstFeature[0]) {
                                                    Log.d("getFirstFeature", "projects_zumlandı");
                                                    flyTo(mapCenter_project);
                                                    getFirstFeature[0] = false;
                                                }
                                            } else {
                                                if (getFirstFeature[0]) {
                                                    flyTo(geoCoordinatesListPolygon.get(0));
                                                    getFirstFeature[0] = false;
                                                }
                                            }
                                        }
                                        Log.d("zaman_dblCreateDate", String.valueOf((long) dblCreateDate));
                                        Log.d("zaman_currentTimeD", String.valueOf(currentTimeD));
                                    }
                                }

                                Log.d(TAG, "New document: " + dc.getDocument().getData());
                                break;
                            // Changed and removed documents only produce a log line. Map objects
                            // drawn earlier stay as they were.
                            case MODIFIED:

                                Log.d(TAG, "Modified document: " + dc.getDocument().getData());
                                break;
                            case REMOVED:
                                Log.d(TAG, "Removed document: " + dc.getDocument().getData());
                                break;
                        }
                    }//for döngüsünün kapanışı
                }
            };
            String tableUserName = tableuser;
            String tableNameX = tableName;
            // Each press registers one new snapshot listener for every layer in
            // tempSelectedLayers.
            reference.addSnapshotListener(eventListener);

            // This uses at most one metadata document per table name. Its featureType is copied
            // onto tableAuthObject, because the remove and visibility handlers branch on
            // getFeatureType().
            db.collection("users").document(tableUserName).collection("userTables")
                    .whereEqualTo("tableName", tableNameX).limit(1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                // A layer gets a row in the layers panel only when its metadata
                                // query succeeds and finds a document.
                                if (!task.getResult().isEmpty()) {
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        String featureType = document.getString("featureType");
                                        tableAuthObject.setFeatureType(featureType);
                                    }

                                    TableRow t1 = new TableRow(collectHere.this);
                                    // The row is tagged with its TableAuth. The remove handler
                                    // identifies rows by the tag's table name and user name.
                                    t1.setTag(tableAuthObject);
                                    t1.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);
                                            builder.setMessage(R.string.removeLayer2)
                                                    .setCancelable(false)
                                                    .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, final int id) {


                                                        }
                                                    })
                                                    .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int i) {
                                                            TableAuth tableObject2 = (TableAuth) view.getTag();
                                                            String layerName = tableObject2.getTableName();
                                                            String userName = tableObject2.getUserName();
                                                            String layerFeatureType = tableObject2.getFeatureType();
                                                            Log.d("layerNameX", layerName);
                                                            // Rows are matched on both table name and owner,
                                                            // because two users may own tables with the same
                                                            // name.
                                                            for (int i2 = 0; i2 < _layersTableLayout.getChildCount(); i2++) {
                                                                TableAuth tableObjectsaved = (TableAuth) _layersTableLayout.getChildAt(i2).getTag();
                                                                String layerNamesaved = tableObjectsaved.getTableName();
                                                                String layerUserNamesaved = tableObjectsaved.getUserName();
                                                                if (layerNamesaved.equals(layerName) && layerUserNamesaved.equals(userName)) {
                                                                    _layersTableLayout.removeViewAt(i2);
                                                                }
                                                            }

                                                            // If the removed layer was the one being edited,
                                                            // drawing stops and the edit state is cleared, as
                                                            // happens when its edit box is unchecked.
                                                            if (tableEdited != null && tableEdited.getUserName().equals(userName) && tableEdited.getTableName().equals(layerName)) {
                                                                _btnEkle.setImageResource(R.drawable.btneklepasif1);
                                                                startDrawing = false;
                                                                editedFeatureType = "";
                                                                tableEdited = null;
                                                            }
                                                            // This iterates a copy, because the original list is
                                                            // modified inside the loop.
                                                            for (TableAuth table : new ArrayList<TableAuth>(selectedLayers)) {
                                                                if (table.getTableName().equals(tableObject2.getTableName()) && table.getUserName().equals(tableObject2.getUserName())) {
                                                                    selectedLayers.remove(table);
                                                                }
                                                            }
                                                            // The removed layer goes back into the pool offered
                                                            // by the layer chooser.
                                                            allLayers.add(tableObject2);

                                                            // Map objects are found by the userName and
                                                            // tableName metadata set when they were drawn. They
                                                            // are removed from both the scene and the tracking
                                                            // list.
                                                            if (layerFeatureType.equals("Point")) {
                                                                // Iterate over a copy so items can be removed from the original list
                                                                Iterator<MapMarker> itt = new ArrayList<>(mMarkerArray).iterator();
                                                                Log.d("mMarkerArraySize", String.valueOf(mMarkerArray.size()));

                                                                while (itt.hasNext()) {
                                                                    MapMarker met2 = (MapMarker) itt.next();
                                                                    Metadata metadata2 = met2.getMetadata();
                                                                    String userNameCloud = metadata2.getString("userName");
                                                                    String tableNameCloud = metadata2.getString("tableName");
                                                                    if (userNameCloud.equals(userName) && tableNameCloud.equals(layerName)) {
                                                                        Log.d("mMarkerArraySilinenID", String.valueOf(mMarkerArray.indexOf(met2)));
                                                                        Log.d("mMarkerArraySize", String.valueOf(mMarkerArray.size()));
                                                                        mapView.getMapScene().removeMapMarker(met2);
                                                                        mMarkerArray.remove(met2);

                                                                    }
                                                                }

                                                            } else if (layerFeatureType.equals("Line")) {
                                                                // This also iterates a copy, so items can be removed
                                                                // from polylinesCloud during the loop.
                                                                Iterator<MapPolyline> itt = new ArrayList<>(polylinesCloud).iterator();
                                                                Log.d("polylinesCloudSize", String.valueOf(polylinesCloud.size()));
                                                                Log.d("itt kontrol", "iteratorden once son çıkış");

                                                                while (itt.hasNext()) {
                                                                    MapPolyline met2 = itt.next();
                                                                    Metadata metadata2 = met2.getMetadata();
                                                                    String userNameCloud = metadata2.getString("userName");
                                                                    String tableNameCloud = metadata2.getString("tableName");
                                                                    if (userNameCloud.equals(userName) && tableNameCloud.equals(layerName)) {
                                                                        Log.d("polylinesCloudSilinenID", String.valueOf(polylinesCloud.indexOf(met2)));
                                                                        Log.d("polylinesCloudSize", String.valueOf(polylinesCloud.size()));
                                                                        mapView.getMapScene().removeMapPolyline(met2);
                                                                        polylinesCloud.remove(met2);

                                                                    } else {
                                                                        Log.d("elsedeyim", userNameCloud);
                                                                    }


                                                                }

                                                            } else if (layerFeatureType.equals("Polygon")) {
                                                                // This also iterates a copy, so items can be removed
                                                                // from polygonsCloud during the loop.
                                                                Iterator<MapPolygon> itt = new ArrayList<>(polygonsCloud).iterator();
                                                                Log.d("polygonsCloudLength", String.valueOf(polygonsCloud.size()));
                                                                Log.d("itt kontrol", "iteratorden once son çıkış");

                                                                while (itt.hasNext()) {
                                                                    MapPolygon met2 = itt.next();
                                                                    Metadata metadata2 = met2.getMetadata();
                                                                    String userNameCloud = metadata2.getString("userName");
                                                                    String tableNameCloud = metadata2.getString("tableName");
                                                                    if (userNameCloud.equals(userName) && tableNameCloud.equals(layerName)) {
                                                                        mapView.getMapScene().removeMapPolygon(met2);
                                                                        polygonsCloud.remove(met2);
                                                                        Log.d("polygonsCloudSilinenID", String.valueOf(polygonsCloud.indexOf(met2)));
                                                                        Log.d("polygonsCloudSize", String.valueOf(polygonsCloud.size()));

                                                                    }


                                                                }

                                                            }

                                                            if (selectedLayers.size() == 0) {
                                                                _txtNoLayersAdded.setVisibility(View.VISIBLE);
                                                            } else {
                                                                _txtNoLayersAdded.setVisibility(View.GONE);
                                                            }
                                                            // The chooser list is rebuilt from allLayers so the
                                                            // removed layer appears there again.
                                                            _allLayerListTL.removeAllViews();

                                                            for (final TableAuth layer2 : allLayers) {

                                                                String tablename2 = layer2.getTableName();
                                                                String tableusername2 = layer2.getUserName();

                                                                TableRow row2 = new TableRow(collectHere.this);
                                                                TableRow.LayoutParams rowParams2 = new TableRow.LayoutParams(
                                                                        TableRow.LayoutParams.MATCH_PARENT,
                                                                        TableRow.LayoutParams.WRAP_CONTENT
                                                                );
                                                                row2.setLayoutParams(rowParams2);
                                                                TableRow.LayoutParams rowParams22 = new TableRow.LayoutParams(
                                                                        0,
                                                                        150
                                                                );
                                                                LinearLayout layoutX = new LinearLayout(collectHere.this);
                                                                layoutX.setTag("linear11");
                                                                rowParams22.weight = (float) 0.1;
                                                                rowParams22.rightMargin = 20;
                                                                layoutX.setLayoutParams(rowParams22);
                                                                layoutX.setWeightSum(1.0f);


                                                                TextView textView2 = new TextView(collectHere.this);

                                                                CheckBox chck2 = new CheckBox(collectHere.this);
                                                                chck2.setTag(layer2);

                                                                chck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                                        if (b) {
                                                                            // This has the same effect as the listener at 140,
                                                                            // but reads the layer from the checkbox tag.
                                                                            tempSelectedLayers.add((TableAuth) compoundButton.getTag());
                                                                            selectedLayers.add((TableAuth) compoundButton.getTag());
                                                                            allLayers.remove((TableAuth) compoundButton.getTag());
                                                                        } else {
                                                                            tempSelectedLayers.remove((TableAuth) compoundButton.getTag());
                                                                            selectedLayers.remove(compoundButton.getTag());
                                                                            allLayers.add((TableAuth) compoundButton.getTag());

                                                                        }
                                                                    }
                                                                });


                                                                textView2.setText(tablename2);
                                                                textView2.setGravity(Gravity.CENTER_VERTICAL);

                                                                if (!tableusername2.equals(userMail)) {
                                                                    if (currentTheme.equals("light")) {

                                                                        textView2.setTextColor(Color.parseColor("#009688"));//teal
                                                                    } else if (currentTheme.equals("dark")) {
                                                                        textView2.setTextColor(Color.parseColor("#80CBC4"));

                                                                    }
                                                                }

                                                                LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(
                                                                        0,
                                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                                );
                                                                params22.weight = (float) 0.1;
                                                                chck2.setLayoutParams(params22);
                                                                LinearLayout.LayoutParams params33 = new LinearLayout.LayoutParams(
                                                                        0,
                                                                        LinearLayout.LayoutParams.MATCH_PARENT
                                                                );
                                                                params33.weight = (float) 0.9;
                                                                params33.leftMargin = 20;
                                                                textView2.setLayoutParams(params33);
                                                                textView2.setTextSize(18);

                                                                TableRow t12 = new TableRow(collectHere.this);
                                                                TableRow.LayoutParams trLayoutParams = new TableRow.LayoutParams(
                                                                        TableRow.LayoutParams.MATCH_PARENT,
                                                                        TableRow.LayoutParams.MATCH_PARENT
                                                                );
                                                                t12.setLayoutParams(trLayoutParams);
                                                                TableRow.LayoutParams theight22 = new TableRow.LayoutParams(
                                                                        0,
                                                                        3
                                                                );

                                                                if (currentTheme.equals("light")) {
                                                                    t12.setBackgroundColor(Color.parseColor("#CAC9C9"));
                                                                } else if (currentTheme.equals("dark")) {
                                                                    t12.setBackgroundColor(Color.parseColor("#555454"));
                                                                }
                                                                LinearLayout line2 = new LinearLayout(collectHere.this);
                                                                line2.setLayoutParams(theight22);
                                                                line2.setWeightSum(1.0f);

                                                                loading.setVisibility(View.GONE);


                                                                layoutX.addView(chck2);
                                                                layoutX.addView(textView2);
                                                                row2.addView(layoutX);
                                                                _allLayerListTL.addView(row2);

                                                                t12.addView(line2);
                                                                _allLayerListTL.addView(t12);
                                                            }


                                                        }
                                                    });

                                            AlertDialog alert1 = builder.create();
                                            alert1.show();

                                            // Returning false leaves the long press unconsumed.
                                            return false;
                                        }
                                    });

                                    t1.setLayoutParams(new TableRow.LayoutParams(
                                            TableRow.LayoutParams.MATCH_PARENT,
                                            TableRow.LayoutParams.WRAP_CONTENT));

                                    TableRow.LayoutParams eh2 = new TableRow.LayoutParams(
                                            0,
                                            TableRow.LayoutParams.WRAP_CONTENT
                                    );
                                    LinearLayout layout = new LinearLayout(collectHere.this);
                                    eh2.weight = (float) 1;
                                    layout.setLayoutParams(eh2);
                                    layout.setWeightSum(1.0f);


                                    TextView textView = new TextView(collectHere.this);

                                    textView.setText(tableNameX);
                                    if (!tableUserName.equals(userMail)) {
                                        if (currentTheme.equals("light")) {

                                            textView.setTextColor(Color.parseColor("#009688"));//teal
                                        } else if (currentTheme.equals("dark")) {
                                            textView.setTextColor(Color.parseColor("#80CBC4"));

                                        }
                                    }
                                    CheckBox editCheckBox = new CheckBox(collectHere.this);
                                    editCheckBox.setChecked(false);
                                    editCheckBox.setGravity(Gravity.CENTER);
                                    editCheckBox.setTag(tableAuthObject);
                                    // readOnly layers cannot be chosen for editing.
                                    if (tableauthtype.equals("readOnly")) {
                                        editCheckBox.setEnabled(false);

                                    }

                                    CheckBox CheckBox2 = new CheckBox(collectHere.this);
                                    CheckBox2.setChecked(false);
                                    CheckBox2.setGravity(Gravity.CENTER);
                                    CheckBox2.setTag(tableAuthObject);

                                    // CheckBox2 is checked before its listener is attached, so
                                    // this initial state triggers none of the show/hide work
                                    // below.
                                    CheckBox2.setChecked(true);
                                    // listCB holds only edit checkboxes across all layers. It
                                    // drives the one-editor-at-a-time rule and the enabling and
                                    // disabling from the visibility box.
                                    listCB.add(editCheckBox);

                                    editCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                            if (b) {
                                                // Only one layer can be edited at a time
                                                for (CheckBox cb : listCB) {
                                                    if (!compoundButton.getTag().equals(cb.getTag()) && cb.isChecked()) {
                                                        cb.setChecked(false);
                                                    }
                                                }
                                                // tableEdited must be set after this loop. Each
                                                // cb.setChecked(false) above runs that box's own
                                                // listener, and its unchecked branch sets
                                                // tableEdited back to null, so assigning first would
                                                // lose the new value.
                                                tableEdited = (TableAuth) compoundButton.getTag();
                                                // commit() writes synchronously, so the flag is
                                                // stored before the handler returns.
                                                prefs2.edit().putString("tableEdited", "tableEdited").commit();
                                                editedTableInfoRetrieved = false;
                                                return;
                                            }
                                            // Unchecking clears all drawing state, including the
                                            // target button, the temporary marker and any
                                            // unfinished line with its vertex count.
                                            _btnEkle.setImageResource(R.drawable.btneklepasif1);
                                            startDrawing = false;
                                            editedFeatureType = "";
                                            tableEdited = null;
                                            if (_btnTarget.getVisibility() == View.VISIBLE) {
                                                _btnTarget.setVisibility(View.GONE);
                                            }
                                            if (markerim != null) {
                                                mapView.getMapScene().removeMapMarker(markerim);
                                            }
                                            // Vertex state is reset only when temporary lines
                                            // exist.
                                            if (temporaryLines != null && temporaryLines.size() > 0) {
                                                for (MapPolyline lineGec : temporaryLines) {
                                                    mapView.getMapScene().removeMapPolyline(lineGec);
                                                }
                                                previousPoint = null;
                                                lineVertices.clear();
                                                vertices = 0;
                                                if (lineForCameraUpdate != null) {
                                                    mapView.getMapScene().removeMapPolyline(lineForCameraUpdate);
                                                }
                                            }
                                            editedTableInfoRetrieved = false;
                                        }
                                    });

                                    CheckBox2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                            String userName = ((TableAuth) compoundButton.getTag()).getUserName();
                                            String tableName2 = ((TableAuth) compoundButton.getTag()).getTableName();
                                            String featureType = ((TableAuth) compoundButton.getTag()).getFeatureType();

                                            List<String> markerCloudList = new ArrayList<>();

                                            // Showing a layer re-enables its edit box only for
                                            // readNwrite layers. The map objects are put back into
                                            // the scene from the tracking lists.
                                            if (b) {
                                                for (CheckBox cb : listCB) {

                                                    TableAuth tableObject2 = (TableAuth) cb.getTag();
                                                    String layerName = tableObject2.getTableName();
                                                    String userName2 = tableObject2.getUserName();
                                                    String authType = tableObject2.getAuthType();
                                                    if (layerName.equals(tableName2) && userName2.equals(userName)) {
                                                        if (authType.equals("readNwrite")) {
                                                            cb.setEnabled(true);
                                                        }
                                                    }
                                                }
                                                if (featureType.equals("Point")) {
                                                    for (MapMarker marker : mMarkerArray) {
                                                        Metadata met = marker.getMetadata();
                                                        String userNameX = met.getString("userName");
                                                        String tableNameX = met.getString("tableName");
                                                        if (userNameX.equals(userName) && tableNameX.equals(tableName2)) {
                                                            mapView.getMapScene().addMapMarker(marker);
                                                        }
                                                    }
                                                } else if (featureType.equals("Line")) {
                                                    for (MapPolyline mapPolyline : polylinesCloud) {
                                                        Metadata met = mapPolyline.getMetadata();
                                                        String userNameX = met.getString("userName");
                                                        String tableNameX = met.getString("tableName");
                                                        if (userNameX.equals(userName) && tableNameX.equals(tableName2)) {
                                                            mapView.getMapScene().addMapPolyline(mapPolyline);
                                                        }
                                                    }
                                                } else if (featureType.equals("Polygon")) {
                                                    for (MapPolygon polygon : polygonsCloud) {
                                                        Metadata met = polygon.getMetadata();
                                                        String userNameX = met.getString("userName");
                                                        String tableNameX = met.getString("tableName");
                                                        if (userNameX.equals(userName) && tableNameX.equals(tableName2)) {
                                                            mapView.getMapScene().addMapPolygon(polygon);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Hiding a layer disables its edit box. If that box
                                                // was checked, editing stops. setChecked(false) also
                                                // runs the edit box's own unchecked branch.
                                                for (CheckBox cb : listCB) {

                                                    TableAuth tableObject2 = (TableAuth) cb.getTag();
                                                    String layerName = tableObject2.getTableName();
                                                    String userName2 = tableObject2.getUserName();
                                                    if (layerName.equals(tableName2) && userName2.equals(userName)) {
                                                        cb.setEnabled(false);
                                                        if (cb.isChecked()) {
                                                            cb.setChecked(false);
                                                            _btnEkle.setImageResource(R.drawable.btneklepasif1);
                                                            startDrawing = false;
                                                            editedFeatureType = "";
                                                            tableEdited = null;
                                                        }
                                                    }
                                                }
                                                // Hidden objects leave the scene but stay in
                                                // mMarkerArray, polylinesCloud or polygonsCloud, so
                                                // they can be shown again.
                                                if (featureType.equals("Point")) {
                                                    for (MapMarker marker : mMarkerArray) {
                                                        Metadata met = marker.getMetadata();
                                                        String userNameX = met.getString("userName");
                                                        String tableNameX = met.getString("tableName");
                                                        if (userNameX.equals(userName) && tableNameX.equals(tableName2)) {
                                                            mapView.getMapScene().removeMapMarker(marker);
                                                        }
                                                    }
                                                } else if (featureType.equals("Line")) {
                                                    for (MapPolyline mapPolyline : polylinesCloud) {
                                                        Metadata met = mapPolyline.getMetadata();
                                                        String userNameX = met.getString("userName");
                                                        String tableNameX = met.getString("tableName");
                                                        if (userNameX.equals(userName) && tableNameX.equals(tableName2)) {
                                                            mapView.getMapScene().removeMapPolyline(mapPolyline);
                                                        }
                                                    }
                                                } else if (featureType.equals("Polygon")) {
                                                    for (MapPolygon polygon : polygonsCloud) {
                                                        Metadata met = polygon.getMetadata();
                                                        String userNameX = met.getString("userName");
                                                        String tableNameX = met.getString("tableName");
                                                        if (userNameX.equals(userName) && tableNameX.equals(tableName2)) {
                                                            mapView.getMapScene().removeMapPolygon(polygon);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    });


                                    LinearLayout.LayoutParams optionsParams = new LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    );
                                    // One params object serves both checkboxes. The weights 0.15 +
                                    // 0.15 + 0.7 add up to the weightSum of 1.0.
                                    optionsParams.weight = (float) 0.15;
                                    editCheckBox.setLayoutParams(optionsParams);
                                    CheckBox2.setLayoutParams(optionsParams);


                                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    );
                                    nameParams.weight = (float) 0.7;
                                    nameParams.leftMargin = 20;
                                    textView.setLayoutParams(nameParams);
                                    textView.setTextSize(14);

                                    layout.addView(textView);
                                    layout.addView(editCheckBox);
                                    layout.addView(CheckBox2);
                                    t1.addView(layout);
                                    _layersTableLayout.addView(t1);
                                    // A project can name one layer to open in edit mode, matched
                                    // by table name and owner.
                                    if (project_editableLayerName != null && project_editableLayerUserName != null) {
                                        if (project_editableLayerName.equals(tableNameX) && project_editableLayerUserName.equals(tableUserName)) {
                                            // This setChecked(true) comes after the listener was
                                            // attached at 851, so it runs the checked branch. That
                                            // branch makes this layer tableEdited and unchecks any
                                            // other edit box.
                                            editCheckBox.setChecked(true);
                                        }
                                    }
                                    // The tail work runs when the callback for the layer that is
                                    // last in selectedLayers arrives. These queries complete in
                                    // any order, so other layers may still be pending at that
                                    // point.
                                    if (selectedLayers.indexOf(tableAuthObject) == selectedLayers.size() - 1) {

                                        // When a project has just been opened, its layers are
                                        // confirmed automatically once. The flag then stops this
                                        // from repeating.
                                        if (projectJustOpened) {

                                            onLayersOk(_btnLayersOk);
                                            projectJustOpened = false;
                                        }

                                        loading.setVisibility(View.GONE);
                                        // tempSelectedLayers is cleared only here, inside an
                                        // asynchronous callback, so the loop at 216 has already
                                        // finished with it. Layers picked in the next dialog start
                                        // from an empty list.
                                        tempSelectedLayers.clear();
                                        String layerRemoveMessage = prefs2.getString("layerRemoveMessage", "");
                                        // The removal hint appears at most once per session. It
                                        // never appears after "Don't show again" stores
                                        // tekrarHatirlatma, and only while the layers panel is
                                        // visible.
                                        if (!layerRemoveMessage.equals("tekrarHatirlatma") && buOturumdaGostermedim) {
                                            if (_frmLayers.getVisibility() == View.VISIBLE) {
                                                AlertDialog.Builder builder2 = new AlertDialog.Builder(collectHere.this);
                                                builder2.setMessage(R.string.layerRemoveHint)
                                                        .setCancelable(false)
                                                        .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                            public void onClick(final DialogInterface dialog, final int id) {
                                                                buOturumdaGostermedim = false;
                                                            }
                                                        })
                                                        .setNegativeButton(R.string.dontShowAgain, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int i) {
                                                                // The choice is stored in the activity's private
                                                                // preferences under layerRemoveMessage.
                                                                SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                                                                SharedPreferences.Editor editor = preferences.edit();
                                                                editor.putString("layerRemoveMessage", "tekrarHatirlatma");
                                                                editor.apply();
                                                                dialog.cancel();
                                                                buOturumdaGostermedim = false;
                                                            }
                                                        });
                                                AlertDialog alert2 = builder2.create();
                                                alert2.show();
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    });


        }

        Log.d("addedLayersSize", String.valueOf(tempSelectedLayers.size()));

        // This reflects selectedLayers as it stands now. Rows for the new layers are added later,
        // in the query callbacks.
        if (selectedLayers.size() == 0) {
            _txtNoLayersAdded.setVisibility(View.VISIBLE);
        } else {
            _txtNoLayersAdded.setVisibility(View.GONE);
        }
    }
}
