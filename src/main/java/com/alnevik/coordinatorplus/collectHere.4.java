package com.alnevik.coordinatorplus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.here.sdk.core.Metadata;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.Rectangle2D;
import com.here.sdk.core.Size2D;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPickResult;
import com.here.sdk.mapview.MapPolygon;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapView;
import com.here.sdk.mapview.MapViewBase;
import com.here.sdk.mapview.PickMapItemsResult;
import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Activity that shows collected features on a MapView and fills a form with the Firestore document
 * of a tapped item. The form table, the loading overlay and the clickedObject_* fields are shared
 * by every tap. Whichever pick or response came last decides what they show.
 */
public class collectHere extends AppCompatActivity {

        public static final String TAG;
        private MapView mapView;
        MapMarker _myMarker = null;
        TextView txt_infoCoords;
        LinearLayout lnr_markerinfo;
        LinearLayout _frmPhoto;
        TableLayout _dataFormTL;
        ImageView imgPhoto;
        Button _btnSaveData, _btnDeleteData;
        TextView _layerName;
        FrameLayout _frmDataForm;
        RelativeLayout loading;
        TableAuth tableEdited;
        Calendar myCalendar;
        File sdImageMainDirectory;
        LinearLayout.LayoutParams params;
        SimpleDateFormat formatter;
        FirebaseFirestore db;
        Metadata markerMetadata, polygonMetada, polylineMetadata;
        String _defaultWorkspace;
        String currentImagePath;
        String currentTheme;
        StorageReference mStorageRef;
        String userMail;
        /**
         * subscribed, together with _defaultWorkspace being "cloud", gates the polygon and marker
         * forms. If either check fails, a polygon tap does nothing and a marker tap only pins the
         * coordinate panel.
         */
        boolean subscribed = false;
        /**
         * The take-photo buttons set this before the camera permission check. It is therefore
         * already true whether the camera opens at once or the permission prompt comes first.
         */
        boolean takePhotoClicked = false;
        /**
         * These four hold the owner, table, auth type and document ID of the last picked item,
         * read from its Metadata. The Firestore callbacks read them again when they complete, not
         * when the request is sent. So a second tap before a response arrives changes the ID row
         * and the button state that the first response produces.
         */
        String clickedObject_user = "";
        String clickedObject_table = "";
        String clickedObject_docId = "";
        String clickedObject_authType = "";

        /**
         * Picks at one pixel under touchPoint and opens the attribute form for what was hit. A
         * marker hit wins over everything else, because the polyline and polygon lists are only
         * looked at when no marker was hit. A polyline wins over a polygon, because its branch
         * returns first. Only index 0, the topmost item of each list, is used.
         */
        private void pickMapMarker(final Point2D touchPoint) {
                Point2D originInPixels = new Point2D(touchPoint.x, touchPoint.y);
                // A 1x1 size makes the pick area a single pixel at the touch point. Only items
                // drawn under that exact pixel are hit; there is no tolerance band around thin
                // polylines.
                Size2D sizeInPixels = new Size2D(1, 1);
                Rectangle2D rectArea = new Rectangle2D(originInPixels, sizeInPixels);
                // Only map items (markers, polylines, polygons) are picked.
                List<MapScene.MapPickFilter.ContentType> contentTyleList = new ArrayList<MapScene.MapPickFilter.ContentType>();
                contentTyleList.add(MapScene.MapPickFilter.ContentType.MAP_ITEMS);
                MapScene.MapPickFilter filter = new MapScene.MapPickFilter(contentTyleList);
                mapView.pick(filter, rectArea, new MapViewBase.MapPickCallback() {
                        @Override
                        public void onPickMap(@Nullable MapPickResult mapPickResult) {
                                if (mapPickResult == null) { // An error occurred while performing the pick operation.
                                        return;
                                }

                                // All three lists come from the same single-pixel pick. A tap on a
                                // marker lying over a polygon fills both lists, and the branches
                                // below decide which one is used.
                                PickMapItemsResult result = mapPickResult.getMapItems();
                                List<MapMarker> markerListResult = result.getMarkers();
                                List<MapPolyline> polylineListResult = result.getPolylines();
                                List<MapPolygon> polygonListResult = result.getPolygons();

                                if (markerListResult.size() == 0) { // No marker was hit, so the previously placed marker is removed.
                                        // The marker is taken off the scene on any tap that misses
                                        // all markers, including taps that go on to open a
                                        // polyline or polygon form.
                                        if (_myMarker != null) {
                                                mapView.getMapScene().removeMapMarker(_myMarker);
                                        }

                                        if (polylineListResult.size() != 0) {
                                                // Index 0 is the topmost polyline at the tapped
                                                // pixel; any polylines below it are ignored.
                                                MapPolyline topmostISoline = polylineListResult.get(0);
                                                // A pickable polyline needs Metadata carrying
                                                // userName, tableName, authType and docId, because
                                                // the four reads below use it directly.
                                                polylineMetadata = topmostISoline.getMetadata();
                                                clickedObject_user = polylineMetadata.getString("userName");
                                                clickedObject_table = polylineMetadata.getString("tableName");
                                                clickedObject_authType = polylineMetadata.getString("authType");
                                                clickedObject_docId = polylineMetadata.getString("docId");

                                                // Another user's layer is labelled "table - prefix",
                                                // where the prefix is the owner name up to the first
                                                // "@". For example, owner "x@y" in table "roads"
                                                // gives "roads - x". The owner name must contain
                                                // "@", because indexOf would return -1 and
                                                // substring(0, -1) throws.
                                                if(!clickedObject_user.equals(userMail)) {
                                                        String temp_userOwnerHTName;
                                                        temp_userOwnerHTName = clickedObject_user.substring(0,clickedObject_user.indexOf("@"));
                                                        _layerName.setText(clickedObject_table+" - "+temp_userOwnerHTName);
                                                }
                                                else {
                                                        _layerName.setText(clickedObject_table);
                                                }

                                                // Clearing here removes the previous item's rows at
                                                // once, while the new document is still loading. The
                                                // callback clears the table again before rebuilding.
                                                _dataFormTL.removeAllViews();
                                                loading.setVisibility(View.VISIBLE);
                                                _frmDataForm.setVisibility(View.VISIBLE);
                                                // The save button is relabelled on every pick.
                                                // Whether it is enabled is only decided after the
                                                // document has loaded.
                                                _btnSaveData.setText(getString(R.string.editData));

                                                // The document path is
                                                // users/{owner}/{table}/{docId}, with every segment
                                                // taken from the picked item's Metadata. Firestore
                                                // rejects null or empty segments, so all four
                                                // Metadata values must be present.
                                                DocumentReference mSubCityRef = db.collection("users").document(clickedObject_user).collection(clickedObject_table).document(clickedObject_docId);
                                                mSubCityRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                        // Stops lint from flagging calls in this callback
                                                        // that need a newer API level than the minimum, such
                                                        // as the activity's checkSelfPermission and
                                                        // requestPermissions (API 23).
                                                        @SuppressLint("NewApi")
                                                        @Override
                                                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                                // On a failed request or a missing document, only a
                                                                // log entry is written and the overlay is hidden.
                                                                // The form stays open with whatever the table holds.
                                                                if (task.isSuccessful()) {
                                                                        DocumentSnapshot document = task.getResult();
                                                                        if (document.exists()) {
                                                                                Log.d(TAG, "DocumentSnapshot data yy: " + document.getData());
                                                                                // The table is cleared again because two quick taps
                                                                                // can both be waiting on Firestore. Each completion
                                                                                // wipes the table before adding rows, so the last
                                                                                // response to arrive fills the form on its own
                                                                                // instead of adding to the other one's rows.
                                                                                _dataFormTL.removeAllViews();
                                                                                _frmDataForm.setVisibility(View.VISIBLE);
                                                                                Map<String, Object> k = document.getData();


                                                                                EditText editTable;

                                                                                List<String> keyTemp = new ArrayList<String>();
                                                                                // The keys matched here are left out of the sorted
                                                                                // attribute rows. ID, WKT, WKID, user_created,
                                                                                // user_updated, create_date, update_date and
                                                                                // hasPhoto come back as fixed rows after the
                                                                                // attributes. The coordinate keys, userMail,
                                                                                // featureType, photoPath and shapeLength are not
                                                                                // shown in this form. The first five tests use
                                                                                // contains, so any key holding those substrings is
                                                                                // hidden too, for example "coordsOld". The others
                                                                                // must match exactly.
                                                                                for (Map.Entry<String, Object> entry : k.entrySet()) {
                                                                                        if (!entry.getKey().contains("coords")
                                                                                                && !entry.getKey().contains("zzzSlymnX")
                                                                                                && !entry.getKey().contains("zzzSlymnY")
                                                                                                && !entry.getKey().contains("zzzSlymnLat")
                                                                                                && !entry.getKey().contains("zzzSlymnLong")
                                                                                                && !entry.getKey().equals("userMail")
                                                                                                && !entry.getKey().equals("featureType")
                                                                                                && !entry.getKey().equals("ID")
                                                                                                && !entry.getKey().equals("WKT")
                                                                                                && !entry.getKey().equals("WKID")
                                                                                                && !entry.getKey().equals("user_created")
                                                                                                && !entry.getKey().equals("create_date")
                                                                                                && !entry.getKey().equals("update_date")
                                                                                                && !entry.getKey().equals("user_updated")
                                                                                                && !entry.getKey().equals("hasPhoto")
                                                                                                && !entry.getKey().equals("photoPath")
                                                                                                && !entry.getKey().equals("shapeLength")) {
                                                                                                keyTemp.add(entry.getKey());
                                                                                        }
                                                                                }
                                                                                // Natural String order is case-sensitive and
                                                                                // character by character. Uppercase keys sort before
                                                                                // lowercase ones, so "Zone" comes before "area", and
                                                                                // "B10" comes before "B2".
                                                                                Collections.sort(keyTemp);
                                                                                // The first row always shows the document ID from
                                                                                // the picked item's Metadata, tagged "docid",
                                                                                // instead of a field read from the document.
                                                                                TableRow tableRow2 = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams p4 = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                tableRow2.setLayoutParams(p4);
                                                                                TableRow.LayoutParams p5 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p5.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout lnr = new LinearLayout(collectHere.this);
                                                                                lnr.setLayoutParams(p5);
                                                                                // weightSum 1 splits the row between the label at
                                                                                // weight 0.3 and the value at 0.7. On a 1000 px row
                                                                                // that is 300 px and 700 px. Both children have
                                                                                // width 0, so the weights alone set their widths.
                                                                                lnr.setWeightSum(1);
                                                                                TextView tvCurrency1 = new TextView(collectHere.this);
                                                                                tvCurrency1.setText("ID");
                                                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                params.weight = 0.3f;
                                                                                tvCurrency1.setLayoutParams(params);
                                                                                tvCurrency1.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setTag("docid");
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setEnabled(false);
                                                                                editTable.setText(clickedObject_docId);
                                                                                editTable.setTextSize(12);
                                                                                LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsx.weight = 0.7f;
                                                                                editTable.setLayoutParams(paramsx);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnr.addView(tvCurrency1);
                                                                                lnr.addView(editTable);
                                                                                tableRow2.addView(lnr);
                                                                                _dataFormTL.addView(tableRow2);

                                                                                for (String entry : keyTemp) {
                                                                                        TableRow tableRow = new TableRow(collectHere.this);
                                                                                        TableRow.LayoutParams p = new TableRow.LayoutParams(
                                                                                                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        tableRow.setLayoutParams(p);
                                                                                        TableRow.LayoutParams p2 = new TableRow.LayoutParams(
                                                                                                0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        p2.weight = 1; // width = 0dp with weight 1
                                                                                        LinearLayout lnr2 = new LinearLayout(collectHere.this);
                                                                                        lnr2.setLayoutParams(p2);
                                                                                        lnr2.setWeightSum(1);
                                                                                        TextView tvCurrency = new TextView(collectHere.this);
                                                                                        tvCurrency.setText(entry);
                                                                                        LinearLayout.LayoutParams paramsTx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                        paramsTx2.weight = 0.3f;
                                                                                        tvCurrency.setLayoutParams(paramsTx2);
                                                                                        tvCurrency.setTextSize(12);
                                                                                        // Non-null Booleans get a disabled spinner, other
                                                                                        // non-null values get an EditText, and null values
                                                                                        // get an empty EditText. The type test matches the
                                                                                        // class name text, so "class java.lang.Boolean"
                                                                                        // passes, and so would any class whose name contains
                                                                                        // "Boolean".
                                                                                        if (k.get(entry) != null && k.get(entry).getClass().toString().contains("Boolean")) {
                                                                                                Spinner spinner = new Spinner(collectHere.this);

                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                spinner.setLayoutParams(paramsx2);
                                                                                                spinner.setEnabled(false);
                                                                                                spinner.setTag(entry);
                                                                                                // Selection 0 stands for true and 1 for false, so
                                                                                                // R.array.arrayBoolean must list the true entry
                                                                                                // first.
                                                                                                spinner.setAdapter(ArrayAdapter.createFromResource(collectHere.this, R.array.arrayBoolean, android.R.layout.simple_spinner_dropdown_item));
                                                                                                if (k.get(entry) != null && (Boolean) k.get(entry) == true) {
                                                                                                        spinner.setSelection(0);
                                                                                                } else if (k.get(entry) != null && (Boolean) k.get(entry) == false) {
                                                                                                        spinner.setSelection(1);
                                                                                                }
                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(spinner);
                                                                                        } else if (k.get(entry) != null) {
                                                                                                final EditText editTableEntry = new EditText(collectHere.this);
                                                                                                editTableEntry.setGravity(Gravity.CENTER);
                                                                                                editTableEntry.setTag(entry);
                                                                                                // The raw toString text is written first. It is
                                                                                                // replaced below for timestamps and numbers, and it
                                                                                                // stays when the timestamp cut fails.
                                                                                                editTableEntry.setText(k.get(entry).toString());
                                                                                                editTableEntry.setEnabled(false);
                                                                                                editTableEntry.setTextSize(12);

                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                editTableEntry.setLayoutParams(paramsx2);
                                                                                                editTableEntry.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                                                                                                // Timestamp values are shown as dd/MM/yyyy and
                                                                                                // changed through a date picker instead of the
                                                                                                // keyboard. The type test matches the class name
                                                                                                // text, as for Boolean.
                                                                                                if (k.get(entry) != null && k.get(entry).getClass().toString().contains("Timestamp")) {
                                                                                                        // Locale.US keeps the digits ASCII whatever the
                                                                                                        // device locale is. Day and month are zero-padded to
                                                                                                        // two digits and the year has four.
                                                                                                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                                                                                        long milliseconds = 0;
                                                                                                        try {
                                                                                                                // The seconds are cut out of the value's toString
                                                                                                                // text. For "Timestamp(seconds=1600000000,
                                                                                                                // nanoseconds=0)" the text after "seconds=" (8
                                                                                                                // characters) up to the first comma is "1600000000",
                                                                                                                // and times 1000 that is 1600000000000 ms.
                                                                                                                // Nanoseconds are dropped. If the cut text isn't a
                                                                                                                // number, Long.valueOf throws, the toast shows the
                                                                                                                // message, and the raw toString text set above stays
                                                                                                                // in the field.
                                                                                                                String timstt = k.get(entry).toString().substring(k.get(entry).toString().indexOf("seconds=") + 8, k.get(entry).toString().indexOf(","));
                                                                                                                milliseconds = Long.valueOf(timstt);
                                                                                                                // The multiplication is done in long. It would
                                                                                                                // overflow only above about 9.2e15 seconds, far
                                                                                                                // beyond any stored timestamp.
                                                                                                                Date resultdate = new Date(milliseconds * 1000);
                                                                                                                editTableEntry.setText(sdf.format(resultdate));
                                                                                                        } catch (Exception e) {
                                                                                                                Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                                                                                        }

                                                                                                        // Not focusable, so a tap goes to the click listener
                                                                                                        // instead of opening the keyboard. The field is also
                                                                                                        // disabled above, and a disabled view receives no
                                                                                                        // clicks, so the picker opens only after the field
                                                                                                        // has been enabled.
                                                                                                        editTableEntry.setFocusable(false);
                                                                                                        editTableEntry.setHint("dd/mm/yyyy");
                                                                                                        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                                                                                                @Override
                                                                                                                public void onDateSet(DatePicker view, int year,
                                                                                                                                      int monthOfYear, int dayOfMonth) {
                                                                                                                        // DatePicker months are 0-based like Calendar.MONTH,
                                                                                                                        // so monthOfYear goes in unchanged; March arrives as
                                                                                                                        // 2. myCalendar is shared by every date field of
                                                                                                                        // every form. A date picked in one field becomes the
                                                                                                                        // starting date of the next picker opened in any
                                                                                                                        // field.
                                                                                                                        myCalendar.set(Calendar.YEAR, year);
                                                                                                                        myCalendar.set(Calendar.MONTH, monthOfYear);
                                                                                                                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                                                                                        editTableEntry.setText(sdf.format(myCalendar.getTime()));
                                                                                                                }
                                                                                                        };
                                                                                                        editTableEntry.setOnClickListener(new View.OnClickListener() {
                                                                                                                @Override
                                                                                                                public void onClick(View v) {
                                                                                                                        // The dialog opens at myCalendar's current date, not
                                                                                                                        // at the date shown in this field.
                                                                                                                        DatePickerDialog dpDialog = new DatePickerDialog(collectHere.this, date,
                                                                                                                                myCalendar.get(Calendar.YEAR),
                                                                                                                                myCalendar.get(Calendar.MONTH),
                                                                                                                                myCalendar.get(Calendar.DAY_OF_MONTH));
                                                                                                                        // The tag holds the field's document key. It is
                                                                                                                        // shown as the dialog message so the user can see
                                                                                                                        // which field is being set.
                                                                                                                        dpDialog.setMessage(v.getTag().toString());
                                                                                                                        dpDialog.show();
                                                                                                                }
                                                                                                        });
                                                                                                } else if (k.get(entry) != null && (k.get(entry) instanceof Double || k.get(entry) instanceof Float || k.get(entry) instanceof Long || k.get(entry) instanceof Integer)) {
                                                                                                        // Each number type gets its own format. Doubles and
                                                                                                        // floats keep at most 2 fraction digits, and longs
                                                                                                        // and ints keep none. Pattern "#" has no grouping,
                                                                                                        // so 1234567.891 shows as "1234567.89" and 2.0 as
                                                                                                        // "2". Rounding is half-even, so 0.125 shows as
                                                                                                        // "0.12" and 0.375 as "0.38". The decimal separator
                                                                                                        // follows the device's default locale, so a comma
                                                                                                        // can appear in place of the point.
                                                                                                        if (k.get(entry) instanceof Double) {
                                                                                                                double d = (double) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(2);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Float) {
                                                                                                                // The float is widened to double for formatting, and
                                                                                                                // the 2-digit cut hides the widening noise: 0.1f
                                                                                                                // shows as "0.1".
                                                                                                                float d = (float) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(2);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Long) {
                                                                                                                // No fraction digits for whole numbers, so 42 shows
                                                                                                                // as "42" and -7 as "-7"; grouping is off as well.
                                                                                                                long d = (long) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(0);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Integer) {
                                                                                                                int d = (int) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(0);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        }
                                                                                                } else {
                                                                                                        // Any other type, such as a String, a map or a list,
                                                                                                        // is shown as its toString text.
                                                                                                        editTableEntry.setText(k.get(entry).toString());

                                                                                                }

                                                                                                // The watcher is attached after the value has been
                                                                                                // written into the field, so filling the form
                                                                                                // doesn't count as an edit. Only later changes,
                                                                                                // typed or set by the date picker, recolor the text
                                                                                                // to mark the value as changed. The color check
                                                                                                // skips setting the same color again on every
                                                                                                // keystroke. A theme other than "light" or "dark"
                                                                                                // leaves the color alone, and currentTheme must not
                                                                                                // be null when text changes.
                                                                                                editTableEntry.addTextChangedListener(new TextWatcher() {
                                                                                                        @Override
                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                if (currentTheme.equals("light")) {
                                                                                                                        // The light-theme edit color is opaque.
                                                                                                                        // getCurrentTextColor returns exactly this int once
                                                                                                                        // it has been set, so the check holds from the
                                                                                                                        // second change on.
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.argb(255, 7, 131, 119)) {
                                                                                                                                editTableEntry.setTextColor(Color.argb(255, 7, 131, 119));
                                                                                                                        }
                                                                                                                } else if (currentTheme.equals("dark")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.CYAN) {
                                                                                                                                editTableEntry.setTextColor(Color.CYAN);
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                });

                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(editTableEntry);
                                                                                        } else if (k.get(entry) == null) {
                                                                                                final EditText editTableEntry = new EditText(collectHere.this);
                                                                                                editTableEntry.setGravity(Gravity.CENTER);
                                                                                                editTableEntry.setTag(entry);
                                                                                                editTableEntry.setEnabled(false);

                                                                                                // The empty text is set before the watcher is
                                                                                                // attached, so it doesn't count as an edit.
                                                                                                editTableEntry.setText("");
                                                                                                editTableEntry.setTextSize(12);
                                                                                                editTableEntry.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                editTableEntry.setLayoutParams(paramsx2);
                                                                                                editTableEntry.addTextChangedListener(new TextWatcher() {
                                                                                                        @Override
                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                if (currentTheme.equals("light")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.argb(255, 7, 131, 119)) {
                                                                                                                                editTableEntry.setTextColor(Color.argb(255, 7, 131, 119));
                                                                                                                        }
                                                                                                                } else if (currentTheme.equals("dark")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.CYAN) {
                                                                                                                                editTableEntry.setTextColor(Color.CYAN);
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                });
                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(editTableEntry);
                                                                                        }
                                                                                        tableRow.addView(lnr2);
                                                                                        _dataFormTL.addView(tableRow);
                                                                                        // Map keys are unique, so indexOf finds this key's
                                                                                        // own position, and the overlay goes once the last
                                                                                        // attribute row is added. With no attributes the
                                                                                        // loop body never runs, and the overlay stays until
                                                                                        // the final hide at the end of this callback.
                                                                                        if ((keyTemp.indexOf(entry)) == (keyTemp.size() - 1)) {
                                                                                                loading.setVisibility(View.GONE);
                                                                                        }
                                                                                }

                                                                                // After the attributes, the fixed rows follow in
                                                                                // this order: WKID, WKT, user_updated, update_date,
                                                                                // user_created, create_date, then the photo row.
                                                                                TableRow tableRowtemp = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams p3 = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                tableRowtemp.setLayoutParams(p3);
                                                                                TableRow.LayoutParams p6 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p6.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout lnrtemp = new LinearLayout(collectHere.this);
                                                                                lnrtemp.setLayoutParams(p6);
                                                                                lnrtemp.setWeightSum(1);
                                                                                TextView tvCurrency1temp = new TextView(collectHere.this);
                                                                                tvCurrency1temp.setText("WKID");
                                                                                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                params3.weight = 0.3f;
                                                                                tvCurrency1temp.setLayoutParams(params3);
                                                                                tvCurrency1temp.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("WKID");
                                                                                // The document must carry a numeric WKID here,
                                                                                // because getLong returns a boxed Long and toString
                                                                                // is called on it.
                                                                                editTable.setText(document.getLong("WKID").toString());
                                                                                editTable.setEnabled(false);
                                                                                editTable.setTextSize(12);
                                                                                LinearLayout.LayoutParams paramstemp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramstemp2.weight = 0.7f;
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp.addView(tvCurrency1temp);
                                                                                lnrtemp.addView(editTable);
                                                                                tableRowtemp.addView(lnrtemp);
                                                                                _dataFormTL.addView(tableRowtemp);

                                                                                // The following rows reuse the weighted cell parameters.
                                                                                TableRow tableRowtemp3 = new TableRow(collectHere.this);
                                                                                tableRowtemp3.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp3 = new LinearLayout(collectHere.this);
                                                                                lnrtemp3.setLayoutParams(p6);
                                                                                lnrtemp3.setWeightSum(1);
                                                                                TextView tvCurrency1temp3 = new TextView(collectHere.this);
                                                                                tvCurrency1temp3.setText("WKT");
                                                                                tvCurrency1temp3.setLayoutParams(params3);
                                                                                tvCurrency1temp3.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("WKT");
                                                                                editTable.setText(document.getString("WKT"));
                                                                                editTable.setEnabled(false);
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextSize(12);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp3.addView(tvCurrency1temp3);
                                                                                lnrtemp3.addView(editTable);
                                                                                tableRowtemp3.addView(lnrtemp3);
                                                                                _dataFormTL.addView(tableRowtemp3);


                                                                                TableRow tableRowtemp4 = new TableRow(collectHere.this);
                                                                                tableRowtemp4.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp4 = new LinearLayout(collectHere.this);
                                                                                lnrtemp4.setLayoutParams(p6);
                                                                                lnrtemp4.setWeightSum(1);
                                                                                TextView tvCurrency1temp4 = new TextView(collectHere.this);
                                                                                tvCurrency1temp4.setText("user_updated");
                                                                                tvCurrency1temp4.setLayoutParams(params3);
                                                                                tvCurrency1temp4.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("user_updated");
                                                                                editTable.setText(document.getString("user_updated"));
                                                                                editTable.setEnabled(false);
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextSize(12);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp4.addView(tvCurrency1temp4);
                                                                                lnrtemp4.addView(editTable);
                                                                                tableRowtemp4.addView(lnrtemp4);
                                                                                _dataFormTL.addView(tableRowtemp4);


                                                                                TableRow tableRowtemp5 = new TableRow(collectHere.this);
                                                                                tableRowtemp5.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp5 = new LinearLayout(collectHere.this);
                                                                                lnrtemp5.setLayoutParams(p6);
                                                                                lnrtemp5.setWeightSum(1);
                                                                                TextView tvCurrency1temp5 = new TextView(collectHere.this);
                                                                                tvCurrency1temp5.setText("update_date");
                                                                                tvCurrency1temp5.setLayoutParams(params3);
                                                                                tvCurrency1temp5.setTextSize(12);
                                                                                {
                                                                                        // This uses the same cut as for attribute
                                                                                        // timestamps, but starts after the 18 characters of
                                                                                        // "Timestamp(seconds=". For
                                                                                        // "Timestamp(seconds=1600000000, nanoseconds=0)" the
                                                                                        // substring from index 18 to the first comma is
                                                                                        // "1600000000". The document must hold update_date,
                                                                                        // because toString is called on the value directly.
                                                                                        // The date text comes from the shared formatter
                                                                                        // field, so its pattern and time zone decide what is
                                                                                        // shown.
                                                                                        String strTimeStamp = document.get("update_date").toString();
                                                                                        Log.d("strTimeStamp1", strTimeStamp);
                                                                                        String str_seconds = strTimeStamp.substring(strTimeStamp.indexOf("Timestamp(seconds=") + 18, strTimeStamp.indexOf(","));
                                                                                        Log.d("strTimeStamp1", str_seconds);
                                                                                        long milliseconds = 0;
                                                                                        try {
                                                                                                milliseconds = Long.valueOf(str_seconds);
                                                                                        } catch (Exception e) {
                                                                                                // Falls back to 0 when the seconds can't be parsed.
                                                                                        }

                                                                                        // A failed parse leaves 0 ms. The formatter then
                                                                                        // shows the Unix epoch converted to its time zone.
                                                                                        Date resultdate = new Date(milliseconds * 1000);
                                                                                        String temps_update_date = formatter.format(resultdate);

                                                                                        editTable = new EditText(collectHere.this);
                                                                                        editTable.setGravity(Gravity.CENTER);
                                                                                        editTable.setTag("update_date");
                                                                                        editTable.setText(temps_update_date);
                                                                                        editTable.setEnabled(false);
                                                                                        editTable.setLayoutParams(paramstemp2);
                                                                                        editTable.setTextSize(12);
                                                                                        editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                        lnrtemp5.addView(tvCurrency1temp5);
                                                                                        lnrtemp5.addView(editTable);
                                                                                        tableRowtemp5.addView(lnrtemp5);
                                                                                        _dataFormTL.addView(tableRowtemp5);
                                                                                }


                                                                                TableRow tableRowtemp6 = new TableRow(collectHere.this);
                                                                                tableRowtemp6.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp6 = new LinearLayout(collectHere.this);
                                                                                lnrtemp6.setLayoutParams(p6);
                                                                                lnrtemp6.setWeightSum(1);
                                                                                TextView tvCurrency1temp6 = new TextView(collectHere.this);
                                                                                tvCurrency1temp6.setText("user_created");
                                                                                tvCurrency1temp6.setLayoutParams(params3);
                                                                                tvCurrency1temp6.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("user_created");
                                                                                editTable.setText(document.getString("user_created"));
                                                                                editTable.setEnabled(false);
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextSize(12);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp6.addView(tvCurrency1temp6);
                                                                                lnrtemp6.addView(editTable);
                                                                                tableRowtemp6.addView(lnrtemp6);
                                                                                _dataFormTL.addView(tableRowtemp6);


                                                                                TableRow tableRowtemp7 = new TableRow(collectHere.this);
                                                                                tableRowtemp7.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp7 = new LinearLayout(collectHere.this);
                                                                                lnrtemp7.setLayoutParams(p6);
                                                                                lnrtemp7.setWeightSum(1);
                                                                                TextView tvCurrency1temp7 = new TextView(collectHere.this);
                                                                                tvCurrency1temp7.setText("create_date");
                                                                                tvCurrency1temp7.setLayoutParams(params3);
                                                                                tvCurrency1temp7.setTextSize(12);
                                                                                {
                                                                                        // create_date is cut the same way as update_date,
                                                                                        // after the 18-character prefix and up to the first
                                                                                        // comma. The field must exist in the document.
                                                                                        String strTimeStamp = document.get("create_date").toString();
                                                                                        Log.d("strTimeStamp1", strTimeStamp);
                                                                                        String str_seconds = strTimeStamp.substring(strTimeStamp.indexOf("Timestamp(seconds=") + 18, strTimeStamp.indexOf(","));
                                                                                        Log.d("strTimeStamp1", str_seconds);
                                                                                        long milliseconds = 0;
                                                                                        try {
                                                                                                milliseconds = Long.valueOf(str_seconds);
                                                                                        } catch (Exception e) {
                                                                                                // Falls back to 0 when the seconds can't be parsed.
                                                                                        }

                                                                                        // 0 seconds, from a failed parse, formats as the
                                                                                        // Unix epoch, as for update_date.
                                                                                        Date resultdate = new Date(milliseconds * 1000);
                                                                                        String temps_update_date = formatter.format(resultdate);

                                                                                        editTable = new EditText(collectHere.this);
                                                                                        editTable.setGravity(Gravity.CENTER);
                                                                                        editTable.setTag("create_date");
                                                                                        editTable.setText(temps_update_date);
                                                                                        editTable.setEnabled(false);
                                                                                        editTable.setLayoutParams(paramstemp2);
                                                                                        editTable.setTextSize(12);
                                                                                        editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                        lnrtemp7.addView(tvCurrency1temp7);
                                                                                        lnrtemp7.addView(editTable);
                                                                                        tableRowtemp7.addView(lnrtemp7);
                                                                                        _dataFormTL.addView(tableRowtemp7);
                                                                                }

                                                                                // getBoolean returns a boxed Boolean that is unboxed
                                                                                // here, so the document must carry hasPhoto.
                                                                                boolean hasPhoto = document.getBoolean("hasPhoto");
                                                                                TableRow rowPhoto = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams rowPhotoParams = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                rowPhoto.setLayoutParams(rowPhotoParams);
                                                                                TableRow.LayoutParams p50 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p50.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout linearPhoto = new LinearLayout(collectHere.this);
                                                                                linearPhoto.setLayoutParams(p50);
                                                                                linearPhoto.setWeightSum(1);
                                                                                TextView photo = new TextView(collectHere.this);
                                                                                photo.setText(getString(R.string.photo));
                                                                                LinearLayout.LayoutParams paramsPhoto = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsPhoto.weight = 0.3f;
                                                                                photo.setLayoutParams(paramsPhoto);
                                                                                photo.setTextSize(14);
                                                                                final Button btnShowPhoto = new Button(collectHere.this);
                                                                                btnShowPhoto.setGravity(Gravity.CENTER);
                                                                                btnShowPhoto.setAllCaps(false);
                                                                                TextViewCompat.setTextAppearance(btnShowPhoto, android.R.style.TextAppearance_Material_Caption);
                                                                                // The background follows the theme. Any other theme
                                                                                // value keeps the platform's default button
                                                                                // background.
                                                                                if (currentTheme.equals("light")) {
                                                                                        btnShowPhoto.setBackgroundResource(R.drawable.buttonshape);
                                                                                } else if (currentTheme.equals("dark")) {
                                                                                        btnShowPhoto.setBackgroundResource(R.drawable.buttonshape2);
                                                                                }
                                                                                // With a photo, the button opens it. Without one, it
                                                                                // becomes a take-photo button, but it is created
                                                                                // disabled, so its listener runs only once the
                                                                                // button has been enabled.
                                                                                if (hasPhoto == true) {
                                                                                        btnShowPhoto.setEnabled(true);
                                                                                        btnShowPhoto.setText(getString(R.string.showPhoto));
                                                                                        btnShowPhoto.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                        loading.setVisibility(View.VISIBLE);
                                                                                                        // The previous image is dropped first, so a failed
                                                                                                        // load leaves the view empty instead of showing the
                                                                                                        // last item's photo.
                                                                                                        imgPhoto.setImageDrawable(null);
                                                                                                        // The path comes from the snapshot captured by this
                                                                                                        // callback. It belongs to the document this form was
                                                                                                        // built from, even if another item has been tapped
                                                                                                        // since.
                                                                                                        if (document.getString("photoPath") == null) {
                                                                                                                Toast.makeText(collectHere.this, getString(R.string.imgPathErr), Toast.LENGTH_LONG).show();
                                                                                                                loading.setVisibility(View.GONE);
                                                                                                                return;
                                                                                                        } else {
                                                                                                                currentImagePath = document.getString("photoPath");
                                                                                                                Log.d("imgPathStorage_clicked", currentImagePath);
                                                                                                                // photoPath is resolved from the root of the default
                                                                                                                // Storage bucket.
                                                                                                                mStorageRef = FirebaseStorage.getInstance().getReference().child(currentImagePath);
                                                                                                                // Returning false from both listener methods lets
                                                                                                                // Glide carry on as usual. On success the drawable
                                                                                                                // goes into imgPhoto, and on failure Glide's own
                                                                                                                // error handling for the target runs.
                                                                                                                Glide.with(collectHere.this).load(mStorageRef).addListener(new RequestListener<Drawable>() {
                                                                                                                                @Override
                                                                                                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                                                                                                        Toast.makeText(collectHere.this, getString(R.string.imgLoadErr), Toast.LENGTH_LONG).show();
                                                                                                                                        loading.setVisibility(View.GONE);
                                                                                                                                        return false;
                                                                                                                                }

                                                                                                                                @Override
                                                                                                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                                                                                                        loading.setVisibility(View.GONE);
                                                                                                                                        mStorageRef = null;
                                                                                                                                        return false;
                                                                                                                                }
                                                                                                                        }
                                                                                                                ).into(imgPhoto);

                                                                                                                // The photo frame is shown straight away while the
                                                                                                                // image is still loading. The listener hides the
                                                                                                                // overlay on either outcome.
                                                                                                                _frmPhoto.setVisibility(View.VISIBLE);
                                                                                                        }
                                                                                                }
                                                                                        });
                                                                                } else {
                                                                                        btnShowPhoto.setEnabled(false);
                                                                                        btnShowPhoto.setText(getString(R.string.takePhoto));
                                                                                        btnShowPhoto.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                        // Set before the permission check, so later code can
                                                                                                        // tell the camera was requested from this button
                                                                                                        // whichever way the click goes.
                                                                                                        takePhotoClicked = true;
                                                                                                        loading.setVisibility(View.VISIBLE);
                                                                                                        // Without CAMERA permission, this click only sends
                                                                                                        // the request and doesn't start the camera. Request
                                                                                                        // code 100 identifies the request in
                                                                                                        // onRequestPermissionsResult. In this method, the
                                                                                                        // loading overlay shown above stays visible on that
                                                                                                        // path.
                                                                                                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                                                                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                                                                                                        } else {
                                                                                                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                                                                // The file returned here is where the camera writes
                                                                                                                // the picture. A null result means no capture is
                                                                                                                // started.
                                                                                                                sdImageMainDirectory = createImageFile();
                                                                                                                if (sdImageMainDirectory != null) {
                                                                                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sdImageMainDirectory));
                                                                                                                        startActivityForResult(intent, 1888);
                                                                                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                                                                                                FileProvider.getUriForFile(collectHere.this, getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory));
                                                                                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                                                                        startActivityForResult(intent, 1888);
                                                                                                                }
                                                                                                        }
                                                                                                }

                                                                                        });
                                                                                }
                                                                                LinearLayout.LayoutParams paramsPhoto1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsPhoto1.weight = 0.7f;
                                                                                btnShowPhoto.setLayoutParams(paramsPhoto1);
                                                                                linearPhoto.addView(photo);
                                                                                linearPhoto.addView(btnShowPhoto);
                                                                                rowPhoto.addView(linearPhoto);
                                                                                _dataFormTL.addView(rowPhoto);


                                                                                // Save and delete are enabled only when the picked
                                                                                // table equals tableEdited's table name, and the
                                                                                // user either owns the item or has authType
                                                                                // "readNwrite" on it. Every other case disables
                                                                                // both, including a null tableEdited. For example,
                                                                                // another user's item with any other authType stays
                                                                                // read-only even inside the table being edited. An
                                                                                // owner's item in a table other than the edited one
                                                                                // is also read-only.
                                                                                if (clickedObject_user.equals(userMail)) {
                                                                                        if (tableEdited!=null) {
                                                                                                if (clickedObject_table.equals(tableEdited.getTableName())){
                                                                                                        _btnDeleteData.setEnabled(true);
                                                                                                        _btnSaveData.setEnabled(true);
                                                                                                } else {
                                                                                                        _btnDeleteData.setEnabled(false);
                                                                                                        _btnSaveData.setEnabled(false);
                                                                                                }
                                                                                        } else {
                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                _btnSaveData.setEnabled(false);
                                                                                        }
                                                                                } else {
                                                                                        if(clickedObject_authType.equals("readNwrite")) {
                                                                                                if (tableEdited!=null) {
                                                                                                        if (clickedObject_table.equals(tableEdited.getTableName())){
                                                                                                                _btnDeleteData.setEnabled(true);
                                                                                                                _btnSaveData.setEnabled(true);
                                                                                                        } else {
                                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                                _btnSaveData.setEnabled(false);
                                                                                                        }
                                                                                                } else {
                                                                                                        _btnDeleteData.setEnabled(false);
                                                                                                        _btnSaveData.setEnabled(false);
                                                                                                }
                                                                                        } else {
                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                _btnSaveData.setEnabled(false);
                                                                                        }
                                                                                }

                                                                                // Hides the overlay whether or not the attribute
                                                                                // loop already did, which covers documents with no
                                                                                // attribute keys.
                                                                                loading.setVisibility(View.GONE);

                                                                        } else {
                                                                                Log.d(TAG, "No such document");
                                                                                loading.setVisibility(View.GONE);
                                                                        }
                                                                } else {
                                                                        Log.d(TAG, "get failed with ", task.getException());
                                                                        loading.setVisibility(View.GONE);
                                                                }
                                                        }
                                                });
                                                // Returning here stops a polygon under the same tap
                                                // from also opening its form, so a polyline always
                                                // wins over a polygon.
                                                return;
                                        }

                                        // Reached only when no marker and no polyline was hit at
                                        // the tapped pixel.
                                        if (polygonListResult.size() != 0) {
                                                MapPolygon topmostObject = polygonListResult.get(0);
                                                // The Metadata is read before the subscription
                                                // check, so polygonMetada holds this polygon's
                                                // Metadata even when the check returns.
                                                polygonMetada = topmostObject.getMetadata();

                                                // Polygon attributes are only shown for subscribed users working on the cloud.
                                                if (!subscribed || !_defaultWorkspace.equals("cloud")) {
                                                        return;
                                                }

                                                // A polygon needs the same four Metadata keys as a
                                                // polyline: userName, tableName, authType and docId.
                                                clickedObject_user = polygonMetada.getString("userName");
                                                clickedObject_table = polygonMetada.getString("tableName");
                                                clickedObject_authType = polygonMetada.getString("authType");
                                                clickedObject_docId = polygonMetada.getString("docId");

                                                // Same label rule as for polylines: the owner name
                                                // must contain "@", and only the text before it is
                                                // shown.
                                                if(!clickedObject_user.equals(userMail)) {
                                                        String temp_userOwnerHTName;
                                                        temp_userOwnerHTName = clickedObject_user.substring(0,clickedObject_user.indexOf("@"));
                                                        _layerName.setText(clickedObject_table+" - "+temp_userOwnerHTName);
                                                }
                                                else {
                                                        _layerName.setText(clickedObject_table);
                                                }

                                                // The previous rows are cleared and the overlay is
                                                // shown while this polygon's document loads.
                                                _dataFormTL.removeAllViews();
                                                loading.setVisibility(View.VISIBLE);
                                                _frmDataForm.setVisibility(View.VISIBLE);
                                                _btnSaveData.setText(getString(R.string.editData));

                                                // Same path layout as for polylines,
                                                // users/{owner}/{table}/{docId}, built from the
                                                // polygon's Metadata.
                                                DocumentReference mSubCityRef = db.collection("users").document(clickedObject_user).collection(clickedObject_table).document(clickedObject_docId);
                                                mSubCityRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                        // Tells lint this callback needs at least API 21.
                                                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                                        @Override
                                                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                                if (task.isSuccessful()) {
                                                                        // Here the table is cleared before the existence
                                                                        // check, so a missing document leaves an empty form
                                                                        // instead of the previous rows.
                                                                        _dataFormTL.removeAllViews();
                                                                        DocumentSnapshot document = task.getResult();
                                                                        if (document.exists()) {
                                                                                Log.d(TAG, "DocumentSnapshot data zz: " + document.getData());
                                                                                Map<String, Object> k = document.getData();


                                                                                EditText editTable;

                                                                                List<String> keyTemp = new ArrayList<String>();
                                                                                for (Map.Entry<String, Object> entry : k.entrySet()) {
                                                                                        // The same filter as for polylines, plus shapeArea,
                                                                                        // so a polygon's area field isn't listed among its
                                                                                        // attributes.
                                                                                        if (!entry.getKey().contains("coords")
                                                                                                && !entry.getKey().contains("zzzSlymnX")
                                                                                                && !entry.getKey().contains("zzzSlymnY")
                                                                                                && !entry.getKey().contains("zzzSlymnLat")
                                                                                                && !entry.getKey().contains("zzzSlymnLong")
                                                                                                && !entry.getKey().equals("userMail")
                                                                                                && !entry.getKey().equals("featureType")
                                                                                                && !entry.getKey().equals("ID")
                                                                                                && !entry.getKey().equals("WKT")
                                                                                                && !entry.getKey().equals("WKID")
                                                                                                && !entry.getKey().equals("user_created")
                                                                                                && !entry.getKey().equals("create_date")
                                                                                                && !entry.getKey().equals("update_date")
                                                                                                && !entry.getKey().equals("user_updated")
                                                                                                && !entry.getKey().equals("hasPhoto")
                                                                                                && !entry.getKey().equals("photoPath")
                                                                                                && !entry.getKey().equals("shapeArea")
                                                                                                && !entry.getKey().equals("shapeLength")) {
                                                                                                keyTemp.add(entry.getKey());
                                                                                        }
                                                                                }
                                                                                // Case-sensitive natural order, as in the polyline
                                                                                // form: uppercase keys come before lowercase ones.
                                                                                Collections.sort(keyTemp);
                                                                                // The document ID row comes from the polygon's
                                                                                // Metadata, not from a document field.
                                                                                TableRow tableRow2 = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams p4 = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                tableRow2.setLayoutParams(p4);
                                                                                TableRow.LayoutParams p5 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p5.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout lnr = new LinearLayout(collectHere.this);
                                                                                lnr.setLayoutParams(p5);
                                                                                lnr.setWeightSum(1);
                                                                                TextView tvCurrency1 = new TextView(collectHere.this);
                                                                                tvCurrency1.setText("ID");
                                                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                params.weight = 0.3f;
                                                                                tvCurrency1.setLayoutParams(params);
                                                                                tvCurrency1.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setTag("docid");
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setEnabled(false);
                                                                                editTable.setText(clickedObject_docId);
                                                                                editTable.setTextSize(12);
                                                                                LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsx.weight = 0.7f;
                                                                                editTable.setLayoutParams(paramsx);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnr.addView(tvCurrency1);
                                                                                lnr.addView(editTable);
                                                                                tableRow2.addView(lnr);
                                                                                _dataFormTL.addView(tableRow2);
                                                                                for (String entry : keyTemp) {
                                                                                        TableRow tableRow = new TableRow(collectHere.this);
                                                                                        TableRow.LayoutParams p = new TableRow.LayoutParams(
                                                                                                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        tableRow.setLayoutParams(p);
                                                                                        TableRow.LayoutParams p2 = new TableRow.LayoutParams(
                                                                                                0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        p2.weight = 1; // width = 0dp with weight 1
                                                                                        LinearLayout lnr2 = new LinearLayout(collectHere.this);
                                                                                        lnr2.setLayoutParams(p2);
                                                                                        lnr2.setWeightSum(1);
                                                                                        TextView tvCurrency = new TextView(collectHere.this);
                                                                                        tvCurrency.setText(entry);
                                                                                        LinearLayout.LayoutParams paramsTx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                        paramsTx2.weight = 0.3f;
                                                                                        tvCurrency.setLayoutParams(paramsTx2);
                                                                                        tvCurrency.setTextSize(12);
                                                                                        // The same three-way split applies: Boolean spinner,
                                                                                        // EditText for other values, empty EditText for
                                                                                        // null.
                                                                                        if (k.get(entry) != null && k.get(entry).getClass().toString().contains("Boolean")) {
                                                                                                Spinner spinner = new Spinner(collectHere.this);

                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                spinner.setLayoutParams(paramsx2);
                                                                                                spinner.setEnabled(false);
                                                                                                spinner.setTag(entry);
                                                                                                // As above, index 0 is true and index 1 is false in
                                                                                                // R.array.arrayBoolean.
                                                                                                spinner.setAdapter(ArrayAdapter.createFromResource(collectHere.this, R.array.arrayBoolean, android.R.layout.simple_spinner_dropdown_item));
                                                                                                if (k.get(entry) != null && (Boolean) k.get(entry) == true) {
                                                                                                        spinner.setSelection(0);
                                                                                                } else if (k.get(entry) != null && (Boolean) k.get(entry) == false) {
                                                                                                        spinner.setSelection(1);
                                                                                                }
                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(spinner);
                                                                                        } else if (k.get(entry) != null) {
                                                                                                final EditText editTableEntry = new EditText(collectHere.this);
                                                                                                editTableEntry.setGravity(Gravity.CENTER);
                                                                                                editTableEntry.setTag(entry);
                                                                                                // Raw toString text first, replaced below for
                                                                                                // timestamps and numbers.
                                                                                                editTableEntry.setText(k.get(entry).toString());
                                                                                                editTableEntry.setEnabled(false);
                                                                                                editTableEntry.setTextSize(12);
                                                                                                // Polygon values are kept to one line. Long text
                                                                                                // scrolls sideways inside the field instead of
                                                                                                // wrapping and making the row taller.
                                                                                                editTableEntry.setSingleLine(true);
                                                                                                editTableEntry.setMaxLines(1);
                                                                                                editTableEntry.setLines(1);
                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                editTableEntry.setLayoutParams(paramsx2);

                                                                                                editTableEntry.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                                // Timestamps are shown as dd/MM/yyyy with a date
                                                                                                // picker, as in the polyline form.
                                                                                                if (k.get(entry) != null && k.get(entry).getClass().toString().contains("Timestamp")) {
                                                                                                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                                                                                        long milliseconds = 0;
                                                                                                        try {
                                                                                                                // The same cut as above: the text after "seconds="
                                                                                                                // up to the first comma gives the seconds, and
                                                                                                                // nanoseconds are dropped. A non-numeric cut ends in
                                                                                                                // the toast and leaves the raw text.
                                                                                                                String timstt = k.get(entry).toString().substring(k.get(entry).toString().indexOf("seconds=") + 8, k.get(entry).toString().indexOf(","));
                                                                                                                milliseconds = Long.valueOf(timstt);
                                                                                                                // Seconds times 1000 gives the milliseconds Date
                                                                                                                // expects; 1600000000 becomes 1600000000000.
                                                                                                                Date resultdate = new Date(milliseconds * 1000);
                                                                                                                editTableEntry.setText(sdf.format(resultdate));
                                                                                                        } catch (Exception e) {
                                                                                                                Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                                                                                        }
                                                                                                        // Not focusable, so taps go to the picker listener.
                                                                                                        // While the field is disabled, no click reaches it.
                                                                                                        editTableEntry.setFocusable(false);
                                                                                                        editTableEntry.setHint("dd/mm/yyyy");
                                                                                                        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                                                                                                @Override
                                                                                                                public void onDateSet(DatePicker view, int year,
                                                                                                                                      int monthOfYear, int dayOfMonth) {
                                                                                                                        // Months arrive 0-based and are stored as they are.
                                                                                                                        // The shared myCalendar carries the picked date over
                                                                                                                        // to the next picker in any field.
                                                                                                                        myCalendar.set(Calendar.YEAR, year);
                                                                                                                        myCalendar.set(Calendar.MONTH, monthOfYear);
                                                                                                                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                                                                                        editTableEntry.setText(sdf.format(myCalendar.getTime()));
                                                                                                                }
                                                                                                        };
                                                                                                        editTableEntry.setOnClickListener(new View.OnClickListener() {
                                                                                                                @Override
                                                                                                                public void onClick(View v) {
                                                                                                                        // The picker starts at myCalendar's date, which is
                                                                                                                        // the last date picked anywhere, not this field's
                                                                                                                        // value.
                                                                                                                        DatePickerDialog dpDialog = new DatePickerDialog(collectHere.this, date,
                                                                                                                                myCalendar.get(Calendar.YEAR),
                                                                                                                                myCalendar.get(Calendar.MONTH),
                                                                                                                                myCalendar.get(Calendar.DAY_OF_MONTH));
                                                                                                                        dpDialog.setMessage(v.getTag().toString());
                                                                                                                        dpDialog.show();
                                                                                                                }
                                                                                                        });
                                                                                                } else if (k.get(entry) != null && (k.get(entry) instanceof Double || k.get(entry) instanceof Float || k.get(entry) instanceof Long || k.get(entry) instanceof Integer)) {
                                                                                                        // Two fraction digits at most for decimals and none
                                                                                                        // for whole numbers, with no grouping. 1234567.891
                                                                                                        // shows as "1234567.89" and 2.0 as "2".
                                                                                                        if (k.get(entry) instanceof Double) {
                                                                                                                double d = (double) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(2);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Float) {
                                                                                                                // The float is widened to double; 0.1f shows as
                                                                                                                // "0.1" after the 2-digit cut.
                                                                                                                float d = (float) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(2);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Long) {
                                                                                                                // A Long shows with no fraction or grouping: 1000000
                                                                                                                // shows as "1000000".
                                                                                                                long d = (long) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(0);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Integer) {
                                                                                                                int d = (int) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(0);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        }
                                                                                                } else {
                                                                                                        editTableEntry.setText(k.get(entry).toString());
                                                                                                }
                                                                                                // Attached after the text is filled in, so only
                                                                                                // later edits recolor the value.
                                                                                                editTableEntry.addTextChangedListener(new TextWatcher() {
                                                                                                        @Override
                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                // Same color rule as the polyline form: teal for
                                                                                                                // "light", cyan for "dark", unchanged for other
                                                                                                                // themes.
                                                                                                                if (currentTheme.equals("light")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.argb(255, 7, 131, 119)) {
                                                                                                                                editTableEntry.setTextColor(Color.argb(255, 7, 131, 119));
                                                                                                                        }
                                                                                                                } else if (currentTheme.equals("dark")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.CYAN) {
                                                                                                                                editTableEntry.setTextColor(Color.CYAN);
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                });
                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(editTableEntry);
                                                                                        } else if (k.get(entry) == null) {
                                                                                                final EditText editTableEntry = new EditText(collectHere.this);
                                                                                                editTableEntry.setGravity(Gravity.CENTER);
                                                                                                editTableEntry.setTag(entry);
                                                                                                editTableEntry.setEnabled(false);
                                                                                                editTableEntry.setText("");
                                                                                                editTableEntry.setTextSize(12);
                                                                                                // Null-valued rows are kept to one line as well, so
                                                                                                // they match the height of the filled rows.
                                                                                                editTableEntry.setSingleLine(true);
                                                                                                editTableEntry.setMaxLines(1);
                                                                                                editTableEntry.setLines(1);
                                                                                                editTableEntry.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                editTableEntry.setLayoutParams(paramsx2);
                                                                                                editTableEntry.addTextChangedListener(new TextWatcher() {
                                                                                                        @Override
                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                if (currentTheme.equals("light")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.argb(255, 7, 131, 119)) {
                                                                                                                                editTableEntry.setTextColor(Color.argb(255, 7, 131, 119));
                                                                                                                        }
                                                                                                                } else if (currentTheme.equals("dark")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.CYAN) {
                                                                                                                                editTableEntry.setTextColor(Color.CYAN);
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                });
                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(editTableEntry);
                                                                                        }
                                                                                        tableRow.addView(lnr2);
                                                                                        _dataFormTL.addView(tableRow);
                                                                                        // The overlay hides after the last attribute row.
                                                                                        // With no attributes it stays until the final hide
                                                                                        // in this callback.
                                                                                        if ((keyTemp.indexOf(entry)) == (keyTemp.size() - 1)) {
                                                                                                loading.setVisibility(View.GONE);
                                                                                        }
                                                                                }

                                                                                // After the attributes, the fixed rows follow in
                                                                                // order: WKID, WKT, user_updated, update_date,
                                                                                // user_created, create_date, then the photo row.
                                                                                TableRow tableRowtemp = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams p3 = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                tableRowtemp.setLayoutParams(p3);
                                                                                TableRow.LayoutParams p6 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p6.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout lnrtemp = new LinearLayout(collectHere.this);
                                                                                lnrtemp.setLayoutParams(p6);
                                                                                lnrtemp.setWeightSum(1);
                                                                                TextView tvCurrency1temp = new TextView(collectHere.this);
                                                                                tvCurrency1temp.setText("WKID");
                                                                                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                params3.weight = 0.3f;
                                                                                tvCurrency1temp.setLayoutParams(params3);
                                                                                tvCurrency1temp.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("WKID");
                                                                                // The polygon document must carry a numeric WKID,
                                                                                // because toString is called on the boxed Long.
                                                                                editTable.setText(document.getLong("WKID").toString());
                                                                                editTable.setEnabled(false);
                                                                                editTable.setTextSize(12);
                                                                                LinearLayout.LayoutParams paramstemp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramstemp2.weight = 0.7f;
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp.addView(tvCurrency1temp);
                                                                                lnrtemp.addView(editTable);
                                                                                tableRowtemp.addView(lnrtemp);
                                                                                _dataFormTL.addView(tableRowtemp);


                                                                                // The following rows reuse the weighted cell parameters.
                                                                                TableRow tableRowtemp3 = new TableRow(collectHere.this);
                                                                                tableRowtemp3.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp3 = new LinearLayout(collectHere.this);
                                                                                lnrtemp3.setLayoutParams(p6);
                                                                                lnrtemp3.setWeightSum(1);
                                                                                TextView tvCurrency1temp3 = new TextView(collectHere.this);
                                                                                tvCurrency1temp3.setText("WKT");
                                                                                tvCurrency1temp3.setLayoutParams(params3);
                                                                                tvCurrency1temp3.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("WKT");
                                                                                editTable.setText(document.getString("WKT"));
                                                                                editTable.setEnabled(false);
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextSize(12);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp3.addView(tvCurrency1temp3);
                                                                                lnrtemp3.addView(editTable);
                                                                                tableRowtemp3.addView(lnrtemp3);
                                                                                _dataFormTL.addView(tableRowtemp3);


                                                                                TableRow tableRowtemp4 = new TableRow(collectHere.this);
                                                                                tableRowtemp4.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp4 = new LinearLayout(collectHere.this);
                                                                                lnrtemp4.setLayoutParams(p6);
                                                                                lnrtemp4.setWeightSum(1);
                                                                                TextView tvCurrency1temp4 = new TextView(collectHere.this);
                                                                                tvCurrency1temp4.setText("user_updated");
                                                                                tvCurrency1temp4.setLayoutParams(params3);
                                                                                tvCurrency1temp4.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("user_updated");
                                                                                editTable.setText(document.getString("user_updated"));
                                                                                editTable.setEnabled(false);
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextSize(12);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp4.addView(tvCurrency1temp4);
                                                                                lnrtemp4.addView(editTable);
                                                                                tableRowtemp4.addView(lnrtemp4);
                                                                                _dataFormTL.addView(tableRowtemp4);


                                                                                TableRow tableRowtemp5 = new TableRow(collectHere.this);
                                                                                tableRowtemp5.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp5 = new LinearLayout(collectHere.this);
                                                                                lnrtemp5.setLayoutParams(p6);
                                                                                lnrtemp5.setWeightSum(1);
                                                                                TextView tvCurrency1temp5 = new TextView(collectHere.this);
                                                                                tvCurrency1temp5.setText("update_date");
                                                                                tvCurrency1temp5.setLayoutParams(params3);
                                                                                tvCurrency1temp5.setTextSize(12);
                                                                                {
                                                                                        // The seconds are cut after the 18-character
                                                                                        // "Timestamp(seconds=" and up to the first comma.
                                                                                        // update_date must exist in the document.
                                                                                        String strTimeStamp = document.get("update_date").toString();
                                                                                        Log.d("strTimeStamp1", strTimeStamp);
                                                                                        String str_seconds = strTimeStamp.substring(strTimeStamp.indexOf("Timestamp(seconds=") + 18, strTimeStamp.indexOf(","));
                                                                                        Log.d("strTimeStamp1", str_seconds);
                                                                                        long milliseconds = 0;
                                                                                        try {
                                                                                                milliseconds = Long.valueOf(str_seconds);
                                                                                        } catch (Exception e) {
                                                                                                // Falls back to 0 when the seconds can't be parsed.
                                                                                        }

                                                                                        // A failed parse leaves 0, shown as the Unix epoch
                                                                                        // in the formatter's time zone.
                                                                                        Date resultdate = new Date(milliseconds * 1000);
                                                                                        String temps_update_date = formatter.format(resultdate);

                                                                                        editTable = new EditText(collectHere.this);
                                                                                        editTable.setGravity(Gravity.CENTER);
                                                                                        editTable.setTag("update_date");
                                                                                        editTable.setText(temps_update_date);
                                                                                        editTable.setEnabled(false);
                                                                                        editTable.setLayoutParams(paramstemp2);
                                                                                        editTable.setTextSize(12);
                                                                                        editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                        lnrtemp5.addView(tvCurrency1temp5);
                                                                                        lnrtemp5.addView(editTable);
                                                                                        tableRowtemp5.addView(lnrtemp5);
                                                                                        _dataFormTL.addView(tableRowtemp5);
                                                                                }


                                                                                TableRow tableRowtemp6 = new TableRow(collectHere.this);
                                                                                tableRowtemp6.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp6 = new LinearLayout(collectHere.this);
                                                                                lnrtemp6.setLayoutParams(p6);
                                                                                lnrtemp6.setWeightSum(1);
                                                                                TextView tvCurrency1temp6 = new TextView(collectHere.this);
                                                                                tvCurrency1temp6.setText("user_created");
                                                                                tvCurrency1temp6.setLayoutParams(params3);
                                                                                tvCurrency1temp6.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setTag("user_created");
                                                                                editTable.setText(document.getString("user_created"));
                                                                                editTable.setEnabled(false);
                                                                                editTable.setLayoutParams(paramstemp2);
                                                                                editTable.setTextSize(12);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnrtemp6.addView(tvCurrency1temp6);
                                                                                lnrtemp6.addView(editTable);
                                                                                tableRowtemp6.addView(lnrtemp6);
                                                                                _dataFormTL.addView(tableRowtemp6);


                                                                                TableRow tableRowtemp7 = new TableRow(collectHere.this);
                                                                                tableRowtemp7.setLayoutParams(p6);
                                                                                LinearLayout lnrtemp7 = new LinearLayout(collectHere.this);
                                                                                lnrtemp7.setLayoutParams(p6);
                                                                                lnrtemp7.setWeightSum(1);
                                                                                TextView tvCurrency1temp7 = new TextView(collectHere.this);
                                                                                tvCurrency1temp7.setText("create_date");
                                                                                tvCurrency1temp7.setLayoutParams(params3);
                                                                                tvCurrency1temp7.setTextSize(12);
                                                                                {
                                                                                        // create_date is cut the same way and must also
                                                                                        // exist in the document.
                                                                                        String strTimeStamp = document.get("create_date").toString();
                                                                                        Log.d("strTimeStamp1", strTimeStamp);
                                                                                        String str_seconds = strTimeStamp.substring(strTimeStamp.indexOf("Timestamp(seconds=") + 18, strTimeStamp.indexOf(","));
                                                                                        Log.d("strTimeStamp1", str_seconds);
                                                                                        long milliseconds = 0;
                                                                                        try {
                                                                                                milliseconds = Long.valueOf(str_seconds);
                                                                                        } catch (Exception e) {
                                                                                                // Falls back to 0 when the seconds can't be parsed.
                                                                                        }

                                                                                        Date resultdate = new Date(milliseconds * 1000);
                                                                                        String temps_update_date = formatter.format(resultdate);

                                                                                        editTable = new EditText(collectHere.this);
                                                                                        editTable.setGravity(Gravity.CENTER);
                                                                                        editTable.setTag("create_date");
                                                                                        editTable.setText(temps_update_date);
                                                                                        editTable.setEnabled(false);
                                                                                        editTable.setLayoutParams(paramstemp2);
                                                                                        editTable.setTextSize(12);
                                                                                        editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                        lnrtemp7.addView(tvCurrency1temp7);
                                                                                        lnrtemp7.addView(editTable);
                                                                                        tableRowtemp7.addView(lnrtemp7);
                                                                                        _dataFormTL.addView(tableRowtemp7);
                                                                                }


                                                                                // hasPhoto is unboxed, so polygon documents must
                                                                                // carry it.
                                                                                boolean hasPhoto = document.getBoolean("hasPhoto");
                                                                                TableRow rowPhoto = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams rowPhotoParams = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                rowPhoto.setLayoutParams(rowPhotoParams);
                                                                                TableRow.LayoutParams p50 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p50.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout linearPhoto = new LinearLayout(collectHere.this);
                                                                                linearPhoto.setLayoutParams(p50);
                                                                                linearPhoto.setWeightSum(1);
                                                                                TextView photo = new TextView(collectHere.this);
                                                                                photo.setText(getString(R.string.photo));
                                                                                LinearLayout.LayoutParams paramsPhoto = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsPhoto.weight = 0.3f;
                                                                                photo.setLayoutParams(paramsPhoto);
                                                                                photo.setTextSize(14);
                                                                                final Button btnShowPhoto = new Button(collectHere.this);
                                                                                btnShowPhoto.setGravity(Gravity.CENTER);
                                                                                btnShowPhoto.setAllCaps(false);
                                                                                TextViewCompat.setTextAppearance(btnShowPhoto, android.R.style.TextAppearance_Material_Caption);
                                                                                if (currentTheme.equals("light")) {
                                                                                        btnShowPhoto.setBackgroundResource(R.drawable.buttonshape);
                                                                                } else if (currentTheme.equals("dark")) {
                                                                                        btnShowPhoto.setBackgroundResource(R.drawable.buttonshape2);
                                                                                }
                                                                                // A stored photo makes this a show-photo button.
                                                                                // Otherwise it is a take-photo button that starts
                                                                                // out disabled.
                                                                                if (hasPhoto == true) {
                                                                                        btnShowPhoto.setEnabled(true);
                                                                                        btnShowPhoto.setText(getString(R.string.showPhoto));
                                                                                        btnShowPhoto.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                        // The overlay is shown and the old image cleared
                                                                                                        // before the path check, so a missing path leaves an
                                                                                                        // empty frame.
                                                                                                        loading.setVisibility(View.VISIBLE);
                                                                                                        imgPhoto.setImageDrawable(null);
                                                                                                        // The path is read from this callback's own
                                                                                                        // snapshot, not from the shared fields.
                                                                                                        if (document.getString("photoPath") == null) {
                                                                                                                Toast.makeText(collectHere.this, getString(R.string.imgPathErr), Toast.LENGTH_LONG).show();
                                                                                                                loading.setVisibility(View.GONE);
                                                                                                                return;
                                                                                                        } else {
                                                                                                                currentImagePath = document.getString("photoPath");
                                                                                                                Log.d("imgPathStorage_clicked", currentImagePath);
                                                                                                                // The path is resolved from the root of the default
                                                                                                                // Storage bucket.
                                                                                                                mStorageRef = FirebaseStorage.getInstance().getReference().child(currentImagePath);
                                                                                                                // Both listener methods return false, so Glide still
                                                                                                                // updates imgPhoto as usual.
                                                                                                                Glide.with(collectHere.this).load(mStorageRef).addListener(new RequestListener<Drawable>() {
                                                                                                                                @Override
                                                                                                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                                                                                                        Toast.makeText(collectHere.this, getString(R.string.imgLoadErr), Toast.LENGTH_LONG).show();
                                                                                                                                        loading.setVisibility(View.GONE);
                                                                                                                                        return false;
                                                                                                                                }

                                                                                                                                @Override
                                                                                                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                                                                                                        loading.setVisibility(View.GONE);
                                                                                                                                        mStorageRef = null;
                                                                                                                                        return false;
                                                                                                                                }
                                                                                                                        }
                                                                                                                ).into(imgPhoto);
                                                                                                                // The frame is shown before the image arrives; the
                                                                                                                // listener hides the overlay.
                                                                                                                _frmPhoto.setVisibility(View.VISIBLE);
                                                                                                        }
                                                                                                }
                                                                                        });
                                                                                } else {
                                                                                        btnShowPhoto.setEnabled(false);
                                                                                        btnShowPhoto.setText(getString(R.string.takePhoto));
                                                                                        btnShowPhoto.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                        // Set before the permission check, as in the
                                                                                                        // polyline form.
                                                                                                        takePhotoClicked = true;
                                                                                                        loading.setVisibility(View.VISIBLE);
                                                                                                        // Without CAMERA permission only the request is
                                                                                                        // sent, with code 100, and the camera doesn't start
                                                                                                        // in this click.
                                                                                                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                                                                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                                                                                                        } else {
                                                                                                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                                                                // A null file means no capture intent is sent.
                                                                                                                sdImageMainDirectory = createImageFile();
                                                                                                                if (sdImageMainDirectory != null) {
                                                                                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sdImageMainDirectory));
                                                                                                                        startActivityForResult(intent, 1888);
                                                                                                                        // The authority must match a FileProvider declared
                                                                                                                        // as the package name plus ".provider", and the file
                                                                                                                        // must lie under that provider's allowed paths.
                                                                                                                        Uri photoURI = FileProvider.getUriForFile(collectHere.this, getApplicationContext().getPackageName() + ".provider",
                                                                                                                                sdImageMainDirectory);
                                                                                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                                                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Lets the camera app access the file.
                                                                                                                        startActivityForResult(intent, 1888);
                                                                                                                }
                                                                                                        }
                                                                                                }

                                                                                        });
                                                                                }
                                                                                LinearLayout.LayoutParams paramsPhoto1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsPhoto1.weight = 0.7f;
                                                                                btnShowPhoto.setLayoutParams(paramsPhoto1);
                                                                                linearPhoto.addView(photo);
                                                                                linearPhoto.addView(btnShowPhoto);
                                                                                rowPhoto.addView(linearPhoto);
                                                                                _dataFormTL.addView(rowPhoto);


                                                                                // Enabled only for the edited table, and only for
                                                                                // the owner or a "readNwrite" auth type. A null
                                                                                // tableEdited disables both buttons.
                                                                                if (clickedObject_user.equals(userMail)) {
                                                                                        if (tableEdited!=null) {
                                                                                                if (clickedObject_table.equals(tableEdited.getTableName())){
                                                                                                        _btnDeleteData.setEnabled(true);
                                                                                                        _btnSaveData.setEnabled(true);
                                                                                                } else {
                                                                                                        _btnDeleteData.setEnabled(false);
                                                                                                        _btnSaveData.setEnabled(false);
                                                                                                }
                                                                                        } else {
                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                _btnSaveData.setEnabled(false);
                                                                                        }
                                                                                } else {
                                                                                        // For someone else's item, "readNwrite" is the only
                                                                                        // auth type that can enable editing, and only inside
                                                                                        // the edited table.
                                                                                        if(clickedObject_authType.equals("readNwrite")) {
                                                                                                if (tableEdited!=null) {
                                                                                                        if (clickedObject_table.equals(tableEdited.getTableName())){
                                                                                                                _btnDeleteData.setEnabled(true);
                                                                                                                _btnSaveData.setEnabled(true);
                                                                                                        } else {
                                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                                _btnSaveData.setEnabled(false);
                                                                                                        }
                                                                                                } else {
                                                                                                        _btnDeleteData.setEnabled(false);
                                                                                                        _btnSaveData.setEnabled(false);
                                                                                                }
                                                                                        } else {
                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                _btnSaveData.setEnabled(false);
                                                                                        }
                                                                                }

                                                                                // A final hide, covering polygons whose documents
                                                                                // list no attribute keys.
                                                                                loading.setVisibility(View.GONE);

                                                                        } else {
                                                                                Log.d(TAG, "No such document");
                                                                                loading.setVisibility(View.GONE);
                                                                        }
                                                                } else {
                                                                        Log.d(TAG, "get failed with ", task.getException());
                                                                        loading.setVisibility(View.GONE);
                                                                }
                                                        }
                                                });
                                        }
                                } else {
                                        // Only the topmost marker at the tapped pixel is used.
                                        MapMarker topmostMarker = markerListResult.get(0);
                                        // markerMetadata is a field. It now holds this marker's
                                        // Metadata and is read again further down for the info
                                        // panel.
                                        markerMetadata = topmostMarker.getMetadata();
                                        // The attribute form opens only for subscribed users on
                                        // the cloud workspace. The coordinate panel further down
                                        // is pinned either way.
                                        if (subscribed && _defaultWorkspace.equals("cloud")) {
                                                clickedObject_user = markerMetadata.getString("userName");
                                                clickedObject_table = markerMetadata.getString("tableName");
                                                clickedObject_authType = markerMetadata.getString("authType");
                                                clickedObject_docId = markerMetadata.getString("docId");
                                                markerMetadata.getString("koordinat");

                                                // Same owner label rule: the owner name must contain
                                                // "@", and only the text before it is shown.
                                                if(!clickedObject_user.equals(userMail)) {
                                                        String temp_userOwnerHTName;
                                                        temp_userOwnerHTName = clickedObject_user.substring(0,clickedObject_user.indexOf("@"));
                                                        _layerName.setText(clickedObject_table+" - "+temp_userOwnerHTName);
                                                }
                                                else {
                                                        _layerName.setText(clickedObject_table);
                                                }

                                                // The previous rows are cleared while this marker's
                                                // document loads.
                                                _dataFormTL.removeAllViews();
                                                loading.setVisibility(View.VISIBLE);
                                                _frmDataForm.setVisibility(View.VISIBLE);
                                                _btnSaveData.setText(getString(R.string.editData));

                                                // Same users/{owner}/{table}/{docId} path, built
                                                // from the marker's Metadata.
                                                DocumentReference mSubCityRef = db.collection("users").document(clickedObject_user).collection(clickedObject_table).document(clickedObject_docId);
                                                mSubCityRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                                if (task.isSuccessful()) {
                                                                        // Cleared before the existence check, so a missing
                                                                        // document leaves the form empty.
                                                                        _dataFormTL.removeAllViews();
                                                                        DocumentSnapshot document = task.getResult();
                                                                        if (document.exists()) {
                                                                                Log.d(TAG, "DocumentSnapshot data xx: " + document.getData());
                                                                                Map<String, Object> k = document.getData();


                                                                                EditText editTable;

                                                                                List<String> keyTemp = new ArrayList<String>();
                                                                                for (Map.Entry<String, Object> entry : k.entrySet()) {
                                                                                        // Compared with the line filters, this adds
                                                                                        // zzzSlymnZ and zzzSlymnMgrs, which come back as
                                                                                        // fixed coordinate rows. shapeLength is not filtered
                                                                                        // here, so a marker document holding it lists it as
                                                                                        // a normal attribute.
                                                                                        if (!entry.getKey().contains("coords")
                                                                                                && !entry.getKey().contains("zzzSlymnX")
                                                                                                && !entry.getKey().contains("zzzSlymnY")
                                                                                                && !entry.getKey().contains("zzzSlymnZ")
                                                                                                && !entry.getKey().contains("zzzSlymnLat")
                                                                                                && !entry.getKey().contains("zzzSlymnLong")
                                                                                                && !entry.getKey().equals("userMail")
                                                                                                && !entry.getKey().equals("featureType")
                                                                                                && !entry.getKey().equals("ID")
                                                                                                && !entry.getKey().equals("WKT")
                                                                                                && !entry.getKey().equals("WKID")
                                                                                                && !entry.getKey().equals("user_created")
                                                                                                && !entry.getKey().equals("create_date")
                                                                                                && !entry.getKey().equals("update_date")
                                                                                                && !entry.getKey().equals("user_updated")
                                                                                                && !entry.getKey().equals("zzzSlymnMgrs")
                                                                                                && !entry.getKey().equals("hasPhoto")
                                                                                                && !entry.getKey().equals("photoPath")) {
                                                                                                keyTemp.add(entry.getKey());
                                                                                        }
                                                                                }
                                                                                // Case-sensitive natural order: uppercase keys
                                                                                // first, and "B10" before "B2".
                                                                                Collections.sort(keyTemp);
                                                                                // Marker documents must carry a numeric WKID. It is
                                                                                // unboxed once here, before any row is built, and
                                                                                // decides further down whether the projected
                                                                                // coordinate rows are shown.
                                                                                long WKID = document.getLong("WKID");
                                                                                // The first row shows the document ID from the
                                                                                // marker's Metadata.
                                                                                TableRow tableRow2 = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams p4 = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                tableRow2.setLayoutParams(p4);
                                                                                TableRow.LayoutParams p5 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p5.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout lnr = new LinearLayout(collectHere.this);
                                                                                lnr.setLayoutParams(p5);
                                                                                lnr.setWeightSum(1);
                                                                                TextView tvCurrency1 = new TextView(collectHere.this);
                                                                                tvCurrency1.setText("ID");
                                                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                params.weight = 0.3f;
                                                                                tvCurrency1.setLayoutParams(params);
                                                                                tvCurrency1.setTextSize(12);
                                                                                editTable = new EditText(collectHere.this);
                                                                                editTable.setTag("docid");
                                                                                editTable.setGravity(Gravity.CENTER);
                                                                                editTable.setEnabled(false);
                                                                                editTable.setText(clickedObject_docId);
                                                                                editTable.setTextSize(12);
                                                                                LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsx.weight = 0.7f;
                                                                                editTable.setLayoutParams(paramsx);
                                                                                editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                lnr.addView(tvCurrency1);
                                                                                lnr.addView(editTable);
                                                                                tableRow2.addView(lnr);
                                                                                _dataFormTL.addView(tableRow2);

                                                                                for (String entry : keyTemp) {
                                                                                        TableRow tableRow = new TableRow(collectHere.this);
                                                                                        TableRow.LayoutParams p = new TableRow.LayoutParams(
                                                                                                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        tableRow.setLayoutParams(p);
                                                                                        TableRow.LayoutParams p2 = new TableRow.LayoutParams(
                                                                                                0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        p2.weight = 1; // width = 0dp with weight 1
                                                                                        LinearLayout lnr2 = new LinearLayout(collectHere.this);
                                                                                        lnr2.setLayoutParams(p2);
                                                                                        lnr2.setWeightSum(1);
                                                                                        TextView tvCurrency = new TextView(collectHere.this);
                                                                                        tvCurrency.setText(entry);
                                                                                        LinearLayout.LayoutParams paramsTx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                        paramsTx2.weight = 0.3f;
                                                                                        tvCurrency.setLayoutParams(paramsTx2);
                                                                                        tvCurrency.setTextSize(12);
                                                                                        // Booleans get a spinner, other non-null values an
                                                                                        // EditText, and nulls an empty EditText.
                                                                                        if (k.get(entry) != null && k.get(entry).getClass().toString().contains("Boolean")) {
                                                                                                Spinner spinner = new Spinner(collectHere.this);

                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                spinner.setLayoutParams(paramsx2);
                                                                                                spinner.setEnabled(false);
                                                                                                spinner.setTag(entry);
                                                                                                // Index 0 is true and index 1 is false, so the array
                                                                                                // resource order matters.
                                                                                                spinner.setAdapter(ArrayAdapter.createFromResource(collectHere.this, R.array.arrayBoolean, android.R.layout.simple_spinner_dropdown_item));
                                                                                                if (k.get(entry) != null && (Boolean) k.get(entry) == true) {
                                                                                                        spinner.setSelection(0);
                                                                                                } else if (k.get(entry) != null && (Boolean) k.get(entry) == false) {
                                                                                                        spinner.setSelection(1);
                                                                                                }
                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(spinner);
                                                                                        } else if (k.get(entry) != null) {
                                                                                                final EditText editTableEntry = new EditText(collectHere.this);
                                                                                                editTableEntry.setGravity(Gravity.CENTER);
                                                                                                // The tag is the document key, and the picker uses
                                                                                                // it as its dialog message.
                                                                                                editTableEntry.setTag(entry);
                                                                                                editTableEntry.setEnabled(false);
                                                                                                editTableEntry.setTextSize(12);
                                                                                                tableRow.setOnClickListener(new View.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(View v) {
                                                                                                                // Row clicks are consumed without any action.
                                                                                                        }
                                                                                                });
                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                editTableEntry.setLayoutParams(paramsx2);
                                                                                                editTableEntry.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                                                                                                // Timestamps are shown as dd/MM/yyyy and changed
                                                                                                // through the shared-calendar date picker.
                                                                                                if (k.get(entry) != null && k.get(entry).getClass().toString().contains("Timestamp")) {
                                                                                                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                                                                                        long milliseconds = 0;
                                                                                                        try {
                                                                                                                // The text between "seconds=" and the first comma
                                                                                                                // gives the seconds. "Timestamp(seconds=1600000000,
                                                                                                                // nanoseconds=0)" yields 1600000000.
                                                                                                                String timstt = k.get(entry).toString().substring(k.get(entry).toString().indexOf("seconds=") + 8, k.get(entry).toString().indexOf(","));
                                                                                                                milliseconds = Long.valueOf(timstt);
                                                                                                                Date resultdate = new Date(milliseconds * 1000);
                                                                                                                editTableEntry.setText(sdf.format(resultdate));
                                                                                                        } catch (Exception e) {
                                                                                                                Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                                                                                        }

                                                                                                        // The field is not focusable, so taps open the
                                                                                                        // picker instead of the keyboard, once the field is
                                                                                                        // enabled.
                                                                                                        editTableEntry.setFocusable(false);
                                                                                                        editTableEntry.setHint("dd/mm/yyyy");
                                                                                                        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                                                                                                @Override
                                                                                                                public void onDateSet(DatePicker view, int year,
                                                                                                                                      int monthOfYear, int dayOfMonth) {
                                                                                                                        // 0-based months go straight into Calendar.MONTH,
                                                                                                                        // and the shared calendar keeps the date for the
                                                                                                                        // next picker.
                                                                                                                        myCalendar.set(Calendar.YEAR, year);
                                                                                                                        myCalendar.set(Calendar.MONTH, monthOfYear);
                                                                                                                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                                                                                        editTableEntry.setText(sdf.format(myCalendar.getTime()));
                                                                                                                }
                                                                                                        };
                                                                                                        editTableEntry.setOnClickListener(new View.OnClickListener() {
                                                                                                                @Override
                                                                                                                public void onClick(View v) {
                                                                                                                        // The picker starts at the last date picked in any
                                                                                                                        // field.
                                                                                                                        DatePickerDialog dpDialog = new DatePickerDialog(collectHere.this, date,
                                                                                                                                myCalendar.get(Calendar.YEAR),
                                                                                                                                myCalendar.get(Calendar.MONTH),
                                                                                                                                myCalendar.get(Calendar.DAY_OF_MONTH));
                                                                                                                        dpDialog.setMessage(v.getTag().toString());
                                                                                                                        dpDialog.show();
                                                                                                                }
                                                                                                        });
                                                                                                } else if (k.get(entry) != null && (k.get(entry) instanceof Double || k.get(entry) instanceof Float || k.get(entry) instanceof Long || k.get(entry) instanceof Integer)) {
                                                                                                        // Decimals keep at most two fraction digits, rounded
                                                                                                        // half-even; whole numbers keep none.
                                                                                                        if (k.get(entry) instanceof Double) {
                                                                                                                double d = (double) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(2);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Float) {
                                                                                                                float d = (float) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(2);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Long) {
                                                                                                                long d = (long) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(0);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        } else if (k.get(entry) instanceof Integer) {
                                                                                                                int d = (int) k.get(entry);
                                                                                                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                                                                                                decimalFormat.setMaximumFractionDigits(0);
                                                                                                                System.out.println(decimalFormat.format(d));
                                                                                                                editTableEntry.setText(decimalFormat.format(d));
                                                                                                        }
                                                                                                } else {
                                                                                                        editTableEntry.setText(k.get(entry).toString());
                                                                                                }

                                                                                                // Attached after the text is set, so only later
                                                                                                // edits recolor it.
                                                                                                editTableEntry.addTextChangedListener(new TextWatcher() {
                                                                                                        @Override
                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                if (currentTheme.equals("light")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.argb(255, 7, 131, 119)) {
                                                                                                                                editTableEntry.setTextColor(Color.argb(255, 7, 131, 119));
                                                                                                                        }
                                                                                                                } else if (currentTheme.equals("dark")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.CYAN) {
                                                                                                                                editTableEntry.setTextColor(Color.CYAN);
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                });

                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(editTableEntry);
                                                                                        } else if (k.get(entry) == null) {
                                                                                                final EditText editTableEntry = new EditText(collectHere.this);
                                                                                                editTableEntry.setGravity(Gravity.CENTER);
                                                                                                editTableEntry.setTag(entry);
                                                                                                editTableEntry.setEnabled(false);

                                                                                                // The empty text is set before the watcher, so it
                                                                                                // doesn't count as an edit.
                                                                                                editTableEntry.setText("");
                                                                                                editTableEntry.setTextSize(12);
                                                                                                editTableEntry.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                                LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                paramsx2.weight = 0.7f;
                                                                                                editTableEntry.setLayoutParams(paramsx2);
                                                                                                editTableEntry.addTextChangedListener(new TextWatcher() {
                                                                                                        @Override
                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                if (currentTheme.equals("light")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.argb(255, 7, 131, 119)) {
                                                                                                                                editTableEntry.setTextColor(Color.argb(255, 7, 131, 119));
                                                                                                                        }
                                                                                                                } else if (currentTheme.equals("dark")) {
                                                                                                                        if (editTableEntry.getCurrentTextColor() != Color.CYAN) {
                                                                                                                                editTableEntry.setTextColor(Color.CYAN);
                                                                                                                        }
                                                                                                                }
                                                                                                        }
                                                                                                });
                                                                                                lnr2.addView(tvCurrency);
                                                                                                lnr2.addView(editTableEntry);
                                                                                        }
                                                                                        // Unlike the line forms, this loop never hides the
                                                                                        // overlay itself; the final hide at the end of the
                                                                                        // callback does.
                                                                                        tableRow.addView(lnr2);
                                                                                        _dataFormTL.addView(tableRow);
                                                                                }

                                                                                // Coordinate and bookkeeping rows, shown in a fixed order.
                                                                                List<String> coordKeys = new ArrayList<String>();
                                                                                String wktString = document.getString("WKT");
                                                                                // When WKT is not "MGRS", the rows are Long., Lat.,
                                                                                // the two projected values, Z, WKID, WKT, then the
                                                                                // four user and date rows. When WKT is "MGRS", the
                                                                                // MGRS text replaces the projected pair and WKID is
                                                                                // left out. That gives Long., Lat., Coord., Z, WKT
                                                                                // and the four user and date rows.
                                                                                coordKeys.add("zzzSlymnLong");
                                                                                coordKeys.add("zzzSlymnLat");
                                                                                // WKT must be present in marker documents, because
                                                                                // equals is called on it directly.
                                                                                if (!wktString.equals("MGRS")) {
                                                                                        coordKeys.add("zzzSlymnX");
                                                                                        coordKeys.add("zzzSlymnY");
                                                                                        coordKeys.add("zzzSlymnZ");
                                                                                } else {
                                                                                        coordKeys.add("zzzSlymnMgrs");
                                                                                        coordKeys.add("zzzSlymnZ");
                                                                                }
                                                                                if (document.getString("WKT") != null && !document.getString("WKT").equals("MGRS")) {
                                                                                        coordKeys.add("WKID");
                                                                                }
                                                                                coordKeys.add("WKT");
                                                                                coordKeys.add("user_updated");
                                                                                coordKeys.add("update_date");
                                                                                coordKeys.add("user_created");
                                                                                coordKeys.add("create_date");

                                                                                // Each key in coordKeys builds at most one row. The
                                                                                // continue for WKID 4326 comes before anything is
                                                                                // added to the table, so the half-built row and
                                                                                // EditText for that key are simply dropped.
                                                                                for (String coordKey : coordKeys) {
                                                                                        TableRow tableRow = new TableRow(collectHere.this);
                                                                                        TableRow.LayoutParams p = new TableRow.LayoutParams(
                                                                                                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        tableRow.setLayoutParams(p);
                                                                                        TableRow.LayoutParams p2 = new TableRow.LayoutParams(
                                                                                                0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                        p2.weight = 1; // width = 0dp with weight 1
                                                                                        LinearLayout lnr2 = new LinearLayout(collectHere.this);
                                                                                        lnr2.setLayoutParams(p2);
                                                                                        lnr2.setWeightSum(1);
                                                                                        TextView tvCurrency = new TextView(collectHere.this);
                                                                                        editTable = new EditText(collectHere.this);
                                                                                        if (coordKey.equals("zzzSlymnLong")) {
                                                                                                tvCurrency.setText("Long.");
                                                                                                // The coordinate fields must be stored as numbers
                                                                                                // for getDouble. Double.toString shows the full
                                                                                                // stored value with no rounding, so 29.0 shows as
                                                                                                // "29.0" and 0.0001 as "1.0E-4".
                                                                                                editTable.setText(document.getDouble(coordKey).toString());
                                                                                        } else if (coordKey.equals("zzzSlymnLat")) {
                                                                                                tvCurrency.setText("Lat.");
                                                                                                editTable.setText(document.getDouble(coordKey).toString());
                                                                                        } else if (coordKey.equals("zzzSlymnX")) {
                                                                                                // Projected coordinates are skipped for WGS 84.
                                                                                                if (WKID == 4326) {
                                                                                                        // Skipping here means neither projected value gets a
                                                                                                        // row when the data is stored as plain longitude and
                                                                                                        // latitude with WKID 4326.
                                                                                                        continue;
                                                                                                }
                                                                                                tvCurrency.setText("Y");
                                                                                                editTable.setText(document.getDouble(coordKey).toString());
                                                                                        } else if (coordKey.equals("zzzSlymnY")) {
                                                                                                if (WKID == 4326) {
                                                                                                        continue;
                                                                                                }
                                                                                                tvCurrency.setText("X");
                                                                                                editTable.setText(document.getDouble(coordKey).toString());
                                                                                        } else if (coordKey.equals("zzzSlymnZ")) {
                                                                                                // Z is shown for both the projected and the MGRS
                                                                                                // layouts, so zzzSlymnZ must be a number in every
                                                                                                // marker document.
                                                                                                tvCurrency.setText("Z");
                                                                                                editTable.setText(document.getDouble(coordKey).toString());
                                                                                        } else if (coordKey.equals("zzzSlymnMgrs")) {
                                                                                                // The MGRS coordinate is stored as text and shown
                                                                                                // exactly as stored.
                                                                                                tvCurrency.setText("Coord.");
                                                                                                editTable.setText(document.getString(coordKey));
                                                                                        } else if (coordKey.equals("user_updated")) {
                                                                                                tvCurrency.setText("user_updated");
                                                                                                editTable.setText(document.getString(coordKey));
                                                                                        } else if (coordKey.equals("update_date")) {
                                                                                                // The seconds are cut after the 18-character
                                                                                                // "Timestamp(seconds=" and up to the first comma.
                                                                                                // update_date must exist in the document.
                                                                                                String strTimeStamp = document.get("update_date").toString();
                                                                                                String str_seconds = strTimeStamp.substring(strTimeStamp.indexOf("Timestamp(seconds=") + 18, strTimeStamp.indexOf(","));
                                                                                                long milliseconds = 0;
                                                                                                try {
                                                                                                        milliseconds = Long.valueOf(str_seconds);
                                                                                                } catch (Exception e) {
                                                                                                        // Falls back to 0 when the seconds can't be parsed.
                                                                                                }
                                                                                                // A failed parse leaves 0, which the formatter shows
                                                                                                // as the Unix epoch.
                                                                                                String temps_update_date = formatter.format(new Date(milliseconds * 1000));
                                                                                                tvCurrency.setText("update_date");
                                                                                                editTable.setText(temps_update_date);
                                                                                        } else if (coordKey.equals("user_created")) {
                                                                                                tvCurrency.setText("user_created");
                                                                                                editTable.setText(document.getString(coordKey));
                                                                                        } else if (coordKey.equals("create_date")) {
                                                                                                String strTimeStamp = document.get("create_date").toString();
                                                                                                String str_seconds = strTimeStamp.substring(strTimeStamp.indexOf("Timestamp(seconds=") + 18, strTimeStamp.indexOf(","));
                                                                                                long milliseconds = 0;
                                                                                                try {
                                                                                                        milliseconds = Long.valueOf(str_seconds);
                                                                                                } catch (Exception e) {
                                                                                                        // Falls back to 0 when the seconds can't be parsed.
                                                                                                }
                                                                                                String temps_create_date = formatter.format(new Date(milliseconds * 1000));
                                                                                                tvCurrency.setText("create_date");
                                                                                                editTable.setText(temps_create_date);
                                                                                        } else if (coordKey.equals("WKID")) {
                                                                                                // This row only exists when WKT is not "MGRS",
                                                                                                // because WKID is added to coordKeys only then.
                                                                                                tvCurrency.setText("WKID");
                                                                                                editTable.setText(document.getLong(coordKey).toString());
                                                                                        } else if (coordKey.equals("WKT")) {
                                                                                                tvCurrency.setText("WKT");
                                                                                                editTable.setText(document.getString(coordKey));
                                                                                        }
                                                                                        editTable.setGravity(Gravity.CENTER);
                                                                                        // The tag is the raw document key, not the label
                                                                                        // shown next to it.
                                                                                        editTable.setTag(coordKey);
                                                                                        editTable.setEnabled(false);
                                                                                        editTable.setTextSize(12);
                                                                                        tableRow.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                        // Row clicks are consumed without any action.
                                                                                                }
                                                                                        });
                                                                                        LinearLayout.LayoutParams paramsTx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                        paramsTx2.weight = 0.3f;
                                                                                        tvCurrency.setLayoutParams(paramsTx2);
                                                                                        LinearLayout.LayoutParams paramsx2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                        paramsx2.weight = 0.7f;
                                                                                        editTable.setLayoutParams(paramsx2);
                                                                                        editTable.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                                        tvCurrency.setTextSize(12);
                                                                                        lnr2.addView(tvCurrency);
                                                                                        lnr2.addView(editTable);
                                                                                        tableRow.addView(lnr2);
                                                                                        _dataFormTL.addView(tableRow);
                                                                                }

                                                                                // hasPhoto is unboxed, so marker documents must
                                                                                // carry it.
                                                                                boolean hasPhoto = document.getBoolean("hasPhoto");
                                                                                TableRow rowPhoto = new TableRow(collectHere.this);
                                                                                TableRow.LayoutParams rowPhotoParams = new TableRow.LayoutParams(
                                                                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                rowPhoto.setLayoutParams(rowPhotoParams);
                                                                                TableRow.LayoutParams p50 = new TableRow.LayoutParams(
                                                                                        0, TableRow.LayoutParams.WRAP_CONTENT);
                                                                                p50.weight = 1; // width = 0dp with weight 1
                                                                                LinearLayout linearPhoto = new LinearLayout(collectHere.this);
                                                                                linearPhoto.setLayoutParams(p50);
                                                                                linearPhoto.setWeightSum(1);
                                                                                TextView photo = new TextView(collectHere.this);
                                                                                photo.setText(getString(R.string.photo));
                                                                                LinearLayout.LayoutParams paramsPhoto = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsPhoto.weight = 0.3f;
                                                                                photo.setLayoutParams(paramsPhoto);
                                                                                photo.setTextSize(14);
                                                                                final Button btnShowPhoto = new Button(collectHere.this);
                                                                                btnShowPhoto.setGravity(Gravity.CENTER);
                                                                                btnShowPhoto.setAllCaps(false);
                                                                                TextViewCompat.setTextAppearance(btnShowPhoto, android.R.style.TextAppearance_Material_Caption);
                                                                                if (currentTheme.equals("light")) {
                                                                                        btnShowPhoto.setBackgroundResource(R.drawable.buttonshape);
                                                                                } else if (currentTheme.equals("dark")) {
                                                                                        btnShowPhoto.setBackgroundResource(R.drawable.buttonshape2);
                                                                                }
                                                                                // A stored photo gives a show-photo button.
                                                                                // Otherwise the take-photo button starts out
                                                                                // disabled.
                                                                                if (hasPhoto == true) {
                                                                                        btnShowPhoto.setEnabled(true);
                                                                                        btnShowPhoto.setText(getString(R.string.showPhoto));
                                                                                        btnShowPhoto.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                        // The overlay is shown and the old image cleared
                                                                                                        // before the path is checked.
                                                                                                        loading.setVisibility(View.VISIBLE);
                                                                                                        imgPhoto.setImageDrawable(null);
                                                                                                        if (document.getString("photoPath") == null) {
                                                                                                                Toast.makeText(collectHere.this, getString(R.string.imgPathErr), Toast.LENGTH_LONG).show();
                                                                                                                loading.setVisibility(View.GONE);
                                                                                                                return;
                                                                                                        } else {
                                                                                                                // The path comes from this callback's snapshot and
                                                                                                                // is resolved from the root of the default Storage
                                                                                                                // bucket.
                                                                                                                currentImagePath = document.getString("photoPath");
                                                                                                                Log.d("imgPathStorage_clicked", currentImagePath);
                                                                                                                mStorageRef = FirebaseStorage.getInstance().getReference().child(currentImagePath);
                                                                                                                // Both listener methods return false, so Glide still
                                                                                                                // sets the result into imgPhoto.
                                                                                                                Glide.with(collectHere.this).load(mStorageRef).addListener(new RequestListener<Drawable>() {
                                                                                                                                @Override
                                                                                                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                                                                                                        Toast.makeText(collectHere.this, getString(R.string.imgLoadErr), Toast.LENGTH_LONG).show();
                                                                                                                                        loading.setVisibility(View.GONE);
                                                                                                                                        return false;
                                                                                                                                }

                                                                                                                                @Override
                                                                                                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                                                                                                        loading.setVisibility(View.GONE);
                                                                                                                                        mStorageRef = null;
                                                                                                                                        // These are the drawable's intrinsic pixel sizes,
                                                                                                                                        // which the landscape test below compares.
                                                                                                                                        Log.d("resource_width", String.valueOf(resource.getIntrinsicWidth()));
                                                                                                                                        Log.d("resource_heigth", String.valueOf(resource.getIntrinsicHeight()));
                                                                                                                                        // Landscape images are rotated to portrait.
                                                                                                                                        if (resource.getIntrinsicWidth() > resource.getIntrinsicHeight()) {
                                                                                                                                                // The rotation is set on the ImageView itself, not
                                                                                                                                                // on the drawable.
                                                                                                                                                imgPhoto.setRotation(90);
                                                                                                                                        }
                                                                                                                                        return false;
                                                                                                                                }
                                                                                                                        }
                                                                                                                ).into(imgPhoto);
                                                                                                                // into() only starts the async load, so these log
                                                                                                                // the view's current layout size, not the loaded
                                                                                                                // image's.
                                                                                                                Log.d("imgPhoto_width", String.valueOf(imgPhoto.getWidth()));
                                                                                                                Log.d("imgPhoto_heigth", String.valueOf(imgPhoto.getHeight()));
                                                                                                                // The frame shows before the image arrives; the
                                                                                                                // listener hides the overlay.
                                                                                                                _frmPhoto.setVisibility(View.VISIBLE);
                                                                                                        }
                                                                                                }
                                                                                        });
                                                                                } else {
                                                                                        // The take-photo button starts out disabled, so its
                                                                                        // listener runs only once the button has been
                                                                                        // enabled.
                                                                                        btnShowPhoto.setEnabled(false);
                                                                                        btnShowPhoto.setText(R.string.takePhoto);
                                                                                        btnShowPhoto.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                        // Set before the permission check, whichever way the
                                                                                                        // click goes.
                                                                                                        takePhotoClicked = true;
                                                                                                        loading.setVisibility(View.VISIBLE);
                                                                                                        // Without CAMERA permission only the request with
                                                                                                        // code 100 is sent, and no capture starts in this
                                                                                                        // click.
                                                                                                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                                                                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                                                                                                        } else {
                                                                                                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                                                                // A null file means no capture intent is sent.
                                                                                                                sdImageMainDirectory = createImageFile();
                                                                                                                if (sdImageMainDirectory != null) {
                                                                                                                        // The authority must match a FileProvider declared
                                                                                                                        // as the package name plus ".provider", or
                                                                                                                        // getUriForFile throws IllegalArgumentException.
                                                                                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                                                                                                FileProvider.getUriForFile(collectHere.this, getApplicationContext().getPackageName() + ".provider", sdImageMainDirectory));
                                                                                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                                                                        startActivityForResult(intent, 1888);
                                                                                                                }
                                                                                                        }
                                                                                                }

                                                                                        });
                                                                                }
                                                                                LinearLayout.LayoutParams paramsPhoto1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                paramsPhoto1.weight = 0.7f;
                                                                                btnShowPhoto.setLayoutParams(paramsPhoto1);
                                                                                linearPhoto.addView(photo);
                                                                                linearPhoto.addView(btnShowPhoto);
                                                                                rowPhoto.addView(linearPhoto);
                                                                                _dataFormTL.addView(rowPhoto);


                                                                                // Same rule as the other forms: edited table only,
                                                                                // and owner or "readNwrite"; a null tableEdited
                                                                                // disables both buttons.
                                                                                if (clickedObject_user.equals(userMail)) {
                                                                                        if (tableEdited!=null) {
                                                                                                if (clickedObject_table.equals(tableEdited.getTableName())){
                                                                                                        _btnDeleteData.setEnabled(true);
                                                                                                        _btnSaveData.setEnabled(true);
                                                                                                } else {
                                                                                                        _btnDeleteData.setEnabled(false);
                                                                                                        _btnSaveData.setEnabled(false);
                                                                                                }
                                                                                        } else {
                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                _btnSaveData.setEnabled(false);
                                                                                        }
                                                                                } else {
                                                                                        if(clickedObject_authType.equals("readNwrite")) {
                                                                                                if (tableEdited!=null) {
                                                                                                        if (clickedObject_table.equals(tableEdited.getTableName())){
                                                                                                                _btnDeleteData.setEnabled(true);
                                                                                                                _btnSaveData.setEnabled(true);
                                                                                                        } else {
                                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                                _btnSaveData.setEnabled(false);
                                                                                                        }
                                                                                                } else {
                                                                                                        _btnDeleteData.setEnabled(false);
                                                                                                        _btnSaveData.setEnabled(false);
                                                                                                }
                                                                                        } else {
                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                _btnSaveData.setEnabled(false);
                                                                                        }
                                                                                }

                                                                                // This is the only hide of the overlay after the
                                                                                // marker's attribute loop.
                                                                                loading.setVisibility(View.GONE);

                                                                        } else {
                                                                                Log.d(TAG, "No such document");
                                                                                loading.setVisibility(View.GONE);
                                                                        }
                                                                } else {
                                                                        Log.d(TAG, "get failed with ", task.getException());
                                                                        loading.setVisibility(View.GONE);
                                                                }
                                                        }
                                                });
                                        }

                                        // The marker's Metadata was set just above. A marker
                                        // without Metadata gets no panel.
                                        if (markerMetadata != null) {
                                                // "koordinat" holds the panel text. A marker whose
                                                // Metadata lacks it shows "No info found." instead.
                                                String titleString = markerMetadata.getString("koordinat");
                                                if (titleString == null) {
                                                        titleString = "No info found.";
                                                }
                                                // Each marker tap creates a new text view and layout
                                                // and stores them in these fields, replacing the
                                                // references to the last ones.
                                                txt_infoCoords = new TextView(collectHere.this);
                                                txt_infoCoords.setTextColor(Color.parseColor("#FFFFFF"));
                                                txt_infoCoords.setText(titleString);

                                                // Info panel pinned to the tapped map position.
                                                lnr_markerinfo = new LinearLayout(collectHere.this);
                                                // The panel uses the accent color with 10 px padding
                                                // on every side around the text.
                                                lnr_markerinfo.setBackgroundResource(R.color.colorAccent);
                                                lnr_markerinfo.setPadding(10, 10, 10, 10);
                                                lnr_markerinfo.addView(txt_infoCoords);
                                                // The panel is pinned at the geo coordinates of the
                                                // tapped pixel, not at the marker's own position.
                                                // Each tap pins a new view, and this method doesn't
                                                // unpin the previous one.
                                                mapView.pinView(lnr_markerinfo, mapView.viewToGeoCoordinates(touchPoint));
                                        }
                                }
                        }
                });
        }

}
