/*
 * Groups two compile-time string constants that name direct store variants.
 */
package co.solvaza.lgremote.objects

object DirectStoreName {
    const val APRIL = "DirectstoreApril"
    const val DSAug25 = "DSAug25"
}
