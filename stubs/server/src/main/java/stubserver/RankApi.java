package stubserver;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * The ranking of the marketing tool (我的榜单, 排行榜): each user's shares (ShareAdd) and the views
 * their shares' pages reported (burying points of type 1), counted over a period within a scope of
 * the org tree (home/marketingtool).
 */
final class RankApi {

    private RankApi() {
    }

    static void register(StubServer s) {
        s.route("jiaoche/app/rankList/queryLike", RankApi::queryLike);
        s.route("jiaoche/app/rankList/viewMore", RankApi::viewMore);
    }

    /**
     * The days [from, to) of period type 1 this week, 2 last week, 3 the last month, 4 three months,
     * 5 six months; back = 1 gives the period of the same length just before it.
     */
    private static LocalDate[] period(int type, int back) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        LocalDate to = LocalDate.now().plusDays(1);
        switch (type) {
            case 1:
            case 2:
                to = monday.plusWeeks(type == 1 ? 1 - back : -back);
                return new LocalDate[]{to.minusWeeks(1), to};
            case 3:
            case 4:
            case 5:
                int months = type == 3 ? 1 : type == 4 ? 3 : 6;
                to = to.minusMonths((long) months * back);
                return new LocalDate[]{to.minusMonths(months), to};
            default:
                throw new Fail("统计周期不正确");
        }
    }

    private static boolean within(long time, LocalDate[] days) {
        LocalDate d = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
        return !d.isBefore(days[0]) && d.isBefore(days[1]);
    }

    /** The users of scope 0 the nation, 1 my war zone, 2 my centre (my own org when I sit above it). */
    private static List<Seed.User> scope(Req r, Seed.User me, int deptType) {
        Seed s = r.seed();
        if (deptType < 0 || deptType > 2) throw new Fail("统计范围不正确");
        Seed.Org top = deptType == 0 ? null : s.orgOfType(me, deptType == 1 ? "zone" : "center");
        String topId = deptType == 0 ? null : top != null ? top.id : me.orgId;
        List<Seed.User> out = new ArrayList<>();
        for (Seed.User u : s.users) {
            if (topId == null || s.under(u.orgId, topId)) out.add(u);
        }
        return out;
    }

    /**
     * Per user phone: shares (views false) or views (true) of shareType ("" = all) in the period.
     * A share's views are the viewers who opened it, each once.
     */
    private static Map<String, Integer> count(Req r, boolean views, String shareType, LocalDate[] days) {
        Map<String, Integer> n = new HashMap<>();
        if (!views) {
            for (Store.Share s : r.store().getShares()) {
                if ((shareType.isEmpty() || s.shareType.equals(shareType)) && within(s.time, days)) n.merge(s.mobile, 1, Integer::sum);
            }
            return n;
        }
        Set<String> seen = new HashSet<>();
        for (Store.BuryingPoint b : r.store().getBuryingPoints()) {
            Store.Share s = b.type.equals("1") ? r.store().getShare(b.uuid) : null;
            if (s == null || !(shareType.isEmpty() || s.shareType.equals(shareType)) || !within(b.time, days)) continue;
            if (seen.add(b.uuid + "/" + b.viewer)) n.merge(s.mobile, 1, Integer::sum);
        }
        return n;
    }

    /** The users of the scope who have any, most first (ties in seed order), with their ranks (ties share one). */
    private static List<Object[]> ranking(List<Seed.User> users, Map<String, Integer> n) {
        List<Object[]> out = new ArrayList<>();
        for (Seed.User u : users) {
            if (n.getOrDefault(u.phone, 0) > 0) out.add(new Object[]{u, n.get(u.phone), 0});
        }
        out.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        for (int i = 0; i < out.size(); i++) {
            out.get(i)[2] = i > 0 && out.get(i)[1].equals(out.get(i - 1)[1]) ? out.get(i - 1)[2] : i + 1;
        }
        return out;
    }

    private static int rankOf(List<Object[]> ranking, Seed.User u) {
        for (Object[] row : ranking) {
            if (row[0] == u) return (Integer) row[2];
        }
        return 0;
    }

    /**
     * queryLike: @Body {deptType, type} → [QueryBean] for shareType 1 poster, 2 video, 3 card,
     * 4 article, 5 cloud shop: my shares and views, my rank in the scope ("" unranked), and the
     * change of my count against the period before.
     */
    private static Object queryLike(Req r) {
        Seed.User me = r.requireUser();
        int type = r.intParam("type", 1);
        List<Seed.User> users = scope(r, me, r.intParam("deptType", 0));
        LocalDate[] now = period(type, 0);
        LocalDate[] before = period(type, 1);
        List<Object> list = new ArrayList<>();
        for (int t = 1; t <= 5; t++) {
            Map<String, Object> row = obj("type", t);
            for (String what : new String[]{"share", "browse"}) {
                Map<String, Integer> n = count(r, what.equals("browse"), String.valueOf(t), now);
                int mine = n.getOrDefault(me.phone, 0);
                int rank = rankOf(ranking(users, n), me);
                row.put(what + "Num", String.valueOf(mine));
                row.put(what + "Rank", rank == 0 ? "" : String.valueOf(rank));
                int earlier = count(r, what.equals("browse"), String.valueOf(t), before).getOrDefault(me.phone, 0);
                row.put(what + "TrendNum", String.valueOf(mine - earlier));
            }
            list.add(row);
        }
        return ok(list);
    }

    /**
     * viewMore: @Body {deptType, queryType (1 shares, 2 views), type} → {my: {index (0 = unranked),
     * num}, list: [{index, num, userName}]}, everyone of the scope with any, most first.
     */
    private static Object viewMore(Req r) {
        Seed.User me = r.requireUser();
        int queryType = r.intParam("queryType", 1);
        if (queryType != 1 && queryType != 2) throw new Fail("暂不支持该排行");
        List<Seed.User> users = scope(r, me, r.intParam("deptType", 0));
        Map<String, Integer> n = count(r, queryType == 2, "", period(r.intParam("type", 1), 0));
        List<Object[]> ranking = ranking(users, n);
        List<Object> list = new ArrayList<>();
        for (Object[] row : ranking) {
            list.add(obj("index", row[2], "num", String.valueOf(row[1]), "userName", ((Seed.User) row[0]).name));
        }
        int mine = rankOf(ranking, me);
        return ok(obj("my", obj("index", mine, "num", String.valueOf(n.getOrDefault(me.phone, 0))), "list", list));
    }
}
