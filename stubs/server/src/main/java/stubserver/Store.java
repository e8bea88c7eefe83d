package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in backend's memory: the seed plus what the app has posted since (passwords, check
 * codes, tokens, shares, burying points). One per StubServer; tests read it through getStore().
 */
public class Store {

    /** A share the app reported (ShareAdd): shareType 1 poster, 2 video, 3 card, 4 article, 5 shop. */
    public static class Share {
        public final String mobile, shareType, shareSource, clId, uuid;
        public final long time;

        Share(String mobile, String shareType, String shareSource, String clId, String uuid) {
            this(mobile, shareType, shareSource, clId, uuid, System.currentTimeMillis());
        }

        Share(String mobile, String shareType, String shareSource, String clId, String uuid, long time) {
            this.mobile = mobile;
            this.shareType = shareType;
            this.shareSource = shareSource;
            this.clId = clId;
            this.uuid = uuid;
            this.time = time;
        }
    }

    /**
     * A marketing burying point (type 100 = share tap; aboutType 1 poster, 2 video, 3 card, 4 article).
     * Type 1 is a view that a shared page reported (the seed's views): uuid names the share, viewer the
     * WeChat viewer (Seed.Viewer openid), shareUser whose link was opened (the sharer or a viewer).
     */
    public static class BuryingPoint {
        public final String type, aboutType, aboutId, shareUser, uuid, viewer;
        public final long time;

        BuryingPoint(String type, String aboutType, String aboutId, String shareUser) {
            this(type, aboutType, aboutId, shareUser, "", "");
        }

        BuryingPoint(String type, String aboutType, String aboutId, String shareUser, String uuid, String viewer) {
            this.uuid = uuid;
            this.viewer = viewer;
            this.type = type;
            this.aboutType = aboutType;
            this.aboutId = aboutId;
            this.shareUser = shareUser;
            this.time = System.currentTimeMillis();
        }
    }

    private final Seed seed;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> checkCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> loggedIn = new HashSet<>();
    private final List<Share> shares = new ArrayList<>();
    private final List<BuryingPoint> buryingPoints = new ArrayList<>();

    Store(Seed seed) {
        this.seed = seed;
        for (Seed.User u : seed.users) passwords.put(u.phone, u.password);
        long day = 24L * 3600 * 1000;
        for (Seed.PastShare p : seed.shares) {
            shares.add(new Share(p.mobile, p.shareType, p.shareSource, p.clId, p.uuid, System.currentTimeMillis() - p.daysAgo * day));
        }
        for (Seed.View v : seed.views) {
            Share s = getShare(v.uuid);
            buryingPoints.add(new BuryingPoint("1", s.shareType, s.clId, v.via.isEmpty() ? s.mobile : v.via, v.uuid, v.openid));
        }
    }

    /** A fresh store from the seed.json on the class path. */
    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        }
    }

    /** The seed data (users, org tree, cars, content); not changed by the server. */
    public Seed getSeed() {
        return seed;
    }

    public Seed.User getUser(String phone) {
        return phone == null ? null : seed.user(phone);
    }

    public synchronized String getPassword(String phone) {
        return passwords.get(phone);
    }

    synchronized void setPassword(String phone, String password) {
        passwords.put(phone, password);
    }

    /** The check code last issued to this phone and not yet used, or null. */
    public synchronized String getCheckCode(String phone) {
        return checkCodes.get(phone);
    }

    synchronized void putCheckCode(String phone, String code) {
        if (code == null) checkCodes.remove(phone); else checkCodes.put(phone, code);
    }

    synchronized void markLoggedIn(String phone) {
        loggedIn.add(phone);
    }

    /** Whether the phone has passed getLogin (getToken only answers those). */
    public synchronized boolean isLoggedIn(String phone) {
        return loggedIn.contains(phone);
    }

    /** Issues a new x-author-token for the phone, as getToken does; tests may use it to skip the login screen. */
    public synchronized String tokenFor(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        loggedIn.add(phone);
        return token;
    }

    /** The phone a token was issued to, or null. */
    public synchronized String phoneOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized List<Share> getShares() {
        return new ArrayList<>(shares);
    }

    synchronized void addShare(Share s) {
        shares.add(s);
    }

    /** Whether the phone has shared that item (shareType as in Share). */
    public synchronized boolean hasShared(String phone, String shareType, String id) {
        for (Share s : shares) {
            if (s.mobile.equals(phone) && s.shareType.equals(shareType) && id.equals(s.clId)) return true;
        }
        return false;
    }

    /** The share with this uuid, or null. */
    public synchronized Share getShare(String uuid) {
        for (Share s : shares) {
            if (s.uuid.equals(uuid)) return s;
        }
        return null;
    }

    public synchronized List<BuryingPoint> getBuryingPoints() {
        return new ArrayList<>(buryingPoints);
    }

    synchronized void addBuryingPoint(BuryingPoint b) {
        buryingPoints.add(b);
    }

    /** Items are dated relative to today: an item's date is today minus its daysAgo. */
    public LocalDate dateOf(Seed.Item item) {
        return LocalDate.now().minusDays(item.daysAgo);
    }
}
