/* Backend stand-in (see Backend): wallet: bound credit cards, quick banks, binding; the IP lookup. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xy.xsy.utils.Des3Util;

final class WalletApi {

    static void register(Backend b) {
        // A merchant's cards whose number, holder or bank contains cardValue (all when it is empty).
        b.route("/quickbindcard/getQuickBindCardList.action", r -> {
            JsonObject d = r.requestData();
            String mercNum = Backend.str(d, "mercNum");
            if (b.merchant(mercNum) == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            String value = Backend.str(d, "cardValue").trim();
            JsonArray cards = new JsonArray();
            for (JsonElement e : b.array("creditCards")) {
                JsonObject card = e.getAsJsonObject();
                if (Backend.str(card, "mercNum").equals(mercNum) && (Backend.str(card, "cardNum").contains(value)
                        || Backend.str(card, "cardName").contains(value) || Backend.str(card, "bankName").contains(value))) {
                    JsonObject row = card.deepCopy();
                    row.addProperty("cardNum", Des3Util.encode(Backend.str(card, "cardNum")));
                    cards.add(row);
                }
            }
            return Backend.encoded(Backend.ok("查询成功", cards));
        });
        b.route("/quickbindcard/getQuickBankList.action", r -> Backend.encoded(Backend.ok("查询成功", b.array("quickBanks"))));
        // Step 1 of binding: checks the card, keeps it under a new order id and texts a code to its phone.
        b.route("/quickbindcard/addQuickBindCard.action", r -> {
            JsonObject d = r.requestData();
            String mercNum = Backend.str(d, "mercNum");
            if (b.merchant(mercNum) == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            if (!Backend.str(d, "cardNum").matches("\\d{13,19}")) {
                return Backend.encoded(Backend.fail("0002", "卡号有误"));
            }
            if (!Backend.str(d, "cardPhone").matches("1\\d{10}")) {
                return Backend.encoded(Backend.fail("0003", "手机号有误"));
            }
            for (JsonElement e : b.array("creditCards")) {
                if (Backend.str(e.getAsJsonObject(), "mercNum").equals(mercNum)
                        && Backend.str(e.getAsJsonObject(), "cardNum").equals(Backend.str(d, "cardNum"))) {
                    return Backend.encoded(Backend.fail("0004", "该卡已绑定"));
                }
            }
            JsonObject orders = b.state.getAsJsonObject("quickBindOrders");
            String orderId = "QB" + (100001 + orders.size());
            orders.add(orderId, d);
            b.sendSms(Backend.str(d, "cardPhone"));
            return Backend.encoded(Backend.ok("验证码已发送", orderId));
        });
        // Step 2: the code texted for the order's phone binds the card to the merchant.
        b.route("/quickbindcard/quickBindCardConfirm.action", r -> {
            JsonObject d = r.requestData();
            JsonObject order = b.state.getAsJsonObject("quickBindOrders").getAsJsonObject(Backend.str(d, "orderId"));
            if (order == null || !Backend.str(order, "mercNum").equals(Backend.str(d, "mercNum")) || order.has("bound")) {
                return Backend.encoded(Backend.fail("0005", "订单不存在"));
            }
            if (!Backend.str(d, "verifyCode").equals(b.lastSmsCode(Backend.str(order, "cardPhone")))) {
                return Backend.encoded(Backend.fail("0006", "验证码错误"));
            }
            order.addProperty("bound", true);
            JsonObject card = new JsonObject();
            for (String key : new String[]{"mercNum", "bankName", "cardNum", "cardPhone", "creditDay", "creditCvv"}) {
                card.addProperty(key, Backend.str(order, key));
            }
            card.addProperty("cardName", Backend.str(order, "username"));
            card.addProperty("orderDate", Backend.str(order, "repaymentDay"));
            card.addProperty("transMoney", "0.00");
            card.addProperty("bankIcon", "");
            b.array("creditCards").add(card);
            return Backend.encoded(Backend.ok("绑卡成功", null));
        });
        // The IP lookup (pv.sohu.com/cityjson): a script line holding the caller's own address.
        b.route("/cityjson", r -> "var returnCitySN = {\"cip\": \"" + r.remoteAddress + "\"};");
    }
}
