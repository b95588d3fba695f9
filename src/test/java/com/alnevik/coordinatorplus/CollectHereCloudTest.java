package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.CloudWorkspace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.auth.FirebaseAuth;
import com.here.sdk.core.GeoCoordinates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The collecting screen in the cloud workspace of a subscriber: layers and features. */
@RunWith(RobolectricTestRunner.class)
public class CollectHereCloudTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void layersOfOwnAndSharedTablesAreDrawnHiddenRemovedAddedAndMadeEditable() {
        String owner = account("owner");
        table(owner, "roads", "Line", "surface", "xxStringxx");
        shape(owner, "roads", "Line", new double[][] {{41.0, 29.0}, {41.01, 29.02}}, "surface", "asphalt");
        table(owner, "wells", "Point", "depth", 90909090);
        point(owner, "wells", 41.02, 29.03, "depth", 30.0);
        String me = account("me");
        table(me, "trees", "Point", "kind", "xxStringxx");
        point(me, "trees", 41.005, 29.005, "kind", "oak");
        table(me, "parcels", "Polygon", "owner", "xxStringxx");
        double[][] square = {{41.0, 29.0}, {41.0, 29.01}, {41.01, 29.01}, {41.01, 29.0}};
        shape(me, "parcels", "Polygon", square, "owner", "ann");
        share(owner, "roads", me, "readNwrite");
        share(owner, "wells", me, "readOnly");

        collectHere a = open(subscriberIntent(collectHere.class));

        // Every table of mine and every table shared with me is opened and drawn.
        assertEquals(4, a._layersTableLayout.getChildCount());
        assertEquals(2, onMap(map(a), "markers").size());
        assertEquals(1, onMap(map(a), "polylines").size());
        List<Object> polygons = onMap(map(a), "polygons");
        assertEquals(1, polygons.size());
        List<GeoCoordinates> ring = vertices(polygons.get(0));
        for (int i = 0; i < square.length; i++) {
            assertEquals(square[i][0], ring.get(i).latitude, 0);
            assertEquals(square[i][1], ring.get(i).longitude, 0);
        }

        // A read-only shared table can't be chosen for editing; a read-and-write one can.
        assertFalse(layerBoxes(a, "wells")[0].isEnabled());
        assertTrue(layerBoxes(a, "roads")[0].isEnabled());

        // Hiding a layer takes its features off the map; showing puts them back.
        layerBoxes(a, "trees")[1].performClick();
        assertEquals(1, onMap(map(a), "markers").size());
        layerBoxes(a, "trees")[1].performClick();
        assertEquals(2, onMap(map(a), "markers").size());

        // A long press on a row removes the layer; it is offered again in the list of tables.
        layerRow(a, "parcels").performLongClick();
        okLatestDialog();
        assertNull(layerRow(a, "parcels"));
        assertEquals(0, onMap(map(a), "polygons").size());
        a.findViewById(R.id.btnAddLayer).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.frmAllLayerList).getVisibility());
        CheckBox parcels = chooserBox(a, "parcels");
        assertNotNull(parcels);
        parcels.performClick();
        a.findViewById(R.id.btnChooseLayers).performClick();
        idle();
        assertNotNull(layerRow(a, "parcels"));
        assertEquals(1, onMap(map(a), "polygons").size());

        // Marking the shared line table editable builds the new-feature form from its info document.
        edit(a, "roads");
        assertEquals("roads", a.tableEdited.getTableName());
        assertTrue(a.editedTableInfoRetrieved);
        assertNotNull(field(a._dataFormTLNew, "surface"));
        // Only one layer is edited at a time.
        edit(a, "trees");
        assertFalse(layerBoxes(a, "roads")[0].isChecked());
        assertNotNull(field(a._dataFormTLNew, "kind"));
        assertNull(field(a._dataFormTLNew, "surface"));
    }
}
