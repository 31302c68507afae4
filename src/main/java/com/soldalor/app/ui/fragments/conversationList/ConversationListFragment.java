/*
 * Hosts the conversation list. It gets its view model from the application's view model factory,
 * which binds it to the layout. When the view is created it records show events and starts a timed
 * event. On pause it tracks that event and flushes tracking, and on destroy it flushes the
 * mixpanel client.
 */
package com.soldalor.app.ui.fragments.conversationList;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.FragmentConversationListBinding;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.binding.fragments.BindingFragment;

public class ConversationListFragment extends BindingFragment<ConversationListFragmentVM, FragmentConversationListBinding>
{

    private static final int LAYOUT = R.layout.fragment_conversation_list;

    /**
     * Set in onViewCreated and used in onPause, so onPause relies on the view having been created
     * first.
     */
    private Event event;

    public static ConversationListFragment getInstance()
    {
        return new ConversationListFragment();
    }

    @Override
    public void onDestroy() {
        SoldalorApp.getMixPanel().flush();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Reports the event started when the view was created, then flushes so it is sent before
        // the fragment leaves the screen.
        event.track();
        Tracking.getSharedInstance().flush();
        super.onPause();
    }

    @Override
    protected ConversationListFragmentVM onCreateViewModel(FragmentConversationListBinding binding)
    {
        return SoldalorApp.getViewModelFactory().provideConversationListVM(this, binding);
    }

    @Override
    protected void onViewCreated(ConversationListFragmentVM viewModel)
    {
        event= Tracking.getSharedInstance().trackWithDuration("app.show");
        Tracking.getSharedInstance().track("convs_show");
        SoldalorApp.getMixPanel().track("conversation list view");
        getBinding().setViewModel(viewModel);
    }

    @Override
    protected int onCreateView()
    {
        return LAYOUT;
    }

}
