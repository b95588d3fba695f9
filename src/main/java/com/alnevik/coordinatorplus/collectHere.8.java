package com.alnevik.coordinatorplus;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.TextViewCompat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This activity collects features into a cloud table. onLayersOk rebuilds the attribute form of
 * the selected table from one info document in that table, and onbtnAddLayerClicked opens the list
 * of tables.
 */
public class collectHere extends AppCompatActivity
{
    // database Firestore
    FirebaseFirestore db;

    LinearLayout.LayoutParams params;//genel parametre
    TextView _layerNameNew,_txtAllLayerListInfo;//ekleme yapılacak layerin ismi
    ImageButton _btnEkle,_btnPopUp;
    TextView txtKoordBoylam;
    Button _btnTamEkran;

    FrameLayout _frmLayers,_frmAllLayerList;
    TableLayout _dataFormTLNew;

    /**
     * Keys and class names of attributes edited through text fields. Index i here matches index i
     * in myTypesEdt and in inputValues, all in sorted key order.
     */
    List <String> myKeysEdt;
    List <String> myTypesEdt;
    /**
     * Same pairing for Boolean attributes: myKeysSpn, myTypesSpn and spinnerValues share one
     * index.
     */
    List <String> myKeysSpn;
    List <String> myTypesSpn;

    /**
     * Feature type of the selected table. Any value other than "Point" takes the coords-map
     * lookup.
     */
    String editedFeatureType="";
    /**
     * Becomes true once a lookup finds the info document.
     */
    boolean editedTableInfoRetrieved=false;

    //saklı dizi-array öğeleri
    ArrayList<EditText> inputValues;
    /**
     * Spinners for Boolean attributes, each tagged with its key.
     */
    ArrayList<Spinner> spinnerValues;

    List<TableAuth> allLayers;//yetkili oldukları tabloların listesi
    List<TableAuth> tempSelectedLayers;//yapılan seçimden sonra geçici seçilmiş olanlar için tutulan gruplar

    //seçili tabloyu tutacak ek tablo bilgileri(tableName,featureName,featureType etc)
    TableAuth tableEdited;

    RelativeLayout loading;
    String currentTheme;

    //kamera ile fotoğraf yakalama
    File sdImageMainDirectory;
    String userMail;
    /**
     * Records that the photo button was tapped.
     */
    boolean takePhotoClicked=false;
    /**
     * This calendar is shared by every date field in the form, so each picker opens on the last
     * date chosen in any field.
     */
    Calendar myCalendar;//date için deneme

    SharedPreferences prefs2;//isimsiz hatırlatma mesajı için
    /**
     * Holds the stored reminder choice; "tekrarHatirlatma" means the cloud point reminder is not
     * shown again.
     */
    String hatirlatsinmiCloudPoint="";//aynı uyarı için,


    //seçilen tablonun öznitelik formunu buluttaki bilgi dökümanından oluşturur
    public void onLayersOk(View v)
    {
        // Work runs in this order: clear the form, set the title and buttons, then query Firestore
        // asynchronously. Rows are added only after both the query and the document read complete,
        // so the form stays empty in between.
        final String[] myKeys;
        // The network warning appears only when at least one layer was picked in the list.
        if(!tempSelectedLayers.isEmpty()==true)
        {
            // The dialog does not end this method; the form reload below still runs.
            if(isNetworkAvailable() == false){
                AlertDialog.Builder build = new AlertDialog.Builder(this);
                build.setMessage(R.string.internet_fail)
                        .setCancelable(false).setPositiveButton(R.string.Okay,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // This hides the loading overlay that the reload below may
                                        // already have shown.
                                        loading.setVisibility(View.GONE);
                                    }
                                });
                AlertDialog dialog = build.create();
                dialog.show();
            }
        }
        // The form is cleared first, so rows of the previous table never remain when another table
        // is chosen.
        _dataFormTLNew.removeAllViews();

        _frmLayers.setVisibility(View.INVISIBLE);
        if(tableEdited != null)
        {
            // Tables owned by another account show the owner's name after the table name.
            if(!tableEdited.getUserName().equals(userMail))
            {
                // Only the text before the first '@' is kept: for owner "abc@def" the title reads
                // "<table> - abc". A name without '@' gives indexOf -1, and substring(0, -1)
                // throws.
                String userMail1 = tableEdited.getUserName().substring(0,tableEdited.getUserName().indexOf("@"));
                _layerNameNew.setText(tableEdited.getTableName()+" - "+userMail1);
            }
            else
            {
                _layerNameNew.setText(tableEdited.getTableName());
            }

        }
        else
        {_layerNameNew.setText("");}

        // The add button stays disabled until a lookup finds the info document while a coordinate
        // is already entered.
        _btnEkle.setEnabled(false);
        _btnTamEkran.setEnabled(true);
        _btnPopUp.setEnabled(true);


        if (tableEdited != null && tableEdited.equals("") != true)
        {
            // The overlay stays visible until the last sorted key is processed, or until a lookup
            // fails or finds nothing.
            loading.setVisibility(View.VISIBLE);

            // The key and type lists are emptied now and replaced with new lists in the document
            // callback, so no keys of the previous table remain while the lookup runs. This is
            // skipped while they are still null.
            if ( myKeysEdt != null)
            {
                myKeysEdt.clear();
                myTypesEdt.clear();
            }
            if ( myKeysSpn != null)
            {
                myKeysSpn.clear();
                myTypesSpn.clear();
            }

            //ilgili tabloya göre ekleme butonu +, polyline veya polygon olmalı
            if(tableEdited != null)
            {
                editedFeatureType=tableEdited.getFeatureType();
                // The type is persisted under "editedFeatureType"; commit() writes synchronously,
                // before the lookup starts.
                prefs2.edit().putString("editedFeatureType",editedFeatureType).commit();
            }
            else
            {
                prefs2.edit().putString("editedFeatureType","").commit();
                return;
            }

            // Non-point tables find their info document through the whole "coords" map, and Point
            // tables through the single "zzzSlymnLong" field in the else branch.
            if (editedFeatureType.equals("Point") != true)
            {
                //coords alanı bilgi değerleriyle eşleşen dökümanı bul
                myKeys = new String[]{"zzzSlymnLong0", "zzzSlymnLat0", "zzzSlymnX0", "zzzSlymnY0"};
                // These four fixed values identify the info document. Each entry is unboxed to
                // double and boxed again, so all four map values are Double.
                Object[] databaseEntries = {99.999999, 99.999999, 12345678.12, 12345678.12};

                Map<String, Object> data1 = new HashMap<>();

                data1.put(myKeys[0], (double) databaseEntries[0]);
                data1.put(myKeys[1],(double) databaseEntries[1]);
                data1.put(myKeys[2],(double) databaseEntries[2]);
                data1.put(myKeys[3],(double) databaseEntries[3]);

                // Firestore compares a map field as a whole value, so the stored "coords" map must
                // hold exactly these four keys with these values. A map with an extra or a missing
                // entry does not match. Because of limit(1), the loop below runs at most once.
                db.collection("users").document(tableEdited.getUserName()).collection(tableEdited.getTableName()).
                        whereEqualTo("coords", data1).limit(1).get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>()
                        {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task)
                            {
                                if (task.isSuccessful() == true)
                                {
                                    // An empty result means the table has no info document, so the
                                    // overlay is hidden and no icon or form rows are set.
                                    if(task.getResult().isEmpty()!=true)
                                    {
                                        // This is set as soon as one matching document exists,
                                        // before the icon and form are built. onLayersOk never
                                        // sets it back to false.
                                        editedTableInfoRetrieved = true;
                                        for (QueryDocumentSnapshot document : task.getResult())
                                        {
                                            Log.d("documanId", document.getId());

                                            // The add-button icon is chosen by type and theme. Any
                                            // type other than "Polygon" or "Line" gets drwline1
                                            // whatever the theme. For those two types, a theme
                                            // other than "light" or "dark" leaves the icon
                                            // unchanged.
                                            switch (editedFeatureType)
                                            {
                                                case "Polygon":
                                                    if (currentTheme.equals("light"))
                                                    {
                                                        _btnEkle.setImageResource(R.drawable.drwpoligon1);
                                                    }
                                                    else if (currentTheme.equals("dark"))
                                                    {
                                                        _btnEkle.setImageResource(R.drawable.drwpoligon2);
                                                    }
                                                    break;
                                                case"Line":
                                                    if (currentTheme.equals("light"))
                                                    {
                                                        _btnEkle.setImageResource(R.drawable.drwline1);
                                                    }
                                                    else if (currentTheme.equals("dark"))
                                                    {
                                                        _btnEkle.setImageResource(R.drawable.drwline2);
                                                    }
                                                    break;
                                                default:
                                                    _btnEkle.setImageResource(R.drawable.drwline1);
                                                    break;
                                            }

                                            //koordinat girilmişse ekleme butonunu etkinleştir
                                            if (txtKoordBoylam.getText() != null && !(txtKoordBoylam.getText().toString().equals("")))
                                            {
                                                _btnEkle.setEnabled(true);
                                                _btnEkle.setClickable(true);
                                            }


                                            // The matched document is read again through its
                                            // reference, and its field names become the form rows.
                                            document.getReference().get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>()
                                            {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task3)
                                                {
                                                    //getting attributes of edited table
                                                    Map<String, Object> myDocument;
                                                    Object attName, attKey;
                                                    if (task3.isSuccessful() == true)
                                                    {
                                                        //tablodaki bütün keylere bakıp form alanlarını oluştur
                                                        myKeysEdt= new ArrayList<>();
                                                        myTypesEdt= new ArrayList<>();
                                                        myKeysSpn= new ArrayList<>();
                                                        myTypesSpn= new ArrayList<>();
                                                        inputValues = new ArrayList<>();
                                                        spinnerValues = new ArrayList<>();
                                                        // These fields are never shown in the form. "ID",
                                                        // "WKID", "WKT" and "coords" through "photoPath" are
                                                        // matched exactly. "zzzSlymnLong", "zzzSlymnLat",
                                                        // "zzzSlymnX" and "zzzSlymnY" are matched as
                                                        // prefixes, so "zzzSlymnX0" and "zzzSlymnLat1" are
                                                        // hidden too, while a key like "IDs" is still shown.
                                                        String[]notKeys={"ID", "WKID","WKT","zzzSlymnLong", "zzzSlymnLat","zzzSlymnX","zzzSlymnY","coords","featureType","userMail","create_date","update_date","user_created","user_updated","hasPhoto","photoPath"};

                                                        List<String> keysAll =new ArrayList<>();//all keys
                                                        myDocument = task3.getResult().getData();
                                                        for (Map.Entry<String, Object> att : myDocument.entrySet())//döngü ile öznitelik isimlerine ulaşmaya çalıştık teker teker
                                                        {
                                                            keysAll.add(att.getKey());
                                                        }

                                                        // Sorting fixes the row order and keeps every key
                                                        // list, type list and widget list in the same order.
                                                        // String sorting is case-sensitive, so "Zone" comes
                                                        // before "area".
                                                        Collections.sort(keysAll);

                                                        // The loading overlay is hidden on the last sorted
                                                        // key, even when that key is filtered out. Map keys
                                                        // are unique, so indexOf finds only the last
                                                        // iteration. A document with no fields leaves the
                                                        // overlay visible.
                                                        for(String key:keysAll)//keys is a sorted list
                                                        {
                                                            // notKeys entries 3 to 6 are tested with startsWith
                                                            // and all the others with equals. Keep this pairing
                                                            // if the array is reordered or extended.
                                                            if(key.equals(notKeys[0]) != true && key.equals(notKeys[1]) != true && key.equals(notKeys[2]) != true &&
                                                                    key.startsWith(notKeys[3]) != true && key.startsWith(notKeys[4]) != true && key.startsWith(notKeys[5]) != true && key.startsWith(notKeys[6]) != true &&
                                                                    key.equals(notKeys[7]) != true && key.equals(notKeys[8]) != true && key.equals(notKeys[9]) != true && key.equals(notKeys[10]) != true &&
                                                                    key.equals(notKeys[11]) != true && key.equals(notKeys[12]) != true && key.equals(notKeys[13]) != true && key.equals(notKeys[14]) != true &&
                                                                    key.equals(notKeys[15]) != true)
                                                            {
                                                                TableRow _tableRow = new TableRow(collectHere.this);
                                                                TableRow.LayoutParams para =new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT);
                                                                _tableRow.setLayoutParams(para);

                                                                // The row's LinearLayout fills the row (weight 1 of
                                                                // weightSum 1). Inside it, the name takes 3/10 and
                                                                // the value 7/10, that is 30% and 70% of the width.
                                                                TableRow.LayoutParams params=new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
                                                                LinearLayout _llParent = new LinearLayout(collectHere.this);//general linearlayout for each row
                                                                params.weight=1;
                                                                _llParent.setLayoutParams(params);
                                                                _llParent.setWeightSum(1);

                                                                TextView _txtAttName = new TextView(collectHere.this);//attribute name textview
                                                                _txtAttName.setText(key);

                                                                LinearLayout.LayoutParams paraNewLayers=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                // 3/10f is float division and gives 0.3; written as
                                                                // 3/10 it would be the integer 0.
                                                                paraNewLayers.weight=3/10f;
                                                                _txtAttName.setLayoutParams(paraNewLayers);
                                                                _txtAttName.setTextSize(12);


                                                                //boolean değerler için spinner
                                                                if(myDocument.get(key)!=null && myDocument.get(key).getClass().toString().contains("Boolean")==true)
                                                                {
                                                                    attKey = key;
                                                                    myKeysSpn.add((String) attKey);
                                                                    // This stores the full class string, such as "class
                                                                    // java.lang.Boolean", not a short type name.
                                                                    myTypesSpn.add(myDocument.get(key).getClass().toString());
                                                                    //initialize and adjust spinner
                                                                    Spinner _spnAttValue = new Spinner(collectHere.this);
                                                                    LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                                                                    paraNewLayers2.weight = 7 / 10f;
                                                                    _spnAttValue.setLayoutParams(paraNewLayers2);
                                                                    // The tag carries the field key, so each widget can
                                                                    // be matched back to its attribute.
                                                                    _spnAttValue.setTag(key);
                                                                    spinnerValues.add(_spnAttValue);

                                                                    //reference to array, set spinner its own adapter
                                                                    _spnAttValue.setAdapter(ArrayAdapter.createFromResource(collectHere.this, R.array.arrayBoolean, android.R.layout.simple_spinner_dropdown_item));
                                                                    // Selection changes are not handled here; the chosen
                                                                    // value has to be read from spinnerValues.
                                                                    _spnAttValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                        }

                                                                        public void onNothingSelected(AdapterView<?> arg0) {
                                                                        }
                                                                    });

                                                                    _llParent.addView(_txtAttName);//yeni oluşturduklarımızı parent e ekledik
                                                                    _llParent.addView(_spnAttValue);
                                                                }//end if boolean
                                                                else if(myDocument.get(key)!=null && myDocument.get(key).getClass().toString().contains("Boolean")!=true)//öznitelik değeri olan değişkenler
                                                                {
                                                                    attName = key;//öznitelik ismi
                                                                    myKeysEdt.add((String) attName);
                                                                    myTypesEdt.add(myDocument.get(key).getClass().toString());

                                                                    // The text field starts empty, because the stored
                                                                    // value is used only for its type and never to fill
                                                                    // the field.
                                                                    EditText _txtAttValue = new EditText(collectHere.this);//objeyi hazırladık
                                                                    _txtAttValue.setGravity(Gravity.CENTER);
                                                                    _txtAttValue.setTag(key);
                                                                    LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0,
                                                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                    paraNewLayers2.weight = 7 / 10f;
                                                                    _txtAttValue.setLayoutParams(paraNewLayers2);
                                                                    _txtAttValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                    inputValues.add(_txtAttValue);

                                                                    //Timestamp alanları için tarih seçici
                                                                    if(myDocument.get(key)!=null && myDocument.get(key).getClass().toString().contains("Timestamp")==true)
                                                                    {
                                                                        _txtAttValue.setFocusable(false);
                                                                        _txtAttValue.setHint("dd/mm/yyyy");

                                                                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                                                            @Override
                                                                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                                  int dayOfMonth) {
                                                                                // DatePicker and Calendar both number months from 0,
                                                                                // so monthOfYear is passed through unchanged; the
                                                                                // third month is 2.
                                                                                myCalendar.set(Calendar.YEAR, year);
                                                                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                                                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                                                String myFormat = "dd/MM/yyyy";
                                                                                // Locale.US fixes the digits and the day/month/year
                                                                                // order. Day 5 of month index 2 gives "05/03/"
                                                                                // followed by the four-digit year.
                                                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                                                                _txtAttValue.setText(sdf.format(myCalendar.getTime()));
                                                                            }
                                                                        };

                                                                        _txtAttValue.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                // The picker opens on myCalendar's current date,
                                                                                // which is the last date picked in any date field of
                                                                                // this form.
                                                                                DatePickerDialog datePickerDialog = new DatePickerDialog(collectHere.this,
                                                                                        date,
                                                                                        myCalendar.get(Calendar.YEAR),
                                                                                        myCalendar.get(Calendar.MONTH),
                                                                                        myCalendar.get(Calendar.DAY_OF_MONTH));
                                                                                // The dialog message shows the field key taken from
                                                                                // the view tag.
                                                                                datePickerDialog.setMessage(v.getTag().toString());
                                                                                datePickerDialog.show();
                                                                            }
                                                                        });
                                                                    }//end if date

                                                                    _llParent.addView(_txtAttName);
                                                                    _llParent.addView(_txtAttValue);
                                                                }
                                                                else if(myDocument.get(key)==null)
                                                                {
                                                                    attName = key;//öznitelik ismi
                                                                    myKeysEdt.add((String) attName);
                                                                    // A null value carries no type, so the field is
                                                                    // treated as text.
                                                                    myTypesEdt.add("String");//null ise string atanacak

                                                                    EditText _txtAttValue = new EditText(collectHere.this);//objeyi hazırladık
                                                                    _txtAttValue.setGravity(Gravity.CENTER);
                                                                    _txtAttValue.setTag(key);
                                                                    LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0,
                                                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                    paraNewLayers2.weight = 7 / 10f;
                                                                    _txtAttValue.setLayoutParams(paraNewLayers2);
                                                                    _txtAttValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                    inputValues.add(_txtAttValue);

                                                                    _llParent.addView(_txtAttName);
                                                                    _llParent.addView(_txtAttValue);
                                                                }

                                                                _tableRow.addView(_llParent);
                                                                _dataFormTLNew.addView(_tableRow);
                                                            }//end if key

                                                            //for last column of formular
                                                            if(keysAll.indexOf(key)==keysAll.size()-1)
                                                            { loading.setVisibility(View.INVISIBLE); }
                                                        }//end for keys

                                                        //camera add
                                                        TableRow _tableRow = new TableRow(collectHere.this);
                                                        // The photo row is always added last, after all
                                                        // attribute rows.
                                                        TableRow.LayoutParams para =new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                                                                TableRow.LayoutParams.WRAP_CONTENT);
                                                        _tableRow.setLayoutParams(para);

                                                        TableRow.LayoutParams params=new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
                                                        LinearLayout _llParent = new LinearLayout(collectHere.this);//general linearlayout for each row
                                                        params.weight=1;
                                                        _llParent.setLayoutParams(params);
                                                        _llParent.setWeightSum(1);

                                                        TextView _txtAttName = new TextView(collectHere.this);//attribute name textview
                                                        _txtAttName.setText(R.string.photo);

                                                        LinearLayout.LayoutParams paraNewLayers=new LinearLayout.LayoutParams(0,
                                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        paraNewLayers.weight=3/10f;
                                                        _txtAttName.setLayoutParams(paraNewLayers);
                                                        _txtAttName.setTextSize(14);

                                                        Button btnTakePhoto = new Button(collectHere.this);
                                                        btnTakePhoto.setGravity(Gravity.CENTER);
                                                        btnTakePhoto.setAllCaps(false);
                                                        androidx.core.widget.TextViewCompat.setTextAppearance(btnTakePhoto,
                                                                android.R.style.TextAppearance_Material_Caption);
                                                        btnTakePhoto.setText(R.string.takePhoto);
                                                        if (currentTheme.equals("light")) {
                                                            btnTakePhoto.setBackgroundResource(R.drawable.buttonshape);
                                                        }
                                                        else if (currentTheme.equals("dark"))
                                                        {
                                                            btnTakePhoto.setBackgroundResource(R.drawable.buttonshape2);
                                                        }
                                                        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // This is set on every tap, including taps that only
                                                                // ask for camera permission.
                                                                takePhotoClicked = true;
                                                                Intent cameraIntent;
                                                                // Without camera permission, only the request (code
                                                                // 100) is made; the camera is not started on this
                                                                // tap.
                                                                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                                                {
                                                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                                                                }
                                                                else
                                                                {
                                                                    cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                    // createImageFile gives the target file; when it
                                                                    // returns null, nothing is started.
                                                                    sdImageMainDirectory = createImageFile();
                                                                    if(sdImageMainDirectory != null)
                                                                    {
                                                                        // The authority is the package name plus
                                                                        // ".provider". It must match the FileProvider
                                                                        // declared for the app, or getUriForFile throws.
                                                                        Uri photoURI=FileProvider.getUriForFile(collectHere.this,
                                                                                getApplicationContext().getPackageName()+".provider", sdImageMainDirectory);
                                                                        // EXTRA_OUTPUT makes the camera write the full image
                                                                        // to that file, and the result comes back under
                                                                        // request code 1888.
                                                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                                        // This grants the receiving camera app read access
                                                                        // to the content URI.
                                                                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                                                        startActivityForResult(cameraIntent, 1888);
                                                                    }

                                                                }
                                                            }
                                                        });

                                                        LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0,
                                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        paraNewLayers2.weight = 7 / 10f;
                                                        btnTakePhoto.setLayoutParams(paraNewLayers2);

                                                        _llParent.addView(_txtAttName);
                                                        _llParent.addView(btnTakePhoto);
                                                        _tableRow.addView(_llParent);
                                                        _dataFormTLNew.addView(_tableRow);
                                                        //endset

                                                    }//end if getting attributes
                                                }//end onComplete (getting attributes)
                                            });//got attributes separately
                                        }
                                    }//end if task is not empty
                                    else
                                    {
                                        loading.setVisibility(View.GONE);
                                        Log.d("taskEmpty","task result is empty");
                                    }
                                }//end if task is successful
                                else
                                {
                                    // A failed lookup also hides the overlay; the form stays empty
                                    // and the add button stays disabled.
                                    loading.setVisibility(View.GONE);
                                    Log.d("taskNotSuccess","task is not successful");
                                }
                            }//end complete, check taskresults complete
                        });

            }//end if editedfeaturetype
            else//point için
            {
                //zzzSlymnLong değeri 99.999999 olan bilgi dökümanını bul
                db.collection("users").document(tableEdited.getUserName()).collection(tableEdited.getTableName()).
                        whereEqualTo("zzzSlymnLong",Double.valueOf(99.999999)).limit(1).get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>()
                        {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task)
                            {
                                if (task.isSuccessful())
                                {
                                    if(task.getResult().isEmpty()!=true)
                                    {
                                        editedTableInfoRetrieved = true;
                                        for (QueryDocumentSnapshot document : task.getResult())
                                        {
                                            Log.d("documanId", document.getId());
                                            if (currentTheme.equals("light")) {
                                                // Point tables get the plus icon; a theme other than
                                                // "light" or "dark" leaves the icon unchanged.
                                                _btnEkle.setImageResource(R.drawable.imgplus3);
                                            }
                                            else if (currentTheme.equals("dark"))
                                            {
                                                _btnEkle.setImageResource(R.drawable.imgplus2);
                                            }

                                            //koordinat girilmişse ekleme butonunu etkinleştir
                                            if (txtKoordBoylam.getText() != null && !(txtKoordBoylam.getText().toString().equals("")))
                                            {
                                                _btnEkle.setEnabled(true);
                                                _btnEkle.setClickable(true);
                                            }


                                            // From here on, the form is built exactly as for line
                                            // and polygon tables. A change to one copy must also
                                            // be made in the other.
                                            document.getReference().get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>()
                                            {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task3)
                                                {
                                                    //getting attributes of edited table
                                                    Map<String, Object> myDocument;
                                                    Object attName, attKey;
                                                    if (task3.isSuccessful())
                                                    {
                                                        //tablodaki bütün keylere bakıp form alanlarını oluştur
                                                        myKeysEdt= new ArrayList<>();
                                                        myTypesEdt= new ArrayList<>();
                                                        myKeysSpn= new ArrayList<>();
                                                        myTypesSpn= new ArrayList<>();
                                                        inputValues = new ArrayList<>();
                                                        spinnerValues = new ArrayList<>();
                                                        String[]notKeys={"ID", "WKID","WKT","zzzSlymnLong", "zzzSlymnLat","zzzSlymnX","zzzSlymnY","coords","featureType","userMail","create_date","update_date","user_created","user_updated","hasPhoto","photoPath"};

                                                        List<String> keysAll =new ArrayList<>();//all keys
                                                        myDocument = task3.getResult().getData();
                                                        for (Map.Entry<String, Object> att : myDocument.entrySet())//döngü ile öznitelik isimlerine ulaşmaya çalıştık teker teker
                                                        {
                                                            keysAll.add(att.getKey());
                                                        }

                                                        Collections.sort(keysAll);

                                                        // The same sorted-order, key-filter and overlay
                                                        // rules as the line and polygon branch apply here.
                                                        for(String key:keysAll)//keys is a sorted list
                                                        {
                                                            if(key.equals(notKeys[0]) != true && key.equals(notKeys[1]) != true && key.equals(notKeys[2]) != true &&
                                                                    key.startsWith(notKeys[3]) != true && key.startsWith(notKeys[4]) != true && key.startsWith(notKeys[5]) != true && key.startsWith(notKeys[6]) != true &&
                                                                    key.equals(notKeys[7]) != true && key.equals(notKeys[8]) != true && key.equals(notKeys[9]) != true && key.equals(notKeys[10]) != true &&
                                                                    key.equals(notKeys[11]) != true && key.equals(notKeys[12]) != true && key.equals(notKeys[13]) != true && key.equals(notKeys[14]) != true &&
                                                                    key.equals(notKeys[15]) != true)
                                                            {
                                                                TableRow _tableRow = new TableRow(collectHere.this);
                                                                TableRow.LayoutParams para =new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT);
                                                                _tableRow.setLayoutParams(para);

                                                                TableRow.LayoutParams params=new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
                                                                LinearLayout _llParent = new LinearLayout(collectHere.this);//general linearlayout for each row
                                                                params.weight=1;
                                                                _llParent.setLayoutParams(params);
                                                                _llParent.setWeightSum(1);

                                                                TextView _txtAttName = new TextView(collectHere.this);//attribute name textview
                                                                _txtAttName.setText(key);

                                                                LinearLayout.LayoutParams paraNewLayers=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                paraNewLayers.weight=3/10f;
                                                                _txtAttName.setLayoutParams(paraNewLayers);
                                                                _txtAttName.setTextSize(12);


                                                                //boolean değerler için spinner
                                                                if(myDocument.get(key)!=null && myDocument.get(key).getClass().toString().contains("Boolean")==true)
                                                                {
                                                                    attKey = key;
                                                                    myKeysSpn.add((String) attKey);
                                                                    myTypesSpn.add(myDocument.get(key).getClass().toString());
                                                                    //initialize and adjust spinner
                                                                    Spinner _spnAttValue = new Spinner(collectHere.this);
                                                                    LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0,
                                                                            LinearLayout.LayoutParams.MATCH_PARENT);
                                                                    paraNewLayers2.weight = 7 / 10f;
                                                                    _spnAttValue.setLayoutParams(paraNewLayers2);
                                                                    _spnAttValue.setTag(key);
                                                                    spinnerValues.add(_spnAttValue);

                                                                    //reference to array, set spinner its own adapter
                                                                    _spnAttValue.setAdapter(ArrayAdapter.createFromResource(collectHere.this, R.array.arrayBoolean,
                                                                            android.R.layout.simple_spinner_dropdown_item));
                                                                    _spnAttValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                                                                        {}

                                                                        public void onNothingSelected(AdapterView<?> arg0) {
                                                                        }
                                                                    });

                                                                    _llParent.addView(_txtAttName);//yeni oluşturduklarımızı parent e ekledik
                                                                    _llParent.addView(_spnAttValue);
                                                                }//end if boolean
                                                                else if(myDocument.get(key)!=null && myDocument.get(key).getClass().toString().contains("Boolean")!=true)//öznitelik değeri olan değişkenler
                                                                {
                                                                    attName = key;//öznitelik ismi
                                                                    myKeysEdt.add((String) attName);
                                                                    myTypesEdt.add(myDocument.get(key).getClass().toString());
                                                                    EditText _txtAttValue = new EditText(collectHere.this);//objeyi hazırladık
                                                                    _txtAttValue.setGravity(Gravity.CENTER);
                                                                    _txtAttValue.setTag(key);
                                                                    LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0,
                                                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                    paraNewLayers2.weight = 7 / 10f;
                                                                    _txtAttValue.setLayoutParams(paraNewLayers2);
                                                                    _txtAttValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                    inputValues.add(_txtAttValue);

                                                                    //Timestamp alanları için tarih seçici
                                                                    if(myDocument.get(key)!=null && myDocument.get(key).getClass().toString().contains("Timestamp")==true)
                                                                    {
                                                                        _txtAttValue.setFocusable(false);
                                                                        _txtAttValue.setHint("dd/mm/yyyy");
                                                                        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                                                                            @Override
                                                                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                                                  int dayOfMonth) {
                                                                                myCalendar.set(Calendar.YEAR, year);
                                                                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                                                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                                                String myFormat = "dd/MM/yyyy";
                                                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                                                                                _txtAttValue.setText(sdf.format(myCalendar.getTime()));
                                                                            }

                                                                        };

                                                                        _txtAttValue.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                DatePickerDialog datePickerDialog = new DatePickerDialog(collectHere.this,
                                                                                        date,
                                                                                        myCalendar.get(Calendar.YEAR),
                                                                                        myCalendar.get(Calendar.MONTH),
                                                                                        myCalendar.get(Calendar.DAY_OF_MONTH));
                                                                                datePickerDialog.setMessage(v.getTag().toString());
                                                                                datePickerDialog.show();
                                                                            }
                                                                        });

                                                                    }//end if date

                                                                    _llParent.addView(_txtAttName);
                                                                    _llParent.addView(_txtAttValue);
                                                                }
                                                                else if(myDocument.get(key)==null)
                                                                {
                                                                    attName = key;//öznitelik ismi
                                                                    myKeysEdt.add((String) attName);
                                                                    myTypesEdt.add("String");//null ise string atanacak
                                                                    EditText _txtAttValue = new EditText(collectHere.this);//objeyi hazırladık
                                                                    _txtAttValue.setGravity(Gravity.CENTER);
                                                                    _txtAttValue.setTag(key);
                                                                    LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0,
                                                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                    paraNewLayers2.weight = 7 / 10f;
                                                                    _txtAttValue.setLayoutParams(paraNewLayers2);
                                                                    _txtAttValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                                                    inputValues.add(_txtAttValue);

                                                                    _llParent.addView(_txtAttName);
                                                                    _llParent.addView(_txtAttValue);
                                                                }

                                                                _tableRow.addView(_llParent);
                                                                _dataFormTLNew.addView(_tableRow);

                                                            }//end if key

                                                            //for last column of formular
                                                            if(keysAll.indexOf(key)==keysAll.size()-1)
                                                            { loading.setVisibility(View.INVISIBLE); }
                                                        }//end for keys

                                                        //camera add
                                                        TableRow _tableRow = new TableRow(collectHere.this);
                                                        TableRow.LayoutParams para =new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT);
                                                        _tableRow.setLayoutParams(para);

                                                        TableRow.LayoutParams params=new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
                                                        LinearLayout _llParent = new LinearLayout(collectHere.this);//general linearlayout for each row
                                                        params.weight=1;
                                                        _llParent.setLayoutParams(params);
                                                        _llParent.setWeightSum(1);

                                                        TextView _txtAttName = new TextView(collectHere.this);//attribute name textview
                                                        _txtAttName.setText(R.string.photo);

                                                        LinearLayout.LayoutParams paraNewLayers=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        paraNewLayers.weight=3/10f;
                                                        _txtAttName.setLayoutParams(paraNewLayers);
                                                        _txtAttName.setTextSize(14);

                                                        Button btnTakePhoto = new Button(collectHere.this);
                                                        btnTakePhoto.setGravity(Gravity.CENTER);
                                                        btnTakePhoto.setAllCaps(false);
                                                        androidx.core.widget.TextViewCompat.setTextAppearance(btnTakePhoto,
                                                                android.R.style.TextAppearance_Material_Caption);
                                                        btnTakePhoto.setText(R.string.takePhoto);
                                                        if (currentTheme.equals("light")) {
                                                            btnTakePhoto.setBackgroundResource(R.drawable.buttonshape);
                                                        }
                                                        else if (currentTheme.equals("dark"))
                                                        {
                                                            btnTakePhoto.setBackgroundResource(R.drawable.buttonshape2);
                                                        }
                                                        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                takePhotoClicked = true;
                                                                Intent cameraIntent;
                                                                // Without camera permission only the request (code
                                                                // 100) is made; with it, the capture result comes
                                                                // back under 1888.
                                                                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                                                {
                                                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                                                                }
                                                                else
                                                                {
                                                                    cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                    sdImageMainDirectory = createImageFile();
                                                                    if(sdImageMainDirectory != null)
                                                                    {
                                                                        Uri photoURI=FileProvider.getUriForFile(collectHere.this,
                                                                                getApplicationContext().getPackageName()+".provider", sdImageMainDirectory);
                                                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                                                        startActivityForResult(cameraIntent, 1888);
                                                                    }

                                                                }
                                                            }
                                                        });

                                                        LinearLayout.LayoutParams paraNewLayers2 =new LinearLayout.LayoutParams(0,
                                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        paraNewLayers2.weight = 7 / 10f;
                                                        btnTakePhoto.setLayoutParams(paraNewLayers2);

                                                        _llParent.addView(_txtAttName);
                                                        _llParent.addView(btnTakePhoto);
                                                        _tableRow.addView(_llParent);
                                                        _dataFormTLNew.addView(_tableRow);
                                                        //endset

                                                    }//end if getting attributes
                                                }//end onComplete (getting attributes)
                                            });//got attributes separately

                                        }
                                    }//end if task is not empty
                                    else
                                    {
                                        loading.setVisibility(View.GONE);
                                        Log.d("taskEmpty","task result is empty");
                                    }
                                }//end if task is successful
                                else
                                {
                                    loading.setVisibility(View.GONE);
                                    Log.d("taskNotSuccess","task is not successful");
                                }
                            }//end complete, check taskresults complete
                        });

                //kullanıcı tekrar gösterme demediyse bulut nokta uyarısını göster
                hatirlatsinmiCloudPoint = prefs2.getString("basiliTutCloudPoint","");
                // Any stored value other than "tekrarHatirlatma", including the default "", shows
                // the reminder.
                if(hatirlatsinmiCloudPoint.equals("tekrarHatirlatma") != true)
                {
                    AlertDialog.Builder build = new AlertDialog.Builder(this);
                    build.setMessage(R.string.basiliTutCloudPoint)
                            .setCancelable(false).setPositiveButton(R.string.Okay,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                    // "Don't show again" stores "tekrarHatirlatma", which the check above reads on
                    // the next call.
                    build.setNegativeButton(R.string.dontShowAgain,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    prefs2.edit().putString("basiliTutCloudPoint","tekrarHatirlatma").commit();
                                    dialog.cancel();
                                }
                            });
                    build.create().show();
                }

            }//end else for point type
        }//end if table is null
    }//end onLayersOk

    /**
     * This opens the list of tables the user may use. The info text appears only when that list is
     * empty.
     */
    public void onbtnAddLayerClicked(View v)
    {

        if(allLayers.size()==0)
        {_txtAllLayerListInfo.setVisibility(View.VISIBLE);}
        else{_txtAllLayerListInfo.setVisibility(View.GONE);}

        _frmAllLayerList.setVisibility(View.VISIBLE);
        // bringToFront keeps the list above its sibling views in the same parent.
        _frmAllLayerList.bringToFront();

    }//end onbtnadd layer clicked
}//end class
