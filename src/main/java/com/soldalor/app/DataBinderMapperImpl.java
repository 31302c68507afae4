/*
 * Turns a layout resource id plus an inflated root view into the binding object for one of 29
 * layouts, and answers the reverse lookups the binding runtime asks for. getDataBinder first maps
 * the resource id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before constructing the binding.
 * getLayoutId goes the other way, from that tag string back to the resource id, using
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric variable id into its name through
 * InnerBrLookup. Every table is static and filled once, so no call order is required.
 */
package com.soldalor.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.soldalor.app.databinding.ActivityChangePasswordBindingImpl;
import com.soldalor.app.databinding.ActivityConversationBindingImpl;
import com.soldalor.app.databinding.ActivityDiscoverBindingImpl;
import com.soldalor.app.databinding.ActivityImageViewBindingImpl;
import com.soldalor.app.databinding.ActivityLinkBindingImpl;
import com.soldalor.app.databinding.ActivityProfileEditBindingImpl;
import com.soldalor.app.databinding.ActivitySearchCategoryBindingImpl;
import com.soldalor.app.databinding.ActivitySearchNearbyBindingImpl;
import com.soldalor.app.databinding.ActivitySettingsBindingImpl;
import com.soldalor.app.databinding.ActivitySignEmailBindingImpl;
import com.soldalor.app.databinding.ActivitySignPhoneBindingImpl;
import com.soldalor.app.databinding.ActivitySocialBindingImpl;
import com.soldalor.app.databinding.ActivitySocialSubmitBindingImpl;
import com.soldalor.app.databinding.ActivityVerifyBindingImpl;
import com.soldalor.app.databinding.FragmentAttachFileBindingImpl;
import com.soldalor.app.databinding.FragmentConversationListBindingImpl;
import com.soldalor.app.databinding.FragmentDiscoverBindingImpl;
import com.soldalor.app.databinding.FragmentProfileViewBindingImpl;
import com.soldalor.app.databinding.FragmentSearchBindingImpl;
import com.soldalor.app.databinding.ItemConversationBindingImpl;
import com.soldalor.app.databinding.ItemConversationDateBindingImpl;
import com.soldalor.app.databinding.ItemDiscoverItemBindingImpl;
import com.soldalor.app.databinding.ItemMessageFileBindingImpl;
import com.soldalor.app.databinding.ItemMessageGeoBindingImpl;
import com.soldalor.app.databinding.ItemMessageImageBindingImpl;
import com.soldalor.app.databinding.ItemMessageTextBindingImpl;
import com.soldalor.app.databinding.ItemMessageVideoBindingImpl;
import com.soldalor.app.databinding.ItemSearchCategoryBindingImpl;
import com.soldalor.app.databinding.ItemSearchPlaceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the layouts handled here run from 1 to 29 with no gaps or repeats. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a
   * layout this class does not handle. Each value must match one put in the static block below and
   * one case label in the switch. Adding a layout therefore means adding a constant, a put, a case
   * and an InnerLayoutIdLookup entry together.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 2;

  private static final int LAYOUT_ACTIVITYDISCOVER = 3;

  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 4;

  private static final int LAYOUT_ACTIVITYLINK = 5;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 6;

  private static final int LAYOUT_ACTIVITYSEARCHCATEGORY = 7;

  private static final int LAYOUT_ACTIVITYSEARCHNEARBY = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSIGNEMAIL = 10;

  private static final int LAYOUT_ACTIVITYSIGNPHONE = 11;

  private static final int LAYOUT_ACTIVITYSOCIAL = 12;

  private static final int LAYOUT_ACTIVITYSOCIALSUBMIT = 13;

  private static final int LAYOUT_ACTIVITYVERIFY = 14;

  private static final int LAYOUT_FRAGMENTATTACHFILE = 15;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 16;

  private static final int LAYOUT_FRAGMENTDISCOVER = 17;

  private static final int LAYOUT_FRAGMENTPROFILEVIEW = 18;

  private static final int LAYOUT_FRAGMENTSEARCH = 19;

  private static final int LAYOUT_ITEMCONVERSATION = 20;

  private static final int LAYOUT_ITEMCONVERSATIONDATE = 21;

  private static final int LAYOUT_ITEMDISCOVERITEM = 22;

  private static final int LAYOUT_ITEMMESSAGEFILE = 23;

  private static final int LAYOUT_ITEMMESSAGEGEO = 24;

  private static final int LAYOUT_ITEMMESSAGEIMAGE = 25;

  private static final int LAYOUT_ITEMMESSAGETEXT = 26;

  private static final int LAYOUT_ITEMMESSAGEVIDEO = 27;

  private static final int LAYOUT_ITEMSEARCHCATEGORY = 28;

  /**
   * This is the highest local id, and it equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_ITEMSEARCHPLACE = 29;

  /**
   * The key is the R.layout resource id and the value is the local id above. The capacity of 29
   * matches the number of puts in the static block. Lookups are a binary search over the sorted
   * keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // The table is filled once at class initialization. Because every value is at least 1, any
    // layout id that is not put here reads back as 0 in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover, LAYOUT_ACTIVITYDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view, LAYOUT_ACTIVITYIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link, LAYOUT_ACTIVITYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_category, LAYOUT_ACTIVITYSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_nearby, LAYOUT_ACTIVITYSEARCHNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_email, LAYOUT_ACTIVITYSIGNEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_phone, LAYOUT_ACTIVITYSIGNPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social, LAYOUT_ACTIVITYSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_submit, LAYOUT_ACTIVITYSOCIALSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attach_file, LAYOUT_FRAGMENTATTACHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_view, LAYOUT_FRAGMENTPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_date, LAYOUT_ITEMCONVERSATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_item, LAYOUT_ITEMDISCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_file, LAYOUT_ITEMMESSAGEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_geo, LAYOUT_ITEMMESSAGEGEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_image, LAYOUT_ITEMMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_text, LAYOUT_ITEMMESSAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_video, LAYOUT_ITEMMESSAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_category, LAYOUT_ITEMSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_place, LAYOUT_ITEMSEARCHPLACE);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to a local id first,
   * so the switch runs on small constants rather than R values. For example,
   * R.layout.activity_link yields 5, the view's tag must then equal "layout/activity_link_0", and
   * an ActivityLinkBindingImpl is returned. A layout id missing from the table skips everything
   * and yields null without the view's tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks. An unknown id, with local value 0, falls through to
    // the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is compared with a fixed string for each layout, so the view must already carry
      // the tag "layout/<name>_0" when it is passed in.
      final Object tag = view.getTag();
      // A known layout whose view has no tag is an error rather than a null result, so the failure
      // surfaces here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, which is the same string InnerLayoutIdLookup
      // maps back to that layout's resource id. The comparison calls equals on the string
      // constant, so a tag that is not a String fails the match instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // A tag that names a different layout or carries a different suffix is rejected, with
          // the received value in the message. For example, "layout/activity_change_password_1"
          // ends up here.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOVER: {
          if("layout/activity_discover_0".equals(tag)) {
            return new ActivityDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEW: {
          if("layout/activity_image_view_0".equals(tag)) {
            return new ActivityImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINK: {
          if("layout/activity_link_0".equals(tag)) {
            return new ActivityLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEEDIT: {
          if("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCATEGORY: {
          if("layout/activity_search_category_0".equals(tag)) {
            return new ActivitySearchCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNEARBY: {
          if("layout/activity_search_nearby_0".equals(tag)) {
            return new ActivitySearchNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNEMAIL: {
          if("layout/activity_sign_email_0".equals(tag)) {
            return new ActivitySignEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNPHONE: {
          if("layout/activity_sign_phone_0".equals(tag)) {
            return new ActivitySignPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIAL: {
          if("layout/activity_social_0".equals(tag)) {
            return new ActivitySocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIALSUBMIT: {
          if("layout/activity_social_submit_0".equals(tag)) {
            return new ActivitySocialSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFY: {
          if("layout/activity_verify_0".equals(tag)) {
            return new ActivityVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTACHFILE: {
          if("layout/fragment_attach_file_0".equals(tag)) {
            return new FragmentAttachFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attach_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
          if("layout/fragment_conversation_list_0".equals(tag)) {
            return new FragmentConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEVIEW: {
          if("layout/fragment_profile_view_0".equals(tag)) {
            return new FragmentProfileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATION: {
          if("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONDATE: {
          if("layout/item_conversation_date_0".equals(tag)) {
            return new ItemConversationDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERITEM: {
          if("layout/item_discover_item_0".equals(tag)) {
            return new ItemDiscoverItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_item is invalid. Received: " + tag);
        }
        // The five item_message_* cases use local ids 23 to 27 and follow the same pattern. Each
        // needs its own tag, so a view from one message layout cannot be bound as another.
        case  LAYOUT_ITEMMESSAGEFILE: {
          if("layout/item_message_file_0".equals(tag)) {
            return new ItemMessageFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEGEO: {
          if("layout/item_message_geo_0".equals(tag)) {
            return new ItemMessageGeoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_geo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEIMAGE: {
          if("layout/item_message_image_0".equals(tag)) {
            return new ItemMessageImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGETEXT: {
          if("layout/item_message_text_0".equals(tag)) {
            return new ItemMessageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEVIDEO: {
          if("layout/item_message_video_0".equals(tag)) {
            return new ItemMessageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCATEGORY: {
          if("layout/item_search_category_0".equals(tag)) {
            return new ItemSearchCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_category is invalid. Received: " + tag);
        }
        // This is the last case, local id 29. There is no default branch, but every local id above
        // 0 that the lookup can return has a case, so for those the switch either returns or
        // throws.
        case  LAYOUT_ITEMSEARCHPLACE: {
          if("layout/item_search_place_0".equals(tag)) {
            return new ItemSearchPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_place is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. It returns null for a null or empty array and
   * for any layout id not in the table. For a known id it only checks that the first view has a
   * tag, throwing if it does not, and then also returns null, because nothing here builds a
   * binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, which is the inverse of the tag checks
   * in getDataBinder. For example, "layout/fragment_search_0" gives R.layout.fragment_search,
   * while "layout/fragment_search_1" or any other unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so a null query does not cause
    // that nested class to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 29-entry map is built
    // on the first non-null query.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name through InnerBrLookup. Ids 0 to 7 have names; for
   * example, 3 gives "viewModel" and 7 gives "account". Any other id, including a negative one,
   * returns null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. The list holds a single instance of the base
   * adapters library's DataBinderMapperImpl, created anew on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable-id-to-name table sits in its own class, so it is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The array is sized for 9 entries, while the static block puts 8 of them, keys 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Keys must stay unique, because a second put with the same key would replace the earlier
      // name rather than add a new one.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "link");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "wrapper");
      sKeys.put(5, "place");
      sKeys.put(6, "category");
      sKeys.put(7, "account");
    }
  }

  /**
   * Holds the tag-to-resource-id map used by getLayoutId. It mirrors INTERNAL_LAYOUT_ID_LOOKUP
   * together with the tag strings in getDataBinder's switch, and all three must list the same 29
   * layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings. A lookup with any other spelling, suffix or letter case
     * misses, and getLayoutId then returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key here must be identical to the string its case in getDataBinder compares against.
      // If they differed, getLayoutId and getDataBinder would disagree about the same view.
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_discover_0", R.layout.activity_discover);
      sKeys.put("layout/activity_image_view_0", R.layout.activity_image_view);
      sKeys.put("layout/activity_link_0", R.layout.activity_link);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_search_category_0", R.layout.activity_search_category);
      sKeys.put("layout/activity_search_nearby_0", R.layout.activity_search_nearby);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sign_email_0", R.layout.activity_sign_email);
      sKeys.put("layout/activity_sign_phone_0", R.layout.activity_sign_phone);
      sKeys.put("layout/activity_social_0", R.layout.activity_social);
      sKeys.put("layout/activity_social_submit_0", R.layout.activity_social_submit);
      sKeys.put("layout/activity_verify_0", R.layout.activity_verify);
      sKeys.put("layout/fragment_attach_file_0", R.layout.fragment_attach_file);
      sKeys.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_profile_view_0", R.layout.fragment_profile_view);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_conversation_date_0", R.layout.item_conversation_date);
      sKeys.put("layout/item_discover_item_0", R.layout.item_discover_item);
      sKeys.put("layout/item_message_file_0", R.layout.item_message_file);
      sKeys.put("layout/item_message_geo_0", R.layout.item_message_geo);
      sKeys.put("layout/item_message_image_0", R.layout.item_message_image);
      sKeys.put("layout/item_message_text_0", R.layout.item_message_text);
      sKeys.put("layout/item_message_video_0", R.layout.item_message_video);
      sKeys.put("layout/item_search_category_0", R.layout.item_search_category);
      sKeys.put("layout/item_search_place_0", R.layout.item_search_place);
    }
  }
}
