package com.alnevik.coordinatorplus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.gestures.GestureType;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapPolygon;
import com.here.sdk.mapview.MapPolyline;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

	/**
	* Map screen for collecting coordinates, with drawer navigation and cloud layer selection.
	**/
	public class collectHere extends AppCompatActivity {

	public static final String TAG;

	String userMail;
	String userId;
	String currentTheme;
	String currentTime;
	Date currentTimeD;
	String kayittakiSonTarihS = "";
	Date kayittakiSonTarih;
	String hatirlatsinmi = "";

	SharedPreferences prefs2;
	SharedPreferences.Editor editor;

	TextView _textview2;
	TextView txtKot;

	ImageButton _btnPopUp;
	Button btnSil;

	LocationManager locationManager;
	private LocationRequest mLocationRequest;

	Button _btnSave2;

	LinearLayout _lnrOutput;
	LinearLayout.LayoutParams paramslnrOutput;
	TextView txtKoordBoylam;
	TextView txtKoordEnlem;

	LinearLayout.LayoutParams paramsTextview2;

	LinearLayout.LayoutParams paramsTxtKoordBoylam;
	LinearLayout _lnrButtons;
	LinearLayout _lnrInfos;
	LinearLayout _lnrkoords;
	LinearLayout _lnrInfos2;

	SpatialReference srWgs;

	GeoCoordinates selectedCoord;

	Button _btnTamEkran;

	String mText;
	String mUrl;

	FrameLayout _frmreklam;
	FrameLayout frmMap;

	private MapView mapView;

	private GestureMapAnimator gestureMapAnimator;

	ImageButton _btnEkle;
	ArrayList<MapMarker> mMarkerArray;
	MapImage markerImage;
	MapImage markerImage2;

	Button _btnChooseLayers;
	Button _btnWatchRewardedAd;
	Button _btnSaveData, _btnSaveDataNew;
	Button _btnDeleteData;
	Button _btnCancelDataNew;

	Button _btnRewardSubscribe;
	Button _btnAddlayer;
	Button _btnLayersOk;

	ImageButton _btnExitAllLayerList;

	TabLayout tabMap;
	FrameLayout _frmTabShadow;

	DrawerLayout drawer;
	NavigationView navigationView;
	Menu nav_Menu;

	TextView _txtDisplayName;
	TextView _txtHeaderMail;
	TextView _txtLongitude;
	TextView _txtLatitude;

	String _defaultWorkspace;
	String snapping;

	ImageButton _buttonExitList;

	FrameLayout _frmLayers;
	FrameLayout _frmAllLayerList;
	FrameLayout _frmDataForm, _frmDataFormNew;
	TableLayout _layersTableLayout;
	TextView _txtNoLayersAdded;
	TableLayout _dataFormTL;
	TableLayout _dataFormTLNew;
	TextView _layerName, _layerNameNew;
	TextView _txtAllLayerListInfo;

	FrameLayout _frmBtnLine;
	FrameLayout _frmBtnLineLayers;
	FrameLayout _frmAllLayersLine;
	FrameLayout _frmDataFormLine, _frmDataFormLineNew;

	List<TableAuth> allLayers;

	List<String> allLayersTaken;

	List<TableAuth> selectedLayers;

	List<TableAuth> tempSelectedLayers;

	List<String> selectedLayersTaken;

	List<Map> allLayersMapping;

	ImageView _imgEditable;
	ImageView _imgVisible;

	LinearLayout.LayoutParams params;
	LinearLayout.LayoutParams paramsfrmReklam;

	LinearLayout _lnrTabLayout;
	FrameLayout _tableandscroll;

	List<CheckBox> listCB;
	TextView _txtListInfo;
	TableLayout _allLayerListTL;

	Calendar myCalendar;

	LinearLayout _frmPhoto;
	EditText editX;
	EditText editY;
	FrameLayout _frmFindCoords;
	ImageView imgPhoto;
	ImageButton _btnPhotoRefresh, _btnPhotoDelete;
	ImageButton _btnTarget;
	FirebaseAnalytics analytics;
	ArrayList<MapPolygon> polygonsCloud;
	ArrayList<MapPolyline> polylinesCloud;

	String newPattern;
	SimpleDateFormat formatter;

	Anchor2D anchor2D;

	List<String> projectNames;
	List<String> _projectNamesUpperCase;

	GeoCoordinates mapCenter_project;
	double zoomLevel_project;

	ArrayList<TableAuth> list_ta;

	LinearLayout _lnrAskRewarded, _lnrAskRewarded2, _lnrAskRewarded3;
	ImageButton _btnCloseRewardWndw;

	TextView _txtReward1;
	TextView _txtReward2;
	TextView _txtReward0;
	String _unit = "";
	String _project_name="";

	String project_editableLayerName = "";

	InputFilter filter;

	RelativeLayout loading;

	String secilenkoord;

	String secilenkoorduzun="";

	String ulke;

	boolean subscribed = false;
	String country = "ID";

	AdView mAdView;
	private FirebaseAuth mAuth;
	FirebaseFirestore db;
	private ConsentInformation consentInformation;
	FirebaseStorage storage;
	StorageReference storageRef;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		initializeHERESDK();

		prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		currentTheme = prefs2.getString("myTheme", "light");

		if(currentTheme.equals("light")){
			setTheme(R.style.AppTheme);
		}else if(currentTheme.equals("dark")){
			setTheme(R.style.AppTheme2);
		}


		setContentView(R.layout.activity_collect_here_drawer);

		mAuth = FirebaseAuth.getInstance();
		db = FirebaseFirestore.getInstance();

		drawer = findViewById(R.id.drawer_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
				.build();

		consentInformation = UserMessagingPlatform.getConsentInformation(this);

		consentInformation.requestConsentInfoUpdate(
				this,
				parameters,
				() -> {
					// The consent information state was updated; show the form if it is required.
					UserMessagingPlatform.loadAndShowConsentFormIfRequired(
							this,
							formError -> {
								if (formError != null) {
									Log.w(
											TAG,
											String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
								}

								if (consentInformation.canRequestAds()) {
									initializeMobileAdsSdk();
								}
							});
				},
				requestConsentError -> {
					// Consent gathering failed.
					Log.w(
							TAG,
							String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
				});

		// Consent obtained in the previous session can be used to request ads.
		if (consentInformation.canRequestAds()) {
			initializeMobileAdsSdk();
		}

		_txtDisplayName =  findViewById(R.id.txtDisplayName);
		_txtHeaderMail =  findViewById(R.id.txtHeaderMail);

		navigationView = findViewById(R.id.nav_view);

		navigationView.setNavigationItemSelectedListener(
				new NavigationView.OnNavigationItemSelectedListener() {

					@Override
					public boolean onNavigationItemSelected(MenuItem menuItem) {

						DrawerLayout drawer = findViewById(R.id.drawer_layout);
						drawer.closeDrawer(Gravity.START);
						int id = menuItem.getItemId();

						if ((mAuth==null)
								&&(id!=R.id.drw_info) && (id!=R.id.drw_profile)
						&& (id!=R.id.drw_settings)){
							Intent mainActivity4 = new Intent(collectHere.this, Main2Activity.class);
							mainActivity4.putExtra("no_login", true);
							setResult(RESULT_OK, mainActivity4);
							startActivity(mainActivity4);
						}

						if ((mAuth.getCurrentUser()==null)
								&&(id!=R.id.drw_info) && (id!=R.id.drw_profile)
						&& (id!=R.id.drw_settings)){
							Intent mainActivity4 = new Intent(collectHere.this, Main2Activity.class);
							mainActivity4.putExtra("no_login", true);
							setResult(RESULT_OK, mainActivity4);
							startActivity(mainActivity4);
						}

						if (id == R.id.drw_sign_in) {

							drawer.closeDrawer(Gravity.START);
							for (int i = 0; i < nav_Menu.size(); i++) {
								nav_Menu.getItem(i).setChecked(false);
							}

						}else if (id == R.id.drw_collect_coord) {

							drawer.closeDrawer(Gravity.START);

						}else if (id == R.id.drw_database) {

							if (mAuth.getCurrentUser()==null){
								return false;
							}

							if (subscribed){
								Intent databaseMain = new Intent(collectHere.this, databaseMain.class);
								databaseMain.putExtra("subscribed", subscribed);
								databaseMain.putExtra("expiryDate", _expiryDate);
								databaseMain.putExtra("purchaseSku", purchaseSku);
								databaseMain.putExtra("autoRenewing", autoRenew);
								startActivity(databaseMain);
							}else{

						AlertDialog.Builder builderPlus = new AlertDialog.Builder(collectHere.this);
						builderPlus.setMessage(R.string.subs_message)
						.setCancelable(false)
						.setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							Intent subsCloud = new Intent(collectHere.this, SubsDatabase.class);
							startActivity(subsCloud);
							}
							})
							.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							}
						});
							AlertDialog alert11 = builderPlus.create();
							alert11.show();

							}

							}else if (id == R.id.drw_find_coord) {

								Intent koordOlustur = new Intent(collectHere.this, koordGit.class);
								koordOlustur.putExtra("subscribed", subscribed);
								koordOlustur.putExtra("expiryDate", _expiryDate);
								koordOlustur.putExtra("purchaseSku", purchaseSku);
								koordOlustur.putExtra("autoRenewing", autoRenew);
								startActivity(koordOlustur);

							}else if (id == R.id.drw_open_file) {


								Intent alanHesabi = new Intent(collectHere.this, alanHesabi.class);
								alanHesabi.putExtra("subscribed", subscribed);
								alanHesabi.putExtra("expiryDate", _expiryDate);
								alanHesabi.putExtra("purchaseSku", purchaseSku);
								alanHesabi.putExtra("autoRenewing", autoRenew);
								startActivity(alanHesabi);

							}else if (id == R.id.drw_convert_coord) {

								if(prefs2.getString("defaultCountry", "D\u00fcnya").equals("D\u00fcnya")){

									AlertDialog.Builder builderxxx = new AlertDialog.Builder(collectHere.this);
									builderxxx.setMessage(R.string.changeSystem)
									.setCancelable(false)
									.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									Intent ayarlarCloudLayerActivity = new Intent(collectHere.this, systemSelection.class);
											ayarlarCloudLayerActivity.putExtra("subscribed", subscribed);
											ayarlarCloudLayerActivity.putExtra("expiryDate", _expiryDate);
											ayarlarCloudLayerActivity.putExtra("purchaseSku", purchaseSku);
											ayarlarCloudLayerActivity.putExtra("autoRenewing", autoRenew);
											startActivity(ayarlarCloudLayerActivity);
									}
									})
									.setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								});
									AlertDialog alertxxx = builderxxx.create();
									alertxxx.show();

								}else{
									Intent donusum = new Intent(collectHere.this, donusum.class);
									donusum.putExtra("subscribed", subscribed);
									donusum.putExtra("expiryDate", _expiryDate);
									donusum.putExtra("purchaseSku", purchaseSku);
									donusum.putExtra("autoRenewing", autoRenew);
									startActivity(donusum);
								}

							}else if (id == R.id.drw_measure) {

								Intent mesafeHesabi = new Intent(collectHere.this, mesafeGuzergah.class);
								mesafeHesabi.putExtra("subscribed", subscribed);
								mesafeHesabi.putExtra("expiryDate", _expiryDate);
								mesafeHesabi.putExtra("purchaseSku", purchaseSku);
								mesafeHesabi.putExtra("autoRenewing", autoRenew);
								startActivity(mesafeHesabi);

							}else if (id == R.id.drw_compass) {

								Intent compass = new Intent(collectHere.this, Compass.class);
								compass.putExtra("subscribed", subscribed);
								compass.putExtra("expiryDate", _expiryDate);
								compass.putExtra("purchaseSku", purchaseSku);
								compass.putExtra("autoRenewing", autoRenew);
								startActivity(compass);

							}else if (id == R.id.drw_info) {

								Intent bilgiEkrani = new Intent(collectHere.this, bilgi.class);
								bilgiEkrani.putExtra("subscribed", subscribed);
								bilgiEkrani.putExtra("expiryDate", _expiryDate);
								bilgiEkrani.putExtra("purchaseSku", purchaseSku);
								bilgiEkrani.putExtra("autoRenewing", autoRenew);
								startActivity(bilgiEkrani);

							}else if (id == R.id.drw_profile) {

								Intent ayarlarCloudLayerActivity = new Intent(collectHere.this, settings.class);
								ayarlarCloudLayerActivity.putExtra("expiryDate", _expiryDate);
								ayarlarCloudLayerActivity.putExtra("subscribed", subscribed);
								ayarlarCloudLayerActivity.putExtra("purchaseSku", purchaseSku);
								ayarlarCloudLayerActivity.putExtra("autoRenewing", autoRenew);
								startActivity(ayarlarCloudLayerActivity);

							}else if (id == R.id.drw_settings) {

									Intent ayarlarCloudLayerActivity = new Intent(collectHere.this, systemSelection.class);
									ayarlarCloudLayerActivity.putExtra("subscribed", subscribed);
									ayarlarCloudLayerActivity.putExtra("expiryDate", _expiryDate);
									ayarlarCloudLayerActivity.putExtra("purchaseSku", purchaseSku);
									ayarlarCloudLayerActivity.putExtra("autoRenewing", autoRenew);
									startActivity(ayarlarCloudLayerActivity);

							}else if (id == R.id.drw_subscription) {

								drawer.closeDrawer(Gravity.START);
								Intent subsMain = new Intent(collectHere.this, SubsDatabase.class);
								subsMain.putExtra("subscribed", subscribed);
								subsMain.putExtra("expiryDate", _expiryDate);
								subsMain.putExtra("purchaseSku", purchaseSku);
								subsMain.putExtra("autoRenewing", autoRenew);
								startActivity(subsMain);

							}
						return false;
					}
				});

		nav_Menu = navigationView.getMenu();
		nav_Menu.findItem(R.id.drw_collect_coord).setChecked(true);

		mapView = findViewById(R.id.map_view);
		mapView.onCreate(savedInstanceState);

		mapView.setOnReadyListener(new MapView.OnReadyListener() {
			@Override
			public void onMapViewReady() {
				Log.d("TAG", "HERE Rendering Engine attached.");
			}
		});

		handleAndroidPermissions();

		_txtLongitude = findViewById(R.id.txtLongitude);
		_txtLatitude =  findViewById(R.id.txtlatitude);



		gestureMapAnimator = new GestureMapAnimator(mapView.getCamera());

		setTapGestureHandler(mapView);

		setDoubleTapGestureHandler(mapView);

		setTwoFingerTapGestureHandler(mapView);

		setLongPressGestureHandler(mapView);

		mapView.getGestures().disableDefaultAction(GestureType.DOUBLE_TAP);
		mapView.getGestures().disableDefaultAction(GestureType.TWO_FINGER_TAP);

		_defaultWorkspace = prefs2.getString("defaultWorkspace", "device");

				snapping = prefs2.getString("snapping", "yes");

				prefs2.edit().putString("tableEdited", "").commit();
				selectedLayers = new ArrayList<>();
				allLayers = new ArrayList<>();
				allLayersTaken = new ArrayList<>();
				selectedLayersTaken = new ArrayList<>();
				tempSelectedLayers = new ArrayList<>();
				allLayersMapping = new ArrayList<>();

				_allLayerListTL =  findViewById(R.id.allLayerListTL);
				_txtAllLayerListInfo =  findViewById(R.id.txtAllLayerListInfo);

				_frmLayers =  findViewById(R.id.frmLayers);
				_frmAllLayerList =  findViewById(R.id.frmAllLayerList);
				_frmDataForm =  findViewById(R.id.frmDataForm);
				_dataFormTL = findViewById(R.id.dataFormTL);
				_layersTableLayout = findViewById(R.id.layersTableLayout);
				_txtNoLayersAdded =  findViewById(R.id.txtNoLayersAdded);

				_frmDataFormNew =  findViewById(R.id.frmDataFormNew);
				_dataFormTLNew = findViewById(R.id.dataFormTLNew);

				_frmBtnLineLayers = findViewById(R.id.frmBtnLineLayers);

				_frmAllLayersLine = findViewById(R.id.frmAllLayersLine);
				_frmDataFormLine =  findViewById(R.id.frmDataFormLine);
				_frmDataFormLineNew =  findViewById(R.id.frmDataFormLineNew);

				_btnAddlayer =  findViewById(R.id.btnAddLayer);
				_btnLayersOk = findViewById(R.id.btnLayersOk);
				_btnSaveDataNew = findViewById(R.id.btnSaveDataNew);
				_btnCancelDataNew = findViewById(R.id.btnCancelDataNew);

				_btnTarget = findViewById(R.id.btnTarget);

				_btnExitAllLayerList =  findViewById(R.id.btnExitAllLayerList);
				_lnrTabLayout = findViewById(R.id.lnrTabLayout);

				_frmTabShadow = findViewById(R.id.frmTabShadow);
				_frmreklam = findViewById(R.id.frmReklam);
				frmMap =  findViewById(R.id.frmLayoutMap);

				paramsfrmReklam = (LinearLayout.LayoutParams) _frmreklam.getLayoutParams();
				params = (LinearLayout.LayoutParams) frmMap.getLayoutParams();

				_lnrAskRewarded = findViewById(R.id.lnrAskRewarded);
				_lnrAskRewarded2 = findViewById(R.id.lnrAskRewarded2);
				_lnrAskRewarded3 = findViewById(R.id.lnrAskRewarded3);
				_btnCloseRewardWndw = findViewById(R.id.btnCloseRewardWndw);
				_txtReward1 = findViewById(R.id.txtReward1);
				_txtReward2 = findViewById(R.id.txtReward2);
				_txtReward0 = findViewById(R.id.txtReward0);
				_btnWatchRewardedAd = findViewById(R.id.btnWatchRewardedAd);
				_btnRewardSubscribe = findViewById(R.id.btnRewardSubscribe);

				_imgEditable =  findViewById(R.id.imgEditable);
				_imgVisible =  findViewById(R.id.imgVisible);

				imgPhoto =  findViewById(R.id.imgPhoto);

				_btnSaveData = findViewById(R.id.btnSaveData);
				_btnDeleteData = findViewById(R.id.btnDeleteData);

				_layerName =  findViewById(R.id.layerName);
				_layerNameNew =  findViewById(R.id.layerNameNew);

				_btnTarget.setTranslationZ(-10.0f);
				_frmDataForm.setTranslationZ(20.0f);
				_frmDataFormNew.setTranslationZ(30.0F);
				_frmLayers.setTranslationZ(40.0f);
				_frmAllLayerList.setTranslationZ(50.0f);

				// Get a storage reference from the app
				storage = FirebaseStorage.getInstance();

				storageRef = storage.getReference();

				_frmPhoto = findViewById(R.id.frmPhoto);
				_frmPhoto.setTranslationZ(25.0F);
				imgPhoto =  findViewById(R.id.imgPhoto);

				_btnPhotoRefresh = findViewById(R.id.btnPhotoRefresh);
				_btnPhotoDelete = findViewById(R.id.btnPhotoDelete);

				markerImage = MapImageFactory.fromResource(this.getResources(), R.drawable.marker5);
				markerImage2 = MapImageFactory.fromResource(this.getResources(), R.drawable.marker3);

				anchor2D = new Anchor2D(0.5, 1 );

				_frmPhoto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						_frmPhoto.setVisibility(View.GONE);
						loading.setVisibility(View.GONE);
					}
				});

			if (Main2Activity.getUserCountry(this)!=null){
				country= Main2Activity.getUserCountry(this);
			}

				// Accepts only letters, digits and underscores
				filter = new InputFilter() {

					@Override
					public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
						Pattern ps = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_]*");
						for (int i = start; i < end; i++) {
							if (!ps.matcher(String.valueOf(source.charAt(i))).matches()) {
								return "";
							}
						}
						return null;
					}

				};

				loading = (RelativeLayout)findViewById(R.id.loadingPanel);
				loading.setTranslationZ(60.0F);

				selectedCoord = new GeoCoordinates(0, 0);


				myCalendar = Calendar.getInstance();

				polylinesCloud = new ArrayList<>();
				polygonsCloud = new ArrayList<>();
				mMarkerArray = new ArrayList<>();

				listCB = new ArrayList<CheckBox>();

				// Obtain the FirebaseAnalytics instance.
				analytics = FirebaseAnalytics.getInstance(this);

				_frmFindCoords =  findViewById(R.id.frmFindCoords);
				editX =  findViewById(R.id.editX);
				editY =  findViewById(R.id.editY);

				tabMap =  findViewById(R.id.mapTab);
				tabMap.getTabAt(2).select();


				tabMap.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {

						final int selectedItem = tab.getPosition();

						switch (selectedItem) {
							case 0:

								// Load a scene from the HERE SDK to render the map with a map scheme.
								mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, new MapScene.LoadSceneCallback() {
									@Override
									public void onLoadScene(MapError mapError) {
										if (mapError == null) {

										} else {
											Log.d(TAG, "Loading of map scheme failed: mapError: " + mapError.name());
										}
									}
								});

								break;

							case 1:

								// Load a scene from the HERE SDK to render the map with a map scheme.
								mapView.getMapScene().loadScene(MapScheme.SATELLITE, new MapScene.LoadSceneCallback() {
									@Override
									public void onLoadScene(MapError mapError) {
										if (mapError == null) {

										} else {
											Log.d(TAG, "Loading of map scheme failed: mapError: " + mapError.name());
										}
									}
								});

								break;

							case 2:

								// Load a scene from the HERE SDK to render the map with a map scheme.
								mapView.getMapScene().loadScene(MapScheme.HYBRID_DAY, new MapScene.LoadSceneCallback() {
									@Override
									public void onLoadScene(MapError mapError) {
										if (mapError == null) {

										} else {
											Log.d(TAG, "Loading of map scheme failed: mapError: " + mapError.name());
										}
									}
								});

								break;

						}

					}
					@Override
					public void onTabUnselected(TabLayout.Tab tab) {

					}
					@Override
					public void onTabReselected(TabLayout.Tab tab) {

					}
				});

				newPattern = "EEE MMM dd HH:mm:ss Z yyyy";
				formatter = new SimpleDateFormat(newPattern, Locale.US);

				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				_txtLongitude = findViewById(R.id.txtLongitude);
				_txtLatitude =  findViewById(R.id.txtlatitude);

				_btnEkle =  findViewById(R.id.buttonAdd);
				_btnEkle.setEnabled(false);
				_btnEkle.setTag(R.drawable.btnplus4);


				_btnPopUp =  findViewById(R.id.btnPopUp);
				btnSil =  findViewById(R.id.btnSil);

				_buttonExitList =  findViewById(R.id.buttonExitList);
				_txtListInfo =  findViewById(R.id.txtListInfo);

				_btnSave2 =  findViewById(R.id.btnSave2);

				_frmBtnLine =  findViewById(R.id.frmBtnLine);
				_lnrButtons = findViewById(R.id.lnrButtons);

				_lnrInfos =   findViewById(R.id.lnrInfos);
				_lnrInfos2  = findViewById(R.id.lnrInfos2);

				_tableandscroll  = findViewById(R.id.tableandscroll);
				_lnrkoords  = findViewById(R.id.lnrkoords);

				_btnTamEkran =   findViewById(R.id.btnTamEkran);

				txtKoordEnlem =   findViewById(R.id.txtKoordEnlem);
				txtKoordBoylam =   findViewById(R.id.txtKoodBoylam);
				txtKot =   findViewById(R.id.txtKot);


				// WGS 84
				srWgs = SpatialReference.create(4326);

				params = (LinearLayout.LayoutParams) frmMap.getLayoutParams();

				// Keep the target button centred on the map
				frmMap.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						_btnTarget.setX(frmMap.getX() + frmMap.getWidth()/2  - _btnTarget.getWidth()/2);
						_btnTarget.setY(frmMap.getY() + frmMap.getHeight()/2 - _btnTarget.getHeight()/2);
					}
				});

				if(currentTheme.equals("light")){

					_btnPopUp.setImageResource(R.drawable.imgpopup3);
					_lnrkoords.setBackgroundResource(R.drawable.xyback2);

					tabMap.setBackgroundResource(R.drawable.tabback2);
					tabMap.setTabTextColors(Color.parseColor("#747474"), Color.parseColor("#262726"));

					_frmTabShadow.setBackgroundResource(R.drawable.tabshadow2);
					_buttonExitList.setImageResource(R.drawable.cancel2);

					_frmBtnLine.setBackgroundColor(Color.parseColor("#747474"));
					_frmBtnLineLayers.setBackgroundColor(Color.parseColor("#747474"));
					_frmAllLayersLine.setBackgroundColor(Color.parseColor("#747474"));
					_frmDataFormLine.setBackgroundColor(Color.parseColor("#747474"));
					_frmDataFormLineNew.setBackgroundColor(Color.parseColor("#747474"));

					_btnEkle.setImageResource(R.drawable.btneklepasif1);
					_btnSave2.setTextColor(Color.parseColor("#747474"));
					btnSil.setTextColor(Color.parseColor("#747474"));

					_btnAddlayer.setTextColor(Color.parseColor("#747474"));
					_btnLayersOk.setTextColor(Color.parseColor("#747474"));

					_imgVisible.setImageResource(R.drawable.visibility1);
					_imgEditable.setImageResource(R.drawable.edit1);

					_frmDataFormNew.setBackgroundResource(R.drawable.koordback2);

					_frmFindCoords.setBackgroundResource(R.drawable.koordback2);
					_tableandscroll.setBackgroundResource(R.drawable.koordback2);
					_frmLayers.setBackgroundResource(R.drawable.koordback2);
					_frmAllLayerList.setBackgroundResource(R.drawable.koordback2);
					_frmDataForm.setBackgroundResource(R.drawable.koordback2);

					_btnExitAllLayerList.setImageResource(R.drawable.cancel2);
					_frmPhoto.setBackgroundResource(R.drawable.koordback3);
					_btnPhotoRefresh.setImageResource(R.drawable.refresh_light);
					_btnPhotoDelete.setImageResource(R.drawable.cross_light);

					_lnrAskRewarded2.setBackgroundResource(R.drawable.koordback5dark);
					_lnrAskRewarded3.setBackgroundResource(R.drawable.koordback6dark);
					_btnCloseRewardWndw.setImageResource(R.drawable.cross_dark);
					_txtReward1.setTextColor(Color.WHITE);
					_txtReward2.setTextColor(Color.WHITE);
					_txtReward0.setTextColor(Color.WHITE);

					_btnWatchRewardedAd.setTextColor(Color.WHITE);
					_btnRewardSubscribe.setTextColor(Color.WHITE);



				}else if(currentTheme.equals("dark")){

					_btnPopUp.setImageResource(R.drawable.imgpopup2);
					_lnrkoords.setBackgroundResource(R.drawable.xyback1);

					_buttonExitList.setImageResource(R.drawable.cancel3);

					_frmBtnLine.setBackgroundColor(Color.parseColor("#CACACA"));
					_frmBtnLineLayers.setBackgroundColor(Color.parseColor("#CACACA"));
					_frmAllLayersLine.setBackgroundColor(Color.parseColor("#CACACA"));
					_frmDataFormLine.setBackgroundColor(Color.parseColor("#CACACA"));
					_frmDataFormLineNew.setBackgroundColor(Color.parseColor("#CACACA"));

					_btnEkle.setImageResource(R.drawable.btneklepasif2);
					_btnSave2.setTextColor(Color.parseColor("#CACACA"));
					btnSil.setTextColor(Color.parseColor("#CACACA"));

					_btnAddlayer.setTextColor(Color.parseColor("#CACACA"));
					_btnLayersOk.setTextColor(Color.parseColor("#CACACA"));

					_imgVisible.setImageResource(R.drawable.visibility2);
					_imgEditable.setImageResource(R.drawable.edit2);

					_frmDataFormNew.setBackgroundResource(R.drawable.koordback);
					tabMap.setBackgroundResource(R.drawable.tabback);
					tabMap.setTabTextColors(Color.parseColor("#D3D3D3"), Color.parseColor("#FFFFFF"));

					_frmTabShadow.setBackgroundResource(R.drawable.tabshadow);


					_frmFindCoords.setBackgroundResource(R.drawable.koordback);
					_tableandscroll.setBackgroundResource(R.drawable.koordback);
					_frmLayers.setBackgroundResource(R.drawable.koordback);
					_frmAllLayerList.setBackgroundResource(R.drawable.koordback);
					_frmDataForm.setBackgroundResource(R.drawable.koordback);

					_btnExitAllLayerList.setImageResource(R.drawable.cancel3);
					_frmPhoto.setBackgroundResource(R.drawable.koordback3dark);
					_btnPhotoRefresh.setImageResource(R.drawable.refresh_dark);
					_btnPhotoDelete.setImageResource(R.drawable.cross_dark);

					_lnrAskRewarded2.setBackgroundResource(R.drawable.koordback5);
					_lnrAskRewarded3.setBackgroundResource(R.drawable.koordback6);
					_btnCloseRewardWndw.setImageResource(R.drawable.cross_light);
					_txtReward1.setTextColor(Color.BLACK);
					_txtReward2.setTextColor(Color.BLACK);
					_txtReward0.setTextColor(Color.BLACK);

					_btnWatchRewardedAd.setTextColor(Color.BLACK);
					_btnRewardSubscribe.setTextColor(Color.BLACK);


				}

				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						|| ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

				mAdView = findViewById(R.id.adView);

				// Long press copies the shown coordinates to the clipboard
				_lnrkoords.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {

							String text = "Y: "+ txtKoordBoylam.getText().toString() + ", X: " + txtKoordEnlem.getText().toString() + ", " +
									getString((R.string.Altitude)) + txtKot.getText().toString();

						ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", text);
						clipboard.setPrimaryClip(clip);

						Toast.makeText(collectHere.this, getString(R.string.copied2), Toast.LENGTH_SHORT).show();
						return false;

					}
				});

				mText = "Coordinator App";
				mUrl = "https://www.fieldtool.example/";



				editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

				subscribed = getIntent().getBooleanExtra("subscribed", false);

				boolean justPurchased = getIntent().getBooleanExtra("justPurchased", false);
				if (justPurchased){

		AlertDialog.Builder justPurchasedJustPurchasedBuilder = new AlertDialog.Builder(collectHere.this);
		justPurchasedJustPurchasedBuilder.setMessage(R.string.newSubsMessage)
		.setCancelable(false)
		.setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface settingsBuilder, int id) {
		}
			});
			AlertDialog justPurchasedSettingsAlert = justPurchasedJustPurchasedBuilder.create();
			justPurchasedSettingsAlert.show();

				}

				TextView txt1 = (TextView)findViewById(R.id.txtAppName);

				if(subscribed){

				_expiryDate = getIntent().getStringExtra("expiryDate");
				purchaseSku = getIntent().getStringExtra("purchaseSku");
				autoRenew = getIntent().getStringExtra("autoRenewing");
				txt1.setText(R.string.app_pro_name);

				paramsfrmReklam.weight = 0.0f;// hide the ad block
				_frmreklam.setLayoutParams(paramsfrmReklam);

				params.weight = 7.05f;
				frmMap.setLayoutParams(params);

				list_ta = new ArrayList<>();
				list_ta = (ArrayList) getIntent().getExtras().getSerializable("project");
				_project_name = getIntent().getStringExtra("project_name");
				project_editableLayerName = getIntent().getStringExtra("editableLayerName");
				project_editableLayerUserName = getIntent().getStringExtra("editableLayerUserName");

				if (project_editableLayerName != null && project_editableLayerUserName != null) {
					Log.d("pr_editableLayerName", project_editableLayerName);
					Log.d("pr_editlyUserName", project_editableLayerUserName);
				}

				if (list_ta != null) {
					projectJustOpened = true;
				}

					}else{

				txt1.setText(R.string.app_name);


				prefs2.edit().putString("defaultWorkspace", "device").commit();

				createAndLoadInterstitialAd();

				createAndLoadRewardedAd();

				AdRequest reklam = new AdRequest.Builder().build();

				mAdView.loadAd(reklam);


				currentTimeD = Calendar.getInstance().getTime();
				currentTime = currentTimeD.toString();

				kayittakiSonTarihS = prefs2.getString("tarih", "");

				if (kayittakiSonTarihS.equals("")){
					kayittakiSonTarihS= currentTime;

					editor.putString("tarih", kayittakiSonTarihS);
					editor.commit();
				}

				newPattern = "EEE MMM dd HH:mm:ss Z yyyy";
				formatter = new SimpleDateFormat(newPattern, Locale.US);


				try {
					kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				try {
					fark = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());
					ceyrekGunFarki = fark/126000.0;

				} catch (Exception e) {

				}

				if (!getIntent().getBooleanExtra("appStart", false) && ceyrekGunFarki > 1.0) {
					letsShowAd(currentTime, editor);
				}

					}

				secilenkoord = prefs2.getString("systemTag", "rbwgs84");
				ulke = prefs2.getString("defaultCountry", "D\u00fcnya");
				Log.d("secilenkoordxx", secilenkoord);

				if (secilenkoord.startsWith("nad83")){
					_unit = secilenkoord.substring(secilenkoord.indexOf("-")+1); // ft or meter
					secilenkoord = secilenkoord.substring(0, secilenkoord.indexOf("-"));

					Log.d("unit", _unit);
					Log.d("secilenkoord", secilenkoord);
				}

				if (secilenkoord.equals("mgrs")){
					_lnrOutput = findViewById(R.id.lnrOutput);
					paramslnrOutput = (LinearLayout.LayoutParams) _lnrOutput.getLayoutParams();
					paramslnrOutput.weight=2.0f;
					_lnrOutput.setLayoutParams(paramslnrOutput);

					InputFilter[] FilterArray = new InputFilter[1];
					FilterArray[0] = new InputFilter.LengthFilter(26);
					txtKoordBoylam.setFilters(FilterArray);
					_textview2 =   findViewById(R.id.textView2);
					_textview2.setVisibility(View.INVISIBLE);

					paramsTextview2 = (LinearLayout.LayoutParams) _textview2.getLayoutParams();
					paramsTextview2.weight = 0.0f;
					_textview2.setLayoutParams(paramsTextview2);

					paramsTxtKoordBoylam = (LinearLayout.LayoutParams) txtKoordBoylam.getLayoutParams();
					paramsTxtKoordBoylam.gravity=Gravity.CENTER;
					paramsTxtKoordBoylam.leftMargin = 60;
					txtKoordBoylam.setLayoutParams(paramsTxtKoordBoylam);

				}

				switch (secilenkoord) {
					case "rbwgs84":
						secilenkoorduzun = "WGS 84";
						break;
					case "rbed50_3":
						secilenkoorduzun = "ED 50 - 3\u00b0";
						break;
					case "rbed50_6":
						secilenkoorduzun = "ED 50 - 6\u00b0";
						break;
					case "ED50_ED77_UTM6":
						secilenkoorduzun = "ED50(ED77) / UTM 6\u00b0";
						break;
					case "ETRS89_UTM6":
						secilenkoorduzun = "ETRS89 UTM 6\u00b0";
						break;
					case "WGS84_UTM6":
						secilenkoorduzun = "WGS 84 - 6\u00b0 UTM";
						break;
					case "DHDN_GK":
						secilenkoorduzun = "DHDN/3\u00b0 GK";
						break;
					case "AmerRDNew":
						secilenkoorduzun = "Amersfoort / RD New";
						break;
					case "AmerRDOld":
						secilenkoorduzun = "Amersfoort / RD Old";
						break;
					case "DeirLevantSt":
						secilenkoorduzun = "Deir ez Zor / Levant Ster.";
						break;
					case "DeirSyriaLambert":
						secilenkoorduzun = "Deir ez Zor / Syria Lambert";
						break;
					case "AinElAbd":
						secilenkoorduzun = "Ain el Abd / UTM 6\u00b0";
						break;
					case "PRS92":
						secilenkoorduzun = "PRS92 / Philippines";
						break;
					case "Luzon11":
						secilenkoorduzun = "Luzon 1911 / Philippines";
						break;
					case "AinElAbdAramcoLambert":
						secilenkoorduzun = "AinElAbd/AramcoLambert";
						break;
					case "sudMaroc":
						secilenkoorduzun = "Merchich / Sud Maroc";
						break;
					case "nordMaroc":
						secilenkoorduzun = "Merchich / Nord Maroc";
						break;
					case "NS1959_UTM6":
						secilenkoorduzun = "Nord Sahara 1959 / UTM 6\u00b0";
						break;
					case "Pulkovo42GK3az":
						secilenkoorduzun = "Pulkovo 1942 / GK 3\u00b0";
						break;
					case "PulkovoCS63":
						secilenkoorduzun = "Pulkovo 1942 / CS63";
						break;
					case "Pulkovo42GK3":
						secilenkoorduzun = "Pulkovo 1942 / GK 3\u00b0";
						break;
					case "PulkovoStereo70":
						secilenkoorduzun = "Pulkovo42(58)/Stereo33";
						break;
					case "Pulkovo1942_58_GK6":
						secilenkoorduzun = "Pulkovo 1942(58) GK 6\u00b0";
						break;
					case "Stereo33":
						secilenkoorduzun = "Dealul Pisc.1930/Stereo33";
						break;
					case "Mauritania99UTM":
						secilenkoorduzun = "Mauritania 1999 / UTM 6\u00b0";
						break;
					case "Kali75UTM":
						secilenkoorduzun = "Kalianpur 1975 / UTM 6";
						break;
					case "Kali75India":
						secilenkoorduzun = "Kalianpur 1975 / India";
						break;
					case "DGN95Ind":
						secilenkoorduzun = "DGN 1995 Indonesia TM3";
						break;
					case "Nahrwan1967":
						secilenkoorduzun = "Nahrwan 1967 / UTM 6\u000b";
						break;
					case "Ind74UTM":
						secilenkoorduzun = "Indonesia 1974 UTM 6\u00b0";
						break;
					case "Israel93TM":
						secilenkoorduzun = "Israel 93 TM Grid";
						break;
					case "Palest23Israeli":
						secilenkoorduzun = "Palest.1923/Israeli CS Gr.";
						break;
					case "Palest23PalestGr":
						secilenkoorduzun = "Palest.1923/Palest. Grid";
						break;
					case "mgrs":
						secilenkoorduzun = "MGRS";
						break;


					case "rbitrf96_3":
						secilenkoorduzun = "ITRF 96 - 3\u00b0";
						break;
					case "rbitrf96_6":
						secilenkoorduzun = "ITRF 96 - 6\u00b0";
						break;
					case "sirgas_2000_merc":
						secilenkoorduzun = "SIRGAS 2000 Merc.";
						break;
					case "sirgas_2000_poly":
						secilenkoorduzun = "SIRGAS 2000 Poly.";
						break;
					case "nad83HarnAlabamaEast":
						secilenkoorduzun = "NAD83 HARN SP Ala. East";
						break;
					case "nad83HarnAlabamaWest":
						secilenkoorduzun = "NAD83 HARN SP Ala. West";
						break;
					case "nad83HarnArizonaCentral":
						secilenkoorduzun = "NAD83 HARN SP Ariz. Central";
						break;
					case "nad83HarnArizonaEast":
						secilenkoorduzun = "NAD83 HARN SP Ariz. East";
						break;
					case "nad83HarnArizonaWest":
						secilenkoorduzun = "NAD83 HARN SP Ariz. West";
						break;
					case "nad83HarnArkansasNorth":
						secilenkoorduzun = "NAD83 HARN SP Ark. North";
						break;
					case "nad83HarnArkansasSouth":
						secilenkoorduzun = "NAD83 HARN SP Ark. South";
						break;
					case "nad83HarnCal1":
						secilenkoorduzun = "NAD83 HARN SP Cal I";
						break;
					case "nad83HarnCal2":
						secilenkoorduzun = "NAD83 HARN SP Cal II";
						break;
					case "nad83HarnCal3":
						secilenkoorduzun = "NAD83 HARN SP Cal III";
						break;
					case "nad83HarnCal4":
						secilenkoorduzun = "NAD83 HARN SP Cal IV";
						break;
					case "nad83HarnCal5":
						secilenkoorduzun = "NAD83 HARN SP Cal V";
						break;
					case "nad83HarnCal6":
						secilenkoorduzun = "NAD83 HARN SP Cal VI";
						break;
					case "nad83HarnColoradoCentral":
						secilenkoorduzun = "NAD83 HARN SP Col. Cent.";
						break;
					case "nad83HarnColoradoNorth":
						secilenkoorduzun = "NAD83 HARN SP Col. North";
						break;
					case "nad83HarnColoradoSouth":
						secilenkoorduzun = "NAD83 HARN SP Col. South";
						break;
					case "nad83HarnConnecticut":
						secilenkoorduzun = "NAD83 HARN SP Connecticut";
						break;
					case "nad83HarnDelaware":
						secilenkoorduzun = "NAD83 HARN SP Delaware";
						break;
					case "nad83HarnFloridaEast":
						secilenkoorduzun = "NAD83 HARN SP Flor. East";
						break;
					case "nad83HarnFloridaNorth":
						secilenkoorduzun = "NAD83 HARN SP Flor. North";
						break;
					case "nad83HarnFloridaWest":
						secilenkoorduzun = "NAD83 HARN SP Flor. West";
						break;
					case "nad83HarnGeorgiaEast":
						secilenkoorduzun = "NAD83 HARN SP Geor. East";
						break;
					case "nad83HarnGeorgiaWest":
						secilenkoorduzun = "NAD83 HARN SP Geor. West";
						break;
					case "nad83HarnHawaii1":
						secilenkoorduzun = "NAD83 HARN SP Hawaii 1";
						break;
					case "nad83HarnHawaii2":
						secilenkoorduzun = "NAD83 HARN SP Hawaii 2";
						break;
					case "nad83HarnHawaii3":
						secilenkoorduzun = "NAD83 HARN SP Hawaii 3";
						break;
					case "nad83HarnHawaii4":
						secilenkoorduzun = "NAD83 HARN SP Hawaii 4";
						break;
					case "nad83HarnHawaii5":
						secilenkoorduzun = "NAD83 HARN SP Hawaii 5";
						break;
					case "nad83HarnIdahoCentral":
						secilenkoorduzun = "NAD83 HARN SP Idaho Cent.";
						break;
					case "nad83HarnIdahoEast":
						secilenkoorduzun = "NAD83 HARN SP Idaho East";
						break;
					case "nad83HarnIdahoWest":
						secilenkoorduzun = "NAD83 HARN SP Idaho West";
						break;
					case "nad83HarnIllinoisEast":
						secilenkoorduzun = "NAD83 HARN SP Ills. East";
						break;
					case "nad83HarnIllinoisWest":
						secilenkoorduzun = "NAD83 HARN SP Ills. West";
						break;
					case "nad83HarnIndianaEast":
						secilenkoorduzun = "NAD83 HARN SP Ind. East";
						break;
					case "nad83HarnIndianaWest":
						secilenkoorduzun = "NAD83 HARN SP Ind. West";
						break;
					case "nad83HarnIowaNorth":
						secilenkoorduzun = "NAD83 HARN SP Iowa North";
						break;
					case "nad83HarnIowaSouth":
						secilenkoorduzun = "NAD83 HARN SP Iowa South";
						break;
					case "nad83HarnKansasNorth":
						secilenkoorduzun = "NAD83 HARN SP Kans. North";
						break;
					case "nad83HarnKansasSouth":
						secilenkoorduzun = "NAD83 HARN SP Kans. South";
						break;
					case "nad83HarnKentucky":
						secilenkoorduzun = "NAD83 HARN SP Kentucky";
						break;
					case "nad83HarnKentuckyNorth":
						secilenkoorduzun = "NAD83 HARN SP Kent. North";
						break;
					case "nad83HarnKentuckySouth":
						secilenkoorduzun = "NAD83 HARN SP Kent. South";
						break;
					case "nad83HarnLouisianaNorth":
						secilenkoorduzun = "NAD83 HARN SP Loui. North";
						break;
					case "nad83HarnLouisianaSouth":
						secilenkoorduzun = "NAD83 HARN SP Loui. South";
						break;
					case "nad83HarnMaineEast":
						secilenkoorduzun = "NAD83 HARN SP Maine East";
						break;
					case "nad83HarnMaineWest":
						secilenkoorduzun = "NAD83 HARN SP Maine West";
						break;
					case "nad83HarnMaryland":
						secilenkoorduzun = "NAD83 HARN SP Maryland";
						break;
					case "nad83HarnMassachusettsIsland":
						secilenkoorduzun = "NAD83 HARN SP Mass. Isl.";
						break;
					case "nad83HarnMassachusettsMain":
						secilenkoorduzun = "NAD83 HARN SP Mass. Main.";
						break;
					case "nad83HarnMichiganCentral":
						secilenkoorduzun = "NAD83 HARN SP Mich. Cent.";
						break;
					case "nad83HarnMichiganNorth":
						secilenkoorduzun = "NAD83 HARN SP Mich. North";
						break;
					case "nad83HarnMichiganSouth":
						secilenkoorduzun = "NAD83 HARN SP Mich. South";
						break;
					case "nad83HarnMinnesotaCentral":
						secilenkoorduzun = "NAD83 HARN SP Minn. Cent.";
						break;
					case "nad83HarnMinnesotaNorth":
						secilenkoorduzun = "NAD83 HARN SP Minn. North";
						break;
					case "nad83HarnMinnesotaSouth":
						secilenkoorduzun = "NAD83 HARN SP Minn. South";
						break;
					case "nad83HarnMissouriCentral":
						secilenkoorduzun = "NAD83 HARN SP Missouri Cent.";
						break;
					case "nad83HarnMissouriEast":
						secilenkoorduzun = "NAD83 HARN SP Missouri East";
						break;
					case "nad83HarnMissouriWest":
						secilenkoorduzun = "NAD83 HARN SP Missouri West";
						break;
					case "nad83HarnMississippiEast":
						secilenkoorduzun = "NAD83 HARN SP Miss. East";
						break;
					case "nad83HarnMississippiWest":
						secilenkoorduzun = "NAD83 HARN SP Miss. West";
						break;
					case "nad83HarnMontana":
						secilenkoorduzun = "NAD83 HARN SP Montana";
						break;
					case "nad83HarnNebraska":
						secilenkoorduzun = "NAD83 HARN SP Nebraska";
						break;
					case "nad83HarnNevadaCentral":
						secilenkoorduzun = "NAD83 HARN SP Nev. Cent.";
						break;
					case "nad83HarnNevadaEast":
						secilenkoorduzun = "NAD83 HARN SP Nev. East";
						break;
					case "nad83HarnNevadaWest":
						secilenkoorduzun = "NAD83 HARN SP Nev. West";
						break;
					case "nad83HarnNewHampshire":
						secilenkoorduzun = "NAD83 HARN SP New Hamp.";
						break;
					case "nad83HarnNewJersey":
						secilenkoorduzun = "NAD83 HARN SP N. Jersey";
						break;
					case "nad83HarnNewMexicoCentral":
						secilenkoorduzun = "NAD83 HARN SP New Mex. Cent.";
						break;
					case "nad83HarnNewMexicoEast":
						secilenkoorduzun = "NAD83 HARN SP New Mex. East";
						break;
					case "nad83HarnNewMexicoWest":
						secilenkoorduzun = "NAD83 HARN SP New Mex. West";
						break;
					case "nad83HarnNewYorkCentral":
						secilenkoorduzun = "NAD83 HARN SP N. York Cent.";
						break;
					case "nad83HarnNewYorkEast":
						secilenkoorduzun = "NAD83 HARN SP N. York East";
						break;
					case "nad83HarnNewYorkLongIsland":
						secilenkoorduzun = "NAD83 HARN SP N.Y. Long Isl.";
						break;
					case "nad83HarnNewYorkWest":
						secilenkoorduzun = "NAD83 HARN SP N. York West";
						break;
					case "nad83HarnNorthCarolina":
						secilenkoorduzun = "NAD83 HARN SP N. Car.";
						break;
					case "nad83HarnNorthDakotaNorth":
						secilenkoorduzun = "NAD83 HARN SP N. Dak. N.";
						break;
					case "nad83HarnNorthDakotaSouth":
						secilenkoorduzun = "NAD83 HARN SP N. Dak. S.";
						break;
					case "nad83HarnOhioNorth":
						secilenkoorduzun = "NAD83 HARN SP Oh. North";
						break;
					case "nad83HarnOhioSouth":
						secilenkoorduzun = "NAD83 HARN SP Oh. South";
						break;
					case "nad83HarnOklahomaNorth":
						secilenkoorduzun = "NAD83 HARN SP Okla. North";
						break;
					case "nad83HarnOklahomaSouth":
						secilenkoorduzun = "NAD83 HARN SP Okla. South";
						break;
					case "nad83HarnOregonNorth":
						secilenkoorduzun = "NAD83 HARN SP Ore. North";
						break;
					case "nad83HarnOregonSouth":
						secilenkoorduzun = "NAD83 HARN SP Ore. South";
						break;
					case "nad83HarnPennsylvaniaNorth":
						secilenkoorduzun = "NAD83 HARN SP Penn. North";
						break;
					case "nad83HarnPennsylvaniaSouth":
						secilenkoorduzun = "NAD83 HARN SP Penn. South";
						break;
					case "nad83HarnPuertoRicoVirginIs":
						secilenkoorduzun = "NAD83 HARN SP P.R.Vir.Isl.";
						break;
					case "nad83HarnRhodeIsland":
						secilenkoorduzun = "NAD83 HARN SP Rhode Isl.";
						break;
					case "nad83HarnSouthCarolina":
						secilenkoorduzun = "NAD83 HARN SP S. Car.";
						break;
					case "nad83HarnSouthDakotaNorth":
						secilenkoorduzun = "NAD83 HARN SP S. Dak. N.";
						break;
					case "nad83HarnSouthDakotaSouth":
						secilenkoorduzun = "NAD83 HARN SP S. Dak. S.";
						break;
					case "nad83HarnTennessee":
						secilenkoorduzun = "NAD83 HARN SP Tenn.";
						break;
					case "nad83HarnTexasCentral":
						secilenkoorduzun = "NAD83 HARN SP Tex. Cent.";
						break;
					case "nad83HarnTexasNorth":
						secilenkoorduzun = "NAD83 HARN SP Tex. North";
						break;
					case "nad83HarnTexasNorthCentral":
						secilenkoorduzun = "NAD83 HARN SP Tex. North Cent.";
						break;
					case "nad83HarnTexasSouth":
						secilenkoorduzun = "NAD83 HARN SP Tex. South";
						break;
					case "nad83HarnTexasSouthCentral":
						secilenkoorduzun = "NAD83 HARN SP Tex. South Cent.";
						break;
					case "nad83HarnUtahCentral":
						secilenkoorduzun = "NAD83 HARN SP Utah Cent.";
						break;
					case "nad83HarnUtahNorth":
						secilenkoorduzun = "NAD83 HARN SP Utah North";
						break;
					case "nad83HarnUtahSouth":
						secilenkoorduzun = "NAD83 HARN SP Utah South";
						break;
					case "nad83HarnVermont":
						secilenkoorduzun = "NAD83 HARN SP Vermont";
						break;
					case "nad83HarnVirginiaNorth":
						secilenkoorduzun = "NAD83 HARN SP Virg. North.";
						break;
					case "nad83HarnVirginiaSouth":
						secilenkoorduzun = "NAD83 HARN SP Virg. South.";
						break;
					case "nad83HarnWashingtonNorth":
						secilenkoorduzun = "NAD83 HARN SP Wash. North";
						break;
					case "nad83HarnWashingtonSouth":
						secilenkoorduzun = "NAD83 HARN SP Wash. South";
						break;
					case "nad83HarnWestVirginiaNorth":
						secilenkoorduzun = "NAD83 HARN SP W. Virg. N.";
						break;
					case "nad83HarnWestVirginiaSouth":
						secilenkoorduzun = "NAD83 HARN SP W. Virg. S.";
						break;
					case "nad83HarnWisconsinCentral":
						secilenkoorduzun = "NAD83 HARN SP Wisc. Cent.";
						break;
					case "nad83HarnWisconsinNorth":
						secilenkoorduzun = "NAD83 HARN SP Wisc. North.";
						break;
					case "nad83HarnWisconsinSouth":
						secilenkoorduzun = "NAD83 HARN SP Wisc. South";
						break;
					case "nad83HarnWyomingEast":
						secilenkoorduzun = "NAD83 HARN SP Wyo. East";
						break;
					case "nad83HarnWyomingEastCentral":
						secilenkoorduzun = "NAD83 HARN SP Wyo. East Cent.";
						break;
					case "nad83HarnWyomingWest":
						secilenkoorduzun = "NAD83 HARN SP Wyo. West";
						break;
					case "nad83HarnWyomingWestCentral":
						secilenkoorduzun = "NAD83 HARN SP Wyo. West Cent.";
						break;
					default:
						secilenkoorduzun = "WGS 84";
						break;
				}

				TextView textViewKoordSys = (TextView)findViewById(R.id.txtKoordSys);
				textViewKoordSys.setText(secilenkoorduzun);

				mLocationRequest = LocationRequest.create();
				mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
				mLocationRequest.setInterval(10000);
				mLocationRequest.setFastestInterval(1000);


				locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				if ( !locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
					showGPSDisabledAlertToUser();

				}

				Indexables.messageBuilder()
						.setName(secilenkoord)
						.setText(secilenkoorduzun)
						.setUrl("https://www.fieldtool.example")
						.build();

		if (mAuth.getCurrentUser() != null) {
			userId = mAuth.getCurrentUser().getUid();
			userMail = mAuth.getCurrentUser().getEmail();
			_txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
			_txtHeaderMail.setText(userMail);

			nav_Menu.findItem(R.id.drw_database).setVisible(true);
			nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);

			if (!subscribed){
				nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
			}else{
				nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
			}

		} else {
			_txtDisplayName.setText("COORDINATOR");
			_txtHeaderMail.setText("");

			nav_Menu.findItem(R.id.drw_database).setVisible(false);
			nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
			nav_Menu.findItem(R.id.drw_subscription).setVisible(false);

			Intent dg4 = new Intent();
			dg4.putExtra("no_login", false);
			setResult(RESULT_OK, dg4);
			finish();
		}

		if (_defaultWorkspace.equals("cloud") && subscribed) {

			loading.setVisibility(View.VISIBLE);

			if (!isNetworkAvailable()) {
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setMessage(R.string.internet_fail).setCancelable(false).setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
			});
			AlertDialog alert11 = builder1.create();
			alert11.show();
			}

				// Initialize Firebase Auth
				 mAuth = FirebaseAuth.getInstance();
			db = FirebaseFirestore.getInstance();


				if (mAuth.getCurrentUser() != null) {
					userId = mAuth.getCurrentUser().getUid();
					userMail = mAuth.getCurrentUser().getEmail();

					// Own tables first, then the tables shared with the user
					db.collection("users").document(userMail).collection("userTables")
					.orderBy("tableName")
					.get()
					.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
						@Override
						public void onComplete(Task<QuerySnapshot> task) {

							if (task.isSuccessful()) {
								if(!task.getResult().isEmpty()) {

									List<DocumentSnapshot> documents = task.getResult().getDocuments();

									for (DocumentSnapshot document : documents) {
										Log.d("taggg", document.getString("tableName"));

										String tableName = document.getString("tableName");

										final TableAuth ta = new TableAuth();

										ta.setUserName(userMail);
										ta.setTableName(tableName);
										ta.setAuthType("readNwrite");

										allLayers.add(ta);

										TableRow tr = new TableRow(collectHere.this);

										tr.setLayoutParams(new TableRow.LayoutParams(
												TableRow.LayoutParams.MATCH_PARENT,
												TableRow.LayoutParams.WRAP_CONTENT));

										TableRow.LayoutParams tableRowParams =
												new TableRow.LayoutParams
														(0, 150);

										LinearLayout lnr1 = new LinearLayout(collectHere.this);

										lnr1.setTag("linear11");

										tableRowParams.weight = 0.1f;
										tableRowParams.rightMargin = 20;

										lnr1.setLayoutParams(tableRowParams);
										lnr1.setWeightSum(1);

										TextView tv1 = new TextView(collectHere.this);

										final CheckBox cb1 = new CheckBox(collectHere.this);
										cb1.setTag(ta);
										cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

											@Override
											public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
												if (isChecked) {
													tempSelectedLayers.add(ta);
													selectedLayers.add(ta);
													allLayers.remove(ta);

												} else {
													tempSelectedLayers.remove(ta);
													selectedLayers.remove(ta);
													allLayers.add(ta);
												}

											}
										});

										tv1.setText(tableName);
										tv1.setGravity(Gravity.CENTER_VERTICAL);

										LinearLayout.LayoutParams lnr = new LinearLayout.LayoutParams(
												0, LinearLayout.LayoutParams.WRAP_CONTENT);

										lnr.weight = 0.1f;

										cb1.setLayoutParams(lnr);

										LinearLayout.LayoutParams txt = new LinearLayout.LayoutParams(
												0, LinearLayout.LayoutParams.MATCH_PARENT);
										txt.weight = 0.9f;

										txt.leftMargin = 20;
										tv1.setLayoutParams(txt);
										tv1.setTextSize(18);

										TableRow.LayoutParams tableRowParams2 =
												new TableRow.LayoutParams
														(0, 3);

										TableRow tr2 = new TableRow(collectHere.this);
										tr2.setLayoutParams(new TableRow.LayoutParams(
												TableRow.LayoutParams.MATCH_PARENT,
												TableRow.LayoutParams.MATCH_PARENT));

										if (currentTheme.equals("light")) {
											tr2.setBackgroundColor(Color.parseColor("#CAC9C9"));
										} else if (currentTheme.equals("dark")) {
											tr2.setBackgroundColor(Color.parseColor("#555454"));
										}

										LinearLayout lnr2 = new LinearLayout(collectHere.this);

										lnr2.setLayoutParams(tableRowParams2);
										lnr2.setWeightSum(1);

										lnr1.addView(cb1);
										lnr1.addView(tv1);
										tr.addView(lnr1);
										_allLayerListTL.addView(tr);

										tr2.addView(lnr2);
										_allLayerListTL.addView(tr2);

										if ( documents.indexOf(document) == (documents.size()-1)){

											loading.setVisibility(View.GONE);

											db.collection("users").document(userMail).collection("authTaken")

													.get()
													.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
														@Override
														public void onComplete(Task<QuerySnapshot> task) {
															if (task.isSuccessful()) {
																if(!task.getResult().isEmpty()) {

																	List<DocumentSnapshot> documents = task.getResult().getDocuments();

																	for (DocumentSnapshot document : documents) {
																		String userNameTaken = document.getString("userName");
																		String tableNameTaken = document.getString("tableName");
																		String authType = document.getString("authType");

																		final TableAuth ta = new TableAuth();

																		ta.setUserName(userNameTaken);
																		ta.setTableName(tableNameTaken);
																		ta.setAuthType(authType);

																		Log.d("userTaken", userNameTaken);
																		Log.d("tabloAdi", tableNameTaken);

																		allLayers.add(ta);

																		Log.d("allLayers_length", String.valueOf(allLayers.size()));

																		TableRow tr = new TableRow(collectHere.this);

																		tr.setLayoutParams(new TableRow.LayoutParams(
																				TableRow.LayoutParams.MATCH_PARENT,
																				TableRow.LayoutParams.WRAP_CONTENT));

																		TableRow.LayoutParams tableRowParams =
																				new TableRow.LayoutParams
																						(0, 150);

																		LinearLayout lnr = new LinearLayout(collectHere.this);

																		lnr.setTag("linear11");

																		tableRowParams.weight = 0.1f;
																		tableRowParams.rightMargin = 20;

																		lnr.setLayoutParams(tableRowParams);
																		lnr.setWeightSum(1);

																		TextView tv = new TextView(collectHere.this);

																		CheckBox cb = new CheckBox(collectHere.this);
																		cb.setTag(ta);
																		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

																			@Override
																			public void onCheckedChanged(CompoundButton ta, boolean isChecked) {
																				TableAuth taInner = (TableAuth) ta.getTag();

																				if (isChecked) {
																					tempSelectedLayers.add(taInner);
																					selectedLayers.add(taInner);
																					allLayers.remove(taInner);

																				} else {
																					tempSelectedLayers.remove(taInner);
																					selectedLayers.remove(taInner);
																					allLayers.add(taInner);
																				}

																			}
																		});

																		tv.setText(tableNameTaken);
																		tv.setGravity(Gravity.CENTER_VERTICAL);

																		if (currentTheme.equals("light")) {
																			tv.setTextColor(Color.parseColor("#009688"));
																		} else if (currentTheme.equals("dark")) {
																			tv.setTextColor(Color.parseColor("#80CBC4"));
																		}

																		LinearLayout.LayoutParams lytPrm = new LinearLayout.LayoutParams(
																				0, LinearLayout.LayoutParams.WRAP_CONTENT);

																		lytPrm.weight = 0.1f;

																		cb.setLayoutParams(lytPrm);

																		LinearLayout.LayoutParams txt = new LinearLayout.LayoutParams(
																				0, LinearLayout.LayoutParams.MATCH_PARENT);
																		txt.weight = 0.9f;
																		txt.leftMargin = 20;
																		tv.setLayoutParams(txt);
																		tv.setTextSize(18);

																		TableRow.LayoutParams tableRowParams2 =
																				new TableRow.LayoutParams
																						(0, 3);

																		TableRow tr2 = new TableRow(collectHere.this);
																		tr2.setLayoutParams(new TableRow.LayoutParams(
																				TableRow.LayoutParams.MATCH_PARENT,
																				TableRow.LayoutParams.MATCH_PARENT));

																		if (currentTheme.equals("light")) {
																			tr2.setBackgroundColor(Color.parseColor("#CAC9C9"));
																		} else if (currentTheme.equals("dark")) {
																			tr2.setBackgroundColor(Color.parseColor("#555454"));
																		}

																		LinearLayout lnr2 = new LinearLayout(collectHere.this);

																		lnr2.setLayoutParams(tableRowParams2);
																		lnr2.setWeightSum(1);

																		lnr.addView(cb);
																		lnr.addView(tv);
																		tr.addView(lnr);
																		_allLayerListTL.addView(tr);

																		tr2.addView(lnr2);
																		_allLayerListTL.addView(tr2);

																		if ( documents.indexOf(document) == (documents.size()-1)) {

																			loading.setVisibility(View.GONE);

																			if (list_ta!=null){

																				zoomLevel_project = (float) getIntent().getDoubleExtra("zoomLevel",10);

																				Log.d("zoomLevel", String.valueOf(zoomLevel_project));

																				String mapCenterS = getIntent().getStringExtra("mapCenter");

																				Log.d("mapCenterS", mapCenterS);

																				String longSubstring = mapCenterS.substring(0, mapCenterS.indexOf("-")-1);

																				Log.d("longSubstring", longSubstring);

																				String latSubstring = mapCenterS.substring(mapCenterS.indexOf("-")+1, mapCenterS.length()-1);

																				Log.d("latSubstring", latSubstring);

																				double longN = 0.0;
																				double latN = 0.0;

																				try {
																					longN = Double.valueOf(longSubstring);
																					latN = Double.valueOf(latSubstring);
																				} catch (Exception e) {

																				}

																				mapCenter_project = new GeoCoordinates(latN, longN);
																				Log.d("mapCenter", String.valueOf(mapCenter_project));

																				for (TableAuth projectLayer : list_ta){

																					tempSelectedLayers.add(projectLayer);
																					selectedLayers.add(projectLayer);

																					final List<TableAuth> copy = new ArrayList<>(allLayers);

																					Log.d("allLayersSize1", String.valueOf(allLayers.size()));
																					Log.d("selectedLayersSize1", String.valueOf(selectedLayers.size()));
																					Log.d("tempSelectedLayersSize1", String.valueOf(tempSelectedLayers.size()));

																					for (TableAuth ta_all : copy) {

																						Log.d("ta_all", ta_all.getTableName());
																						Log.d("ta", projectLayer.getTableName());

																						if ((projectLayer.getTableName().equals(ta_all.getTableName())) &&
																								(projectLayer.getUserName().equals(ta_all.getUserName()))) {

																							Log.d("ta_icerde", projectLayer.getTableName());

																							allLayers.remove(ta_all);

																						}


																					}
																				}


																				_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																				onbtnChooseLayersClicked(_btnChooseLayers);

																			}else{

																				for (TableAuth layer : allLayers){

																					tempSelectedLayers.add(layer);
																					selectedLayers.add(layer);
																				}

																				for (TableAuth layer : new ArrayList<>(allLayers)){

																					allLayers.remove(layer);
																				}

																				_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																				onbtnChooseLayersClicked(_btnChooseLayers);
																			}

																		}

																	}

																}else{
																	loading.setVisibility(View.GONE);

																	if (list_ta!=null){

																		zoomLevel_project = (float) getIntent().getDoubleExtra("zoomLevel",10);


																		Log.d("zoomLevel", String.valueOf(zoomLevel_project));

																		String mapCenterS = getIntent().getStringExtra("mapCenter");

																		Log.d("mapCenterS", mapCenterS);

																		String longSubstring = mapCenterS.substring(0, mapCenterS.indexOf("-")-1);

																		Log.d("longSubstring", longSubstring);

																		String latSubstring = mapCenterS.substring(mapCenterS.indexOf("-")+1, mapCenterS.length()-1);

																		Log.d("latSubstring", latSubstring);

																		double longN = 0.0;
																		double latN = 0.0;

																		try {
																			longN = Double.valueOf(longSubstring);
																			latN = Double.valueOf(latSubstring);
																		} catch (Exception e) {

																		}

																		mapCenter_project = new GeoCoordinates(latN, longN);
																		Log.d("mapCenter", String.valueOf(mapCenter_project));

																		for (TableAuth projectLayer : list_ta){

																			tempSelectedLayers.add(projectLayer);
																			selectedLayers.add(projectLayer);

																			final List<TableAuth> copy = new ArrayList<>(allLayers);

																			Log.d("allLayersSize1", String.valueOf(allLayers.size()));
																			Log.d("selectedLayersSize1", String.valueOf(selectedLayers.size()));
																			Log.d("tempSelectedLayersSize1", String.valueOf(tempSelectedLayers.size()));

																			for (TableAuth ta_all : copy) {

																				Log.d("ta_all", ta_all.getTableName());
																				Log.d("ta", projectLayer.getTableName());

																				if ((projectLayer.getTableName().equals(ta_all.getTableName())) &&
																						(projectLayer.getUserName().equals(ta_all.getUserName()))) {

																					Log.d("ta_icerde", projectLayer.getTableName());

																					allLayers.remove(ta_all);

																				}


																			}
																		}


																		_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																		onbtnChooseLayersClicked(_btnChooseLayers);

																	}else{

																		for (TableAuth layer : allLayers){

																			tempSelectedLayers.add(layer);
																			selectedLayers.add(layer);
																		}

																		for (TableAuth layer : new ArrayList<>(allLayers)){

																			allLayers.remove(layer);
																		}

																		_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																		onbtnChooseLayersClicked(_btnChooseLayers);
																	}

																}
															}

														}
													});

										}


									}


									}else{

										loading.setVisibility(View.GONE);

										db.collection("users").document(userMail).collection("authTaken")
												.get()
												.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
													@Override
													public void onComplete(Task<QuerySnapshot> task) {

														if (task.isSuccessful()) {
															if(!task.getResult().isEmpty()) {

																List<DocumentSnapshot> documents = task.getResult().getDocuments();

																for (DocumentSnapshot document : documents) {
																	String userNameTaken = document.getString("userName");
																	String tableNameTaken = document.getString("tableName");
																	String authType = document.getString("authType");

																	final TableAuth ta = new TableAuth();

																	ta.setUserName(userNameTaken);
																	ta.setTableName(tableNameTaken);
																	ta.setAuthType(authType);

																	Log.d("userTaken", userNameTaken);
																	Log.d("tabloAdi", tableNameTaken);

																	allLayers.add(ta);

																	Log.d("allLayers_length", String.valueOf(allLayers.size()));

																	TableRow tr = new TableRow(collectHere.this);

																	tr.setLayoutParams(new TableRow.LayoutParams(
																			TableRow.LayoutParams.MATCH_PARENT,
																			TableRow.LayoutParams.WRAP_CONTENT));

																	TableRow.LayoutParams tableRowParams =
																			new TableRow.LayoutParams
																					(0, 150);

																	LinearLayout lnr = new LinearLayout(collectHere.this);

																	lnr.setTag("linear11");

																	tableRowParams.weight = 0.1f;
																	tableRowParams.rightMargin = 20;

																	lnr.setLayoutParams(tableRowParams);
																	lnr.setWeightSum(1);

																	TextView tv = new TextView(collectHere.this);

																	CheckBox cb = new CheckBox(collectHere.this);
																	cb.setTag(ta);
																	cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

																		@Override
																		public void onCheckedChanged(CompoundButton ta, boolean isChecked) {
																			TableAuth taInner = (TableAuth) ta.getTag();

																			if (isChecked) {
																				tempSelectedLayers.add(taInner);
																				selectedLayers.add(taInner);
																				allLayers.remove(taInner);

																			} else {
																				tempSelectedLayers.remove(taInner);
																				selectedLayers.remove(taInner);
																				allLayers.add(taInner);
																			}

																		}
																	});

																	tv.setText(tableNameTaken);
																	tv.setGravity(Gravity.CENTER_VERTICAL);

																	if (currentTheme.equals("light")) {
																		tv.setTextColor(Color.parseColor("#009688"));
																	} else if (currentTheme.equals("dark")) {
																		tv.setTextColor(Color.parseColor("#80CBC4"));
																	}

																	LinearLayout.LayoutParams lytPrm = new LinearLayout.LayoutParams(
																			0, LinearLayout.LayoutParams.WRAP_CONTENT);

																	lytPrm.weight = 0.1f;

																	cb.setLayoutParams(lytPrm);

																	LinearLayout.LayoutParams txt = new LinearLayout.LayoutParams(
																			0, LinearLayout.LayoutParams.MATCH_PARENT);
																	txt.weight = 0.9f;
																	txt.leftMargin = 20;
																	tv.setLayoutParams(txt);
																	tv.setTextSize(18);

																	TableRow.LayoutParams tableRowParams2 =
																			new TableRow.LayoutParams
																					(0, 3);

																	TableRow tr2 = new TableRow(collectHere.this);
																	tr2.setLayoutParams(new TableRow.LayoutParams(
																			TableRow.LayoutParams.MATCH_PARENT,
																			TableRow.LayoutParams.MATCH_PARENT));

																	if (currentTheme.equals("light")) {
																		tr2.setBackgroundColor(Color.parseColor("#CAC9C9"));
																	} else if (currentTheme.equals("dark")) {
																		tr2.setBackgroundColor(Color.parseColor("#555454"));
																	}

																	LinearLayout lnr2 = new LinearLayout(collectHere.this);

																	lnr2.setLayoutParams(tableRowParams2);
																	lnr2.setWeightSum(1);

																	lnr.addView(cb);
																	lnr.addView(tv);
																	tr.addView(lnr);
																	_allLayerListTL.addView(tr);

																	tr2.addView(lnr2);
																	_allLayerListTL.addView(tr2);



																	if ( documents.indexOf(document) == (documents.size()-1)) {

																		loading.setVisibility(View.GONE);

																		if (list_ta!=null){

																			zoomLevel_project = (float) getIntent().getDoubleExtra("zoomLevel",10);


																			Log.d("zoomLevel", String.valueOf(zoomLevel_project));

																			String mapCenterS = getIntent().getStringExtra("mapCenter");

																			Log.d("mapCenterS", mapCenterS);

																			String longSubstring = mapCenterS.substring(0, mapCenterS.indexOf("-")-1);

																			Log.d("longSubstring", longSubstring);

																			String latSubstring = mapCenterS.substring(mapCenterS.indexOf("-")+1, mapCenterS.length()-1);

																			Log.d("latSubstring", latSubstring);

																			double longN = 0.0;
																			double latN = 0.0;

																			try {
																				longN = Double.valueOf(longSubstring);
																				latN = Double.valueOf(latSubstring);
																			} catch (Exception e) {

																			}

																			mapCenter_project = new GeoCoordinates(latN, longN);
																			Log.d("mapCenter", String.valueOf(mapCenter_project));

																			for (TableAuth projectLayer : list_ta){

																				tempSelectedLayers.add(projectLayer);
																				selectedLayers.add(projectLayer);

																				final List<TableAuth> copy = new ArrayList<>(allLayers);

																				Log.d("allLayersSize1", String.valueOf(allLayers.size()));
																				Log.d("selectedLayersSize1", String.valueOf(selectedLayers.size()));
																				Log.d("tempSelectedLayersSize1", String.valueOf(tempSelectedLayers.size()));

																				for (TableAuth ta_all : copy) {

																					Log.d("ta_all", ta_all.getTableName());
																					Log.d("ta", projectLayer.getTableName());

																					if ((projectLayer.getTableName().equals(ta_all.getTableName())) &&
																							(projectLayer.getUserName().equals(ta_all.getUserName()))) {

																						Log.d("ta_icerde", projectLayer.getTableName());

																						allLayers.remove(ta_all);

																					}


																				}
																			}


																			_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																			onbtnChooseLayersClicked(_btnChooseLayers);

																		}else{

																			for (TableAuth layer : allLayers){

																				tempSelectedLayers.add(layer);
																				selectedLayers.add(layer);
																			}

																			for (TableAuth layer : new ArrayList<>(allLayers)){

																				allLayers.remove(layer);
																			}

																			_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																			onbtnChooseLayersClicked(_btnChooseLayers);
																		}

																	}
																}

															}else{
																loading.setVisibility(View.GONE);

																if (list_ta!=null){

																	zoomLevel_project = (float) getIntent().getDoubleExtra("zoomLevel",10);


																	Log.d("zoomLevel", String.valueOf(zoomLevel_project));

																	String mapCenterS = getIntent().getStringExtra("mapCenter");

																	Log.d("mapCenterS", mapCenterS);

																	String longSubstring = mapCenterS.substring(0, mapCenterS.indexOf("-")-1);

																	Log.d("longSubstring", longSubstring);

																	String latSubstring = mapCenterS.substring(mapCenterS.indexOf("-")+1, mapCenterS.length()-1);

																	Log.d("latSubstring", latSubstring);

																	double longN = 0.0;
																	double latN = 0.0;

																	try {
																		longN = Double.valueOf(longSubstring);
																		latN = Double.valueOf(latSubstring);
																	} catch (Exception e) {

																	}

																	mapCenter_project = new GeoCoordinates(latN, longN);
																	Log.d("mapCenter", String.valueOf(mapCenter_project));

																	for (TableAuth projectLayer : list_ta){

																		tempSelectedLayers.add(projectLayer);
																		selectedLayers.add(projectLayer);

																		final List<TableAuth> copy = new ArrayList<>(allLayers);

																		Log.d("allLayersSize1", String.valueOf(allLayers.size()));
																		Log.d("selectedLayersSize1", String.valueOf(selectedLayers.size()));
																		Log.d("tempSelectedLayersSize1", String.valueOf(tempSelectedLayers.size()));

																		for (TableAuth ta_all : copy) {

																			Log.d("ta_all", ta_all.getTableName());
																			Log.d("ta", projectLayer.getTableName());

																			if ((projectLayer.getTableName().equals(ta_all.getTableName())) &&
																					(projectLayer.getUserName().equals(ta_all.getUserName()))) {

																				Log.d("ta_icerde", projectLayer.getTableName());

																				allLayers.remove(ta_all);

																			}


																		}
																	}


																	_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																	onbtnChooseLayersClicked(_btnChooseLayers);

																}else{

																	for (TableAuth layer : allLayers){

																		tempSelectedLayers.add(layer);
																		selectedLayers.add(layer);
																	}

																	for (TableAuth layer : new ArrayList<>(allLayers)){

																		allLayers.remove(layer);
																	}

																	_btnChooseLayers = findViewById(R.id.btnChooseLayers);

																	onbtnChooseLayersClicked(_btnChooseLayers);
																}

															}



														}
													}
												});
										}

										if (allLayers.size()==0) {
											_txtAllLayerListInfo.setVisibility(TextView.VISIBLE);

										}else{
											_txtAllLayerListInfo.setVisibility(TextView.GONE);
										}



								} else {
									Log.d("hata", "Error getting documents: ", task.getException());
								}
						}
					});

					}else{
						Log.d("osmdroid", "kullan\u0131c\u0131 yok");

				}

				projectNames = new ArrayList<String>();
				_projectNamesUpperCase = new ArrayList<String>();

				if (userMail != null && userMail.length() > 2) {

						db.collection("users").document(userMail).collection("projects")
								.orderBy("write_time", Query.Direction.DESCENDING)
								.limit(50)
								.addSnapshotListener(new EventListener<QuerySnapshot>() {
									@Override
									public void onEvent(QuerySnapshot qs, FirebaseFirestoreException e) {

										if (e == null) {

											projectNames.clear();
											_projectNamesUpperCase.clear();

											for (DocumentSnapshot documentSnapshot : qs.getDocuments()) {

												projectNames.add(documentSnapshot.getId());
												_projectNamesUpperCase.add(documentSnapshot.getId().toUpperCase());

											}

										}

									}
								});

				}else{

						Toast.makeText(this, getString(R.string.sessionExpired), Toast.LENGTH_LONG).show();
				}

				}

		// Counts app starts up to 35 to decide which hint dialog is shown
		appOpenCount = prefs2.getInt("appOpenCount", 0);

		if (appOpenCount < 35){
			++appOpenCount;

		}

		prefs2.edit().putInt("appOpenCount", appOpenCount).apply();

		Log.d("appOpenCount", String.valueOf(appOpenCount));
		Log.d("appOpenCount_3", String.valueOf(appOpenCount%3));

		if ((appOpenCount%3)==0 && appOpenCount < 11){

			AlertDialog.Builder builderx5 = new AlertDialog.Builder(collectHere.this);

		builderx5.setMessage(R.string.showVideo)
		.setCancelable(true)
		.setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

				prefs2.edit().putInt("appOpenCount", 10).apply();
	country = "unknown";
	if (Main2Activity.getUserCountry(collectHere.this) != null) {
		country = Main2Activity.getUserCountry(collectHere.this);
	}

	if ((country.equals("TR")) || (country.equals("tr"))) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"
			+ "exampleVid1"));
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
			"https://youtu.be/exampleVid1"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			startActivity(webIntent);
		} catch (Exception e) {
			startActivity(webIntent);
		}
	} else if ((country.equals("ID")) || (country.equals("id"))) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"
			+ "exampleVid2"));
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
			"https://youtu.be/exampleVid2"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			startActivity(webIntent);
		} catch (Exception e) {
			startActivity(webIntent);
		}

	} else {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"
			+ "exampleVid3"));
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
			"https://youtu.be/exampleVid3"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			startActivity(webIntent);
		} catch (Exception e) {
			startActivity(webIntent);
		}
	}

		}
		})
		.setNegativeButton(R.string.hayir, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		}
		});

			if (!isFinishing()) {
				builderx5.create().show();
			}
		}

		if ((appOpenCount%3)==0 && appOpenCount> 10 && appOpenCount < 20){

	AlertDialog.Builder InstaLinkUrl = new AlertDialog.Builder(collectHere.this);

	InstaLinkUrl.setMessage(R.string.followUsInsta)
		.setCancelable(true)
		.setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

	prefs2.edit().putInt("appOpenCount", 20).apply();
	Uri uri = Uri.parse("https://www.instagram.com/exampleaccount");
	Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

	likeIng.setPackage("com.instagram.android");

	try {
		startActivity(likeIng);
	} catch (ActivityNotFoundException e) {
		try {
			startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://www.instagram.com/exampleaccount")));
		} catch (Exception e2) {
		}
	} catch (Exception e) {
		try {
			startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://www.instagram.com/exampleaccount")));
		} catch (Exception e2) {
		}
	}

		}
		})
		.setNegativeButton(R.string.hayir, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		}
		});

		if (!isFinishing()){

			InstaLinkUrl.create().show();
		}

		}


		if ((appOpenCount%3)==0 && appOpenCount > 22 && appOpenCount < 31){

		AlertDialog.Builder builderxx = new AlertDialog.Builder(collectHere.this);
		builderxx.setMessage(R.string.showVideoWeb)
		.setCancelable(true)
		.setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

				prefs2.edit().putInt("appOpenCount", 31).apply();
				country = "unknown";

	if (Main2Activity.getUserCountry(collectHere.this) != null) {
		country = Main2Activity.getUserCountry(collectHere.this);
	}

	if ((country.equals("TR")) || (country.equals("tr"))) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"
			+ "exampleVid4"));
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
			"https://youtu.be/exampleVid4"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			startActivity(webIntent);
		} catch (Exception e) {
			startActivity(webIntent);
		}
	} else if ((country.equals("ID")) || (country.equals("id"))) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"
			+ "exampleVid5"));
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
			"https://youtu.be/exampleVid5"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			startActivity(webIntent);
		} catch (Exception e) {
			startActivity(webIntent);
		}

	} else {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"
			+ "exampleVid6"));
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
			"https://youtu.be/exampleVid6"));

		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			startActivity(webIntent);
		} catch (Exception e) {
			startActivity(webIntent);
		}
	}


		}
		})
		.setNegativeButton(R.string.hayir, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		}
		});

		if (!isFinishing()){
	builderxx.create().show();
		}

		}

		// Long-press hint, shown until the user turns it off
		if (_defaultWorkspace.equals("device")) {
			hatirlatsinmi = getPreferences(MODE_PRIVATE).getString("basiliTut", "");

			if (!hatirlatsinmi.equals("tekrarHatirlatma")){

		AlertDialog.Builder builderxxx = new AlertDialog.Builder(collectHere.this);

		builderxxx.setMessage(R.string.basiliTut)
		.setCancelable(false)
		.setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

		}
		})
		.setNegativeButton(R.string.dontShowAgain, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("basiliTut","tekrarHatirlatma");
		editor.apply();

		dialog.cancel();
		}
		});

		builderxxx.create().show();
			}
		}


		}

	}
}
