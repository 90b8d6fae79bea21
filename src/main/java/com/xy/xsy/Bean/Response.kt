/*
 * Holds one immutable record of merchant-related values as a Kotlin data class, so equals,
 * hashCode, toString, copy and componentN functions are generated from all of its constructor
 * properties.
 */
package com.xy.xsy.Bean

/**
 * Every property is a non-null val, so each one must be given when an instance is built. Most
 * values are Strings, but T1credit and T1debit are Int and id is Long. The last three fields hold
 * WrntList, CommonlyList and MovePayList objects.
 */
data class Response(
    val T0creditCardFee: String ,
    val T0debit: String,
    val T0debitCardFee: String,
    val T1credit: Int,
    val T1creditCardFee: String,
    val T1debit: Int,
    val T1debitCardFee: String,
    val agentName: String,
    val agentnum: String,
    val bankProvinceCity: String,
    val bankcity: String,
    val bankname: String,
    val bankpro: String,
    val cleartype: String,
    val clrMerc: String,
    val corporationName: String,
    val corporationPhone: String,
    val crpIdNo: String,
    val headquartersbank: String,
    val id: Long,
    val isSign: String,
    val isSupplementImage: String,
    val mccCd: String,
    val mercName: String,
    val mercNum: String,
    val minAmount: String,
    val phone: String,
    val provinceCity: String,
    val routeType: String,
    val settlementname: String,
    val taxCertId: String,
    val videoCheck: String,
    val creditCardCheck: String,
    val consolidatedSwitch: String,
    val wrntList: WrntList,
    val commonlyList: CommonlyList,
    val movePayList: MovePayList

)
