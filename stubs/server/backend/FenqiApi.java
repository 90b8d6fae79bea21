/*
 * Backend stand-in (see Backend): instalment payments. Each bank of the data file ("fenqiBanks")
 * offers its periods at a rate each; the fee for an amount is amount × rate, to the cent.
 * periodizationTrans checks the bank, period and fee by that rule and opens an order waiting for
 * its payment ("00G9") in "fenqiOrders"; getWapPayResult gives a waiting order's payment page
 * (HTML), or a null page while the order's "pageWaits" (from its bank's, if the bank has one)
 * still counts down, one per query; getWapPayOrder lists a merchant's orders, newest first.
 * Everything is Des3 both ways.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FenqiApi {

    private static final String PENDING = "00G9";

    static void register(Backend b) {
        b.route("/HuiFuAbutment/getWapPayBank.action", r -> {
            if (b.merchant(Backend.str(r.requestData(), "mercNum")) == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("fenqiBanks")) {
                JsonObject bank = new JsonObject();
                bank.add("wap_bank_name", e.getAsJsonObject().get("name"));
                bank.add("wap_bank_code", e.getAsJsonObject().get("code"));
                list.add(bank);
            }
            return Backend.encoded(Backend.ok("查询成功", list));
        });
        b.route("/HuiFuAbutment/getWapPayNumberAndFee.action", r -> {
            JsonObject q = r.requestData();
            JsonObject bank = bank(b, Backend.str(q, "wapBankCode"));
            BigDecimal amount = amount(Backend.str(q, "transAmount"));
            if (bank == null || amount == null) {
                return Backend.encoded(Backend.fail("0002", bank == null ? "银行不存在" : "交易金额有误"));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> rate : bank.getAsJsonObject("rates").entrySet()) {
                JsonObject period = new JsonObject();
                period.addProperty("wapDivideNum", rate.getKey() + "期");
                period.addProperty("wapPayFee", fee(amount, rate.getValue()).toPlainString());
                list.add(period);
            }
            return Backend.encoded(Backend.ok("查询成功", list));
        });
        b.route("/HuiFuAbutment/periodizationTrans.action", r -> {
            JsonObject q = r.requestData();
            JsonObject bank = bank(b, Backend.str(q, "wapBankCode"));
            BigDecimal amount = amount(Backend.str(q, "transAmount"));
            if (b.merchant(Backend.str(q, "mercNum")) == null || bank == null || amount == null) {
                return Backend.encoded(Backend.fail("0001", "商户、银行或交易金额有误"));
            }
            JsonElement rate = bank.getAsJsonObject("rates").get(Backend.str(q, "wapDivideNum"));
            if (rate == null) {
                return Backend.encoded(Backend.fail("0003", "该银行不支持此分期数"));
            }
            BigDecimal fee = amount(Backend.str(q, "wapPayFee"));
            if (fee == null || fee.compareTo(fee(amount, rate)) != 0) {
                return Backend.encoded(Backend.fail("0004", "手续费有误"));
            }
            JsonArray orders = b.array("fenqiOrders");
            JsonObject order = new JsonObject();
            order.addProperty("mercNum", Backend.str(q, "mercNum"));
            order.addProperty("mercSysNum", "FQ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                    + String.format("%04d", orders.size() + 1));
            order.addProperty("transDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            order.addProperty("transAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("transStatus", PENDING);
            order.addProperty("transMsg", "待支付");
            order.add("bankName", bank.get("name"));
            order.addProperty("wapDivideNum", Backend.str(q, "wapDivideNum"));
            order.addProperty("wapPayFee", fee.toPlainString());
            order.add("pageWaits", bank.get("pageWaits"));
            for (String key : new String[]{"phone", "cardNum", "deviceID"}) {
                order.add(key, q.get(key));
            }
            orders.add(order);
            JsonObject reply = Backend.fail(PENDING, "下单成功");
            reply.add("response", order.get("mercSysNum"));
            return Backend.encoded(reply);
        });
        b.route("/HuiFuAbutment/getWapPayResult.action", r -> {
            JsonObject q = r.requestData();
            JsonObject order = null;
            for (JsonObject o : orders(b, Backend.str(q, "mercNum"))) {
                if (Backend.str(o, "mercSysNum").equals(Backend.str(q, "mercSysNum"))) {
                    order = o;
                }
            }
            if (order == null) {
                return Backend.encoded(Backend.fail("0001", "订单不存在"));
            }
            JsonObject reply = Backend.fail(Backend.str(order, "transStatus"), Backend.str(order, "transMsg"));
            int waits = Backend.str(order, "pageWaits").isEmpty() ? 0 : order.get("pageWaits").getAsInt();
            if (PENDING.equals(Backend.str(order, "transStatus")) && waits > 0) {
                order.addProperty("pageWaits", waits - 1);
                reply.add("response", JsonNull.INSTANCE);
            } else if (PENDING.equals(Backend.str(order, "transStatus"))) {
                reply.addProperty("response", "<html><head><meta charset=\"utf-8\"><title>交易分期</title></head><body>"
                        + "<h3>" + Backend.str(order, "bankName") + " 分期付款</h3>"
                        + "<p>订单号：" + Backend.str(order, "mercSysNum") + "</p>"
                        + "<p>交易金额：¥" + Backend.str(order, "transAmount") + "</p>"
                        + "<p>分期数：" + Backend.str(order, "wapDivideNum") + "期，手续费：¥" + Backend.str(order, "wapPayFee") + "</p>"
                        + "</body></html>");
            }
            return Backend.encoded(reply);
        });
        b.route("/HuiFuAbutment/getWapPayOrder.action", r -> {
            String mercNum = Backend.str(r.requestData(), "mercNum");
            if (b.merchant(mercNum) == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            List<JsonObject> found = orders(b, mercNum);
            found.sort(Comparator.comparing((JsonObject o) -> Backend.str(o, "transDate")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : found) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"mercSysNum", "transDate", "transMsg", "transAmount", "transStatus"}) {
                    row.add(key, o.get(key));
                }
                list.add(row);
            }
            return Backend.encoded(Backend.ok("查询成功", list));
        });
    }

    private static JsonObject bank(Backend b, String code) {
        for (JsonElement e : b.array("fenqiBanks")) {
            if (Backend.str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> orders(Backend b, String mercNum) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("fenqiOrders")) {
            if (Backend.str(e.getAsJsonObject(), "mercNum").equals(mercNum)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The amount as a number, or null when it is none. */
    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal fee(BigDecimal amount, JsonElement rate) {
        return amount.multiply(rate.getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
    }
}
