package com.alnevik.coordinatorplus;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.here.sdk.mapview.MapView;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that adds chosen points as checkable rows in a table, with each row's Z value taken
 * from the Google Maps elevation web service.
 */
public class collectHere extends AppCompatActivity {
    private MapView mapView;
    LinearLayout.LayoutParams params;
    String secilenkoord, mgrsPoint = "", currentTheme;
    String country = "ID";
    String _defaultWorkspace;
    String apiKotStr = "0";
    double xx,yy,apiKot = 0.0;
    int sayim=0, say=0;
    Button btnSil;

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // MapView must receive the activity's lifecycle calls, and it is destroyed before the SDK
        // is disposed.
        mapView.onDestroy();
        disposeHERESDK();
        super.onDestroy();
    }

    class myCheckBoxChnageClicker implements  CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // say counts the checked boxes. Every box starts unchecked, so say starts at 0 and
            // matches the number of checked rows.
            if (isChecked) {
                say++;
            }
            else{
                say--;
            }

            // The delete button is shown and enabled only while at least one box is checked.
            if (say == 0) {
                btnSil.setEnabled(false);
                btnSil.setVisibility(View.INVISIBLE);
            }
            else{
                btnSil.setEnabled(true);
                btnSil.setVisibility(View.VISIBLE);

                if (currentTheme.equals("light")) {

                }
                else if (currentTheme.equals("dark")){

                }
            }
        }

    }

    public class BackgroundTask extends AsyncTask<String, String, Void> {
        private final Context context;
        private ProgressDialog dialog;

        TextView t1;
        CheckBox cb1;
        TableRow tr1;
        LinearLayout layout1;
        TableLayout tl1;

        public BackgroundTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(String... params) {
            // Row views are built only in the "device" workspace. In other workspaces the lookup
            // still runs, but nothing is added to the table.
            if(_defaultWorkspace.equals("device")){
                tl1=(TableLayout) findViewById(R.id.tableLayout);
                tr1 = new TableRow(collectHere.this);
                TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                tr1.setLayoutParams(params1);

                TableRow.LayoutParams params2 = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
                layout1 = new LinearLayout(collectHere.this);
                layout1.setTag("linear11");
                params2.weight = 1.0F;
                layout1.setLayoutParams(params2);
                layout1.setWeightSum(1.0F);

                t1 = new TextView(collectHere.this);
                cb1 = new CheckBox(collectHere.this);
                cb1.setChecked(false);
                cb1.setOnCheckedChangeListener(new myCheckBoxChnageClicker());
                tr1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clicking a row toggles its box, which fires the listener and keeps say
                        // in step. Index 0 works because layout1 is the row's only child and cb1
                        // is added to it first.
                        LinearLayout linear = (LinearLayout)tr1.getChildAt(0);
                        CheckBox check = (CheckBox)linear.getChildAt(0);
                        check.setChecked(!check.isChecked());
                    }
                } );

                LinearLayout.LayoutParams paramscb1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                paramscb1.weight = 0.1F;
                cb1.setLayoutParams(paramscb1);
                LinearLayout.LayoutParams paramst1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                paramst1.weight = 0.9F;
                t1.setLayoutParams(paramst1);
            }

            final String latt=params[0];
            final String longg=params[1];
            final String[] yukseklik = {""};

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    URL obj = null;
                    StringBuilder builder = new StringBuilder();

                    String caddress = "/maps/api/elevation/json";
                    String queryOsm = "?locations="+latt+","+longg;
                    String key = "&key=YOUR_GOOGLE_MAPS_API_KEY";
                    String countryParam2 = "&components=country:"+country;
                    String input;

                    int respCode = 404;
                    HttpURLConnection con = null;
                    InputStreamReader reader;

                    try {
                        input = "&input="+URLEncoder.encode(latt + "," + longg, "utf8");
                        obj = new URL("https://"+"maps.googleapis.com"+caddress+queryOsm+key+countryParam2+input);
                        con = (HttpURLConnection) obj.openConnection();
                        // The 5000 ms limit covers connecting. A timeout shows the requestTimeout
                        // toast and publishes "".
                        con.setConnectTimeout(5000);
                        respCode = con.getResponseCode();
                        if (respCode == 200) {
                            reader = new InputStreamReader(con.getInputStream());
                            char[] buffer = new char[1024];
                            int data;
                            while ((data = reader.read(buffer)) != -1) {
                                builder.append(buffer, 0, data);
                            }
                        } else {
                            Log.d("HttpURLConnection", "fail");
                            // Any status other than 200 ends the thread with yukseklik still "",
                            // so the AltQuery toast appears instead of a value.
                            return;
                        }
                    } catch (MalformedURLException e) {
                        // parsing below fails on the empty response and ends the lookup
                    } catch (SocketTimeoutException set) {
                        // a toast needs the UI thread's looper
                        collectHere.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(collectHere.this, getString(R.string.requestTimeout), Toast.LENGTH_LONG).show();
                            }
                        });
                        Log.d("SocketTimeoutException","SocketTimeoutException");
                        return;
                    } catch (IOException e) {
                        // parsing below fails on the empty response and ends the lookup
                    } finally {
                        if (con != null) {
                            con.disconnect();
                        }
                    }

                    try {
                        JSONObject json = new JSONObject(builder.toString());
                        JSONArray predictions = json.getJSONArray("results");
                        // Only the first result is read. An empty or missing "results" array
                        // throws, which leaves the value "".
                        yukseklik[0] = predictions.getJSONObject(0).getString("elevation");
                    } catch (JSONException e) {
                        // no elevation available; an empty value is reported
                    }
                }
            });
            try {
                thread.start();
                // join blocks this worker until the request thread ends, so yukseklik[0] holds the
                // elevation, or stays "" on failure, before it is published.
                thread.join();
            } catch (InterruptedException e) {
            }
            // The only progress update. Rows are attached to the table in onProgressUpdate, on the
            // UI thread, and an empty string there means no elevation was found.
            publishProgress(new String[]{yukseklik[0]});
            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage(getString(R.string.EvaluatingElevation));
            dialog.setIndeterminate(true);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);

            apiKotStr = progress[0];
            Log.d("apiKotStr", apiKotStr);
            // On an empty result apiKot is not reassigned, so the row shows the Z of the previous
            // point (0.0 if there was none).
            if(apiKotStr.equals("")){
                Toast.makeText(this.context, R.string.AltQuery, Toast.LENGTH_LONG).show();
            }
            else{
                try {
                    // A value that is not numeric sets apiKot to 0.0, so the row shows Z:0.0.
                    apiKot = Double.valueOf(apiKotStr);
                } catch (Exception e) {
                    apiKot=0.0;
                }
            }

            Log.d("apiKot2", String.valueOf(apiKot));

            if(_defaultWorkspace.equals("device")){
                if (secilenkoord.equals("rbwgs84")) {
                    // Example: sayim=3, xx=41.0082, yy=28.9784, apiKot=40.26 gives "3) Y:41.008200
                    // X:28.978400  Z:40.3". String.format uses the default locale, so the decimal
                    // separator can be a comma.
                    t1.setText(sayim+") Y:"+String.format("%.6f",xx)+"  X:"+String.format("%.6f",yy)+"  Z:"+String.format("%.1f",apiKot));
                }

                else if(secilenkoord.equals("mgrs")){
                    t1.setText(sayim+") "+mgrsPoint+"  Z:"+String.format("%.1f",apiKot));
                }
                else{
                    // Other coordinate systems show two decimals, e.g. xx=500123.456 gives
                    // "500123.46".
                    t1.setText(sayim+") Y:"+String.format("%.2f",xx)+"  X:"+String.format("%.2f",yy)+"  Z:"+String.format("%.1f",apiKot));
                }
                t1.setTextSize(14.0f);
                // cb1 must be added before t1 so it stays at child index 0, where the row click
                // handler looks for it.
                layout1.addView(cb1);
                layout1.addView(t1);
                tr1.addView(layout1);
                tl1.addView(tr1);
                Toast.makeText(collectHere.this, R.string.selectedPointAdded,Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // dialog is created in onPreExecute, so it is never null here.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            super.onCancelled();
        }
    }
}
