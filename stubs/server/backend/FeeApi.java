/* Backend stand-in (see Backend): preferred fees and resource-pool billing. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FeeApi {

    static void register(Backend b) {
        // Preferred fee plans (Des3 in and out); the merchant's chosen plan is kept on the merchant.
        b.route("/pmsOptimizationFee/getOptimizationFeeList.action", r -> {
            JsonObject merchant = b.merchant(Backend.str(r.requestData(), "mercNum"));
            if (merchant == null) {
                return Backend.encoded(Backend.fail("0001", "商户不存在"));
            }
            JsonArray selected = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("feePlans")) {
                JsonObject plan = e.getAsJsonObject().deepCopy();
                if (plan.get("selectNum").getAsString().equals(Backend.str(merchant, "feePlan"))) {
                    selected.add(plan.deepCopy());
                }
                plan.addProperty("imageFlage", full(plan) ? "1" : "0");
                list.add(plan);
            }
            JsonObject response = new JsonObject();
            response.add("optimizationFeeLSelected", selected);
            response.add("optimizationFeeList", list);
            return Backend.encoded(Backend.ok("查询成功", response));
        });
        b.route("/pmsOptimizationFee/chooseFee.action", r -> {
            JsonObject req = r.requestData();
            JsonObject merchant = b.merchant(Backend.str(req, "mercNum"));
            JsonObject plan = plan(b, Backend.str(req, "selectNum"));
            if (merchant == null || plan == null) {
                return Backend.encoded(Backend.fail("0001", merchant == null ? "商户不存在" : "费率不存在"));
            }
            if (full(plan)) {
                return Backend.encoded(Backend.fail("0002", "今日额度已满"));
            }
            merchant.addProperty("feePlan", Backend.str(plan, "selectNum"));
            return Backend.encoded(Backend.ok("已选择" + Backend.str(plan, "selectName"), null));
        });
        b.route("/pmsOptimizationFee/cancelChooseFee.action", r -> {
            JsonObject req = r.requestData();
            JsonObject merchant = b.merchant(Backend.str(req, "mercNum"));
            if (merchant == null || !Backend.str(merchant, "feePlan").equals(Backend.str(req, "selectNum"))) {
                return Backend.encoded(Backend.fail("0001", "未选择该费率"));
            }
            merchant.remove("feePlan");
            return Backend.encoded(Backend.ok("已取消", null));
        });

        // Resource-pool billing (plain in and out), over the shared region list "provinces".
        b.route("/customBilling/province.action", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement p : b.array("provinces")) {
                list.add(pick(p.getAsJsonObject(), "provinceName", "provinceCode"));
            }
            return Backend.ok("查询成功", list);
        });
        b.route("/customBilling/city.action", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement p : b.array("provinces")) {
                if (Backend.str(p.getAsJsonObject(), "provinceCode").equals(r.get("province"))) {
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                        list.add(pick(c.getAsJsonObject(), "name", "cityCode"));
                    }
                }
            }
            return Backend.ok("查询成功", list);
        });
        b.route("/customBilling/area.action", r -> {
            JsonArray list = new JsonArray();
            JsonObject[] where = city(b, r.get("cityCode"));
            if (where != null) {
                for (JsonElement a : where[1].getAsJsonArray("counties")) {
                    JsonObject area = new JsonObject();
                    area.addProperty("area", Backend.str(a.getAsJsonObject(), "name"));
                    area.addProperty("areaCode", Backend.str(a.getAsJsonObject(), "cityCode"));
                    area.addProperty("citycode", r.get("cityCode"));
                    list.add(area);
                }
            }
            return Backend.ok("查询成功", list);
        });
        b.route("/customBilling/mcc.action", r -> Backend.ok("查询成功", billing(b, "mccs")));
        b.route("/customBilling/resourcePool.action", r -> {
            if (b.merchant(r.get("mercNum")) == null) {
                return Backend.fail("0001", "商户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : billing(b, "pools")) {
                JsonObject pool = e.getAsJsonObject();
                JsonObject[] where = area(b, Backend.str(pool, "areaCode"));
                String text = r.get("mccNum");
                if (matches(r.get("provinceCode"), Backend.str(where[0], "provinceCode"))
                        && matches(r.get("cityCode"), Backend.str(where[1], "cityCode"))
                        && matches(r.get("areaCode"), Backend.str(pool, "areaCode"))
                        && matches(r.get("mccCode"), Backend.str(pool, "mccCode"))
                        && (Backend.str(pool, "businessName").contains(text) || Backend.str(pool, "businessNum").contains(text))) {
                    JsonObject row = pick(pool, "businessName", "businessNum");
                    row.addProperty("cityName", Backend.str(where[1], "name"));
                    list.add(row);
                }
            }
            return Backend.ok("查询成功", list);
        });
        b.route("/customBilling/locationResourcePool.action", r -> {
            JsonObject reply = new JsonObject();
            if (b.merchant(r.get("mercNum")) == null) {
                return reply;
            }
            JsonArray pool = new JsonArray();
            JsonObject[] where = city(b, Backend.str(billing(b).getAsJsonObject("locations"), r.get("mercNum")));
            if (where != null) {
                reply.add("province", pick(where[0], "provinceName"));
                reply.add("city", pick(where[1], "name"));
                for (JsonElement e : billing(b, "pools")) {
                    JsonObject[] at = area(b, Backend.str(e.getAsJsonObject(), "areaCode"));
                    if (at[1] == where[1]) {
                        pool.add(pick(e.getAsJsonObject(), "businessName", "businessNum"));
                    }
                }
            }
            reply.add("resourcePool", pool);
            return reply;
        });
        b.route("/customBilling/setDefaultMerchant.action", r -> {
            JsonObject reply = new JsonObject();
            if (b.merchant(r.get("mercNum")) == null || pool(b, r.get("bussId")) == null) {
                reply.addProperty("flag", "商户不存在");
            } else {
                billing(b).getAsJsonObject("follows").addProperty(r.get("mercNum"), r.get("bussId"));
                reply.addProperty("flag", "0000");
            }
            return reply;
        });
        b.route("/customBilling/cancelDefaultMerchant.action", r -> {
            if (billing(b).getAsJsonObject("follows").remove(r.get("mercNum")) == null) {
                return Backend.fail("0001", "未关注商户");
            }
            return Backend.ok("取消成功", null);
        });
        b.route("/customBilling/searchDefaultBus.action", r -> {
            JsonObject pool = pool(b, Backend.str(billing(b).getAsJsonObject("follows"), r.get("mercNum")));
            if (pool == null) {
                return Backend.ok("未关注商户", null);
            }
            JsonObject[] where = area(b, Backend.str(pool, "areaCode"));
            JsonObject found = pick(pool, "businessName", "countNumber", "totalTransactionVolume");
            found.addProperty("provinceName", Backend.str(where[0], "provinceName"));
            found.addProperty("cityName", Backend.str(where[1], "name"));
            JsonObject reply = new JsonObject();
            reply.add("searchDefault", found);
            return reply;
        });
    }

    /** A plan is full when the day's finished sums reach its day quota. */
    private static boolean full(JsonObject plan) {
        double done = Double.parseDouble(Backend.str(plan, "sysDayFinishSum")) + Double.parseDouble(Backend.str(plan, "realityDayFinishSum"));
        return done >= Double.parseDouble(Backend.str(plan, "sysDaySum"));
    }

    private static JsonObject plan(Backend b, String selectNum) {
        for (JsonElement e : b.array("feePlans")) {
            if (Backend.str(e.getAsJsonObject(), "selectNum").equals(selectNum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject billing(Backend b) {
        return b.state.getAsJsonObject("billing");
    }

    private static JsonArray billing(Backend b, String name) {
        return billing(b).getAsJsonArray(name);
    }

    private static JsonObject pool(Backend b, String businessNum) {
        for (JsonElement e : billing(b, "pools")) {
            if (Backend.str(e.getAsJsonObject(), "businessNum").equals(businessNum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {province, city} holding that city code, or null. */
    private static JsonObject[] city(Backend b, String cityCode) {
        for (JsonElement p : b.array("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                if (Backend.str(c.getAsJsonObject(), "cityCode").equals(cityCode)) {
                    return new JsonObject[] {p.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** {province, city} holding that area code (empty objects when none does). */
    private static JsonObject[] area(Backend b, String areaCode) {
        for (JsonElement p : b.array("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("counties")) {
                    if (Backend.str(a.getAsJsonObject(), "cityCode").equals(areaCode)) {
                        return new JsonObject[] {p.getAsJsonObject(), c.getAsJsonObject()};
                    }
                }
            }
        }
        return new JsonObject[] {new JsonObject(), new JsonObject()};
    }

    /** An empty wanted code matches every value. */
    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, Backend.str(from, key));
        }
        return to;
    }
}
