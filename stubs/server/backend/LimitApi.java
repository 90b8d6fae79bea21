/* Backend stand-in (see Backend): credit limit raise, D0 position, credit-card registration. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xy.xsy.utils.Des3Util;

import java.util.HashMap;
import java.util.Map;

final class LimitApi {

    static void register(Backend b) {
        // the mobile each SMS order id was sent to
        Map<String, String> smsOrders = new HashMap<>();
        b.route("/quickbindcard/getSmsCode.action", r -> {
            JsonObject d = r.requestData();
            String mobile = Backend.str(d, "mobilePhone");
            if (b.merchant(Backend.str(d, "mercNum")) == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            if (!mobile.matches("1\\d{10}")) {
                return Backend.encoded(Backend.fail("0002", "手机号格式不正确"));
            }
            b.sendSms(mobile);
            String orderId = "SMS" + (smsOrders.size() + 1);
            smsOrders.put(orderId, mobile);
            return Backend.encoded(Backend.ok("验证码已发送", orderId));
        });
        b.route("/quickbindcard/authCardLimit.action", r -> {
            JsonObject d = r.requestData();
            String mobile = smsOrders.get(Backend.str(d, "smsId"));
            if (mobile == null || !Backend.str(d, "verifyCode").equals(b.lastSmsCode(mobile))) {
                return Backend.encoded(Backend.fail("0002", "验证码错误"));
            }
            b.array("limitAuths").add(d);
            return Backend.encoded(Backend.ok("提额认证成功", null));
        });
        b.route("/posptransinfo/selectMercPosition.action", r -> {
            JsonObject position = find(b, "d0Positions", r.get("mercNum"));
            return position == null ? Backend.fail("0001", "未查询到D0额度") : Backend.ok("查询成功", position);
        });
        // The card's holder, number and mobile are kept plain and go out Des3-encoded.
        b.route("/pmsmerchantcreditcard/isRegister.action", r -> {
            JsonObject card = find(b, "creditRegistrations", r.get("mercNum"));
            if (card == null) {
                return Backend.fail("0001", "未登记信用卡");
            }
            JsonObject data = card.deepCopy();
            data.remove("creditFont");
            data.remove("creditBack");
            for (String key : new String[]{"username", "cardNo", "mobile"}) {
                data.addProperty(key, Des3Util.encode(Backend.str(card, key)));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "0000");
            reply.addProperty("msg", "查询成功");
            reply.add("data", data);
            return reply;
        });
        // A registration goes under review ("2"), replacing a cancelled or rejected one.
        b.route("/pmsmerchantcreditcard/register.action", r -> {
            if (b.merchant(r.get("mercNum")) == null) {
                return Backend.fail("0001", "商户不存在");
            }
            JsonObject card = find(b, "creditRegistrations", r.get("mercNum"));
            if (card == null) {
                card = new JsonObject();
                card.addProperty("mercNum", r.get("mercNum"));
                b.array("creditRegistrations").add(card);
            }
            card.addProperty("status", "2");
            card.addProperty("username", Des3Util.decode(r.get("userName")));
            card.addProperty("cardNo", Des3Util.decode(r.get("cardNo")));
            card.addProperty("mobile", Des3Util.decode(r.get("phoneNum")));
            card.addProperty("bankName", r.get("bankName"));
            card.addProperty("validity", r.get("validity"));
            card.addProperty("rejectionMsg", "");
            card.addProperty("creditFont", r.get("creditFont"));
            card.addProperty("creditBack", r.get("creditBack"));
            return Backend.ok("提交成功，请等待审核", null);
        });
    }

    private static JsonObject find(Backend b, String array, String mercNum) {
        for (JsonElement e : b.array(array)) {
            if (Backend.str(e.getAsJsonObject(), "mercNum").equals(mercNum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
