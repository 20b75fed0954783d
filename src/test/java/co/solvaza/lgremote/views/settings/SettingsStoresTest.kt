/*
 * Robolectric tests of two settings screens. The first opens the settings store, answers the
 * billing manager's product query through PlayProducts and checks which plans the list shows and
 * in what order, plus the terms text. The second checks that cancelling on the manage-subscription
 * screen opens a view intent for Play's subscriptions page.
 */
package co.solvaza.lgremote.views.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.PlayProducts
import co.solvaza.lgremote.R
import co.solvaza.lgremote.views.settings.managesubcription.ManageSubscriptionActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ListStoreAdapter
import unnamed.SingletonComponentImpl

/** The settings store lists the plans Play returned with their terms; manage subscription cancels on Play. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoresTest {
    @Test
    fun storeFromSettingsListsThePlansWithTheirTerms() {
        val store = Robolectric.buildActivity(StoreFromSettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The billing manager is taken from the application's Hilt singleton component, and the
        // product answer is given to it.
        val singletons = (store.application as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        // The answer is fed only after the first drain, once the screen has started its product
        // query.
        PlayProducts.answer(singletons.billingClientManagerProvider.get(), "lifetime2", "monthly", "weekly2", "weekly")
        shadowOf(Looper.getMainLooper()).idle()
        val plans = (store.findViewById<RecyclerView>(R.id.listView).adapter as ListStoreAdapter).items
        // Four products are answered but three are listed, reordered: "weekly" is dropped, and the
        // order runs weekly2, monthly, lifetime2.
        assertEquals(listOf("weekly2", "monthly", "lifetime2"), plans.map { it.sku.skuDetails.productId })
        assertTrue(store.findViewById<TextView>(R.id.termTextView).text.contains("Lifetime Plan"))
    }

    @Test
    fun cancellingOpensThePlaySubscriptionsPage() {
        val screen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnCancelSubscription).performClick()
        // The cancel click starts the intent at once, so no looper drain is needed before it is
        // read.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
    }
}
