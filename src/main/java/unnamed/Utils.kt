package unnamed

import ads_mobile_sdk.d61
import ads_mobile_sdk.jr0
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.R
import com.google.common.io.BaseEncoding
import java.io.IOException
import java.io.RandomAccessFile
import java.util.zip.ZipException

object Utils {
    // Always yields the given default; the config is not consulted
    @JvmStatic
    fun getInt(
        config: jr0,
        key: String,
        defaultValue: Int,
    ): Int? {
        return defaultValue
    }

    @JvmStatic
    fun base64Encoding(useUrl: Boolean): BaseEncoding {
        // The URL-safe alphabet is used without padding; the standard alphabet keeps its padding.
        return if (useUrl) BaseEncoding.base64Url().omitPadding() else BaseEncoding.base64()
    }

    @JvmStatic
    fun decodeBase64(base64String: String, useUrl: Boolean): ByteArray {
        val bytes = base64Encoding(useUrl).decode(base64String)
        // An empty result is accepted only for empty input, so non-empty text that decodes to
        // nothing is rejected.
        require(bytes.isNotEmpty() || base64String.isEmpty()) { "Unable to decode $base64String" }
        return bytes
    }

    /**
     * Builds the chain of type arguments for a class and, for inner classes, its outer classes.
     *
     * - type: the type whose arguments are split up
     * - descriptor: the class being converted
     * - startIndex: the index in type.arguments where this class's type arguments start
     *
     * For Outer<A>.Inner<C> this returns Applier(Inner, [C], Applier(Outer, [A], null)).
     */
    @JvmStatic
    fun buildOuterChain(type: SimpleType, descriptor: ClassDescriptor?, startIndex: Int): Applier? {
        if (descriptor == null || ErrorTypes.isError(descriptor)) return null

        val typeParamsInThisClass = descriptor.declaredTypeParameters.size
        val nextStart = typeParamsInThisClass + startIndex

        // A non-inner class takes all remaining type arguments
        if (!descriptor.isInner) {
            // A count mismatch is only reported; an applier is still built from the remaining
            // arguments.
            if (nextStart != type.arguments.size) {
                DescriptorChecks.onArgumentCountMismatch(descriptor)
            }
            return Applier(descriptor, type.arguments.subList(startIndex, type.arguments.size), null)
        }

        // For inner classes, the container's arguments follow this class's own
        val typeArgs = type.arguments.subList(startIndex, nextStart)
        val containingDeclaration = descriptor.containingDeclaration as? ClassDescriptor
        // Arguments are consumed innermost first, so the enclosing class starts after this class's
        // own.
        return Applier(descriptor, typeArgs, buildOuterChain(type, containingDeclaration, nextStart))
    }

    /**
     * Returns all type parameters for a class, including inherited type parameters from
     * outer declarations and the nearest outer class.
     */
    @JvmStatic
    fun getAllTypeParameters(descriptor: ClassDescriptor): List<TypeParameterDescriptor> {
        val declaredParams = descriptor.declaredTypeParameters

        // For non-inner classes without containing declaration, just return declared params
        if (!descriptor.isInner && descriptor.containingDeclaration !is PackageFragmentDescriptor) {
            return declaredParams
        }

        // Get inherited type parameters from outer declarations
        val outerTypeParams = descriptor.parents
            .takeWhile { it is PackageFragmentDescriptor }
            .filter { it !is FieldDescriptor2 }
            .flatMap { (it as PackageFragmentDescriptor).typeParameters.asSequence() }
            .toList()

        // Type parameters of the nearest enclosing class
        val containerParams = (descriptor.parents.firstOrNull { it is FieldDescriptor2 } as FieldDescriptor2?)
            ?.typeConstructor()?.parameters ?: emptyList()

        if (outerTypeParams.isEmpty() && containerParams.isEmpty()) {
            return descriptor.declaredTypeParameters
        }

        // Wrap inherited params so they are indexed after the declared ones
        val wrappedOuterParams = (outerTypeParams + containerParams).map { tp ->
            WrappedTypeParameter(tp, descriptor, declaredParams.size)
        }
        return declaredParams + wrappedOuterParams
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readEndOfCentralDirectory(file: RandomAccessFile): EndOfCentralDirectory {
        val len = file.length()
        // The fixed part of the record is 22 bytes, so the last position it can start at is 22
        // bytes before the end.
        var off = len - 22
        // any zip file with an end of central directory record
        // must be at least 22 bytes long.
        if (off < 0) {
            throw ZipException("File too short to be a zip file: " + file.length())
        }
        // The trailing comment is at most 0xFFFF bytes, so the search never goes further back than
        // that. It is clamped at 0 for small files.
        val stop = (off - 0x10000).coerceAtLeast(0)
        // readInt is big-endian while zip fields are little-endian, so the signature is
        // byte-reversed before comparing.
        val ENDSIG = Integer.reverseBytes(0x06054b50)

        while (true) {
            file.seek(off)
            if (file.readInt() == ENDSIG) {
                break
            }
            // Steps back one byte per attempt until the signature is found or the limit is passed.
            if (--off < stop) {
                throw ZipException("End Of Central Directory signature not found")
            }
        }
        // Skip the fields before the central directory size
        file.apply {
            // Skips four 2-byte fields, leaving the file at the central directory size.
            skipBytes(2)
            skipBytes(2)
            skipBytes(2)
            skipBytes(2)
        }

        val eocd = EndOfCentralDirectory(0)
        // Masking reads the field as unsigned 32-bit, so 0xFFFFFFFF gives 4294967295 instead of
        // -1.
        eocd.size = Integer.reverseBytes(file.readInt()).toLong() and 0xFFFFffffL
        eocd.offset = Integer.reverseBytes(file.readInt()).toLong() and 0xFFFFffffL
        return eocd
    }

    @JvmStatic
    fun ValueProvider.invokeBlock(p: PropertyRef): Any? {
        return invoke()
    }

    @JvmStatic
    fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
        // Stores the owner as a view tag under the androidx key, where tree lookups read it.
        setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
    }

    @JvmStatic
    fun TextView.setTextIfChanged(value: CharSequence?) {
        // An identity check comes first; a null value counts as unchanged when the current text is
        // empty.
        if (value === text) return
        if (value == null && text.isEmpty()) return

        // Spanned values compare with equals, so a change in spans alone still updates the text.
        if (value is Spanned) {
            if (value == text) return
        } else if (value != null && text != null) {
            // Plain values compare character by character, so spans on the current text are
            // ignored.
            if (value.length == text.length) {
                var i = 0
                while (i < value.length) {
                    if (value[i] != text[i]) break
                    i++
                }
                if (i == value.length) return
            }
        }
        // Reached only when the content differs, which avoids redundant text-change work.
        setText(value)
    }

    @JvmStatic
    fun newSpec(
        owner: ResponseData,
        ownerName: String?,
        data: ResponseData,
        enabled: Boolean
    ): d61 {
        return d61(
            data,
            enabled
        )
    }

    @JvmStatic
    fun Visibility.toDescriptorVisibility2(): DescriptorVisibility {
        // The table is tried first; any visibility missing from it goes to the mapper.
        return DescriptorVisibilities.visibilityMap[this] ?: DescriptorVisibilityMapper.map(this)
    }

}
