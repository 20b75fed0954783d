/*
 * Reads a property through a lazily built getter, which also serves as its caller. The Java member
 * used for delegate lookup is resolved lazily too. invoke and get both call the getter with the
 * receiver.
 */
package unnamed

import java.lang.reflect.Member

open class PropertyImpl : PropertyBase, Property {
	/**
	 * PUBLICATION mode lets concurrent threads each compute the value, but only the first result
	 * is kept.
	 */
	private val getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
		Getter(this, false)
	}
	private val javaMemberLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
		getOptionalProperty()
	}

	override fun getGetter(): PropertyGetter = getterLazy.value

	override fun getCaller(): Caller<*> = getterLazy.value

	override fun getDelegate(receiver: Any?): Any? = getDelegateFrom(javaMemberLazy.value as Member?, receiver)

	override fun invoke(receiver: Any?): Any? {
		return get(receiver)
	}

	override fun get(receiver: Any?): Any? {
		return getterLazy.value.call(receiver)
	}

	constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(
		container,
		name,
		signature,
		boundReceiver
	)

	constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)
}
