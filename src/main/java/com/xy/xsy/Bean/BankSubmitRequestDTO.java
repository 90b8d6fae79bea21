/*
 * Carries one merchant onboarding submission as a flat set of String properties: merchant and
 * legal-person identity, licence dates, addresses, fee settings, settlement bank details and a
 * second set of bank fields. Each property is a private field reached through a matching getter
 * and setter, which store and return the value as given with no parsing, defaults or checks, so
 * every field starts null until set. The class implements Serializable, so Java serialization
 * writes all 74 fields, while toString renders 70 of them for logging.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or renaming a field changes it, and bytes written by the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class BankSubmitRequestDTO  implements Serializable {
    /**
     * Kept apart from poscount: the two fields have their own accessors, and setting one leaves
     * the other unchanged.
     */
    private String posNum;        //pos数量
    private String activityReturnAmount; //返现金额
    /**
     * shortName and short_name are distinct fields; nothing in this class copies one into the
     * other, so callers must set whichever one the consumer reads.
     */
    private String shortName;     //分店简称
    /**
     * Independent of bus_addr, in the same way that shortName is independent of short_name.
     */
    private String busAddr;       //经营地址
    /**
     * The four image fields accept any string; no format, encoding or size is checked here, and
     * both serialization and toString include the full value.
     */
    private String idCard_f;      //身份证正面照
    private String idCard_b;      //身份证反面照
    private String bankCard_f;    //银行卡正面照
    private String bankCard_b;    //银行卡反面照
    /**
     * Capitalised field name: the JavaBeans property derived from getT0Fee/setT0Fee is t0Fee, so
     * bean-based tools see t0Fee while reflection on fields sees T0Fee. It is also left out of
     * toString.
     */
    private String T0Fee;

    /**
     * agentNum and sysAgentNum are two independent strings; the class sets no relation between
     * them, and both appear in toString.
     */
    private String agentNum;
    private String sysAgentNum;
    private String feeType;   //交易费率种类
    private String add_card_fee; //加卡费
    /**
     * mercId and mercNum are separate from id; none of the three is derived from another.
     */
    private String mercId;
    private String mercNum;

    /**
     * bankCardTwo through bankSysNumTwo form a second set of bank values parallel to the
     * settlement-card fields; this class never reads bankTwoFlag, so whether the second set
     * applies is decided by the code that uses it.
     */
    private String bankCardTwo;
    private String bankProvinceCityTwo;
    /**
     * eventNum and childEventNum are not rendered by toString, though they are still serialized.
     */
    private String eventNum;
    private String childEventNum;
    private String bankHeadTwo;
    private String bankBranchTwo;
    private String bankTwoFlag;
    private String bankSysNumTwo;


    /**
     * Like every field, these six begin as null, and toString prints each of them as the text null
     * until its setter runs.
     */
    private String shortAera;
    private String flag;
    private String recommdMan;
    private String businessAera;
    private String fastPay;
    private String yaJin;

    private String posType;

    private String mer_type;               //商户类型
    private String agent_name;             //代理商名称
    /**
     * person_idstart/person_idend and card_startdate/card_enddate are separate pairs of date
     * strings; no format is parsed and no start-before-end order is checked.
     */
    private String person_idstart;        //法人身份证有效期开始
    private String person_idend;          //法人身份证有效期届止
    /**
     * Unlike T0Fee, the accessor name getT0SingleMinFee yields the bean property t0SingleMinFee,
     * which matches the field name.
     */
    private String t0SingleMinFee;        //单笔最低T0
    private String profit_radio;          //分润比


    /**
     * Stored as text, so a count such as 3 arrives and leaves as the string "3"; consumers must
     * parse it and handle null or non-numeric values themselves.
     */
    private String poscount;
    private String id;              //商户号
    private String naturebusiness;         //经营性质
    private String transCardType;          //交易卡种
    /**
     * Fee and cap values in this block are plain strings; no numeric range or decimal format is
     * enforced, so a value like "0.60" is kept exactly, trailing zero included.
     */
    private String t0MinFee;              //T0最低消费
    private String creditCardFee;         //信用卡大额费率
    private String debitCardFixed;        //借记卡费率封顶
    private String debitCardFee;          //借记卡大额费率

    /**
     * The code list in the comment is not enforced: any string, including null, is stored.
     */
    private String card_type;             //借记卡类型 3000-借记卡
    private String short_name;             //商户名称
    private String commerce_name;

    private String tax_cert_id;            //税务登记证号码
    /**
     * Licence and business-period dates are raw strings; the class never compares them, so an end
     * date earlier than its start is stored as is.
     */
    private String licenseissuingdate;     //营业执照有效日期
    private String licenseduedate;          //营业执照到期日期
    /**
     * Only documentation: the setter also accepts values other than 1 or 2.
     */
    private String customertype;            //客户类别  1-个人  2-非个人
    private String regist_money;            //注册资本
    private String mainbusiness;            //营业执照主营范围
    private String registeredaddress;        //营业执照注册地址
    private String bus_addr;           //经营地址
    private String startbusinessdate;      //经营期限开始时间
    private String normalbusinessdate;     //经营期限届止时间
    private String province_city;          //商户所在省份地市对应码
    private String phone;                  //商编注册电话
    private String zip_code;               //邮编
    private String corporation_name;       //法人姓名
    /**
     * crp_id_no, like every field that toString lists, appears in full in both serialized bytes
     * and the logged text.
     */
    private String crp_id_no;              //法人身份证号码
    private String corporation_phone;      //法人手机号码
    private String card_startdate;         //证件有效期起
    private String card_enddate;           //证件有效期止

    /**
     * These five settlement-card fields are independent of the second-bank fields; setting one set
     * does not fill the other.
     */
    private String headquartersbank;       //结算卡开户行总行
    private String bankname;               //结算卡开户行名称
    private String banksysnumber;          //结算卡开户支行系统号
    private String bank_province_city;     //结算卡所在省市县银联码
    private String settlementname;         //结算卡户名

    private String clr_merc;               //衫德商户号
    /**
     * No length check is made here; a value of any length is stored and passed on unchanged.
     */
    private String mcc_cd;                 //MCC码，6位微信固定提交
    private String crp_id_typ;
    /**
     * Excluded from toString, so a logged instance does not show it, but Java serialization still
     * writes it.
     */
    private String signature;              //协议签名(Base64)


    /**
     * Getters hand back the stored reference; because String is immutable, a caller cannot alter
     * the object through the returned value, only through the setter.
     */
    public String getPosNum() {
        return posNum;
    }

    /**
     * Setters assign the argument directly: passing null clears the field, and when a setter is
     * called more than once the last call wins.
     */
    public void setPosNum(String posNum) {
        this.posNum = posNum;
    }

    public String getActivityReturnAmount() {
        return activityReturnAmount;
    }

    public void setActivityReturnAmount(String activityReturnAmount) {
        this.activityReturnAmount = activityReturnAmount;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getBusAddr() {
        return busAddr;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    public String getIdCard_f() {
        return idCard_f;
    }

    public void setIdCard_f(String idCard_f) {
        this.idCard_f = idCard_f;
    }

    public String getIdCard_b() {
        return idCard_b;
    }

    public void setIdCard_b(String idCard_b) {
        this.idCard_b = idCard_b;
    }

    public String getBankCard_f() {
        return bankCard_f;
    }

    public void setBankCard_f(String bankCard_f) {
        this.bankCard_f = bankCard_f;
    }

    public String getBankCard_b() {
        return bankCard_b;
    }

    public void setBankCard_b(String bankCard_b) {
        this.bankCard_b = bankCard_b;
    }

    public String getT0Fee() {
        return T0Fee;
    }

    /**
     * Assigning T0Fee without this. works because the parameter t0Fee differs in case, and Java
     * names are case-sensitive, so the parameter does not shadow the field.
     */
    public void setT0Fee(String t0Fee) {
        T0Fee = t0Fee;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getSysAgentNum() {
        return sysAgentNum;
    }

    public void setSysAgentNum(String sysAgentNum) {
        this.sysAgentNum = sysAgentNum;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getAdd_card_fee() {
        return add_card_fee;
    }

    public void setAdd_card_fee(String add_card_fee) {
        this.add_card_fee = add_card_fee;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public String getBankCardTwo() {
        return bankCardTwo;
    }

    public void setBankCardTwo(String bankCardTwo) {
        this.bankCardTwo = bankCardTwo;
    }

    public String getBankProvinceCityTwo() {
        return bankProvinceCityTwo;
    }

    public void setBankProvinceCityTwo(String bankProvinceCityTwo) {
        this.bankProvinceCityTwo = bankProvinceCityTwo;
    }

    public String getEventNum() {
        return eventNum;
    }

    /**
     * Stored without checks; because toString skips eventNum and childEventNum, log output cannot
     * confirm these values were set.
     */
    public void setEventNum(String eventNum) {
        this.eventNum = eventNum;
    }

    public String getChildEventNum() {
        return childEventNum;
    }

    public void setChildEventNum(String childEventNum) {
        this.childEventNum = childEventNum;
    }

    public String getBankHeadTwo() {
        return bankHeadTwo;
    }

    public void setBankHeadTwo(String bankHeadTwo) {
        this.bankHeadTwo = bankHeadTwo;
    }

    public String getBankBranchTwo() {
        return bankBranchTwo;
    }

    public void setBankBranchTwo(String bankBranchTwo) {
        this.bankBranchTwo = bankBranchTwo;
    }

    public String getBankTwoFlag() {
        return bankTwoFlag;
    }

    /**
     * The flag is stored as text with no allowed-value check, and setting it does not clear or
     * fill the other second-bank fields.
     */
    public void setBankTwoFlag(String bankTwoFlag) {
        this.bankTwoFlag = bankTwoFlag;
    }

    public String getBankSysNumTwo() {
        return bankSysNumTwo;
    }

    public void setBankSysNumTwo(String bankSysNumTwo) {
        this.bankSysNumTwo = bankSysNumTwo;
    }

    public String getShortAera() {
        return shortAera;
    }

    public void setShortAera(String shortAera) {
        this.shortAera = shortAera;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRecommdMan() {
        return recommdMan;
    }

    public void setRecommdMan(String recommdMan) {
        this.recommdMan = recommdMan;
    }

    public String getBusinessAera() {
        return businessAera;
    }

    public void setBusinessAera(String businessAera) {
        this.businessAera = businessAera;
    }

    public String getFastPay() {
        return fastPay;
    }

    public void setFastPay(String fastPay) {
        this.fastPay = fastPay;
    }

    public String getYaJin() {
        return yaJin;
    }

    public void setYaJin(String yaJin) {
        this.yaJin = yaJin;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getMer_type() {
        return mer_type;
    }

    public void setMer_type(String mer_type) {
        this.mer_type = mer_type;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getPerson_idstart() {
        return person_idstart;
    }

    public void setPerson_idstart(String person_idstart) {
        this.person_idstart = person_idstart;
    }

    public String getPerson_idend() {
        return person_idend;
    }

    public void setPerson_idend(String person_idend) {
        this.person_idend = person_idend;
    }

    public String getT0SingleMinFee() {
        return t0SingleMinFee;
    }

    public void setT0SingleMinFee(String t0SingleMinFee) {
        this.t0SingleMinFee = t0SingleMinFee;
    }

    public String getProfit_radio() {
        return profit_radio;
    }

    public void setProfit_radio(String profit_radio) {
        this.profit_radio = profit_radio;
    }

    public String getPoscount() {
        return poscount;
    }

    public void setPoscount(String poscount) {
        this.poscount = poscount;
    }

    /**
     * toString lists id first, so it leads each logged line.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNaturebusiness() {
        return naturebusiness;
    }

    public void setNaturebusiness(String naturebusiness) {
        this.naturebusiness = naturebusiness;
    }

    public String getTransCardType() {
        return transCardType;
    }

    public void setTransCardType(String transCardType) {
        this.transCardType = transCardType;
    }

    public String getT0MinFee() {
        return t0MinFee;
    }

    /**
     * Accepts any text; an empty string and null are both stored as given and are not treated as
     * zero.
     */
    public void setT0MinFee(String t0MinFee) {
        this.t0MinFee = t0MinFee;
    }

    public String getCreditCardFee() {
        return creditCardFee;
    }

    public void setCreditCardFee(String creditCardFee) {
        this.creditCardFee = creditCardFee;
    }

    public String getDebitCardFixed() {
        return debitCardFixed;
    }

    public void setDebitCardFixed(String debitCardFixed) {
        this.debitCardFixed = debitCardFixed;
    }

    public String getDebitCardFee() {
        return debitCardFee;
    }

    public void setDebitCardFee(String debitCardFee) {
        this.debitCardFee = debitCardFee;
    }

    /**
     * Returns the raw stored code; a null result means the setter was never called or was called
     * with null.
     */
    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getShort_name() {
        return short_name;
    }

    /**
     * Writes only short_name; shortName keeps its own value.
     */
    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getCommerce_name() {
        return commerce_name;
    }

    public void setCommerce_name(String commerce_name) {
        this.commerce_name = commerce_name;
    }

    public String getTax_cert_id() {
        return tax_cert_id;
    }

    public void setTax_cert_id(String tax_cert_id) {
        this.tax_cert_id = tax_cert_id;
    }

    public String getLicenseissuingdate() {
        return licenseissuingdate;
    }

    public void setLicenseissuingdate(String licenseissuingdate) {
        this.licenseissuingdate = licenseissuingdate;
    }

    public String getLicenseduedate() {
        return licenseduedate;
    }

    public void setLicenseduedate(String licenseduedate) {
        this.licenseduedate = licenseduedate;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public String getRegist_money() {
        return regist_money;
    }

    public void setRegist_money(String regist_money) {
        this.regist_money = regist_money;
    }

    public String getMainbusiness() {
        return mainbusiness;
    }

    public void setMainbusiness(String mainbusiness) {
        this.mainbusiness = mainbusiness;
    }

    public String getRegisteredaddress() {
        return registeredaddress;
    }

    public void setRegisteredaddress(String registeredaddress) {
        this.registeredaddress = registeredaddress;
    }

    public String getBus_addr() {
        return bus_addr;
    }

    /**
     * Writes only bus_addr; busAddr keeps its own value.
     */
    public void setBus_addr(String bus_addr) {
        this.bus_addr = bus_addr;
    }

    public String getStartbusinessdate() {
        return startbusinessdate;
    }

    public void setStartbusinessdate(String startbusinessdate) {
        this.startbusinessdate = startbusinessdate;
    }

    public String getNormalbusinessdate() {
        return normalbusinessdate;
    }

    public void setNormalbusinessdate(String normalbusinessdate) {
        this.normalbusinessdate = normalbusinessdate;
    }

    public String getProvince_city() {
        return province_city;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public String getCrp_id_no() {
        return crp_id_no;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public String getCorporation_phone() {
        return corporation_phone;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public String getCard_startdate() {
        return card_startdate;
    }

    public void setCard_startdate(String card_startdate) {
        this.card_startdate = card_startdate;
    }

    public String getCard_enddate() {
        return card_enddate;
    }

    public void setCard_enddate(String card_enddate) {
        this.card_enddate = card_enddate;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    /**
     * The crp_id_typ accessors sit between the headquartersbank and bankname accessors although
     * the field is declared beside clr_merc and mcc_cd; accessor order has no effect on behaviour
     * or serialization.
     */
    public String getCrp_id_typ() {
        return crp_id_typ;
    }

    public void setCrp_id_typ(String crp_id_typ) {
        this.crp_id_typ = crp_id_typ;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanksysnumber() {
        return banksysnumber;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public String getBank_province_city() {
        return bank_province_city;
    }

    /**
     * Independent of bankProvinceCityTwo; each field holds its own value.
     */
    public void setBank_province_city(String bank_province_city) {
        this.bank_province_city = bank_province_city;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public String getClr_merc() {
        return clr_merc;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public String getMcc_cd() {
        return mcc_cd;
    }

    public void setMcc_cd(String mcc_cd) {
        this.mcc_cd = mcc_cd;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Stores the string as received; no Base64 decoding or verification happens in this class.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Builds a one-line description from 70 fields in a fixed order that differs from declaration
     * order; T0Fee, eventNum, childEventNum and signature are not included, and a newly added
     * field appears only if it is appended here by hand.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an instance with only id
        // set to 123 starts BankSubmitRequestDTO{id='123', short_name='null', and every other
        // listed field shows 'null' too.
        return "BankSubmitRequestDTO{" +
                "id='" + id + '\'' +
                ", short_name='" + short_name + '\'' +
                ", commerce_name='" + commerce_name + '\'' +
                ", tax_cert_id='" + tax_cert_id + '\'' +
                ", licenseissuingdate='" + licenseissuingdate + '\'' +
                ", licenseduedate='" + licenseduedate + '\'' +
                ", customertype='" + customertype + '\'' +
                ", regist_money='" + regist_money + '\'' +
                ", registeredaddress='" + registeredaddress + '\'' +
                ", bus_addr='" + bus_addr + '\'' +
                ", startbusinessdate='" + startbusinessdate + '\'' +
                ", normalbusinessdate='" + normalbusinessdate + '\'' +
                ", province_city='" + province_city + '\'' +
                ", phone='" + phone + '\'' +
                ", zip_code='" + zip_code + '\'' +
                ", corporation_name='" + corporation_name + '\'' +
                ", crp_id_no='" + crp_id_no + '\'' +
                ", corporation_phone='" + corporation_phone + '\'' +
                ", card_startdate='" + card_startdate + '\'' +
                ", card_enddate='" + card_enddate + '\'' +
                ", crp_id_typ='" + crp_id_typ + '\'' +
                ", headquartersbank='" + headquartersbank + '\'' +
                ", bankname='" + bankname + '\'' +
                ", banksysnumber='" + banksysnumber + '\'' +
                ", bank_province_city='" + bank_province_city + '\'' +
                ", settlementname='" + settlementname + '\'' +
                ", clr_merc='" + clr_merc + '\'' +
                ", card_type='" + card_type + '\'' +
                ", mcc_cd='" + mcc_cd + '\'' +
                ", naturebusiness='" + naturebusiness + '\'' +
                ", transCardType='" + transCardType + '\'' +
                ", t0MinFee='" + t0MinFee + '\'' +
                ", creditCardFee='" + creditCardFee + '\'' +
                ", debitCardFixed='" + debitCardFixed + '\'' +
                ", debitCardFee='" + debitCardFee + '\'' +
                ", poscount='" + poscount + '\'' +
                ", mer_type='" + mer_type + '\'' +
                ", posType='" + posType + '\'' +
                ", yaJin='" + yaJin + '\'' +
                ", fastPay='" + fastPay + '\'' +
                ", businessAera='" + businessAera + '\'' +
                ", recommdMan='" + recommdMan + '\'' +
                ", flag='" + flag + '\'' +
                ", shortAera='" + shortAera + '\'' +
                ", posNum='" + posNum + '\'' +
                ", mainbusiness='" + mainbusiness + '\'' +
                ", activityReturnAmount='" + activityReturnAmount + '\'' +
                ", shortName='" + shortName + '\'' +
                ", busAddr='" + busAddr + '\'' +
                ", idCard_f='" + idCard_f + '\'' +
                ", idCard_b='" + idCard_b + '\'' +
                ", bankCard_f='" + bankCard_f + '\'' +
                ", bankCard_b='" + bankCard_b + '\'' +
                ", agentNum='" + agentNum + '\'' +
                ", sysAgentNum='" + sysAgentNum + '\'' +
                ", feeType='" + feeType + '\'' +
                ", add_card_fee='" + add_card_fee + '\'' +
                ", mercId='" + mercId + '\'' +
                ", mercNum='" + mercNum + '\'' +
                ", bankCardTwo='" + bankCardTwo + '\'' +
                ", bankProvinceCityTwo='" + bankProvinceCityTwo + '\'' +
                ", bankHeadTwo='" + bankHeadTwo + '\'' +
                ", bankBranchTwo='" + bankBranchTwo + '\'' +
                ", bankTwoFlag='" + bankTwoFlag + '\'' +
                ", bankSysNumTwo='" + bankSysNumTwo + '\'' +
                ", agent_name='" + agent_name + '\'' +
                ", person_idstart='" + person_idstart + '\'' +
                ", person_idend='" + person_idend + '\'' +
                ", t0SingleMinFee='" + t0SingleMinFee + '\'' +
                ", profit_radio='" + profit_radio + '\'' +
                '}';
    }
}
