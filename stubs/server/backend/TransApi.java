/*
 * Backend stand-in (see Backend): transactions, their totals, details and receipts. At seed time
 * each transaction of the data file gets its SENDDATE (yyyyMMddHHmmss) from its daysAgo and time,
 * so today, yesterday and this month always hold some of them. Totals count successful
 * transactions ("0000"); the search applies each filter the app sends non-empty.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xy.xsy.utils.Des3Util;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TransApi {

    private static final String SUCCESS = "0000";
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    static void register(Backend b) {
        for (JsonElement e : b.array("transactions")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("SENDDATE", LocalDate.now().minusDays(t.get("daysAgo").getAsLong()).format(DAY) + Backend.str(t, "time"));
        }
        b.route("/merController/findMercTransInfo.action", r -> {
            if (b.merchant(r.get("mercNum")) == null) {
                return Backend.fail("0001", "商户不存在");
            }
            String today = LocalDate.now().format(DAY);
            String yesterday = LocalDate.now().minusDays(1).format(DAY);
            BigDecimal todayAmount = BigDecimal.ZERO, yesterdayAmount = BigDecimal.ZERO, monthAmount = BigDecimal.ZERO;
            int todayNumber = 0;
            for (JsonObject t : of(b, r.get("mercNum"))) {
                if (!SUCCESS.equals(Backend.str(t, "transStatus"))) {
                    continue;
                }
                BigDecimal amount = new BigDecimal(Backend.str(t, "TRANSAMT"));
                String date = Backend.str(t, "SENDDATE");
                if (date.startsWith(today)) {
                    todayAmount = todayAmount.add(amount);
                    todayNumber++;
                } else if (date.startsWith(yesterday)) {
                    yesterdayAmount = yesterdayAmount.add(amount);
                }
                if (date.startsWith(today.substring(0, 6))) {
                    monthAmount = monthAmount.add(amount);
                }
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("todayAmount", money(todayAmount));
            totals.addProperty("todayNumber", String.valueOf(todayNumber));
            totals.addProperty("yesterdayAmount", money(yesterdayAmount));
            totals.addProperty("monthAmount", money(monthAmount));
            return Backend.ok("查询成功", totals);
        });
        b.route("/posptransinfo/selectTransactionDetails.action", r -> {
            if (b.merchant(r.get("mercNum")) == null) {
                return Backend.fail("0001", "商户不存在");
            }
            String from = r.get("senddate").replace("-", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : of(b, r.get("mercNum"))) {
                if (matches(r, "transStatus", t, "transStatus") && matches(r, "cardType", t, "CRD_TYP")
                        && matches(r, "transWay", t, "transWay") && Backend.str(t, "SENDDATE").compareTo(from) >= 0) {
                    found.add(t);
                }
            }
            found.sort(Comparator.comparing((JsonObject t) -> Backend.str(t, "SENDDATE")).reversed());
            JsonArray list = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : found) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"MERC_SYS_NO", "TRANSAMT", "BNK_NM", "SENDDATE", "SYSERRCODE"}) {
                    row.add(key, t.get(key));
                }
                list.add(row);
                sum = sum.add(new BigDecimal(Backend.str(t, "TRANSAMT")));
            }
            JsonObject response = new JsonObject();
            response.addProperty("count", found.size());
            response.addProperty("transamount", money(sum));
            response.add("list", list);
            return Backend.ok("查询成功", response);
        });
        b.route("/posptransinfo/selectTransSingleDetails.action", r -> {
            JsonObject t = find(b, r.get("mercSysNo"));
            if (t == null) {
                return Backend.fail("0001", "交易不存在");
            }
            JsonObject detail = t.deepCopy();
            detail.addProperty("CARD_NO", Des3Util.encode(Backend.str(t, "CARD_NO")));
            // Only a successful transaction has a receipt to open.
            detail.addProperty("isPop", String.valueOf(SUCCESS.equals(Backend.str(t, "transStatus"))));
            return Backend.ok("查询成功", detail);
        });
        b.route("/posptransinfo/electronicPurchaseOrder.action", r -> {
            JsonObject t = find(b, Backend.str(r.requestData(), "mercSysNo"));
            if (t == null || !SUCCESS.equals(Backend.str(t, "transStatus"))) {
                return Backend.encoded(Backend.fail("0001", "该交易无电子签购单"));
            }
            JsonObject order = new JsonObject();
            order.addProperty("mercName", Backend.str(b.merchant(Backend.str(t, "mercNum")), "mercName"));
            for (String key : new String[]{"mercNum", "posNum", "bnkNum", "operator", "bnkCd", "transType", "batNo", "seqNo", "signImagePath"}) {
                order.add(key, t.get(key));
            }
            order.add("mercSysNo", t.get("MERC_SYS_NO"));
            order.add("cardNo", t.get("CARD_NO"));
            order.add("transamt", t.get("TRANSAMT"));
            order.addProperty("senddate", LocalDateTime.parse(Backend.str(t, "SENDDATE"), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return Backend.encoded(Backend.ok("查询成功", order));
        });
    }

    private static List<JsonObject> of(Backend b, String mercNum) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.array("transactions")) {
            if (Backend.str(e.getAsJsonObject(), "mercNum").equals(mercNum)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject find(Backend b, String mercSysNo) {
        for (JsonElement e : b.array("transactions")) {
            if (Backend.str(e.getAsJsonObject(), "MERC_SYS_NO").equals(mercSysNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An empty filter lets every transaction through. */
    private static boolean matches(Backend.Request r, String param, JsonObject t, String field) {
        return r.get(param).isEmpty() || r.get(param).equals(Backend.str(t, field));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2).toPlainString();
    }
}
