/*
 * Stand-in for the program system's WebService (https://webservice.example:8101,
 * /KepponAPP_Web.asmx/<operation>, WebServiceProtocol): form bodies "cid=<company>|<md5>&json=..."
 * or "cid=...&k=v", answered like an asmx string reply, the ResponseEntity JSON
 * {Status "S"/"E", ErrorCode, ErrorMsg, Results, Results2} inside <string>, which the client cuts
 * out. Each operation maps to a kind of ProgramStore and an action (OPS); login, settings and
 * details have their own rules. ValidateExpiration always answers expired (the licence check
 * stays in force).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProgramWebService implements StandInServer.Service {

    /** operation kind action [id field] [field=value the action sets, or the listed records hold]. */
    private static final String OPS =
            "UserLogin2 - login|CheckUser - checkuser|ValidateExpiration - expired|UpdateUserPwd - pwd"
            + "|GetRoleAssign_APP - permission|GetSysSetting SysSetting one|GetSiteListByRoleId - rolesites BSites"
            + "|GetLEndSiteListByRoleId - rolesites ESites|GetUserListAll - users|GetStaffList - users"
            + "|GetSmsNodes SmsNode list|GetSiteList Site list|GetDictionary Dictionary list|GetAllCity City list"
            + "|GetCityBySite City list|GetCityByLine City list|GetLineList Line list|GetPassLine Line list"
            + "|PiPeiBanCi Line list|GetCarList Car list|GetCarrierListByConditions Carrier list"
            + "|GetShipperList Shipper list|GetShipperListBySite Shipper list|GetShipperListByTimestamp Shipper data"
            + "|GetShipperCountByTimestamp Shipper data|GetCsigeCountByTimestamp Csige data|GetUsersGNoSettingList GNoSerial data"
            + "|GetShipperListByConditions Shipper list|GetShipperListByConditionsSite Shipper list"
            + "|PLUserSearch_DDGJ - cons|PLUserAddress_DDGJ - cons|GetCsigeList Csige list"
            + "|GetCsigeListBySite Csige list|GetCsigeListByTimestamp Csige data|GetCsigeListByConditions Csige list"
            + "|GetCsigeListByConditionsSite Csige list|GetAccountDataList AccountData list"
            + "|GetAccountTemple AccountTemple list|GetGNoSerialNumberByUser GNoSerial list"
            + "|PreOrderPositionByVIPNo - cons|PrintGetVer PrintVer one"
            + "|GetFreightByPriceRule PriceRule price Freight|GetFDeliveByPriceRule PriceRule price Delive"
            + "|GetFTIDFromBillNo FT newid|SubmitFT FT add FTID|UpdateFT FT upd FTID|UpdateFTLEndSite FT upd FTID"
            + "|ZuoFeiFT FT set FTID ZFStatus=1|CheckFT_APP FT set FTID CheckStatus=1|FTArriveConfim FT set FTID ArriveStatus=1"
            + "|Print_UpdateLEndSiteCount - cash|DelFTByLog FT del FTID|GetZFStatusByFTID FT get FTID"
            + "|GetFTInfo FT get FTID|GetFTEntry FTEntry list|ExistsFTID FT exists|GetFTDetail - detail|GetFTTrackInfo - track"
            + "|GetFTListByUserV3_Page FT page|GetFTListByUserV2_Page FT page|GetFTListByUserV2Pay_Page - cash"
            + "|GetFTListByUser_Site FT list|GetFTListByUser_Site_OnlinePay FT list|GetFTIDByKeyword FT list"
            + "|GetFTIDByKeywordSignStock FT stock ZTInfo,SHQSInfo,ZSQS|GetFTIDByDriver FT list|GetFTList_Arrived FT list"
            + "|GetFTList_Arrived_Json FT data|Print_GetLEndSiteFtList - cash|CarMoneySelectFTList FT list"
            + "|GetFTStock FT stock ZTInfo,SHQSInfo,ZSQS|GetZTQSStock FT stock ZTInfo,SHQSInfo,ZSQS"
            + "|GetZTQSStockByDateType FT stock ZTInfo,SHQSInfo,ZSQS|GetSHQSStock FT stock ZTInfo,SHQSInfo,ZSQS"
            + "|GetZSQSStock FT stock ZTInfo,SHQSInfo,ZSQS|GetHDQSStock FT stock BackInfo|GetTranStock FT stock Transfer"
            + "|GetFTPZStock FT stock VstartEntry|GetFTPZStock_Date FT stock VstartEntry|GetFTPZStockV2_Page FT stockpage VstartEntry"
            + "|GetShortArriveStock FT stock ShortEntry|GetSHSMStock FT stock SHEntry|HDGetStock - cash"
            + "|HKGetStock - cash|FAEarnStockList_FT - cash|FAPayStockList_FT - cash"
            + "|ZTInfoAdd ZTInfo add FTID|SHQSAdd SHQSInfo add FTID|ZSQS ZSQS add FTID|ZSQS_ZaiTu ZSQS add FTID"
            + "|HDQS BackInfo add FTID|QSAction_Cancel - undo ZTInfo,SHQSInfo,ZSQS|GetQSList - union ZTInfo,SHQSInfo,ZSQS"
            + "|GetQSList_Union - union ZTInfo,SHQSInfo,ZSQS|GetQSList_OnlinePay - union ZTInfo,SHQSInfo,ZSQS"
            + "|SubmitVStart_APP Vstart add VID|GetVStartList Vstart list|GetVStartListByDriver Vstart list"
            + "|VStartCancel Vstart del VID|VStartFaChe Vstart set VID VStatus=1|VStartFaChe_Cancel Vstart set VID VStatus=0"
            + "|GetVStartArriveList Vstart list - VStatus=1|GetVStartArriveList_Pass Vstart list - VStatus=1|GetVStartArriveList_Arrived Vstart list - ArriveStatus=1"
            + "|VStartArriveConfim Vstart set VID ArriveStatus=1|VStartArriveConfim_Car Vstart set VID ArriveStatus=1"
            + "|VStartArriveConfim_Cancel Vstart set VID ArriveStatus=0|CarMoneySelectCarList Vstart list"
            + "|SubmitVStartEntry VstartEntry add FTID|GetVStartEntryList VstartEntry list|DelVStartEntry VstartEntry del FTID"
            + "|VStartArriveXH VstartEntry set FTID XHStatus=1|VStartArriveXHSM VstartEntry set FTID XHStatus=1"
            + "|SubmitShortArrive Short add SID|GetShortArriveList_Bst Short list|GetShortArriveList_Est Short list"
            + "|ShortArriveConfim Short set SID ArriveStatus=1|SubmitShortArriveEntry ShortEntry add FTID"
            + "|GetShortArriveEntryList ShortEntry list|DelShortArriveEntry ShortEntry del FTID|GetShortArriveSiteByFTID ShortEntry list"
            + "|SubmitSHInfo SH add SHID|SubmitSHInfo_Car_App SH add SHID|GetSHSM_CarList SH list|DelSHInfoBySHID SH del SHID"
            + "|SubmitSHInfo_CarEntry_App SHEntry add FTID|GetSHInfoEntryList SHEntry list|GetSHSM_FTList SHEntry list"
            + "|DelSHEntryBySHIDAndFTID SHEntry del FTID|FTErrorAdd Err add ErrorID|GetFTError Err list|FTErrorDeal Err upd ErrorID"
            + "|FTTransfer Transfer add FTID|GetTranList Transfer list|TranSign Transfer set FTID TranSign=1"
            + "|HDAction - cash|HDGetList - cash|HKAction - cash|HKGetList - cash"
            + "|CarMoneyAdd - cash|CarMoneyUpdate - cash|CarMoneyDel CarMoney del CMID|CarMoneyList - cash"
            + "|ZFundVoucherAdd Voucher add ZFVPID|ZFundVoucherSGZAdd Voucher add ZFVPID|ZFundVoucherSGZEdit Voucher upd ZFVPID"
            + "|ZFundVoucherSGZZF Voucher set ZFVPID ZFundStatus=2|ZFundVoucherList - cash|ZFundVoucherInfo Voucher data"
            + "|FundAccount_ChongZhi - topup|FundAccount_QueryInfo FundAccount one"
            + "|PreOrderAdd - cons|PreOrderDel - cons|PreOrderList - cons"
            + "|PreOrderDetail - cons|PreOrderDetailBatch - cons|PreOrderCheckByOrderId - cons"
            + "|PreOrderToOrder - cons|GetOrderByKeyword_Page Order list|GetOrderByKeyword_Page_DDGJ - cons"
            + "|GetOrderList - cons|GetOrderEntry - cons|OrderDetail - cons|GetOrderCount_UnCheck Order count"
            + "|OrderDel_DDGJ - cons|OrderEdit_DDGJ - cons|WenTiJian_Add_DDGJ - cons"
            + "|WenTiJian_List_DDGJ - cons|WenTiJian_Detail_DDGJ - cons|WenTiJian_UptStatus_DDGJ - cons"
            + "|WenTiJian_CheckKuaiDiNo_DDGJ - cons|AddIMG Img add ImgID|AddIMGV2 Img add ImgID|GetImageListV2 Img list"
            + "|GetTurnoverReport - report|GetTurnoverReportTotalPC - report|GetYSYFReportTotal - report|GetBusinessAnalysis FT total"
            + "|GetFTNumByAddManReport FT total|GetFTNumByAddManReport2 FT total|GetFTNumByAddManReportEntry - report"
            + "|GetCustDZReportTotal - report|GetCustDZReportTotalEntry - report|FAEarnList_FT - report|FAPayList_FT - report"
            + "|GetHKTotalReport - cash|GetReceiptBillReport BackInfo list|GetCarProfitReport - report"
            + "|GetDriverDZReportTotal - report|GetDriverDZReportTotalEntry - report|FAEarnList_Car - report"
            + "|FAPayList_Car - report|GetTranDZReportTotal - report|GetTranDZReportTotalEntry - report"
            + "|GetFundListReport - cash|SetGeTuiMsgId - ok|ClientRecord - ok|OnlineTBFT - ok|OnlineTBVstart - ok"
            + "|PrintUpdateVer - ok|Print_CreatePdf - ok";

    private static final Map<String, String[]> TABLE = new HashMap<>();

    static {
        for (String line : OPS.split("\\|")) {
            String[] f = line.split(" ");
            TABLE.put(f[0], f);
        }
    }

    private final ProgramStore store = ProgramStore.INSTANCE;
    private final ProgramTrips trips = new ProgramTrips(store, this);

    @Override
    public StandInServer.Answer handle(StandInServer.Request r) throws Exception {
        String op = r.path.substring(r.path.lastIndexOf('/') + 1);
        String[] t = TABLE.get(op);
        if (t == null) {
            return StandInServer.Answer.text(404, "no operation " + op);
        }
        JsonObject[] res;
        String company = company(r.body);
        if (company == null) {
            res = error("企业编号校验失败");
        } else {
            JsonObject q = new JsonObject();
            List<JsonObject> rows = params(r.body, q);
            synchronized (store) {   // one request at a time on the data
                ProgramSigns.request(op, company, q, rows);   // signs' and deliveries' rules around OPS
                res = ProgramSigns.answer(op, company, q, trips.answer(op, company, q, rows, () -> answer(op, t, company, q, rows)));   // trips' rules around OPS
            }
        }
        JsonObject o = new JsonObject();
        boolean ok = res[0] != null || res.length == 3;
        o.addProperty("Status", ok ? "S" : "E");
        o.addProperty("ErrorCode", ok ? "" : "1");
        o.addProperty("ErrorMsg", ok ? "" : res[1].get("msg").getAsString());
        o.add("Results", ok ? unwrap(res[0]) : null);
        o.add("Results2", ok && res.length > 1 ? unwrap(res[1]) : null);
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">"
                + ProgramStore.GSON.toJson(o) + "</string>";
        return new StandInServer.Answer(200, "text/xml; charset=utf-8", xml.getBytes("UTF-8"));
    }

    /** Values that are not objects travel wrapped as {"v": value}. */
    private static JsonElement unwrap(JsonObject o) {
        return o != null && o.size() == 1 && o.has("v") ? o.get("v") : o;
    }

    static JsonObject v(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("v", e);
        return o;
    }

    private static JsonObject v(String s) {
        JsonObject o = new JsonObject();
        o.addProperty("v", s);
        return o;
    }

    static JsonObject[] ok(JsonObject results) {
        return new JsonObject[]{results, null, null};
    }

    static JsonObject[] error(String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", msg);
        return new JsonObject[]{null, m};
    }

    /** Company of "cid=<id>|<MD5(id + salt)>", or null when the signature does not match. */
    static String company(String body) throws Exception {
        for (String pair : body.split("&")) {
            if (pair.startsWith("cid=")) {
                String cid = dec(pair.substring(4));
                int i = cid.lastIndexOf('|');
                String id = i < 0 ? cid : cid.substring(0, i);
                return i > 0 && cid.substring(i + 1).equalsIgnoreCase(md5(id + "SALT_PLACEHOLDER")) ? id : null;
            }
        }
        return null;
    }

    /** A form value decoded ("A+B" -> "A B"); with a bare '%' in it, as sent. */
    static String dec(String s) throws Exception {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes())) {
            b.append(String.format("%02X", x));
        }
        return b.toString();
    }

    /**
     * Fields of the request into q (form fields, and the top-level fields of json=, which is the
     * rest of the body, and of its "Params" / "Data" object); returns the records it carries (json
     * "Params" / "Data", a json array, or the json object / form fields themselves).
     */
    static List<JsonObject> params(String body, JsonObject q) throws Exception {
        int j = body.indexOf("&json=");
        String form = j < 0 ? body : body.substring(0, j);
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.addProperty(pair.substring(0, i), dec(pair.substring(i + 1)));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonElement json = j < 0 ? null : ProgramStore.parse(dec(body.substring(j + 6)));
        if (json != null && json.isJsonObject()) {
            JsonObject o = json.getAsJsonObject();
            String in = o.has("Params") ? "Params" : "Data";
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getKey().equals(in)) {
                    q.add(e.getKey(), e.getValue());
                }
            }
            json = o.has(in) && !o.get(in).isJsonPrimitive() ? o.get(in) : o;
            if (json.isJsonObject() && json != o) {   // {ApiName, UserName, …, Params / Data: {…}}
                json.getAsJsonObject().entrySet().forEach(e -> q.add(e.getKey(), e.getValue()));
            }
        }
        if (json != null && json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    rows.add(e.getAsJsonObject());
                }
            }
        } else {
            rows.add(json == null ? q : json.getAsJsonObject());
        }
        return rows;
    }

    private JsonObject[] answer(String op, String[] t, String company, JsonObject q, List<JsonObject> rows) throws Exception {
        String kind = t[1], action = t[2], arg = t.length > 3 ? t[3] : "";
        switch (action) {
            case "login": {
                JsonObject a = account(company, ProgramStore.str(q, "UserName"), ProgramStore.str(q, "UserPwd"));
                if (a == null) {
                    return error("用户名或密码错误");
                }
                JsonObject u = a.deepCopy();
                u.remove("UserPwd");
                for (String k : new String[]{"Company", "Role"}) {
                    for (JsonObject x : store.find(k, company, u)) {
                        x.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> u.add(e.getKey(), e.getValue()));
                    }
                }
                return ok(u);
            }
            case "checkuser":
                return account(company, ProgramStore.str(q, "loginid"), ProgramStore.str(q, "loginpwd")) == null
                        ? error("用户已停用或密码已修改，请重新登录") : ok(v("ok"));
            case "expired": {
                JsonObject e = new JsonObject();
                e.addProperty("ServerDate", ProgramStore.now());
                e.addProperty("ExpirationDate", ProgramStore.now().substring(0, 10));
                e.addProperty("IsExpiration", true);
                return ok(e);
            }
            case "pwd": {
                JsonObject a = account(company, ProgramStore.str(q, "UserName"), ProgramStore.str(q, "UserPwd"));
                if (a == null) {
                    return error("原密码错误");
                }
                String pwd = ProgramStore.str(q, "NewPwd");
                if (pwd.isEmpty()) {
                    return error("新密码不能为空");
                }
                a.addProperty("UserPwd", pwd);
                return ok(v("ok"));
            }
            case "permission": {
                JsonArray a = new JsonArray();
                for (JsonObject role : store.find("Role", company, q)) {
                    for (JsonElement tag : role.getAsJsonArray("Menus")) {
                        JsonObject p = new JsonObject();
                        p.add("MenuTag", tag);
                        p.addProperty("IsEnabled", 1);
                        a.add(p);
                    }
                }
                return ok(v(a));
            }
            case "rolesites": {
                JsonArray sites = new JsonArray();
                for (JsonObject role : store.find("Role", company, q)) {
                    sites.addAll(role.getAsJsonArray(arg));
                }
                return ok(v(sites));
            }
            case "users": {
                JsonArray a = new JsonArray();
                for (JsonObject u : store.find("Account", company, q)) {
                    JsonObject c = u.deepCopy();
                    c.remove("UserPwd");
                    a.add(c);
                }
                return ok(v(a));
            }
            case "one": {
                List<JsonObject> l = store.find(kind, company, new JsonObject());
                return l.isEmpty() ? error("未找到" + kind) : ok(l.get(0));
            }
            case "topup": {   // a top-up waits for its payment (none is made here): the balance stays
                if (num(q, "Amount") <= 0) {
                    return error("充值金额不正确");
                }
                JsonObject pay = rows.get(0).deepCopy();
                pay.addProperty("CompanyId", company);
                pay.addProperty("PayId", store.nextId());
                pay.addProperty("Status", "待支付");
                pay.addProperty("AddTime", ProgramStore.now());
                store.rows("TopUp").add(pay);
                JsonObject url = new JsonObject();
                url.addProperty("PayUrl", "http://portal.example/pay/" + ProgramStore.str(pay, "PayId"));
                return ok(url);
            }
            case "ok":
                return ok(v("ok"));
            case "newid":
                return ok(v(store.nextId()));
            case "price": {
                List<JsonObject> l = store.find(kind, company, rows.get(0));
                if (l.isEmpty() && arg.equals("Freight")) {   // no rule to the destination: no quote (type 3), the freight typed stands
                    return new JsonObject[]{v(new com.google.gson.JsonPrimitive(0)), v(new com.google.gson.JsonPrimitive(3)), null};
                }
                if (l.isEmpty()) {
                    return error("未找到匹配的价格规则");
                }
                JsonObject p = l.get(0);
                double m = 0;
                for (JsonElement g : rows.get(0).has("goods") ? rows.get(0).getAsJsonArray("goods") : ProgramStore.array(rows)) {
                    JsonObject b = g.getAsJsonObject();
                    m += num(b, "Weight") * num(p, arg + "WeightPrice") + num(b, "Volume") * num(p, arg + "VolumePrice")
                            + num(b, "Qty") * num(p, arg + "QtyPrice");
                }
                return new JsonObject[]{v(new com.google.gson.JsonPrimitive(Math.max(m, num(p, arg + "MinMoney")))),
                        v(p.get("TransType")), null};
            }
            case "add":
                return add(kind, arg, company, q, rows);
            case "upd":
            case "set":
            case "del":
                return change(kind, action, arg, t.length > 4 ? t[4] : null, company, q, rows);
            case "undo": {
                if (ProgramStore.str(q, "FTID").isEmpty()) {
                    return error("运单号不能为空");
                }
                int n = 0;
                for (String k : arg.split(",")) {
                    n += store.rows(k).removeAll(store.find(k, company, ids(q, "FTID"))) ? 1 : 0;
                }
                return n == 0 ? error("未找到签收记录") : ok(v("ok"));
            }
            case "union": {
                List<JsonObject> l = new ArrayList<>();
                for (String k : arg.split(",")) {
                    l.addAll(store.find(k, company, q));
                }
                return ok(v(ProgramStore.array(l)));
            }
            case "cons":   // consolidation and collection orders
                return ProgramConsolidation.answer(op, company, q);
            case "detail":
                return detail(company, q);
            case "data":
                return ProgramData.answer(this, store, op, company, q);
            case "report":
                return ok(v(ProgramReports.answer(store, op, company, q)));
            case "cash":
                return new ProgramCash(this).answer(op, company, q, rows);
            case "track": {
                JsonArray a = new JsonArray();
                for (String k : "FT 开单,VstartEntry 干线装车,Depart 发车,Arrive 到达,ShortEntry 短驳装车,SHEntry 安排送货,Transfer 中转,TranSign 中转外发签收,ZTInfo 自提签收,SHQSInfo 送货签收,ZSQS 直送签收,BackInfo 回单签收,Err 异常登记".split(",")) {
                    for (JsonObject x : store.find(k.split(" ")[0], company, ids(q, "FTID"))) {
                        if (k.startsWith("BackInfo") && ProgramStore.str(x, "SDate").isEmpty()) {   // a receipt 回单录入 took unsigned
                            continue;
                        }
                        JsonObject e = new JsonObject();
                        e.addProperty("ProTime", ProgramStore.str(x, "AddTime"));
                        e.addProperty("Msg", ProgramStore.str(x, "AddSite") + " " + ProgramStore.str(x, "AddMan") + " " + k.split(" ")[1]);
                        a.add(e);
                    }
                }
                return ok(v(a));
            }
            default:
                break;
        }
        List<JsonObject> l = action.startsWith("stock") ? stock(company, q, arg) : store.find(kind, company, q);
        if (t.length > 4) {
            String[] f = t[4].split("=");
            l.removeIf(row -> !f[1].equals(ProgramStore.str(row, f[0]).isEmpty() ? "0" : ProgramStore.str(row, f[0])));
        }
        if (kind.equals("FT")) {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject ft : l) {
                if (action.matches("get|exists") || !"1".equals(ProgramStore.str(ft, "ZFStatus"))) {   // lists leave voided waybills out
                    shown.add(shown(company, ft, ProgramStore.str(q, "queryfieds")));
                }
            }
            if (op.equals("GetFTStock")) {   // 库存查询: type 0 (发货库存) the waybills from the sites in stock or on the way, 1 (到货库存) those arrived at them; the status as text (StockAdapter)
                boolean to = "1".equals(ProgramStore.str(q, "type"));
                List<String> sites = java.util.Arrays.asList(ProgramStore.str(q, "site").split(","));
                shown.removeIf(ft -> !ProgramStore.str(ft, "Status").matches(to ? "2" : "[01]")
                        || !ProgramStore.str(q, "site").isEmpty() && !sites.contains(ProgramStore.str(ft, to ? "LEndSite" : "Bst")));
                shown.forEach(ProgramWebService::statusText);
            }
            l = shown;
        }
        switch (action) {
            case "get":
                return l.isEmpty() || ProgramStore.str(q, arg).isEmpty() ? error("记录不存在") : ok(l.get(0));
            case "count":
                return ok(v(new com.google.gson.JsonPrimitive(l.size())));
            case "total":
                return ok(ProgramStore.total(l));
            case "totals":
                return ok(v(ProgramStore.array(java.util.Collections.singletonList(ProgramStore.total(l)))));
            case "exists":
                return ok(v(new com.google.gson.JsonPrimitive(!l.isEmpty())));
            case "page":
            case "stockpage": {
                int size = (int) Math.max(1, num(q, "pagesize") == 0 ? 20 : num(q, "pagesize"));
                int index = (int) Math.max(1, num(q, "pageindex"));
                JsonObject p = new JsonObject();
                p.add("lst", ProgramStore.array(l.subList(Math.min(l.size(), (index - 1) * size), Math.min(l.size(), index * size))));
                p.addProperty("pageindex", index);
                p.addProperty("totalcount", l.size());
                p.add("suminfo", ProgramStore.total(l));
                return ok(p);
            }
            default:
                return ok(v(ProgramStore.array(l)));
        }
    }

    /** The names of the Status codes (BillEntity.toStatusValue's), by code. */
    private static final String[] STATUS = ("在库存 在途中 已到达 外发签收 本地外发 部分发车 部分到达 部分签收 自提签收 已送货 送货签收"
            + " 终端外发 短驳中 短驳到达 转送中 转送到达 部分送货 直送签收").split(" ");

    /** A shown waybill with its Status code put as its name. */
    private static JsonObject statusText(JsonObject row) {
        row.addProperty("Status", STATUS[Integer.parseInt(ProgramStore.str(row, "Status"))]);
        return row;
    }

    /**
     * A waybill as lists show it: with its Status (the codes of BillEntity.toStatusValue) from what
     * was done to it since, and cut to the columns asked for (queryfieds), named as asked.
     */
    JsonObject shown(String company, JsonObject ft, String fields) {
        JsonObject key = ids(ft, "FTID"), row = ft.deepCopy();
        String status = "0";
        boolean each = unloadsEach(company);
        for (String s : "Short SID 12 13,Vstart VID 1 2,SH SHID 9 9".split(",")) {   // trip kind, its id, on the way, arrived
            String[] f = s.split(" ");
            for (JsonObject e : store.find(f[0] + "Entry", company, key)) {
                boolean held = each && f[0].equals("Vstart") && !"1".equals(ProgramStore.str(e, "XHStatus"));   // arrived, not yet unloaded (到站卸货)
                for (JsonObject trip : store.find(f[0], company, ids(e, f[1]))) {
                    status = "1".equals(ProgramStore.str(trip, "ArriveStatus")) ? (held ? f[2] : f[3])
                            : !f[0].equals("Vstart") || "1".equals(ProgramStore.str(trip, "VStatus")) ? f[2] : status;
                }
            }
        }
        status = status.equals("1") && "1".equals(ProgramStore.str(ft, "ArriveStatus")) ? "2" : status;   // 单件到达 (FTArriveConfim)
        for (JsonObject t : store.find("Transfer", company, key)) {   // 中转: 本地外发 or 终端外发 by its type (as the app's notice picks), 外发签收 once signed (TranSign)
            status = "1".equals(ProgramStore.str(t, "TranSign")) ? "3" : "本地外发".equals(ProgramStore.str(t, "TranType")) ? "4" : "11";
        }
        for (String s : "ZTInfo 8,SHQSInfo 10,ZSQS 17".split(",")) {
            status = store.find(s.split(" ")[0], company, key).isEmpty() ? status : s.split(" ")[1];
        }
        row.addProperty("Status", status);
        if (fields.isEmpty()) {
            row.add("Addsite", row.get("AddSite"));   // BillEntity's name
            return row;
        }
        JsonObject cut = new JsonObject();
        for (String f : fields.split(",")) {
            JsonElement x = ProgramStore.get(row, f.trim());
            if (x != null) {
                cut.add(f.trim(), x);
            }
        }
        return cut;
    }

    /** The company confirms arrival per waybill (APPFTArriveComfrimType not 0): its trip's arrival leaves each waybill on the way until unloaded. */
    boolean unloadsEach(String company) {
        for (JsonObject s : store.find("SysSetting", company, new JsonObject())) {
            if (num(s, "APPFTArriveComfrimType") != 0) {
                return true;
            }
        }
        return false;
    }

    private JsonObject account(String company, String user, String pwd) {
        for (JsonObject a : store.find("Account", company, new JsonObject())) {
            if (ProgramStore.str(a, "UserId").equals(user) && ProgramStore.str(a, "UserPwd").equals(pwd)
                    && !"1".equals(ProgramStore.str(a, "Disabled"))) {
                return a;
            }
        }
        return null;
    }

    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(ProgramStore.str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ids(JsonObject q, String field) {
        JsonObject o = new JsonObject();
        o.addProperty(field, ProgramStore.str(q, field));
        return o;
    }

    /** A record sent as {Order: {…}, OrderEntry: […]} is the Order with its entries. */
    private static JsonObject own(String kind, JsonObject in) {
        JsonElement x = in.get(kind);
        if (x == null || !x.isJsonObject()) {
            return in;
        }
        JsonObject row = x.getAsJsonObject().deepCopy();
        in.entrySet().stream().filter(e -> !e.getKey().equals(kind)).forEach(e -> row.add(e.getKey(), e.getValue()));
        return row;
    }

    /** Records carried by the request, one per waybill when they list several (FTIDS ["a","b"] or "a,b"). */
    private static List<JsonObject> split(List<JsonObject> rows, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonElement list = id.equals("FTID") ? ProgramStore.get(row, "FTIDS") : null;
            String ids = list != null ? list.isJsonArray() ? join(list.getAsJsonArray()) : list.getAsString()
                    : ProgramStore.str(row, id);
            if (list == null && !ids.contains(",")) {
                out.add(row);
                continue;
            }
            for (String one : ids.split(",")) {
                JsonObject c = row.deepCopy();
                c.remove("FTIDS");
                c.remove(id);
                c.addProperty(id, one.trim());
                out.add(c);
            }
        }
        return out;
    }

    private static String join(JsonArray a) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : a) {
            b.append(b.length() == 0 ? "" : ",").append(e.isJsonObject() ? ProgramStore.str(e.getAsJsonObject(), "FTID") : e.getAsString());
        }
        return b.toString();
    }

    private JsonObject[] add(String kind, String id, String company, JsonObject q, List<JsonObject> rows) {
        List<JsonObject> added = new ArrayList<>();
        for (JsonObject sent : split(rows, id)) {
            JsonObject in = own(kind, sent), row = new JsonObject();
            for (JsonObject from : new JsonObject[]{in, q}) {   // the caller's own fields are not the record's
                from.entrySet().forEach(e -> {
                    if ((from == in || e.getValue().isJsonPrimitive()) && ProgramStore.get(row, e.getKey()) == null
                            && !e.getKey().matches("(?i)cid|site|username|userid|ver|apiname|deviceinfo|opertime|roleid")) {
                        row.add(e.getKey(), e.getValue());
                    }
                });
            }
            String key = ProgramStore.str(row, id);
            if (key.isEmpty() || key.equals(id)) {
                if (!kind.equals("FT") && id.equals("FTID")) {
                    return error("运单号不能为空");
                }
                key = store.nextId();
            }
            row.remove(id);
            row.addProperty(id, key);
            if (!id.equals("FTID") || kind.equals("FT")) {
                if (!store.find(kind, company, ids(row, id)).isEmpty()) {
                    return error(kind.equals("FT") ? "单号已存在：" + key : key + " 已存在");   // the bill screen takes a new number on 单号已存在
                }
            } else if (store.find("FT", company, ids(row, "FTID")).isEmpty()) {
                return error("运单 " + key + " 不存在");
            }
            row.addProperty("CompanyId", company);
            if (ProgramStore.str(row, "AddMan").isEmpty()) {
                row.addProperty("AddMan", ProgramStore.str(q, "UserName"));
            }
            row.addProperty("AddSite", ProgramStore.str(q, "Site"));
            row.addProperty("AddTime", ProgramStore.now());
            if (kind.equals("FT") && ProgramStore.str(row, "FTDate").isEmpty()) {
                row.addProperty("FTDate", ProgramStore.now());
            }
            added.add(row);
        }
        store.rows(kind).addAll(added);
        for (JsonObject row : added) {
            entries(kind, id, row, company);
        }
        JsonObject last = added.get(added.size() - 1);
        return new JsonObject[]{v(last.get(id)), last, null};
    }

    /**
     * The lines a record carries (a waybill's goods FTEntrys, the waybills of a vehicle / short
     * trip / delivery as FTIDS or SHInfoEntry) are kept apart as <kind>Entry records of its id,
     * replacing those it had.
     */
    private void entries(String kind, String id, JsonObject row, String company) {
        for (String f : new String[]{"FTEntrys", "FTIDS", "SHInfoEntry"}) {
            JsonElement lines = row.remove(f);
            if (lines == null || !lines.isJsonArray()) {
                continue;
            }
            store.rows(kind + "Entry").removeAll(store.find(kind + "Entry", company, ids(row, id)));
            for (JsonElement e : lines.getAsJsonArray()) {
                JsonObject c = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
                if (!e.isJsonObject()) {
                    c.add("FTID", e);
                }
                c.add(id, row.get(id));
                c.addProperty("CompanyId", company);
                c.addProperty("AddTime", ProgramStore.now());
                store.rows(kind + "Entry").add(c);
            }
        }
    }

    private JsonObject[] change(String kind, String action, String id, String set, String company, JsonObject q, List<JsonObject> rows) {
        int n = 0;
        for (JsonObject sent : split(rows, id)) {
            JsonObject in = own(kind, sent);
            String key = ProgramStore.str(in, id).isEmpty() ? ProgramStore.str(q, id) : ProgramStore.str(in, id);
            if (key.isEmpty()) {
                return error(id + " 不能为空");
            }
            JsonObject k = new JsonObject();
            k.addProperty(id, key);
            for (String parent : new String[]{"VID", "SID", "SHID"}) {
                if (!id.equals(parent) && ProgramStore.get(q, parent) != null) {
                    k.add(parent, ProgramStore.get(q, parent));
                }
            }
            List<JsonObject> hit = store.find(kind, company, k);
            n += hit.size();
            for (JsonObject row : hit) {
                if (action.equals("del")) {
                    store.rows(kind).remove(row);
                    store.rows(kind + "Entry").removeAll(store.find(kind + "Entry", company, k));
                } else if (set != null) {
                    row.addProperty(set.substring(0, set.indexOf('=')), set.substring(set.indexOf('=') + 1));
                } else {
                    in.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                    row.addProperty("CompanyId", company);
                    row.addProperty(id, key);
                    entries(kind, id, row, company);
                }
            }
        }
        return n == 0 ? error("记录不存在") : ok(v("ok"));
    }

    /** Waybills not voided and not yet in any of the kinds listed (signed, loaded, …). */
    private List<JsonObject> stock(String company, JsonObject q, String kinds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : store.find("FT", company, q)) {
            boolean in = "1".equals(ProgramStore.str(ft, "ZFStatus"));
            for (String k : kinds.split(",")) {
                in |= !store.find(k, company, ids(ft, "FTID")).isEmpty();
            }
            if (!in) {
                out.add(ft);
            }
        }
        return out;
    }

    private JsonObject[] detail(String company, JsonObject q) {
        JsonObject key = ids(q, "FTID");
        List<JsonObject> ft = store.find("FT", company, key);
        if (ft.isEmpty() || ProgramStore.str(q, "FTID").isEmpty()) {
            return error("运单不存在");
        }
        JsonObject d = new JsonObject(), row = statusText(shown(company, ft.get(0), ""));
        for (String c : "ShipTel ShipAddress CsigPhone CsigTel CsigAddress BackType Remark Model".split(" ")) {   // a text column nothing was sent for reads ""
            if (ProgramStore.get(row, c) == null) {
                row.addProperty(c, "");
            }
        }
        d.add("FT", row);   // as the detail screens read it
        d.add("FTEntry", ProgramStore.array(store.find("FTEntry", company, key)));
        for (String k : new String[]{"ZTInfo", "SHQSInfo", "HKInfo", "BackInfo", "Transfer"}) {
            List<JsonObject> l = store.find(k, company, key);
            if (!l.isEmpty()) {
                d.add(k, l.get(l.size() - 1));
            }
        }
        for (JsonObject e : store.find("VstartEntry", company, key)) {
            for (JsonObject vs : store.find("Vstart", company, ids(e, "VID"))) {
                d.add("Vstart", vs);
            }
        }
        d.add("ErrList", ProgramStore.array(store.find("Err", company, key)));
        d.add("YFYDList", ProgramStore.array(store.find("YFYD", company, key)));   // its fee changes (费用异动), none recorded by a screen
        d.add("ImgList", ProgramReports.images(store.find("Img", company, key)));
        return ok(d);
    }
}
