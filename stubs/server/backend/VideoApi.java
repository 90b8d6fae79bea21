/* Backend stand-in (see Backend): double recording, video check, photo supplement, POS consumption. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Map;

final class VideoApi {

    static void register(Backend b) {
        b.route("/hxDoubleRecording/getEventInfoByMercNum.action", r -> {
            JsonObject merchant = b.merchant(Backend.str(r.requestData(), "mercNum"));
            if (merchant == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            JsonObject event = event(b, Backend.str(merchant, "mercNum"));
            JsonObject info = new JsonObject();
            info.addProperty("name", Backend.str(merchant, "corporationName"));
            info.addProperty("eventName", event == null ? "" : Backend.str(event, "eventName"));
            info.addProperty("freezeAmount", event == null ? "0" : Backend.str(event, "freezeAmount"));
            return Backend.encoded(Backend.ok("查询成功", info));
        });
        b.route("/hxDoubleRecording/doubleRecording.action", r -> {
            JsonObject data = r.requestData();
            JsonObject event = event(b, Backend.str(data, "mercNum"));
            if (event == null || Backend.str(event, "freezeAmount").equals("0")) {
                return Backend.encoded(Backend.fail("0002", "无待双录的冻结事件"));
            }
            if (!isImage(Backend.str(data, "signImage"))) {
                return Backend.encoded(Backend.fail("0003", "签名图片无效"));
            }
            event.addProperty("signImage", Backend.str(data, "signImage"));
            event.addProperty("freezeAmount", "0");
            return Backend.encoded(Backend.ok("双录认证成功，冻结金额已解冻", null));
        });
        b.route("/pmsmerchantinfo/mercVedioCheck.action", r -> {
            JsonObject data = r.requestData();
            JsonObject merchant = b.merchant(Backend.str(data, "mercNum"));
            if (merchant == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            if (!Backend.str(data, "corName").equals(Backend.str(merchant, "corporationName"))
                    || !Backend.str(data, "crpIdNo").equals(Backend.str(merchant, "crpIdNo"))) {
                return Backend.encoded(Backend.fail("0002", "法人信息不符"));
            }
            if (!isImage(Backend.str(data, "imageStr"))) {
                return Backend.encoded(Backend.fail("0003", "活体图片无效"));
            }
            merchant.addProperty("videoImage", Backend.str(data, "imageStr"));
            merchant.addProperty("videoCheck", "1");
            return Backend.encoded(Backend.ok("视频认证成功", null));
        });
        b.route("/pmsmerchantinfo/supplementImage.action", r -> {
            JsonObject data = r.requestData();
            JsonObject merchant = b.merchant(Backend.str(data, "mercNum"));
            if (merchant == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            for (String key : new String[]{"idCardFront", "idCardBehind", "bankCardFront"}) {
                if (!isImage(Backend.str(data, key))) {
                    return Backend.encoded(Backend.fail("0003", "图片无效：" + key));
                }
            }
            for (String key : new String[]{"idCardFront", "idCardBehind", "bankCardFront"}) {
                merchant.add(key, data.get(key));
            }
            merchant.addProperty("isSupplementImage", "no");
            return Backend.encoded(Backend.ok("图片补充成功", null));
        });
        b.route("/mPosController/consum.action", r -> {
            JsonObject data = r.requestData();
            if (b.merchant(Backend.str(data, "mercNum")) == null) {
                return unordered(Backend.fail("0001", "商户不存在"));
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(Backend.str(data, "amount"));
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                return unordered(Backend.fail("0002", "交易金额错误"));
            }
            if (!b.state.has("posOrders")) {
                b.state.add("posOrders", new JsonArray());
            }
            JsonArray orders = b.array("posOrders");
            JsonObject order = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                order.add(e.getKey(), e.getValue());
            }
            order.addProperty("orderNo", String.format("P%08d", orders.size() + 1));
            order.addProperty("amount", amount.setScale(2).toPlainString());
            orders.add(order);
            return Backend.encoded(Backend.ok("交易成功",
                    "订单号 " + Backend.str(order, "orderNo") + "，金额 " + Backend.str(order, "amount") + " 元"));
        });
    }

    /** A refused consumption: no order, said in its response. */
    private static JsonObject unordered(JsonObject reply) {
        reply.addProperty("response", "未生成订单");
        return Backend.encoded(reply);
    }

    /** The merchant's double-recording event, or null. */
    private static JsonObject event(Backend b, String mercNum) {
        for (JsonElement e : b.array("doubleRecording")) {
            if (Backend.str(e.getAsJsonObject(), "mercNum").equals(mercNum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the Base64 text holds a JPEG or PNG image. */
    private static boolean isImage(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return bytes.length > 4 && ((bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8
                    || (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
