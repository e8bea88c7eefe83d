package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** A JUnit-free check of the stand-in server over HTTP (run by the module's test phase). */
public final class SelfCheck {

    private static StubServer server;
    private static String token;
    private static int checks;

    public static void main(String[] args) throws IOException {
        server = StubServer.start(0);
        try {
            run();
        } finally {
            server.stop();
        }
        System.out.println("stub server self-check: " + checks + " checks passed");
    }

    private static void run() throws IOException {
        JsonObject bad = call("POST", "jiaoche/TDealerInfo/new/login.do?json=" + enc("{\"username\":\"13800000001\",\"password\":\"x\"}"), null);
        check(bad.get("status").getAsInt() == 1 && bad.get("msg").getAsString().equals("账号密码不正确"), "wrong password refused");
        JsonObject login = call("POST", "jiaoche/TDealerInfo/new/login.do?json=" + enc("{\"username\":\"13800000001\",\"password\":\"123456\"}"), null);
        check(login.get("status").getAsInt() == 0 && login.get("Tel").getAsString().equals("13800000001"), "login");
        JsonObject tok = call("POST", "jiaoche/app/login", login.toString()).getAsJsonObject("data");
        token = tok.get("x-author-token").getAsString();
        check(tok.getAsJsonObject("loginUser").get("roleType").getAsInt() == 6, "token with loginUser");

        JsonObject count = call("GET", "jiaoche/app/new/newCount.do", null).getAsJsonObject("data").getAsJsonObject("count");
        check(count.get("video").getAsInt() == 5 && count.get("poster").getAsInt() == 5 && count.get("article").getAsInt() == 4, "newCount");

        String v = "jiaoche/app/new/getHotVideoInfoList.do?mobile=13800000001&isOfficial=0&isnew=0&pageSize=2&label=1";
        check(list(call("POST", v + "&pageNo=1", null), "videoInfoList") == 2, "video page 1");
        check(list(call("POST", v + "&pageNo=3", null), "videoInfoList") == 0, "video page past the end");
        check(list(call("POST", v + "&pageNo=1&pageSize=20&carType=QC01", null), "videoInfoList") == 2, "video series filter");
        String from = LocalDate.now().minusDays(3).toString();
        check(list(call("POST", "jiaoche/app/new/getHotVideoInfoList.do?startDate=" + from + "&endDate=" + LocalDate.now(), null), "videoInfoList") == 4, "video dates");
        check(list(call("POST", "jiaoche/app/new/getHotVideoInfoList.do?videoTitle=" + enc("星耀"), null), "videoInfoList") == 4, "video title");
        JsonObject arts = call("POST", "jiaoche/app/new/getArticleInfoList.do", "{\"pageNo\":1,\"pageSize\":5,\"label\":2,\"isnew\":0}").getAsJsonObject("data");
        check(arts.get("totalCount").getAsInt() == 4 && arts.getAsJsonArray("articleList").size() == 4, "articles by channel");

        JsonObject share = call("POST", "jiaoche/app/new/share/add", "{\"mobile\":\"13800000001\",\"shareType\":\"1\",\"shareSource\":\"4\",\"clId\":\"2\",\"uuid\":\"u1\"}");
        check(share.get("status").getAsString().equals("0") && server.getStore().getShares().size() == 1, "share stored");
        JsonObject posters = call("POST", "jiaoche/app/new/getHotPosterInfoList.do?mobile=13800000001&pageNo=1&pageSize=8&isOfficial=1", null);
        check(posters.getAsJsonObject("data").getAsJsonArray("posterInfoList").get(1).getAsJsonObject().get("isShare").getAsInt() == 1, "isShare");
        JsonObject card = call("POST", "jiaoche/app/new/getCreativePosterInfoDetail.do?posterId=2&usermobile=13800000002", null)
                .getAsJsonObject("data").getAsJsonObject("userDetail");
        check(card.get("username").getAsString().equals("李娜"), "poster card");

        check(call("POST", "jiaoche/app/thirdParty/sendCheckCode", "{\"phone\":\"13900000000\"}").get("msg").getAsString().equals("该手机号未注册"), "unknown phone");
        call("POST", "jiaoche/app/thirdParty/sendCheckCode", "{\"phone\":\"13800000004\"}");
        String code = server.getStore().getCheckCode("13800000004");
        check(call("POST", "jiaoche/app/thirdParty/passwordForget", "{\"phone\":\"13800000004\",\"checkCode\":\"x\",\"password\":\"654321\"}")
                .get("msg").getAsString().equals("验证码错误"), "wrong code");
        call("POST", "jiaoche/app/thirdParty/passwordForget", "{\"phone\":\"13800000004\",\"checkCode\":\"" + code + "\",\"password\":\"654321\"}");
        check("654321".equals(server.getStore().getPassword("13800000004")), "password changed");

        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "files/poster1.png").openConnection();
        try (InputStream in = c.getInputStream()) {
            byte[] b = in.readAllBytes();
            check(b.length > 8 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G', "png file");
        }
        check(call("GET", "jiaoche/app/nothing", null).get("status").getAsString().equals("404"), "unknown endpoint");
    }

    private static int list(JsonObject answer, String key) {
        return answer.getAsJsonObject("data").getAsJsonArray(key).size();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("x-author-token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (in) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void check(boolean ok, String what) {
        if (!ok) throw new AssertionError("stub server self-check failed: " + what);
        checks++;
    }
}
