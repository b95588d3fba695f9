package com.alnevik.coordinatorplus;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.text.InputFilter;
import android.view.Menu;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Metadata;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolygon;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapView;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * All fields are per-instance state of this Activity, so anything not saved elsewhere is lost
 * whenever Android recreates it, for example on rotation.
 */
public class collectHere extends AppCompatActivity {

    /**
     * REQUEST_CODE_1 and MY_CAMERA_PERMISSION_CODE both equal 100, so a result or permission
     * callback that branches on the code alone gets the same value for either request.
     */
    private static final int REQUEST_CODE_1 = 100, REQUEST_CODE_2 = 20;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int CAMERA_REQUEST = 1888;
    public static final String TAG = "collectHere";
    private static final String API_KEY = "YOUR_GOOGLE_API_KEY";
    private static final String ELEVATION_API_BASE = "https://maps.googleapis.com/maps/api/elevation";

    /**
     * OUT_JSON starts with a slash and ELEVATION_API_BASE ends without one, so joining them gives
     * exactly one separator before the output-format segment.
     */
    private static final String OUT_JSON = "/json";
    Button _btnCancelDataNew, _btnSave2, _btnSaveData, _btnSaveDataNew, _btnDeleteData, btnSil;
    TextView _layerName, _layerNameNew;
    /**
     * A float near 40 degrees can only step by 2^-18, about 3.8e-6 degrees or roughly 0.4 m, so
     * these lose precision compared with the double coordinate fields.
     */
    float _lat, _long;
    TableLayout _dataFormTL, _dataFormTLNew;
    TableLayout _layersTableLayout;
    SpatialReference srWgs, srMap;
    Anchor2D anchor2D;
    Metadata markerMetadata, polygonMetada, polylineMetadata;
    MapMarker _myMarker;
    MapMarker marker_find;
    boolean projectJustOpened, startDrawing;
    ImageButton _buttonExitList, _btnPhotoRefresh, _btnCloseRewardWndw;
    FrameLayout frmMap, _frmAllLayersLine;
    LinearLayout lnr_markerinfo, _lnrInfos2, _lnrInfos, _lnrButtons, _lnrOutput, _lnrTabLayout, _lnrkoords, _frmPhoto;
    FrameLayout _frmBtnLine, _frmDataFormLineNew, _frmDataFormLine,
            _frmDataFormNew, _frmDataForm, _frmFindCoords, _frmreklam, _frmTabShadow;
    ImageButton _btnEkle, _btnExitAllLayerList, _btnTarget;
    ImageView _imgEditable, _imgVisible;
    TextView _txtAllLayerListInfo, _txtDisplayName, _txtHeaderMail;
    TextView _txtLatitude, _txtLongitude, txt_infoCoords;
    ImageButton _btnPopUp;
    Button _btnAddlayer, _btnTamEkran;
    String yazilacak_saf;
    String editedFeatureType = "";
    TextView _txtListInfo;
    String _defaultWorkspace;
    List<String> _projectNamesUpperCase;
    ArrayList<EditText> inputValues;
    ArrayList<Spinner> spinnerValues;
    double xx, yy;
    String _unit = "";
    int vertices = 0;
    /**
     * These start at 0.0, which is also a real position on the map, so the value alone cannot show
     * whether a marker was ever placed.
     */
    double _markerLatitude = 0.0, _markerLongitude = 0.0;
    /**
     * These stay null until assigned, so they must be set before anything iterates over them.
     */
    ArrayList<EditText> listEdts = null;
    ArrayList<Spinner> listSpnnrs = null;
    ArrayList<TableAuth> list_ta;
    List<TableAuth> allLayers, selectedLayers, tempSelectedLayers;
    List<String> projectNames;
    MapMarker markerCloud = null;
    String hatirlatsinmi_polygon = "";
    String hatirlatsinmi_line = "";
    double dblBoylam = 0.0;
    double dblEnlem = 0.0;
    double dblKot = 0.0;
    String mgrsPoint = "";
    MapMarker markerim = null;
    int mGpsWkId = 0;
    GPSTracker3 mGPS;
    ArrayList<GeoCoordinates> lineVertices;
    List<MapPolyline> temporaryLines;
    MapPolyline lineForCameraUpdate;
    GeoCoordinates previousPoint, selectedCoord;
    String snapping;
    TextView txtKot, txtKoordEnlem, txtKoordBoylam;
    String _strKot, _strEnlem, _strBoylam;
    LinearLayout.LayoutParams paramsTextview2;
    LinearLayout.LayoutParams paramsTxtKoordBoylam;
    LinearLayout.LayoutParams params;
    LinearLayout.LayoutParams paramsfrmReklam, paramsfrmTabShadow, paramslnrTabLayout;
    TextView _textview2;
    MapImage markerImage;
    EditText editX, editY;
    ArrayList<MapPolygon> polygonsCloud;
    ArrayList<MapPolyline> polylinesCloud;
    FileDialog fileDialog;
    String dosyam;
    String dosyamKisa;
    String secilenkoord;
    String secilenkoorduzun = "";
    TableLayout _allLayerListTL;
    boolean subscribed = false;
    String hatirlatsinmiCloudPoint = "";

    String _project_name = "";
    String project_editableLayerName = "";
    String project_editableLayerUserName = "";
    boolean editedTableInfoRetrieved = false;

    String country = "ID";
    String ulke;
    /**
     * The string form starts as "0" so that it matches apiKot's numeric default of 0.0.
     */
    String apiKotStr = "0";
    double apiKot = 0.0;
    String pointSelectionType = "";
    boolean isMarkerClicked;
    GeoCoordinates mapCenter_project;
    double zoomLevel_project;
    double fark = 0;
    double ceyrekGunFarki = 0;
    MapImage markerImage2;
    File sdImageMainDirectory;
    Bitmap flagImage, bitmapToUpload;
    String currentImagePath;
    StorageReference mStorageRef;
    boolean photoUpdated, takePhotoClicked;
    boolean buOturumdaGostermedim = true;
    int clickCountForRewarded = 0;

    private FirebaseAuth mAuth;
    FirebaseFirestore db;
    FirebaseAnalytics analytics;
    Date currentTimeD, kayittakiSonTarih;
    /**
     * SimpleDateFormat keeps mutable internal state and is not thread-safe, so use this formatter
     * from one thread only.
     */
    SimpleDateFormat formatter;
    Calendar myCalendar;
    String currentTime, newPattern;
    String hatirlatsinmi = "";
    String kayittakiSonTarihS = "";
    /**
     * These are runtime permission names. Each must also be declared in the manifest for a request
     * to be able to grant it.
     */
    String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

    Menu nav_Menu;
    DrawerLayout drawer;
    NavigationView navigationView;
    TabLayout tabMap;
    List<String> myKeysEdt, myKeysSpn, myTypesSpn, myTypesEdt;
    ArrayList<LinkedHashMap<String, Object>> listObjects;
    ArrayList<Map<String, Object>> openedShapeFiles;
    boolean tamEkran;
    StorageReference storageRef;
    FirebaseStorage storage;
    LinearLayout _lnrAskRewarded, _lnrAskRewarded2, _lnrAskRewarded3;
    RelativeLayout loading;
    ImageButton _btnPhotoDelete;
    FileInputStream fileInputStream;
    XSSFWorkbook wb;
    String currentTheme;
    PopupWindow popupWindow;
    FrameLayout _tableandscroll;
    List<Map> allLayersMapping;
    List<String> allLayersTaken;
    TableAuth clickedObject;
    shapeProp clickedObject_shape;
    String clickedObject_user = "";
    String clickedObject_table = "";
    String clickedObject_docId = "";
    String clickedObject_authType = "";
    List<CheckBox> listCB;
    TableAuth tableEdited;
    AdView mAdView;
    InputFilter filter;
    private GestureMapAnimator gestureMapAnimator;
    private PermissionsRequestor permissionsRequestor;
    private LocationRequest mLocationRequest;
    ImageView imgPhoto;
    String userId, userMail;
    List<String> selectedLayersTaken;
    String mText;
    String mUrl;
    LocationManager locationManager;
    String myKmlContent = "";
    int sayim = 0;
    int say = 0;
    String _expiryDate = "";
    String purchaseSku = "";
    String autoRenew = "";
    int appOpenCount = 0;
    /**
     * Both retry counters start at zero for each new Activity instance.
     */
    int interstitialAd_tryCount = 0;
    int rewardedAd_tryCount = 0;

    /**
     * Edits made through this editor are not stored until apply() or commit() is called.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs2;

    /**
     * Both ad objects stay null until a load succeeds, so check for null before showing either
     * one.
     */
    RewardedAd mRewardedAd;
    private InterstitialAd mInterstitialAd;
    private ConsentInformation consentInformation;
    /**
     * This is final and starts as false. A compareAndSet(false, true) on it lets exactly one
     * caller through, even when callers run on different threads.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private MapView mapView;
    ArrayList<MapMarker> mMarkerArray;
    FrameLayout _frmLayers, _frmAllLayerList;
    FrameLayout _frmBtnLineLayers;

    TextView _txtNoLayersAdded;
    Button _btnLayersOk;
    Button _btnWatchRewardedAd;
    Button _btnRewardSubscribe;
    Button _btnChooseLayers;
    LinearLayout.LayoutParams paramslnrlnrInfos, paramslnrlnrInfos2, paramslnrOutput;
    List<MapMarker> markersForSnap;
    TextView _txtReward1, _txtReward2, _txtReward0;

}
