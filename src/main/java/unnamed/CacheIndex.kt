/*
 * Keeps a versioned, checksummed cache index file in sync with an in-memory map of cached entries,
 * and also takes on several other roles, each of which reads its five untyped fields as different
 * types. As an index store, load reads a base or backup file, which may be AES-encrypted, into an
 * entity map and an id-to-key array. save writes format 2 unencrypted, and markDirty,
 * onEntryUpdated and saveIfChanged use the closed flag as a dirty marker. Other methods buffer a
 * request payload and send it as headers on close, produce a Base64 AES128-GCM keyset, and link
 * nodes into a circular list. The rest track interaction and pointer state and draw an alpha
 * layer, so an instance supports only the methods that match how its fields were filled.
 */
package unnamed

import ads_mobile_sdk.b30
import ads_mobile_sdk.ci3
import ads_mobile_sdk.cw0
import ads_mobile_sdk.d00
import ads_mobile_sdk.go
import ads_mobile_sdk.ha2
import ads_mobile_sdk.pu0
import ads_mobile_sdk.q31
import ads_mobile_sdk.qu0
import ads_mobile_sdk.s63
import ads_mobile_sdk.xu0

import android.util.Base64
import android.util.SparseArray

import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest
import com.google.common.base.Preconditions
import com.google.common.io.ByteStreams
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.TinkProtoKeysetFormat
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.PredefinedAeadParameters

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.util.ArrayList
import java.util.HashMap

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.functions.Function0
import kotlin.text.Charsets

class CacheIndex : PayloadFramer, ContentIndexStorage, SignalSource {
    /**
     * Its type depends on the role: the second factory argument, the ReusableOutputStream reused
     * by save, a ClientStream for close, the current top interaction for updateStack, hit results
     * for processFrame, or an allow list for createEncryptionKey.
     */
    @JvmField var output: Any? = null
    /**
     * Serves as the dirty flag for the index (load requires it false, saveIfChanged requires it
     * true), the re-entry guard for processFrame and releaseAll, the clip switch for drawLayer,
     * and the list selector in createEncryptionKey.
     */
    @JvmField var closed: Boolean = false
    /**
     * Holds the decrypting Cipher for load, the impression owner from create, request headers for
     * close, the alpha provider lambda, the hit-test root, or the b30 signal configuration.
     */
    @JvmField var cipher: Any? = null
    /**
     * Holds the SecretKeySpec for load, the next link in the circular list, the animated alpha,
     * the NodeContext, the SignalRequest, the TraceContext, or the media events owner.
     */
    @JvmField var keySpec: Any? = null
    /**
     * Holds the BackedUpFile for the index, the previous link in the circular list, the
     * interaction stack, the buffered payload bytes, the pointer change tracker, or the first
     * create argument.
     */
    @JvmField var files: Any? = null

    companion object {
        @JvmStatic
        fun entrySize(entry: CachedEntry, version: Int): Int {
            var entrySize = 31 * entry.id + entry.key.hashCode()

            if (version < 2) {
                val asLong: Long = MetadataLengths.contentLength(entry.metadata)
                // Folds the 64-bit length into an Int by XOR-ing its high and low halves; a length
                // of 2^32 + 3 gives 0x1_00000002, which truncates to 2.
                entrySize = entrySize * 31 + (asLong xor (asLong ushr 32)).toInt()
            } else {
                entrySize = entrySize * 31 + entry.metadata.hashCode()
            }

            return entrySize
        }

        @JvmStatic
        fun readEntry(version: Int, input: DataInputStream): CachedEntry {
            val id = input.readInt()
            val key = input.readUTF()
            val size: ContentMetadata
            if (version < 2) {
                val legacyMetadata = MetadataMutations(0)
                val length = input.readLong()
                legacyMetadata.setLong(length, "exo_len")
                size = ContentMetadata.EMPTY.withMutations(legacyMetadata)
            } else {
                size = MetadataIo.readMetadata(input)
            }
            return CachedEntry(id, key, size)
        }

        @JvmStatic
        fun create(
            adElementType: d00?,
            adPropertyType: q31?,
            impressionOwner: ha2?,
            mediaEventsOwner: ha2?,
            isolateVerificationScripts: Boolean
        ): CacheIndex {
            if (adElementType == null) {
                throw IllegalArgumentException("CreativeType is null")
            }

            if (adPropertyType == null) {
                throw IllegalArgumentException("ImpressionType is null")
            }

            if (impressionOwner == null) {
                throw IllegalArgumentException("Impression owner is null")
            }

            if (impressionOwner == ha2.NONE) {
                throw IllegalArgumentException("Impression owner is none")
            }

            if (adElementType == d00.DEFINED_BY_JAVASCRIPT && impressionOwner == ha2.NATIVE) {
                throw IllegalArgumentException(
                    "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
                )
            }

            if (
                adPropertyType == q31.DEFINED_BY_JAVASCRIPT &&
                impressionOwner == ha2.NATIVE
            ) {
                throw IllegalArgumentException(
                    "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
                )
            }

            val index = CacheIndex()
            index.files = adElementType
            index.output = adPropertyType
            index.cipher = impressionOwner
            if (mediaEventsOwner == null) {
                // Only the media events owner may be null, and it is then stored as NONE.
                index.keySpec = ha2.NONE
            } else {
                index.keySpec = mediaEventsOwner
            }
            index.closed = isolateVerificationScripts
            return index
        }
    }

    constructor()

    /**
     * Builds the instance used by drawLayer and updateStack. The animated alpha starts at 0 and
     * the interaction stack starts empty, and the lambda is stored for updateStack to read alpha
     * values from.
     */
    constructor(
        closed: Boolean,
        function: Function0<*>
    ) {
        this.closed = closed
        this.cipher = function
        keySpec = ComposeUtils.animatedValueOf(0.0f)
        files = ArrayList<UserInteraction>()
    }

    override fun load(
        entities: HashMap<String, CachedEntry>,
        zoneToServer: SparseArray<String>
    ) {
        // Loading is refused once an entry has been marked dirty.
        StateChecks.checkState(!this.closed)
        val nullCipher = this.cipher as Cipher?
        val storageFile = this.files as BackedUpFile
        val atomicFile = storageFile.baseFile as File
        val backup = storageFile.baseFile as File
        val tempBackup = storageFile.backupFile as File

        // With neither file present, nothing is read and the maps are left unchanged.
        if (!atomicFile.exists() && !tempBackup.exists()) {
            return
        }

        var inputStream: DataInputStream? = null

        try {
            // A leftover backup takes precedence: the base file is deleted and the backup is
            // renamed into its place before reading.
            if (tempBackup.exists()) {
                backup.delete()
                tempBackup.renameTo(backup)
            }

            val input = BufferedInputStream(
                FileInputStream(backup)
            )
            inputStream = DataInputStream(input)

            val version = inputStream.readInt()
            // Accepts only versions 0 to 2; any other value throws IOException, which the catch
            // below turns into a wiped cache.
            if (version < 0 || version > 2) {
                throw IOException()
            }

            val flags = inputStream.readInt()
            // Bit 0 of the flags marks an encrypted body that follows a 16-byte IV.
            val encrypted = flags and 1 != 0

            if (encrypted) {
                // An encrypted file with no Cipher set is treated as unreadable.
                if (nullCipher == null) {
                    throw IOException()
                }
                val iv = ByteArray(16)
                inputStream.readFully(iv)
                val ivSpec = IvParameterSpec(iv)
                val cipher = this.keySpec as SecretKeySpec
                try {
                    // Key and parameter errors become IllegalStateException, which is not an
                    // IOException, so they reach the rethrowing branch and leave the files in
                    // place.
                    nullCipher.init(Cipher.DECRYPT_MODE, cipher, ivSpec)
                } catch (e: InvalidKeyException) {
                    throw IllegalStateException(e)
                } catch (e: InvalidAlgorithmParameterException) {
                    throw IllegalStateException(e)
                }
                // Wraps the buffered stream, which is now positioned past the header and IV, so
                // only the bytes after the IV pass through the cipher.
                inputStream = DataInputStream(CipherInputStream(input, nullCipher))
            }

            val count = inputStream.readInt()
            var hashCode = 0

            // Each entry is stored under its key and under its id. A repeated key or id overwrites
            // the earlier one, but every occurrence still adds to the checksum.
            repeat(count) {
                val entity = readEntry(version, inputStream)
                val key = entity.key
                entities[key] = entity
                zoneToServer.put(entity.id, key)
                hashCode += entrySize(entity, version)
            }

            val storedHashCode = inputStream.readInt()
            // The file must end right after the checksum; a single extra byte fails the load.
            val isEOF = inputStream.read() == -1

            if (storedHashCode != hashCode || !isEOF) {
                throw IOException()
            }

            // The success path returns here and skips the cleanup below.
            MediaUtil.closeQuietly(inputStream)
            return
        } catch (e: IOException) {
            if (inputStream != null) {
                MediaUtil.closeQuietly(inputStream)
            }
        } catch (e: Throwable) {
            if (inputStream != null) {
                MediaUtil.closeQuietly(inputStream)
            }
            throw e
        }

        // Reached only after an IOException; entries already added are removed, and both files are
        // deleted.
        entities.clear()
        zoneToServer.clear()
        backup.delete()
        tempBackup.delete()
    }

    override fun getEncryptionKeyType(): cw0 {
        return cw0.AD_RESPONSE_ENCRYPTION_KEY
    }

    /**
     * Framing options are ignored, and the same instance is returned so calls can still be
     * chained.
     */
    override fun setFlag(flag: Boolean): PayloadFramer {
        return this
    }

    override fun setOption(option: PayloadCompressor): PayloadFramer {
        return this
    }

    override fun close() {
        // Set before the check, so the instance stays marked closed even when the check throws.
        closed = true
        // Requires writePayload to have stored the body, because the body is sent together with
        // the headers.
        Preconditions.checkState(
            files != null,
            "Lack of request message. GET request is only supported for unary requests"
        )
        (output as ClientStream)
            .sink
            .sendHeaders(cipher as RequestHeaders, files as ByteArray)
        // Clears the headers and then copies the null into files, which drops the payload
        // reference as well.
        cipher = null
        files = cipher
    }

    override fun createEncryptionKey(encryptionConfiguration: CallContext): Any? {
        // Picks the list in output when closed is true and the one in files otherwise. If it does
        // not contain the request's number as a decimal string, the method returns xu0(s63(null))
        // without generating a key.
        if (!(if (closed) output as List<Any?> else files as List<Any?>)
                .contains((keySpec as SignalRequest).a().number.toString())
        ) {
            return xu0(
                s63(null)
            )
        }

        val signalConfig = cipher as b30
        val logger = signalConfig.e
        val result: Any = try {
            val flags = signalConfig.f
            // Registers AeadConfig unless the flag "gads:block_init_on_crypto:enabled" reads true.
            // A registration failure is only logged, and key generation is still attempted.
            if (!(flags.a("gads:block_init_on_crypto:enabled", false, go.b) as Boolean)) {
                try {
                    AeadConfig.register()
                } catch (e: GeneralSecurityException) {
                    (logger as ci3).a("CryptoUtil: AeadConfig.register()", e)
                }
            }

            val handle = KeysetHandle.generateNew(
                PredefinedAeadParameters.AES128_GCM
            )

            // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING in android.util.Base64, so the serialized
            // keyset becomes a single line with no padding.
            val bArr = Base64.encode(
                TinkProtoKeysetFormat.serializeKeyset(
                    handle,
                    InsecureSecretKeyAccess.get()
                ),
                11
            )

            val charset = Charsets.UTF_8
            xu0(String(bArr, charset))
        } catch (e: GeneralSecurityException) {
            (logger as ci3).a("CryptoUtils.generateKey", e)
            // Security and IO failures are logged and returned as qu0 instead of being thrown.
            qu0(e, null, null, 6)
        } catch (e: IOException) {
            (logger as ci3).a("CryptoUtils.generateKey", e)
            qu0(e, null, null, 6)
        }

        // A pu0 result is returned as it is; any other result is treated as xu0, and its string is
        // rewrapped in s63.
        if (result is pu0) {
            return result
        }

        return xu0(
            s63(
                (result as xu0).b as String
            )
        )
    }

    override fun delete() {
        // Removes both the base and the backup file.
        val storageFile = this.files as BackedUpFile
        val file = storageFile.baseFile as File
        file.delete()
        val file2 = storageFile.backupFile as File
        file2.delete()
    }

    override fun setTotalLength(totalLength: Long) {}

    @Throws(IOException::class)
    override fun save(entities: HashMap<String, CachedEntry>) {
        val atomicFile = this.files as BackedUpFile
        var dataOutputStream: DataOutputStream? = null

        try {
            val outputStream = atomicFile.startWrite()
            val output = this.output as ReusableOutputStream?
            if (output == null) {
                this.output = ReusableOutputStream(outputStream)
            } else {
                output.reset(outputStream)
            }

            dataOutputStream = DataOutputStream(this.output as ReusableOutputStream)

            dataOutputStream.writeInt(2)

            // Flags 0 means no encryption bit, so no IV is written and load reads the body in
            // plain form.
            dataOutputStream.writeInt(0)

            dataOutputStream.writeInt(entities.size)

            var entrySize = 0
            entities.values.forEach {
                dataOutputStream.writeInt(it.id)
                dataOutputStream.writeUTF(it.key)
                MetadataIo.writeMetadata(it.metadata, dataOutputStream)
                // Uses version 2 to match the header, so the checksum covers the metadata hash.
                entrySize += CacheIndex.entrySize(it, 2)
            }

            dataOutputStream.writeInt(entrySize)
            dataOutputStream.close()

            val tempFile = atomicFile.backupFile as File
            // The backup is deleted only after the stream has closed without error.
            tempFile.delete()
        } catch (e: Throwable) {
            // On failure the error is rethrown and the dirty flag stays set, so a later
            // saveIfChanged tries again.
            MediaUtil.closeQuietly(dataOutputStream)
            throw e
        }

        closed = false
    }

    override fun flush() {}

    override fun markDirty(entry: CachedEntry) {
        // Every entry change only marks the index dirty; saving waits for saveIfChanged.
        closed = true
    }

    // Inserts this node into a circular list next to the given node, or starts a new list.
    fun linkAfter(
        unlinkedNode: CacheIndex?,
        isLru: Boolean
    ): CacheIndex? {
        com.facebook.c.c(keySpec == null)
        com.facebook.c.c(files == null)

        var unlinkedNode = unlinkedNode

        // For an empty list, the node links to itself in both directions and becomes the head.
        if (unlinkedNode == null) {
            this.files = this
            this.keySpec = this
            unlinkedNode = this
        } else {
            // Places this node between the given node and its previous node. For a single node A
            // this makes A and this point at each other both ways.
            this.keySpec = unlinkedNode

            val previous = unlinkedNode.files as CacheIndex?
            this.files = previous

            previous?.let {
                it.keySpec = this
            }

            (keySpec as CacheIndex?)?.let {
                // Sets the given node's previous link to the previous node's new next link, which
                // is this node.
                it.files = if (previous == null) null else previous.keySpec as CacheIndex?
            }
        }

        // The new node becomes the head only when isLru is true; otherwise the given head is kept.
        return if (isLru) this else unlinkedNode
    }

    override fun isClosed(): Boolean {
        return closed
    }

    override fun onStateChanged(state: Int) {}

    fun toSnapshot(): CallDescriptor {
        // Each field is cast to the type of its CallDescriptor slot, so this works only on an
        // instance filled in that role.
        return CallDescriptor(
            files as CallKind,
            output as String,
            cipher as PayloadMarshaller,
            keySpec as PayloadMarshaller,
            closed
        )
    }

    /**
     * Draws with the current animated alpha, and draws nothing while that alpha is 0 or below.
     * When closed is true the drawing is clipped to the node's size, and the canvas is restored in
     * finally so the clip does not remain after an exception.
     */
    fun drawLayer(vl: LayoutDrawScope, parentAlpha: Float, parentSize: Long) {
        val node = vl.canvasScope

        val sizeX = ((keySpec as AnimatedValue).currentValue() as Number).toFloat()

        if (sizeX > 0.0f) {
            val dstSize = Colors.withAlpha(parentSize, sizeX)

            if (closed) {
                val selfW = Sizes.width(node.drawSize())
                val selfH = Sizes.height(node.drawSize())
                val cw = node.drawContext
                val saveCount = cw.currentSize()
                cw.canvas().save()

                try {
                    val innerContext = (cw.transform as DrawTransform).context as NodeContext
                    innerContext.canvas().clipRect(0.0f, 0.0f, selfW, selfH, 1)

                    DrawHelpers.drawCircle(vl, dstSize, parentAlpha, 0L, 124)
                } finally {
                    val util = cw.canvas()
                    util.restore()
                    cw.resize(saveCount)
                }

                return
            }
            DrawHelpers.drawCircle(vl, dstSize, parentAlpha, 0L, 124)
        }
    }

    fun updateStack(
        header: UserInteraction,
        oldHeader: TaskScope
    ) {
        val fromTop = files as ArrayList<UserInteraction>
        val to = output as UserInteraction?

        if (header is HoverStart) {
            fromTop.add(header)
        } else if (header is HoverEnd) {
            fromTop.remove(header.start)
        } else if (header is FocusGained) {
            fromTop.add(header)
        } else if (header is FocusLost) {
            fromTop.remove(header.focus)
        } else if (header is DragStarted) {
            fromTop.add(header)
        } else if (header is DragStopped) {
            fromTop.remove(header.start)
        } else if (header is DragCancelled) {
            fromTop.remove(header.start)
        } else {
            return
        }

        val last = fromTop.lastOrNull()

        if (to != last) {
            if (last != null) {
                val ow = (cipher as Function0<*>).invoke() as LayerAlphas
                // The target alpha comes from the incoming event: hoveredAlpha for HoverStart,
                // focusedAlpha for FocusGained, draggedAlpha for DragStarted, and 0 for any other
                // event.
                var height = ow.hoveredAlpha
                if (header !is HoverStart) {
                    if (header is FocusGained) {
                        height = ow.focusedAlpha
                    } else {
                        height = if (header is DragStarted) ow.draggedAlpha else 0.0f
                    }
                }

                // The default spec applies to a hover top; focus and drag tops use TimedSpec(45,
                // linear).
                var spec = AnimationDefaults.defaultSpec
                if (last !is HoverStart) {
                    if (last is FocusGained) {
                        spec = TimedSpec(45, Easings.linear)
                    } else if (last is DragStarted) {
                        spec = TimedSpec(45, Easings.linear)
                    }
                }

                Coroutines.launch(oldHeader, null, null, FadeInTask(this, height, spec, null), 3)
            } else {
                val fadeSpec =
                    if (to !is HoverStart && to !is FocusGained && to is DragStarted) {
                        TimedSpec(150, Easings.linear)
                    } else {
                        AnimationDefaults.defaultSpec
                    }
                Coroutines.launch(oldHeader, null, null, FadeOutTask(this, fadeSpec, null, 8), 3)
            }

            output = last
        }
    }

    fun processFrame(
        measurable: PointerBatch,
        constraints: PositionMapper,
        offset: Boolean
    ): Int {
        val activeOld = keySpec as NodeContext
        val eventType = output as HitResults
        if (closed) {
            return 0
        }

        val flags: Int

        try {
            // Set inside try so that the finally block clears it even if hit testing or dispatch
            // throws.
            closed = true
            val measure = files as PointerChangeTracker
            val measurementInfo = measure.produce(
                measurable,
                constraints
            )

            val transition = measurementInfo.changes as IndexedMap

            val spanCount = transition.size()
            // Hover only when no change is or was pressed.
            var hasLiveAnnotationSpans = true
            var i = 0

            while (true) {
                // Hover mode holds only when the loop scans every change without finding one that
                // is pressed now or was pressed before.
                hasLiveAnnotationSpans = i >= spanCount
                if (hasLiveAnnotationSpans) {
                    break
                }
                val span = transition.valueAt(i) as PointerChange
                if (span.pressed || span.previousPressed) {
                    hasLiveAnnotationSpans = false
                    break
                }
                i++
            }

            val listeners = transition.size()
            i = 0

            while (true) {
                if (i >= listeners) {
                    break
                }
                val span = transition.valueAt(i) as PointerChange
                // Hit tests every change in hover mode, and otherwise only changes that have just
                // been pressed.
                if (hasLiveAnnotationSpans || ComposeUtils.isNewlyPressed(span)) {
                    val fullySpoken = span.type == 1
                    val hitTarget = cipher as LayoutTreeNode
                    val spans = span.position
                    val cacheSpans = output as HitResults
                    hitTarget.hitTest(spans, cacheSpans, fullySpoken, true)

                    if (!eventType.isEmpty()) {
                        val passageAttemptId = span.id

                        activeOld.addHitPath(
                            eventType,
                            ComposeUtils.isNewlyPressed(span),
                            passageAttemptId
                        )

                        // The hit results buffer is shared, so it is cleared before the next
                        // change is tested.
                        eventType.clear()
                    }
                }

                i++
            }

            val annotation = activeOld.root as HitNodeParent

            // Detached hit nodes are removed before changes are dispatched to the remaining ones.
            annotation.removeDetached()

            val updated = activeOld.dispatchChanges(measurementInfo, offset)

            var advanceVisibilityTimer = 0
            var index = 0
            val changeCount = transition.size()

            while (index < changeCount) {
                val span = transition.valueAt(index) as PointerChange
                if (!Offsets.equal(ComposeUtils.positionDelta(span, true), 0L) && span.isConsumed()) {
                    advanceVisibilityTimer = 2
                    break
                }
                index++
            }

            flags = (if (updated) 1 else 0) or advanceVisibilityTimer
        } finally {
            closed = false
        }

        return flags
    }

    fun releaseAll() {
        // Does nothing while processFrame is running. Otherwise it forgets previous pointers,
        // cancels each child hit node, and then removes them all.
        if (!closed) {
            ((files as PointerChangeTracker).previousPointers as IndexedMap).clear()

            val context = keySpec as NodeContext

            val annotation = context.root as HitNodeParent

            val collection = annotation.children

            val size = collection.count

            var i = 0

            while (true) {
                if (i >= size) {
                    break
                }
                (collection.items[i] as HitNode).cancel()
                i++
            }

            (context.root as HitNodeParent).children.clear()
        }
    }

    // Removes this node from its circular list and returns the node that replaces the given head.
    fun unlink(
        accessSequenceNumber: CacheIndex?
    ): CacheIndex? {
        com.facebook.c.c(keySpec != null)
        com.facebook.c.c(files != null)

        var accessSequenceNumber = accessSequenceNumber

        // If the head is being removed, the head moves to the next node, or to null when this node
        // was the only one.
        if (accessSequenceNumber === this) {
            accessSequenceNumber = keySpec as CacheIndex?
            if (accessSequenceNumber === this) {
                accessSequenceNumber = null
            }
        }

        // The neighbours are linked to each other so the ring closes over the removed node.
        val next = keySpec as CacheIndex?

        next?.let {
            it.files = files as CacheIndex?
        }

        (files as CacheIndex?)?.let {
            it.keySpec = next
        }

        // Both links are cleared so the node reads as unlinked.
        files = null
        keySpec = null

        return accessSequenceNumber
    }

    override fun existsOnDisk(): Boolean {
        val storageFile = this.files as BackedUpFile
        val file = storageFile.baseFile as File
        // The index counts as present if either the base or the backup file exists.
        if (if (file.exists()) true else (storageFile.backupFile as File).exists()) {
            return true
        } else {
            return false
        }
    }

    @Throws(IOException::class)
    override fun saveIfChanged(entities: HashMap<String, CachedEntry>) {
        // Writes only when an entry has been marked dirty since the last save.
        if (!closed) {
            return
        }
        save(entities)
    }

    override fun onEntryUpdated(entity: CachedEntry, removed: Boolean) {
        // Both updates and removals mark the index dirty.
        closed = true
    }

    override fun writePayload(payload: PayloadStream) {
        // Buffers the whole payload in memory, which may happen only once per instance. An
        // IOException becomes a RuntimeException, and each tracer is told the byte length.
        val manager = keySpec as TraceContext

        Preconditions.checkState(files == null, "writePayload should not be called multiple times")
        try {
            files = ByteStreams.toByteArray(payload)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

        val length = (files as ByteArray).size.toLong()
        for (entry in manager.tracers) {
            entry.reportSize(length)
        }
    }
}
