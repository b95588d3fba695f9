/*
 * Exchanges a stored refresh token for an OAuth access token, fetches one subscription purchase
 * from the Android Publisher API, and saves a flattened copy of it in the Firestore
 * "subscriptions" collection. onPreExecute gets the Firestore instance on the UI thread.
 * doInBackground copies its positional parameters into fields, posts the refresh-token grant and
 * then calls getSubsInfo. onPostExecute hands any non-null result to the callback, then runs a
 * query whose completion calls updateUserSubsInfo. That method queries again and adds a document
 * only when no match exists or the stored expiry has passed. Those later steps read the fields
 * that doInBackground set, so they depend on it having run first.
 */
package com.alnevik.coordinatorplus;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class JSONAsyncTask extends AsyncTask<String, Void, JSONObject>  {

	String[] response;

	/**
	 * Filled from the parameters in doInBackground on the worker thread, then read by
	 * onPostExecute and by the Firestore listeners on the UI thread.
	 */
	String _purchaseSku;
	String _purchaseToken;
	String _obfuscatedAccountId;
	/**
	 * Set in doInBackground and again in getSubsInfo. onPostExecute only reaches Firestore when it
	 * is longer than five characters.
	 */
	String _accessToken;
	String _client_id;
	String _client_secret;
	String _refresh_token;
    String _orderId;
    /**
     * Falls back to 0 when parameters[7] is absent or not an integer.
     */
    int _purchaseState;

	/// The callback object
    private OnJSONAsyncTaskCompleted mCallback;

	///constructor
	public JSONAsyncTask(OnJSONAsyncTaskCompleted _callback) {

		// Called at most once per run, from onPostExecute, and only with a non-null result.
		mCallback = _callback;

	}

	FirebaseFirestore db;

	@Override
	protected void onPreExecute() {

		// Runs before doInBackground, so db is ready by the time onPostExecute and
		// updateUserSubsInfo query it.
		db = FirebaseFirestore.getInstance();
		super.onPreExecute();
	}

	@Override
	protected JSONObject doInBackground(String... parameters) {

		// Indices 0 to 6 are read outside any try, so fewer than seven parameters throws here.
		// Index 7 is guarded: "1" gives 1, while a missing or non-numeric entry such as "abc"
		// gives 0.
		_purchaseSku			=			parameters[0]; //receive purchaseSku from parameters
		_purchaseToken			=			parameters[1]; //receive purchaseToken from parameters
		_obfuscatedAccountId	=			parameters[2]; //receive obfuscatedAccountId from parameters
		_client_id   			= 			parameters[3]; //receive client_id from parameters
		_client_secret   		= 			parameters[4]; //receive client_secret from parameters
		_refresh_token   		= 			parameters[5]; //receive refresh_token from parameters
        _orderId                =           parameters[6]; //receive order_id from parameters
        try{
            _purchaseState     =           Integer.valueOf(parameters[7]); //receive purchaseState from parameters
        } catch (Exception e) {
            _purchaseState = 0;
        }

		HttpClient httpclient = new DefaultHttpClient();

		// Standard refresh-token grant, sent as a form-encoded UTF-8 body.
		HttpPost httppost = new HttpPost("https://accounts.google.com/o/oauth2/token");
        try {
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("grant_type", "refresh_token"));
            nameValuePairs.add(new BasicNameValuePair("client_id", _client_id));
            nameValuePairs.add(new BasicNameValuePair("client_secret", _client_secret)); // clientin kendi secret codu.
            nameValuePairs.add(new BasicNameValuePair("refresh_token", _refresh_token));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();

            // With no body the method falls through to return null.
            if (entity != null) {
                String retSrc = EntityUtils.toString(entity);
                // parsing JSON
                JSONObject json = new JSONObject(retSrc);

                // getString throws JSONException when "access_token" is missing. The catch below
                // turns that into a null result.
                if(json.getString("access_token") != null) {
                    String token = json.getString("access_token");
                    if (token != null && !token.equals("")){
                        _accessToken = token;

                        // The package name is fixed. Whatever getSubsInfo returns, including null,
                        // becomes the task result.
                        return getSubsInfo("com.alnevik.coordinatorplus", _purchaseSku, _accessToken, _purchaseToken);

                    }

                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

		// Reached on I/O or JSON failure or an empty token. onPostExecute then stops without
		// calling the callback.
		return null;

	}


	public  void updateUserSubsInfo(JSONObject json, String purchaseSku, String purchaseToken, String obfuscatedAccountId){
        String kind = "";
        String startDate = "";
        String expiryDate = "";
        String autoRenewing = "";
        String priceCurrencyCode = "";
        String priceAmountMicros = "";
        String developerPayload = "";
        String purchaseType = "";
        String cancelReason = "";
        String userCancellationDate = "";
        String autoResumeDate = "";
        String emailAddress = "";
        // Each presence test searches this whole serialized text. A key name appearing anywhere in
        // it counts as present, and if it is not really a key, getString throws into the catch
        // below.
        String jsonStr = json.toString();
        String paymentState = "";

        // Millisecond timestamps are rendered in the device's default time zone. The pattern
        // matches the one used to parse the stored expiry, so values written here can be read back
        // to the second.
        SimpleDateFormat sdfMilisToDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        String profileId = "";


        try{

            kind                     =      jsonStr.contains("kind")                       ? json.getString("kind")                     :"";
            // The millis arrive as a string, are converted to Long, and SimpleDateFormat.format
            // accepts a Number as epoch milliseconds.
            autoResumeDate      					 =      jsonStr.contains("autoResumeTimeMillis")       ? sdfMilisToDate.format(Long.valueOf(json.getString("autoResumeTimeMillis"))) :"";
            autoRenewing               =      jsonStr.contains("autoRenewing")               ? json.getString("autoRenewing")              :"";
            priceCurrencyCode = jsonStr.contains("priceCurrencyCode") ? json.getString("priceCurrencyCode"):"";
            priceAmountMicros = jsonStr.contains("priceAmountMicros") ? json.getString("priceAmountMicros"):"";
            developerPayload            =      jsonStr.contains("developerPayload")           ? json.getString("developerPayload")          :"";
            userCancellationDate 			 =      jsonStr.contains("userCancellationTimeMillis") ? sdfMilisToDate.format(Long.valueOf(json.getString("userCancellationTimeMillis"))):"";
            startDate                =      jsonStr.contains("startTimeMillis")            ? sdfMilisToDate.format(Long.valueOf(json.getString("startTimeMillis"))):"";
            expiryDate               =      jsonStr.contains("expiryTimeMillis")           ? sdfMilisToDate.format(Long.valueOf(json.getString("expiryTimeMillis"))):"";
            paymentState            =       jsonStr.contains("paymentState")               ? json.getString("paymentState"):"";
            purchaseType            =       jsonStr.contains("purchaseType")               ? json.getString("purchaseType"):"";
            cancelReason            =       jsonStr.contains("cancelReason")               ? json.getString("cancelReason"):"";
            emailAddress = jsonStr.contains("emailAddress") ? json.getString("emailAddress") : "";
            profileId = jsonStr.contains("profileId") ? json.getString("profileId") : "";

        } catch (Exception e){
            // fields from the failing one onward stay empty
        }

        // writeTime is the device clock when the map is built, not when Firestore stores it.
        Date timeStamp = Calendar.getInstance().getTime();

        Map<String, Object> subsDetail = new HashMap<String, Object>();
        subsDetail.put("obfuscatedAccountId", _obfuscatedAccountId);
        subsDetail.put("purchaseSku", purchaseSku);
        subsDetail.put("purchaseToken", purchaseToken);
        subsDetail.put("kind", kind);
        subsDetail.put("startDate", startDate);
        subsDetail.put("expiryDate", expiryDate);
        subsDetail.put("paymentState", paymentState);
        subsDetail.put("purchaseType", purchaseType);
        subsDetail.put("cancelReason", cancelReason);
        subsDetail.put("cancelDate", userCancellationDate);
        subsDetail.put("autoResumeDate", autoResumeDate);
        subsDetail.put("autoRenewing", autoRenewing);
        subsDetail.put("priceCurrencyCode", priceCurrencyCode);
        subsDetail.put("priceAmountMicros", priceAmountMicros);
        // Always written as an empty string.
        subsDetail.put("countryCode", "");
        subsDetail.put("developerPayload", developerPayload);
        subsDetail.put("emailAddress", emailAddress);
        subsDetail.put("profileId", profileId);
        subsDetail.put("writeTime", timeStamp);
        subsDetail.put("orderId", _orderId);
        subsDetail.put("purchaseState", _purchaseState);



			Log.d("update_subs_expiryDate", expiryDate);
			Log.d("purchaseToken", purchaseToken);
        Log.d("update_subs_orderId", _orderId);

        //firestore collection-> 'subscriptions'

            final boolean[] isSubscriptionsEmpty = {false};

            // At most one document is needed to decide between inserting and comparing expiry.
            Query query = db.collection("subscriptions")
                    .whereEqualTo("obfuscatedAccountId", _obfuscatedAccountId)
                    .whereEqualTo("purchaseToken", _purchaseToken)
                    .limit(1);

            query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    // If the query fails, the flag keeps its initial false and the else branch is
                    // taken.
                    if(task.isSuccessful()){
                        Log.d("xxx4", "task successful!");
                        Log.d("isEmpty?", String.valueOf(task.getResult().isEmpty()));
                        isSubscriptionsEmpty[0] = task.getResult().isEmpty();
                    }
                    // No earlier record for this account and token, so the map is added
                    // unconditionally.
                    if(isSubscriptionsEmpty[0]){
                        db.collection("subscriptions").add(subsDetail).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {
                                Log.d("subsYazildi2", "Subscriptions tablosuna yazıldı..");
                            }
                        });
                    }else{
                        // Reads the expiryDate string that an earlier call wrote in the dd-MM-yyyy
                        // HH:mm:ss form.
                        String myExpiryDate = task.getResult().getDocuments().get(0).getString("expiryDate");
                        Log.d("fs_myExpiryDate", myExpiryDate);

                        Calendar.getInstance().getTime();

                        SimpleDateFormat sdfDateToMilis = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        Date today = Calendar.getInstance().getTime();

                        Date targetDate = null;

                        // Skips stored empty expiry strings, which are written when the response
                        // lacked expiryTimeMillis.
                        if (myExpiryDate !=null && myExpiryDate.length() > 5) {
                            try {
                                targetDate = sdfDateToMilis.parse(myExpiryDate);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // A positive difference means now is later than the stored expiry. For
                            // a record that expired one hour ago, diffMillis is about 3,600,000,
                            // so a new document is added. The old one is left in place, so several
                            // documents can share one token.
                            long diffMillis = today.getTime() - targetDate.getTime();
                            // only write a new record once the stored one has expired
                            if (diffMillis > 0) {
                                Log.d("expDateGecmis", "expiry date geçmiş zamanda");
                                db.collection("subscriptions").add(subsDetail).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                    @Override
                                    public void onSuccess(DocumentReference documentReference) {
                                        Log.d("subsYazildi1", "Subscriptions tablosuna yazıldı..");
                                    }
                                });
                            }

                        }

                    }
                }
            });

	}

	@Override
	protected void onPostExecute(JSONObject _jsonobj) {
		super.onPostExecute(_jsonobj);

		Log.d("xxx1", "xxx1");

        // A null result ends the run here, with no callback and no Firestore work.
        if(_jsonobj == null){
            Log.d("xxx2", "xxx2");
            return;
        }

		if(_jsonobj != null){
			// The callback runs on the UI thread before any Firestore query starts.
			mCallback.OnAsyncTaskCompleted(_jsonobj);
			if(_accessToken.length() > 5){


                // The listener does not inspect this query's result. It calls updateUserSubsInfo
                // whether or not the query succeeded.
                Query query = db.collection("subscriptions")
                        .whereEqualTo("obfuscatedAccountId", _obfuscatedAccountId)
                        .whereEqualTo("purchaseToken", _purchaseToken)
                        .limit(1);

                query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        Log.d("onPostExecute", _obfuscatedAccountId);
						Log.d("purchaseToken", _purchaseToken);
                        updateUserSubsInfo(_jsonobj, _purchaseSku, _purchaseToken, _obfuscatedAccountId);

                    }
                });



			}

		}

	}


	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}

    /**
     * Implemented by the caller to receive the parsed subscription JSON on the main thread.
     */
    public interface OnJSONAsyncTaskCompleted
    {
        void OnAsyncTaskCompleted(JSONObject _jsonobj);
    }


	/**
	 * Sends a GET for the purchase with the access token as a URL-encoded query parameter and
	 * parses the body as JSON. Any exception returns null. That includes an HTTP error status,
	 * which makes getInputStream throw.
	 */
	private JSONObject getSubsInfo(final String packageName, final String subscriptionId, final String token_param, final String purchaseToken) {

		try {
			_accessToken = token_param;
			String data = String.format("access_token=%s", URLEncoder.encode(token_param, "UTF-8"));
			String urlstr = String.format("https://www.googleapis.com/androidpublisher"
							+ "/v3/applications/%s/purchases/subscriptions/%s/tokens/%s",
					packageName, subscriptionId, purchaseToken)
					+ "?" + data;

			URL url = new URL(urlstr);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			conn.setRequestMethod("GET");

			BufferedReader inputStream = new BufferedReader(new InputStreamReader(conn.getInputStream()));

			String line;
			StringBuffer response = new StringBuffer();
			// readLine drops line breaks, but JSON allows whitespace between tokens, so the joined
			// text still parses.
			while ((line = inputStream.readLine()) != null) {
				response.append(line);
			}
			JSONObject json = new JSONObject(response.toString());
			Log.d("jsonYY33", json.toString());

			return json;
		} catch (Exception e) {

			Log.d("oops! hata ", e.getMessage());

			return null;
		}
	}

}
