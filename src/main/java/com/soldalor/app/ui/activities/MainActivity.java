package com.soldalor.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.dao.BranchModel;
import com.soldalor.app.data.models.Category;
import com.soldalor.app.data.models.Session;
import com.soldalor.app.network.rest.requests.SessionRequest;
import com.soldalor.app.network.rest.services.SessionsService;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.ui.activities.auth.SocialActivity;
import com.soldalor.app.ui.activities.link.LinkActivity;
import com.soldalor.app.utils.IntentUtilities;

import io.branch.referral.Branch;

import retrofit2.Response;

import rx.functions.Action0;

public class MainActivity extends AppCompatActivity{

	public static final String DEEPLINK_INTENT_KEY = "deepilink_intent_key";

	private static final String TAG = "SoldalorMainActivity";

	/**
	 * Target built by the process* methods; null means no link has been recognized. The field
	 * keeps its value across later intents.
	 */
	private Intent deeplinkIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initBranch();
		// The launching intent goes through the same routing as any intent delivered later.
		onNewIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		setIntent(intent);
		checkGenericDeepLink(intent);
		// A MAIN action counts as a launcher start. Anything else is treated as a link, and if no
		// link has been recognized, neither branch navigates or finishes.
		if (checkNormalStart(intent)) {
			// open home
			doIfLoggedIn(this::openHomeActivity, this::openLoginActivity);
		} else {
			// deeplink
			doIfLoggedIn(this::openDeeplinkActivity, () -> {
				if (deeplinkIntent != null) {
					openLoginActivity();
				}
			});
		}
	}

	private void sendTestFirebaseLogs() {
		SoldalorApp.getFirebaseLogger().logEvent("111", "test", "image");
	}

	private void checkGenericDeepLink(Intent intent) {
		String intentData = intent.getDataString();
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && !TextUtils.isEmpty(intentData)) {
			if (intentData.contains("soldalor://") && intentData.contains("link_id")) {
				String[] urlParts = intentData.split("/");
				Log.d(TAG, "process generic link " + urlParts[urlParts.length - 1]);
				processLinkId(urlParts[urlParts.length - 1]);
			}
		}
	}

	private boolean checkNormalStart(Intent intent) {
		// A null action compares unequal, so it counts as a link start.
		return Intent.ACTION_MAIN.equalsIgnoreCase(intent.getAction());
	}

	/**
	 * success runs before the session check. A session is created only for a valid account with no
	 * valid session, and saveSession stores the result.
	 */
	private void doIfLoggedIn(Action0 success, Action0 failure) {
		if (SoldalorApp.getAccount().isValid()) {
			success.call();
			if (!SoldalorApp.getSession().hasValidSession()) {
				SessionRequest sessionRequest = new SessionRequest();
				SoldalorApp.getApiService(SessionsService.class).create(sessionRequest).enqueue(this, response -> saveSession(response));
			}
		} else {
			failure.call();
		}
	}
	private void initBranch() {
		// Branch parses the intent's data URI. Its callback converts the returned object to JSON
		// text and reads it into BranchModel with Gson.
		Branch.getInstance().initSession(
			(branchUniversalObject, error) -> {
				if (error == null) {
					Gson gson = new GsonBuilder().create();
					BranchModel data = gson.fromJson(branchUniversalObject.toString(), BranchModel.class);
					// A clicked link first refreshes the current user, then sets deeplinkIntent by
					// link type and routes. Unlike the generic path, an invalid account always
					// opens login here. A non-link session goes straight home.
					if (data.clickedBranchLink) {
						// branch open path
						SoldalorApp.getApiService(UserService.class).getCurrent().enqueue(this,
							response -> SoldalorApp.getAccount().saveFromResponse(
								response.body(),
								SoldalorApp.getAccount().getLoginType()
							));
						switch (data.getType()) {
							case LINK_ID:
								processLinkId(data.linkId);
								break;
							case DISCOVERY:
								processDiscoveryCategory(data.discovery);
								break;
							case VIEW:
								processViewCategory(data.getViewCat());
								break;
						}
						doIfLoggedIn(this::openDeeplinkActivity, this::openLoginActivity);
					} else {
						// normal start
						openHomeActivity();
					}
				} else {
					// Errors are only logged, and no navigation happens.
					Log.d(TAG, error.getMessage());
				}
			}, getIntent().getData(), this);
	}

	private void openDeeplinkActivity() {
		if (deeplinkIntent != null) {
			// NEW_TASK together with CLEAR_TASK clears the existing task so the target becomes its
			// root.
			deeplinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(deeplinkIntent);
			finish();
		}
	}

	private void openLoginActivity() {
		// Login opens only when this activity is the task root; otherwise it just finishes and
		// reveals the activity beneath. deeplinkIntent, possibly null, is passed along to login.
		if (isTaskRoot()) {
			SocialActivity.openNewTask(this, deeplinkIntent);
		}
		finish();
	}

	private void saveSession(Response<Session> response) {
		// The session is stored before messaging connects.
		SoldalorApp.getSession().saveFromSessionResponse(response.body());
		SoldalorApp.getMessaging().connect();
	}

	private void openHomeActivity() {
		// The same root check as openLoginActivity applies before opening home.
		if (isTaskRoot()) {
			IntentUtilities.openActivity(this, HomeActivity.class);
		}
		finish();
	}

	private void processLinkId(String linkId) {
		deeplinkIntent = new Intent(this, LinkActivity.class);
		// LinkActivity receives the id under the "link_id" extra key.
		deeplinkIntent.putExtra("link_id", linkId);
	}

	private void processViewCategory(BranchModel.VIEW_CATEGORY viewCat) {
		// Maps to HomeActivity tabs: Chats is 0, Discovery is 1 (search) and Profile is 2. A null
		// category leaves deeplinkIntent unchanged.
		if (viewCat != null) {
			switch (viewCat) {
				case Chats:
					deeplinkIntent = new Intent(this, HomeActivity.class);
					deeplinkIntent.putExtra(HomeActivity.NAVIGATION_KEY, 0);
					break;
				case Discovery:
					deeplinkIntent = new Intent(this, HomeActivity.class);
					deeplinkIntent.putExtra(HomeActivity.NAVIGATION_KEY, 1);
					break;
				case Profile:
					deeplinkIntent = new Intent(this, HomeActivity.class);
					deeplinkIntent.putExtra(HomeActivity.NAVIGATION_KEY, 2);
					break;
			}
		}
	}

	private void processDiscoveryCategory(String discovery) {
		// The name is matched against the categories loaded from assets, and no match leaves any
		// earlier deeplinkIntent in place.
		Category cat = Category.findByName(Category.loadFromAssets(this), discovery);
		if (cat != null) {
			deeplinkIntent = cat.getIntent(this);
		}
	}
}
