/*
 * Supplies an ExpandableListView with a list of group titles and, for each title, a list of child
 * strings looked up in a map by that title. Each group and child row has its own layout, and all
 * rows use a Roboto Light font from the app assets. Text colour follows the stored myTheme
 * preference: black for light and white for dark.
 */
package com.alnevik.coordinatorplus;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.List;

public class ExpandListViewAdapter extends BaseExpandableListAdapter{

    public Context context;
    public List<String> list_parent;
    public HashMap<String, List<String>> list_child;
    public TextView txt;
    public TextView txt_child;

    public LayoutInflater inflater;

    public ImageView img_item;

    SharedPreferences prefs;

    FirebaseUser myUser;

    Typeface fontumLight;

    /**
     * The font is loaded once here and reused by every row, instead of being read from assets for
     * each view.
     */
    public ExpandListViewAdapter(Context context, List<String> list_parent, HashMap<String, List<String>> list_child) {

        this.context = context;
        this.list_parent = list_parent;
        this.list_child = list_child;
        fontumLight = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Light.ttf");

        myUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    @Override
    public int getGroupCount() {
        return list_parent.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A title with no entry in the map reports zero children, so groups without a key are
        // still shown.
        if(list_child.get(list_parent.get(i)) != null) {
            return list_child.get(list_parent.get(i)).size();
        }

        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return list_parent.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Finds the child list by the group's title, then takes the child at position i1 in that
        // list.
        return list_child.get(list_parent.get(i)).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions, which is why hasStableIds returns false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {

        final String header = (String)getGroup(i);

        // Recycled views are reused, and a new row is inflated only when none is offered.
        if(view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.listview_header, null);
        }

        txt = (TextView) view.findViewById(R.id.txt_parent);
        txt.setText(header);
        txt.setTypeface(fontumLight);

        // The preference is read again for every row, so a theme change shows once the list is
        // redrawn; any value other than light or dark leaves the current colour unchanged.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (prefs.getString("myTheme", "light").equals("light")){
            txt.setTextColor(Color.BLACK);
        } else if(prefs.getString("myTheme", "light").equals("dark")) {
            txt.setTextColor(Color.WHITE);
        }

        // The image view is looked up, but no image is set here.
        img_item = (ImageView) view.findViewById(R.id.img_items);

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {

        final String child = (String) getChild(i,i1);

        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.listview_child, null);
        }

        txt_child = (TextView) view.findViewById(R.id.txt_items);
        txt_child.setText(child);
        txt_child.setTypeface(fontumLight);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (prefs.getString("myTheme", "light").equals("light")){
            txt_child.setTextColor(Color.BLACK);
        } else if(prefs.getString("myTheme", "light").equals("dark")) {
            txt_child.setTextColor(Color.WHITE);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
