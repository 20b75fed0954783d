/*
 * Gson type token that keeps the PurchaseData type for parsing stored JSON.
 */
package co.solvaza.library.managers;

import com.google.gson.reflect.TypeToken;

import unnamed.PurchaseData;

public final class BaseSharePreference$purchaseData$1 extends TypeToken<PurchaseData> {
}
