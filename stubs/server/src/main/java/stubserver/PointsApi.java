package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.obj;

/**
 * The points server that IntegralActivity calls through HttpUtils (os2/index.php/...): a token per
 * phone, then that phone's totals and log, from the seed's point records. Its envelope is its own:
 * status 1 for success, 0 with a msg the app shows.
 */
final class PointsApi {

    private PointsApi() {
    }

    static void register(StubServer s) {
        s.route("os2/index.php/index/test", PointsApi::token);
        s.route("os2/index.php/api/readpoint", PointsApi::readPoint);
        s.route("os2/index.php/api/pointLog", PointsApi::pointLog);
    }

    /** index/test?mobile&key=test: the token as the whole plain-text body (the app keeps the body as the token). */
    private static Object token(Req r) {
        if (!"test".equals(r.str("key"))) return "key error";
        Seed.User u = r.store().getUser(r.str("mobile"));
        return u == null ? "mobile error" : r.store().pointToken(u.phone);
    }

    /** The records of mobile, newest first; refuses a token not issued to mobile and a phone without records. */
    private static List<Seed.Point> records(Req r) {
        String phone = r.str("mobile");
        if (!phone.equals(r.store().phoneOfPointToken(r.str("token")))) throw new Fail("0", "token无效，请重新进入");
        List<Seed.Point> out = new ArrayList<>();
        for (Seed.Point p : r.seed().points) {
            if (p.phone.equals(phone)) out.add(p);
        }
        if (out.isEmpty()) throw new Fail("0", "该账号未开通积分");
        out.sort(Comparator.comparingInt(p -> p.daysAgo));
        return out;
    }

    /** api/readpoint?mobile&token: data = available points, frozen_points = those waiting for approval. */
    private static Object readPoint(Req r) {
        int available = 0, frozen = 0;
        for (Seed.Point p : records(r)) {
            if (p.frozen) frozen += p.points; else available += p.points;
        }
        return obj("status", 1, "msg", "成功", "data", available, "frozen_points", frozen);
    }

    /** api/pointLog?mobile&token: data = the log (IntegralInfoBean: remark, points, createTime). */
    private static Object pointLog(Req r) {
        List<Object> log = new ArrayList<>();
        for (Seed.Point p : records(r)) {
            log.add(obj("remark", p.remark + (p.frozen ? "（冻结中）" : ""), "points", (p.points > 0 ? "+" : "") + p.points,
                    "createTime", Store.day(p.daysAgo)));
        }
        return obj("status", 1, "msg", "成功", "data", log);
    }
}
