package com.alnevik.coordinatorplus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapView;

public class collectHere extends AppCompatActivity {

    private MapView mapView;

    FirebaseAnalytics analytics;
    ImageButton _btnEkle;

    LinearLayout lnr_markerinfo;
    LinearLayout.LayoutParams params;
    TextView txtKoordBoylam, txtKoordEnlem, txtKot;

    String _strBoylam, _strEnlem, _strKot;
    double dblBoylam = 0, dblEnlem = 0, dblKot = 0;
    String secilenkoord;

    String currentTheme;
    TextView _txtListInfo;
    int sayim = 0;
    String ulke;
    GeoCoordinates selectedCoord;
    MapMarker _myMarker;

    // Counts checked rows and shows the delete button only while at least one is checked.
    class myCheckBoxChnageClicker implements CheckBox.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                say = say + 1;
            } else {
                say = say - 1;
            }
            if (say == 0) {
                btnSil.setEnabled(false);
                btnSil.setVisibility(View.INVISIBLE);
            } else {
                btnSil.setEnabled(true);
                btnSil.setVisibility(View.VISIBLE);
                if (currentTheme.equals("light"))
                    ;
                else if (currentTheme.equals("dark"))
                    ;
            }
        }
    }

    public void savePointsToDeviceMethod() {
        sayim++;
        // The button tag holds a drawable id and selects the mode: btnplus4 adds a table row,
        // imgplus2 starts the background query and then switches the tag to btnplus4. The tag must
        // already be set to an Integer before this runs.
        if ((int) _btnEkle.getTag() == R.drawable.btnplus4 && _btnEkle.isEnabled()) {
            TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout);

            TableRow tr = new TableRow(this);
            TableRow.LayoutParams trparams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            tr.setLayoutParams(trparams);


            // Zero width with weight 1 lets the inner layout fill the row; the check box and text
            // then split it 0.1 to 0.9 of the weight sum 1.
            TableRow.LayoutParams lparams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            LinearLayout lnr = new LinearLayout(this);
            lnr.setTag("linear11");
            lparams.weight = 1;
            lnr.setLayoutParams(lparams);
            lnr.setWeightSum(1);

            TextView tv = new TextView(this);

            CheckBox ch1 = new CheckBox(this);
            ch1.setChecked(false);
            ch1.setOnCheckedChangeListener(new myCheckBoxChnageClicker());


            tr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row click reads child 0 of the row as the LinearLayout and its child 0
                    // as the CheckBox, so ch1 must stay the first view added to lnr and lnr the
                    // first view added to tr.
                    LinearLayout ll = (LinearLayout) tr.getChildAt(0);
                    CheckBox checkBox = (CheckBox) ll.getChildAt(0);
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });

            LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkBoxParams.weight = (float) 0.1;
            ch1.setLayoutParams(checkBoxParams);

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewParams.weight = (float) 0.9;
            tv.setLayoutParams(textViewParams);

            Bundle params = new Bundle();
            params.putString("country", ulke);
            params.putString("system", secilenkoord);
            params.putString("type", "current");
            analytics.logEvent("add_coordinate", params);

            _strBoylam = txtKoordBoylam.getText().toString();
            _strEnlem = txtKoordEnlem.getText().toString();
            if (_strBoylam != null) {
                if (!_strBoylam.equals("")) {
                    // Commas become dots so Double.parseDouble accepts them, e.g. "41,015" becomes
                    // "41.015". Only the longitude text is tested for a comma, but both strings
                    // are rewritten.
                    if (_strBoylam.contains(",")) {
                        _strBoylam = _strBoylam.replace(",", ".");
                        _strEnlem = _strEnlem.replace(",", ".");
                    }
                    // MGRS text is not a number, so it is not parsed and is shown as typed in the
                    // row label.
                    if (!secilenkoord.equals("mgrs")) {

                        try {
                            dblBoylam = Double.parseDouble(_strBoylam);
                            dblEnlem = Double.parseDouble(_strEnlem);
                        } catch (NumberFormatException ex) {
                            Bundle paramsException = new Bundle();
                            paramsException.putString("message", ex.getMessage());
                            analytics.logEvent("parseDoubleExcptn", paramsException);

                        }
                    }
                }
            }

            if (txtKot.getText() != null || !txtKot.getText().toString().equals("")) {
                _strKot = txtKot.getText().toString();
                if (_strKot.contains(",")) _strKot = _strKot.replace(",", ".");
                try {
                    dblKot = Double.valueOf(_strKot);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            // rbwgs84 values are shown with six decimals, e.g. 41.0151234 as "41.015123"; other
            // numeric systems use two.
            if (secilenkoord.equals("rbwgs84"))
                tv.setText(sayim + ") Y:" + String.format("%.6f", dblBoylam) + "  X:" + String.format("%.6f", dblEnlem) + "  Z:" + String.format("%.1f", dblKot));
            else if (!secilenkoord.equals("mgrs"))
                tv.setText(sayim + ") Y:" + String.format("%.2f", dblBoylam) + "  X:" + String.format("%.2f", dblEnlem) + "  Z:" + String.format("%.1f", dblKot));
            else if (secilenkoord.equals("mgrs"))
                tv.setText(sayim + ") " + _strBoylam + "  Z:" + String.format("%.1f", dblKot));

            tv.setTextSize(14);
            lnr.addView(ch1);
            lnr.addView(tv);
            tr.addView(lnr);
            tableLayout.addView(tr);
            Toast.makeText(this, R.string.pointAdded, Toast.LENGTH_SHORT).show();

        } else if ((int) _btnEkle.getTag() == R.drawable.imgplus2)
        {
            AsyncTask task=null;
            try {

                // Latitude is passed before longitude. A null selectedCoord throws here and is
                // caught, which shows the AltQuery toast instead.
                task= new BackgroundTask(this).execute(new String[]{String.valueOf(selectedCoord.latitude),String.valueOf(selectedCoord.longitude)});


            } catch (Exception ex) {
                Toast.makeText(this, R.string.AltQuery, Toast.LENGTH_LONG).show();
            }
            // The anonymous timer needs a final reference; it stays null if execute threw, and
            // then the timer cancels nothing.
            final AsyncTask finalTask = task;
            // Cancel the background query if it has not finished within five seconds.
            new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                }
                public void onFinish() {
                    if (finalTask != null && finalTask.getStatus() != AsyncTask.Status.FINISHED) {
                        Log.d("taskCancelled","taskCancelled");
                        finalTask.cancel(true);
                    }
                }
            }.start();

            // The previous marker and its pinned info view are removed before the button returns
            // to add mode.
            if (_myMarker != null) {
                mapView.getMapScene().removeMapMarker(_myMarker);
            }
            if (lnr_markerinfo != null)
                mapView.unpinView(lnr_markerinfo);

            Bundle params = new Bundle();
            params.putString("country", ulke);
            params.putString("system", secilenkoord);
            params.putString("type", "selected");
            analytics.logEvent("add_coordinate", params);

            // The tag is set to btnplus4 in both themes; only the image differs.
            _btnEkle.setTag(R.drawable.btnplus4);
            if (currentTheme.equals("light"))
                _btnEkle.setImageResource(R.drawable.imgplus3);
            else
                _btnEkle.setImageResource(R.drawable.imgplus2);
        }
        // The empty-list hint is hidden once any add has been attempted, whichever branch ran.
        if (sayim >= 1)
            _txtListInfo.setVisibility(View.INVISIBLE);
    }
}
