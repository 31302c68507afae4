/*
 * Hosts three fragments (conversation list, profile view, search) in their own containers under a
 * bottom bar and switches tabs by hiding and showing them instead of replacing them. onCreate
 * binds the views and adds all three fragments, leaving only the conversation list unhidden. It
 * then refreshes the stored account from the current-user request, picks the starting tab from the
 * intent extra, and registers the tab listener. Each container's visibility records which fragment
 * is on screen, and the three show methods read and update that state. The fragment fields must be
 * set before the listener runs, because the show methods use them.
 */
package com.soldalor.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.roughike.bottombar.BottomBar;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.ui.custom.base.BaseActivity;
import com.soldalor.app.ui.fragments.conversationList.ConversationListFragment;
import com.soldalor.app.ui.fragments.profile.ProfileViewFragment;
import com.soldalor.app.ui.fragments.search.SearchFragment;

public class HomeActivity extends BaseActivity {

	private static final String TAG = HomeActivity.class.getSimpleName();
	/**
	 * Intent extra holding the starting tab: 0 is chats, 1 is search and 2 is profile. A missing
	 * extra or any other value falls back to chats.
	 */
	public static final String NAVIGATION_KEY = "navigation";

	/**
	 * Uses the same 0/1/2 tab numbering as NAVIGATION_KEY, so startWithSelectedTab(a, 1) opens on
	 * the search tab.
	 */
	public static void startWithSelectedTab(Activity activity, int tab){
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.putExtra(NAVIGATION_KEY, tab);
		activity.startActivity(intent);
	}

	@BindView(R.id.bottomBar) BottomBar bottomBar;
	@BindView(R.id.searchContainer) ViewGroup searchContainer;
	@BindView(R.id.viewProfileContainer) ViewGroup viewProfileContainer;
	@BindView(R.id.conversationListContainer) ViewGroup conversationListContainer;
	/**
	 * Assigned once in the set*Fragment methods during onCreate; the show methods hide and show
	 * these exact instances.
	 */
	private SearchFragment fragmentSearch;
	private ProfileViewFragment fragmentProfileView;
	private ConversationListFragment fragmentConversationList;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home);
		ButterKnife.bind(this);
		// The conversation list is added first and is the only one left unhidden, so it is the
		// fragment on screen before any tab is chosen.
		setConversationListFragment();
		setProfileViewFragment();
		setSearchFragment();

		// Asynchronous request; its response body is saved to the account under the account's
		// existing login type.
		SoldalorApp.getApiService(UserService.class).getCurrent().enqueue(this,
			response -> SoldalorApp.getAccount().saveFromResponse(
				response.body(),
				SoldalorApp.getAccount().getLoginType()
			));

		// Worked example: an extra of 2 selects tab_profile, and an intent without the extra reads
		// the default 0 and selects tab_chats.
		int navigationTarget = getIntent().getIntExtra(NAVIGATION_KEY, 0);
		switch (navigationTarget) {
			case 0:
				bottomBar.setDefaultTab(R.id.tab_chats);
				break;
			case 1:
				bottomBar.setDefaultTab(R.id.tab_search);
				break;
			case 2:
				bottomBar.setDefaultTab(R.id.tab_profile);
				break;
			default:
				bottomBar.setDefaultTab(R.id.tab_chats);
				break;
		}

		// The keyboard is hidden first so a soft keyboard opened in the outgoing tab does not stay
		// over the incoming one.
		bottomBar.setOnTabSelectListener(tabId -> {
			hideKeyboard();
			switch (tabId) {
				case R.id.tab_chats:
					showConversationListFragment();
					break;
				case R.id.tab_profile:
					showViewProfileFragment();
					break;
				case R.id.tab_search:
					showSearchFragment();
					break;
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return this intent. Only the bottom bar's
		// default tab changes here; the fragments are not re-added.
		setIntent(intent);
		int navigationTarget = intent.getIntExtra(NAVIGATION_KEY, 0);
		switch (navigationTarget) {
			case 0:
				bottomBar.setDefaultTab(R.id.tab_chats);
				break;
			case 1:
				bottomBar.setDefaultTab(R.id.tab_search);
				break;
			case 2:
				bottomBar.setDefaultTab(R.id.tab_profile);
				break;
			default:
				bottomBar.setDefaultTab(R.id.tab_chats);
				break;
		}
	}

	/*
	 * Actions
	 * */
	private void hideKeyboard() {
		// With no focused view there is no window token to close the keyboard from, so nothing is
		// done.
		if (getCurrentFocus() != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Only a container that is VISIBLE gets hidden, so hide() is issued just for the fragment that
	 * is currently shown. The container is shown after the transaction is committed, and that
	 * commit runs asynchronously.
	 */
	private void showSearchFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (viewProfileContainer.getVisibility() == View.VISIBLE) {
			viewProfileContainer.setVisibility(View.GONE);
			transaction.hide(fragmentProfileView);
		}
		if (conversationListContainer.getVisibility() == View.VISIBLE) {
			conversationListContainer.setVisibility(View.GONE);
			transaction.hide(fragmentConversationList);
		}
		transaction.show(fragmentSearch).commit();
		searchContainer.setVisibility(View.VISIBLE);

	}

	/**
	 * Same pattern as showSearchFragment, with the conversation list as the fragment being shown.
	 */
	private void showConversationListFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (searchContainer.getVisibility() == View.VISIBLE) {
			searchContainer.setVisibility(View.GONE);
			transaction.hide(fragmentSearch);
		}
		if (viewProfileContainer.getVisibility() == View.VISIBLE) {
			viewProfileContainer.setVisibility(View.GONE);
			transaction.hide(fragmentProfileView);
		}
		transaction.show(fragmentConversationList).commit();
		conversationListContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Same pattern, with the profile view as the fragment being shown.
	 */
	private void showViewProfileFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (searchContainer.getVisibility() == View.VISIBLE) {
			searchContainer.setVisibility(View.GONE);
			transaction.hide(fragmentSearch);
		}
		if (conversationListContainer.getVisibility() == View.VISIBLE) {
			conversationListContainer.setVisibility(View.GONE);
			transaction.hide(fragmentConversationList);
		}
		transaction.show(fragmentProfileView).commit();
		viewProfileContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * The fragment is added under its class's simple name as tag and hidden in the same
	 * transaction. commitAllowingStateLoss lets the commit go ahead even after state has been
	 * saved.
	 */
	private void setSearchFragment() {
		fragmentSearch = new SearchFragment();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.searchContainer, fragmentSearch, fragmentSearch.getClass().getSimpleName());
		transaction.hide(fragmentSearch);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * The fragment comes from ProfileViewFragment.getInstance(false) and is hidden as soon as it
	 * is added, like the search fragment.
	 */
	private void setProfileViewFragment() {
		fragmentProfileView = ProfileViewFragment.getInstance(false);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.viewProfileContainer, fragmentProfileView, fragmentProfileView.getClass().getSimpleName());
		transaction.hide(fragmentProfileView);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Unlike the other two fragments, this one is not hidden, which makes chats the tab visible at
	 * start.
	 */
	private void setConversationListFragment() {
		fragmentConversationList = ConversationListFragment.getInstance();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.conversationListContainer, fragmentConversationList, fragmentConversationList.getClass().getSimpleName());
		transaction.commitAllowingStateLoss();
	}
}
