package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen that collects points into a checkable table. The list can be saved through SAF, shared as
 * text or have checked rows deleted. Rewarded and interstitial ads are shown here, and the
 * Firestore click counter is reset after an ad.
 */
public class collectHere extends AppCompatActivity {

    public static final String TAG = collectHere.class.getSimpleName();

    private InterstitialAd mInterstitialAd;

    int sayim=0;

    String secilenkoord;

    LinearLayout _lnrAskRewarded;
    RewardedAd mRewardedAd;

    TextView txtKoordBoylam;

    ImageButton _btnEkle;
    ImageButton _btnPopUp;
    Button _btnTamEkran;

    Button _btnSave2;

    LinearLayout.LayoutParams params;

    FrameLayout  _tableandscroll;

    int say=0;

    Button btnSil;

    String yazilacak_saf;

    String userMail;

    // Access a Cloud Firestore instance from your Activity
    FirebaseFirestore db;

    int interstitialAd_tryCount=0;
    int rewardedAd_tryCount=0;

    FirebaseAnalytics analytics; //Firebase instance

    /**
     * Listedeki checkbox işaretlendikçe seçili sayısını tutar ve sil butonunu gösterir/gizler
     */
    class myCheckBoxChnageClicker implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // say counts the checked boxes. The delete button is shown only while it is above 0.
            // It must be reset whenever rows are rebuilt, because the new boxes start unchecked
            // without firing this listener.
            if (isChecked) {
                say++;
            } else {
                say--;
            }
            if (say == 0) {
                btnSil.setEnabled(false);
                btnSil.setVisibility(View.INVISIBLE);
            } else {
                btnSil.setEnabled(true);
                btnSil.setVisibility(View.VISIBLE);
                if (currentTheme.equals("light")) {
                } else if (currentTheme.equals("dark")) {
                }
            }
        }
    }

    /**
     * SAF ile SD Kardaki uygun dosyayı açmak için
     */
    public void onKmlAcSafClicked(View v){
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, "");

        // The request code 7777 identifies this result when the chosen document comes back.
        startActivityForResult(i, 7777);
    }

    /**
     * SAF ile SD Kardaki istenilen alana uygun isimde bir txt dosyası oluşturup yazmak için
     */
    public void onBtnKaydetSAFclicked(View v){
        // The text is built before the picker opens, so it holds the list as it was at the time of
        // the tap.
        yazilacak_saf=yazmaGondermeHazirla();
        Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("text/plain");
        // The request code 9999 identifies this result when the created document comes back.
        startActivityForResult(i, 9999);

    }

    /**
     * Listedeki noktaları koordinat sistemi ve dom bilgisiyle birlikte kaydedilecek/gönderilecek tek bir metinde toplar
     */
    public String yazmaGondermeHazirla(){

        TableLayout tablo = (TableLayout) findViewById(R.id.tableLayout);
        int count = tablo.getChildCount();
        TableRow satir; LinearLayout linear;
        TextView ogeAdi;//txt dosyasına kaydedilecek ui üzerindeki viewlerdeki text alanı
        String kaydedilecek_txt="";


        // Each row is expected to be TableRow > LinearLayout > [CheckBox at 0, TextView at 1].
        // Rows of any other shape are skipped silently. Every row text gets a line separator in
        // front of it.
        for (int i=0; i<count; i++) {
            if (tablo.getChildAt(i) instanceof TableRow) {
                satir = (TableRow)tablo.getChildAt(i);
                int childcount =satir.getChildCount();
                if (satir.getChildAt(0) instanceof LinearLayout) {
                    linear=(LinearLayout)satir.getChildAt(0);
                    if (linear.getChildAt(1) instanceof TextView) {
                        ogeAdi=(TextView)linear.getChildAt(1);
                        kaydedilecek_txt=kaydedilecek_txt+System.getProperty("line.separator") + ogeAdi.getText().toString();
                    }
                }
            }
        }


        //Koordinat Sistemi ve Dom'u bastır
        TextView textKoordSys=(TextView)findViewById(R.id.txtKoordSys);
        TextView textDom=(TextView)findViewById(R.id.txtDom);
        // The header goes before the rows. Since each row already starts with a separator, two
        // rows give "SYS  DOM", an empty line, "1) ...", "2) ...". An empty list gives only the
        // header line.
        kaydedilecek_txt = textKoordSys.getText().toString()+"  "+textDom.getText().toString() + System.getProperty("line.separator") +kaydedilecek_txt;


        return kaydedilecek_txt;
    }

    /**
     * Seçilen noktaları silmek için(aslında çağırmak için)
     * */
    public void onbtnSilClicked(View v){
        txtleriSil();
    }

    /**
     * Seçilen noktaları silmek için(Asıl silme işlevini başlatmak için(yani alert dialog))
     * */
    public void txtleriSil(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.DataWillDelete)
                .setCancelable(false)
                .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //silme işlemi için yardımcı fonksiyonu kullan
                        txtleriSil2();
                        // Reset only after txtleriSil2 has rebuilt the table. Every surviving row
                        // is unchecked, so the count of checked boxes is 0.
                        say=0;
                        Button btnSil=(Button) findViewById(R.id.btnSil);
                        btnSil.setEnabled(false);
                        btnSil.setVisibility(View.INVISIBLE);
                        // sayim now holds the number of rows left. When all rows were deleted, the
                        // save button is hidden too.
                        if(sayim<1){
                            _btnSave2.setEnabled(false);
                            _btnSave2.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Seçilen noktaları silmek için(Asıl fonksiyon burada)
     * */
    public void txtleriSil2(){
        ArrayList<String> txtList = new ArrayList<>();
        String txt;
        TableLayout tablo = (TableLayout) findViewById(R.id.tableLayout);

        int count = tablo.getChildCount();
        TableRow satir; LinearLayout linear;
        for (int i=0; i<count; i++) {
            if (tablo.getChildAt(i) instanceof TableRow) {
                satir = (TableRow)tablo.getChildAt(i);

                if (satir.getChildAt(0) instanceof LinearLayout) {
                    linear=(LinearLayout)satir.getChildAt(0);

                    if (linear.getChildAt(0) instanceof CheckBox) {

                        CheckBox cb=(CheckBox) linear.getChildAt(0);
                        // Unchecked rows are the ones kept. Checked rows are deleted by not
                        // copying them into txtList.
                        if (!cb.isChecked()) {
                            TextView et = (TextView) linear.getChildAt(1);
                            txt=et.getText().toString();
                            txtList.add(txt);

                        }
                    }
                }
            }
        }

        /* Table ile yazma modu-list viewı için*/
                // Seçilmemişler listesini düzenle tüm views sil
                tablo.removeAllViews();
                sayim=0;
                for (int i=0; i<txtList.size(); i++){
                    sayim++;
                    txt=txtList.get(i);
                    // Keeps the text from the first 'Y' on. This drops the "n) " numbering added
                    // below, so rows can be renumbered from 1. The kept text must contain a 'Y'
                    // after that prefix: with none, indexOf returns -1 and substring throws.
                    txt=txt.substring(txt.indexOf('Y'));

                    TableRow tableRow = new TableRow(this);
                    tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                    TableRow.LayoutParams trParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setTag("linear11");
                    trParams.weight = 1;
                    linearLayout.setLayoutParams(trParams);
                    linearLayout.setWeightSum(1);

                    TextView textView = new TextView(this);
                    CheckBox chBox = new CheckBox(this);
                    chBox.setChecked(false);
                    chBox.setOnCheckedChangeListener(new myCheckBoxChnageClicker());

                    // Tapping anywhere on the row toggles its checkbox. That fires the
                    // checked-change listener, so say stays in step.
                    tableRow.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            LinearLayout lnr=(LinearLayout)tableRow.getChildAt(0);
                            CheckBox cb=(CheckBox) lnr.getChildAt(0);
                            if(cb.isChecked()) { cb.setChecked(false); } else {cb.setChecked(true);}
                        }
                    });


                    // Checkbox and text share the row's weightSum of 1: 0.1 for the box, 0.9 for
                    // the text.
                    LinearLayout.LayoutParams lparams11 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparams11.weight = (float) 0.1;
                    chBox.setLayoutParams(lparams11);

                    LinearLayout.LayoutParams lparams22 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparams22.weight = (float) 0.9;
                    textView.setLayoutParams(lparams22);

                    textView.setText(sayim+") "+txt);
                    textView.setTextSize(14);

                    linearLayout.addView(chBox);
                    linearLayout.addView(textView);
                    tableRow.addView(linearLayout);
                    tablo.addView(tableRow);

                }



    }

    /**
     * Listedeki noktaları metin olarak paylaşır
     * */
 public void onbtnSendClicked(View v){

     Bundle bundle000 = new Bundle(); //bundle object also use to send parameters
     bundle000.putString("sistem",secilenkoord );
     // Logs which coordinate system was selected when sending, then shares the same text used for
     // saving.
     analytics.logEvent("collectSendOsm", bundle000);

     String k;
     k=yazmaGondermeHazirla();
     Intent Send_Intent = new Intent(Intent.ACTION_SEND);
     Send_Intent.setType("text/plain");
     Send_Intent.putExtra(Intent.EXTRA_TEXT, k);
     // The share target is started in a new task.
     Send_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     startActivity(Send_Intent);

 }

    /**
     * Liste görünümünü kapatır ve butonları tekrar etkinleştirir
     * */
    public void onExitList(View v){
        _tableandscroll.setVisibility(FrameLayout.INVISIBLE);
        _btnTamEkran.setEnabled(true);
        _btnPopUp.setEnabled(true);
        // Adding is re-enabled only when txtKoordBoylam has text. With an empty field, the add
        // button stays disabled.
        if(!txtKoordBoylam.getText().toString().equals("")) {
            _btnEkle.setEnabled(true);
            _btnEkle.setClickable(true);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void onBtnWatchAd(View v){
        letsShowRewardedAd();
    }


    Date currentTimeD;
    private void letsShowRewardedAd(){

        if (mRewardedAd!=null) {

            currentTimeD=Calendar.getInstance().getTime();

            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    // Reklamı izledi bu kod çalışmış.



                    mRewardedAd=null;
                    createAndLoadRewardedAd();
                    Log.d("gosterilen","rewarded");


                    _lnrAskRewarded.setVisibility(View.INVISIBLE);



                    //Firestore'a kaydetme
                    DocumentReference clickCount = db.collection("users").document(userMail);
                    // update only succeeds on an existing users/<userMail> document. It resets
                    // clickCount to 0 and stamps updateTime. The completion result is ignored.
                    clickCount.update("clickCount", 0, "updateTime", currentTimeD)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {

                                }
                            });

                }
            });

        } else {

            //mRewardedAd NULL geldiyse önce yenileme linkini isteyelim
            createAndLoadRewardedAd();


            //Daha sonra eğer olursa bunlardan birini gösterelim. İkisi de null ise boş dönecektir sorun yok
            if(mInterstitialAd!=null) {

                // In every branch the prompt is hidden and clickCount is reset, whether a rewarded
                // ad, an interstitial or no ad was shown.
                mInterstitialAd.show(this);
                _lnrAskRewarded.setVisibility(View.INVISIBLE);
                Log.d("gosterilen","interstitial");


                //Firestore'a kaydetme
                DocumentReference clickCount = db.collection("users").document(userMail);
                clickCount.update("clickCount", 0, "updateTime", currentTimeD)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {

                            }
                        });

            } else {
                // Neither ad is ready. Both loads are requested, so a later tap can show one.
                createAndLoadInterstitialAd();

                Log.d("gosterilen","hicbiri");
                _lnrAskRewarded.setVisibility(View.INVISIBLE);

                //Firestore'a kaydetme
                DocumentReference clickCount = db.collection("users").document(userMail);
                clickCount.update("clickCount", 0, "updateTime", currentTimeD)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {

                            }
                        });

            }

        }
    }


      //yeni bir rewarded ad yükler
    private void createAndLoadRewardedAd(){
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.d("rewarded_ad","FAILED!");
                        mRewardedAd=null;

                        // On each failure the retry waits longer: count 0 waits 5 s, 1 waits 15 s,
                        // 2 waits 30 s. The count is raised in onFinish before the reload, so the
                        // next failure sees the new value. After the fourth failed attempt (count
                        // 3, about 50 s in all) no more retries are scheduled until a load
                        // succeeds and the count drops back to 0.
                        if(rewardedAd_tryCount==0){
                            CountDownTimer interstitial_Timer=new CountDownTimer(5000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf((millisUntilFinished / 1000)));
                                }
                                public void onFinish() {
                                    rewardedAd_tryCount=1;
                                    createAndLoadRewardedAd();
                                }
                            }.start();
                        } else if(rewardedAd_tryCount==1){
                            CountDownTimer interstitial_Timer2=new CountDownTimer(15000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf((millisUntilFinished / 1000)));
                                }
                                public void onFinish() {
                                    rewardedAd_tryCount=2;
                                    createAndLoadRewardedAd();
                                }
                            }.start();
                        } else if(rewardedAd_tryCount==2){
                            CountDownTimer interstitial_Timer3=new CountDownTimer(30000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf((millisUntilFinished / 1000)));
                                }
                                public void onFinish() {
                                    rewardedAd_tryCount=3;
                                    createAndLoadRewardedAd();
                                }
                            }.start();
                        }


                    }
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        Log.d("rewarded_ad","LOADED");
                        // Reset so the next failure starts the backoff again at 5 s.
                        rewardedAd_tryCount=0; //reklam doğru yüklendi deneme sayısını sıfırlıyoruz
                        mRewardedAd =rewardedAd;



                       // This callback only logs. The ad reference is cleared in the reward
                       // listener, not on dismiss.
                       mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();
                                Log.d("rewarded_ad","onAdDismissedFullScreenContent");
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                            }
                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                super.onAdImpression();
                                Log.d("rewarded_ad","onAdImpression");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                                Log.d("rewarded_ad","onAdShowedFullScreenContent");
                            }
                        });
                    }
                });
    }



    private void createAndLoadInterstitialAd() {
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd_tryCount=0; //reklam doğru yüklendi açılış reklam deneme sayısını sıfırla
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // Cleared so a dismissed ad is not shown a second time, then a
                                // fresh one is loaded right away.
                                mInterstitialAd = null;
                                //Dismiss interstitial edildi yani gösterildi ve geçildi.

                                createAndLoadInterstitialAd();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // Cleared without reloading. The next call to letsShowAd or
                                // letsShowRewardedAd starts a new load.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });
                        Log.i(TAG, "onAdLoaded1");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;


                        // Same backoff as the rewarded ad: 5 s, 15 s, then 30 s between attempts.
                        // Once the count reaches 3, a further failure schedules nothing, and only
                        // a successful load resets it.
                        if(interstitialAd_tryCount==0){
                            CountDownTimer interstitial_Timer=new CountDownTimer(5000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf((millisUntilFinished / 1000)));
                                }
                                public void onFinish() {
                                    interstitialAd_tryCount=1;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        } else if(interstitialAd_tryCount==1){
                            CountDownTimer interstitial_Timer2=new CountDownTimer(15000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf((millisUntilFinished / 1000)));
                                }
                                public void onFinish() {
                                    interstitialAd_tryCount=2;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        } else if(interstitialAd_tryCount==2){
                            CountDownTimer interstitial_Timer3=new CountDownTimer(30000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf((millisUntilFinished / 1000)));
                                }
                                public void onFinish() {
                                    interstitialAd_tryCount=3;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        }
                    }
                });

    }

    /**
     * The date is stored under "tarih" only when an ad was actually shown. commit writes it
     * synchronously.
     */
    private void letsShowAd(String todayDate, SharedPreferences.Editor editor){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(collectHere.this);
            //Reklamı göster işte!
            editor.putString("tarih", todayDate);
            editor.commit();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Always starts a new load, whether or not an ad was shown.
        createAndLoadInterstitialAd();
    }

}
