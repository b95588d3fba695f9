package com.alnevik.coordinatorplus;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

/**
 * The activity itself serves as the Context for Toast and getString inside donustur. Conversion
 * therefore depends on a live activity instance and cannot be called from a plain object.
 */
public class collectHere extends AppCompatActivity {

    /**
     * This field is read only for system names starting with "nad83". "meter" selects the metre
     * table and "feet" selects the feet table. Any other value, including the initial one, assigns
     * no outSR, so every nad83 name returns (0,0). The field must not be null because equals is
     * called on it.
     */
    String _unit = "";

    // Projects a WGS84 point (X = longitude, Y = latitude) into the given system; returns (0,0) when no zone fits.
    public Point donustur(String system, double X, double Y) {

        // inputSR is attached to the point only inside the project calls. X and Y must already be
        // longitude and latitude in degrees on WGS84.
        SpatialReference inputSR = SpatialReference.create(4326); //wgs84
        // outSR stays null until a case assigns it. A null value at the end means no zone or table
        // entry matched.
        SpatialReference outSR = null; //output spatial reference
        // transStep stays null for systems with no datum step (rbitrf96_6, rbwgs84, WGS84_UTM6).
        // Those systems go through the project call that takes no transformation.
        GeographicTransformationStep transStep = null;

        // The switch matches on the exact, case-sensitive name, so system must not be null. A null
        // name throws before any case runs. The name is tested again after the switch to choose
        // the projection branch, so a case label and its entry in those lists have to agree.
        switch (system) {
            case "rbitrf96_3":
                // The step is built from its ID and then inverted. The projection below starts
                // from a WGS84 point, so the step has to run from WGS84 toward the target datum.
                // The same pattern repeats in every case that sets transStep.
                transStep = GeographicTransformationStep.create(5261).getInverse();
                // persDerece is declared in this first case. Every later case that uses it only
                // assigns to it, because all cases of a switch share one block scope. Removing or
                // reordering this case would break compilation of those later cases.
                int persDerece = (int) ((X + 1.5) / 3) * 3;
                if (persDerece == 27) outSR = SpatialReference.create(5253);
                else if (persDerece == 30) outSR = SpatialReference.create(5254);
                else if (persDerece == 33) outSR = SpatialReference.create(5255);
                else if (persDerece == 36) outSR = SpatialReference.create(5256);
                else if (persDerece == 39) outSR = SpatialReference.create(5257);
                else if (persDerece == 42) outSR = SpatialReference.create(5258);
                else if (persDerece == 45) outSR = SpatialReference.create(5259);
                else {
                    // The Toast uses this activity as its Context and reads a string resource. The
                    // method must therefore run on an attached activity, on a thread with a
                    // Looper. It returns before any projection is attempted.
                    Toast.makeText(this, getString(R.string.systemNotDefined), Toast.LENGTH_LONG).show();
                    return new Point(0, 0);
                }
                break;
            case "rbed50_3":
                transStep = GeographicTransformationStep.create(1784).getInverse();
                // The same 3° rounding as rbitrf96_3 is used, so the zone boundaries match, with
                // one example being 30 for X from 28.5 to 31.5. Only the step and the output IDs
                // differ.
                persDerece = (int) ((X + 1.5) / 3) * 3;
                if (persDerece == 27) outSR = SpatialReference.create(2319);
                else if (persDerece == 30) outSR = SpatialReference.create(2320);
                else if (persDerece == 33) outSR = SpatialReference.create(2321);
                else if (persDerece == 36) outSR = SpatialReference.create(2322);
                else if (persDerece == 39) outSR = SpatialReference.create(2323);
                else if (persDerece == 42) outSR = SpatialReference.create(2324);
                else if (persDerece == 45) outSR = SpatialReference.create(2325);
                else {
                    Toast.makeText(this, getString(R.string.systemNotDefined), Toast.LENGTH_LONG).show();
                    return new Point(0, 0);
                }
                break;
            case "rbitrf96_6":
                // No transStep is set, so this case is projected in the WGS84 branch below without
                // a datum step. For example, X = 34 gives 5.67, truncated to 5, so the centre is
                // 33, which maps to 32636. Only X from 24 up to 48 is mapped.
                persDerece = (int) ((X / 6)) * 6 + 3;
                if (persDerece == 27) outSR = SpatialReference.create(32635);
                else if (persDerece == 33) outSR = SpatialReference.create(32636);
                else if (persDerece == 39) outSR = SpatialReference.create(32637);
                else if (persDerece == 45) outSR = SpatialReference.create(32638);
                else {
                    Toast.makeText(this, getString(R.string.systemNotDefined), Toast.LENGTH_LONG).show();
                    return new Point(0, 0);
                }
                break;
            case "rbed50_6":
                // The same 6° zones as rbitrf96_6 are used, but this case sets a transStep. It is
                // therefore listed among the datum-transformation systems below. The step is the
                // same as for rbed50_3.
                persDerece = (int) ((X / 6)) * 6 + 3;
                transStep = GeographicTransformationStep.create(1784).getInverse();
                if (persDerece == 27) outSR = SpatialReference.create(23035);
                else if (persDerece == 33) outSR = SpatialReference.create(23036);
                else if (persDerece == 39) outSR = SpatialReference.create(23037);
                else if (persDerece == 45) outSR = SpatialReference.create(23038);
                else {
                    Toast.makeText(this, getString(R.string.systemNotDefined), Toast.LENGTH_LONG).show();
                    return new Point(0, 0);
                }
                break;
            case "rbwgs84":
                // The output equals inputSR. The WGS84 branch below therefore returns the input
                // coordinates with WGS84 attached.
                outSR = SpatialReference.create(4326);
                break;
            case "WGS84_UTM6":
                // Truncation toward zero means the zone centre must step the other way for
                // negative longitudes. For example, X = -8 gives -1.33, truncated to -1, so the
                // centre is -6 - 3 = -9. X = -2 gives -0.33, truncated to 0, so the centre is -3.
                // Using + 3 for negative X would give a centre on the wrong side of the zone.
                if (X >= 0) persDerece = (int) ((X / 6)) * 6 + 3;
                else persDerece = (int) ((X / 6)) * 6 - 3;
                // UTM zones 1..60 by central meridian: 326xx north, 327xx south
                if (persDerece >= -177 && persDerece <= 177) {
                    // The index (persDerece + 177) / 6 counts 6° zones from the one centred on
                    // -177. For example, X = 28.9 gives a centre of 27 and (27 + 177) / 6 = 34, so
                    // the code is 32635. X = -8 gives a centre of -9 and 168 / 6 = 28, so the code
                    // is 32629. A latitude of exactly 0 counts as north.
                    if (Y >= 0) outSR = SpatialReference.create(32601 + (persDerece + 177) / 6);
                    else outSR = SpatialReference.create(32701 + (persDerece + 177) / 6);
                }
                // Outside a centre range of -177 to 177 no outSR is assigned. X from 180 upward
                // gives a centre of 183. This case is projected in the WGS84 branch below, which
                // has no null check.
                break;
            case "DHDN_GK":
                transStep = GeographicTransformationStep.create(1777).getInverse();
                // For example, X = 10 gives 11.5 / 3 = 3.83, truncated to 3, so the zone is 9,
                // which maps to 31467. Mapped longitudes run from 4.5 up to 16.5. Below 4.5 or
                // from 16.5 upward, the method returns (0,0) without a Toast.
                persDerece = (int) ((X + 1.5) / 3) * 3;
                if (persDerece == 6) outSR = SpatialReference.create(31466);
                else if (persDerece == 9) outSR = SpatialReference.create(31467);
                else if (persDerece == 12) outSR = SpatialReference.create(31468);
                else if (persDerece == 15) outSR = SpatialReference.create(31469);
                else {
                    // This case and every case after it return (0,0) silently when no zone
                    // matches. Only the first four cases show a Toast.
                    return new Point(0, 0);
                }
                break;
            case "ETRS89_UTM6":
                // Only centres 9 and 15 are mapped, so X must lie from 6 up to 18. For example, X
                // = 13.4 gives 2.23, truncated to 2, so the centre is 15.
                persDerece = (int) (X / 6) * 6 + 3;
                transStep = GeographicTransformationStep.create(1149).getInverse();
                if (persDerece == 9) outSR = SpatialReference.create(5652);
                else if (persDerece == 15) outSR = SpatialReference.create(5653);
                else {
                    return new Point(0, 0);
                }
                break;
            case "Pulkovo1942_58_GK6":
                // Centres 21 and 27 cover X from 18 up to 30. For example, X = 23.9 gives 3.98,
                // truncated to 3, so the centre is 21.
                persDerece = (int) ((X / 6)) * 6 + 3;
                transStep = GeographicTransformationStep.create(1645).getInverse();
                if (persDerece == 21) outSR = SpatialReference.create(3334);
                else if (persDerece == 27) outSR = SpatialReference.create(3335);
                else {
                    return new Point(0, 0);
                }
                break;
            case "NS1959_UTM6":
                // The sign-dependent offset lets western longitudes reach centres -9 and -3. For
                // example, X = -0.5 gives (int)(-0.083) = 0, so the centre is -3. X = 0.5 gives a
                // centre of 3. Mapped longitudes run from just above -12 up to 12.
                if (X >= 0) persDerece = (int) ((X / 6)) * 6 + 3;
                else persDerece = (int) ((X / 6)) * 6 - 3;
                transStep = GeographicTransformationStep.create(5660).getInverse();
                if (persDerece == -9) outSR = SpatialReference.create(30729);
                else if (persDerece == -3) outSR = SpatialReference.create(30730);
                else if (persDerece == 3) outSR = SpatialReference.create(30731);
                else if (persDerece == 9) outSR = SpatialReference.create(30732);
                else {
                    return new Point(0, 0);
                }
                break;
            case "ED50_ED77_UTM6":
                // Centres 45 to 63 cover X from 42 up to 66. For example, X = 55 gives 9.17,
                // truncated to 9, so the centre is 57, which maps to 2060.
                persDerece = (int) ((X / 6)) * 6 + 3; // UTM projection
                transStep = GeographicTransformationStep.create(1514).getInverse();
                if (persDerece == 45) outSR = SpatialReference.create(2058);
                else if (persDerece == 51) outSR = SpatialReference.create(2059);
                else if (persDerece == 57) outSR = SpatialReference.create(2060);
                else if (persDerece == 63) outSR = SpatialReference.create(2061);
                else {
                    return new Point(0, 0);
                }
                break;
            case "AinElAbd":
                // Centres 33 to 57 cover X from 30 up to 60. Outside that range the method returns
                // (0,0) silently.
                persDerece = (int) ((X / 6)) * 6 + 3;
                transStep = GeographicTransformationStep.create(1111).getInverse();
                if (persDerece == 33) outSR = SpatialReference.create(20436);
                else if (persDerece == 39) outSR = SpatialReference.create(20437);
                else if (persDerece == 45) outSR = SpatialReference.create(20438);
                else if (persDerece == 51) outSR = SpatialReference.create(20439);
                else if (persDerece == 57) outSR = SpatialReference.create(20440);
                else {
                    return new Point(0, 0);
                }
                break;
            case "AinElAbdAramcoLambert":
                // A single output SR is used with no longitude check. Every point that reaches
                // this case is projected, however far it lies from the area the output SR covers.
                transStep = GeographicTransformationStep.create(1111).getInverse();
                outSR = SpatialReference.create(2318);
                break;
            case "Nahrwan1967":
                persDerece = (int) ((X / 6)) * 6 + 3;
                // This is the only case where the transformation step depends on the zone. Centres
                // 39 and 45 use step 15871, and 51 and 57 use step 1191. transStep and outSR are
                // therefore set together inside each branch instead of once before the chain.
                if (persDerece == 39) {
                    transStep = GeographicTransformationStep.create(15871).getInverse();
                    outSR = SpatialReference.create(27037);
                } else if (persDerece == 45) {
                    transStep = GeographicTransformationStep.create(15871).getInverse();
                    outSR = SpatialReference.create(27038);
                } else if (persDerece == 51) {
                    transStep = GeographicTransformationStep.create(1191).getInverse();
                    outSR = SpatialReference.create(27039);
                } else if (persDerece == 57) {
                    transStep = GeographicTransformationStep.create(1191).getInverse();
                    outSR = SpatialReference.create(27040);
                } else {
                    return new Point(0, 0);
                }
                break;
            case "ED50Iraq":
                // A single output SR is used, and X is not inspected.
                transStep = GeographicTransformationStep.create(1135).getInverse();
                outSR = SpatialReference.create(3893);
                break;
            case "Karbala79UTM":
                persDerece = (int) ((X / 6)) * 6 + 3;
                transStep = GeographicTransformationStep.create(5078).getInverse();
                // This chain has no else. Outside centres 39, 45 and 51 (X from 36 up to 54),
                // outSR stays null and the null check after the switch returns (0,0). The second
                // if is not an else-if, but the tested values cannot overlap, so at most one
                // assignment happens.
                if (persDerece == 39) {
                    outSR = SpatialReference.create(3391);
                } else if (persDerece == 45) {
                    outSR = SpatialReference.create(3392);
                }
                // Because this if stands alone, it is also evaluated after a 39 or 45 match. It
                // can never fire then, since persDerece cannot equal two values.
                if (persDerece == 51) {
                    outSR = SpatialReference.create(3393);
                }
                break;
            case "DeirLevantSt":
                // The two Deir cases share step 15742 and differ only in output SR.
                transStep = GeographicTransformationStep.create(15742).getInverse();
                outSR = SpatialReference.create(22780);
                break;
            case "DeirSyriaLambert":
                transStep = GeographicTransformationStep.create(15742).getInverse();
                outSR = SpatialReference.create(22770);
                break;
            case "Mauritania99UTM":
                // This variable is declared and used only in this case. persDerece is not touched
                // here.
                int meridyenDerece;
                // For example, X = -14 gives -2.33, truncated to -2, so the centre is -12 - 3 =
                // -15, which maps to 3343. X = -2 gives 0, so the centre is -3. Only centres -15,
                // -9 and -3 are mapped, so X must lie from -18 up to 0. Any positive X returns
                // (0,0).
                if (X < 0) meridyenDerece = (int) ((X / 6)) * 6 - 3;
                else meridyenDerece = (int) ((X / 6)) * 6 + 3;
                transStep = GeographicTransformationStep.create(15860).getInverse();
                if (meridyenDerece == -15) outSR = SpatialReference.create(3343);
                else if (meridyenDerece == -9) outSR = SpatialReference.create(3344);
                else if (meridyenDerece == -3) outSR = SpatialReference.create(3345);
                else {
                    return new Point(0, 0);
                }
                break;
            case "Ind74UTM":
                persDerece = (int) ((X / 6)) * 6 + 3;
                transStep = GeographicTransformationStep.create(1833).getInverse();
                // The hemisphere is chosen by latitude. Y = 0 counts as north. The north table
                // stops at a centre of 135, while the south table also maps 141. A point at centre
                // 141 with Y >= 0 therefore returns (0,0).
                if (Y >= 0) {
                    if (persDerece == 93) outSR = SpatialReference.create(23846);
                    else if (persDerece == 99) outSR = SpatialReference.create(23847);
                    else if (persDerece == 105) outSR = SpatialReference.create(23848);
                    else if (persDerece == 111) outSR = SpatialReference.create(23849);
                    else if (persDerece == 117) outSR = SpatialReference.create(23850);
                    else if (persDerece == 123) outSR = SpatialReference.create(23851);
                    else if (persDerece == 129) outSR = SpatialReference.create(23852);
                    else if (persDerece == 135) outSR = SpatialReference.create(23853);
                    else {
                        return new Point(0, 0);
                    }
                } else {
                    if (persDerece == 93) outSR = SpatialReference.create(23886);
                    else if (persDerece == 99) outSR = SpatialReference.create(23887);
                    else if (persDerece == 105) outSR = SpatialReference.create(23888);
                    else if (persDerece == 111) outSR = SpatialReference.create(23889);
                    else if (persDerece == 117) outSR = SpatialReference.create(23890);
                    else if (persDerece == 123) outSR = SpatialReference.create(23891);
                    else if (persDerece == 129) outSR = SpatialReference.create(23892);
                    else if (persDerece == 135) outSR = SpatialReference.create(23893);
                    else if (persDerece == 141) outSR = SpatialReference.create(23894);
                    else {
                        return new Point(0, 0);
                    }
                }
                break;
            case "DGN95Ind":
                // dilimDerece is a double because the 3° zone centres fall on half degrees. The
                // exact == comparisons hold because an integer plus 1.5 is exactly representable.
                // For example, X = 106.2 gives 35.4, truncated to 35, then 105 + 1.5 = 106.5,
                // which maps to 23834. The boundaries sit on multiples of 3, so X = 105 exactly
                // also gives 106.5. Mapped longitudes run from 93 up to 141.
                double dilimDerece = (int) ((X / 3)) * 3 + 1.5;
                transStep = GeographicTransformationStep.create(15912).getInverse();
                if (dilimDerece == 94.5) outSR = SpatialReference.create(23830);
                else if (dilimDerece == 97.5) outSR = SpatialReference.create(23831);
                else if (dilimDerece == 100.5) outSR = SpatialReference.create(23832);
                else if (dilimDerece == 103.5) outSR = SpatialReference.create(23833);
                else if (dilimDerece == 106.5) outSR = SpatialReference.create(23834);
                else if (dilimDerece == 109.5) outSR = SpatialReference.create(23835);
                else if (dilimDerece == 112.5) outSR = SpatialReference.create(23836);
                else if (dilimDerece == 115.5) outSR = SpatialReference.create(23837);
                else if (dilimDerece == 118.5) outSR = SpatialReference.create(23838);
                else if (dilimDerece == 121.5) outSR = SpatialReference.create(23839);
                else if (dilimDerece == 124.5) outSR = SpatialReference.create(23840);
                else if (dilimDerece == 127.5) outSR = SpatialReference.create(23841);
                else if (dilimDerece == 130.5) outSR = SpatialReference.create(23842);
                else if (dilimDerece == 133.5) outSR = SpatialReference.create(23843);
                else if (dilimDerece == 136.5) outSR = SpatialReference.create(23844);
                else if (dilimDerece == 139.5) outSR = SpatialReference.create(23845);
                else {
                    return new Point(0, 0);
                }
                break;
            case "AmerRDNew":
                transStep = GeographicTransformationStep.create(1672).getInverse();
                outSR = SpatialReference.create(28992);
                break;
            case "AmerRDOld": // using 1672
                transStep = GeographicTransformationStep.create(1672).getInverse();
                outSR = SpatialReference.create(28991);
                break;
            case "Palest23PalestGr":
                // The two Palest23 cases share step 1074 and differ only in output SR.
                transStep = GeographicTransformationStep.create(1074).getInverse();
                outSR = SpatialReference.create(28191);
                break;
            case "Palest23Israeli":
                transStep = GeographicTransformationStep.create(1074).getInverse();
                outSR = SpatialReference.create(28193);
                break;
            case "Israel93TM":
                transStep = GeographicTransformationStep.create(1073).getInverse();
                outSR = SpatialReference.create(2039);
                break;
            case "Stereo33":
                transStep = GeographicTransformationStep.create(1995).getInverse();
                outSR = SpatialReference.create(31600);
                break;
            case "PulkovoStereo70":
                transStep = GeographicTransformationStep.create(15995).getInverse();
                outSR = SpatialReference.create(3844);
                break;
            case "Pulkovo42GK3az":
                // This case has no negative-longitude handling. It maps centres 42 to 54, so X
                // must lie from 40.5 up to 55.5. For example, X = 47 gives 48.5 / 3 = 16.17,
                // truncated to 16, so the zone is 48, which maps to 2591.
                persDerece = (int) ((X + 1.5) / 3) * 3;
                transStep = GeographicTransformationStep.create(1807).getInverse();
                if (persDerece == 42) outSR = SpatialReference.create(2589);
                else if (persDerece == 45) outSR = SpatialReference.create(2590);
                else if (persDerece == 48) outSR = SpatialReference.create(2591);
                else if (persDerece == 51) outSR = SpatialReference.create(2592);
                else if (persDerece == 54) outSR = SpatialReference.create(2593);
                else {
                    return new Point(0, 0);
                }
                break;
            case "Pulkovo42GK3":
                // Unlike the other 3° cases, negative longitudes subtract 1.5 so that truncation
                // still rounds away from zero. For example, X = -176 gives -177.5 / 3 = -59.17,
                // truncated to -59, so the zone is -177. X = 179 gives 60.17, so the zone is 180.
                // X of -178.5 or less gives -180, which is not mapped and returns (0,0). X = 0
                // takes the negative form and gives 0, which is also unmapped.
                persDerece = (X > 0 ? (int) ((X + 1.5) / 3) : (int) ((X - 1.5) / 3)) * 3;
                transStep = GeographicTransformationStep.create(5044).getInverse();
                // Centres 42 to 54 map to the same output IDs as Pulkovo42GK3az. The
                // transformation step here is 5044 instead of 1807, so the two names can give
                // different coordinates for the same point.
                if (persDerece == 21) outSR = SpatialReference.create(2582);
                else if (persDerece == 24) outSR = SpatialReference.create(2583);
                else if (persDerece == 27) outSR = SpatialReference.create(2584);
                else if (persDerece == 30) outSR = SpatialReference.create(2585);
                else if (persDerece == 33) outSR = SpatialReference.create(2586);
                else if (persDerece == 36) outSR = SpatialReference.create(2587);
                else if (persDerece == 39) outSR = SpatialReference.create(2588);
                else if (persDerece == 42) outSR = SpatialReference.create(2589);
                else if (persDerece == 45) outSR = SpatialReference.create(2590);
                else if (persDerece == 48) outSR = SpatialReference.create(2591);
                else if (persDerece == 51) outSR = SpatialReference.create(2592);
                else if (persDerece == 54) outSR = SpatialReference.create(2593);
                else if (persDerece == 57) outSR = SpatialReference.create(2594);
                else if (persDerece == 60) outSR = SpatialReference.create(2595);
                else if (persDerece == 63) outSR = SpatialReference.create(2596);
                else if (persDerece == 66) outSR = SpatialReference.create(2597);
                else if (persDerece == 69) outSR = SpatialReference.create(2598);
                else if (persDerece == 72) outSR = SpatialReference.create(2599);
                else if (persDerece == 75) outSR = SpatialReference.create(2601);
                else if (persDerece == 78) outSR = SpatialReference.create(2602);
                else if (persDerece == 81) outSR = SpatialReference.create(2603);
                else if (persDerece == 84) outSR = SpatialReference.create(2604);
                else if (persDerece == 87) outSR = SpatialReference.create(2605);
                else if (persDerece == 90) outSR = SpatialReference.create(2606);
                else if (persDerece == 93) outSR = SpatialReference.create(2607);
                else if (persDerece == 96) outSR = SpatialReference.create(2608);
                else if (persDerece == 99) outSR = SpatialReference.create(2609);
                else if (persDerece == 102) outSR = SpatialReference.create(2610);
                else if (persDerece == 105) outSR = SpatialReference.create(2611);
                else if (persDerece == 108) outSR = SpatialReference.create(2612);
                else if (persDerece == 111) outSR = SpatialReference.create(2613);
                else if (persDerece == 114) outSR = SpatialReference.create(2614);
                else if (persDerece == 117) outSR = SpatialReference.create(2615);
                else if (persDerece == 120) outSR = SpatialReference.create(2616);
                else if (persDerece == 123) outSR = SpatialReference.create(2617);
                else if (persDerece == 126) outSR = SpatialReference.create(2618);
                else if (persDerece == 129) outSR = SpatialReference.create(2619);
                else if (persDerece == 132) outSR = SpatialReference.create(2620);
                else if (persDerece == 135) outSR = SpatialReference.create(2621);
                else if (persDerece == 138) outSR = SpatialReference.create(2622);
                else if (persDerece == 141) outSR = SpatialReference.create(2623);
                else if (persDerece == 144) outSR = SpatialReference.create(2624);
                else if (persDerece == 147) outSR = SpatialReference.create(2625);
                else if (persDerece == 150) outSR = SpatialReference.create(2626);
                else if (persDerece == 153) outSR = SpatialReference.create(2627);
                else if (persDerece == 156) outSR = SpatialReference.create(2628);
                else if (persDerece == 159) outSR = SpatialReference.create(2629);
                else if (persDerece == 162) outSR = SpatialReference.create(2630);
                else if (persDerece == 165) outSR = SpatialReference.create(2631);
                else if (persDerece == 168) outSR = SpatialReference.create(2632);
                else if (persDerece == 171) outSR = SpatialReference.create(2633);
                else if (persDerece == 174) outSR = SpatialReference.create(2634);
                else if (persDerece == 177) outSR = SpatialReference.create(2635);
                else if (persDerece == 180) outSR = SpatialReference.create(2636);
                else if (persDerece == -177) outSR = SpatialReference.create(2637);
                else if (persDerece == -174) outSR = SpatialReference.create(2638);
                else if (persDerece == -171) outSR = SpatialReference.create(2639);
                else if (persDerece == -168) outSR = SpatialReference.create(2640);
                else {
                    return new Point(0, 0);
                }
                break;
            case "PulkovoCS63":
                transStep = GeographicTransformationStep.create(1807).getInverse();
                // The bands split at 43.03333, 46.03333 and 49.03333 with mixed boundary handling.
                // X exactly 43.03333 takes the first band, while exactly 46.03333 and 49.03333
                // take the higher band. The first and last tests are open-ended, so only NaN
                // reaches the else. A longitude far outside the region is still given an output
                // SR.
                if (X <= 43.03333) outSR = SpatialReference.create(2935);
                else if (43.03333 < X && X < 46.03333) outSR = SpatialReference.create(2936);
                else if (46.03333 <= X && X < 49.03333) outSR = SpatialReference.create(2937);
                else if (49.03333 <= X) outSR = SpatialReference.create(2938);
                else {
                    return new Point(0, 0);
                }
                break;
            case "Luzon11":
                transStep = GeographicTransformationStep.create(1161).getInverse();
                // The bands are 2° wide, open at the lower end and closed at the upper end. X =
                // 118 falls in the first band, and X = 118.0001 falls in the second. Longitudes of
                // 116 or less, or above 126, return (0,0) with no message.
                if (116 < X && X <= 118) outSR = SpatialReference.create(25391);
                else if (118 < X && X <= 120) outSR = SpatialReference.create(25392);
                else if (120 < X && X <= 122) outSR = SpatialReference.create(25393);
                else if (122 < X && X <= 124) outSR = SpatialReference.create(25394);
                else if (124 < X && X <= 126) outSR = SpatialReference.create(25395);
                else {
                    return new Point(0, 0);
                }
                break;
            case "PRS92":
                transStep = GeographicTransformationStep.create(15708).getInverse();
                // The longitude bands are the same as in Luzon11, with the same boundary handling.
                // This case differs only in its transformation step and output IDs.
                if (116 < X && X <= 118) outSR = SpatialReference.create(3121);
                else if (118 < X && X <= 120) outSR = SpatialReference.create(3122);
                else if (120 < X && X <= 122) outSR = SpatialReference.create(3123);
                else if (122 < X && X <= 124) outSR = SpatialReference.create(3124);
                else if (124 < X && X <= 126) outSR = SpatialReference.create(3125);
                else {
                    return new Point(0, 0);
                }
                break;
            case "Kali75India":
                transStep = GeographicTransformationStep.create(1156).getInverse();
                // The order of these tests decides overlaps. Y > 28 wins regardless of X. X
                // exactly 82 with Y from 21 to 28 takes the second branch. X above 82 with Y
                // exactly 21 fails the third test (Y > 21) and lands in the fourth. For example, X
                // = 85 and Y = 25 gives 24380. X = 75 and Y = 18 gives 24381 with X ignored. Only
                // a NaN latitude reaches the else.
                if (Y > 28) outSR = SpatialReference.create(24378);
                else if (82 >= X && Y >= 21 && Y <= 28) outSR = SpatialReference.create(24379);
                else if (X >= 82 && Y > 21) outSR = SpatialReference.create(24380);
                else if (Y >= 15 && Y <= 21) outSR = SpatialReference.create(24381);
                else if (Y < 15) outSR = SpatialReference.create(24383);
                else {
                    return new Point(0, 0);
                }
                break;
            case "Kali75UTM":
                // Centres 69 to 99 cover X from 66 up to 102. For example, X = 80 gives 13.33,
                // truncated to 13, so the centre is 81, which maps to 24344.
                persDerece = (int) ((X / 6)) * 6 + 3;
                transStep = GeographicTransformationStep.create(1156).getInverse();
                if (persDerece == 69) outSR = SpatialReference.create(24342);
                else if (persDerece == 75) outSR = SpatialReference.create(24343);
                else if (persDerece == 81) outSR = SpatialReference.create(24344);
                else if (persDerece == 87) outSR = SpatialReference.create(24345);
                else if (persDerece == 93) outSR = SpatialReference.create(24346);
                else if (persDerece == 99) outSR = SpatialReference.create(24347);
                else {
                    return new Point(0, 0);
                }
                break;

            case "sudMaroc":
                // The two Maroc cases share step 1166 and differ only in output SR. Neither checks
                // the coordinates.
                transStep = GeographicTransformationStep.create(1166).getInverse();
                outSR = SpatialReference.create(26192);
                break;
            case "nordMaroc":
                transStep = GeographicTransformationStep.create(1166).getInverse();
                outSR = SpatialReference.create(26191);
                break;

            default:
                // Only names starting with "nad83" are resolved here, in two steps: first by
                // _unit, then by the exact name. Any other unknown name leaves outSR null. It also
                // matches none of the name lists after the switch, so it ends at the final return
                // of (0,0).
                if (system.startsWith("nad83")) {
                    // All metre entries use step 1900, with the exception given where the Georgia
                    // East entry appears. The name chooses only the output ID.
                    if (_unit.equals("meter")) {
                        switch (system) {
                            case "nad83HarnAlabamaEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2759);
                                break;
                            case "nad83HarnAlabamaWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2760);
                                break;
                            case "nad83HarnArizonaCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2762);
                                break;
                            case "nad83HarnArizonaEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2761);
                                break;
                            case "nad83HarnArizonaWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2763);
                                break;
                            case "nad83HarnArkansasNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2764);
                                break;
                            case "nad83HarnArkansasSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2765);
                                break;
                            case "nad83HarnCal1":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2766);
                                break;
                            case "nad83HarnCal2":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2767);
                                break;
                            case "nad83HarnCal3":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2768);
                                break;
                            case "nad83HarnCal4":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2769);
                                break;
                            case "nad83HarnCal5":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2770);
                                break;
                            case "nad83HarnCal6":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2771);
                                break;
                            case "nad83HarnColoradoCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2773);
                                break;
                            case "nad83HarnColoradoNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2772);
                                break;
                            case "nad83HarnColoradoSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2774);
                                break;
                            case "nad83HarnConnecticut":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2775);
                                break;
                            case "nad83HarnDelaware":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2776);
                                break;
                            case "nad83HarnFloridaEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2777);
                                break;
                            case "nad83HarnFloridaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2779);
                                break;
                            case "nad83HarnFloridaWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2778);
                                break;
                            case "nad83HarnGeorgiaEast":
                                outSR = SpatialReference.create(2780);
                                break;
                            case "nad83HarnGeorgiaWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2781);
                                break;
                            case "nad83HarnHawaii1":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2782);
                                break;
                            case "nad83HarnHawaii2":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2783);
                                break;
                            case "nad83HarnHawaii3":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2784);
                                break;
                            case "nad83HarnHawaii4":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2785);
                                break;
                            case "nad83HarnHawaii5":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2786);
                                break;
                            case "nad83HarnIdahoCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2788);
                                break;
                            case "nad83HarnIdahoEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2787);
                                break;
                            case "nad83HarnIdahoWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2789);
                                break;
                            case "nad83HarnIllinoisEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2790);
                                break;
                            case "nad83HarnIllinoisWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2791);
                                break;
                            case "nad83HarnIndianaEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2792);
                                break;
                            case "nad83HarnIndianaWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2793);
                                break;
                            case "nad83HarnIowaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2794);
                                break;
                            case "nad83HarnIowaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2795);
                                break;
                            case "nad83HarnKansasNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2796);
                                break;
                            case "nad83HarnKansasSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2797);
                                break;
                            case "nad83HarnKentucky":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3090);
                                break;
                            case "nad83HarnKentuckyNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2798);
                                break;
                            case "nad83HarnKentuckySouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2799);
                                break;
                            case "nad83HarnLouisianaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2800);
                                break;
                            case "nad83HarnLouisianaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2801);
                                break;
                            case "nad83HarnMaineEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2802);
                                break;
                            case "nad83HarnMaineWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2803);
                                break;
                            case "nad83HarnMaryland":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2804);
                                break;
                            case "nad83HarnMassachusettsMain":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2805);
                                break;
                            case "nad83HarnMassachusettsIsland":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2806);
                                break;
                            case "nad83HarnMichiganCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2808);
                                break;
                            case "nad83HarnMichiganNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2807);
                                break;
                            case "nad83HarnMichiganSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2809);
                                break;
                            case "nad83HarnMinnesotaCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2811);
                                break;
                            case "nad83HarnMinnesotaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2810);
                                break;
                            case "nad83HarnMinnesotaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2812);
                                break;
                            case "nad83HarnMississippiEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2813);
                                break;
                            case "nad83HarnMississippiWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2814);
                                break;
                            case "nad83HarnMissouriCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2816);
                                break;
                            case "nad83HarnMissouriEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2815);
                                break;
                            case "nad83HarnMissouriWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2817);
                                break;
                            case "nad83HarnMontana":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2818);
                                break;
                            case "nad83HarnNebraska":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2819);
                                break;
                            case "nad83HarnNevadaCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2821);
                                break;
                            case "nad83HarnNevadaEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2820);
                                break;
                            case "nad83HarnNevadaWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2822);
                                break;
                            case "nad83HarnNewHampshire":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2823);
                                break;
                            case "nad83HarnNewJersey":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2824);
                                break;
                            case "nad83HarnNewMexicoCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2826);
                                break;
                            case "nad83HarnNewMexicoEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2825);
                                break;
                            case "nad83HarnNewMexicoWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2827);
                                break;
                            case "nad83HarnNewYorkCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2829);
                                break;
                            case "nad83HarnNewYorkEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2828);
                                break;
                            case "nad83HarnNewYorkLongIsland":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2831);
                                break;
                            case "nad83HarnNewYorkWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2830);
                                break;
                            case "nad83HarnNorthCarolina":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3358);
                                break;
                            case "nad83HarnNorthDakotaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2832);
                                break;
                            case "nad83HarnNorthDakotaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2833);
                                break;
                            case "nad83HarnOhioNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2834);
                                break;
                            case "nad83HarnOhioSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2835);
                                break;
                            case "nad83HarnOklahomaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2836);
                                break;
                            case "nad83HarnOklahomaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2837);
                                break;
                            case "nad83HarnOregonNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2838);
                                break;
                            case "nad83HarnOregonSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2839);
                                break;
                            case "nad83HarnPennsylvaniaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3362);
                                break;
                            case "nad83HarnPennsylvaniaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3364);
                                break;
                            case "nad83HarnPuertoRicoVirginIs":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2866);
                                break;
                            case "nad83HarnRhodeIsland":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2840);
                                break;
                            case "nad83HarnSouthCarolina":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3360);
                                break;
                            case "nad83HarnSouthDakotaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2841);
                                break;
                            case "nad83HarnSouthDakotaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2842);
                                break;
                            case "nad83HarnTennessee":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2843);
                                break;
                            case "nad83HarnTexasCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2846);
                                break;
                            case "nad83HarnTexasNorthCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2845);
                                break;
                            case "nad83HarnTexasNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2844);
                                break;
                            case "nad83HarnTexasSouthCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2847);
                                break;
                            case "nad83HarnTexasSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2848);
                                break;
                            case "nad83HarnUtahCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2850);
                                break;
                            case "nad83HarnUtahNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2849);
                                break;
                            case "nad83HarnUtahSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2851);
                                break;
                            case "nad83HarnVermont":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2852);
                                break;
                            case "nad83HarnVirginiaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2853);
                                break;
                            case "nad83HarnVirginiaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2854);
                                break;
                            case "nad83HarnWashingtonNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2855);
                                break;
                            case "nad83HarnWashingtonSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2856);
                                break;
                            case "nad83HarnWestVirginiaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2857);
                                break;
                            case "nad83HarnWestVirginiaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2858);
                                break;
                            case "nad83HarnWisconsinCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2860);
                                break;
                            case "nad83HarnWisconsinNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2859);
                                break;
                            case "nad83HarnWisconsinSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2861);
                                break;
                            case "nad83HarnWyomingEastCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2863);
                                break;
                            case "nad83HarnWyomingEast":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2862);
                                break;
                            case "nad83HarnWyomingWestCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2864);
                                break;
                            case "nad83HarnWyomingWest":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2865);
                                break;
                        }
                    } else if (_unit.equals("feet")) {
                        // The feet table lacks several names that the metre table has. These are
                        // the Alabama, Arizona, Michigan, Missouri, Montana, North Dakota, Oregon,
                        // South Carolina and Puerto Rico/Virgin Islands entries. With _unit
                        // "feet", those names leave outSR null and return (0,0).
                        switch (system) {
                            case "nad83HarnArkansasNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3441);
                                break;
                            case "nad83HarnArkansasSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3442);
                                break;
                            case "nad83HarnCal1":
                                //US Feet NAD 1983 (HARN) StatePlane California I
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2870);
                                break;
                            case "nad83HarnCal2":
                                //US Feet NAD 1983 (HARN) StatePlane California II
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2871);
                                break;
                            case "nad83HarnCal3":
                                //US Feet NAD 1983 (HARN) StatePlane California III
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2872);
                                break;
                            case "nad83HarnCal4":
                                //US Feet NAD 1983 (HARN) StatePlane California IV
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2873);
                                break;
                            case "nad83HarnCal5":
                                //US Feet NAD 1983 (HARN) StatePlane California V
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2874);
                                break;
                            case "nad83HarnCal6":
                                //US Feet NAD 1983 (HARN) StatePlane California VI
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2875);
                                break;
                            case "nad83HarnColoradoCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Colorado Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2877);
                                break;
                            case "nad83HarnColoradoNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Colorado North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2876);
                                break;
                            case "nad83HarnColoradoSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Colorado South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2878);
                                break;
                            case "nad83HarnConnecticut":
                                //US Feet NAD 1983 (HARN) StatePlane Connecticut
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2879);
                                break;
                            case "nad83HarnDelaware":
                                //US Feet NAD 1983 (HARN) StatePlane Delaware
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2880);
                                break;
                            case "nad83HarnFloridaEast":
                                //US Feet NAD 1983 (HARN) StatePlane Floria East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2881);
                                break;
                            case "nad83HarnFloridaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Floria North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2883);
                                break;
                            case "nad83HarnFloridaWest":
                                //US Feet NAD 1983 (HARN) StatePlane Floria West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2882);
                                break;
                            case "nad83HarnGeorgiaEast":
                                //US Feet NAD 1983 (HARN) StatePlane Georgia East
                                outSR = SpatialReference.create(2884);
                                break;
                            case "nad83HarnGeorgiaWest":
                                //US Feet NAD 1983 (HARN) StatePlane Georgia West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2885);
                                break;
                            case "nad83HarnHawaii1":
                                //US Feet NAD 1983 (HARN) StatePlane Hawaii 1
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(102461);
                                break;
                            case "nad83HarnHawaii2":
                                //US Feet NAD 1983 (HARN) StatePlane Hawaii 2
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(102462);
                                break;
                            case "nad83HarnHawaii3":
                                //US Feet NAD 1983 (HARN) StatePlane Hawaii 3
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3760);
                                break;
                            case "nad83HarnHawaii4":
                                //US Feet NAD 1983 (HARN) StatePlane Hawaii 4
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(102464);
                                break;
                            case "nad83HarnHawaii5":
                                //US Feet NAD 1983 (HARN) StatePlane Hawaii 5
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(102465);
                                break;
                            case "nad83HarnIdahoCentral":
                                //US Feet NAD 1983 (HARN) StateplaneIdaho Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2887);
                                break;
                            case "nad83HarnIdahoEast":
                                //US Feet NAD 1983 (HARN) StateplaneIdaho East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2886);
                                break;
                            case "nad83HarnIdahoWest":
                                //US Feet NAD 1983 (HARN) Stateplane Idaho West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2888);
                                break;
                            case "nad83HarnIllinoisEast":
                                //US Feet NAD 1983 (HARN) StatePlane Illinois East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3443);
                                break;
                            case "nad83HarnIllinoisWest":
                                //US Feet NAD 1983 (HARN) StatePlane Illinois West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3444);
                                break;
                            case "nad83HarnIndianaEast":
                                //US Feet NAD 1983 (HARN) StatePlane Indiana East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2967);
                                break;
                            case "nad83HarnIndianaWest":
                                //US Feet NAD 1983 (HARN) StatePlane Indiana West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2968);
                                break;
                            case "nad83HarnIowaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Iowa North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3425);
                                break;
                            case "nad83HarnIowaSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Iowa South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3426);
                                break;
                            case "nad83HarnKansasNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Kansas North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3427);
                                break;
                            case "nad83HarnKansasSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Kansas South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3428);
                                break;
                            case "nad83HarnKentucky":
                                //US Feet NAD 1983 (HARN) StatePlane Kentucky
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3091);
                                break;
                            case "nad83HarnKentuckyNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Kentucky North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2891);
                                break;
                            case "nad83HarnKentuckySouth":
                                //US Feet NAD 1983 (HARN) StatePlane Kentucky South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2892);
                                break;
                            case "nad83HarnLouisianaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Louisiana North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3456);
                                break;
                            case "nad83HarnLouisianaSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Louisiana South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3457);
                                break;
                            case "nad83HarnMaineEast":
                                //US Feet NAD 1983 (HARN) StatePlane Maine East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26855);
                                break;
                            case "nad83HarnMaineWest":
                                //US Feet NAD 1983 (HARN) StatePlane Maine West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26856);
                                break;
                            case "nad83HarnMaryland":
                                //US Feet NAD 1983 (HARN) StatePlane Maryland
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2893);
                                break;
                            case "nad83HarnMassachusettsMain":
                                //US Feet NAD 1983 (HARN) StatePlane Massachusetts Main
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2894);
                                break;
                            case "nad83HarnMassachusettsIsland":
                                //US Feet NAD 1983 (HARN) StatePlane Massachusetts Island
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2895);
                                break;
                            case "nad83HarnMinnesotaCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Minnesota Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26858);
                                break;
                            case "nad83HarnMinnesotaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Minnesota North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26857);
                                break;
                            case "nad83HarnMinnesotaSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Minnesota South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26859);
                                break;
                            case "nad83HarnMississippiEast":
                                //US Feet NAD 1983 (HARN) StatePlane Mississippi East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2899);
                                break;
                            case "nad83HarnMississippiWest":
                                //US Feet NAD 1983 (HARN) StatePlane Mississippi West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2900);
                                break;
                            case "nad83HarnNebraska":
                                //US Feet NAD 1983 (HARN) StatePlane Nebraska
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26860);
                                break;
                            case "nad83HarnNevadaCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Nevada Cencral
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3430);
                                break;
                            case "nad83HarnNevadaEast":
                                //US Feet NAD 1983 (HARN) StatePlane Nevada East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3429);
                                break;
                            case "nad83HarnNevadaWest":
                                //US Feet NAD 1983 (HARN) StatePlane Nevada West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3431);
                                break;
                            case "nad83HarnNewHampshire":
                                //US Feet NAD 1983 (HARN) StatePlane New Hampshire
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3445);
                                break;
                            case "nad83HarnNewJersey":
                                //US Feet NAD 1983 (HARN) StatePlane New Jersey
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3432);
                                break;
                            case "nad83HarnNewMexicoCentral":
                                //US Feet NAD 1983 (HARN) StatePlane New Mexico Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2903);
                                break;
                            case "nad83HarnNewMexicoEast":
                                //US Feet NAD 1983 (HARN) StatePlane New Mexico East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2902);
                                break;
                            case "nad83HarnNewMexicoWest":
                                //US Feet NAD 1983 (HARN) StatePlane New Mexico West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2904);
                                break;
                            case "nad83HarnNewYorkCentral":
                                //US Feet NAD 1983 (HARN) StatePlane New York Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2906);
                                break;
                            case "nad83HarnNewYorkEast":
                                //US Feet NAD 1983 (HARN) StatePlane New York East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2905);
                                break;
                            case "nad83HarnNewYorkLongIsland":
                                //US Feet NAD 1983 (HARN) StatePlane New York Long Island
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2908);
                                break;
                            case "nad83HarnNewYorkWest":
                                //US Feet NAD 1983 (HARN) StatePlane New York West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2907);
                                break;
                            case "nad83HarnNorthCarolina":
                                //US Feet NAD 1983 (HARN) StatePlane North Carolina
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3404);
                                break;
                            case "nad83HarnOhioNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Ohio North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3753);
                                break;
                            case "nad83HarnOhioSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Ohio South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3754);
                                break;
                            case "nad83HarnOklahomaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Oklahoma North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2911);
                                break;
                            case "nad83HarnOklahomaSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Oklahoma South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2912);
                                break;
                            case "nad83HarnPennsylvaniaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Pennsylvania North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3363);
                                break;
                            case "nad83HarnPennsylvaniaSouth":
                                //US Feet NAD 1983 (HARN) StatePlane NPennsylvania South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3365);
                                break;
                            case "nad83HarnRhodeIsland":
                                //US Feet NAD 1983 (HARN) StatePlane Rhode Island
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3446);
                                break;
                            case "nad83HarnSouthDakotaNorth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3458);
                                break;
                            case "nad83HarnSouthDakotaSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3459);
                                break;
                            case "nad83HarnTennessee":
                                //US Feet NAD 1983 (HARN) StatePlane Tennessee
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2915);
                                break;
                            case "nad83HarnTexasCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Texas Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2918);
                                break;
                            case "nad83HarnTexasNorthCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Texas NorthCentral
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2917);
                                break;
                            case "nad83HarnTexasNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Texas North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2916);
                                break;
                            case "nad83HarnTexasSouthCentral":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2919);
                                break;
                            case "nad83HarnTexasSouth":
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2920);
                                break;
                            case "nad83HarnUtahCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Utah Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3569);
                                break;
                            case "nad83HarnUtahNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Utah North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3568);
                                break;
                            case "nad83HarnUtahSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Utah South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3570);
                                break;
                            case "nad83HarnVermont":
                                //US Feet NAD 1983 (HARN) StatePlane Vermont
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(5654);
                                break;
                            case "nad83HarnVirginiaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Virginia North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2924);
                                break;
                            case "nad83HarnVirginiaSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Virginia South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2925);
                                break;
                            case "nad83HarnWashingtonNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Washington North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2926);
                                break;
                            case "nad83HarnWashingtonSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Washington South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2927);
                                break;
                            case "nad83HarnWestVirginiaNorth":
                                //US Feet NAD 1983 (HARN) StatePlane West Virginia North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26861);
                                break;
                            case "nad83HarnWestVirginiaSouth":
                                //US Feet NAD 1983 (HARN) StatePlane West Virginia South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(26862);
                                break;
                            case "nad83HarnWisconsinCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Wisconsin Central
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2929);
                                break;
                            case "nad83HarnWisconsinNorth":
                                //US Feet NAD 1983 (HARN) StatePlane Wisconsin North
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2928);
                                break;
                            case "nad83HarnWisconsinSouth":
                                //US Feet NAD 1983 (HARN) StatePlane Wisconsin South
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(2930);
                                break;
                            case "nad83HarnWyomingEastCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Wyoming EastCentral
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3756);
                                break;
                            case "nad83HarnWyomingEast":
                                //US Feet NAD 1983 (HARN) StatePlane Wyoming East
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3755);
                                break;
                            case "nad83HarnWyomingWestCentral":
                                //US Feet NAD 1983 (HARN) StatePlane Wyoming WestCentral
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3757);
                                break;
                            case "nad83HarnWyomingWest":
                                //US Feet NAD 1983 (HARN) StatePlane Wyoming West
                                transStep = GeographicTransformationStep.create(1900).getInverse();
                                outSR = SpatialReference.create(3758);
                                break;
                        }
                    }
                }
                // Control reaches here with outSR null whenever neither unit table matched. The
                // null check in the transformation branch then turns that into (0,0).
                break;
        }

        // (0,0) is the only failure signal this method gives. Callers cannot tell it apart from a
        // real coordinate without checking the inputs themselves.
        Point pp = new Point(0, 0); // returned when no projection applies
        // This point carries no spatial reference. Both project calls wrap its coordinates with
        // inputSR before projecting.
        Point p = new Point(X, Y); // input point in WGS84
        // This is the same reference as outSR. The project calls below read it under this name.
        SpatialReference _currentSR = outSR;

        // Systems projected with a datum transformation
        if (system.startsWith("nad83") || system.equals("rbitrf96_3") || system.equals("rbed50_3") || system.equals("rbed50_6") || system.equals("DHDN_GK")
                || system.equals("ETRS89_UTM6") || system.equals("Pulkovo1942_58_GK6") || system.equals("NS1959_UTM6") || system.equals("ED50_ED77_UTM6")
                || system.equals("AinElAbd") || system.equals("Nahrwan1967") || system.equals("DeirLevantSt") || system.equals("DeirSyriaLambert")
                || system.equals("Mauritania99UTM") || system.equals("Ind74UTM") || system.equals("DGN95Ind")
                || system.equals("AmerRDNew") || system.equals("AmerRDOld") || system.equals("Palest23PalestGr") || system.equals("Palest23Israeli")
                || system.equals("Israel93TM") || system.equals("Stereo33") || system.equals("Stereo70") || system.equals("PulkovoStereo70")
                || system.equals("AinElAbdAramcoLambert") || system.equals("ED50Iraq") || system.equals("Karbala79UTM") || system.equals("Pulkovo42GK3")
                || system.equals("Pulkovo42GK3az") || system.equals("PulkovoCS63") || system.equals("Luzon11") || system.equals("PRS92")
                || system.equals("Kali75India") || system.equals("Kali75UTM") || system.equals("sudMaroc") || system.equals("nordMaroc")) {

            // The name list above chooses this branch, not whether transStep was set. A new case
            // must also be added to this list or to the WGS84 list below. Otherwise it falls
            // through to the final (0,0) even with outSR set. outSR is still null here in three
            // situations: when Karbala79UTM is outside its three zones, when a nad83 name has no
            // entry in the chosen unit table, and when _unit is neither "meter" nor "feet".
            if (outSR != null) {
                // The point is rebuilt with inputSR because p carries no spatial reference. The
                // project call needs to know the source is WGS84 degrees so it can apply the datum
                // step and then the target projection.
                Point _sonPointForUTM = (Point) GeometryEngine.project(
                        new Point(p.getX(), p.getY(), inputSR), _currentSR,
                        GeographicTransformation.create(transStep));
                // The cast holds because projecting a Point yields a Point.
                return _sonPointForUTM;

            } else {
                return pp;
            }
        }
        // WGS84-based systems, projected without a datum transformation
        else if (system.equals("rbitrf96_6") || system.equals("rbwgs84") || system.equals("WGS84_UTM6")) {

            // No datum transformation is passed here. This suits systems whose output SR shares
            // the WGS84 datum or that deliberately skip the datum step.
            Point _sonPoint = (Point) GeometryEngine.project(new Point(p.getX(), p.getY(), inputSR),
                    _currentSR);

            return _sonPoint;

        } else {
            return pp;
        }

    }
}
