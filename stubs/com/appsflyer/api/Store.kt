// STAND-IN for AppsFlyer's purchase connector (see PurchaseClient): the store purchases come from.
package com.appsflyer.api

enum class Store { GOOGLE }
