/*
 * Writes a collection as a sized sequence of elements, all through one element serializer. Reading
 * decodes each indexed element and passes it to the subclass's insertElement.
 */
package unnamed

abstract class CollectionSerializer<Element, Collection, Builder>(@JvmField val elementSerializer: SerializationStrategy<Element>)
	: AbstractSerializer<Collection, Builder>() {
	
	abstract fun insertElement(index : Int, b : Builder, elem : Element)
	
	override fun readElement(decoder: ArrayDecoder, index: Int, builder: Builder) {
		// The index is both the element's slot in the descriptor and the position passed to
		// insertElement.
		insertElement(index, builder, decoder.decodeSerializableElement(getDescriptor(), index, elementSerializer, null))
	}
	
	override fun serialize(encoder: Encoder, value: Collection) {
		val size = collectionSize(value)
		val desc = getDescriptor()
		val composite = encoder.beginCollection(desc, size)
		val iterator = collectionIterator(value)
		
		// Exactly size elements are pulled from the iterator. If it yields fewer, next() throws.
		for(i in 0 until size) {
			composite.writeMessage(getDescriptor(), i, elementSerializer, iterator.next())
		}
		composite.markEnd(desc)
	}
}
