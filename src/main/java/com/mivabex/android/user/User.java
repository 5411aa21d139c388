package com.mivabex.android.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmevan.iapinterface.providers.UserInterface;
import com.google.gson.Gson;
import com.mivabex.android.common.units.DepthUnits;
import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.TemperatureUnits;
import com.telvavel.android.Models.AuthorizationModel.AuthorizationResponse;
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse;

/**
 * The app's user: display units, the chosen fishing region, and the account's authorization and
 * entitlements. One instance, never null, read from any thread. saveUser() keeps it in the
 * "FTPrefs" preferences and load() restores it from there.
 */
public class User implements UserInterface {
    private static final String PREFS = "FTPrefs";
    private static final String PREFS_KEY = "user";

    /**
     * "fs_premium" is the entitlement of this app's premium subscription.
     */
    private static final String PREMIUM_ENTITLEMENT = "fs_premium";

    /**
     * Volatile, so a user replaced by load() is seen by every thread; callers holding the old
     * instance from get() keep it.
     */
    private static volatile User currentUser = new User();

    /**
     * The getters also fall back to get(null) when a setter or a restored copy leaves a field
     * null.
     */
    private volatile DepthUnits depthUnits = DepthUnits.get(null);
    private volatile TemperatureUnits temperatureUnits = TemperatureUnits.get(null);
    private volatile LatLongCoordinateUnits coordinateUnits = LatLongCoordinateUnits.get(null);
    /**
     * The garrizaId of the chosen fishing region, or null until one is chosen.
     */
    private volatile String fishingRegionCoreId;
    private volatile AuthorizationResponse authorization;
    private volatile EntitlementsResponse entitlements;

    public static User get() {
        return currentUser;
    }

    /**
     * Restores the user saved by saveUser(), if any, as the current user.
     */
    public static User load(Context context) {
        // Without a saved copy the current user is returned unchanged.
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREFS_KEY, null);
        if (json != null) {
            try {
                // Gson builds a new instance; it replaces the current user only when parsing
                // yields one.
                User saved = new Gson().fromJson(json, User.class);
                if (saved != null) {
                    currentUser = saved;
                }
            } catch (Exception ignored) {
                // A corrupt copy leaves the current user as it is.
            }
        }
        return currentUser;
    }

    @Override
    public void saveUser(Context context) {
        saveUser(this, context);
    }

    /**
     * Saves the given user, not necessarily this one; apply() updates the preferences in memory at
     * once and writes to disk later.
     */
    public void saveUser(User user, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // All fields go into the JSON, including authorization and entitlements.
        editor.putString(PREFS_KEY, new Gson().toJson(user));
        editor.apply();
    }

    public DepthUnits getDepthUnits() {
        return depthUnits == null ? DepthUnits.get(null) : depthUnits;
    }

    public void setDepthUnits(DepthUnits depthUnits) {
        this.depthUnits = depthUnits;
    }

    public TemperatureUnits getTemperatureUnits() {
        return temperatureUnits == null ? TemperatureUnits.get(null) : temperatureUnits;
    }

    public void setTemperatureUnits(TemperatureUnits temperatureUnits) {
        this.temperatureUnits = temperatureUnits;
    }

    public LatLongCoordinateUnits getCoordinateUnits() {
        return coordinateUnits == null ? LatLongCoordinateUnits.get(null) : coordinateUnits;
    }

    public void setCoordinateUnits(LatLongCoordinateUnits coordinateUnits) {
        this.coordinateUnits = coordinateUnits;
    }

    public String getFishingRegionCoreId() {
        return fishingRegionCoreId;
    }

    public void setFishingRegionCoreId(String fishingRegionCoreId) {
        this.fishingRegionCoreId = fishingRegionCoreId;
    }

    @Override
    public AuthorizationResponse getAuthorization() {
        return authorization;
    }

    @Override
    public void setAuthorization(AuthorizationResponse authorization) {
        this.authorization = authorization;
    }

    @Override
    public EntitlementsResponse getEntitlements() {
        return entitlements;
    }

    @Override
    public void setEntitlements(EntitlementsResponse entitlements) {
        this.entitlements = entitlements;
    }

    /**
     * True only when the entitlements the server returned hold the premium entitlement.
     */
    public boolean isAccountTypePremium() {
        // Read once, so a concurrent setEntitlements cannot change it between the null check and
        // the loop.
        EntitlementsResponse current = entitlements;
        if (current == null || current.getEntitlements() == null) {
            return false;
        }
        for (String entitlement : current.getEntitlements()) {
            // The match is exact and case-sensitive.
            if (PREMIUM_ENTITLEMENT.equals(entitlement)) {
                return true;
            }
        }
        return false;
    }
}
