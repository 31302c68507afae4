/*
 * Declares how screens obtain their view models: each method takes the activity or fragment
 * together with the data-binding class generated for its layout, plus whatever extra values that
 * view model needs. The pairing is fixed by the types, so for example a SignMailActivity can only
 * be given an ActivitySignEmailBinding, and a mismatched screen and layout fails at compile time.
 * Callers depend only on this interface, so the implementation behind it can be swapped without
 * changing the screens.
 */
package com.soldalor.app.di.base;

import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.databinding.ActivityChangePasswordBinding;
import com.soldalor.app.databinding.ActivityConversationBinding;
import com.soldalor.app.databinding.ActivityImageViewBinding;
import com.soldalor.app.databinding.ActivityProfileEditBinding;
import com.soldalor.app.databinding.ActivitySignEmailBinding;
import com.soldalor.app.databinding.ActivitySignPhoneBinding;
import com.soldalor.app.databinding.ActivitySocialBinding;
import com.soldalor.app.databinding.ActivitySocialSubmitBinding;
import com.soldalor.app.databinding.ActivityVerifyBinding;
import com.soldalor.app.databinding.FragmentConversationListBinding;
import com.soldalor.app.databinding.FragmentDiscoverBinding;
import com.soldalor.app.databinding.FragmentProfileViewBinding;
import com.soldalor.app.databinding.FragmentSearchBinding;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivity;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivityVM;
import com.soldalor.app.ui.activities.auth.SignMailActivity;
import com.soldalor.app.ui.activities.auth.SignMailActivityVM;
import com.soldalor.app.ui.activities.auth.SignPhoneActivity;
import com.soldalor.app.ui.activities.auth.SignPhoneActivityVM;
import com.soldalor.app.ui.activities.auth.SocialActivity;
import com.soldalor.app.ui.activities.auth.SocialActivityVM;
import com.soldalor.app.ui.activities.auth.SocialSubmitActivity;
import com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM;
import com.soldalor.app.ui.activities.auth.VerifyActivity;
import com.soldalor.app.ui.activities.auth.VerifyActivityVM;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;
import com.soldalor.app.ui.activities.conversation.ConversationActivityVM;
import com.soldalor.app.ui.activities.image.ImageViewActivity;
import com.soldalor.app.ui.activities.image.ImageViewActivityVM;
import com.soldalor.app.ui.activities.profile.ProfileEditActivity;
import com.soldalor.app.ui.activities.profile.ProfileEditActivityVM;
import com.soldalor.app.ui.fragments.conversationList.ConversationListFragment;
import com.soldalor.app.ui.fragments.conversationList.ConversationListFragmentVM;
import com.soldalor.app.ui.fragments.profile.ProfileViewFragment;
import com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM;
import com.soldalor.app.ui.fragments.search.DiscoverFragment;
import com.soldalor.app.ui.fragments.search.DiscoverFragmentVM;
import com.soldalor.app.ui.fragments.search.SearchFragment;
import com.soldalor.app.ui.fragments.search.SearchFragmentVM;

public interface ViewModelFactory {
    /**
     * Only the screen and its binding are passed; any form state must come from those or from the
     * view model itself.
     */
    SignMailActivityVM provideSignMailActivityVM(SignMailActivity activity,
                                                 ActivitySignEmailBinding binding);
    SignPhoneActivityVM provideSignPhoneActivityVM(SignPhoneActivity activity,
                                                   ActivitySignPhoneBinding binding);
    /**
     * Nothing in this signature marks which of source, value, source_id or auth may be null;
     * implementations receive them in exactly this order, and the register flag is the only
     * boolean any method here takes.
     */
    VerifyActivityVM provideVerificationVM(VerifyActivity activity,
                                           ActivityVerifyBinding binding,
                                           String source, String value,
                                           String source_id, LoginForm auth,
                                           boolean register);
    /**
     * Change password gets only the screen and binding, so any account data it needs comes from
     * somewhere other than these parameters.
     */
    ChangePasswordActivityVM provideChangePasswordVM(ChangePasswordActivity activity,
                                                     ActivityChangePasswordBinding binding);
    /**
     * Fragment methods take the fragment where activity methods take the activity.
     */
    ConversationListFragmentVM provideConversationListVM(ConversationListFragment fragment,
                                                         FragmentConversationListBinding binding);
    /**
     * The conversation id is the only plain identifier any method here accepts.
     */
    ConversationActivityVM provideConversationVM(ConversationActivity activity,
                                                 ActivityConversationBinding binding,
                                                 String conversationId);
    SocialActivityVM provideSocialVM(SocialActivity activity,
                                     ActivitySocialBinding binding);
    /**
     * Takes a LoginForm, the same type Verify receives as auth, so a form built on one screen can
     * be handed to another.
     */
    SocialSubmitActivityVM provideSocialSubmitVM(SocialSubmitActivity activity,
                                                 ActivitySocialSubmitBinding binding,
                                                 LoginForm loginForm);
    /**
     * Discover and search share a package but get separate fragments, bindings and view models.
     */
    DiscoverFragmentVM provideDiscoverVM(DiscoverFragment fragment,
                                         FragmentDiscoverBinding binding);
    SearchFragmentVM provideSearchVM(SearchFragment fragment,
                                     FragmentSearchBinding binding);
    ProfileEditActivityVM provideProfileEditVM(ProfileEditActivity activity,
                                               ActivityProfileEditBinding binding);
    /**
     * Profile viewing is a fragment while profile editing is an activity, so the two methods take
     * different screen types.
     */
    ProfileViewFragmentVM provideProfileViewVM(ProfileViewFragment fragment,
                                               FragmentProfileViewBinding binding);
    /**
     * Only the screen and binding are passed; which image to show is not a parameter here.
     */
    ImageViewActivityVM provideImageViewVM(ImageViewActivity activity,
                                           ActivityImageViewBinding binding);
}
