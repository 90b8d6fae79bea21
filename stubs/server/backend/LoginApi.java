/*
 * Backend stand-in (see Backend): login, today's notice and app updates. A notice with daysAgo in
 * the data file is dated from it at seed time, so "today's notice" is always computed from the
 * notices' dates.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xy.xsy.utils.Des3Util;

import java.time.LocalDate;

final class LoginApi {

    static void register(Backend b) {
        for (JsonElement e : b.array("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.has("daysAgo")) {
                notice.addProperty("creationdate", LocalDate.now().minusDays(notice.get("daysAgo").getAsLong()) + " 08:00:00");
            }
        }
        b.route("/merController/loginMerUser.action", r -> {
            JsonObject merchant = b.merchant(r.get("mercNum"));
            if (merchant == null || merchant.has("cancelled") && merchant.get("cancelled").getAsBoolean()) {
                return Backend.fail("0001", "信息错误");
            }
            if (!Backend.str(merchant, "password").equals(Des3Util.decode(r.get("passWord")))) {
                return Backend.fail("0002", "密码错误");
            }
            return Backend.ok("登录成功", null);
        });
        b.route("/tsysnoticeinfo/today.action", r -> {
            JsonArray today = new JsonArray();
            for (JsonElement e : b.array("notices")) {
                if (Backend.str(e.getAsJsonObject(), "creationdate").startsWith(LocalDate.now().toString())) {
                    today.add(e);
                }
            }
            return Backend.ok("查询成功", today);
        });
        b.route("/appstore/info.action", r -> {
            for (JsonElement e : b.array("apps")) {
                if (Backend.str(e.getAsJsonObject(), "type").equals(r.get("type"))) {
                    JsonObject response = new JsonObject();
                    response.add("app", e);
                    return Backend.ok("查询成功", response);
                }
            }
            return Backend.fail("0001", "没有该类型的应用");
        });
    }
}
