package unnamed

/** What MyApplication's Hilt base casts the singleton component to before it injects the fields. */
interface MyApplicationInjector
