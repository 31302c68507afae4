/*
 * Builds the view models declared by ViewModelFactory by calling each view model's constructor
 * directly with the arguments it receives. The screen (an activity or fragment) and its generated
 * binding come first, followed by any extra values such as a conversation id or login form, passed
 * on in the same order. Nothing is cached or shared, so every call returns a new view model. No
 * argument is checked, so nulls reach the constructors unchanged.
 */
package com.soldalor.app.di;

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
import com.soldalor.app.di.base.ViewModelFactory;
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

/**
 * Holds no fields, so one instance can serve every caller; its only work is forwarding arguments
 * to constructors.
 */
public class ViewModelFactoryImpl implements ViewModelFactory {
    @Override
    public SignMailActivityVM provideSignMailActivityVM(SignMailActivity activity, ActivitySignEmailBinding binding) {
        // The activity and binding are forwarded as given; a second call with the same activity
        // yields a separate view model rather than the first one.
        return new SignMailActivityVM(activity, binding);
    }

    @Override
    public SignPhoneActivityVM provideSignPhoneActivityVM(SignPhoneActivity activity, ActivitySignPhoneBinding binding) {
        return new SignPhoneActivityVM(activity, binding);
    }

    /**
     * Verify needs the most context: three strings, the login form and the register flag, all
     * passed by position.
     */
    @Override
    public VerifyActivityVM provideVerificationVM(VerifyActivity activity,
                                                  ActivityVerifyBinding binding,
                                                  String source, String value,
                                                  String source_id, LoginForm auth, boolean register) {
        // Argument order must match the constructor exactly; source, value and source_id are all
        // Strings, so swapping two of them would still compile and silently hand the view model
        // the wrong values.
        return new VerifyActivityVM(activity, binding, source, value,
                source_id, auth, register);
    }

    @Override
    public ChangePasswordActivityVM provideChangePasswordVM(ChangePasswordActivity activity, ActivityChangePasswordBinding binding) {
        return new ChangePasswordActivityVM(activity, binding);
    }

    @Override
    public ConversationListFragmentVM provideConversationListVM(ConversationListFragment fragment, FragmentConversationListBinding binding) {
        return new ConversationListFragmentVM(fragment, binding);
    }

    @Override
    public ConversationActivityVM provideConversationVM(ConversationActivity activity, ActivityConversationBinding binding, String conversationId) {
        // The conversation id is forwarded as given; an empty or null id is not rejected here.
        return new ConversationActivityVM(activity, binding, conversationId);
    }

    @Override
    public SocialActivityVM provideSocialVM(SocialActivity activity, ActivitySocialBinding binding) {
        return new SocialActivityVM(activity, binding);
    }

    /**
     * The parameter is named form here but loginForm in the interface; Java matches overrides by
     * signature, not parameter names, so the difference has no effect.
     */
    @Override
    public SocialSubmitActivityVM provideSocialSubmitVM(SocialSubmitActivity activity, ActivitySocialSubmitBinding binding, LoginForm form) {
        return new SocialSubmitActivityVM(activity, binding, form);
    }

    @Override
    public DiscoverFragmentVM provideDiscoverVM(DiscoverFragment fragment, FragmentDiscoverBinding binding) {
        // Fragment screens follow the same pattern, with the fragment taking the place of the
        // activity.
        return new DiscoverFragmentVM(fragment, binding);
    }

    @Override
    public SearchFragmentVM provideSearchVM(SearchFragment fragment, FragmentSearchBinding binding) {
        return new SearchFragmentVM(fragment, binding);
    }

    @Override
    public ProfileEditActivityVM provideProfileEditVM(ProfileEditActivity activity, ActivityProfileEditBinding binding) {
        return new ProfileEditActivityVM(activity, binding);
    }

    @Override
    public ProfileViewFragmentVM provideProfileViewVM(ProfileViewFragment fragment, FragmentProfileViewBinding binding) {
        return new ProfileViewFragmentVM(fragment, binding);
    }

    @Override
    public ImageViewActivityVM provideImageViewVM(ImageViewActivity activity, ActivityImageViewBinding binding) {
        // Like the other methods, this returns a fresh instance on every call.
        return new ImageViewActivityVM(activity, binding);
    }
}
