/*
 * Describes an invoicing customer whose name and tax number are required, with an optional
 * identifier and address.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class InvoiceCustomer(
    /**
     * 客户标识
     */
    val number: String? = null,
    /**
     * 客户名称(开票公司)
     */
    val name: String,
    /**
     * 客户税号(税务登记证号)
     */
    val taxNumber: String,
    /**
     * 地址
     */
    val address: String? = null
) : Parcelable
