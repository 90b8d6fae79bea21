/* Backend stand-in (see Backend): settlement card, head banks and branches, card image recognition. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class CardApi {

    static void register(Backend b) {
        b.route("/merController/selectAccCardInfoBymercNum.action", r -> {
            JsonObject merchant = b.merchant(r.get("mercNum"));
            JsonObject card = find(b.array("settlementCards"), "mercNum", r.get("mercNum"));
            if (merchant == null || card == null) {
                return Backend.fail("0001", "未查询到结算卡");
            }
            JsonObject reply = card.deepCopy();
            reply.remove("newCard");
            reply.addProperty("CRP_ID_NO", Backend.str(merchant, "crpIdNo"));
            return Backend.ok("查询成功", reply);
        });
        b.route("/pmssupportbankinfo/findPSBankInfo.action", r -> Backend.ok("查询成功", list(b.array("headBanks"))));
        // The reply is a JSON string literal that holds the JSON {"data": [branches]}.
        b.route("/bankinfo/getBank.action", r -> {
            JsonArray branches = new JsonArray();
            for (JsonElement e : b.array("branches")) {
                JsonObject branch = e.getAsJsonObject();
                if (Backend.str(branch, "city").equals(r.get("citycode")) && Backend.str(branch, "bankCode").equals(r.get("mainbank"))) {
                    branches.add(branch);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("data", branches);
            return new Gson().toJson(reply.toString());
        });
        // No card-number recognition is to be had: every image is answered as not recognised ("[]").
        b.route("/Pmsimage/findImageInfo.action", r -> {
            if (Backend.str(data(r), "base64").isEmpty()) {
                return Backend.fail("0001", "图片为空");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("cardno", "[]");
            return Backend.ok("未识别到卡号", reply);
        });
        // A new settlement card goes under review; the old one stays in use until it is approved.
        b.route("/merController/updateCard.action", r -> {
            JsonObject merchant = b.merchant(r.get("mercNum"));
            JsonObject card = find(b.array("settlementCards"), "mercNum", r.get("mercNum"));
            if (merchant == null || card == null) {
                return Backend.fail("0001", "商户不存在");
            }
            if (!r.get("captcha").equals(b.lastSmsCode(r.get("corporationPhone")))) {
                return Backend.fail("0002", "验证码错误");
            }
            if (!r.get("crpIdNo").equals(Backend.str(merchant, "crpIdNo"))) {
                return Backend.fail("0003", "身份证号与商户不符");
            }
            card.add("newCard", new Gson().toJsonTree(r.params));
            card.addProperty("status", "0");
            return Backend.ok("提交成功，请等待审核", null);
        });
    }

    /** The requestData's "data" object, sent as plain JSON. */
    private static JsonObject data(Backend.Request r) {
        return JsonParser.parseString(r.get("requestData")).getAsJsonObject().getAsJsonObject("data");
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (Backend.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {list: the entries}. */
    private static JsonObject list(JsonArray array) {
        JsonObject reply = new JsonObject();
        reply.add("list", array);
        return reply;
    }
}
