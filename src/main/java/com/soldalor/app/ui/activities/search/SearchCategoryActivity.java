/*
 * Shows a titled screen of categories. launch serializes the Category array to JSON and puts it in
 * an extra next to the title. onCreate binds the layout, then hands that JSON string, still
 * unparsed, to MoreFragment inside R.id.container. Finally it sets the toolbar title from the
 * other extra.
 */
package com.soldalor.app.ui.activities.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.soldalor.app.R;
import com.soldalor.app.data.models.Category;
import com.soldalor.app.databinding.ActivitySearchCategoryBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;
import com.soldalor.app.ui.fragments.search.MoreFragment;

public class SearchCategoryActivity extends BindingActivity<ActivitySearchCategoryBinding, SearchCategoryActivityVM> {

    private static final int LAYOUT = R.layout.activity_search_category; // layout for binding
    /**
     * Both extras are written in launch and read in this class only through these two constants,
     * so each value is read back under the key it was stored with.
     */
    public static final String KEY_TITLE = "key_json";
    public static final String KEY_JSON = "key_title";


    public static final void launch(Context context, String title, Category[] category) {
        Intent intent = new Intent(context, SearchCategoryActivity.class);
        intent.putExtra(KEY_JSON, new Gson().toJson(category));
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must run first because the toolbar title below is set through the view model's
        // binding.
        bind(LAYOUT);
        setMoreFragment();
        getViewModel().getBinding().toolbar.setTitle(getIntent().getStringExtra(KEY_TITLE));
    }

    @Override
    public SearchCategoryActivityVM createViewModel() {
        return new SearchCategoryActivityVM(this, getBinding());
    }


    private void setMoreFragment() {
            changeFragmentWithoutRepeat(MoreFragment.getNewInstance(getIntent().getStringExtra(KEY_JSON)),
                    R.id.container,
                    false);
        }

}
