/*
 * Holds the login fields, the request token, the user bean as JSON, the agreement flag and a
 * position in one private SharedPreferences file named "newenergy". Every method reopens that file
 * through the context passed in. Every write uses apply(), so reads in the same process see it at
 * once while it reaches disk asynchronously. clearToken wipes the whole file but puts the
 * agreement flag back.
 */
package com.example.newenergy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.newenergy.base.LoginBean;
import com.example.newenergy.base.Token;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The saved login, the saved user, the agreement choice and the last known position.
 */
public class SharedPreferencesUtils {

    private static final String FILE = "newenergy";
    /**
     * A single instance is created eagerly, and the private constructor prevents any other.
     */
    private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();

    private SharedPreferencesUtils() {
    }

    public static SharedPreferencesUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Writes every login field in one editor, so a single apply() stores them together.
     */
    public void saveToken(Context context, String xauthortoken, String userPhone, String password, String roleName,
                          String userName, int roleType, int type, String orgId, String roleId, String userId,
                          String dealerName, String QQ_APP_SECRET, String WX_APP_ID, String remark, String SINA_APP_ID,
                          String SINA_KEY, String title, String UMENG_KEY, String QQ_APP_ID, String WX_APP_SECRET,
                          String logo, String brand) {
        prefs(context).edit()
                .putString("xauthortoken", xauthortoken)
                .putString("userPhone", userPhone)
                .putString("password", password)
                .putString("roleName", roleName)
                .putString("userName", userName)
                .putInt("roleType", roleType)
                .putInt("type", type)
                .putString("orgId", orgId)
                .putString("roleId", roleId)
                .putString("userId", userId)
                .putString("dealerName", dealerName)
                .putString("QQ_APP_SECRET", QQ_APP_SECRET)
                .putString("WX_APP_ID", WX_APP_ID)
                .putString("remark", remark)
                .putString("SINA_APP_ID", SINA_APP_ID)
                .putString("SINA_KEY", SINA_KEY)
                .putString("title", title)
                .putString("UMENG_KEY", UMENG_KEY)
                .putString("QQ_APP_ID", QQ_APP_ID)
                .putString("WX_APP_SECRET", WX_APP_SECRET)
                .putString("logo", logo)
                .putString("brand", brand)
                .apply();
    }

    /**
     * Builds a new Token on each call. Keys never saved come back as "", or 0 for roleType, so a
     * logged-out read gives an empty token, not null.
     */
    public Token getToken(Context context) {
        SharedPreferences p = prefs(context);
        Token token = new Token();
        token.setPhone(p.getString("userPhone", ""));
        token.setRoleName(p.getString("roleName", ""));
        token.setUserName(p.getString("userName", ""));
        token.setRoleType(p.getInt("roleType", 0));
        token.setOrgId(p.getString("orgId", ""));
        token.setUserId(p.getString("userId", ""));
        token.setDealerName(p.getString("dealerName", ""));
        token.setLogo(p.getString("logo", ""));
        token.setTitle(p.getString("title", ""));
        token.setUMENG_KEY(p.getString("UMENG_KEY", ""));
        token.setWX_APP_ID(p.getString("WX_APP_ID", ""));
        token.setWX_APP_SECRET(p.getString("WX_APP_SECRET", ""));
        token.setSINA_APP_ID(p.getString("SINA_APP_ID", ""));
        token.setSINA_KEY(p.getString("SINA_KEY", ""));
        token.setQQ_APP_ID(p.getString("QQ_APP_ID", ""));
        token.setQQ_APP_SECRET(p.getString("QQ_APP_SECRET", ""));
        return token;
    }

    /** The x-author-token the server issued at login, "" when logged out. */
    public String getXauthortoken(Context context) {
        return prefs(context).getString("xauthortoken", "");
    }

    /** Forgets the saved login; the agreement choice stays. */
    public void clearToken(Context context) {
        // The flag is checked before clear(), because clear() removes every key, this one
        // included.
        boolean agreed = prefs(context).contains("fist");
        prefs(context).edit().clear().apply();
        if (agreed) {
            // The flag is restored with the value "fist", whatever string it held before.
            savefistInfo(context, "fist");
        }
    }

    public void saveUser(Context context, LoginBean loginBean) {
        // A new Gson per call turns the whole bean into one JSON string stored under "user".
        prefs(context).edit().putString("user", new Gson().toJson(loginBean)).apply();
    }

    public LoginBean getUser(Context context) {
        // With no saved user, the default "{}" parses to a LoginBean whose fields all hold their
        // defaults, not to null.
        return new Gson().fromJson(prefs(context).getString("user", "{}"), LoginBean.class);
    }

    /** True until the user has accepted the agreement. */
    public boolean hasfistInfo(Context context) {
        // Only whether the key is present counts, not its value, so saving any string marks the
        // agreement as accepted.
        return !prefs(context).contains("fist");
    }

    public void savefistInfo(Context context, String fist) {
        prefs(context).edit().putString("fist", fist).apply();
    }

    public Map<String, String> getLocation(Context context) {
        Map<String, String> location = new HashMap<>();
        // Nothing in this class writes latitude or longitude, so both read "" unless something
        // else has stored them.
        location.put("latitude", prefs(context).getString("latitude", ""));
        location.put("longitude", prefs(context).getString("longitude", ""));
        return location;
    }
}
