/*
 * Holds one merchant record as 64 private fields: 59 Strings, four ints and one long. Each field
 * is reached only through a getter and setter pair that reads or writes it directly. No method
 * validates, trims, converts or derives anything, and no field depends on another, so setters can
 * run in any order and a partly filled object is allowed. String fields start as null and numeric
 * ones as 0 until set, so a reader cannot tell an unset number from a real zero. Dates, codes and
 * flags are all free text, in whatever format the caller supplied.
 */
package com.xy.xsy.Bean;

/**
 * Has only the implicit no-argument constructor and does not override equals, hashCode or
 * toString, so two instances with identical field values still compare unequal under equals.
 */
public class BundessBumBean {
    /**
     * Kept as a String, so leading zeros or separators in the stored value survive unchanged.
     */
    private String accNum;
    /**
     * Independent of agentnum; setting one never updates the other, so the two can disagree.
     */
    private String agentName;
    //所属代理商
    private String agentnum;
    /**
     * No set of allowed values is enforced here, so any String, including null or empty, is
     * accepted.
     */
    private String allotType;
    //开户行所在城市
    private String bankProvinceCity;
    //收款账号所在开户行分行所在城市
    private String bankcity;
    /**
     * Stored separately from bankname, banksysnumber and headquartersbank; nothing in the class
     * keeps these bank fields consistent with each other.
     */
    private String bankcode;
    //收款账户所属银行名称
    private String bankname;
    //收款账号所在开户行所在省份
    private String bankpro;
    //银行系统行号
    private String banksysnumber;
    /**
     * Separate from registeredaddress; the two address fields are set independently and may hold
     * different text.
     */
    private String busAddr;
    //卡有效截止日期
    private String cardEnddate;
    //卡有效期起始日期
    private String cardStartdate;
    //银行卡类型
    private String cardType;
    //清算商户号
    private String clrMerc;
    //商户经营名称
    private String commerceName;
    //法人姓名
    private String corporationName;
    /**
     * Distinct from phone; each has its own setter, and neither falls back to the other when null.
     */
    private String corporationPhone;
    //创建时间
    private String createTime;
    /**
     * Only stored and returned; setting it does not fill createTime, which has its own setter.
     */
    private String creationName;
    //密码盐值2
    private String credentialsSalt;
    //证件号码
    private String crpIdNo;
    //证件类型
    private String crpIdTyp;
    //客户类型
    private String customertype;
    //保证金
    private int deposit;
    //开发人
    private String developPerson;
    //责任人
    private String dutyPerson;
    //是否导出
    private String exported;
    //开户行所在总行
    private String headquartersbank;
    //id
    private long id;
    //是否申请二维码
    private String isQrCode;
    //经营期限结束时间
    private String licenseduedate;
    /**
     * Paired with licenseduedate, but both are plain Strings, so nothing checks that either parses
     * as a date or that the issue date comes before the due date.
     */
    private String licenseissuingdate;
    /**
     * Free text returned exactly as set, just like naturebusiness below it.
     */
    private String mainbusiness;
    //商户MCC代码
    private String mccCd;
    //商户交易费率
    private int mercFee;
    //商户名称
    private String mercName;
    //商户编号
    private String mercNum;
    //商户状态
    private String mercSts;
    //最小金额
    private int minAmount;
    private String naturebusiness;
    private String netWorkType;
    /**
     * One of two business date Strings along with startbusinessdate; no ordering or format check
     * links them.
     */
    private String normalbusinessdate;
    /**
     * Kept apart from taxCertId and crpIdNo; none of these identifiers is format-checked or
     * compared with the others.
     */
    private String organizationCode;
    //登录密码
    private String password;
    private String phone;
    /**
     * posProperty and posPropertyValue are independent fields, so updating one leaves the other
     * unchanged; a caller that changes one must also set the other to keep them matching.
     */
    private String posProperty;
    private String posPropertyValue;
    //商户所在省份城市
    private String provinceCity;
    //注册资金
    private int registMoney;
    private String registeredaddress;
    /**
     * A String rather than a boolean, like exported and isQrCode, so any text is accepted, and
     * readers must compare against whatever values the writer used.
     */
    private String removetag;
    /**
     * Stored like any other field; no method in the class writes it on its own.
     */
    private String retMessage;
    /**
     * Like the posProperty pair, routeType and routeTypeValue are set separately and are not kept
     * in step.
     */
    private String routeType;
    private String routeTypeValue;
    //密码盐值
    private String salt;
    //收款户名
    private String settlementname;
    private String shortName;
    /**
     * A String, so comparing it with normalbusinessdate or the license dates requires parsing both
     * values first.
     */
    private String startbusinessdate;
    //税务登记证号
    private String taxCertId;
    private String trafficTime;
    private String videoCertification;
    /**
     * Separate from mercNum and clrMerc; the merchant identifiers are not linked or checked
     * against each other.
     */
    private String yinlianMercNum;
    //邮政编码
    private String zipCode;

    public String getAccNum() {
        return accNum;
    }

    /**
     * Stores the reference as given, and passing null clears the field; every String setter below
     * behaves the same way.
     */
    public void setAccNum(String accNum) {
        this.accNum = accNum;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentnum() {
        return agentnum;
    }

    public void setAgentnum(String agentnum) {
        this.agentnum = agentnum;
    }

    public String getAllotType() {
        return allotType;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public String getBankProvinceCity() {
        return bankProvinceCity;
    }

    public void setBankProvinceCity(String bankProvinceCity) {
        this.bankProvinceCity = bankProvinceCity;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankpro() {
        return bankpro;
    }

    public void setBankpro(String bankpro) {
        this.bankpro = bankpro;
    }

    public String getBanksysnumber() {
        return banksysnumber;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public String getBusAddr() {
        return busAddr;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    /**
     * Neither card date is parsed, so a check that the card has not expired must first parse this
     * value and cardStartdate.
     */
    public String getCardEnddate() {
        return cardEnddate;
    }

    public void setCardEnddate(String cardEnddate) {
        this.cardEnddate = cardEnddate;
    }

    public String getCardStartdate() {
        return cardStartdate;
    }

    public void setCardStartdate(String cardStartdate) {
        this.cardStartdate = cardStartdate;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public String getCommerceName() {
        return commerceName;
    }

    public void setCommerceName(String commerceName) {
        this.commerceName = commerceName;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    /**
     * Returns the same String that was given to setCreateTime; building the object generates no
     * timestamp.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public String getCredentialsSalt() {
        return credentialsSalt;
    }

    public void setCredentialsSalt(String credentialsSalt) {
        this.credentialsSalt = credentialsSalt;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getCrpIdTyp() {
        return crpIdTyp;
    }

    public void setCrpIdTyp(String crpIdTyp) {
        this.crpIdTyp = crpIdTyp;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    /**
     * Returns 0 when setDeposit was never called, which is the same result as an explicit zero
     * deposit.
     */
    public int getDeposit() {
        return deposit;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getDevelopPerson() {
        return developPerson;
    }

    public void setDevelopPerson(String developPerson) {
        this.developPerson = developPerson;
    }

    public String getDutyPerson() {
        return dutyPerson;
    }

    public void setDutyPerson(String dutyPerson) {
        this.dutyPerson = dutyPerson;
    }

    public String getExported() {
        return exported;
    }

    public void setExported(String exported) {
        this.exported = exported;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    /**
     * The long id defaults to 0, so a fresh object reports id 0 until setId runs, and an id == 0
     * test cannot tell an unset id from a real id of 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsQrCode() {
        return isQrCode;
    }

    /**
     * No normalising is done, so values that differ only in case or whitespace stay distinct.
     */
    public void setIsQrCode(String isQrCode) {
        this.isQrCode = isQrCode;
    }

    public String getLicenseduedate() {
        return licenseduedate;
    }

    public void setLicenseduedate(String licenseduedate) {
        this.licenseduedate = licenseduedate;
    }

    public String getLicenseissuingdate() {
        return licenseissuingdate;
    }

    public void setLicenseissuingdate(String licenseissuingdate) {
        this.licenseissuingdate = licenseissuingdate;
    }

    public String getMainbusiness() {
        return mainbusiness;
    }

    public void setMainbusiness(String mainbusiness) {
        this.mainbusiness = mainbusiness;
    }

    public String getMccCd() {
        return mccCd;
    }

    public void setMccCd(String mccCd) {
        this.mccCd = mccCd;
    }

    /**
     * An int, so a fractional rate cannot be stored directly; the class fixes no unit or scale for
     * the number.
     */
    public int getMercFee() {
        return mercFee;
    }

    public void setMercFee(int mercFee) {
        this.mercFee = mercFee;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public String getMercSts() {
        return mercSts;
    }

    public void setMercSts(String mercSts) {
        this.mercSts = mercSts;
    }

    /**
     * Defaults to 0 like the other int fields; no relation to deposit or mercFee is enforced.
     */
    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public String getNaturebusiness() {
        return naturebusiness;
    }

    public void setNaturebusiness(String naturebusiness) {
        this.naturebusiness = naturebusiness;
    }

    public String getNetWorkType() {
        return netWorkType;
    }

    public void setNetWorkType(String netWorkType) {
        this.netWorkType = netWorkType;
    }

    public String getNormalbusinessdate() {
        return normalbusinessdate;
    }

    public void setNormalbusinessdate(String normalbusinessdate) {
        this.normalbusinessdate = normalbusinessdate;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    /**
     * Returns the String exactly as last passed to setPassword; salt and credentialsSalt are
     * separate fields and are not combined with it here.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosProperty() {
        return posProperty;
    }

    public void setPosProperty(String posProperty) {
        this.posProperty = posProperty;
    }

    public String getPosPropertyValue() {
        return posPropertyValue;
    }

    public void setPosPropertyValue(String posPropertyValue) {
        this.posPropertyValue = posPropertyValue;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    public void setProvinceCity(String provinceCity) {
        this.provinceCity = provinceCity;
    }

    /**
     * An int tops out at 2147483647, so larger amounts cannot be passed through setRegistMoney at
     * all.
     */
    public int getRegistMoney() {
        return registMoney;
    }

    public void setRegistMoney(int registMoney) {
        this.registMoney = registMoney;
    }

    public String getRegisteredaddress() {
        return registeredaddress;
    }

    public void setRegisteredaddress(String registeredaddress) {
        this.registeredaddress = registeredaddress;
    }

    public String getRemovetag() {
        return removetag;
    }

    public void setRemovetag(String removetag) {
        this.removetag = removetag;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteTypeValue() {
        return routeTypeValue;
    }

    public void setRouteTypeValue(String routeTypeValue) {
        this.routeTypeValue = routeTypeValue;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStartbusinessdate() {
        return startbusinessdate;
    }

    public void setStartbusinessdate(String startbusinessdate) {
        this.startbusinessdate = startbusinessdate;
    }

    public String getTaxCertId() {
        return taxCertId;
    }

    public void setTaxCertId(String taxCertId) {
        this.taxCertId = taxCertId;
    }

    public String getTrafficTime() {
        return trafficTime;
    }

    public void setTrafficTime(String trafficTime) {
        this.trafficTime = trafficTime;
    }

    public String getVideoCertification() {
        return videoCertification;
    }

    public void setVideoCertification(String videoCertification) {
        this.videoCertification = videoCertification;
    }

    public String getYinlianMercNum() {
        return yinlianMercNum;
    }

    public void setYinlianMercNum(String yinlianMercNum) {
        this.yinlianMercNum = yinlianMercNum;
    }

    /**
     * Kept as text, so a code such as 010020 keeps its leading zero.
     */
    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
