package com.alnevik.coordinatorplus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.Color;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.Metadata;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.LineCap;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapMeasureDependentRenderSize;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapView;
import com.here.sdk.mapview.RenderSize;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Field-collection screen: adds point, line or polygon vertices at the map centre, finds a typed
 * coordinate, and takes or deletes the photo of the selected record.
 */
public class collectHere extends AppCompatActivity {

    private MapView mapView;
    private PermissionsRequestor permissionsRequestor;

    FirebaseFirestore db;
    StorageReference storageRef;
    /**
     * Only 0 or 1 is ever stored here: 0 means the next tap starts a new shape, and anything above
     * 0 means each tap adds a segment.
     */
    int vertices = 0;
    boolean startDrawing;
    List<MapPolyline> temporaryLines;
    TableAuth tableEdited;
    MapPolyline lineForCameraUpdate;
    /**
     * Every accepted vertex in tap order, including the first one, which is drawn as a zero-length
     * polyline.
     */
    ArrayList<GeoCoordinates> lineVertices;
    GeoCoordinates selectedCoord;
    String ulke;
    String editedFeatureType = "";
    boolean editedTableInfoRetrieved = false;
    MapImage markerImage;
    Anchor2D anchor2D;
    String secilenkoord;
    FirebaseAnalytics analytics;
    GeoCoordinates previousPoint;
    String pointSelectionType = "";
    RelativeLayout loading;
    FrameLayout _frmDataForm;
    FrameLayout _frmDataFormNew;
    LinearLayout _frmPhoto;
    MapMarker _myMarker;
    FrameLayout _frmFindCoords;
    MapMarker marker_find;
    EditText editX;
    EditText editY;
    boolean takePhotoClicked = false;
    String clickedObject_user = "";
    String clickedObject_table = "";
    String clickedObject_docId = "";
    TableAuth clickedObject; //current point data
    String userMail;
    File sdImageMainDirectory;
    String currentImagePath; //storage path of the current image, used to delete the photo


    /**
     * Adds the coordinate under the map centre to the feature being edited, and does nothing until
     * the edited table's info has been cached.
     */
    public void onBtnAddSelectedCoord(View v) {
        if (!editedTableInfoRetrieved) {
            Toast.makeText(this, R.string.tableNotCached, Toast.LENGTH_LONG).show();
            return;
        }
        // The feature type strings are compared exactly, so any other value, including the initial
        // empty string, falls through and adds nothing.
        if (editedFeatureType.equals("Point")) {
            pointSelectionType = "selected";

            // selectedCoord must already be set here; its latitude and longitude are passed to the
            // task as strings.
            String[] par = new String[2];
            par[0] = String.valueOf(selectedCoord.latitude);// kolaylık olsun diye
            par[1] = String.valueOf(selectedCoord.longitude);
            AsyncTask task = null;
            try {

                task = new BackgroundTask(this).execute(par);

            } catch (Exception e) {
                Toast.makeText(this, R.string.AltQuery, Toast.LENGTH_LONG).show();
            }
            // The task gets five seconds; if it has not finished when the timer ends, it is
            // cancelled with interruption.
            final AsyncTask finalTask = task;
            new CountDownTimer(5000, 1000) {

                public void onTick(long millisUntilFinished) {
                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                }

                public void onFinish() {
                    if (finalTask != null && finalTask.getStatus() != AsyncTask.Status.FINISHED) {
                        Log.d("taskCancelled", "taskCancelled");
                        finalTask.cancel(true);
                    }
                }

            }.start();

            // The new-record form opens at once and does not wait for the task result.
            _frmDataFormNew.setVisibility(View.VISIBLE);

        } else if (editedFeatureType.equals("Line")) {
            // The geographic coordinate under the camera's principal point, which is the map
            // centre.
            GeoCoordinates center = mapView.viewToGeoCoordinates(mapView.getCamera().getPrincipalPoint());
            // Line vertices are only taken while startDrawing is set; the polygon branch has no
            // such check.
            if (startDrawing) {
                if (vertices == 0) {
                    previousPoint = center;

                    GeoPolyline geoPolyline = null;
                    // This local list shadows the vertices field, which is why the counter below
                    // is written through this.
                    ArrayList<GeoCoordinates> vertices = new ArrayList<>();

                    // The first point is added twice so the first tap already yields a
                    // two-coordinate polyline.
                    vertices.add(previousPoint);
                    vertices.add(previousPoint);

                    // The vertex is recorded and the counter is set before the polyline is built,
                    // so a failed build still leaves this vertex as the start of the shape.
                    lineVertices.add(previousPoint);
                    this.vertices = 1;

                    try {
                        geoPolyline = new GeoPolyline(vertices);
                    } catch (InstantiationErrorException e) {
                        return;
                    }

                    Color outlineColor = Color.valueOf(1f, 0f, 0f, 0.8f);
                    try {
                        // The first polyline goes into lineForCameraUpdate and not into
                        // temporaryLines.
                        lineForCameraUpdate = new MapPolyline(geoPolyline, new MapPolyline.SolidRepresentation(new MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 10), outlineColor, LineCap.ROUND));
                        mapView.getMapScene().addMapPolyline(lineForCameraUpdate);
                    } catch (MapPolyline.Representation.InstantiationException ex) {
                        throw new RuntimeException(ex);
                    } catch (MapMeasureDependentRenderSize.InstantiationException ex) {
                        throw new RuntimeException(ex);
                    }

                    previousPoint = center;

                } else if (vertices > 0) {
                    ArrayList<GeoCoordinates> vertices = new ArrayList<>();

                    vertices.add(previousPoint);
                    vertices.add(center);

                    GeoPolyline geoPolyline = null;

                    try {
                        geoPolyline = new GeoPolyline(vertices);
                    } catch (InstantiationErrorException e) {
                        // On failure the method returns before lineVertices is updated, so the tap
                        // is dropped.
                        return;
                    }

                    Color outlineColor = Color.valueOf(1f, 0f, 0f, 0.8f);

                    try {
                        MapPolyline mapPolyline = new MapPolyline(geoPolyline, new MapPolyline.SolidRepresentation(new MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 10), outlineColor, LineCap.ROUND));
                        mapView.getMapScene().addMapPolyline(mapPolyline);
                        // Segments are kept in temporaryLines so they can be found and removed
                        // from the scene later.
                        temporaryLines.add(mapPolyline);
                    } catch (MapPolyline.Representation.InstantiationException ex) {
                        throw new RuntimeException(ex);
                    } catch (MapMeasureDependentRenderSize.InstantiationException ex) {
                        throw new RuntimeException(ex);
                    }
                    previousPoint = center;
                    lineVertices.add(center);

                }

            }
        } else if (editedFeatureType.equals("Polygon")) {

            GeoCoordinates center = mapView.viewToGeoCoordinates(mapView.getCamera().getPrincipalPoint());
            // Same flow as the line branch, but in a blue colour and without the startDrawing
            // check.
            if (vertices == 0) {

                GeoPolyline geoPolyline = null;
                ArrayList<GeoCoordinates> vertices = new ArrayList<>();

                vertices.add(center);
                vertices.add(center);
                lineVertices.add(center);
                this.vertices = 1;

                try {
                    geoPolyline = new GeoPolyline(vertices);
                } catch (InstantiationErrorException e) {
                    return;
                }

                Color outlineColor = Color.valueOf(0.1f, 0.68f, 0.9f, 0.8f);
                try {
                    lineForCameraUpdate = new MapPolyline(geoPolyline, new MapPolyline.SolidRepresentation(new MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 10), outlineColor, LineCap.ROUND));
                    mapView.getMapScene().addMapPolyline(lineForCameraUpdate);
                } catch (MapPolyline.Representation.InstantiationException ex) {
                    throw new RuntimeException(ex);
                } catch (MapMeasureDependentRenderSize.InstantiationException ex) {
                    throw new RuntimeException(ex);
                }
                previousPoint = center;
            } else if (vertices > 0) {
                ArrayList<GeoCoordinates> vertices = new ArrayList<>();

                vertices.add(previousPoint);
                vertices.add(center);

                GeoPolyline geoPolyline = null;

                try {
                    geoPolyline = new GeoPolyline(vertices);
                } catch (InstantiationErrorException e) {
                    // As in the line branch, a failed build returns before the vertex is recorded.
                    return;
                }

                Color outlineColor = Color.valueOf(0.1f, 0.68f, 0.9f, 0.8f);

                try {
                    MapPolyline mapPolyline = new MapPolyline(geoPolyline, new MapPolyline.SolidRepresentation(new MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 10), outlineColor, LineCap.ROUND));
                    temporaryLines.add(mapPolyline);
                    mapView.getMapScene().addMapPolyline(mapPolyline);
                } catch (MapPolyline.Representation.InstantiationException ex) {
                    throw new RuntimeException(ex);
                } catch (MapMeasureDependentRenderSize.InstantiationException ex) {
                    throw new RuntimeException(ex);
                }

                previousPoint = center;
                lineVertices.add(center);
            }

        }
    }


    /**
     * A photo can only be taken for a record from the table that is being edited.
     */
    public void reloadPhoto(View v) {
        if (tableEdited == null ||
                !clickedObject_table.equals(tableEdited.getTableName())) {


            Toast.makeText(this, getString(R.string.makeEditable), Toast.LENGTH_LONG).show();
            return;
        }


        int permissionCheck = checkSelfPermission(Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // Request code 100 is handled in onRequestPermissionsResult, which only opens the
            // camera itself when takePhotoClicked is set.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }

        Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If the file cannot be created, the method returns quietly and the photo panel stays
        // open.
        sdImageMainDirectory = createImageFile(); //dosya oluştur
        if (sdImageMainDirectory != null) {

            _frmPhoto.setVisibility(View.GONE);
            // The authority is the package name plus ".provider", so it has to match the provider
            // declared for this app.
            Uri photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);
            cInt.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            cInt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The result arrives with request code 1888, and the image is written to the file
            // created above.
            startActivityForResult(cInt, 1888);
        }
    }

    public void deletePhoto(View v) {
        if (tableEdited == null ||
                !clickedObject_table.equals(tableEdited.getTableName())) {


            Toast.makeText(this, getString(R.string.makeEditable), Toast.LENGTH_LONG).show();
            return;
        }

        // A path shorter than five characters means there is no stored photo; it is reset to ""
        // after a successful delete.
        if (currentImagePath.length() < 5){
            Toast.makeText(this, getString(R.string.imgPathErr), Toast.LENGTH_LONG).show();
            return;
        }


        AlertDialog.Builder builder =new AlertDialog.Builder(this);
            builder.setMessage(R.string.deletePhoto)
                    .setCancelable(true)
                    .setPositiveButton(R.string.Delete,new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            loading.setVisibility(View.VISIBLE);



                        // The storage file is deleted first, and hasPhoto is cleared only after
                        // that succeeds.
                        StorageReference desertRef = storageRef.child(currentImagePath);

                        // Delete the file
                        desertRef.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // File deleted successfully
                                Log.d("imageDeleted", "image delete success");

                                //now update related fields
                                db.collection("users").document(clickedObject_user)
                                        .collection(clickedObject_table).document(clickedObject_docId)
                                        .update("hasPhoto", false)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {

                                                Toast.makeText(collectHere.this,
                                                        getString(R.string.photoDeleted),
                                                        Toast.LENGTH_LONG).show();
                                                _frmPhoto.setVisibility(View.GONE);
                                                _frmDataForm.setVisibility(View.GONE);
                                                _frmDataFormNew.setVisibility(View.GONE);
                                                loading.setVisibility(View.GONE);
                                                currentImagePath = "";
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {

                                                Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();

                                                loading.setVisibility(View.VISIBLE);
                                                // A failed field update is written as a log document
                                                // under the current user's logs collection.
                                                Map<String, Object> errInfo = new HashMap<>();
                                                errInfo.put("time", Calendar.getInstance().getTime().toString());
                                                errInfo.put("message", e.getMessage());
                                                errInfo.put("table", clickedObject.getTableName());
                                                errInfo.put("userName", clickedObject.getUserName());
                                                errInfo.put("docId", clickedObject.getObjectId());
                                                errInfo.put("method", "photoDelete_UpdateFields");
                                                errInfo.put("reason", "Photo fields could not be written");

                                                db.collection("users").document(userMail)
                                                        .collection("logs")
                                                        .add(errInfo).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {
                                                            }
                                                        });


                                            }
                                        });




                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                // Uh-oh, an error occurred!
                                Log.d("imageDeleted", "image delete fails");
                                Toast.makeText(collectHere.this,
                                        getString(R.string.photoNotDeleted),
                                        Toast.LENGTH_LONG).show();


                            }
                        });

                        }
                    })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                    }
                });
            builder.create().show();



    }


    /**
     * Builds a unique .jpg in the public Pictures directory; the name starts with the current time
     * and createTempFile appends more characters. Returns null on an IOException.
     */
    private File createImageFile() {
        // Create an image file name
        String imageFileName = "NAME_" + System.currentTimeMillis();
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 is this class's own camera request; every other code goes to
        // permissionsRequestor.
        if (requestCode == 100) {

            // An empty result array, for example after an interrupted request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (takePhotoClicked) {
                    Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    sdImageMainDirectory = createImageFile(); //dosya oluştur
                    if (sdImageMainDirectory != null) {
                        Uri photoURI = FileProvider.getUriForFile(this,
                                getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory);
                        cInt.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        cInt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(cInt, 1888);

                    }


            }

            }
        } else {

            permissionsRequestor.onRequestPermissionsResult(requestCode, grantResults);

        }
    }


    /**
     * Moves the map to a typed coordinate; the X field becomes the latitude and the Y field the
     * longitude.
     */
    public void btnFindCoordClicked(View view) {
        String EdyText = editY.getText().toString();
        String EdxText = editX.getText().toString();
        double dx, dy;
        // Empty input is not rejected here: Double.valueOf("") throws below and shows the format
        // message.
        if (EdyText == null || EdyText.equals("") || EdxText == null || EdxText.equals("")) {
        } else {
            if (EdyText.contains(",") || EdxText.contains(",")) {

                // Decimal commas become dots, so "41,5" parses as 41.5.
                EdyText = EdyText.replace(",", ".");
                EdxText = EdxText.replace(",", ".");
            }
        }
        try {
            dx = Double.valueOf(EdxText);
            dy = Double.valueOf(EdyText);
        } catch (NumberFormatException e) {
            Toast.makeText(this, getString(R.string.XYFormat), Toast.LENGTH_LONG).show();
            return;
        }
        GeoCoordinates destination = null;
        // Any exception from building the coordinate is reported as an out-of-range value.
        try {
            destination = new GeoCoordinates(dx, dy);
        } catch (Exception e) {
            Toast.makeText(this, R.string.XYinterval, Toast.LENGTH_LONG).show();
            return;
        }
        //Marker's metadata can hold additional information that is meaningful to your application. For example, a location identifier.
        // Create a simple Metadata object that stores a String value and attach it to the marker.
        String markerSummary = EdyText + "  " + EdxText;

        //eski marker temizle

        if(marker_find!=null) mapView.getMapScene().removeMapMarker(marker_find);

        //artık yeni
        _myMarker = new MapMarker(destination, markerImage, anchor2D);
        // The marker metadata stores the entered text, Y before X, under the key "koordinat".
        Metadata _metadata = new Metadata();
        _metadata.setString("koordinat", markerSummary);
        _myMarker.setMetadata(_metadata);
        mapView.getMapScene().addMapMarker(_myMarker);
        flyTo(destination);
        shareDb.hideKeyboard(this);
        _frmFindCoords.setVisibility(View.GONE);

        // Logs the country and the selected coordinate system with the event.
        Bundle params = new Bundle();
        params.putString("country", ulke);
        params.putString("system",secilenkoord);
        analytics.logEvent("koordGitMapsAct", params); //user selected system

    }

    public void btnCancelFindCoord(View v) {
        _frmFindCoords.setVisibility(View.GONE);
    }




}
