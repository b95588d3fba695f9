package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.gestures.GestureType;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity that collects coordinates on a HERE map. Subscribed users save points or draw lines and
 * polygons for the chosen workspace; other users are limited per day through a counter in
 * Firestore.
 */
public class collectHere extends AppCompatActivity {

    private MapView mapView;

    MapPolyline lineForCameraUpdate;

    TableAuth tableEdited;


    ImageButton _btnTarget;


    boolean startDrawing;

    /**
     * Reset to 0 whenever a drawing ends or is cancelled.
     */
    int vertices = 0;

    GeoCoordinates previousPoint;



    List<MapMarker> markersForSnap;
    ArrayList<GeoCoordinates> lineVertices;
    List<MapPolyline> temporaryLines;


    String editedFeatureType = "";
    String hatirlatsinmi_polygon = "";
    String hatirlatsinmi_line = "";

    boolean editedTableInfoRetrieved = false;

    ArrayList<EditText> inputValues;

    String _defaultWorkspace;

    FrameLayout _frmDataFormNew;
    FrameLayout _frmDataForm;
    FrameLayout _frmTabShadow;
    FrameLayout frmMap;

    Button _btnSaveData;
    Button _btnDeleteData;
    Button _btnTamEkran;

    LinearLayout _lnrTabLayout;
    LinearLayout _lnrInfos;
    LinearLayout _lnrInfos2;


    LinearLayout.LayoutParams params, paramslnrTabLayout, paramslnrlnrInfos, paramslnrlnrInfos2, paramsfrmTabShadow;

    boolean tamEkran;


    boolean subscribed = false;


    LinearLayout _lnrAskRewarded;



    double fark = 0;


    /**
     * Holds fark divided by 126000; values above 1.0 trigger letsShowAd.
     */
    double ceyrekGunFarki = 0;

    FirebaseFirestore db;

    String userMail;

    SharedPreferences prefs2;

    String currentTime;
    Date currentTimeD;

    SimpleDateFormat formatter;
    SharedPreferences.Editor editor;
    String kayittakiSonTarihS = "";

    Date kayittakiSonTarih;


    /**
     * Clears all tap and long-press listeners and restores the SDK's own handling of double tap
     * and two-finger tap.
     */
    private void removeGestureHandler(MapView mapView){
        mapView.getGestures().setTapListener(null);
        mapView.getGestures().setDoubleTapListener(null);
        mapView.getGestures().setTwoFingerTapListener(null);
        mapView.getGestures().setLongPressListener(null);

        mapView.getGestures().enableDefaultAction(GestureType.DOUBLE_TAP);
        mapView.getGestures().enableDefaultAction(GestureType.TWO_FINGER_TAP);

    }
    /**
     * Veri formu iptal butonuna tıklandığı zaman yapılacaklar burada yazılır.
     **/
    public void onbtnCancelDataClicked(View view) {

        // Puts the form back in edit mode, with save and delete disabled until a feature is
        // selected again.
        _btnSaveData.setText(getString(R.string.editData));

        _frmDataForm.setVisibility(View.INVISIBLE);
        _btnSaveData.setEnabled(false);
        _btnDeleteData.setEnabled(false);


    }



    public void onbtnCancelNewClicked(View view) {
        // A point has no drawing on the map, so cancelling only hides the form.
        if (editedFeatureType.equals("Point")) {
            _frmDataFormNew.setVisibility(View.INVISIBLE);
        } else if (editedFeatureType.equals("Line") || editedFeatureType.equals("Polygon")) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // Gösterilecek mesajı ayarla
            alertDialogBuilder
                    .setMessage(R.string.cancelDraw).setCancelable(false)
                    .setNegativeButton(R.string.Cancel,new DialogInterface.OnClickListener() {
                        // Keeps the drawing state and temporary lines; only the camera-update line
                        // is removed.
                        public void onClick(DialogInterface dialog,int id) {
                            // cizgiyi sil

                            if (lineForCameraUpdate != null){
                                mapView.getMapScene().removeMapPolyline(lineForCameraUpdate);
                            }

                        }
                    })
                    .setPositiveButton(R.string.Okay,new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {


                            if (lineForCameraUpdate != null){
                                mapView.getMapScene().removeMapPolyline(lineForCameraUpdate);
                            }

                            // Removes every temporary segment from the map and resets the drawing
                            // state, so the next click starts a new drawing.
                            if (temporaryLines != null){
                                if (temporaryLines.size() > 0){

                                    for (MapPolyline polyline : temporaryLines) {

                                        mapView.getMapScene().removeMapPolyline(polyline);
                                    }

                                }

                            }

                            _frmDataFormNew.setVisibility(View.INVISIBLE);
                            startDrawing = false;
                            vertices = 0;

                            Log.d("drawingCanceled", "drawing Canceled: ");

                        }
                    });


            // Uyarı iletişim kutusunu oluştur ve göster
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }

    }


    public void onbtnTamEkranClicked(View view) {
        params = (LinearLayout.LayoutParams) frmMap.getLayoutParams();
        paramslnrTabLayout = (LinearLayout.LayoutParams) _lnrTabLayout.getLayoutParams();
        paramsfrmTabShadow = (LinearLayout.LayoutParams) _frmTabShadow.getLayoutParams();
        paramslnrlnrInfos = (LinearLayout.LayoutParams) _lnrInfos.getLayoutParams();
        paramslnrlnrInfos2 = (LinearLayout.LayoutParams) _lnrInfos2.getLayoutParams();

        if (subscribed) {
            // The exact float comparison works because the weight is only ever set from these same
            // literals. Any other starting weight is treated as full screen and restored to the
            // normal layout.
            if (params.weight == 7.05f) {

                // The full-screen weight equals the normal weight plus the three hidden panels:
                // 7.05 + 0.6 + 0.7 + 0.35 = 8.7. The total weight therefore stays the same and the
                // map takes the freed space.
                params.weight = 8.7f;
                frmMap.setLayoutParams(params);


                paramslnrTabLayout.weight = 0;
                _lnrTabLayout.setLayoutParams(paramslnrTabLayout);

                paramslnrlnrInfos.weight = 0;
                _lnrInfos.setLayoutParams(paramslnrlnrInfos);

                paramslnrlnrInfos2.weight = 0;
                _lnrInfos2.setLayoutParams(paramslnrlnrInfos2);

                tamEkran = true;

                _btnTamEkran.setBackgroundResource(R.drawable.arrowsb);

            } else {
                params.weight = 7.05f;
                frmMap.setLayoutParams(params);

                paramslnrTabLayout.weight = 0.6f;
                _lnrTabLayout.setLayoutParams(paramslnrTabLayout);

                paramslnrlnrInfos.weight = 0.7f;
                _lnrInfos.setLayoutParams(paramslnrlnrInfos);

                paramslnrlnrInfos2.weight = 0.35f;
                _lnrInfos2.setLayoutParams(paramslnrlnrInfos2);

                tamEkran = false;
                _btnTamEkran.setBackgroundResource(R.drawable.arrowsa);

            }
        } else {

            if (params.weight == 5.65f) {

                // The same sum applies without a subscription: 5.65 + 0.6 + 0.7 + 0.35 = 7.3.
                params.weight = 7.3f;
                frmMap.setLayoutParams(params);


                paramslnrTabLayout.weight = 0;
                _lnrTabLayout.setLayoutParams(paramslnrTabLayout);

                paramslnrlnrInfos.weight = 0;
                _lnrInfos.setLayoutParams(paramslnrlnrInfos);

                paramslnrlnrInfos2.weight = 0;
                _lnrInfos2.setLayoutParams(paramslnrlnrInfos2);

                tamEkran = true;
                _btnTamEkran.setBackgroundResource(R.drawable.arrowsb);


            } else {
                params.weight = 5.65f;
                frmMap.setLayoutParams(params);

                paramslnrTabLayout.weight = 0.6f;
                _lnrTabLayout.setLayoutParams(paramslnrTabLayout);

                paramslnrlnrInfos.weight = 0.7f;
                _lnrInfos.setLayoutParams(paramslnrlnrInfos);

                paramslnrlnrInfos2.weight = 0.35f;
                _lnrInfos2.setLayoutParams(paramslnrlnrInfos2);

                tamEkran = false;
                _btnTamEkran.setBackgroundResource(R.drawable.arrowsa);

            }
        }
    }


    /**
     * Ücretsiz kullanıcıda reklam süresini ve günlük tıklama sınırını denetler; abone kullanıcıda
     * çalışma alanına göre nokta kaydeder ya da çizgi/alan çizimini başlatır veya bitirir.
     */
    public void onBtnKoordAlClicked(View view) {

        if (!subscribed) {
            currentTimeD = Calendar.getInstance().getTime();

            currentTime = currentTimeD.toString();

            kayittakiSonTarihS = prefs2.getString("tarih", "");
            Log.d("kayittakiSonTarihS", kayittakiSonTarihS);

            editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

            // On first use the current time is stored as the reference, so the difference below
            // starts at zero.
            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", kayittakiSonTarihS);
                editor.commit();
            }


            try {
                kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If parsing failed and kayittakiSonTarih was never set, the exception is swallowed
            // and fark and ceyrekGunFarki keep their previous values.
            try {
                double diff = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());

                fark = diff; // milliseconds since the saved date

                // Worked example: a diff of 252000 ms gives 2.0, which is above 1.0 and leads to
                // letsShowAd; a diff of 0, as on first use, gives 0.0.
                ceyrekGunFarki = diff / 126000.0;
                Log.d("fark", String.valueOf(diff));
            } catch (Exception e) {
            }


                if (ceyrekGunFarki > 1.0) {
                    letsShowAd(currentTime, editor);
                }


            if (userMail == null){

                    Toast.makeText(this, getString(R.string.loginfirst), Toast.LENGTH_LONG).show();


            }else {

                db.collection("users").document(userMail)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                DocumentSnapshot document = task.getResult();
                                // When the user document does not exist, nothing is saved and no
                                // counter is written.
                                if (document.exists()) {
                                    long clickCount = 0;
                                    if (document.getLong("clickCount") != null){
                                        clickCount = document.getLong("clickCount");
                                        Log.d("clickCount", String.valueOf(clickCount));

                                    }else {


                                        Log.d("clickCount", "isNull");
                                    }

                                    // A missing clickCount counts as 0, so counts 0 to 4 save and
                                    // then increment. That allows five saves before the limit
                                    // branch; for example, count 4 saves and writes 5, and the
                                    // next click goes to the else branch.
                                    if (clickCount <= 4) {

                                        savePointsToDeviceMethod();

                                        //limit arttır

                                        db.collection("users").document(userMail).update("clickCount", clickCount + 1,"updateTime", currentTimeD).addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {


                                            }
                                        });
                                    } else {
                                        //click sayısı geçmişse sıfırla veya ertesi güne geçmişse süresi dolmuş demektir reklamı al

                                        if (document.get("updateTime") != null) {

                                            String time =  document.get("updateTime").toString();
                                            // Takes the text between "seconds=" and the first
                                            // comma of updateTime's string form, so it relies on
                                            // the seconds field coming before any comma; a
                                            // Firestore Timestamp printed as
                                            // "Timestamp(seconds=1700000000, nanoseconds=0)"
                                            // yields "1700000000".
                                            String seconds = time.substring(time.indexOf("seconds=") + 8, time.indexOf(","));
                                            long sec1 = Long.valueOf(seconds);
                                            // Seconds are turned into milliseconds for Date, so
                                            // 1700000000 becomes 1700000000000 ms; the long
                                            // literal keeps the product in long arithmetic.
                                            Date date = new Date(sec1 * 1000L);
                                            String gun = (String) DateFormat.format("dd", date);
                                            String ay = (String) DateFormat.format("MM", date);
                                            String yil = (String) DateFormat.format("yyyy", date);


                                            int iGun = Integer.parseInt(gun);

                                            int iAy = Integer.parseInt(ay);

                                            int iYil = Integer.parseInt(yil);


                                            String simdikiGun = (String) DateFormat.format("dd", currentTimeD);
                                            String simdikiAy = (String) DateFormat.format("MM", currentTimeD);
                                            String simdikiYil = (String) DateFormat.format("yyyy", currentTimeD);


                                            int iGun2 = Integer.parseInt(simdikiGun);

                                            int iAy2 = Integer.parseInt(simdikiAy);

                                            int iYil2 = Integer.parseInt(simdikiYil);



                                            // Compares calendar fields, not elapsed time. Same
                                            // year and month with a later day, a later month, or a
                                            // later year all save and reset the counter to 1. Same
                                            // year with an earlier month, or an earlier year,
                                            // matches no branch, so nothing is saved and the
                                            // rewarded panel is not shown.
                                            if (iYil2 == iYil) {

                                                if (iAy2 == iAy) {

                                                    // A difference of one or more days in the same month
                                                    // starts a new period; the same day falls through to
                                                    // the rewarded prompt.
                                                    if ((iGun2 - iGun) >= 1 ) {

                                                        savePointsToDeviceMethod();

                                                        // The count is written as 1, not 0, because this
                                                        // click's save is the first of the new period.
                                                        db.collection("users").document(userMail).update("clickCount", 1,"updateTime", currentTimeD).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<Void> task) {


                                                            }
                                                        });
                                                    } else {

                                                        // The daily limit is reached on the same day, so no
                                                        // point is saved here.
                                                        _lnrAskRewarded.setVisibility(View.VISIBLE);



                                                    }
                                                } else if (iAy2 > iAy){
                                                    savePointsToDeviceMethod();
                                                    db.collection("users").document(userMail).update("clickCount", 1,"updateTime", currentTimeD).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {


                                                        }
                                                    });
                                                }


                                            } else if (iYil2 > iYil){
                                                savePointsToDeviceMethod();
                                                db.collection("users").document(userMail).update("clickCount", 1,"updateTime", currentTimeD).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {


                                                    }
                                                });
                                            }



                                        } else {

                                            savePointsToDeviceMethod();
                                            // With no updateTime stored yet, the click is saved
                                            // and the counter is started at 1 with the current
                                            // time.
                                            db.collection("users").document(userMail).update("updateTime", currentTimeD, "clickCount",1).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {


                                                }
                                            });

                                        }
                                    }

                                }


                            }
                        });
            }
        } else {

            // Cloud collection requires a chosen table; without one the click ends here.
            if (_defaultWorkspace.equals("cloud") && tableEdited == null) {
                Toast.makeText(this, getString(R.string.primaryLayer), Toast.LENGTH_LONG).show();
                return;
            } else if (_defaultWorkspace.equals("cloud") && tableEdited != null) {


                // Clears values left from the previous entry before the form is shown again.
                if (inputValues != null) {
                    for (EditText text : inputValues) {
                        text.setText("");

                    }
                }


                _btnSaveData.setText(getString(R.string.Save));


                // Without cached table info, no feature type is acted on and the click ends here.
                if (!editedTableInfoRetrieved) {
                    Toast.makeText(this, R.string.tableNotCached, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (editedFeatureType.equals("Point")) {
                        // While _btnTarget is visible, the new-data form stays hidden.
                        if (_btnTarget.getVisibility() != View.VISIBLE){
                            _frmDataFormNew.setVisibility(View.VISIBLE);
                        }


                    }
                }

            }

            if (_defaultWorkspace.equals("cloud") && editedFeatureType.equals("Line")) {
                if (!editedTableInfoRetrieved)
                    Toast.makeText(this, R.string.tableNotCached, Toast.LENGTH_LONG).show();
                else {

                    // This check and the one below are separate ifs, not an else pair. A click
                    // while not drawing first shows the target or hint, then falls into the else
                    // branch below and starts drawing in the same call.
                    if (!startDrawing){ //IF NOT DRAWING START

                        hatirlatsinmi_line = getPreferences(Context.MODE_PRIVATE).getString("drawlinehint", "");
                        // Once "Don't show again" stored this value, the hint dialog is skipped
                        // and the target button appears directly.
                        if (hatirlatsinmi_line.equals("tekrarHatirlatma")) {
                            _btnTarget.setVisibility(View.VISIBLE);
                            _btnTarget.setTranslationZ(10);
                        }else {



                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                            // gösterilecek mesaj
                            alertDialogBuilder
                                    .setMessage(R.string.startdraw).setCancelable(false)
                                    .setPositiveButton(R.string.Okay,new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,int id) {
                                            _btnTarget.setVisibility(View.VISIBLE);
                                            _btnTarget.setTranslationZ(10);

                                        }
                                    });
                            alertDialogBuilder.setNegativeButton(R.string.dontShowAgain,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    _btnTarget.setVisibility(View.VISIBLE);
                                    _btnTarget.setTranslationZ(10);
                                    SharedPreferences preferencesLoad = getPreferences(Context.MODE_PRIVATE);
                                    SharedPreferences.Editor preferencesEdit = preferencesLoad.edit();
                                    // The same key and value are read at the start of the next
                                    // line drawing, so the hint stays suppressed across launches.
                                    preferencesEdit.putString("drawlinehint", "tekrarHatirlatma");
                                    preferencesEdit.apply();
                                    dialog.cancel();
                                }
                            });
                            // Uyarı iletişim kutusunu oluştur ve göster
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();




                        }


                    }

                    // Drawing stops only when enough vertices exist; otherwise startDrawing stays
                    // true and the next click tries again.
                    if (startDrawing){ //IF DRAWING STOP


                        //IF STOP LAND TO DATA FORM

                        if (lineVertices.size() < 2){
                            Toast.makeText(collectHere.this, getString(R.string.enaz2nkt), Toast.LENGTH_LONG).show();
                        }else {
                            startDrawing = false;
                            vertices = 0;
                            previousPoint = null;

                            _btnTarget.setVisibility(View.GONE);
                            _frmDataFormNew.setVisibility(View.VISIBLE);
                            _btnSaveData.setText(getString(R.string.Save));


                            Log.d("startDrawing", "startDrawing: " + startDrawing);
                        }


                    }else {
                        // Each new drawing starts with fresh lists, so vertices, snap markers and
                        // temporary lines from an earlier drawing are no longer tracked here.
                        markersForSnap = new ArrayList<>();
                        lineVertices = new ArrayList<>();
                        temporaryLines = new ArrayList<>();

                        startDrawing = true;
                        Log.d("startDrawing", "startDrawing: " + startDrawing);

                    }

                }


            }else if (_defaultWorkspace.equals("cloud") && editedFeatureType.equals("Polygon")) {
                if (!editedTableInfoRetrieved)
                    Toast.makeText(this, R.string.tableNotCached, Toast.LENGTH_LONG).show();
                else {

                    if (!startDrawing){ //IF NOT DRAWING START

                        hatirlatsinmi_polygon = getPreferences(Context.MODE_PRIVATE).getString("drawpolyhint", "");
                        if (hatirlatsinmi_polygon.equals("tekrarHatirlatma")) {
                            _btnTarget.setVisibility(View.VISIBLE);
                            _btnTarget.setTranslationZ(10);
                        }else {

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                            // gösterilecek mesaj
                            alertDialogBuilder
                                    .setMessage(R.string.startdraw).setCancelable(false)
                                    .setPositiveButton(R.string.Okay,new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,int id) {
                                            _btnTarget.setVisibility(View.VISIBLE);
                                            _btnTarget.setTranslationZ(10);

                                        }
                                    });
                            alertDialogBuilder.setNegativeButton(R.string.dontShowAgain,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    _btnTarget.setVisibility(View.VISIBLE);
                                    _btnTarget.setTranslationZ(10);
                                    SharedPreferences preferencesLoad = getPreferences(Context.MODE_PRIVATE);
                                    SharedPreferences.Editor preferencesEdit = preferencesLoad.edit();
                                    // Polygons use their own key, so hiding the line hint does not
                                    // hide this one.
                                    preferencesEdit.putString("drawpolyhint", "tekrarHatirlatma");
                                    preferencesEdit.apply();
                                    dialog.cancel();
                                }
                            });
                            // Uyarı iletişim kutusunu oluştur ve göster
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();


                        }




                    }

                    if (startDrawing){ //IF DRAWING STOP


                        //IF STOP LAND TO DATA FORM

                        if (lineVertices.size() < 3) {


                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                            // Gösterilecek mesajı ayarla
                            alertDialogBuilder
                                    .setMessage(R.string.moreVertices).setCancelable(false)
                                    .setPositiveButton(R.string.Okay,new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,int id) {


                                        }
                                    });


                            // Uyarı iletişim kutusunu oluştur ve göster
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                        }else {
                            startDrawing = false;
                            vertices = 0;

                            _frmDataFormNew.setVisibility(View.VISIBLE);
                            _btnSaveData.setText(getString(R.string.Save));
                            _btnTarget.setVisibility(View.GONE);

                            Log.d("startDrawing", "startDrawing: " + startDrawing);
                        }


                    }else {
                        markersForSnap = new ArrayList<>();
                        lineVertices = new ArrayList<>();
                        temporaryLines = new ArrayList<>();
                        startDrawing = true;
                    }

                }


            }

            else if (_defaultWorkspace.equals("device")){
                // The device workspace saves directly, with no table or drawing state involved.
                savePointsToDeviceMethod();
            }


        }

    }



}
