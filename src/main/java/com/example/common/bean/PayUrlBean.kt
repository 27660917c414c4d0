package com.example.common.bean

/** The pay page of an order; PayInfo holds its fields (pay_url, url). */
typealias PayUrlBean = PayInfo
