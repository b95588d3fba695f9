package com.alnevik.coordinatorplus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alnevik.coordinatorplus.utils.NavigationHelper;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts typed points from one coordinate system of the chosen country to another. The systems
 * are the ones systemSelection lists (the world's and the country's); each typed pair goes back
 * to WGS84 with collectHere.tersDonustur and on into the target system with collectHere.donustur,
 * in the zones chosen on the spinners.
 */
public class donusum extends AppCompatActivity {

    SharedPreferences prefs2;
    boolean subscribed = false;

    // The systems on both datum spinners, and the zones of the system each one shows.
    List<String> sistemler;
    List<SpatialReference> dilimler1, dilimler2;
    Spinner spnDatum1, spnDatum2, spnDom1, spnDom2;
    EditText[] edtX, edtY;
    TableLayout tableLayoutSonuc;

    // Zones of each system tag, found once: the spatial reference each zone has, with the point
    // (longitude, latitude) that makes the conversion tables choose it.
    static final Map<String, LinkedHashMap<SpatialReference, double[]>> ZONES = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs2 = NavigationHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donusum_drawer);
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_convert_coord, subscribed);

        AdView adView = findViewById(R.id.adView);
        if (subscribed) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }

        // The world's systems, then those of the country chosen in systemSelection.
        systemSelection.Hazırla(this);
        int ulke = Arrays.asList(systemSelection.ULKELER).indexOf(prefs2.getString("defaultCountry", "Dünya"));
        sistemler = new ArrayList<>(systemSelection.koordWorld_list);
        if (ulke > 0) {
            sistemler.addAll(systemSelection.list_child.get(systemSelection.list_parent.get(ulke)));
        }

        spnDatum1 = findViewById(R.id.spnDatum1);
        spnDatum2 = findViewById(R.id.spnDatum2);
        spnDom1 = findViewById(R.id.spnDom1);
        spnDom2 = findViewById(R.id.spnDom2);
        edtX = new EditText[]{findViewById(R.id.edtX), findViewById(R.id.edtX2), findViewById(R.id.edtX3), findViewById(R.id.edtX4), findViewById(R.id.edtX5)};
        edtY = new EditText[]{findViewById(R.id.edtY), findViewById(R.id.edtY2), findViewById(R.id.edtY3), findViewById(R.id.edtY4), findViewById(R.id.edtY5)};
        tableLayoutSonuc = findViewById(R.id.tableLayoutSonuc);

        spnDatum1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sistemler));
        spnDatum2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sistemler));
        // The saved system is the source; the target starts on the next one.
        int secili = Math.max(sistemler.indexOf(prefs2.getString("defaultSystem", "")), 0);
        spnDatum1.setSelection(secili);
        spnDatum2.setSelection((secili + 1) % sistemler.size());

        spnDatum1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dilimler1 = dilimleriGoster(sistemler.get(position), spnDom1, R.id.frmdom1, R.id.txtKure);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spnDatum2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dilimler2 = dilimleriGoster(sistemler.get(position), spnDom2, R.id.frmdom2, R.id.txtKure2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spnDom1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) findViewById(R.id.txtCM1)).setText(merkezMeridyen(dilimler1.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spnDom2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) findViewById(R.id.txtCM2)).setText(merkezMeridyen(dilimler2.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Lists the zones of the system on its spinner (shown only when there is more than one) and
    // its ellipsoid; returns the zones in spinner order.
    private List<SpatialReference> dilimleriGoster(String sistem, Spinner spnDom, int frmDom, int txtKure) {
        List<SpatialReference> dilimler = new ArrayList<>(dilimler(systemSelection.setSystemTag(sistem)).keySet());
        List<String> adlar = new ArrayList<>();
        for (SpatialReference sr : dilimler) {
            String ad = merkezMeridyen(sr);
            adlar.add(adlar.contains(ad) ? ad + " (" + sr.getWkid() + ")" : ad);
        }
        spnDom.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, adlar));
        findViewById(frmDom).setVisibility(dilimler.size() > 1 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(txtKure)).setText(dilimler.isEmpty() ? "" : wkt(dilimler.get(0), "SPHEROID[\"", "\""));
        return dilimler;
    }

    /**
     * The zones of a system as the conversion tables of the collecting screen choose them: every
     * spatial reference that collectHere.donustur takes for a point of the earth (sampled every
     * degree of longitude and every 10 degrees of latitude, north first), with the first point
     * that takes it.
     */
    static LinkedHashMap<SpatialReference, double[]> dilimler(String systemTag) {
        LinkedHashMap<SpatialReference, double[]> dilimler = ZONES.get(systemTag);
        if (dilimler == null) {
            dilimler = new LinkedHashMap<>();
            List<Integer> wkids = new ArrayList<>();
            String sistem = systemTag.contains("-") ? systemTag.substring(0, systemTag.indexOf("-")) : systemTag;
            String unit = systemTag.contains("-") ? systemTag.substring(systemTag.indexOf("-") + 1) : "";
            for (double lat = 75; lat >= -75; lat -= 10) {
                for (double lon = -179.5; lon < 180; lon += 1) {
                    try {
                        SpatialReference sr = collectHere.donustur(null, sistem, unit, lon, lat, new Point(lon, lat), false).getSpatialReference();
                        if (sr != null && !wkids.contains(sr.getWkid())) {
                            wkids.add(sr.getWkid());
                            dilimler.put(sr, new double[]{lon, lat});
                        }
                    } catch (Exception e) {
                        // No zone there.
                    }
                }
            }
            ZONES.put(systemTag, dilimler);
        }
        return dilimler;
    }

    // The value in the spatial reference's well-known text that follows start, up to end.
    static String wkt(SpatialReference sr, String start, String end) {
        String text = sr.getWKText();
        int i = text.indexOf(start);
        return i < 0 ? "" : text.substring(i + start.length(), text.indexOf(end, i + start.length()));
    }

    // The central meridian of a projected zone, "-" for latitude/longitude.
    static String merkezMeridyen(SpatialReference sr) {
        String cm = wkt(sr, "PARAMETER[\"Central_Meridian\",", "]");
        if (cm.isEmpty()) {
            return "-";
        }
        double d = Math.round(Double.parseDouble(cm) * 10000) / 10000.0;
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /**
     * Converts each filled X/Y pair from the source system and zone to the target ones and lists
     * the results. X is the northing (latitude) and Y the easting (longitude), as the collecting
     * screen names them. An empty pair is skipped.
     */
    public void onBtnHesaplaClicked(View view) {
        tableLayoutSonuc.removeAllViews();
        // A system the tables give no zone for converts nothing.
        if (dilimler1.isEmpty() || dilimler2.isEmpty()) {
            Toast.makeText(this, R.string.wrongSystem, Toast.LENGTH_LONG).show();
            return;
        }
        String tag1 = systemSelection.setSystemTag(sistemler.get(spnDatum1.getSelectedItemPosition()));
        String tag2 = systemSelection.setSystemTag(sistemler.get(spnDatum2.getSelectedItemPosition()));
        double[] dilim1 = dilimler(tag1).get(dilimler1.get(Math.max(spnDom1.getSelectedItemPosition(), 0)));
        double[] dilim2 = dilimler(tag2).get(dilimler2.get(Math.max(spnDom2.getSelectedItemPosition(), 0)));
        String sistem2 = tag2.contains("-") ? tag2.substring(0, tag2.indexOf("-")) : tag2;
        String unit2 = tag2.contains("-") ? tag2.substring(tag2.indexOf("-") + 1) : "";

        for (int i = 0; i < edtX.length; i++) {
            String x = edtX[i].getText().toString().trim().replace(',', '.');
            String y = edtY[i].getText().toString().trim().replace(',', '.');
            if (x.equals("") && y.equals("")) {
                continue;
            }

            Point sonuc;
            try {
                double kuzey = Double.parseDouble(x);
                double dogu = Double.parseDouble(y);
                Point wgs84 = collectHere.tersDonustur(this, tag1, dilim1[0], dilim1[1], dogu, kuzey);
                if (wgs84.getSpatialReference() == null) {
                    Toast.makeText(this, R.string.wrongSystem, Toast.LENGTH_LONG).show();
                    continue;
                }
                sonuc = collectHere.donustur(this, sistem2, unit2, dilim2[0], dilim2[1], wgs84, false);
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.XYFormat, Toast.LENGTH_LONG).show();
                continue;
            } catch (Exception e) {
                Toast.makeText(this, R.string.wrongSystem, Toast.LENGTH_LONG).show();
                continue;
            }
            if (sonuc.getSpatialReference() == null) {
                Toast.makeText(this, R.string.wrongSystem, Toast.LENGTH_LONG).show();
                continue;
            }
            if (Double.isNaN(sonuc.getX()) || Double.isNaN(sonuc.getY()) || Double.isInfinite(sonuc.getX()) || Double.isInfinite(sonuc.getY())) {
                Toast.makeText(this, R.string.nan_value, Toast.LENGTH_LONG).show();
                continue;
            }

            // Degrees get 7 decimals, metres and feet 2, as on the collecting screen.
            String bicim = tag2.equals("rbwgs84") ? "%.7f" : "%.2f";
            TableRow row = new TableRow(this);
            TextView txtX = new TextView(this);
            txtX.setText(String.format(bicim, sonuc.getY()).replace(',', '.'));
            TextView txtY = new TextView(this);
            txtY.setText(String.format(bicim, sonuc.getX()).replace(',', '.'));
            row.addView(txtX);
            row.addView(txtY);
            tableLayoutSonuc.addView(row);
        }
    }
}
