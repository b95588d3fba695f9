package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapView;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Activity for collecting and exporting layer data. It saves projects to Firestore and exports the
 * selected layers as Excel or KML through the system document picker.
 */
public class collectHere extends AppCompatActivity {

    
    Button _btnSave2, _btnTamEkran;
    ImageButton _btnEkle, _btnPopUp;
    SharedPreferences prefs2;
    PopupWindow popupWindow;
    FirebaseFirestore db;
    boolean tamEkran;
    TextView _txtListInfo;
    FrameLayout _frmLayers, _frmFindCoords, _tableandscroll;
    int sayim = 0;
    String currentTime, userMail, currentTheme, _defaultWorkspace;
    RelativeLayout loading;
    Date kayittakiSonTarih, currentTimeD;
    String kayittakiSonTarihS = "";
    List<CheckBox> listCB;
    private MapView mapView;
    boolean subscribed = false; // true when the user has an active subscription
    SimpleDateFormat formatter;

    ArrayList<TableAuth> list_ta;
    List<TableAuth> selectedLayers;
    SharedPreferences.Editor editor;
    String _project_name = "";
    List<String> projectNames, _projectNamesUpperCase;
    InputFilter filter;
    LinearLayout.LayoutParams params;
    XSSFWorkbook wb;
    String country = "ID";
    double fark = 0.0;
    double ceyrekGunFarki = 0.0;
    String myKmlContent = "";

    /**
     * Builds and shows the action menu. Unsubscribed users first pass the stored-time check. Menu
     * entries are then arranged by workspace and subscription, styled by theme, and wired to their
     * actions.
     */
    public void onBtnShowPopUp(View v) {
        if (!subscribed) {
            currentTimeD = Calendar.getInstance().getTime();
            currentTime = currentTimeD.toString();
            // The date is read through prefs2 but written through the default SharedPreferences.
            // Both must be the same file for the stored value to be found on the next call.
            kayittakiSonTarihS = prefs2.getString("tarih", "");
            Log.d("kayittakiSonTarihS_2", kayittakiSonTarihS);

            final Context context = getApplicationContext();
            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

            // On the first call the current time is stored, so the difference is about 0 and
            // letsShowAd does not run.
            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", kayittakiSonTarihS);
                editor.commit();
            }

            // formatter must parse the Date.toString() form, since that is what gets stored. If
            // parsing fails, kayittakiSonTarih keeps its previous value.
            try {
                kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                // If kayittakiSonTarih is still null, the exception is swallowed and
                // ceyrekGunFarki keeps its value from an earlier call.
                double fark1 = currentTimeD.getTime() - kayittakiSonTarih.getTime();
                // Taking the absolute value means a clock set back still yields a positive
                // difference.
                fark1 = Math.abs(fark1);
                fark = fark1;
                // Example: 252000 ms gives 2.0 and passes the check below, while 100000 ms gives
                // about 0.79 and does not.
                ceyrekGunFarki = fark1 / 126000.0;
                Log.d("fark_2", String.valueOf(fark1));
            } catch (Exception e) {
            }

            // letsShowAd runs only for unsubscribed users whose difference exceeds 126000 ms.
            if (ceyrekGunFarki > 1) {
                letsShowAd(currentTime, editor);
            }
        }

        // inflate the layout of the popup window

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_window, null);

        // add animation
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.popupenter);
        popupView.setAnimation(anim);

        // A new popup replaces the field on each call, and each handler dismisses the current one.
        // It is focusable so it receives key events such as back.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        int y = size.y;
        // The vertical offset is a share of screen height: on a 2000 px screen, 400 in full screen
        // and 640 otherwise.
        y = tamEkran ? (int) (y * 0.2) : (int) (y * 0.32);

        View popupV = popupWindow.getContentView();
        Button btnLayersWindow = popupV.findViewById(R.id.btnLayersWindow);
        Button btnCoordList = popupV.findViewById(R.id.btnCoordList);
        Button btnKml = popupV.findViewById(R.id.btnkml);
        Button _btnSave = popupV.findViewById(R.id.btnSave);
        Button btnShare = popupV.findViewById(R.id.btnShare);
        Button btnExportKml = popupV.findViewById(R.id.btnExportKml);
        Button btnExportExcel = popupV.findViewById(R.id.btnExportExcel);
        Button btnFindCoord = popupV.findViewById(R.id.btnFindCoord);
        FrameLayout frmPopUpMain = popupV.findViewById(R.id.frmPopUpMain);
        ImageView imgLayers = popupV.findViewById(R.id.imgLayers);
        ImageView imgList = popupV.findViewById(R.id.imglist);
        ImageView imgKml = popupV.findViewById(R.id.imgkml);
        ImageView imgSave = popupV.findViewById(R.id.imgsave);
        ImageView imgShare = popupV.findViewById(R.id.imgshare);
        ImageView imgExpKml = popupV.findViewById(R.id.imgExpKml);
        ImageView imgExpExcel = popupV.findViewById(R.id.imgExpExcel);
        ImageView imgFindCoord = popupV.findViewById(R.id.imgfindcoord);

        // menu entries, arranged below by workspace and subscription status
        FrameLayout _frmPopLayers = popupV.findViewById(R.id.frmPopLayers);
        FrameLayout _frmPopList = popupV.findViewById(R.id.frmPopList);
        FrameLayout _frmPopKml = popupV.findViewById(R.id.frmKml);
        FrameLayout _frmPopSave = popupV.findViewById(R.id.frmSave);
        FrameLayout _frmPopShare = popupV.findViewById(R.id.frmShare);
        FrameLayout _frmPopExpKml = popupV.findViewById(R.id.frmExportKml);
        FrameLayout _frmPopExpExcel = popupV.findViewById(R.id.frmExportExcel);
        FrameLayout _frmPopImpShp = popupV.findViewById(R.id.frmImportShp);
        FrameLayout _frmPopFindCoord = popupV.findViewById(R.id.frmFindCoord);

        // _defaultWorkspace must be set before this runs; it is dereferenced here and again in the
        // layout runnable.
        Log.d("_defaultWorkspace", _defaultWorkspace);
        // The runnable runs after layout, so _frmPopLayers has a measured size. Every visible
        // entry copies that width and height.
        _frmPopLayers.post(new Runnable() {

            @Override
            public void run() {

                final int w = _frmPopLayers.getWidth();
                final int h = _frmPopLayers.getHeight();
                // Zero-size params hide an entry without removing it from the layout.
                FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(0, 0);
                FrameLayout.LayoutParams paramsList = new FrameLayout.LayoutParams(w, h);
                FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(w, h);
                FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(w, h);
                FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(w, h);
                FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(w, h);
                FrameLayout.LayoutParams params7 = new FrameLayout.LayoutParams(w, h);
                FrameLayout.LayoutParams params8 = new FrameLayout.LayoutParams(w, h);

                // In the device workspace, unsubscribed users get seven entries, and subscribed
                // users get list, find, save and share.
                if (_defaultWorkspace.equals("device")) {

                    if (!subscribed) {

                        _frmPopImpShp.setLayoutParams(params0);
                        _frmPopKml.setLayoutParams(params0);

                        paramsList.topMargin = 0;
                        _frmPopList.setLayoutParams(paramsList);

                        // Entries are stacked by top margin in steps of h. Example: with h = 120,
                        // the second entry sits at 120, the third at 240, and so on.
                        params3.topMargin = h;
                        _frmPopSave.setLayoutParams(params3);
                        params4.topMargin = h * 2;
                        _frmPopShare.setLayoutParams(params4);
                        params5.topMargin = h * 3;
                        _frmPopLayers.setLayoutParams(params5);
                        params6.topMargin = h * 4;
                        _frmPopExpKml.setLayoutParams(params6);
                        params7.topMargin = h * 5;
                        _frmPopExpExcel.setLayoutParams(params7);
                        params8.topMargin = h * 6;
                        params8.height += 2;
                        _frmPopFindCoord.setLayoutParams(params8);

                    } else {

                        _frmPopLayers.setLayoutParams(params0);
                        _frmPopExpKml.setLayoutParams(params0);
                        _frmPopExpExcel.setLayoutParams(params0);
                        _frmPopImpShp.setLayoutParams(params0);
                        _frmPopKml.setLayoutParams(params0);

                        paramsList.topMargin = 0;
                        _frmPopList.setLayoutParams(paramsList);
                        params3.topMargin = h;
                        _frmPopFindCoord.setLayoutParams(params3);
                        params4.topMargin = h * 2;
                        _frmPopSave.setLayoutParams(params4);
                        params5.topMargin = h * 3;
                        _frmPopShare.setLayoutParams(params5);
                    }
                } else if (subscribed && _defaultWorkspace.equals("cloud")) {

                    // In the cloud layout _frmPopLayers keeps its own params at the top, so the
                    // stack starts at h.
                    _frmPopList.setLayoutParams(params0);
                    _frmPopImpShp.setLayoutParams(params0);
                    _frmPopKml.setLayoutParams(params0);

                    paramsList.topMargin = h;
                    _frmPopExpKml.setLayoutParams(paramsList);

                    params4.topMargin = h * 2;
                    _frmPopExpExcel.setLayoutParams(params4);

                    params5.topMargin = h * 3;
                    _frmPopFindCoord.setLayoutParams(params5);

                    params6.topMargin = h * 4;
                    params6.height += 4;
                    _frmPopSave.setLayoutParams(params6);
                    _frmPopShare.setLayoutParams(params0);
                    _btnSave.setText(getString(R.string.save_project));

                } else {

                    // Every other case, including cloud without a subscription, shows only list,
                    // save and share.
                    _frmPopLayers.setLayoutParams(params0);
                    _frmPopExpKml.setLayoutParams(params0);
                    _frmPopExpExcel.setLayoutParams(params0);
                    _frmPopImpShp.setLayoutParams(params0);
                    _frmPopFindCoord.setLayoutParams(params0);
                    _frmPopKml.setLayoutParams(params0);

                    paramsList.topMargin = 0;
                    _frmPopList.setLayoutParams(paramsList);
                    params3.topMargin = h;
                    _frmPopSave.setLayoutParams(params3);
                    params4.topMargin = h * 2;
                    _frmPopShare.setLayoutParams(params4);

                }

            }
        });

        // Only "light" and "dark" restyle the entries; any other theme keeps the layout's
        // defaults.
        if (currentTheme.equals("light")) {
            btnLayersWindow.setBackgroundResource(R.drawable.tabback2);
            btnCoordList.setBackgroundResource(R.drawable.tabback2);
            btnKml.setBackgroundResource(R.drawable.tabback2);
            _btnSave.setBackgroundResource(R.drawable.tabback2);
            btnShare.setBackgroundResource(R.drawable.tabback2);
            btnExportKml.setBackgroundResource(R.drawable.tabback2);
            btnExportExcel.setBackgroundResource(R.drawable.tabback2);
            btnFindCoord.setBackgroundResource(R.drawable.tabback2);
            frmPopUpMain.setBackgroundResource(R.drawable.tabback2);
            imgLayers.setImageResource(R.drawable.layers2);
            imgList.setImageResource(R.drawable.imglist4);
            imgKml.setImageResource(R.drawable.kmlwhite4);
            imgSave.setImageResource(R.drawable.save4);
            imgShare.setImageResource(R.drawable.imgshare4);
            imgExpKml.setImageResource(R.drawable.exporttokmlwht);
            imgExpExcel.setImageResource(R.drawable.excel1);
            imgFindCoord.setImageResource(R.drawable.find1);

        } else if (currentTheme.equals("dark")) {

            btnLayersWindow.setBackgroundResource(R.drawable.tabback);
            btnCoordList.setBackgroundResource(R.drawable.tabback);
            btnKml.setBackgroundResource(R.drawable.tabback);
            _btnSave.setBackgroundResource(R.drawable.tabback);
            btnShare.setBackgroundResource(R.drawable.tabback);
            btnExportKml.setBackgroundResource(R.drawable.tabback);
            btnExportExcel.setBackgroundResource(R.drawable.tabback);
            btnFindCoord.setBackgroundResource(R.drawable.tabback);
            frmPopUpMain.setBackgroundResource(R.drawable.tabback);
            imgLayers.setImageResource(R.drawable.layers1);
            imgList.setImageResource(R.drawable.imglist5);
            imgKml.setImageResource(R.drawable.kmlwhite5);
            imgSave.setImageResource(R.drawable.save5);
            imgShare.setImageResource(R.drawable.imgshare5);
            imgExpKml.setImageResource(R.drawable.exporttokmlblk);
            imgExpExcel.setImageResource(R.drawable.excel2);
            imgFindCoord.setImageResource(R.drawable.find2);
        }

        btnLayersWindow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // The layers panel needs a subscription; otherwise a non-cancelable dialog offers
                // SubsDatabase.
                if (subscribed) {
                    _frmLayers.setVisibility(View.VISIBLE);
                    _frmLayers.bringToFront();
                    _btnTamEkran.setEnabled(false);
                    _btnEkle.setEnabled(false);
                    _btnEkle.setClickable(false);
                    _btnPopUp.setEnabled(false);

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);

                    builder.setMessage(R.string.subs_message).setCancelable(false).
                            setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent i = new Intent(collectHere.this, SubsDatabase.class);
                                    startActivity(i);
                                }
                            }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });


        btnCoordList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // The save button in the list panel is shown only when sayim is at least 1.
                if (sayim >= 1) {
                    _txtListInfo.setVisibility(View.INVISIBLE);
                    _btnSave2.setEnabled(true);
                    _btnSave2.setVisibility(View.VISIBLE);
                } else {
                    _txtListInfo.setVisibility(View.VISIBLE);
                    _btnSave2.setEnabled(false);
                    _btnSave2.setVisibility(View.INVISIBLE);
                }
                // This handler only disables the main controls while the panel is in front; it
                // does not re-enable them.
                _tableandscroll.setVisibility(View.VISIBLE);
                _tableandscroll.bringToFront();
                _btnTamEkran.setEnabled(false);
                _btnEkle.setEnabled(false);
                _btnEkle.setClickable(false);
                _btnPopUp.setEnabled(false);
            }
        });

        btnKml.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onKmlAcSafClicked(v);
            }
        });


        _btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                if (subscribed && _defaultWorkspace.equals("cloud")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);
                    builder.setTitle(R.string.save_project);
                    builder.setMessage(R.string.project_name);

                    final EditText input = new EditText(collectHere.this);
                    // Names are limited to 25 characters on top of `filter`.
                    input.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(25)});

                    if (list_ta != null && list_ta.size() > 0) {
                        input.setText(_project_name);
                    }
                    builder.setView(input);

                    builder.setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // The camera values and name are captured at the first OK press and
                            // reused unchanged if the overwrite dialog is confirmed later.
                            final double zoomLevel = mapView.getCameraDistance();
                            final GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(mapView.getCamera().getPrincipalPoint());
                            // Longitude and latitude are joined by "-". Example: 29.0 and 41.0
                            // give "29.0-41.0", but -3.7 and 40.4 give "-3.7-40.4", so a reader
                            // cannot simply split on "-".
                            final String mapCenter = String.valueOf(geoCoordinates.longitude) + "-" + String.valueOf(geoCoordinates.latitude);
                            final String prj_name = input.getText().toString();

                            Map<String, Object> project = new HashMap<String, Object>();
                            // Returning still closes the dialog, because AlertDialog buttons
                            // dismiss it on click; the user has to open Save again.
                            if (selectedLayers == null || selectedLayers.size()==0) {
                                Toast.makeText(collectHere.this, getString(R.string.openLayers), Toast.LENGTH_LONG).show();
                                return;
                            }

                                // The watcher disables OK below 3 characters only after an edit.
                                // This check covers prefilled or untouched text.
                                if (prj_name.length() < 3) {

                                    Toast.makeText(collectHere.this, getString(R.string.nameLength), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // The match is case-insensitive against _projectNamesUpperCase,
                                // but set() below writes to the document id exactly as typed.
                                if (projectNames.contains(prj_name) || _projectNamesUpperCase.contains(prj_name.toUpperCase())) {

                                    AlertDialog.Builder builder6 = new AlertDialog.Builder(collectHere.this);

                                    builder6.setMessage(R.string.overwrite).setCancelable(false).
                                            setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    loading.setVisibility(View.VISIBLE);
                                                    String editableLayerName = "";
                                                    String editableLayerUserName = "";

                                                    // This path repeats the project map and write of the
                                                    // no-conflict path below, so both must stay in step.
                                                    for (TableAuth ta : selectedLayers) {

                                                        final String tableName = ta.getTableName();
                                                        final String authType = ta.getAuthType();
                                                        final String featureType = ta.getFeatureType();
                                                        final String userName = ta.getUserName();

                                                        Map<String, String> project_table = new HashMap<String, String>();
                                                        project_table.put("tableName", tableName);
                                                        project_table.put("authType", authType);
                                                        project_table.put("featureType", featureType);
                                                        project_table.put("userName", userName);

                                                        // The editable layer is the last checked box that
                                                        // matches this layer by both userName and tableName.
                                                        // With none checked, both names stay empty strings.
                                                        // Every checkbox tag must be a TableAuth.
                                                        for (CheckBox cb : listCB) {

                                                            if (cb.isChecked() && ((TableAuth) cb.getTag()).getUserName().equals(ta.getUserName()) && ((TableAuth) cb.getTag()).getTableName().equals(ta.getTableName())) {
                                                                editableLayerName = ta.getTableName();
                                                                editableLayerUserName = ta.getUserName();
                                                            }
                                                        }

                                                        // The keys run project_table0 to project_tableN-1,
                                                        // and table_count gives N.
                                                        project.put("project_table" + selectedLayers.indexOf(ta), project_table);
                                                    }

                                                    project.put("editableLayerName", editableLayerName);
                                                    project.put("editableLayerUserName", editableLayerUserName);
                                                    Date saveTime = Calendar.getInstance().getTime();
                                                    project.put("write_time", saveTime);
                                                    project.put("table_count", selectedLayers.size());
                                                    project.put("zoomLevel", zoomLevel);
                                                    project.put("mapCenter", mapCenter);

                                                    // set() without merge replaces the whole
                                                    // users/{userMail}/projects/{prj_name} document, so
                                                    // fields from an older save of the same name do not
                                                    // survive.
                                                    db.collection("users").document(userMail).
                                                            collection("projects").document(prj_name).set(project)
                                                            .addOnSuccessListener(new OnSuccessListener<Void>() {

                                                                @Override
                                                                public void onSuccess(Void documentReference) {

                                                                    loading.setVisibility(View.GONE);
                                                                    Toast.makeText(collectHere.this, getString(R.string.projectSaved), Toast.LENGTH_LONG).show();

                                                                }
                                                            })

                                                            .addOnFailureListener(new OnFailureListener() {

                                                                @Override
                                                                public void onFailure(Exception e) {

                                                                    loading.setVisibility(View.GONE);
                                                                    Toast.makeText(collectHere.this, getString(R.string.projectNotSaved), Toast.LENGTH_LONG).show();
                                                                }
                                                            });

                                                    // Offline, Firestore keeps the write queued and its
                                                    // listeners fire only after the server confirms it,
                                                    // so the spinner is hidden here.
                                                    if (!isNetworkAvailable()) {
                                                        Toast.makeText(collectHere.this, getString(R.string.internet_fail3), Toast.LENGTH_LONG).show();
                                                        loading.setVisibility(View.GONE);
                                                    }

                                                }
                                            }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                                    AlertDialog alert6 = builder6.create();
                                    alert6.show();
                                    // The conflict path stops here; the write below runs only when
                                    // the name is new.
                                    return;
                                }

                                loading.setVisibility(View.VISIBLE);
                                String editableLayerName = "";
                                String editableLayerUserName = "";
                                for (TableAuth ta : selectedLayers) {

                                    String tableName = ta.getTableName();
                                    String authType = ta.getAuthType();
                                    String featureType = ta.getFeatureType();
                                    String userName = ta.getUserName();
                                    Log.d("tableName", tableName);
                                    final Map<String, String> project_table = new HashMap<String, String>();

                                    project_table.put("tableName", tableName);
                                    project_table.put("authType", authType);
                                    project_table.put("featureType", featureType);
                                    project_table.put("userName", userName);

                                    for (CheckBox cb : listCB) {

                                        if (cb.isChecked() && ((TableAuth) cb.getTag()).getUserName().equals(ta.getUserName()) && ((TableAuth) cb.getTag()).getTableName().equals(ta.getTableName())) {
                                            editableLayerName = ta.getTableName();
                                            editableLayerUserName = ta.getUserName();
                                        }
                                    }

                                    project.put("project_table" + selectedLayers.indexOf(ta), project_table);
                                }

                                project.put("editableLayerName", editableLayerName);
                                project.put("editableLayerUserName", editableLayerUserName);
                                Date saveTime = Calendar.getInstance().getTime();
                                project.put("write_time", saveTime);
                                project.put("table_count", selectedLayers.size());
                                project.put("zoomLevel", zoomLevel);
                                project.put("mapCenter", mapCenter);

                                db.collection("users").document(userMail).
                                        collection("projects").document(prj_name).set(project)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {

                                            @Override
                                            public void onSuccess(Void documentReference) {

                                                loading.setVisibility(View.GONE);
                                                Toast.makeText(collectHere.this, getString(R.string.projectSaved), Toast.LENGTH_LONG).show();
                                            }
                                        })

                                        .addOnFailureListener(new OnFailureListener() {

                                            @Override
                                            public void onFailure(Exception e) {

                                                loading.setVisibility(View.GONE);
                                                Toast.makeText(collectHere.this, getString(R.string.projectNotSaved), Toast.LENGTH_LONG).show();
                                            }
                                        });

                                if (!isNetworkAvailable()) {
                                    Toast.makeText(collectHere.this, getString(R.string.internet_fail3), Toast.LENGTH_LONG).show();
                                    loading.setVisibility(View.GONE);
                                }

                            }
                    });

                    builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });

                    android.app.AlertDialog alert = builder.create();
                    alert.show();

                    // The watcher is attached after show() because getButton returns null before
                    // the dialog is shown. The field text is set before this, so a prefilled name
                    // does not trigger it.
                    input.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable s) {

                            if (s.length() < 3) {// names need at least 3 characters
                                alert.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                            } else {
                                // names must not start with a digit
                                alert.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!s.toString().startsWith("0") && !s.toString().startsWith("1") && !s.toString().startsWith("2") && !s.toString().startsWith("3") && !s.toString().startsWith("4") && !s.toString().startsWith("5") && !s.toString().startsWith("6") && !s.toString().startsWith("7") && !s.toString().startsWith("8") && !s.toString().startsWith("9"));
                            }
                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                    });


                    // This is only a warning. OK still builds and queues the write.
                    if (!isNetworkAvailable()) {
                        Toast.makeText(collectHere.this, getString(R.string.internet_fail), Toast.LENGTH_LONG).show();
                        loading.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Any save that is not a subscribed cloud save goes to onBtnKaydetSAFclicked,
                    // and only when sayim holds at least one entry.
                    if (sayim < 1) {
                        Toast.makeText(collectHere.this, getString(R.string.nodata2), Toast.LENGTH_SHORT).show();

                    } else {
                        onBtnKaydetSAFclicked(v);

                    }
                }
            }

        });


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (sayim < 1) {
                    Toast.makeText(collectHere.this, getString(R.string.nodata), Toast.LENGTH_SHORT).show();

                } else {
                    onbtnSendClicked(v);
                }

            }
        });

        btnFindCoord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                if (!subscribed) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);

                    builder.setMessage(R.string.subs_message).setCancelable(false).
                            setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent i = new Intent(collectHere.this, SubsDatabase.class);
                                    startActivity(i);
                                }
                            }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    _frmFindCoords.setVisibility(View.VISIBLE);
                }
            }
        });

        btnExportExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                if (!subscribed) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);

                    builder.setMessage(R.string.subs_message).setCancelable(false).
                            setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent i = new Intent(collectHere.this, SubsDatabase.class);
                                    startActivity(i);
                                }
                            }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {

                    if (selectedLayers.size() == 0) {
                        Toast.makeText(collectHere.this, getString(R.string.noLayersAdded), Toast.LENGTH_LONG).show();
                        return;
                    }

                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                    // A fresh workbook is created on every click. It is held in a field so it
                    // outlives this handler until the picker returns.
                    wb = new XSSFWorkbook();
                    Date exportTime = Calendar.getInstance().getTime();
                    Map<String, Object> event = new HashMap<String, Object>();

                    event.put("user", userMail);
                    event.put("operation", "excel_export");
                    event.put("time", exportTime);
                    event.put("layer_count", selectedLayers.size());

                    // The usage event is added before any layer is read, and its outcome is
                    // ignored.
                    db.collection("coord_events")
                            .add(event)
                            .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                @Override
                                public void onSuccess(DocumentReference documentReference) {
                                }
                            });

                    // Each layer is queried asynchronously, so sheets are added in the order the
                    // queries complete, not in list order.
                    for (final TableAuth ta : selectedLayers) {

                        final String tableName_ = ta.getTableName();
                        final String userName = ta.getUserName();
                        String authType = ta.getAuthType();
                        String featureType = ta.getFeatureType();

                        // Layer data lives under users/{userName}/{tableName}, where userName is
                        // the owner recorded in TableAuth, not the signed-in userMail.
                        db.collection("users").document(userName).collection(tableName_).get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

                                    @Override
                                    public void onComplete(Task<QuerySnapshot> task) {
                                        // A failed or empty layer adds no sheet. If it is last in
                                        // selectedLayers, the picker at the end of this block is
                                        // not reached.
                                        if (task.isSuccessful() && !task.getResult().isEmpty()) {

                                            wb.createCellStyle();

                                            List<String> fieldNames = new ArrayList<>();
                                            // Header columns come from the keys of a single
                                            // document, so every row of the layer is expected to
                                            // share those keys.
                                            DocumentSnapshot firstRow = task.getResult().getDocuments().get(0);

                                            // The first document's featureType decides the sheet
                                            // layout for the whole layer, so that document must
                                            // have featureType.
                                            if (firstRow.getString("featureType").equals("Point")) {

                                                // Sheet names come from tableName_ alone. POI
                                                // rejects a second sheet with the same name, so
                                                // names must be unique across the selected layers.
                                                XSSFSheet spreadsheet = wb.createSheet(tableName_);

                                                // If the first document's longitude is exactly
                                                // 99.999999, the header keys are taken from the
                                                // second document. A layer whose only document has
                                                // that value returns with an empty sheet, before the
                                                // last-layer check.
                                                if (firstRow.getDouble("zzzSlymnLong") != 99.999999) {

                                                    for (Map.Entry<String, Object> entry : firstRow.getData().entrySet()) {

                                                        if (entry.getKey().equals("photoPath")){continue;}

                                                        fieldNames.add(entry.getKey());
                                                    }
                                                } else {
                                                    if (task.getResult().getDocuments().size()<=1){return;}

                                                    for (Map.Entry<String, Object> entry : task.getResult().getDocuments().get(1).getData().entrySet()) {

                                                        if (entry.getKey().equals("photoPath")){continue;}

                                                        fieldNames.add(entry.getKey());
                                                    }
                                                }

                                                // Columns are sorted alphabetically, and each column
                                                // index is the field's position in that list.
                                                // indexOf is unambiguous because map keys are
                                                // unique. photoPath never becomes a column.
                                                Collections.sort(fieldNames);

                                                XSSFRow row = spreadsheet.createRow(0);

                                                for (String field : fieldNames) {

                                                    // Known internal keys get readable header labels;
                                                    // all other keys are written as they are.
                                                    XSSFCell cell = row.createCell(fieldNames.indexOf(field));
                                                    if (field.equals("zzzSlymnLat")) {
                                                        cell.setCellValue(getString(R.string.Latitude2));
                                                    } else if (field.equals("zzzSlymnLong")) {
                                                        cell.setCellValue(getString(R.string.Longitude2));
                                                    } else if (field.equals("zzzSlymnX")) {
                                                        cell.setCellValue("X");
                                                    } else if (field.equals("zzzSlymnY")) {
                                                        cell.setCellValue("Y");
                                                    } else if (field.equals("zzzSlymnZ")) {
                                                        cell.setCellValue("Z");
                                                    } else if (field.equals("featureType")) {
                                                        cell.setCellValue(getString(R.string.featureType2));
                                                    } else if (field.equals("hasPhoto")) {
                                                        cell.setCellValue(getString(R.string.photo));
                                                    } else {
                                                        cell.setCellValue(field);
                                                    }

                                                }

                                                //iterating r number of rows
                                                int excelRowIndex = 1;
                                                // excelRowIndex advances only for written rows, so
                                                // skipped documents leave no empty lines. Row 0 is
                                                // the header.
                                                for (QueryDocumentSnapshot document : task.getResult()) {

                                                    if (document.getDouble("zzzSlymnLong")==99.999999)continue;

                                                    row = spreadsheet.createRow(excelRowIndex);
                                                    for (String field : fieldNames) {

                                                        XSSFCell cell = row.createCell(fieldNames.indexOf(field));

                                                        // Timestamps are recognised by their runtime class
                                                        // name and written as "dd-MM-yyyy HH:mm:ss" text in
                                                        // the device's time zone.
                                                        if (document.get(field).getClass().toString().contains("Timestamp")) {

                                                            String timeString = document.get(field).toString();
                                                            int millisecondEndIndex = timeString.indexOf(",");
                                                            // A Firestore Timestamp prints as
                                                            // "Timestamp(seconds=1234, nanoseconds=500)". The
                                                            // digits between "seconds=" plus 8 characters and
                                                            // the first comma give 1234, which becomes 1234000
                                                            // ms. Nanoseconds are dropped.
                                                            long seconds = Long.valueOf(timeString.substring(timeString.indexOf("seconds=") + 8, millisecondEndIndex));

                                                            Date updateDate = new java.util.Date(seconds * 1000L);
                                                            String updateDateStr = df.format(updateDate);
                                                            cell.setCellValue(updateDateStr);
                                                        } else {

                                                            // Numbers are written as formatted text, not numeric
                                                            // cells.
                                                            if (document.get(field) != null && (document.get(field) instanceof Double || document.get(field) instanceof Float || document.get(field) instanceof Long || document.get(field) instanceof Integer)) {

                                                                if (document.get(field) instanceof Double) {

                                                                    double val = (double) document.get(field);
                                                                    // This df shadows the outer SimpleDateFormat only
                                                                    // inside this branch. The pattern "#" adds no
                                                                    // grouping and allows up to 8 fraction digits with
                                                                    // half-even rounding: 12.3456789012 gives
                                                                    // "12.3456789" and 5.0 gives "5". The decimal
                                                                    // separator follows the default locale.
                                                                    DecimalFormat df = new DecimalFormat("#");
                                                                    df.setMaximumFractionDigits(8);
                                                                    cell.setCellValue(df.format(val));
                                                                } else if (document.get(field) instanceof Float) {

                                                                    float val = (float) document.get(field);
                                                                    DecimalFormat df = new DecimalFormat("#");
                                                                    df.setMaximumFractionDigits(8);
                                                                    cell.setCellValue(df.format(val));
                                                                } else if (document.get(field) instanceof Long) {

                                                                    long val = (long) document.get(field);
                                                                    DecimalFormat df = new DecimalFormat("#");
                                                                    // Whole numbers get no fraction digits: 1234567
                                                                    // gives "1234567".
                                                                    df.setMaximumFractionDigits(0);
                                                                    cell.setCellValue(df.format(val));
                                                                } else if (document.get(field) instanceof Integer) {

                                                                    int val = (int) document.get(field);
                                                                    DecimalFormat df = new DecimalFormat("#");
                                                                    df.setMaximumFractionDigits(0);
                                                                    cell.setCellValue(df.format(val));
                                                                }
                                                            } else if (document.get(field) != null) {
                                                                cell.setCellValue(document.get(field).toString());
                                                            } else {
                                                                cell.setCellValue("");
                                                            }
                                                        }
                                                    }
                                                    excelRowIndex++;
                                                }

                                            } else {

                                                XSSFSheet spreadsheet = wb.createSheet(tableName_);

                                                // For lines and polygons, a first document with
                                                // fewer than 6 coord keys is not used for the
                                                // header; the second document supplies it. A single
                                                // such document ends the layer with an empty sheet.
                                                if (((Map<String, Object>) firstRow.get("coords")).keySet().size() < 6) {
                                                    if (task.getResult().getDocuments().size()<=1)return;
                                                    firstRow = task.getResult().getDocuments().get(1);
                                                }
                                                for (Map.Entry<String, Object> entry : firstRow.getData().entrySet()) {

                                                    if (entry.getKey().equals("photoPath")){continue;}

                                                    fieldNames.add(entry.getKey());
                                                }

                                                Collections.sort(fieldNames);

                                                XSSFRow row = spreadsheet.createRow(0);

                                                for (String field : fieldNames) {

                                                    XSSFCell cell = row.createCell(fieldNames.indexOf(field));

                                                    if (field.equals("featureType")) {
                                                        cell.setCellValue(getString(R.string.featureType2));
                                                    } else if (field.equals("hasPhoto")) {
                                                        cell.setCellValue(getString(R.string.photo));
                                                    } else if (field.equals("shapeLength")) {
                                                        cell.setCellValue(getString(R.string.length));
                                                    } else if (field.equals("shapeArea")) {
                                                        cell.setCellValue(getString(R.string.alan2));
                                                    } else if (field.equals("coords")) {
                                                        cell.setCellValue(getString(R.string.coordinates));
                                                    } else {
                                                        cell.setCellValue(field);
                                                    }
                                                }

                                                int excelRowIndex = 1;
                                                //iterating r number of rows
                                                for (QueryDocumentSnapshot document : task.getResult()) {

                                                    Map<String, Object> coord = (Map<String, Object>) document.get("coords");

                                                    // This uses the same 6-key minimum as the header
                                                    // choice above; documents below it get no row.
                                                    if ((double) coord.keySet().size() / 3 < 2)continue;

                                                    row = spreadsheet.createRow(excelRowIndex);

                                                    for (String field : fieldNames) {

                                                        XSSFCell cell = row.createCell(fieldNames.indexOf(field));

                                                        if (field.equals("coords")) {

                                                            int with = 0;

                                                            // The vertex count comes from firstRow's WKT for
                                                            // every row of the sheet. When firstRow has no WKT,
                                                            // with is 0 and the coords cell is an empty string.
                                                            if (firstRow.getString("WKT")!=null){
                                                                if (firstRow.getString("WKT").equals("MGRS")){
                                                                 with = coord.keySet().size()/3;
                                                                }else{
                                                                with = coord.keySet().size()/4;
                                                                }
                                                            }else{
                                                                with = 0;
                                                            }

                                                            Map<String, LatLng> latlons_ = new HashMap<>();

                                                            for (Map.Entry longs : coord.entrySet()) {

                                                                for (int i = 0; i < with; i++) {

                                                                    if (((String) longs.getKey()).equals("zzzSlymnLong" + String.valueOf(i))) {

                                                                        for (Map.Entry<String, Object> lats : coord.entrySet()) {

                                                                            if (lats.getKey().equals("zzzSlymnLat" + String.valueOf(i))) {
                                                                                Log.d("vvvvvv", lats.getValue().toString());
                                                                                LatLng latLongObj = new LatLng(Double.valueOf(lats.getValue().toString()), Double.valueOf(longs.getValue().toString()));
                                                                                latlons_.put(String.valueOf(i), latLongObj);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            String longsString = "";

                                                            // Each vertex is written as "lon,lat; ". Example:
                                                            // two vertices give "29.1,41.0; 29.2,41.1; ".
                                                            for (int x = 0; x < latlons_.keySet().size(); x++) {

                                                                LatLng latLng = latlons_.get(String.valueOf(x));

                                                                longsString += latLng.longitude + "," + latLng.latitude + "; ";
                                                            }

                                                            cell.setCellValue(longsString);
                                                        } else {

                                                            Log.d("xxx", field);
                                                            if (document.get(field).getClass().toString().contains("Timestamp")) {

                                                                String timeString = document.get(field).toString();
                                                                int millisecondEndIndex = timeString.indexOf(",");
                                                                long seconds = Long.valueOf(timeString.substring(timeString.indexOf("seconds=") + 8, millisecondEndIndex));

                                                                Date updateDate = new java.util.Date(seconds * 1000L);
                                                                String updateDateStr = df.format(updateDate);
                                                                cell.setCellValue(updateDateStr);
                                                            } else {

                                                                if (document.get(field) != null && (document.get(field) instanceof Double || document.get(field) instanceof Float || document.get(field) instanceof Long || document.get(field) instanceof Integer)) {

                                                                    if (document.get(field) instanceof Double) {

                                                                        double val = (double) document.get(field);
                                                                        DecimalFormat df = new DecimalFormat("#");
                                                                        df.setMaximumFractionDigits(8);
                                                                        cell.setCellValue(df.format(val));
                                                                    } else if (document.get(field) instanceof Float) {

                                                                        float val = (float) document.get(field);
                                                                        DecimalFormat df = new DecimalFormat("#");
                                                                        df.setMaximumFractionDigits(8);
                                                                        cell.setCellValue(df.format(val));
                                                                    } else if (document.get(field) instanceof Long) {

                                                                        long val = (long) document.get(field);
                                                                        DecimalFormat df = new DecimalFormat("#");
                                                                        df.setMaximumFractionDigits(0);
                                                                        cell.setCellValue(df.format(val));
                                                                    } else if (document.get(field) instanceof Integer) {

                                                                        int val = (int) document.get(field);
                                                                        DecimalFormat df = new DecimalFormat("#");
                                                                        df.setMaximumFractionDigits(0);
                                                                        cell.setCellValue(df.format(val));
                                                                    }
                                                                } else if (document.get(field) != null) {
                                                                    cell.setCellValue(document.get(field).toString());
                                                                } else {
                                                                    cell.setCellValue("");
                                                                }
                                                            }
                                                        }
                                                    }
                                                    excelRowIndex++;
                                                }

                                            }

                                            // The save picker is opened from the callback of the
                                            // layer that is last in selectedLayers, not from
                                            // whichever query finishes last.
                                            if (selectedLayers.indexOf(ta) == selectedLayers.size() - 1) {

                                                Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                                i.putExtra(Intent.EXTRA_TITLE, getString(R.string.writeFileName) + ".xlsx");
                                                i.setType("application/xlsx");
                                                // The request code 22222 marks the Excel picker
                                                // result.
                                                startActivityForResult(i, 22222);
                                            }
                                        }
                                    }
                                });

                    }
                }
            }
        });


        btnExportKml.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                if (!subscribed) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);

                    builder.setMessage(R.string.subs_message).setCancelable(false).
                            setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent i = new Intent(collectHere.this, SubsDatabase.class);
                                    startActivity(i);
                                }
                            }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    if (selectedLayers.size() == 0) {
                        Toast.makeText(collectHere.this, getString(R.string.noLayersAdded), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // These are one-element arrays so the anonymous callbacks can change them.
                    // Locals captured by an inner class must be effectively final, but the
                    // elements of an array can still be updated.
                    int[] countObjects = {0};
                    int[] totalNumberOfObjects = {0};
                    String[] kmlElement = {""};
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                    String[] datestring = {""};

                    for (TableAuth ta : selectedLayers) {

                        final String tableName_ = ta.getTableName();
                        final String userName = ta.getUserName();
                        String authType = ta.getAuthType();
                        final String featureType = ta.getFeatureType();

                        db.collection("users").document(userName).collection(tableName_).get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(Task<QuerySnapshot> task) {
                                        if (task.isSuccessful() && !task.getResult().isEmpty()) {


                                            // totalNumberOfObjects grows as each layer query
                                            // completes, by that layer's document count. Failed or
                                            // empty layers add nothing and are never waited for.
                                            totalNumberOfObjects[0] += task.getResult().size();

                                            for (QueryDocumentSnapshot document : task.getResult()) {

                                                // Each document is fetched again by reference, but
                                                // the fetched snapshot is never read. Every value
                                                // below comes from the query snapshot `document`, so
                                                // this second get only paces countObjects.
                                                document.getReference().get()
                                                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                            @Override
                                                            public void onComplete(Task<DocumentSnapshot> task) {

                                                                if (task.isSuccessful()) {

                                                                    // The count goes up before any feature-type check.
                                                                    // Documents that produce no Placemark still count
                                                                    // toward completion: a skipped Point, a document
                                                                    // without WKT, or one with too few coord keys.
                                                                    countObjects[0]++;
                                                                    String id = document.getId();
                                                                    String format = document.getString("WKT");
                                                                    // The description is HTML inside a CDATA section.
                                                                    // htmlEncode turns <, >, &, ' and " into entities,
                                                                    // so a field value cannot end the CDATA section or
                                                                    // break the table markup. The table is closed only
                                                                    // on the paths that emit a Placemark.
                                                                    String descriptionTalk = "<![CDATA[<html xmlns:fo=\"http://www.w3.org/1999/XSL/Format\" xmlns:msxsl=\"urn:schemas-microsoft-com:xslt\">\n<head>\n<META http-equiv=\"Content-Type\" content=\"text/html\">\n<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">\n</head>\n<body style=\"margin:0px 0px 0px 0px;overflow:auto;background:#FFFFFF;\"><table style=\"font-family:Arial,Verdana,Times;font-size:12px;text-align:left;width:100%;border-spacing:0px; padding:3px 3px 3px 3px\">\n<tr><td>ID</td>\n<td>" + TextUtils.htmlEncode(id) + "</td>\n<tr>\n";
                                                                    Map<String, Object> fieldMap = document.getData();

                                                                    int i = 0;
                                                                    for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {

                                                                        // Coordinate families are dropped by substring, so
                                                                        // zzzSlymnLat0, zzzSlymnLong12 and any key
                                                                        // containing "coords" never become generic rows. The
                                                                        // metadata keys are dropped by exact match because
                                                                        // they get fixed rows of their own further down. A
                                                                        // user field whose name merely contains one of those
                                                                        // substrings is also left out.
                                                                        if (!entry.getKey().contains("coords")
                                                                                && !entry.getKey().contains("zzzSlymnX")
                                                                                && !entry.getKey().contains("zzzSlymnY")
                                                                                && !entry.getKey().contains("zzzSlymnZ")
                                                                                && !entry.getKey().contains("zzzSlymnLat")
                                                                                && !entry.getKey().contains("zzzSlymnLong")
                                                                                && !entry.getKey().contains("zzzSlymnMgrs")
                                                                                && !entry.getKey().equals("featureType")
                                                                                && !entry.getKey().equals("user_created")
                                                                                && !entry.getKey().equals("create_date")
                                                                                && !entry.getKey().equals("update_date")
                                                                                && !entry.getKey().equals("user_updated")
                                                                                && !entry.getKey().equals("photoPath")
                                                                                && !entry.getKey().equals("shapeLength")
                                                                                && !entry.getKey().equals("shapeArea")
                                                                        ) {
                                                                            // i counts the user fields written so far and drives
                                                                            // the row stripes: odd rows are plain and even rows
                                                                            // are shaded.
                                                                            i++;
                                                                            if (i % 2 == 1) {
                                                                                descriptionTalk += "<tr>\n";
                                                                            } else {
                                                                                descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                            }

                                                                            if (entry.getValue() != null && entry.getValue().getClass().toString().contains("Timestamp")) {
                                                                                String timeString = entry.getValue().toString();
                                                                                int millisecondEndIndex = timeString.indexOf(",");
                                                                                long seconds = Long.valueOf(timeString.substring(timeString.indexOf("seconds=") + 8, millisecondEndIndex));

                                                                                Date updateDate = new java.util.Date(seconds * 1000L);
                                                                                String updateDateStr = df.format(updateDate);
                                                                                datestring[0] = updateDateStr;
                                                                                descriptionTalk += "<td>" + TextUtils.htmlEncode(entry.getKey()) + "</td>\n<td>" + datestring[0] + "</td>\n";
                                                                            } else {

                                                                                if (entry.getValue() != null && !entry.getValue().getClass().toString().contains("Timestamp")) {
                                                                                    descriptionTalk += "<td>" + TextUtils.htmlEncode(entry.getKey()) + "</td>\n<td>" + TextUtils.htmlEncode(entry.getValue().toString()) + "</td>\n";

                                                                                } else {
                                                                                    descriptionTalk += "<td>" + TextUtils.htmlEncode(entry.getKey()) + "</td>\n<td></td>\n";
                                                                                }
                                                                            }
                                                                            descriptionTalk += "</tr>\n";
                                                                        }
                                                                    }

                                                                    // The four fixed rows after the user fields continue
                                                                    // the stripe count at i+1 to i+4, so colours keep
                                                                    // alternating. Example: with 3 user fields, i is 3,
                                                                    // so user_updated lands on 4 (shaded) and
                                                                    // update_date on 5 (plain).
                                                                    if ((i + 1) % 2 == 1) {
                                                                        descriptionTalk += "<tr>\n";
                                                                    } else {
                                                                        descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                    }
                                                                    // These four metadata fields are read without a null
                                                                    // check. Every exported document must carry
                                                                    // user_updated, update_date, user_created and
                                                                    // create_date.
                                                                    String userUpdated = fieldMap.get("user_updated").toString();
                                                                    descriptionTalk += "<td>user_updated: </td>\n<td>" + TextUtils.htmlEncode(userUpdated) + "</td>\n";
                                                                    descriptionTalk += "</tr>\n";

                                                                    if ((i + 2) % 2 == 1) {
                                                                        descriptionTalk += "<tr>\n";
                                                                    } else {
                                                                        descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                    }
                                                                    String updateDate = fieldMap.get("update_date").toString();
                                                                    // This is the same Timestamp string parse as above,
                                                                    // so update_date must be stored as a Firestore
                                                                    // Timestamp.
                                                                    long secondsup = Long.valueOf(updateDate.substring(updateDate.indexOf("seconds=") + 8, updateDate.indexOf(",")));
                                                                    Date dater = new java.util.Date(secondsup * 1000L);
                                                                    String updateDateStr = df.format(dater);
                                                                    descriptionTalk += "<td>update_date: </td>\n<td>" + updateDateStr + "</td>\n";
                                                                    descriptionTalk += "</tr>\n";

                                                                    if ((i + 3) % 2 == 1) {
                                                                        descriptionTalk += "<tr>\n";
                                                                    } else {
                                                                        descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                    }
                                                                    String userCreated = fieldMap.get("user_created").toString();
                                                                    descriptionTalk += "<td>user_created: </td>\n<td>" + TextUtils.htmlEncode(userCreated) + "</td>\n";
                                                                    descriptionTalk += "</tr>\n";


                                                                    if ((i + 4) % 2 == 1) {
                                                                        descriptionTalk += "<tr>\n";
                                                                    } else {
                                                                        descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                    }
                                                                    String createDate = fieldMap.get("create_date").toString();
                                                                    long secondscr = Long.valueOf(createDate.substring(createDate.indexOf("seconds=") + 8, createDate.indexOf(",")));
                                                                    Date datecr = new java.util.Date(secondscr * 1000L);
                                                                    String createDateStr = df.format(datecr);
                                                                    descriptionTalk += "<td>create_date: </td>\n<td>" + createDateStr + "</td>\n";
                                                                    descriptionTalk += "</tr>\n";

                                                                    // index of the last written table row, keeps the row colours alternating
                                                                    int rowIndex = i + 4;

                                                                    // featureType comes from the layer's TableAuth, not
                                                                    // from the document, so every document of a layer is
                                                                    // treated as the same geometry.
                                                                    if (featureType.equals("Point")) {

                                                                        // getDouble is unboxed into a double here, so every
                                                                        // Point document must have zzzSlymnLong.
                                                                        double longitudeX = document.getDouble("zzzSlymnLong");

                                                                        // A Point whose longitude is exactly 99.999999
                                                                        // produces no Placemark, but it has already been
                                                                        // counted toward completion.
                                                                        if (longitudeX != 99.999999) {

                                                                            // MGRS points show the MGRS string and Z, while
                                                                            // other formats show Y, X and Z. rowIndex records
                                                                            // the last stripe used so the Long and Lat rows
                                                                            // continue it. Example: with i = 2 and MGRS, Coord
                                                                            // is row 7, Z is 8, Long is 9 and Lat is 10.
                                                                            if (format.equals("MGRS")&& fieldMap.get("zzzSlymnMgrs")!=null) {

                                                                                if ((i + 5) % 2 == 1) {
                                                                                    descriptionTalk += "<tr>\n";
                                                                                } else {
                                                                                    descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                                }
                                                                                String mgrs = fieldMap.get("zzzSlymnMgrs").toString();
                                                                                descriptionTalk += "<td>Coord: </td>\n<td>" + TextUtils.htmlEncode(mgrs) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";

                                                                                rowIndex = i + 6;
                                                                                if ((i + 6) % 2 == 1) {
                                                                                    descriptionTalk += "<tr>\n";
                                                                                } else {
                                                                                    descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                                }
                                                                                String zzzSlymnZ = fieldMap.get("zzzSlymnZ").toString();
                                                                                descriptionTalk += "<td>Z: </td>\n<td>" + TextUtils.htmlEncode(zzzSlymnZ) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";

                                                                            } else if(!format.equals("MGRS")&& fieldMap.get("zzzSlymnY")!=null) {

                                                                                if ((i + 5) % 2 == 1) {
                                                                                    descriptionTalk += "<tr>\n";
                                                                                } else {
                                                                                    descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                                }
                                                                                String zzzSlymnY = fieldMap.get("zzzSlymnY").toString();
                                                                                descriptionTalk += "<td>Y: </td>\n<td>" + TextUtils.htmlEncode(zzzSlymnY) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";

                                                                                if ((i + 6) % 2 == 1) {
                                                                                    descriptionTalk += "<tr>\n";
                                                                                } else {
                                                                                    descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                                }
                                                                                String zzzSlymnX = fieldMap.get("zzzSlymnX").toString();
                                                                                descriptionTalk += "<td>X: </td>\n<td>" + TextUtils.htmlEncode(zzzSlymnX) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";

                                                                                rowIndex = i + 7;
                                                                                if ((i + 7) % 2 == 1) {
                                                                                    descriptionTalk += "<tr>\n";
                                                                                } else {
                                                                                    descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                                }
                                                                                String zzzSlymnZ = fieldMap.get("zzzSlymnZ").toString();
                                                                                descriptionTalk += "<td>Z: </td>\n<td>" + TextUtils.htmlEncode(zzzSlymnZ) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            }
                                                                            // zzzSlymnLat is read unconditionally inside this
                                                                            // block, so it must exist whenever zzzSlymnLong
                                                                            // does.
                                                                            if (fieldMap.get("zzzSlymnLong")!=null){

                                                                                if ((rowIndex + 1) % 2 == 1) {
                                                                                    descriptionTalk += "<tr>\n";
                                                                                } else {
                                                                                    descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                                }
                                                                                String zzzSlymnLong = fieldMap.get("zzzSlymnLong").toString();
                                                                                descriptionTalk += "<td>Long: </td>\n<td>" + TextUtils.htmlEncode(zzzSlymnLong) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";

                                                                                if ((rowIndex + 2) % 2 == 1) {
                                                                                    descriptionTalk += "<tr>\n";
                                                                                } else {
                                                                                    descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                                }
                                                                                String zzzSlymnLat = fieldMap.get("zzzSlymnLat").toString();
                                                                                descriptionTalk += "<td>Lat: </td>\n<td>" + TextUtils.htmlEncode(zzzSlymnLat) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            }

                                                                            descriptionTalk += "</table></body>\n</html>]]>";

                                                                            // KML orders each tuple as
                                                                            // longitude,latitude,altitude, and altitude is fixed
                                                                            // at 0. styleUrl names must match a Style id in the
                                                                            // header built at completion.
                                                                            kmlElement[0] += "\t<Placemark>\n" +
                                                                                    "\t<name>" + TextUtils.htmlEncode(tableName_) + "</name>\n" +
                                                                                    "\t<description>" + descriptionTalk + "</description>\n" +
                                                                                    "\t<styleUrl>#balloonStyle</styleUrl>" +

                                                                                    "\t<Point>\n" +
                                                                                    "\t\t<coordinates>" + document.getDouble("zzzSlymnLong") + "," + document.getDouble("zzzSlymnLat") + ",0</coordinates>\n" +
                                                                                    "\t</Point>\n" +
                                                                                    "\t</Placemark>\n";
                                                                        }

                                                                    } else if (featureType.equals("Line")) {

                                                                        if (fieldMap.get("shapeLength") != null) {

                                                                            if ((i + 5) % 2 == 1) {
                                                                                descriptionTalk += "<tr>\n";
                                                                            } else {
                                                                                descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                            }

                                                                            if ((country.equals("TR"))) {
                                                                                String shapeLength = TextUtils.htmlEncode(fieldMap.get("shapeLength").toString());
                                                                                descriptionTalk += "<td>Uzunluk: </td>\n<td>" + shapeLength + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            } else {
                                                                                String shapeLength = TextUtils.htmlEncode(fieldMap.get("shapeLength").toString());
                                                                                descriptionTalk += "<td>Length: </td>\n<td>" + shapeLength + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            }
                                                                        }

                                                                        Map<String, Object> coord = (Map<String, Object>) document.get("coords");

                                                                        Map<String, LatLng> latlons = new HashMap<>();

                                                                        // A geometry needs at least 6 coord keys and a WKT
                                                                        // value. The cast avoids integer division: 5 keys
                                                                        // gives 1.67 and is skipped, while 6 keys gives 2.0
                                                                        // and is kept.
                                                                        if ((double) coord.keySet().size() / 3 >= 2 && format != null) {

                                                                            int index = 0;

                                                                            // The vertex count assumes 3 coord keys per vertex
                                                                            // under MGRS and 4 otherwise. Example: 12 keys give
                                                                            // 4 vertices under MGRS and 3 otherwise.
                                                                            if (format.equals("MGRS")){
                                                                                index = coord.keySet().size()/3;
                                                                            }else{
                                                                                index = coord.keySet().size()/4;
                                                                            }

                                                                            // Long and Lat keys are paired by their numeric
                                                                            // suffix, and the result is keyed by that suffix as
                                                                            // a string. Output order therefore follows the
                                                                            // suffix, not the map's iteration order. Suffixes
                                                                            // must run from 0 to n-1 without gaps, because the
                                                                            // loop below reads "0" up to size-1.
                                                                            for (Map.Entry longs : coord.entrySet()) {

                                                                                for (int i2 = 0; i2 < index; i2++) {

                                                                                    if (((String) longs.getKey()).equals("zzzSlymnLong" + String.valueOf(i2))) {

                                                                                        for (Map.Entry lats : coord.entrySet()) {

                                                                                            if (((String) lats.getKey()).equals("zzzSlymnLat" + String.valueOf(i2))) {

                                                                                                LatLng latLongObj = new LatLng(Double.valueOf(lats.getValue().toString()), Double.valueOf(longs.getValue().toString()));
                                                                                                latlons.put(String.valueOf(i2), latLongObj);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }

                                                                            if (latlons.size() > 0) {

                                                                                String longsString = "";

                                                                                for (int x = 0; x < latlons.keySet().size(); x++) {

                                                                                    LatLng latLng = latlons.get(String.valueOf(x));

                                                                                    // Tuples are separated by newlines; KML accepts any
                                                                                    // whitespace between coordinate tuples.
                                                                                    longsString += latLng.longitude + "," + latLng.latitude + "\n";
                                                                                    Log.d("sonTarafLatlon", "--" + x + "--" + latLng);
                                                                                }

                                                                                descriptionTalk += "</table></body>\n</html>]]>";

                                                                                kmlElement[0] += "\t<Placemark>\n" +
                                                                                        "\t<name>" + TextUtils.htmlEncode(tableName_) + "</name>\n" +
                                                                                        "\t<description>" + descriptionTalk + "</description>\n" +
                                                                                        "\t<styleUrl>#linestyle</styleUrl>\n" +
                                                                                        "\t<LineString>\n" +
                                                                                        "\t\t<coordinates>" + longsString + "</coordinates>\n" +
                                                                                        "\t</LineString>\n" +
                                                                                        "\t</Placemark>\n";
                                                                            }
                                                                        }
                                                                    } else if (featureType.equals("Polygon")) {

                                                                        if (fieldMap.get("shapeLength") != null) {

                                                                            // rowIndex moves to i+5 only when the length row is
                                                                            // written. Without a length, the area row takes
                                                                            // stripe i+5 itself.
                                                                            rowIndex = i + 5;
                                                                            if ((i + 5) % 2 == 1) {
                                                                                descriptionTalk += "<tr>\n";
                                                                            } else {
                                                                                descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                            }

                                                                            if ((country.equals("TR"))) {
                                                                                String shapeLength = TextUtils.htmlEncode(fieldMap.get("shapeLength").toString());
                                                                                descriptionTalk += "<td>Uzunluk: </td>\n<td>" + shapeLength + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            } else {
                                                                                String shapeLength = TextUtils.htmlEncode(fieldMap.get("shapeLength").toString());
                                                                                descriptionTalk += "<td>Length: </td>\n<td>" + shapeLength + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            }
                                                                        }
                                                                        if (fieldMap.get("shapeArea") != null) {

                                                                            if ((rowIndex + 1) % 2 == 1) {
                                                                                descriptionTalk += "<tr>\n";
                                                                            } else {
                                                                                descriptionTalk += "<tr bgcolor=\"#D4E4F3\">\n";
                                                                            }

                                                                            if ((country.equals("TR"))) {
                                                                                String shapeLength = fieldMap.get("shapeArea").toString();
                                                                                descriptionTalk += "<td>Alan: </td>\n<td>" + TextUtils.htmlEncode(shapeLength) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            } else {
                                                                                String shapeLength = fieldMap.get("shapeArea").toString();
                                                                                descriptionTalk += "<td>Area: </td>\n<td>" + TextUtils.htmlEncode(shapeLength) + "</td>\n";
                                                                                descriptionTalk += "</tr>\n";
                                                                            }
                                                                        }

                                                                        Map<String, Object> coord = (Map<String, Object>) document.get("coords");

                                                                        Map<String, LatLng> latlons = new HashMap<>();

                                                                        if ((double) coord.keySet().size() / 3 >= 2 && format != null) {

                                                                            int index = 0;

                                                                            if (format.equals("MGRS")){
                                                                                index = coord.keySet().size()/3;
                                                                            }else{
                                                                                index = coord.keySet().size()/4;
                                                                            }

                                                                            for (Map.Entry longs : coord.entrySet()) {

                                                                                for (int i2 = 0; i2 < index; i2++) {

                                                                                    if (((String) longs.getKey()).equals("zzzSlymnLong" + String.valueOf(i2))) {

                                                                                        for (Map.Entry lats : coord.entrySet()) {

                                                                                            if (((String) lats.getKey()).equals("zzzSlymnLat" + String.valueOf(i2))) {

                                                                                                LatLng latLongObj = new LatLng(Double.valueOf(lats.getValue().toString()), Double.valueOf(longs.getValue().toString()));
                                                                                                latlons.put(String.valueOf(i2), latLongObj);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }

                                                                            if (latlons.size() > 0) {

                                                                                String longsString = "";

                                                                                for (int x = 0; x < latlons.size(); x++) {

                                                                                    LatLng latLng = latlons.get(String.valueOf(x));

                                                                                    longsString += latLng.longitude + "," + latLng.latitude + "\n";
                                                                                    Log.d("sonTarafLatlon", "--" + x + "--" + latLng);
                                                                                }
                                                                                // A KML LinearRing must be closed, so the first
                                                                                // vertex is repeated as the last coordinate.
                                                                                LatLng firstLatLng = latlons.get("0");
                                                                                longsString += firstLatLng.longitude + "," + firstLatLng.latitude + "\n";

                                                                                descriptionTalk += "</table></body>\n</html>]]>";

                                                                                kmlElement[0] += "\t<Placemark>\n" +
                                                                                        "\t<name>" + TextUtils.htmlEncode(tableName_) + "</name>\n" +
                                                                                        "\t<description>" + descriptionTalk + "\t</description>\n" +
                                                                                        "\t<styleUrl>#polyStyle</styleUrl>\n" +
                                                                                        "\t<Polygon>\n" +
                                                                                        "\t<outerBoundaryIs>\n" +
                                                                                        "\t<LinearRing>\n" +
                                                                                        "\t\t<coordinates>" + longsString + "\t\t</coordinates>\n" +
                                                                                        "\t</LinearRing>\n" +
                                                                                        "\t</outerBoundaryIs>\n" +
                                                                                        "\t</Polygon>\n" +
                                                                                        "\t</Placemark>\n";
                                                                            }
                                                                        }

                                                                    }

                                                                    Log.d("countObjects", String.valueOf(countObjects[0]));
                                                                    Log.d("totalNumberOfObjects", String.valueOf(totalNumberOfObjects[0]));
                                                                    // The KML file is finished when the number of
                                                                    // fetched documents equals totalNumberOfObjects.
                                                                    // That total only includes layers whose query has
                                                                    // already completed, so the check can pass after
                                                                    // every document of the layers seen so far has
                                                                    // arrived. Once it passes, the header, the gathered
                                                                    // Placemarks and the footer are joined and the save
                                                                    // picker opens.
                                                                    if (countObjects[0] == totalNumberOfObjects[0]) {

                                                                        ArrayList<String> arrayList = new ArrayList<>();
                                                                        // The header defines the linestyle and polyStyle ids
                                                                        // used by the Placemarks. KML colours are written in
                                                                        // aabbggrr order, alpha first.
                                                                        arrayList.add(0, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                                                                "<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n" +
                                                                                "<Folder>\n" +
                                                                                "  <Style id=\"linestyle\">\n" +
                                                                                "    <LineStyle>\n" +
                                                                                "      <color>7f0000ff</color>\n" +
                                                                                "      <width>4</width>\n" +
                                                                                "    </LineStyle>\n" +
                                                                                "  </Style>" +
                                                                                "   <Style id=\"polyStyle\">\n" +
                                                                                "   \t\t<LineStyle>\n" +
                                                                                "        <color>FFFF0220</color>\n" +
                                                                                "        <width>1</width>\n" +
                                                                                "      </LineStyle>\n" +
                                                                                "    <PolyStyle>\n" +
                                                                                "      <color>80FD92C8</color>\n" +
                                                                                "      <colorMode>normal</colorMode>\n" +
                                                                                "    </PolyStyle>\n" +
                                                                                "  </Style>");
                                                                        arrayList.add(1, kmlElement[0]);
                                                                        arrayList.add(2,   "</Folder>\n" +
                                                                                "</kml>");

                                                                        // myKmlContent is a field so the finished document
                                                                        // outlives this callback and is still there when the
                                                                        // picker returns.
                                                                        myKmlContent = arrayList.get(0) + arrayList.get(1) + arrayList.get(2);

                                                                        Map<String, Object> event = new HashMap<String, Object>();

                                                                        event.put("user", userMail);
                                                                        event.put("operation", "kml_export");
                                                                        // The KML event stores time as the currentTime
                                                                        // string, while the Excel event stores a Date.
                                                                        event.put("time", currentTime);
                                                                        event.put("layer_count", selectedLayers.size());
                                                                        event.put("object_count", (int) totalNumberOfObjects[0]);

                                                                        db.collection("coord_events")
                                                                                .add(event)
                                                                                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                    @Override
                                                                                    public void onSuccess(DocumentReference documentReference) {

                                                                                    }
                                                                                });

                                                                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                                                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                                        intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.writeFileName) + ".kml");
                                                                        intent.setType("application/kml");
                                                                        // The request code 11111 marks the KML picker
                                                                        // result; 22222 marks the Excel one.
                                                                        startActivityForResult(intent, 11111);
                                                                    }
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });

        // The popup is shown after all listeners are wired, offset 30 px from the right edge and y
        // px from the bottom.
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 30, y);
    }
}
