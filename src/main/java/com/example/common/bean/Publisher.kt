package com.example.common.bean

/** The publisher of a collection: MarketCollectionPublisher holds its fields. */
typealias Publisher = MarketCollectionPublisher
