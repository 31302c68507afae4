/*
 * Holds a Gson-mapped deep-link payload and sorts each link into a kind by which of discovery,
 * view or linkId is set. It also maps view onto a screen category. Unmatched cases log the whole
 * model through toString and return UNKNOWN or null.
 */
package com.soldalor.app.data.dao;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

public class BranchModel {
    private final static String TAG = "SoldalorBranchModel";

    /**
     * The serialized names keep the literal ~, + and $ prefixes of the incoming JSON keys. A field
     * can be renamed freely, but changing these strings stops that key from being parsed.
     */
    @SerializedName("~channel")
    public String channel;
    @SerializedName("+is_first_session")
    public boolean isFirstSession;
    @SerializedName("+clicked_branch_link")
    public boolean clickedBranchLink;
    @SerializedName("$marketing_title")
    public String marketingTitle;
    @SerializedName("$one_time_use")
    public String oneTimeUse;
    @SerializedName("~creation_source")
    public int creationSource;
    @SerializedName("~feature")
    public String feature;
    @SerializedName("~id")
    public String id;
    @SerializedName("~marketing")
    public boolean marketing;
    @SerializedName("+click_timestamp")
    public int clickTimestamp;
    @SerializedName("+match_guaranteed")
    public boolean matchGuaranteed;
    @SerializedName("~referring_link")
    public String referringLink;
    @SerializedName("discovery")
    public String discovery;
    @SerializedName("view")
    public String view;
    @SerializedName("link_id")
    public String linkId;

    public BranchModel() {
    }

    /**
     * The checks run in a fixed order, so a payload with both discovery and view set is DISCOVERY.
     * TextUtils.isEmpty treats both null and "" as unset.
     */
    public TYPE getType() {
        if (!TextUtils.isEmpty(discovery)) {
            return TYPE.DISCOVERY;
        } else if (!TextUtils.isEmpty(view)) {
            return TYPE.VIEW;
        } else if (!TextUtils.isEmpty(linkId)) {
            return TYPE.LINK_ID;
        }

        Log.e(TAG, "Branch UNKNOWN TYPE " + toString());

        return TYPE.UNKNOWN;
    }

    /**
     * Compares view with the constant names ignoring case, so view "profile" yields Profile. A
     * null view also fails equalsIgnoreCase. A null or unmatched view is logged and returns null,
     * so callers must check the result.
     */
    public VIEW_CATEGORY getViewCat() {
        for (VIEW_CATEGORY viewCat : VIEW_CATEGORY.values()) {
            if (viewCat.name().equalsIgnoreCase(view)) {
                return viewCat;
            }
        }

        Log.e(TAG, "VIEW_CATEGORY getByKey  " + toString());

        return null;
    }

    @Override
    public String toString() {
        return "BranchModel \n" +
                "channel = " + channel + "\n" +
                "isFirstSession = " + isFirstSession + "\n" +
                "clickedBranchLink = " + clickedBranchLink + "\n" +
                "marketingTitle = " + marketingTitle + "\n" +
                "oneTimeUse = " + oneTimeUse + "\n" +
                "creationSource = " + creationSource + "\n" +
                "feature = " + feature + "\n" +
                "id = " + id + "\n" +
                "marketing = " + marketing + "\n" +
                "clickTimestamp = " + clickTimestamp + "\n" +
                "matchGuaranteed = " + matchGuaranteed + "\n" +
                "referringLink = " + referringLink + "\n" +
                "discovery = " + discovery + "\n" +
                "view = " + view + "\n" +
                "linkId = " + linkId + "\n";
    }

    public enum TYPE {
        VIEW,
        DISCOVERY,
        LINK_ID,
        UNKNOWN
    }

    /**
     * Each key is its constant's name in lower case, but getViewCat compares against name(), not
     * key.
     */
    public enum VIEW_CATEGORY {
        Discovery("discovery"),
        Profile("profile"),
        Chats("chats");

        public final String key;

        VIEW_CATEGORY(String key) {
            this.key = key;
        }
    }
}
