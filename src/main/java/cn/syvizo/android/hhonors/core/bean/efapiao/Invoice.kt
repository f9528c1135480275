/*
 * Holds one issued invoice: amount, category, PDF link, hotel and billing details.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to null, so a partly filled invoice still constructs and parcels.
 */
@Keep
@Parcelize
data class Invoice(
    val amountAfterTax: Double? = null,
    val category: InvoiceCategory? = null,
    val pdfUrl: String? = null,
    val brandCode: String? = null,
    val hotelName: String? = null,
    /**
     * 开票公司名称
     */
    val customerCompanyName: String? = null,
    /**
     * 开票日期
     */
    val billingDate: String? = null

): Parcelable
