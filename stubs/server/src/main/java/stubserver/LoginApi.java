package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Map;

import static stubserver.StubServer.done;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/** Login, token and forgotten password (LoginActivity, ForgetPwdActivity). */
final class LoginApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginApi() {
    }

    static void register(StubServer s) {
        s.route("jiaoche/TDealerInfo/new/login.do", LoginApi::login);
        s.route("jiaoche/app/login", LoginApi::token);
        s.route("jiaoche/app/thirdParty/sendCheckCode", LoginApi::sendCheckCode);
        s.route("jiaoche/app/thirdParty/passwordForget", LoginApi::passwordForget);
    }

    /** A key of a JSON object, ignoring case ("username" or "Username"); "" when absent. */
    private static String key(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString().trim();
        }
        return "";
    }

    /**
     * getLogin: query json = {username, password, dealerno}; answers a bare LoginBean (no envelope):
     * errcode != 0 → the app shows errmsg; status != 0 → it shows msg; else the user's fields.
     */
    private static Object login(Req r) {
        JsonObject in;
        try {
            JsonElement e = JsonParser.parseString(r.str("json"));
            in = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            in = null;
        }
        if (in == null) return obj("errcode", 1, "errmsg", "请求参数错误", "status", 1, "msg", "请求参数错误");
        String phone = key(in, "username");
        Seed.User u = r.store().getUser(phone);
        if (phone.isEmpty()) return obj("errcode", 1, "errmsg", "请输入手机号", "status", 1, "msg", "请输入手机号");
        if (u == null) return obj("errcode", 1, "errmsg", "该手机号未注册", "status", 1, "msg", "该手机号未注册");
        if (!key(in, "password").equals(r.store().getPassword(phone))) {
            return obj("errcode", 0, "errmsg", "", "status", 1, "msg", "账号密码不正确");
        }
        Seed s = r.seed();
        Seed.Org dealer = s.orgOfType(u, "dealer");
        String dealerno = key(in, "dealerno");
        if (!dealerno.isEmpty() && (dealer == null || !dealerno.equals(dealer.dealerCode))) {
            return obj("errcode", 0, "errmsg", "", "status", 1, "msg", "经销商编号不正确");
        }
        r.store().markLoggedIn(phone);
        Seed.Org area = s.orgOfType(u, "area");
        Seed.Org center = s.orgOfType(u, "center");
        return obj("errcode", 0, "errmsg", "", "status", 0, "msg", "登录成功",
                "Act", "login", "Email", u.email, "Username", u.phone, "Truename", u.name, "Tel", u.phone,
                "Usergroup", s.roleName(u.roleType), "Openid", "",
                "Dealerno", dealer == null ? "" : dealer.dealerCode, "dealer_code", dealer == null ? "" : dealer.dealerCode,
                "dealername", dealer == null ? "" : dealer.name, "Store", dealer == null ? "" : dealer.shortName,
                "strategic_area", area == null ? "" : area.name, "strategic_center", center == null ? "" : center.name);
    }

    /** getToken: @Body LoginBean (as getLogin answered it); the user must have passed getLogin. */
    private static Object token(Req r) {
        JsonObject in = r.jsonObject();
        String phone = key(in, "Tel");
        if (phone.isEmpty()) phone = key(in, "Username");
        Seed.User u = r.store().getUser(phone);
        if (u == null) throw new Fail("用户不存在");
        if (!r.store().isLoggedIn(phone)) throw new Fail("请先登录");
        Seed s = r.seed();
        Map<String, Object> brand = obj();
        brand.putAll(s.appBrand);
        brand.put("logo", r.abs(s.appBrand.get("logo")));
        return ok(obj("x-author-token", r.store().tokenFor(phone),
                "loginUser", obj("userPhone", u.phone, "roleName", s.roleName(u.roleType), "userName", u.name,
                        "roleType", u.roleType, "orgId", u.orgId, "roleId", String.valueOf(u.roleType), "userId", u.id,
                        "dealerName", s.dealerName(u)),
                "brand", brand));
    }

    private static Seed.User knownPhone(Req r) {
        String phone = r.str("phone");
        if (phone.isEmpty()) throw new Fail("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        Seed.User u = r.store().getUser(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    /**
     * sendCheckCode: @Body {phone}; issues a 6-digit code. The stand-in is the SMS gateway too: the code is
     * printed with the phone on the console (tests may also read it with Store.getCheckCode).
     */
    private static Object sendCheckCode(Req r) {
        Seed.User u = knownPhone(r);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store().putCheckCode(u.phone, code);
        System.out.println("SMS to " + u.phone + ": 验证码 " + code);
        return done("验证码已发送");
    }

    /** passwordForget: @Body {phone, checkCode, password}; the new password is what the next login checks. */
    private static Object passwordForget(Req r) {
        Seed.User u = knownPhone(r);
        String code = r.str("checkCode");
        String password = r.str("password");
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!code.equals(r.store().getCheckCode(u.phone))) throw new Fail("验证码错误");
        if (password.isEmpty()) throw new Fail("请输入新密码");
        if (password.length() < 6) throw new Fail("密码不能少于6位");
        r.store().setPassword(u.phone, password);
        r.store().putCheckCode(u.phone, null);
        return done("密码修改成功");
    }
}
