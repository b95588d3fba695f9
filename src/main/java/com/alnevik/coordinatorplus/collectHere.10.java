package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity collects data for a selected document and writes edits back to Firestore and
 * Firebase Storage.
 */
public class collectHere extends AppCompatActivity {

    String currentTime;
    Bitmap bitmapToUpload;

    public static final String TAG;
    /**
     * Until this is true, the save button has no effect.
     */
    boolean subscribed = false;


    FirebaseFirestore db;
    StorageReference storageRef;

    RelativeLayout loading;
    Button _btnSaveData, _btnDeleteData;


    FrameLayout _frmDataForm;
    TableLayout _dataFormTL;
    /**
     * These stay null until the first click in edit mode fills them.
     */
    ArrayList<EditText> listEdts = null;
    ArrayList<Spinner> listSpnnrs = null;
    List<String> myTypesEdt;
    String clickedObject_user = "", clickedObject_table = "", clickedObject_docId = "", userMail;

    String _defaultWorkspace;
    File sdImageMainDirectory;


    /**
     * Handles the save button in two steps. The first click unlocks the form, and the second
     * confirms and writes the changed fields and any new photo to the selected document.
     */
    public void onbtnSaveDataClicked(View view) {
        // Saving works only for the cloud workspace with an active subscription. In any other
        // state the click does nothing.
        if (_defaultWorkspace.equals("cloud") && subscribed) {
            // The button's text holds the state of the form. editData means enable the fields, and
            // updateData means write them. The text switches from one to the other, so each click
            // moves to the other phase.
            if (_btnSaveData.getText().equals(getString(R.string.editData))) {
                // The widget lists are rebuilt each time edit mode starts. The update phase reads
                // them through the copies made below.
                listEdts = new ArrayList<>();
                listSpnnrs = new ArrayList<>();
                // Only widgets nested exactly as TableRow, then LinearLayout, then the widget are
                // found. Widgets placed at any other depth are neither enabled nor collected.
                for (int index = 0; index < _dataFormTL.getChildCount(); index++) {
                    View nextChild = _dataFormTL.getChildAt(index);
                    if (nextChild instanceof TableRow) {
                        for (int index_ = 0; index_ < ((ViewGroup) nextChild).getChildCount(); index_++) {
                            View nextChild_ = ((ViewGroup) nextChild).getChildAt(index_);
                            if (nextChild_ instanceof LinearLayout) {
                                for (int index__ = 0; index__ < ((ViewGroup) nextChild_).getChildCount(); index__++) {
                                    View nextChild__ = ((ViewGroup) nextChild_).getChildAt(index__);
                                    if (nextChild__ instanceof EditText) {
                                        ((EditText) nextChild__).setEnabled(true);

                                        // Tags listed here stay read-only but selectable, and are
                                        // left out of listEdts. Tags containing one of the
                                        // zzzSlymn Lat, Long, X, Y or Z names are matched by
                                        // substring. All the others must match exactly. Every
                                        // EditText reached here must have a tag, because getTag()
                                        // is dereferenced.
                                        if (!((EditText) nextChild__).getTag().toString().equals("coords") &&
                                                !((EditText) nextChild__).getTag().toString().contains("zzzSlymnLat") &&
                                                !((EditText) nextChild__).getTag().toString().contains("zzzSlymnLong") &&
                                                !((EditText) nextChild__).getTag().toString().contains("zzzSlymnX") &&
                                                !((EditText) nextChild__).getTag().toString().contains("zzzSlymnY") &&
                                                !((EditText) nextChild__).getTag().toString().contains("zzzSlymnZ") &&
                                                !((EditText) nextChild__).getTag().equals("featureType") &&
                                                !((EditText) nextChild__).getTag().equals("userMail") &&
                                                !((EditText) nextChild__).getTag().toString().equals("docid") &&
                                                !((EditText) nextChild__).getTag().toString().equals("WKID") &&
                                                !((EditText) nextChild__).getTag().toString().equals("WKT") &&
                                                !((EditText) nextChild__).getTag().toString().equals("user_created") &&
                                                !((EditText) nextChild__).getTag().toString().equals("create_date") &&
                                                !((EditText) nextChild__).getTag().toString().equals("update_date") &&
                                                !((EditText) nextChild__).getTag().toString().equals("user_updated") &&
                                                !((EditText) nextChild__).getTag().toString().equals("zzzSlymnMgrs") &&
                                                !((EditText) nextChild__).getTag().toString().equals("shapeArea") &&
                                                !((EditText) nextChild__).getTag().toString().equals("shapeLength") &&
                                                !((EditText) nextChild__).getTag().toString().equals("hasPhoto") &&
                                                !((EditText) nextChild__).getTag().toString().equals("photoPath")) {
                                            // The order of listEdts follows the order of the
                                            // views, and myTypesEdt is indexed by that order when
                                            // the fields are written.
                                            listEdts.add(((EditText) nextChild__));
                                        } else {
                                            ((EditText) nextChild__).setTextIsSelectable(true);
                                            ((EditText) nextChild__).setKeyListener(null);
                                        }
                                    }
                                    if (nextChild__ instanceof Spinner) {
                                        ((Spinner) nextChild__).setEnabled(true);
                                        // Every spinner is collected, so every boolean field
                                        // becomes writable.
                                        listSpnnrs.add(((Spinner) nextChild__));
                                    }
                                    // Buttons in the form are enabled but not collected, so they
                                    // take no part in the update.
                                    if (nextChild__ instanceof Button) {
                                        ((Button) nextChild__).setEnabled(true);
                                    }
                                }
                            }
                        }
                    }
                }
                // The next click on this button runs the update branch.
                _btnSaveData.setText(getString(R.string.updateData));
            } else if (_btnSaveData.getText().equals(getString(R.string.updateData))) {

                // The selection is copied into final locals when update is clicked. Later changes
                // to the clickedObject fields do not redirect writes already in flight, and the
                // anonymous listeners can capture these values.
                final String userName_ = clickedObject_user;
                final String layerNameToUpdate = clickedObject_table;
                final String documentIdToUpdate = clickedObject_docId;
                // This single time is used for update_date on every write of this update.
                final Date date = Calendar.getInstance().getTime();
                Log.d("layerNameToUpdate", layerNameToUpdate);
                Log.d("documentIdToUpdate", documentIdToUpdate);

                // Only continue when a valid document id is selected
                if (documentIdToUpdate.length() >= 3) {
                    // These are raw ArrayList copies the listeners can capture. The casts in the
                    // key loop restore the element types.
                    final ArrayList finalListEdts = listEdts;
                    final ArrayList finalListSpnnrs = listSpnnrs;
                    shareDb.hideKeyboard(this);

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setMessage(getString(R.string.updateSelected))
                            .setTitle(R.string.updateData)
                            .setCancelable(false)
                            .setPositiveButton(R.string.Okay,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The overlay is hidden by whichever callback finishes
                                            // the update, by a type-mismatch return, or by the
                                            // offline check below.
                                            loading.setVisibility(View.VISIBLE);

                                            // The stored document is read first so the set of keys
                                            // to write comes from what is stored, not from the
                                            // form. The form widgets are matched to those keys by
                                            // tag afterwards.
                                            db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if (task.isSuccessful()) {
                                                        DocumentSnapshot document = task.getResult();
                                                        if (document.exists()) {
                                                            Log.d(TAG, "DocumentSnapshot data ppppp: " + document.getData());
                                                            Map<String, Object> map = document.getData();
                                                            // This is the number of editable widgets collected
                                                            // in the edit phase. It is the value finalSay must
                                                            // reach before the form is reset. For example, three
                                                            // edit texts and one spinner give 4, so the key at
                                                            // the fourth sorted position does the reset.
                                                            int columnCount = finalListEdts.size() + finalListSpnnrs.size();
                                                            Log.d("size_myTypesEdt", String.valueOf(myTypesEdt.size()));

                                                            Log.d("finalListEdts", String.valueOf(finalListEdts.size()));
                                                            Log.d("finalListSpnnrs", String.valueOf(finalListSpnnrs.size()));

                                                            List<String> keysOredered = new ArrayList<>();
                                                            for (Map.Entry<String, Object> entry : map.entrySet()) {

                                                                // These are the same system and geometry fields that
                                                                // stay read-only in the edit phase, so none of them
                                                                // are written back from the form.
                                                                if (
                                                                        !entry.getKey().equals("zzzSlymnLong") &&
                                                                                !entry.getKey().equals("zzzSlymnLat") &&
                                                                                !entry.getKey().equals("zzzSlymnX") &&
                                                                                !entry.getKey().equals("zzzSlymnY") &&
                                                                                !entry.getKey().equals("zzzSlymnZ") &&
                                                                                !entry.getKey().equals("userMail") &&
                                                                                !entry.getKey().equals("featureType") &&
                                                                                !entry.getKey().equals("WKT") &&
                                                                                !(entry.getKey().equals("WKID") | entry.getKey().equals("coords")) &&
                                                                                !entry.getKey().equals("user_created") &&
                                                                                !entry.getKey().equals("create_date") &&
                                                                                !entry.getKey().equals("update_date") &&
                                                                                !entry.getKey().equals("user_updated") &&
                                                                                !entry.getKey().equals("hasPhoto") &&
                                                                                !entry.getKey().equals("photoPath") &&
                                                                                !entry.getKey().equals("shapeArea") &&
                                                                                !entry.getKey().equals("shapeLength")
                                                                ) {
                                                                    keysOredered.add(entry.getKey());
                                                                }
                                                            }
                                                            // Sorting gives the keys a fixed processing order,
                                                            // so the same key always carries the same counter
                                                            // value from one update to the next.
                                                            Collections.sort(keysOredered);
                                                            Log.d("keysOredered", String.valueOf(keysOredered.size()));
                                                            int say = 0;
                                                            for (String str : keysOredered) {
                                                                // This is a one-based copy of the counter that the
                                                                // anonymous listeners can capture. With four sorted
                                                                // keys it takes the values 1, 2, 3 and 4, and the
                                                                // form closes when it equals columnCount. Keys with
                                                                // no matching widget still take a position in this
                                                                // count.
                                                                int finalSay = say + 1;
                                                                for (EditText edt : (ArrayList<EditText>) finalListEdts) {
                                                                    if (edt.getTag().equals(str)) {
                                                                        Log.d("str", str);
                                                                        Log.d("index_finallistedt", String.valueOf(finalListEdts.indexOf(edt)));
                                                                        for (String ss : myTypesEdt) {
                                                                            Log.d("ssss", ss);
                                                                        }
                                                                        // Assumes myTypesEdt holds one type name per entry
                                                                        // of listEdts, in the same order. The index of the
                                                                        // edit text in listEdts picks its type. A type list
                                                                        // built in a different order would send a value down
                                                                        // the wrong branch, for example parsing text as a
                                                                        // number.
                                                                        String typeStr = myTypesEdt.get(finalListEdts.indexOf(edt));

                                                                        Log.d("entry_key_type", str + " - " + typeStr);

                                                                        Log.d("sayXX", String.valueOf(finalSay));
                                                                        Log.d("columnCountXX", String.valueOf(columnCount));
                                                                        if (typeStr.contains("Timestamp")) {

                                                                            // The date text must be in the form
                                                                            // day/month/four-digit year, for example two digits,
                                                                            // a slash, two digits, a slash and four digits. The
                                                                            // parsed value is written as a Date.
                                                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                                                            String strDate = edt.getText().toString();
                                                                            Date date;
                                                                            try {
                                                                                date = sdf.parse(strDate);
                                                                                // Only fields whose text colour is argb(255, 7, 131,
                                                                                // 119) or CYAN are written. Any other field sends no
                                                                                // write. It only runs the reset when it holds the
                                                                                // final counter position, and that reset happens at
                                                                                // once instead of in a write callback.
                                                                                if (edt.getCurrentTextColor() != Color.argb(255, 7, 131, 119) && edt.getCurrentTextColor() != Color.CYAN) {
                                                                                    if (finalSay == columnCount) {
                                                                                        _btnSaveData.setText(getString(R.string.editData));
                                                                                        _frmDataForm.setVisibility(View.GONE);
                                                                                        _btnSaveData.setEnabled(false);
                                                                                        _btnDeleteData.setEnabled(false);

                                                                                        // When a photo is pending, the photo upload
                                                                                        // callbacks hide the loading overlay and show the
                                                                                        // success message instead. Clearing bitmapToUpload
                                                                                        // after the upload keeps this check consistent.
                                                                                        if (bitmapToUpload == null) {
                                                                                            loading.setVisibility(View.INVISIBLE);
                                                                                            Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // The parsed Date is written under its key. The form
                                                                                    // is reset in the completion callback only for the
                                                                                    // final counter position.
                                                                                    db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).
                                                                                            update(str, date).
                                                                                            addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                                                @Override
                                                                                                public void onComplete(@NonNull Task<Void> task) {

                                                                                                    Log.d("columncount", String.valueOf(columnCount));
                                                                                                    Log.d("sayTimestamp", String.valueOf(finalSay));
                                                                                                    if (finalSay == columnCount) {

                                                                                                        _btnSaveData.setText(getString(R.string.editData));
                                                                                                        _frmDataForm.setVisibility(View.GONE);
                                                                                                        _btnSaveData.setEnabled(false);
                                                                                                        _btnDeleteData.setEnabled(false);
                                                                                                        if (bitmapToUpload == null) {
                                                                                                            loading.setVisibility(View.INVISIBLE);
                                                                                                            Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }).addOnFailureListener(new OnFailureListener() {
                                                                                        @Override
                                                                                        public void onFailure(@NonNull Exception e) {
                                                                                            Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();

                                                                                            Map<String, Object> missionMap = new HashMap<>();
                                                                                            // A failed field write is stored as a document in
                                                                                            // the user's logs collection. Its success listener
                                                                                            // is empty, so nothing follows the log write.
                                                                                            missionMap.put("time", Calendar.getInstance().getTime().toString());
                                                                                            missionMap.put("message", e.getMessage());
                                                                                            missionMap.put("table", layerNameToUpdate);
                                                                                            missionMap.put("user", userMail);
                                                                                            missionMap.put("docId", documentIdToUpdate);
                                                                                            missionMap.put("method", "update");

                                                                                            db.collection("users").document(userName_).collection("logs").
                                                                                                    add(missionMap).
                                                                                                    addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                                        @Override
                                                                                                        public void onSuccess(DocumentReference documentReference) {
                                                                                                        }
                                                                                                    });
                                                                                        }
                                                                                    });
                                                                                }

                                                                            } catch (ParseException ex) {
                                                                                // A date that does not match day/month/four-digit
                                                                                // year only shows the parser message. There is no
                                                                                // return here, so the loop continues with the next
                                                                                // key.
                                                                                Toast.makeText(collectHere.this, ex.getMessage(), Toast.LENGTH_LONG).show();

                                                                            }

                                                                        } else if (typeStr.contains("Long") | typeStr.contains("Short") | typeStr.contains("Integer") | typeStr.contains("Float") | typeStr.contains("Double") | typeStr.contains("Byte")) {
                                                                            String editedStr = edt.getText().toString();
                                                                            if (edt.getCurrentTextColor() != Color.argb(255, 7, 131, 119) && edt.getCurrentTextColor() != Color.CYAN) {


                                                                                if (finalSay == columnCount) {
                                                                                    _btnSaveData.setText(getString(R.string.editData));
                                                                                    _frmDataForm.setVisibility(View.GONE);
                                                                                    _btnSaveData.setEnabled(false);
                                                                                    _btnDeleteData.setEnabled(false);

                                                                                    if (bitmapToUpload == null) {
                                                                                        loading.setVisibility(View.INVISIBLE);
                                                                                        Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                    }
                                                                                }

                                                                                // A field already coloured red by an earlier type
                                                                                // mismatch is parsed again. If it still fails, the
                                                                                // return leaves the whole completion handler. Writes
                                                                                // already issued for earlier keys still go ahead,
                                                                                // but later keys and the photo step are skipped.
                                                                                if (edt.getCurrentTextColor() == Color.RED) {
                                                                                    try {
                                                                                        // An empty numeric field is treated as "0", so
                                                                                        // clearing a number field stores zero instead of
                                                                                        // failing the parse.
                                                                                        if (editedStr.equals("")) {
                                                                                            editedStr = "0";
                                                                                        }

                                                                                        double num = Double.parseDouble(editedStr);
                                                                                    } catch (Exception ex) {
                                                                                        Toast.makeText(collectHere.this, getText(R.string.typeMismatch), Toast.LENGTH_LONG).show();
                                                                                        edt.setTextColor(Color.RED);
                                                                                        loading.setVisibility(View.GONE);
                                                                                        return;
                                                                                    }
                                                                                }

                                                                            } else if (edt.getCurrentTextColor() == Color.argb(255, 7, 131, 119) ||
                                                                                    edt.getCurrentTextColor() == Color.CYAN) {
                                                                                // On a parse failure the field is coloured red and
                                                                                // the overlay is hidden. The return then stops
                                                                                // processing the remaining keys and the photo step.
                                                                                try {
                                                                                    if (editedStr.equals("")) {
                                                                                        editedStr = "0";
                                                                                    }

                                                                                    // Every numeric type is sent as a double, whatever
                                                                                    // its declared type. Text "7" in an Integer field is
                                                                                    // written as 7.0, and an empty field is written as
                                                                                    // 0.0.
                                                                                    double num = Double.parseDouble(editedStr);
                                                                                    try {

                                                                                        if (edt.getCurrentTextColor() != Color.argb(255, 7, 131, 119) && edt.getCurrentTextColor() != Color.CYAN) {

                                                                                            if (finalSay == columnCount) {
                                                                                                _btnSaveData.setText(getString(R.string.editData));
                                                                                                _frmDataForm.setVisibility(View.GONE);
                                                                                                _btnSaveData.setEnabled(false);
                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                if (bitmapToUpload == null) {
                                                                                                    loading.setVisibility(View.INVISIBLE);
                                                                                                    Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                                }
                                                                                            }

                                                                                        } else {
                                                                                            db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).
                                                                                                    update(str, num).
                                                                                                    addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                                                        @Override
                                                                                                        public void onComplete(@NonNull Task<Void> task) {
                                                                                                            Log.d("columncount", String.valueOf(columnCount));
                                                                                                            Log.d("say1number", String.valueOf(finalSay));
                                                                                                            if (finalSay == columnCount) {

                                                                                                                _btnSaveData.setText(getString(R.string.editData));
                                                                                                                _frmDataForm.setVisibility(View.GONE);
                                                                                                                _btnSaveData.setEnabled(false);
                                                                                                                _btnDeleteData.setEnabled(false);
                                                                                                                if (bitmapToUpload == null) {
                                                                                                                    loading.setVisibility(View.INVISIBLE);
                                                                                                                    Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }).addOnFailureListener(new OnFailureListener() {
                                                                                                @Override
                                                                                                public void onFailure(@NonNull Exception e) {
                                                                                                    Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();

                                                                                                    Map<String, Object> missionMap = new HashMap<>();
                                                                                                    missionMap.put("time", Calendar.getInstance().getTime().toString());
                                                                                                    missionMap.put("message", e.getMessage());
                                                                                                    missionMap.put("table", layerNameToUpdate);
                                                                                                    missionMap.put("userName", userMail);
                                                                                                    missionMap.put("docId", documentIdToUpdate);
                                                                                                    missionMap.put("method", "update");

                                                                                                    db.collection("users").document(userName_).collection("logs").
                                                                                                            add(missionMap).
                                                                                                            addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                                                @Override
                                                                                                                public void onSuccess(DocumentReference documentReference) {
                                                                                                                }
                                                                                                            });
                                                                                                }
                                                                                            });
                                                                                        }

                                                                                    } catch (Exception e) {
                                                                                        Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                                                                    }
                                                                                } catch (Exception ex) {
                                                                                    Toast.makeText(collectHere.this, getText(R.string.typeMismatch), Toast.LENGTH_LONG).show();
                                                                                    edt.setTextColor(Color.RED);
                                                                                    loading.setVisibility(View.GONE);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        } else {

                                                                            Log.d("finalSay2", String.valueOf(finalSay));
                                                                            Log.d("columnCountZZ", String.valueOf(columnCount));

                                                                            if (edt.getCurrentTextColor() != Color.argb(255, 7, 131, 119) && edt.getCurrentTextColor() != Color.CYAN) {

                                                                                Log.d("getCurrentTextColor", "truee");

                                                                                if (finalSay == columnCount) {
                                                                                    _btnSaveData.setText(getString(R.string.editData));
                                                                                    _frmDataForm.setVisibility(View.GONE);
                                                                                    _btnSaveData.setEnabled(false);
                                                                                    _btnDeleteData.setEnabled(false);
                                                                                    if (bitmapToUpload == null) {
                                                                                        loading.setVisibility(View.INVISIBLE);
                                                                                        Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // Fields that are neither date nor number are
                                                                                // written as the raw text of the edit text.
                                                                                db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).
                                                                                        update(str, edt.getText().toString()).
                                                                                        addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                                            @Override
                                                                                            public void onComplete(@NonNull Task<Void> task) {
                                                                                                Log.d("columncountTT", String.valueOf(columnCount));
                                                                                                Log.d("say2Str", String.valueOf(finalSay));
                                                                                                if (finalSay == columnCount) {
                                                                                                    _btnSaveData.setText(getString(R.string.editData));
                                                                                                    _frmDataForm.setVisibility(View.GONE);
                                                                                                    _btnSaveData.setEnabled(false);
                                                                                                    _btnDeleteData.setEnabled(false);
                                                                                                    if (bitmapToUpload == null) {
                                                                                                        loading.setVisibility(View.INVISIBLE);
                                                                                                        Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                                    @Override
                                                                                    public void onFailure(@NonNull Exception e) {
                                                                                        Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();

                                                                                        Map<String, Object> missionMap = new HashMap<>();
                                                                                        missionMap.put("time", Calendar.getInstance().getTime().toString());
                                                                                        missionMap.put("message", e.getMessage());
                                                                                        missionMap.put("table", layerNameToUpdate);
                                                                                        missionMap.put("userName", userMail);
                                                                                        missionMap.put("docId", documentIdToUpdate);
                                                                                        missionMap.put("method", "update");

                                                                                        db.collection("users").document(userName_).collection("logs").
                                                                                                add(missionMap).
                                                                                                addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                                    @Override
                                                                                                    public void onSuccess(DocumentReference documentReference) {
                                                                                                    }
                                                                                                });
                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                // Spinners are matched to keys by tag and always
                                                                // written. They have no colour check, unlike the
                                                                // edit texts.
                                                                for (Spinner spnr : (ArrayList<Spinner>) finalListSpnnrs) {
                                                                    if (spnr.getTag().equals(str)) {
                                                                        Boolean value = false;
                                                                        // The spinner position maps to a boolean: position 0
                                                                        // gives true and position 1 gives false. Any other
                                                                        // position keeps the initial false.
                                                                        if (spnr.getSelectedItemPosition() == 0) {
                                                                            value = true;
                                                                        } else if (spnr.getSelectedItemPosition() == 1) {
                                                                            value = false;
                                                                        }
                                                                        db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).
                                                                                update(str, value).
                                                                                addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                                    @Override
                                                                                    public void onComplete(@NonNull Task<Void> task) {
                                                                                        Log.d("columncount", String.valueOf(columnCount));
                                                                                        Log.d("say3Spinner", String.valueOf(finalSay));
                                                                                        if (finalSay == columnCount) {
                                                                                            _btnSaveData.setText(getString(R.string.editData));
                                                                                            _frmDataForm.setVisibility(View.GONE);
                                                                                            _btnSaveData.setEnabled(false);
                                                                                            _btnDeleteData.setEnabled(false);
                                                                                            if (bitmapToUpload == null) {
                                                                                                loading.setVisibility(View.INVISIBLE);
                                                                                                Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                            }
                                                                                        }

                                                                                    }
                                                                                }).addOnFailureListener(new OnFailureListener() {
                                                                            @Override
                                                                            public void onFailure(@NonNull Exception e) {
                                                                                Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();

                                                                                Map<String, Object> missionMap = new HashMap<>();
                                                                                missionMap.put("time", Calendar.getInstance().getTime().toString());
                                                                                missionMap.put("message", e.getMessage());
                                                                                missionMap.put("table", layerNameToUpdate);
                                                                                missionMap.put("userName", userMail);
                                                                                missionMap.put("docId", documentIdToUpdate);
                                                                                missionMap.put("method", "update");

                                                                                db.collection("users").document(userName_).collection("logs").
                                                                                        add(missionMap).
                                                                                        addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                            @Override
                                                                                            public void onSuccess(DocumentReference documentReference) {
                                                                                            }
                                                                                        });
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                                // This sits inside the key loop, so it runs once per
                                                                // sorted key. N keys issue N writes of the same
                                                                // user_updated value.
                                                                db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).
                                                                        update("user_updated", userMail).
                                                                        addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                            @Override
                                                                            public void onComplete(@NonNull Task<Void> task) {
                                                                            }
                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                    @Override
                                                                    public void onFailure(@NonNull Exception e) {
                                                                        Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();

                                                                        Map<String, Object> missionMap = new HashMap<>();
                                                                        missionMap.put("time", Calendar.getInstance().getTime().toString());
                                                                        missionMap.put("message", e.getMessage());
                                                                        missionMap.put("table", layerNameToUpdate);
                                                                        missionMap.put("userName", userMail);
                                                                        missionMap.put("docId", documentIdToUpdate);
                                                                        missionMap.put("method", "update");
                                                                        missionMap.put("reason", "user_updated field could not be written");

                                                                        db.collection("users").document(userName_).collection("logs").
                                                                                add(missionMap).
                                                                                addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                    @Override
                                                                                    public void onSuccess(DocumentReference documentReference) {
                                                                                    }
                                                                                });
                                                                    }
                                                                });

                                                                // This also runs once per key. Every call writes the
                                                                // same date, which was captured when the update was
                                                                // confirmed, so all the writes agree.
                                                                db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).
                                                                        update("update_date", date).
                                                                        addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                            @Override
                                                                            public void onComplete(@NonNull Task<Void> task) {

                                                                            }
                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                    @Override
                                                                    public void onFailure(@NonNull Exception e) {
                                                                        Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();

                                                                        Map<String, Object> missionMap = new HashMap<>();
                                                                        missionMap.put("time", Calendar.getInstance().getTime().toString());
                                                                        missionMap.put("message", e.getMessage());
                                                                        missionMap.put("table", layerNameToUpdate);
                                                                        missionMap.put("userName", userMail);
                                                                        missionMap.put("docId", documentIdToUpdate);
                                                                        missionMap.put("method", "update");
                                                                        missionMap.put("reason", "user_updated field could not be written");

                                                                        db.collection("users").document(userName_).collection("logs").
                                                                                add(missionMap).
                                                                                addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                    @Override
                                                                                    public void onSuccess(DocumentReference documentReference) {
                                                                                    }
                                                                                });
                                                                    }
                                                                });
                                                                say++;
                                                            }
                                                            // The photo step runs only when a new image is
                                                            // waiting, after all field writes have been issued.
                                                            if (bitmapToUpload != null) {
                                                                // A document that already has a photo must carry a
                                                                // photoPath of at least 5 characters. Otherwise the
                                                                // update stops with imgPathErr before touching
                                                                // storage, and the field writes already issued are
                                                                // not undone.
                                                                if (document.getBoolean("hasPhoto")) {
                                                                    if (document.getString("photoPath") == null) {
                                                                        Toast.makeText(collectHere.this, getString(R.string.imgPathErr), Toast.LENGTH_LONG).show();
                                                                        return;
                                                                    } else if (document.getString("photoPath").length() < 5) {
                                                                        Toast.makeText(collectHere.this, getString(R.string.imgPathErr), Toast.LENGTH_LONG).show();
                                                                        return;
                                                                    }

                                                                    String imagePath = document.getString("photoPath");
                                                                    int index = 0;
                                                                    try {
                                                                        // The number after the last File.separator in the
                                                                        // stored path is the photo counter. If it is not an
                                                                        // integer, the counter stays 0.
                                                                        String index_str = imagePath.substring(imagePath.lastIndexOf(File.separator) + 1);
                                                                        Log.d("index_str", index_str);
                                                                        index = Integer.valueOf(index_str);
                                                                    } catch (Exception e) {
                                                                        Log.d("castHatasi", e.getMessage());
                                                                    }
                                                                    // The new photo goes under user/table/document with
                                                                    // the counter raised by one. A stored path ending in
                                                                    // "/3" gives a new path ending in "/4". A path whose
                                                                    // last segment is not a number gives "/1".
                                                                    String newPath = userName_ + File.separator + layerNameToUpdate + File.separator + documentIdToUpdate + File.separator + (index + 1);
                                                                    Log.d("update_newpath", newPath);
                                                                    StorageReference desertRef = storageRef.child(imagePath);
                                                                    if (desertRef != null) {
                                                                        Log.d("imageRefnotnull", "image Ref not null");
                                                                        // Delete the file
                                                                        desertRef.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                            @Override
                                                                            public void onSuccess(Void aVoid) {
                                                                                Log.d("imageDeleted", "image delete success");

                                                                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                                                // The image is compressed as JPEG at quality 100
                                                                                // before upload.
                                                                                bitmapToUpload.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                                                                byte[] data = baos.toByteArray();

                                                                                storageRef.child(newPath).putBytes(data)
                                                                                        .addOnFailureListener(new OnFailureListener() {
                                                                                            @Override
                                                                                            public void onFailure(@NonNull Exception exception) {
                                                                                                Toast.makeText(collectHere.this, getString(R.string.photoNotUploaded), Toast.LENGTH_LONG).show();
                                                                                                loading.setVisibility(View.GONE);
                                                                                                _frmDataForm.setVisibility(View.GONE);
                                                                                            }
                                                                                        })
                                                                                        .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                                                                            @Override
                                                                                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                                                                                // The local image file is removed and the bitmap
                                                                                                // cleared only after the upload succeeds. After a
                                                                                                // failed upload both stay, so they are still
                                                                                                // available.
                                                                                                sdImageMainDirectory.delete();
                                                                                                bitmapToUpload = null;

                                                                                                db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate)
                                                                                                        .update("photoPath", newPath).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                                                    @Override
                                                                                                    public void onComplete(@NonNull Task<Void> task) {
                                                                                                        Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                                                                                        loading.setVisibility(View.GONE);
                                                                                                        _frmDataForm.setVisibility(View.GONE);

                                                                                                    }
                                                                                                });


                                                                                            }
                                                                                        });
                                                                            }
                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                            @Override
                                                                            public void onFailure(@NonNull Exception exception) {
                                                                                Log.d("imageDeleted", "image delete fails");
                                                                                Toast.makeText(collectHere.this, getString(R.string.currentPhotoNotDeleted), Toast.LENGTH_LONG).show();
                                                                                loading.setVisibility(View.GONE);
                                                                                _frmDataForm.setVisibility(View.GONE);
                                                                            }
                                                                        });
                                                                    }
                                                                } else {
                                                                    // This branch runs when the document has no photo
                                                                    // yet. It uploads without deleting anything, then
                                                                    // marks the document as having a photo.
                                                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                                    bitmapToUpload.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                                                    byte[] data = baos.toByteArray();

                                                                    String imagePathHere = "";
                                                                    if (document.getString("photoPath") != null) {
                                                                        imagePathHere = document.getString("photoPath");
                                                                    }

                                                                    int index = 0;
                                                                    // The stored counter is reused only when the old
                                                                    // path is longer than 5 characters. Shorter or
                                                                    // missing paths start the counter at 1.
                                                                    if (imagePathHere.length() > 5) {
                                                                        try {
                                                                            String index_str = imagePathHere.substring(imagePathHere.lastIndexOf(File.separator) + 1);
                                                                            Log.d("index_str", index_str);
                                                                            index = Integer.valueOf(index_str);
                                                                        } catch (Exception e) {

                                                                            Log.d("castHatasi", e.getMessage());
                                                                        }
                                                                    }

                                                                    String imgPathStorage = userName_ + File.separator + layerNameToUpdate + File.separator + documentIdToUpdate + File.separator + (index + 1);
                                                                    Log.d("imgPathStorage", imgPathStorage);
                                                                    storageRef.child(imgPathStorage).putBytes(data)
                                                                            .addOnFailureListener(new OnFailureListener() {
                                                                                @Override
                                                                                public void onFailure(@NonNull Exception exception) {
                                                                                    // Handle unsuccessful uploads
                                                                                    Toast.makeText(collectHere.this, getString(R.string.photoNotUploaded), Toast.LENGTH_LONG).show();
                                                                                }
                                                                            })
                                                                            .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                                                                @Override
                                                                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                                                                    Log.d("photoName", taskSnapshot.getMetadata().getName());
                                                                                    Log.d("photoPath", taskSnapshot.getMetadata().getPath());
                                                                                    sdImageMainDirectory.delete();
                                                                                    bitmapToUpload = null;

                                                                                    // photoPath and hasPhoto are set in one update call,
                                                                                    // so the document never shows one without the other
                                                                                    // from this step.
                                                                                    db.collection("users").document(userName_).collection(layerNameToUpdate).document(documentIdToUpdate).
                                                                                            update("photoPath", imgPathStorage, "hasPhoto", true).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                                        @Override
                                                                                        public void onComplete(@NonNull Task<Void> task) {
                                                                                            loading.setVisibility(View.GONE);
                                                                                            _frmDataForm.setVisibility(View.GONE);
                                                                                            Toast.makeText(collectHere.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();

                                                                                        }
                                                                                    }).addOnFailureListener(new OnFailureListener() {
                                                                                        @Override
                                                                                        public void onFailure(@NonNull Exception e) {
                                                                                            Toast.makeText(collectHere.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                                                                            loading.setVisibility(View.GONE);
                                                                                            _frmDataForm.setVisibility(View.GONE);


                                                                                            Map<String, Object> missionMap = new HashMap<>();
                                                                                            missionMap.put("time", Calendar.getInstance().getTime().toString());
                                                                                            missionMap.put("message", e.getMessage());
                                                                                            missionMap.put("table", layerNameToUpdate);
                                                                                            missionMap.put("userName", userMail);
                                                                                            missionMap.put("docId", documentIdToUpdate);
                                                                                            missionMap.put("method", "photoUpdate");
                                                                                            missionMap.put("reason", "Photo fields could not be written");

                                                                                            db.collection("users").document(userName_).collection("logs").
                                                                                                    add(missionMap).
                                                                                                    addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                                        @Override
                                                                                                        public void onSuccess(DocumentReference documentReference) {
                                                                                                        }
                                                                                                    });
                                                                                        }
                                                                                    });

                                                                                }
                                                                            });
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                            // Without a connection, reset the form and report the failure
                                            if (!isNetworkAvailable()) {
                                                // This check runs as soon as the read has been
                                                // queued, before any of its callbacks. Without a
                                                // connection the form is reset at once, and the
                                                // queued read and writes are left to the Firestore
                                                // client.
                                                _btnSaveData.setText(getString(R.string.editData));
                                                _frmDataForm.setVisibility(View.GONE);
                                                _btnSaveData.setEnabled(false);
                                                _btnDeleteData.setEnabled(false);
                                                loading.setVisibility(View.INVISIBLE);
                                                Toast.makeText(collectHere.this, getString(R.string.internet_fail), Toast.LENGTH_LONG).show();

                                            }
                                        }
                                    });
                    // Cancelling leaves the button in the update state with the fields still
                    // enabled, so pressing it again shows the dialog again.
                    builder1.setNegativeButton(
                            R.string.Cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = builder1.create();
                    alertDialog.show();
                }


            }
        }
    }


}
