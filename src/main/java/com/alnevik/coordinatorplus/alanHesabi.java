package com.alnevik.coordinatorplus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.alnevik.coordinatorplus.utils.NavigationHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Area and perimeter of a polygon whose corners are read from a coordinate or KML file.
 */
public class alanHesabi extends AppCompatActivity {

    SharedPreferences prefs2;
    boolean subscribed = false;

    TextView txtSistem, txtAlan, txtCevre, txtSecilenDosya, txtSecilenDosyaKml;
    String secilenkoord;

    // A row of the collecting screen's point list: "1) Y:<Y>  X:<X>  Z:<Z>", Y the easting (or the
    // longitude in WGS 84) and X the northing (or the latitude).
    private static final Pattern SATIR = Pattern.compile("^\\s*\\d+\\)\\s*Y:\\s*(\\S+)\\s+X:\\s*(\\S+)");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs2 = NavigationHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alan_hesabi_drawer);
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_open_file, subscribed);

        txtSistem = findViewById(R.id.txtSistem);
        txtAlan = findViewById(R.id.txtAlan);
        txtCevre = findViewById(R.id.txtCevre);
        txtSecilenDosya = findViewById(R.id.txtSecilenDosya);
        txtSecilenDosyaKml = findViewById(R.id.txtSecilenDosyaKml);

        // The system chosen on the settings screen; the file's points are read in it.
        secilenkoord = prefs2.getString("systemTag", "rbwgs84");
        txtSistem.setText(prefs2.getString("defaultSystem", "GPS(WGS 84)"));
        koordGit.dilimleriGoster(this, secilenkoord);
    }

    /**
     * Opens the document picker for a point list saved by the collecting screen.
     */
    public void onBtnChooseClicked(View v) {
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("text/plain");
        startActivityForResult(i, 8888);
    }

    /**
     * Opens the document picker for a KML file, as collectHere.onKmlAcSafClicked does.
     */
    public void onBtnKmlAcClicked(View v) {
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(i, 7777);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 8888 || requestCode == 7777) && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String filename = DocumentFile.fromSingleUri(this, data.getData()).getName();
            if (filename == null) {
                filename = data.getData().getLastPathSegment();
            }
            String icerik;
            try {
                icerik = dosyaOku(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(alanHesabi.this, getString(R.string.ThereIsError), Toast.LENGTH_LONG).show();
                return;
            }
            List<LatLng> noktalar;
            if (requestCode == 8888) {
                txtSecilenDosya.setText(filename);
                noktalar = noktaListesiOku(icerik);
            } else {
                txtSecilenDosyaKml.setText(filename);
                noktalar = kmlOku(icerik);
            }
            if (noktalar != null) {
                alanCevreHesapla(noktalar);
            }
        }
    }

    private String dosyaOku(Uri uri) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        StringBuilder icerik = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            String satir;
            while ((satir = br.readLine()) != null) {
                icerik.append(satir).append("\n");
            }
        }
        return icerik.toString();
    }

    /**
     * The points of a point list in the chosen system, zone and hemisphere, taken to WGS 84. Lines
     * that are not point rows (the system header, blank lines) are passed over. Null when a point
     * can't be converted.
     */
    private List<LatLng> noktaListesiOku(String icerik) {
        List<LatLng> noktalar = new ArrayList<>();
        for (String satir : icerik.split("\n")) {
            Matcher m = SATIR.matcher(satir);
            if (!m.find()) continue;
            double y, x;
            try {
                // The list is written with the device's locale, so a decimal comma becomes a dot.
                y = Double.parseDouble(m.group(1).replace(",", "."));
                x = Double.parseDouble(m.group(2).replace(",", "."));
            } catch (NumberFormatException e) {
                continue;
            }
            LatLng nokta = koordGit.wgs84eCevir(this, secilenkoord, y, x);
            if (nokta == null) {
                Toast.makeText(this, getString(R.string.nan_value), Toast.LENGTH_LONG).show();
                return null;
            }
            noktalar.add(nokta);
        }
        return noktalar;
    }

    /**
     * The lon,lat[,alt] tuples of the first Polygon or LineString of a KML file, as collectHere's
     * KML export writes them.
     */
    private List<LatLng> kmlOku(String icerik) {
        List<LatLng> noktalar = new ArrayList<>();
        int poligon = icerik.indexOf("<Polygon");
        int cizgi = icerik.indexOf("<LineString");
        int bas = (poligon == -1) ? cizgi : (cizgi == -1 ? poligon : Math.min(poligon, cizgi));
        if (bas == -1) return noktalar;
        int koordBas = icerik.indexOf("<coordinates>", bas);
        int koordSon = icerik.indexOf("</coordinates>", bas);
        if (koordBas == -1 || koordSon < koordBas) return noktalar;
        for (String tuple : icerik.substring(koordBas + "<coordinates>".length(), koordSon).trim().split("\\s+")) {
            String[] parca = tuple.split(",");
            if (parca.length < 2) continue;
            try {
                noktalar.add(new LatLng(Double.parseDouble(parca[1]), Double.parseDouble(parca[0])));
            } catch (NumberFormatException e) {
                // not a coordinate tuple
            }
        }
        return noktalar;
    }

    /**
     * Shows the area and the perimeter (the closed ring) of the polygon, as collectHere formats
     * area and length.
     */
    private void alanCevreHesapla(List<LatLng> noktalar) {
        // A closed ring (a KML LinearRing) repeats its first point at the end.
        if (noktalar.size() > 1 && noktalar.get(0).equals(noktalar.get(noktalar.size() - 1))) {
            noktalar.remove(noktalar.size() - 1);
        }
        if (noktalar.size() < 3) {
            txtAlan.setText("");
            txtCevre.setText("");
            Toast.makeText(this, getString(R.string.moreVertices), Toast.LENGTH_LONG).show();
            return;
        }
        List<LatLng> halka = new ArrayList<>(noktalar);
        halka.add(noktalar.get(0));
        txtAlan.setText(collectHere.areaText(SphericalUtil.computeArea(noktalar)));
        txtCevre.setText(collectHere.lengthText(SphericalUtil.computeLength(halka)));
    }
}
