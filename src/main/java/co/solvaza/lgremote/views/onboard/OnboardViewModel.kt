/*
 * Holds the current onboarding page and the one-shot events the onboarding screens observe.
 * markIntroSeen stores that the intro was seen and then fires storeEvents.
 */
package co.solvaza.lgremote.views.onboard

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.AppPrefsStore
import unnamed.BaseViewModel
import unnamed.BillingClientManager
import unnamed.SingleLiveEvent
import unnamed.getPreferences

class OnboardViewModel(
    application: Application,
    private val mySharePreference: AppPrefsStore,
    private val billingClientManager: BillingClientManager
) :
    BaseViewModel(application) {

    private val introTrigger = SingleLiveEvent<Unit>()
    val introEvents: LiveData<Unit> = introTrigger

    val actionTrigger = SingleLiveEvent<Unit>()

    private val storeTrigger = SingleLiveEvent<Unit>()
    val storeEvents: LiveData<Unit> = storeTrigger

    /**
     * Starts at INTRO1; the store fragment moves it to STORE.
     */
    private val page = MutableLiveData(OnboardPage.INTRO1)

    fun markIntroSeen() {
        // The core-ktx edit applies by default, so the disk write finishes asynchronously after
        // storeEvents may already have fired.
        mySharePreference.context.getPreferences().edit {
            putBoolean(mySharePreference.introSeenKey, true)
        }
        storeTrigger.value = Unit
    }

    fun setPage(page: OnboardPage) {
        this.page.value = page
    }

    fun getPage(): LiveData<OnboardPage> {
        return page
    }


    enum class OnboardPage {
        INTRO1,
        INTRO2,
        INTRO3,
        STORE;

        fun isIntro(): Boolean {
            // STORE is the only page for which this returns false.
            return this == INTRO1 || this == INTRO2 || this == INTRO3
        }
    }
}
