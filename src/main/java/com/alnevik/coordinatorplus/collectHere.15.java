package com.alnevik.coordinatorplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class collectHere extends AppCompatActivity {

    public static final String TAG;
    String myKmlContent = "";

    File sdImageMainDirectory;
    DrawerLayout drawer;

    Bitmap bitmapToUpload;

    boolean subscribed;

    private FirebaseAuth mAuth;
    String userMail;
    String yazilacak_saf;

    FrameLayout _frmDataFormNew;
    FrameLayout _frmDataForm;
    LinearLayout _lnrAskRewarded;
    TableLayout _dataFormTL;

    String _expiryDate = "";
    String purchaseSku = "";
    String autoRenew = "";

    RelativeLayout loading;
    Button _btnSaveData;

    ArrayList<EditText> listEdts = null;
    ArrayList<Spinner> listSpnnrs = null;
    List<TableAuth> selectedLayers;
    XSSFWorkbook wb;

    LinearLayout _frmPhoto;


    /**
     * Users without a sign-in are offered a return to the main screen. Signed-in users with an
     * email are offered the subscription screen, and a signed-in user whose email is null gets no
     * dialog at all.
     */
    public void onBtnSubsClicked_collect(View view) {
        mAuth = FirebaseAuth.getInstance();
        if (mAuth == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);
            builder.setMessage(R.string.backToMainScr)
                    .setCancelable(true)
                    .setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            builder.setNegativeButton(R.string.hayir, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (mAuth.getCurrentUser() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);
            builder.setMessage(R.string.backToMainScr)
                    .setCancelable(true)
                    .setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            builder.setNegativeButton(R.string.hayir, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (mAuth.getCurrentUser().getEmail() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(collectHere.this);
            builder.setMessage(R.string.backToMainScr2)
                    .setCancelable(true)
                    .setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The current subscription state is handed to SubsDatabase as intent
                            // extras.
                            Intent subsIntent = new Intent(collectHere.this, SubsDatabase.class);
                            subsIntent.putExtra("subscribed", subscribed);
                            subsIntent.putExtra("expiryDate", _expiryDate);
                            subsIntent.putExtra("purchaseSku", purchaseSku);
                            subsIntent.putExtra("autoRenewing", autoRenew);
                            startActivity(subsIntent);
                        }
                    });
            builder.setNegativeButton(R.string.hayir, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public void onBtnCloseRewardWindow(View view) {
        // INVISIBLE hides the reward prompt but keeps its space in the layout.
        _lnrAskRewarded.setVisibility(View.INVISIBLE);
    }

    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by tapping outside, so the user must choose to open the
        // location settings or cancel.
        alertDialogBuilder.setMessage(R.string.OpenGps)
                .setCancelable(false)
                .setPositiveButton(R.string.Open_Gps_,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(R.string.Cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


    @Override
    public void onBackPressed() {
        // The photo panel is closed first only for subscribers. Back never finishes this screen;
        // it only opens or closes the drawer.
        if (subscribed && _frmPhoto.getVisibility() == View.VISIBLE) {
            _frmPhoto.setVisibility(View.GONE);
        } else {
            if (!drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.openDrawer(GravityCompat.START);
            } else {
                drawer.closeDrawer(GravityCompat.START);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading overlay is hidden for every result, including cancelled ones and unknown
        // request codes, before the request code is checked.
        loading.setVisibility(View.GONE);
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            // Request 1888 reads the photo back from the file path held in sdImageMainDirectory,
            // not from the result intent.
            Bitmap bitmapFile = BitmapFactory.decodeFile(sdImageMainDirectory.getPath());

            int bitmapFileWidth = bitmapFile.getWidth();
            int bitmapFileHeight = bitmapFile.getHeight();

            // Swap so that width always holds the shorter side and height the longer one, whatever
            // the photo's orientation.
            if (bitmapFileWidth > bitmapFileHeight) {
                bitmapFileWidth = bitmapFile.getHeight();
                bitmapFileHeight = bitmapFile.getWidth();
            }
            // The longer side is scaled to 1000 pixels and the shorter side keeps its proportion.
            // A 3000x4000 photo gives a ratio of 0.25, so newWidth is 750 and the result is
            // 750x1000.
            double aspectRatio = (double) 1000 / (double) bitmapFileHeight;
            int newWidth = (int) (bitmapFileWidth * aspectRatio);
            Log.d("imageWidth", String.valueOf(bitmapFileWidth));
            Log.d("imageHeight", String.valueOf(bitmapFileHeight));
            Log.d("imageWidthNew", String.valueOf(newWidth));
            bitmapToUpload = Bitmap.createScaledBitmap(bitmapFile, newWidth, 1000, true);

            // The button label doubles as the form's mode. Only an existing record shown for
            // editing is switched to update mode when a photo arrives, and this is the only path
            // that fills listEdts and listSpnnrs here.
            if (_btnSaveData.getText().equals(getString(R.string.editData))) {
                listEdts = new ArrayList<>();
                listSpnnrs = new ArrayList<>();
                // Only fields nested as TableRow, then LinearLayout, then EditText or Spinner are
                // found. A field placed at any other depth is never enabled or collected.
                for (int n = 0; n < _dataFormTL.getChildCount(); n++) {
                    View viewRow = _dataFormTL.getChildAt(n);
                    if (viewRow instanceof TableRow) {
                        for (int no = 0; no < ((ViewGroup) viewRow).getChildCount(); no++) {
                            View viewColumn = ((ViewGroup) viewRow).getChildAt(no);
                            if (viewColumn instanceof LinearLayout) {
                                for (int noo = 0; noo < ((ViewGroup) viewColumn).getChildCount(); noo++) {
                                    View viewElement = ((ViewGroup) viewColumn).getChildAt(noo);
                                    if (viewElement instanceof EditText) {
                                        ((EditText) viewElement).setEnabled(true);
                                        // System-managed fields stay read-only; the rest become editable
                                        if (((EditText) viewElement).getTag().toString().equals("coords")
                                                || ((EditText) viewElement).getTag().toString().contains("zzzSlymnLat")
                                                || ((EditText) viewElement).getTag().toString().contains("zzzSlymnLong")
                                                || ((EditText) viewElement).getTag().toString().contains("zzzSlymnX")
                                                || ((EditText) viewElement).getTag().toString().contains("zzzSlymnY")
                                                || ((EditText) viewElement).getTag().toString().contains("zzzSlymnZ")
                                                || ((EditText) viewElement).getTag().equals("featureType")
                                                || ((EditText) viewElement).getTag().equals("userMail")
                                                || ((EditText) viewElement).getTag().toString().equals("docid")
                                                || ((EditText) viewElement).getTag().toString().equals("WKID")
                                                || ((EditText) viewElement).getTag().toString().equals("WKT")
                                                || ((EditText) viewElement).getTag().toString().equals("user_created")
                                                || ((EditText) viewElement).getTag().toString().equals("create_date")
                                                || ((EditText) viewElement).getTag().toString().equals("update_date")
                                                || ((EditText) viewElement).getTag().toString().equals("user_updated")
                                                || ((EditText) viewElement).getTag().toString().equals("zzzSlymnMgrs")
                                                || ((EditText) viewElement).getTag().toString().equals("shapeArea")
                                                || ((EditText) viewElement).getTag().toString().equals("shapeLength")) {
                                            ((EditText) viewElement).setTextIsSelectable(true);
                                            ((EditText) viewElement).setKeyListener(null);
                                        } else {
                                            // Only fields whose tag is outside the system-managed
                                            // set are collected. The read-only ones above never
                                            // reach listEdts.
                                            listEdts.add(((EditText) viewElement));
                                        }
                                    }
                                    if (viewElement instanceof Spinner) {
                                        ((Spinner) viewElement).setEnabled(true);
                                        // Every spinner is enabled and collected, with no tag
                                        // check.
                                        listSpnnrs.add((Spinner) viewElement);
                                    }
                                }
                            }
                        }
                    }
                }
                // After the label changes, a later photo no longer matches editData, so the lists
                // are not rebuilt a second time.
                _btnSaveData.setText(getString(R.string.updateData));
            }
            // The hint depends on which form is showing. An existing record asks for Update and a
            // new one asks for Save; with neither form visible, no hint is shown.
            if (_frmDataForm.getVisibility() == View.VISIBLE) {
                Toast.makeText(collectHere.this, getString(R.string.pressUpdate), Toast.LENGTH_LONG).show();
            } else if (_frmDataFormNew.getVisibility() == View.VISIBLE) {
                Toast.makeText(collectHere.this, getString(R.string.pressSave), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 7777) {
            // Nothing to do for this request
        } else if (requestCode == 9999) {
            // Requests 9999, 11111 and 22222 write to the document the user picked. They write, in
            // turn, the text in yazilacak_saf, the KML text and the workbook wb.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {

                String filename = getFileName(data.getData());
                // The "null" fallback only affects the name shown in the success toast.
                if (filename == null) {
                    filename = "null";
                }
                writeInFile(data.getData(), yazilacak_saf, filename);
            }
        } else if (requestCode == 5555) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                DocumentFile pickedDir = DocumentFile.fromTreeUri(this, data.getData());
                Log.d("pickedDir", pickedDir.getName());
                Log.d("pickedDir2", pickedDir.toString());

                for (DocumentFile foundFile : pickedDir.listFiles()) {
                    Log.d(TAG, "Found_file: " + foundFile.getName());
                    // Suffixes match only all-lowercase or all-uppercase, so ".Shp" or ".Prj" are
                    // not recognised.
                    if (foundFile.getName().endsWith(".shp") || foundFile.getName().endsWith(".SHP")) {
                        foundFile.getUri();
                    }
                    if (foundFile.getName().endsWith(".prj") || foundFile.getName().endsWith(".PRJ")) {
                        foundFile.getUri();
                    }
                }

            }
        } else if (requestCode == 11111) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {

                String filename = getFileName(data.getData());
                if (filename == null) {
                    filename = "null";
                }
                writeInFile(data.getData(), myKmlContent, filename);
            }
        } else if (requestCode == 22222) {

            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {

                String filename = getFileName(data.getData());
                if (filename == null) {
                    filename = "null";
                }
                writeInFileExcel(data.getData(), filename);
            }
        }
    }

    /**
     * Writes the given text to the chosen document, encoded with the platform default charset.
     * Closing the writer also closes the stream, but only when writing succeeds.
     */
    private void writeInFile(Uri uri, String yazilacak_saf, String filename) {
        try {
            OutputStream outputStream = collectHere.this.getContentResolver().openOutputStream(uri);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStream));

            bw.write(yazilacak_saf);
            bw.flush();
            bw.close();
            Toast.makeText(collectHere.this, getString(R.string.fileSaved) + " " + filename, Toast.LENGTH_LONG).show();
        } catch (IOException e) {

            Date date = Calendar.getInstance().getTime();
            Map<String, Object> crashlyticsMap = new HashMap<String, Object>();
            crashlyticsMap.put("operation", "saveCoords");
            crashlyticsMap.put("time", date);
            crashlyticsMap.put("exception", e.getMessage());

            e.printStackTrace();
            // A failed write is reported to the user only through this toast.
            Toast.makeText(collectHere.this, getString(R.string.ThereIsError), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves the workbook wb to the chosen document. On success a toast shows the file name; on
     * failure no message reaches the user.
     */
    private void writeInFileExcel(Uri uri, String filename) {
        try {
            OutputStream outputStream = collectHere.this.getContentResolver().openOutputStream(uri);
            wb.write(outputStream);
            Toast.makeText(collectHere.this, getString(R.string.fileSaved) + " " + filename, Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            Date date = Calendar.getInstance().getTime();
            Map<String, Object> crashlyticsMap = new HashMap<String, Object>();
            crashlyticsMap.put("user", userMail);
            crashlyticsMap.put("operation", "excel_export");
            crashlyticsMap.put("time", date);
            crashlyticsMap.put("layer_count", selectedLayers.size());
            crashlyticsMap.put("exception", e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Date date = Calendar.getInstance().getTime();
            Map<String, Object> crashlyticsMap = new HashMap<String, Object>();
            crashlyticsMap.put("user", userMail);
            crashlyticsMap.put("operation", "excel_export");
            crashlyticsMap.put("time", date);
            crashlyticsMap.put("layer_count", selectedLayers.size());
            crashlyticsMap.put("exception", e.getMessage());
            e.printStackTrace();
        }
    }





public String getFileName(Uri uri) {
    String result = null;
    if (uri.getScheme().equals("content")) {
        Cursor cursor = collectHere.this.getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                Log.d("result1", result);
            }
        } finally {
            // The cursor is closed even if reading the name throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    // This runs for non-content URIs or when the provider gives no display name. It falls back to
    // the last path segment, so "/storage/emulated/0/points.kml" gives "points.kml".
    if (result == null) {
        result = uri.getPath();
        Log.d("result2", result);
        // A path without a slash is returned whole.
        int cut = result.lastIndexOf('/');
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
    }
    return result;
}


}
