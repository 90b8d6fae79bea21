/*
 * Holds the server endpoint addresses as compile-time string constants, each built by appending a
 * controller path and action name to one base address, plus a few request codes and a key name.
 * Because every URL constant concatenates BaseUrl, changing the base changes all of them. Since
 * they are static final constant expressions, code compiled against them inlines the values, so
 * such a change takes effect only after that code is recompiled.
 */
package com.xy.xsy;

public class URLManager {
    /**
     * Ends with a slash, so each path below is appended without a leading one.
     */
    public static final String BaseUrl = "https://merchant.example/";
    public static final String LoginUrl = BaseUrl + "merController/loginMerUser.action";
    public static final String InfoUrl = BaseUrl + "merController/findByMercNum.action";
    public static final String ChangePwbUrl = BaseUrl + "merController/changeMercPassword.action";
    public static final String AgentInfoUrl = BaseUrl + "pmsmerchantpos/selectTerminalInfo.action";
    public static final String CardUrl = BaseUrl + "merController/selectAccCardInfoBymercNum.action";
    public static final String BankUrl = BaseUrl + "pmssupportbankinfo/findPSBankInfo.action";
    public static final String TransUrl = BaseUrl + "merController/findMercTransInfo.action";
    public static final String SelectBusinessUrl = BaseUrl + "merController/findMerByPhone.action";
    public static final String ScanUrl = BaseUrl + "Pmsimage/findImageInfo.action";
    public static final String SaveUrl = BaseUrl + "pmsmerchantcreditcard/save.action";
    public static final String UpdateUrl = BaseUrl + "pmsmerchantcreditcard/upDate.action";
    public static final String TransSearchUrl = BaseUrl + "posptransinfo/selectTransactionDetails.action";
    public static final String TransDetailUrl = BaseUrl + "posptransinfo/selectTransSingleDetails.action";
    public static final String D0Url = BaseUrl + "posptransinfo/selectMercPosition.action";
    /**
     * Endpoints from here through MccUrl all sit under the same customBilling path.
     */
    public static final String SearchResourceUrl = BaseUrl + "customBilling/resourcePool.action";
    public static final String FocusedUrl = BaseUrl + "customBilling/searchDefaultBus.action";
    public static final String FocusUrl = BaseUrl + "customBilling/setDefaultMerchant.action";
    public static final String DefaultUrl = BaseUrl + "customBilling/locationResourcePool.action";
    public static final String ProvinceUrl = BaseUrl + "customBilling/province.action";
    public static final String CityUrl = BaseUrl + "customBilling/city.action";
    public static final String AreaUrl = BaseUrl + "customBilling/area.action";
    public static final String MccUrl = BaseUrl + "customBilling/mcc.action";
    public static final String MessageUrl = BaseUrl + "tsysnoticeinfo/selectlist.action";
    /**
     * Card-binding endpoints from here through getSmsCode sit under one controller path.
     */
    public static final String CreditCardListUrl = BaseUrl + "quickbindcard/getQuickBindCardList.action";
    public static final String bandCardUrl = BaseUrl + "quickbindcard/addQuickBindCard.action";
    public static final String bandCardSubUrl = BaseUrl + "quickbindcard/quickBindCardConfirm.action";
    public static final String authCardLimit = BaseUrl + "quickbindcard/authCardLimit.action";
    public static final String getQuickBankList = BaseUrl + "quickbindcard/getQuickBankList.action";
    public static final String getSmsCode = BaseUrl + "quickbindcard/getSmsCode.action";
    /**
     * Settlement endpoints under one controller path, interleaved with an unrelated user endpoint
     * on the next line.
     */
    public static final String mercSettleApply = BaseUrl + "hxConsolidatedToAccount/mercSettleApply.action";
    public static final String userCancel = BaseUrl + "sysuser/userCancel.action";
    public static final String mercNoSettleQuery = BaseUrl + "hxConsolidatedToAccount/mercNoSettleQuery.action";
    public static final String mercOperateConsolidatedSwitch = BaseUrl + "hxConsolidatedToAccount/mercOperateConsolidatedSwitch.action";
    public static final String getAppIconList = BaseUrl + "appiconimage/getAppIconList.action";
    /**
     * The double-recording endpoints on this line and the next share one controller path.
     */
    public static final String doubleRecording = BaseUrl + "hxDoubleRecording/doubleRecording.action";
    public static final String getEventInfoByMercNum = BaseUrl + "hxDoubleRecording/getEventInfoByMercNum.action";
    public static final String getDuiYuRsaMercNum = BaseUrl + "DuiYuAbutment/getDuiYuRsaMercNum.action";
    /**
     * The five endpoints from here to the end of the list share one controller path.
     */
    public static final String getWapPayNumberAndFee = BaseUrl + "HuiFuAbutment/getWapPayNumberAndFee.action";
    public static final String getWapPayOrder = BaseUrl + "HuiFuAbutment/getWapPayOrder.action";
    public static final String getWapPayResult = BaseUrl + "HuiFuAbutment/getWapPayResult.action";
    public static final String getWapPayBank = BaseUrl + "HuiFuAbutment/getWapPayBank.action";
    public static final String periodizationTrans = BaseUrl + "HuiFuAbutment/periodizationTrans.action";

    /**
     * These request codes are not final, so any code can reassign them at run time, unlike the URL
     * constants.
     */
    public static int REQUEST_FROM_PROVINCE = 0x1006;
    public static int REQUEST_FROM_CITY = 0x1007;
    public static int REQUEST_AUTH_TYPE = 0x1009;
    /**
     * A final key name, held as a constant so that callers share one spelling.
     */
    public static final String REQUESE_DATA = "requestData";
    /**
     * Unlike the int codes above, this one is a String and is also reassignable.
     */
    public static String REQUEST_MER_TYPE = "0x1008";
}
