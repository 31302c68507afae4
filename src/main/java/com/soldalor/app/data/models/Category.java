/*
 * Describes one node of a category tree loaded from search_categories.json in the app assets. A
 * node with children opens a category list, and a leaf opens a nearby search. Gson fills the
 * private fields from the JSON and turns the children, or the whole node, back into JSON for
 * intent extras. Display names come from a string resource named after the node when one exists;
 * otherwise they come from a cleaned-up form of the raw name.
 */
package com.soldalor.app.data.models;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.ui.activities.search.SearchCategoryActivity;
import com.soldalor.app.ui.activities.search.SearchNearbyActivity;
import com.soldalor.app.utils.AppUtilities;

public class Category {
  public String type;
  public String name;
  private Category[] categories;
  private String[] keywords;

  public void onClick(View view) {
    openInView(view.getContext());
  }

  public void openInView(Context context) {
    // A non-null children array is enough to choose the category screen, even if it is empty;
    // hasCategories is the stricter test.
    if (categories != null) {
      SearchCategoryActivity.launch(context, nameConverted(), categories);
    } else {
      SearchNearbyActivity.launch(context, this);
    }
  }

  public Intent getIntent(Context context) {
    if (categories != null) {
      return getSearchCategoryActivityIntent(context);
    } else {
      return getSearchNearbyActivityIntent(context);
    }
  }

  public Intent getSearchCategoryActivityIntent(Context context) {
    Intent intent = new Intent(context, SearchCategoryActivity.class);
    intent.putExtra(SearchCategoryActivity.KEY_JSON, new Gson().toJson(categories));
    intent.putExtra(SearchCategoryActivity.KEY_TITLE, nameConverted());
    return intent;
  }

  public Intent getSearchNearbyActivityIntent(Context context) {
    Intent intent = new Intent(context, SearchNearbyActivity.class);
    // The whole node, children and keywords included, is serialized so the nearby screen can
    // rebuild it.
    intent.putExtra(SearchNearbyActivity.KEY_JSON_CAT, new Gson().toJson(this));
    return intent;
  }

  public String nameConverted() {
    // Prefer a localized string resource named after the category, if one exists
    String packageName = SoldalorApp.get().getPackageName();
    // getIdentifier returns 0 when no string resource has that name.
    int resId = SoldalorApp.get().getResources()
        .getIdentifier(name, "string", packageName);

    if (resId != 0) {
      return SoldalorApp.get().getString(resId);
    } else {
      // Fallback example: cat_fast_food becomes fast_food, then fast food, then Fast food. A
      // result of one character or less is returned without capitalizing.
      String result = name.replace("cat_", "").replace("_", " ");
      if (result.length() > 1) {
        result = result.substring(0, 1).toUpperCase() + result.substring(1);
      }
      return result;
    }
  }

  public String imageName() {
    // Falls back to the type string when the node has no name.
    return name == null ? type : name;
  }

  public static Category[] loadFromAssets(Context context) {
    // Gson maps the top-level JSON array to the root categories; nested arrays fill each node's
    // children.
    String json = AppUtilities.loadAssetTextAsString(context, "search_categories.json");
    return new GsonBuilder()
        .create()
        .fromJson(json, Category[].class);
  }

  public boolean hasCategories() {
    return categories != null && categories.length > 0;
  }

  /**
   * Depth-first search: a parent is tested before its children, and the first match in array order
   * wins. Names are compared ignoring case, and nameless nodes never match. Returns null when
   * nothing matches.
   */
  public static Category findByName(Category[] haystack, String needleName) {
    for (Category cat : haystack) {
      if (needleName.equalsIgnoreCase(cat.name)) {
        return cat;
      }

      if (cat.hasCategories()) {
        Category tmp = findByName(cat.categories, needleName);
        if (tmp != null) {
          return tmp;
        }
      }
    }

    return null;
  }
}
