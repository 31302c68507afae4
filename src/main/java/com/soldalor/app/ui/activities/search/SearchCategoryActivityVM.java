/*
 * View model for the category screen. On up it opens HomeActivity with tab 1 selected when the
 * activity reports it is the last one, then always finishes.
 */
package com.soldalor.app.ui.activities.search;

import com.soldalor.app.databinding.ActivitySearchCategoryBinding;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;

public class SearchCategoryActivityVM extends ActivityViewModel<SearchCategoryActivity, ActivitySearchCategoryBinding> {


    public SearchCategoryActivityVM(SearchCategoryActivity activity, ActivitySearchCategoryBinding binding) {
        super(activity, binding);
    }

    public void onUpPress() {
        if (getActivity().isLastActivity()) {
            HomeActivity.startWithSelectedTab(getActivity(), 1);
        }
        finish();
    }
}
