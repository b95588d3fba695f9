package com.alnevik.coordinatorplus;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.maps.android.SphericalUtil;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class collectHere extends AppCompatActivity {

    private MapView mapView;

    String editedFeatureType = "",currentTheme,ulke,userMail;
    double xx, yy;
    ArrayList<Spinner> spinnerValues;
    ArrayList<EditText> inputValues;
    FrameLayout _frmDataForm, _frmDataFormNew;
    Button _btnSaveData,_btnDeleteData;
    ImageButton _btnEkle,_btnTarget;
    TextView txtKot;
    GPSTracker3 mGPS;
    String secilenkoord,secilenkoorduzun = "";
    int mGpsWkId=0;
    boolean subscribed=false;

    double _markerLatitude = 0.0, _markerLongitude = 0.0;
    String mgrsPoint = "",apiKotStr="0";
    double apiKot=0.0;
    MapMarker markerim = null;
    TextView txtKoordBoylam, txtKoordEnlem;

    FirebaseFirestore db;
    File sdImageMainDirectory;
    List<String> myKeysEdt, myKeysSpn, myTypesEdt, myTypesSpn;
    String _defaultWorkspace;
    TableAuth tableEdited;
    List<MapPolyline> temporaryLines;
    ArrayList<GeoCoordinates> lineVertices;
    MapPolyline lineForCameraUpdate;
    Bitmap bitmapToUpload;
    StorageReference storageRef;
    RelativeLayout loading;
    FirebaseAnalytics analytics;

    /**
     * Saves the new-feature form as a Firestore document under users/{userName}/{tableName}. The
     * method does nothing unless the workspace is not "device", the user is subscribed and the
     * form has at least one field key.
     */
    public void onbtnSaveDataNewClicked(View view)
    {
        if (!_defaultWorkspace.equals("device"))
        {
            if (subscribed)
            {
                if (myKeysEdt.size()!=0||myKeysSpn.size()!=0)
                {
                    // The loading overlay is shown here, and every early return below hides it
                    // again.
                    loading.setVisibility(View.VISIBLE);
                    shareDb.hideKeyboard(collectHere.this);
                    Map<String,Object> dataToSend = new HashMap<>();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                    for (int i=0; i<inputValues.size();i++)
                    {
                        final int finalI = i;
                        // A watcher is attached to every field on each save attempt. It puts back
                        // the theme text color once the user edits a field that was painted red.
                        inputValues.get(i).addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after)
                            {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count)
                            {
                            }

                            @Override
                            public void afterTextChanged(Editable s)
                            {
                                if (currentTheme.equals("light"))
                                {
                                    if (inputValues.get(finalI).getCurrentTextColor() != Color.BLACK)
                                    {
                                        inputValues.get(finalI).setTextColor(Color.BLACK);
                                    }
                                }

                                else if (currentTheme.equals("dark"))
                                {
                                    if (inputValues.get(finalI).getCurrentTextColor() != Color.WHITE)
                                    {
                                        inputValues.get(finalI).setTextColor(Color.WHITE);
                                    }

                                }
                            }
                        });

                        String etTextValue = inputValues.get(i).getText().toString();
                        String etTypeValue = myTypesEdt.get(i);

                        // Every numeric subtype, including Long and Byte, is parsed as a double,
                        // so "12" is stored as 12.0. An empty numeric field is stored as the
                        // integer 0 instead of a double.
                        if (etTypeValue.contains("Long")||etTypeValue.contains("Short") || etTypeValue.contains("Integer") || etTypeValue.contains("Float") || etTypeValue.contains("Double") ||etTypeValue.contains("Byte"))
                        {
                            if (!etTextValue.equals(""))
                            {
                                double etTextValueDbl = 0;
                                try {
                                    etTextValueDbl = Double.parseDouble(etTextValue);
                                    dataToSend.put(myKeysEdt.get(i),etTextValueDbl);
                                }
                                catch (Exception ex) {
                                    // Each validation failure paints the offending field red,
                                    // hides the loading overlay and returns before anything is
                                    // written. The map therefore sits unsent until the next click.
                                    Toast.makeText(collectHere.this, getText(R.string.typeMismatch),Toast.LENGTH_LONG).show();
                                    inputValues.get(i).setTextColor(Color.RED);
                                    loading.setVisibility(View.GONE);
                                    return;
                                }
                            }

                            else
                            {
                                dataToSend.put(myKeysEdt.get(i),0);
                            }

                        }

                        else if (etTypeValue.contains("Timestamp"))
                        {
                            if (!etTextValue.equals(""))
                            {
                                Date etTextValueDt = null;
                                try
                                {
                                    // The pattern is day/month/four-digit year. SimpleDateFormat
                                    // is lenient by default and ignores trailing text, so an
                                    // out-of-range day rolls into the next month instead of
                                    // failing.
                                    etTextValueDt = dateFormat.parse(etTextValue);
                                    dataToSend.put(myKeysEdt.get(i),etTextValueDt);
                                }
                                catch (Exception ex)
                                {
                                    Toast.makeText(collectHere.this, getText(R.string.typeMismatch),Toast.LENGTH_LONG).show();
                                    inputValues.get(i).setTextColor(Color.RED);
                                    loading.setVisibility(View.GONE);
                                    return;
                                }
                            }

                            else
                            {
                                Date etTextValueDt = null;
                                try
                                {
                                    // An empty Timestamp field is stored as 01/01/1900 rather than
                                    // left out, so every declared key is present in the document.
                                    etTextValueDt = dateFormat.parse("01/01/1900");
                                }
                                catch (ParseException e)
                                {
                                    e.printStackTrace();
                                }
                                dataToSend.put(myKeysEdt.get(i),etTextValueDt);
                            }
                        }

                        else
                        {
                            // At most 249 characters are accepted. A value of exactly 250
                            // characters is rejected.
                            if (etTextValue.length()<250)
                            {
                                dataToSend.put(myKeysEdt.get(i),etTextValue);
                            }

                            else
                            {
                                Toast.makeText(collectHere.this, getText(R.string.tooLong),Toast.LENGTH_LONG).show();
                                inputValues.get(i).setTextColor(Color.RED);
                                loading.setVisibility(View.GONE);
                                return;
                            }
                        }
                    }

                    for(int i=0;i<spinnerValues.size();i++)
                    {
                        if (myTypesSpn.get(i).contains("Boolean"))
                        {
                            // Spinner position 0 maps to true and 1 to false. Any other position,
                            // and every non-Boolean spinner, adds no key for that field.
                            if (spinnerValues.get(i).getSelectedItemPosition()==0)
                            {
                                dataToSend.put(myKeysSpn.get(i),true);
                            }

                            else if (spinnerValues.get(i).getSelectedItemPosition()==1)
                            {
                                dataToSend.put(myKeysSpn.get(i),false);
                            }
                        }
                    }

                    final String userName = tableEdited.getUserName();
                    final String layerNameToUpdate = tableEdited.getTableName();

                    Log.d("userName",userName);
                    Log.d("layerNameToUpdate",layerNameToUpdate);

                    Date dateNow = Calendar.getInstance().getTime();

                    // Point features are saved from the device location when the target button is
                    // hidden, or from the map center when it is shown.
                    if (_defaultWorkspace.equals("cloud") && editedFeatureType.equals("Point") && subscribed)  //current coord
                    {
                        if (_btnTarget.getVisibility() != View.VISIBLE)
                        {
                            // This local shadows the apiKot field. The current-location branch
                            // stores the height typed into txtKot, while the selected-point branch
                            // below stores the field value.
                            double apiKot = Double.valueOf(txtKot.getText().toString());
                            _markerLatitude = mGPS.locationX.getLatitude();
                            _markerLongitude = mGPS.locationX.getLongitude();

                            // Non-MGRS systems store projected X/Y read from the coordinate text
                            // views. MGRS stores the grid string read from txtKoordBoylam.
                            if (!secilenkoord.equals("mgrs"))
                            {
                                double apiX = Double.valueOf(txtKoordBoylam.getText().toString());
                                double apiY = Double.valueOf(txtKoordEnlem.getText().toString());

                                // Both NaN and an exact zero in either axis are rejected, so a
                                // coordinate lying on an axis of the chosen system cannot be saved
                                // from this branch.
                                if (!Double.isNaN(apiX) && !Double.isNaN(apiY) && apiY != 0 && apiX != 0)
                                {
                                    dataToSend.put("zzzSlymnX", apiX);
                                    dataToSend.put("zzzSlymnY", apiY);
                                }

                                else
                                {
                                    Toast.makeText(this, getString(R.string.nan_value),Toast.LENGTH_LONG).show();
                                    loading.setVisibility(View.GONE);
                                    return;
                                }
                            }

                            else
                            {
                                dataToSend.put("zzzSlymnMgrs", txtKoordBoylam.getText().toString());
                            }

                            if (_markerLatitude != 0 && _markerLatitude != 0)
                            {
                                // If srTo is null, mGpsWkId keeps whatever value it last held,
                                // which is 0 on first use.
                                if (mGPS.srTo != null)
                                {
                                    mGpsWkId = mGPS.srTo.getWkid();
                                }

                                dataToSend.put("zzzSlymnLat", _markerLatitude);
                                dataToSend.put("zzzSlymnLong", _markerLongitude);
                                dataToSend.put("featureType", "Point");
                                dataToSend.put("user_created", userMail);
                                dataToSend.put("create_date", dateNow);
                                dataToSend.put("user_updated", userMail);
                                dataToSend.put("update_date", dateNow);
                                dataToSend.put("WKID", mGpsWkId);
                                dataToSend.put("WKT", secilenkoorduzun);
                                dataToSend.put("zzzSlymnZ", apiKot);

                                Bundle params = new Bundle();
                                params.putString("country", ulke);
                                params.putString("system", secilenkoord);
                                params.putString("type", "current");
                                analytics.logEvent("add_coordinate", params);
                            }

                            else
                            {
                                Toast.makeText(this, getString(R.string.nan_value),Toast.LENGTH_LONG).show();
                                loading.setVisibility(View.GONE);
                                return;
                            }
                        }

                        else if (_btnTarget.getVisibility() == View.VISIBLE)  //selected coord
                        {
                            // The camera principal point is the on-screen target, so the selected
                            // coordinate is whatever map location sits under it when saving.
                            Point2D centerSurface = new Point2D(mapView.getCamera().getPrincipalPoint().x, mapView.getCamera().getPrincipalPoint().y);
                            GeoCoordinates centergp = mapView.viewToGeoCoordinates(centerSurface);
                            _markerLatitude = centergp.latitude;
                            _markerLongitude = centergp.longitude;

                            if (!secilenkoord.equals("mgrs"))
                            {
                                if (!Double.isNaN(xx) && !Double.isNaN(yy))
                                {
                                    dataToSend.put("zzzSlymnX", xx);
                                    dataToSend.put("zzzSlymnY", yy);

                                    if (mGPS.srTo != null)
                                    {
                                        mGpsWkId = mGPS.srTo.getWkid();
                                    }
                                }

                                else
                                {
                                    Toast.makeText(this, getString(R.string.nan_value),Toast.LENGTH_LONG).show();
                                    loading.setVisibility(View.GONE);
                                    return;
                                }
                            }

                            else
                            {
                                dataToSend.put("zzzSlymnMgrs", mgrsPoint);
                                // MGRS points are stored as text with WKID 0, since the grid
                                // reference carries no projected X/Y.
                                mGpsWkId = 0;
                            }

                            dataToSend.put("zzzSlymnLat", _markerLatitude);
                            dataToSend.put("zzzSlymnLong", _markerLongitude);
                            dataToSend.put("featureType", "Point");
                            dataToSend.put("user_created",userMail);
                            dataToSend.put("create_date", dateNow);
                            dataToSend.put("user_updated",userMail);
                            dataToSend.put("update_date", dateNow);
                            dataToSend.put("WKID", mGpsWkId);
                            dataToSend.put("WKT", secilenkoorduzun);
                            dataToSend.put("zzzSlymnZ", apiKot);

                            Bundle params = new Bundle();
                            params.putString("country", ulke);
                            params.putString("system", secilenkoord);
                            params.putString("type", "selected");
                            analytics.logEvent("add_coordinate", params);
                        }

                        if (bitmapToUpload!=null)
                        {
                            // hasPhoto is set before any upload is tried. If the upload later
                            // fails, the document keeps hasPhoto true with no photoPath field.
                            dataToSend.put("hasPhoto",true);
                        }

                        else
                        {
                            dataToSend.put("hasPhoto",false);
                        }

                        // The success callback resets the form, uploads any photo, re-enables the
                        // add button and removes the temporary marker.
                        db.collection("users").document(userName).collection(layerNameToUpdate).add(dataToSend).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {
                                _frmDataForm.setVisibility(View.INVISIBLE);
                                _btnSaveData.setEnabled(false);
                                _btnDeleteData.setEnabled(false);
                                _btnTarget.setVisibility(View.GONE);
                                apiKotStr = "0";
                                _frmDataFormNew.setVisibility(View.INVISIBLE);
                                Toast.makeText(collectHere.this,getString(R.string.insertSuccess),Toast.LENGTH_LONG).show();
                                loading.setVisibility(View.INVISIBLE);

                                if (bitmapToUpload!=null){
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // The JPEG is written at quality 100, so the uploaded bytes
                                    // are as large as that format allows for the bitmap.
                                    bitmapToUpload.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] data = baos.toByteArray();

                                    // The document is written first so that its generated id can
                                    // name the photo folder. The photo is always stored under the
                                    // fixed name "1", which gives one photo per feature, e.g.
                                    // userName/layer/docId/1.
                                    String imgPathStorage = userName + File.separator + layerNameToUpdate + File.separator + documentReference.getId() + File.separator + 1;

                                    Log.d("imgPathStorage",imgPathStorage);

                                    UploadTask uploadTask = storageRef.child(imgPathStorage).putBytes(data);
                                    uploadTask
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception exception) {
                                                    // Handle unsuccessful uploads
                                                    Toast.makeText(collectHere.this,getString(R.string.photoNotUploaded),Toast.LENGTH_LONG).show();
                                                }
                                            })
                                            .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                                @Override
                                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot)
                                                {
                                                    // taskSnapshot.getMetadata() contains file metadata such as size, content-type, etc.

                                                    Log.d("photoName",taskSnapshot.getMetadata().getName());
                                                    Log.d("photoPath",taskSnapshot.getMetadata().getPath());

                                                    // The local image file and the bitmap are cleared
                                                    // only after a successful upload. After a failed
                                                    // upload they stay in place.
                                                    sdImageMainDirectory.delete();
                                                    bitmapToUpload=null;
                                                    // photoPath is added only after the upload succeeds,
                                                    // so a document has photoPath only when the bytes
                                                    // exist in storage.
                                                    db.collection("users").document(userName).collection(layerNameToUpdate).document(documentReference.getId()).update("photoPath",imgPathStorage).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {

                                                        }
                                                    });

                                                }
                                            });
                                }

                                _btnEkle.setEnabled(true);
                                if (currentTheme.equals("light"))
                                {
                                    _btnEkle.setImageResource(R.drawable.imgplus3);
                                }

                                else if (currentTheme.equals("dark"))
                                {
                                    _btnEkle.setImageResource(R.drawable.imgplus2);
                                }

                                if (markerim!=null)
                                {
                                    mapView.getMapScene().removeMapMarker(markerim);
                                }
                            }
                        })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e)
                                    {
                                        Toast.makeText(collectHere.this,e.getMessage(),Toast.LENGTH_LONG).show();

                                        // A failed insert is recorded in the user's logs
                                        // collection with the error message, table, user and
                                        // method "insert".
                                        Map<String, Object> log = new HashMap<>();
                                        log.put("time", Calendar.getInstance().getTime().toString());
                                        log.put("message", e.getMessage());
                                        log.put("table", tableEdited);
                                        log.put("userName", userMail);
                                        log.put("method", "insert");

                                        db.collection("users").document(userName).collection("logs").add(log)
                                                .addOnSuccessListener(new OnSuccessListener<DocumentReference>()
                                                {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference)
                                                    {

                                                    }
                                                });
                                    }
                                });


                        //region Net kontrey

                        if (!isNetworkAvailable())
                        {
                            Toast.makeText(this, R.string.internet_fail, Toast.LENGTH_LONG).show();
                            loading.setVisibility(View.GONE);
                            _frmDataForm.setVisibility(View.INVISIBLE);
                            _btnSaveData.setEnabled(false);
                            _btnDeleteData.setEnabled(false);
                            _frmDataFormNew.setVisibility(View.INVISIBLE);
                            _btnTarget.setVisibility(View.GONE);

                            if (markerim!=null)
                            {
                                mapView.getMapScene().removeMapMarker(markerim);
                            }
                        }

                        //endregion

                    }   //end point

                    else if (_defaultWorkspace.equals("cloud") && subscribed  && (editedFeatureType.equals("Line") || editedFeatureType.equals("Polygon")))
                    {
                        GeoCoordinates gp = new GeoCoordinates(0,0);
                        Map<String,Object> dataToSendCoords = new HashMap<>();

                        for(int i=0; i<lineVertices.size();i++)
                        {
                            gp = lineVertices.get(i);

                            if (i<lineVertices.size()-1)
                            {
                                if (temporaryLines != null && temporaryLines.size() > 0)
                                {
                                    // Expects one temporary segment per pair of neighbouring
                                    // vertices, so n vertices give n-1 segments and get(i) is only
                                    // reached for i up to n-2.
                                    mapView.getMapScene().removeMapPolyline(temporaryLines.get(i));
                                }
                            }

                            double lat = Double.valueOf(gp.latitude), longt = Double.valueOf(gp.longitude);
                            // Vertex values use the index as a key suffix (zzzSlymnLat0,
                            // zzzSlymnLong0, zzzSlymnLat1, ...), so vertex order survives in the
                            // document map.
                            dataToSendCoords.put("zzzSlymnLong" + i, longt);
                            dataToSendCoords.put("zzzSlymnLat" + i, lat);

                            if (secilenkoord.equals("mgrs"))
                            {
                                SpatialReference sp = SpatialReference.create(4326);
                                // Input is WGS84 with x as longitude and y as latitude. Precision
                                // 8 and spaces on give a grid reference split into zone, square,
                                // easting and northing groups.
                                mgrsPoint = CoordinateFormatter.toMgrs(new Point(longt,lat,sp), CoordinateFormatter.MgrsConversionMode.AUTOMATIC,8, true);
                                dataToSendCoords.put("zzzSlymnMgrs"+i,mgrsPoint);
                            }

                            else
                            {
                                Point projected = donustur(secilenkoord,gp.longitude,gp.latitude);
                                double konumX = projected.getX();
                                double konumY = projected.getY();

                                // One vertex that projects to NaN aborts the whole save, so
                                // nothing is written.
                                if (!Double.isNaN(konumX) && !Double.isNaN(konumY))
                                {
                                    dataToSendCoords.put("zzzSlymnX"+i,konumX);
                                    dataToSendCoords.put("zzzSlymnY"+i,konumY);
                                }

                                else
                                {
                                    Toast.makeText(this, getString(R.string.nan_value),Toast.LENGTH_LONG).show();
                                    loading.setVisibility(View.GONE);
                                    return;
                                }
                            }
                        }

                        dataToSend.put("coords",dataToSendCoords);
                        dataToSend.put("user_created",userMail);
                        dataToSend.put("create_date", dateNow);
                        dataToSend.put("user_updated",userMail);
                        dataToSend.put("update_date", dateNow);

                        List<LatLng> latlngs = new ArrayList<>();

                        for(GeoCoordinates geoCoordinates: lineVertices)
                        {
                            latlngs.add(new LatLng(geoCoordinates.latitude,geoCoordinates.longitude));
                        }

                        // Length is the geodesic length of the vertex path in metres. For a
                        // polygon it does not include the closing edge back to the first vertex.
                        double length = SphericalUtil.computeLength(latlngs);

                        String lengthText = "";
                        // Lengths over 1000 m switch to kilometres with two decimals, e.g. 1534.2
                        // m becomes "1.53 km". Exactly 1000 m stays "1000.0 m". String.format uses
                        // the default locale, so the decimal separator may be a comma.
                        if (length>1000)
                        {
                            String resultL = String.format("%.2f", length/1000) + " km";
                            lengthText = resultL;
                        }
                        else
                        {
                            String resultL = String.format("%.1f", length) + " m";
                            lengthText = resultL;
                        }

                        dataToSend.put("shapeLength",lengthText);

                        if (editedFeatureType.equals("Line"))
                        {
                            dataToSend.put("featureType","Line");
                        }

                        else if (editedFeatureType.equals("Polygon"))
                        {
                            dataToSend.put("featureType","Polygon");
                            // Area is the geodesic area in square metres of the ring formed by the
                            // vertices.
                            double area = SphericalUtil.computeArea(latlngs);

                            String areaText = "";
                            // Areas over 1,000,000 m² switch to km², e.g. 2,500,000 m² becomes
                            // "2.50 km². Length and area are stored as formatted text, not
                            // numbers.
                            if (area>1000000)
                            {
                                String resultA = String.format("%.2f", area/1000000) + " km²";
                                areaText = resultA;
                            }
                            else
                            {
                                String resultA = String.format("%.1f", area) + " m²";
                                areaText = resultA;
                            }

                            dataToSend.put("shapeArea",areaText);
                        }

                        // MGRS lines and polygons store WKID 0. Otherwise the WKID comes from srTo
                        // when it is set, and keeps its previous value when it is not.
                        if (secilenkoord.equals("mgrs"))
                        {
                            mGpsWkId = 0;
                        }

                        else if (mGPS.srTo != null)
                        {
                            mGpsWkId = mGPS.srTo.getWkid();
                        }

                        dataToSend.put("WKID",mGpsWkId);
                        dataToSend.put("WKT",secilenkoorduzun);

                        if (bitmapToUpload!=null)
                        {
                            dataToSend.put("hasPhoto",true);
                        }

                        else
                        {
                            dataToSend.put("hasPhoto",false);
                        }

                        final GeoCoordinates finalGp = gp;
                        db.collection("users").document(userName).collection(layerNameToUpdate).add(dataToSend).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                            @Override
                            public void onSuccess(final DocumentReference documentReference) {

                                // The written document is read back before the form closes, and
                                // the UI is reset only when that read succeeds.
                                documentReference.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task.isSuccessful()) {
                                            // finalGp is the last vertex the loop saw, so this
                                            // compares its first index in lineVertices with the
                                            // last index before the form is closed and the photo
                                            // is uploaded.
                                            if (lineVertices.indexOf(finalGp) == (lineVertices.size()-1))
                                            {
                                                _frmDataForm.setVisibility(View.INVISIBLE);
                                                _btnSaveData.setEnabled(false);
                                                _btnDeleteData.setEnabled(false);

                                                if (lineForCameraUpdate!=null)
                                                {
                                                    mapView.getMapScene().removeMapPolyline(lineForCameraUpdate);
                                                }

                                                _frmDataFormNew.setVisibility(View.INVISIBLE);
                                                Toast.makeText(collectHere.this,getString(R.string.insertSuccess),Toast.LENGTH_LONG).show();
                                                loading.setVisibility(View.INVISIBLE);

                                                if (bitmapToUpload!=null){
                                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                    bitmapToUpload.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                                    byte[] data = baos.toByteArray();

                                                    String imgPathStorage = userName + File.separator + layerNameToUpdate + File.separator + documentReference.getId() + File.separator + 1;

                                                    Log.d("imgPathStorage",imgPathStorage);

                                                    UploadTask uploadTask = storageRef.child(imgPathStorage).putBytes(data);
                                                    uploadTask
                                                            .addOnFailureListener(new OnFailureListener() {
                                                                @Override
                                                                public void onFailure(@NonNull Exception exception) {
                                                                    // Handle unsuccessful uploads
                                                                    Toast.makeText(collectHere.this,getString(R.string.photoNotUploaded),Toast.LENGTH_LONG).show();
                                                                }
                                                            })
                                                            .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                                                @Override
                                                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot)
                                                                {
                                                                    // taskSnapshot.getMetadata() contains file metadata such as size, content-type, etc.

                                                                    Log.d("photoName",taskSnapshot.getMetadata().getName());
                                                                    Log.d("photoPath",taskSnapshot.getMetadata().getPath());

                                                                    sdImageMainDirectory.delete();
                                                                    bitmapToUpload=null;
                                                                    db.collection("users").document(userName).collection(layerNameToUpdate).document(documentReference.getId()).update("photoPath",imgPathStorage).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                        @Override
                                                                        public void onComplete(@NonNull Task<Void> task) {

                                                                        }
                                                                    });

                                                                }
                                                            });
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e)
                                    {
                                        Toast.makeText(collectHere.this,e.getMessage(),Toast.LENGTH_LONG).show();

                                        Map<String, Object> log = new HashMap<>();
                                        log.put("time", Calendar.getInstance().getTime().toString());
                                        log.put("message", e.getMessage());
                                        log.put("table", layerNameToUpdate);
                                        log.put("userName", userMail);
                                        log.put("method", "insert");

                                        db.collection("users").document(userName).collection("logs").add(log)
                                                .addOnSuccessListener(new OnSuccessListener<DocumentReference>()
                                                {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference)
                                                    {

                                                    }
                                                });
                                    }
                                });

                        //region Net kontrey

                        if (!isNetworkAvailable()) {
                            Toast.makeText(this, R.string.internet_fail, Toast.LENGTH_LONG).show();
                            loading.setVisibility(View.GONE);
                            _frmDataForm.setVisibility(View.INVISIBLE);
                            _btnSaveData.setEnabled(false);
                            _btnDeleteData.setEnabled(false);
                            _frmDataFormNew.setVisibility(View.INVISIBLE);
                            if (lineForCameraUpdate!=null)
                            {
                                mapView.getMapScene().removeMapPolyline(lineForCameraUpdate);
                            }
                        }

                        //endregion

                        Bundle params = new Bundle();
                        params.putString("country", ulke);
                        params.putString("system", secilenkoord);
                        // This event is logged for both lines and polygons, as soon as the write
                        // is issued and before its result is known.
                        analytics.logEvent("newLine", params);
                    }   //end line&poly
                }
            }
        }
    } //end btnClicked

}
