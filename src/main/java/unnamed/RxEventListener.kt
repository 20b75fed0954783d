package unnamed

/** A screen that listens on RxBus while it lives (it unregisters when destroyed). */
interface RxEventListener
