/* Backend stand-in (see Backend): settlement merge, activity subscriptions and smart matching. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MergeApi {

    private static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        b.route("/hxConsolidatedToAccount/mercOperateConsolidatedSwitch.action", r -> {
            JsonObject d = r.requestData();
            JsonObject m = b.merchant(Backend.str(d, "mercNum"));
            String status = Backend.str(d, "operateStatus");
            if (m == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            if (!status.equals("open") && !status.equals("close")) {
                return Backend.encoded(Backend.fail("0002", "操作状态有误"));
            }
            m.addProperty("consolidatedSwitch", status);
            return Backend.encoded(Backend.ok(status.equals("open") ? "开通成功" : "关闭成功", null));
        });
        b.route("/hxConsolidatedToAccount/mercNoSettleQuery.action", r -> {
            JsonObject d = r.requestData();
            String mercNum = Backend.str(d, "mercNum");
            if (b.merchant(mercNum) == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            int page = Integer.parseInt(Backend.str(d, "page"));
            JsonArray rows = new JsonArray();
            int index = 0;
            for (JsonElement e : b.array("unsettledOrders")) {
                if (Backend.str(e.getAsJsonObject(), "mercNum").equals(mercNum)
                        && index++ / PAGE_SIZE == page - 1) {
                    rows.add(e);
                }
            }
            return Backend.encoded(Backend.ok("查询成功", rows));
        });
        b.route("/hxConsolidatedToAccount/mercSettleApply.action", r -> {
            JsonObject d = r.requestData();
            String mercNum = Backend.str(d, "mercNum");
            if (b.merchant(mercNum) == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            JsonArray orders = b.array("unsettledOrders");
            List<JsonElement> applied = new ArrayList<>();
            JsonArray wanted = d.has("order_no_list") ? d.getAsJsonArray("order_no_list") : new JsonArray();
            for (JsonElement no : wanted) {
                JsonElement found = null;
                for (JsonElement e : orders) {
                    JsonObject o = e.getAsJsonObject();
                    if (Backend.str(o, "mercNum").equals(mercNum) && Backend.str(o, "order_no").equals(no.getAsString())) {
                        found = e;
                    }
                }
                if (found == null) {
                    return Backend.encoded(Backend.fail("0003", "订单不存在或已申请"));
                }
                applied.add(found);
            }
            if (applied.isEmpty()) {
                return Backend.encoded(Backend.fail("0004", "未选择订单"));
            }
            for (JsonElement e : applied) {
                orders.remove(e);
            }
            return Backend.encoded(Backend.ok("申请成功", null));
        });
        b.route("/merController/findActivitySubByMercNum.action", r -> {
            if (b.merchant(r.get("mercNum")) == null) {
                return Backend.fail("0001", "商户不存在");
            }
            JsonArray subs = new JsonArray();
            for (JsonElement e : b.array("activitySubs")) {
                if (Backend.str(e.getAsJsonObject(), "mercNum").equals(r.get("mercNum"))) {
                    subs.add(e);
                }
            }
            return Backend.ok("查询成功", subs);
        });
        b.route("/merController/agentFeeShow.action", r -> {
            String fee = Backend.str(b.state.getAsJsonObject("agentFees"), r.get("msgType"));
            return fee.isEmpty() ? Backend.fail("0001", "暂无费率信息") : Backend.ok("查询成功", fee);
        });
        b.route("/pmsmerchantinfosub/selintelligentMatchStatus.action", r -> {
            JsonObject m = b.merchant(Backend.str(r.requestData(), "mercNum"));
            if (m == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            return Backend.encoded(Backend.ok("查询成功", Backend.str(m, "intelligentMatch")));
        });
        b.route("/pmsmerchantinfosub/intelligentMatch.action", r -> {
            JsonObject d = r.requestData();
            JsonObject m = b.merchant(Backend.str(d, "mercNum"));
            String status = Backend.str(d, "witStatus");
            if (m == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            if (!status.equals("on") && !status.equals("off")) {
                return Backend.encoded(Backend.fail("0002", "状态有误"));
            }
            m.addProperty("intelligentMatch", status);
            return Backend.encoded(Backend.ok(status.equals("on") ? "开启成功" : "关闭成功", null));
        });
    }
}
