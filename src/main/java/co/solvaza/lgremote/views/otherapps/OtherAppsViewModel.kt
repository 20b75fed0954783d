package co.solvaza.lgremote.views.otherapps

import android.app.Application
import co.solvaza.lgremote.objects.TVAppInfo
import unnamed.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.DeviceControls

class OtherAppsViewModel(app: Application, val tvManager: DeviceControls) : BaseViewModel(app) {

    /**
     * Starts as an empty list, so observers see no apps until the TV manager first reports one.
     */
    val appList = MutableStateFlow<List<TVAppInfo>>(emptyList())

    init {
        // Keep only the TV app entries from each list the TV manager reports
        tvManager.onEvent = { list: List<*> ->
            appList.value = list.filterIsInstance<TVAppInfo>()
        }
    }
}
