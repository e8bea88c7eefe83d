package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * The sales report (SellReportformsActivity, FiltrateActivity, ReportSearchActivity): counts, rankings
 * and shop tables counted from the stored clues and orders of the dealers under the asking user's org
 * (his own dealer for dealer staff). Type 4 reports orders, any other type clues. The filter's levels
 * are the org tree's: 中心 an area, 省份 a zone, then its dealers; reportShop's zone and province name
 * them, dealer gives the id.
 */
final class ReportApi {

    private static final String[] LEVELS = {"area", "zone", "dealer"};

    private ReportApi() {
    }

    static void register(StubServer s) {
        String p = "jiaoche/app/report/";
        s.route(p + "area", ReportApi::area);
        s.route(p + "count", ReportApi::count);
        s.route(p + "rank", ReportApi::rank);
        s.route(p + "shop", ReportApi::shop);
        s.route(p + "search", ReportApi::search);
    }

    private static List<Seed.Org> dealers(Req r) {
        Seed.User u = r.requireUser();
        List<Seed.Org> out = new ArrayList<>();
        for (Seed.Org o : r.seed().orgs) {
            if (o.type.equals("dealer") && r.seed().under(o.id, u.orgId)) out.add(o);
        }
        return out;
    }

    private static String name(Seed.Org o) {
        return o.shortName != null ? o.shortName : o.name;
    }

    /** timeType's days: 1 today, 2 this week (Monday to Sunday), 3 this month, 4 this year up to today. */
    private static LocalDate[] period(Req r) {
        LocalDate t = LocalDate.now();
        switch (r.intParam("timeType", 1)) {
            case 2:
                return new LocalDate[]{t.with(DayOfWeek.MONDAY), t.with(DayOfWeek.SUNDAY)};
            case 3:
                return new LocalDate[]{t.withDayOfMonth(1), t.withDayOfMonth(t.lengthOfMonth())};
            case 4:
                return new LocalDate[]{t.withDayOfYear(1), t};
            default:
                return new LocalDate[]{t, t};
        }
    }

    private static boolean in(int daysAgo, LocalDate[] days) {
        LocalDate d = LocalDate.now().minusDays(daysAgo);
        return !d.isBefore(days[0]) && !d.isAfter(days[1]);
    }

    /**
     * A row of the people matched by who (dealerId, consultant) in days: clue mode counts their clues and
     * the share followed up within 4 hours; order mode counts their orders and the share of their clues
     * that led to an order.
     */
    private static Map<String, Object> figures(Req r, String name, BiPredicate<String, String> who, LocalDate[] days, boolean orders) {
        int clues = 0, good = 0, count = 0;
        for (Seed.Clue c : r.store().getClues()) {
            if (!who.test(c.dealerId, c.consultant) || !in(c.daysAgo, days)) continue;
            clues++;
            boolean ordered = false;
            for (Seed.Order o : r.store().getOrders()) ordered |= o.clueId.equals(c.id);
            if (orders ? ordered : c.followHours != null && c.followHours <= 4) good++;
        }
        for (Seed.Order o : r.store().getOrders()) {
            if (who.test(o.dealerId, o.consultant) && in(o.daysAgo, days)) count++;
        }
        return obj("name", name, "count", String.valueOf(orders ? count : clues),
                "percent", (clues == 0 ? 0 : Math.round(100.0 * good / clues)) + "%");
    }

    private static int num(Map<String, Object> row, String key) {
        return Integer.parseInt(((String) row.get(key)).replace("%", ""));
    }

    /** report/area?type=1 (areas) or ?id&type=2|3 (the zones or dealers under id) that hold the user's dealers. */
    private static Object area(Req r) {
        int type = r.intParam("type", 1);
        if (type < 1 || type > 3) throw new Fail("参数错误：type");
        String id = r.str("id");
        List<Seed.Org> dealers = dealers(r);
        List<Object> out = new ArrayList<>();
        for (Seed.Org o : r.seed().orgs) {
            if (!o.type.equals(LEVELS[type - 1]) || (!id.isEmpty() && !r.seed().under(o.id, id))) continue;
            for (Seed.Org d : dealers) {
                if (r.seed().under(d.id, o.id)) {
                    out.add(obj("id", o.id, "name", name(o)));
                    break;
                }
            }
        }
        return ok(out);
    }

    /** report/count?timeType&mobile: clueCount, orderCount. */
    private static Object count(Req r) {
        List<Seed.Org> dealers = dealers(r);
        LocalDate[] days = period(r);
        BiPredicate<String, String> mine = (dealer, consultant) -> dealers.stream().anyMatch(d -> d.id.equals(dealer));
        return ok(obj("clueCount", figures(r, "", mine, days, false).get("count"),
                "orderCount", figures(r, "", mine, days, true).get("count")));
    }

    /** report/rank?timeType&searchType: the three consultants with the most clues (orders for 4), with their counts. */
    private static Object rank(Req r) {
        List<Seed.Org> dealers = dealers(r);
        LocalDate[] days = period(r);
        boolean orders = r.intParam("searchType", 1) == 4;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.User u : r.seed().users) {
            if (dealers.stream().noneMatch(d -> d.id.equals(u.orgId))) continue;
            Map<String, Object> row = figures(r, u.name, (dealer, consultant) -> u.phone.equals(consultant), days, orders);
            if (num(row, "count") > 0) rows.add(obj("name", u.name, "count", row.get("count")));
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> row) -> num(row, "count")).reversed());
        return ok(rows.subList(0, Math.min(3, rows.size())));
    }

    /**
     * report/shop?page&pageSize&sortType(count|percent)&sort(asc|desc)&mobile&type&start&end[&zone&province&dealer]:
     * a page of the user's dealers (narrowed by the filter), with their figures from start to end.
     */
    private static Object shop(Req r) {
        LocalDate start = r.date("start"), end = r.date("end");
        if (start == null) start = LocalDate.now();
        if (end == null) end = LocalDate.now();
        LocalDate[] days = start.isAfter(end) ? new LocalDate[]{end, start} : new LocalDate[]{start, end};
        Map<String, String> filter = new LinkedHashMap<>();
        filter.put("zone", "area");
        filter.put("province", "zone");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.Org d : dealers(r)) {
            boolean shown = r.str("dealer").isEmpty() || r.str("dealer").equals(d.id);
            for (Map.Entry<String, String> f : filter.entrySet()) {
                Seed.Org above = d;
                while (above != null && !above.type.equals(f.getValue())) above = r.seed().org(above.parentId);
                shown &= r.str(f.getKey()).isEmpty() || above != null && above.name.equals(r.str(f.getKey()));
            }
            if (shown) rows.add(figures(r, name(d), (dealer, consultant) -> d.id.equals(dealer), days, r.intParam("type", 1) == 4));
        }
        String key = "percent".equals(r.str("sortType")) ? "percent" : "count";
        Comparator<Map<String, Object>> order = Comparator.comparingInt(row -> num(row, key));
        rows.sort("asc".equals(r.str("sort")) ? order : order.reversed());
        int pageSize = Math.max(1, r.intParam("pageSize", 20));
        return ok(Req.page(rows, r.intParam("page", 1), pageSize));
    }

    /** report/search?name&type: the user's dealers and their staff whose names hold name, with all their figures. */
    private static Object search(Req r) {
        String q = r.str("name");
        if (q.isEmpty()) throw new Fail("请输入门店或人员名称");
        LocalDate[] always = {LocalDate.MIN, LocalDate.MAX};
        boolean orders = r.intParam("type", 1) == 4;
        List<Seed.Org> dealers = dealers(r);
        List<Object> out = new ArrayList<>();
        for (Seed.Org d : dealers) {
            if (d.name.contains(q) || name(d).contains(q)) {
                out.add(figures(r, name(d), (dealer, consultant) -> d.id.equals(dealer), always, orders));
            }
        }
        for (Seed.User u : r.seed().users) {
            Seed.Org d = r.seed().org(u.orgId);
            if (u.name.contains(q) && dealers.contains(d)) {
                out.add(figures(r, u.name + "（" + name(d) + "）", (dealer, consultant) -> u.phone.equals(consultant), always, orders));
            }
        }
        return ok(out);
    }
}
