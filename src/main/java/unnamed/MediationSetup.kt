package unnamed

import co.solvaza.library.managers.adspreloading.data.Mediation

/** Hands the ads set-up from remote config to the ads manager. */
object MediationSetup {
    /**
     * Registers each placement of [mediation] whose format the app knows under its
     * [AdUtils.formatAdKey] key, replacing the earlier set-up, and the interstitial pacing.
     */
    @JvmStatic
    fun setUp(adsManager: AdsManager, mediation: Mediation, interTriggerConfig: Pair<Long, List<String>>) {
        adsManager.placements.clear()
        for (placement in mediation.placement.orEmpty()) {
            val format = AdFormat.of(placement.format) ?: continue
            adsManager.placements[AdUtils.formatAdKey(placement.name, format)] = placement
        }
        adsManager.interTriggerConfig = interTriggerConfig
    }
}
