/* Backend stand-in (see Backend): notices, tutorials and the merchant's POS terminals. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContentApi {

    static void register(Backend b) {
        b.route("/tsysnoticeinfo/selectlist.action", r -> Backend.ok("查询成功", b.array("notices")));
        b.route("/sysrole/useTutorial.action", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("tutorials")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("pages");
                list.add(t);
            }
            return Backend.ok("查询成功", list);
        });
        b.route("/sysrole/tutorialDetails.action", r -> {
            for (JsonElement e : b.array("tutorials")) {
                JsonObject t = e.getAsJsonObject();
                if (Backend.str(t, "contentId").equals(r.get("contentId"))) {
                    JsonArray pages = new JsonArray();
                    for (JsonElement page : t.getAsJsonArray("pages")) {
                        JsonObject item = new JsonObject();
                        item.add("imgUrl", page);
                        pages.add(item);
                    }
                    return Backend.ok("查询成功", pages);
                }
            }
            return Backend.fail("0001", "教程不存在");
        });
        b.route("/pmsmerchantpos/selectTerminalInfo.action", r -> {
            JsonArray terminals = new JsonArray();
            for (JsonElement e : b.array("terminals")) {
                if (Backend.str(e.getAsJsonObject(), "mercNum").equals(r.get("mercNum"))) {
                    terminals.add(e);
                }
            }
            if (b.merchant(r.get("mercNum")) == null) {
                return Backend.fail("0001", "商户不存在");
            }
            JsonObject reply = Backend.ok("查询成功", null);
            reply.add("response1", terminals);
            return reply;
        });
    }
}
