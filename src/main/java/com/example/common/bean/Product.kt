package com.example.common.bean

/** The product of a market collection: MarketCollectionProduct holds its fields. */
typealias Product = MarketCollectionProduct
