package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;
import com.here.sdk.core.Metadata;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolygon;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapView;
import java.util.ArrayList;

/**
 * Activity that shows features on a HERE MapView and deletes them from Firestore, Firebase Storage
 * and the map.
 */
public class collectHere extends AppCompatActivity {
    private MapView mapView;
    FirebaseFirestore db;
    StorageReference storageRef;
    // Markers currently shown on the map.
    ArrayList<MapMarker> mMarkerArray;
    // Lines and polygons currently shown on the map.
    ArrayList<MapPolyline> polylinesCloud;
    ArrayList<MapPolygon> polygonsCloud;

    Button _btnSaveData;
    Button _btnDeleteData;
    FrameLayout _frmDataForm;
    RelativeLayout loading;
    LinearLayout lnr_markerinfo;

    /**
     * Geometry type of the selected feature. It chooses which of the three lists is searched when
     * deleting.
     */
    String editedFeatureType = "";
    /**
     * Together with the next two fields, identifies the selected feature's document as
     * users/{user}/{table}/{docId}. They are also compared with the userName, tableName and docId
     * metadata on each map object.
     */
    String clickedObject_user = "";
    String clickedObject_table = "";
    String clickedObject_docId = "";

    /**
     * Deletes the selected feature after confirmation. It removes the photo if there is one, then
     * the Firestore document, then the marker, polyline or polygon from the map scene and from its
     * list.
     */
    public void onbtnDeleteDataClicked(View view) {
        // These locals fix the Firestore path users/{user}/{table}/{docId} at click time for the
        // listeners below. The map lookups read the clickedObject_ fields again when they run.
        String userName = clickedObject_user;
        String layerName = clickedObject_table;
        String docId = clickedObject_docId;
        Log.d("mMarkerArrayLength", String.valueOf(mMarkerArray.size()));
        shareDb.hideKeyboard(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setMessage(getString(R.string.deleteSelected))
                .setTitle(R.string.Delete)
                .setCancelable(false)
                .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Stays visible until a delete success or failure listener hides it.
                        loading.setVisibility(View.VISIBLE);
                        // The document is read first to learn whether a photo must also be removed
                        // from Storage.
                        db.collection("users").document(userName).collection(layerName).document(docId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    // getBoolean returns a boxed Boolean, and the null test keeps
                                    // unboxing from throwing when the field is absent. A missing
                                    // or false hasPhoto goes to the plain document delete below.
                                    if (document.getBoolean("hasPhoto") != null && document.getBoolean("hasPhoto")) {
                                        if (document.getString("photoPath") != null) {
                                            String photoPath = document.getString("photoPath");
                                            StorageReference fileRef = storageRef.child(photoPath);
                                            // The photo file is deleted before the document
                                            // because the document holds photoPath. The document
                                            // is removed only once the file it points to is gone.
                                            fileRef.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    db.collection("users").document(userName).collection(layerName).document(docId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                        @Override
                                                        public void onSuccess(Void unused) {
                                                            Toast.makeText(collectHere.this,getString(R.string.deleteSuccess),Toast.LENGTH_LONG).show();
                                                            loading.setVisibility(View.INVISIBLE);
                                                            _frmDataForm.setVisibility(View.INVISIBLE);
                                                            // The deleted feature no longer exists, so saving or
                                                            // deleting it again is blocked.
                                                            _btnSaveData.setEnabled(false);
                                                            _btnDeleteData.setEnabled(false);
                                                            // Remove selected feature from map and the mMarkerArray global array.
                                                            Log.d("mMarkerArrayLength", String.valueOf(mMarkerArray.size()));
                                                            Log.d("editedFeatureType", editedFeatureType);
                                                            // Only "Point", "Line" and "Polygon" are handled.
                                                            // Any other type leaves the map unchanged even
                                                            // though the document is gone.
                                                            if (editedFeatureType.equals("Point")) {
                                                                int index = -1;

                                                                // The position is recorded here and the removal
                                                                // happens after the loop, because removing from an
                                                                // ArrayList inside a for-each throws
                                                                // ConcurrentModificationException. An object matches
                                                                // only when userName, tableName and docId all agree,
                                                                // and index keeps the value from the last match.
                                                                for (MapMarker marker : mMarkerArray) {
                                                                    Metadata metadata = marker.getMetadata();
                                                                    String tempUserName = metadata.getString("userName");
                                                                    String tempTableName = metadata.getString("tableName");
                                                                    String tempDocId = metadata.getString("docId");
                                                                    if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                                                        index = mMarkerArray.indexOf(marker);
                                                                        Log.d("index", String.valueOf(index));
                                                                        Log.d("mMarkerArray", String.valueOf(mMarkerArray.size()));
                                                                    }
                                                                }

                                                                if (index != -1) {
                                                                    // Taken off the scene before leaving the list,
                                                                    // because get(index) needs the entry still there.
                                                                    // index is an int, so remove(int) drops the entry by
                                                                    // position.
                                                                    mapView.getMapScene().removeMapMarker(mMarkerArray.get(index));
                                                                    mMarkerArray.remove(index);
                                                                    // The info view pinned on the map goes away with the
                                                                    // marker. Only the point branch unpins it.
                                                                    if (lnr_markerinfo != null)
                                                                        mapView.unpinView(lnr_markerinfo);
                                                                }
                                                            } else if (editedFeatureType.equals("Line")) {
                                                                int index = -1;
                                                                for (MapPolyline polyline : polylinesCloud) {
                                                                    Metadata metadata = polyline.getMetadata();
                                                                    String tempUserName = metadata.getString("userName");
                                                                    String tempTableName = metadata.getString("tableName");
                                                                    String tempDocId = metadata.getString("docId");
                                                                    if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                                                        index = polylinesCloud.indexOf(polyline);
                                                                    }
                                                                }

                                                                if (index != -1) {
                                                                    mapView.getMapScene().removeMapPolyline(polylinesCloud.get(index));
                                                                    polylinesCloud.remove(index);
                                                                }
                                                            } else if (editedFeatureType.equals("Polygon")) {
                                                                int index = -1;
                                                                for (MapPolygon polygon : polygonsCloud) {
                                                                    Metadata metadata = polygon.getMetadata();
                                                                    String tempUserName = metadata.getString("userName");
                                                                    String tempTableName = metadata.getString("tableName");
                                                                    String tempDocId = metadata.getString("docId");
                                                                    if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                                                        index = polygonsCloud.indexOf(polygon);
                                                                    }
                                                                }

                                                                if (index != -1) {
                                                                    mapView.getMapScene().removeMapPolygon(polygonsCloud.get(index));
                                                                    polygonsCloud.remove(index);
                                                                }
                                                            }
                                                        }
                                                    }).addOnFailureListener(new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                            // On failure only the spinner is hidden, so the
                                                            // form, buttons and map object stay as they were.
                                                            Toast.makeText(collectHere.this,getString(R.string.deleteFailed),Toast.LENGTH_LONG).show();
                                                            loading.setVisibility(View.INVISIBLE);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    } else {
                                        // Remove document from Firestore.
                                        db.collection("users").document(userName).collection(layerName).document(docId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                Toast.makeText(collectHere.this,getString(R.string.deleteSuccess),Toast.LENGTH_LONG).show();
                                                loading.setVisibility(View.INVISIBLE);
                                                _frmDataForm.setVisibility(View.INVISIBLE);
                                                _btnSaveData.setEnabled(false);
                                                _btnDeleteData.setEnabled(false);
                                                // Remove selected feature from map and the mMarkerArray global array.
                                                Log.d("mMarkerArrayLength", String.valueOf(mMarkerArray.size()));
                                                if (editedFeatureType.equals("Point")) {
                                                    int index = -1;

                                                    for (MapMarker marker : mMarkerArray) {
                                                        Metadata metadata = marker.getMetadata();
                                                        String tempUserName = metadata.getString("userName");
                                                        String tempTableName = metadata.getString("tableName");
                                                        String tempDocId = metadata.getString("docId");
                                                        if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                                            index = mMarkerArray.indexOf(marker);
                                                            Log.d("index", String.valueOf(index));
                                                            Log.d("mMarkerArray", String.valueOf(mMarkerArray.size()));
                                                        }
                                                    }

                                                    if (index != -1) {
                                                        mapView.getMapScene().removeMapMarker(mMarkerArray.get(index));
                                                        mMarkerArray.remove(index);
                                                        if (lnr_markerinfo != null)
                                                            mapView.unpinView(lnr_markerinfo);
                                                    }
                                                } else if (editedFeatureType.equals("Line")) {
                                                    int index = -1;
                                                    for (MapPolyline polyline : polylinesCloud) {
                                                        Metadata metadata = polyline.getMetadata();
                                                        String tempUserName = metadata.getString("userName");
                                                        String tempTableName = metadata.getString("tableName");
                                                        String tempDocId = metadata.getString("docId");
                                                        if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                                            index = polylinesCloud.indexOf(polyline);
                                                        }
                                                    }

                                                    if (index != -1) {
                                                        mapView.getMapScene().removeMapPolyline(polylinesCloud.get(index));
                                                        polylinesCloud.remove(index);
                                                    }
                                                } else if (editedFeatureType.equals("Polygon")) {
                                                    int index = -1;
                                                    for (MapPolygon polygon : polygonsCloud) {
                                                        Metadata metadata = polygon.getMetadata();
                                                        String tempUserName = metadata.getString("userName");
                                                        String tempTableName = metadata.getString("tableName");
                                                        String tempDocId = metadata.getString("docId");
                                                        if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                                            index = polygonsCloud.indexOf(polygon);
                                                        }
                                                    }

                                                    if (index != -1) {
                                                        mapView.getMapScene().removeMapPolygon(polygonsCloud.get(index));
                                                        polygonsCloud.remove(index);
                                                    }
                                                }
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                Toast.makeText(collectHere.this,getString(R.string.deleteFailed),Toast.LENGTH_LONG).show();
                                                loading.setVisibility(View.INVISIBLE);
                                            }
                                        });
                                    }
                                }
                            }
                        });

                        // This check runs right after the read is issued, not inside its callback,
                        // so when offline the feature leaves the map and the form closes at once
                        // without waiting for Firestore. If a callback runs later, its lookup
                        // finds no match, and the index != -1 guard makes that second removal a
                        // no-op.
                        if (!isNetworkAvailable()) {
                            Toast.makeText(collectHere.this,getString(R.string.internet_fail),Toast.LENGTH_LONG).show();
                            // Offline, GONE is used rather than INVISIBLE, so the spinner and form
                            // also give up their layout space.
                            loading.setVisibility(View.GONE);
                            _frmDataForm.setVisibility(View.GONE);
                            _btnSaveData.setEnabled(false);
                            _btnDeleteData.setEnabled(false);
                            // Remove selected feature from map and the mMarkerArray global array.
                            if (editedFeatureType.equals("Point")) {
                                int index = -1;

                                for (MapMarker marker : mMarkerArray) {
                                    Metadata metadata = marker.getMetadata();
                                    String tempUserName = metadata.getString("userName");
                                    String tempTableName = metadata.getString("tableName");
                                    String tempDocId = metadata.getString("docId");
                                    if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                        index = mMarkerArray.indexOf(marker);
                                        Log.d("index", String.valueOf(index));
                                        Log.d("mMarkerArray", String.valueOf(mMarkerArray.size()));
                                    }
                                }

                                if (index != -1) {
                                    mapView.getMapScene().removeMapMarker(mMarkerArray.get(index));
                                    mMarkerArray.remove(index);
                                    if (lnr_markerinfo != null)
                                        mapView.unpinView(lnr_markerinfo);
                                }
                            } else if (editedFeatureType.equals("Line")) {
                                int index = -1;
                                for (MapPolyline polyline : polylinesCloud) {
                                    Metadata metadata = polyline.getMetadata();
                                    String tempUserName = metadata.getString("userName");
                                    String tempTableName = metadata.getString("tableName");
                                    String tempDocId = metadata.getString("docId");
                                    if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                        index = polylinesCloud.indexOf(polyline);
                                    }
                                }

                                if (index != -1) {
                                    mapView.getMapScene().removeMapPolyline(polylinesCloud.get(index));
                                    polylinesCloud.remove(index);
                                }
                            } else if (editedFeatureType.equals("Polygon")) {
                                int index = -1;
                                for (MapPolygon polygon : polygonsCloud) {
                                    Metadata metadata = polygon.getMetadata();
                                    String tempUserName = metadata.getString("userName");
                                    String tempTableName = metadata.getString("tableName");
                                    String tempDocId = metadata.getString("docId");
                                    if (tempUserName.equals(clickedObject_user) && tempTableName.equals(clickedObject_table) && tempDocId.equals(clickedObject_docId)) {
                                        index = polygonsCloud.indexOf(polygon);
                                    }
                                }

                                if (index != -1) {
                                    mapView.getMapScene().removeMapPolygon(polygonsCloud.get(index));
                                    polygonsCloud.remove(index);
                                }
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel leaves data and map untouched.
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
