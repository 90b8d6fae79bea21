package com.xy.xsy.Bean

/** The followed default merchant with its counts (a reply with a code field means none). */
data class FocusBean(val searchDefault: SearchDefaultBean) {
    /**
     * countNumber and totalTransactionVolume arrive as text; parse them before any arithmetic.
     */
    data class SearchDefaultBean(
        val businessName: String,
        val provinceName: String,
        val cityName: String,
        val countNumber: String,
        val totalTransactionVolume: String
    )
}
