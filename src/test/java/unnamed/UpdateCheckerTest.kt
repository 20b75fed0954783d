/*
 * Before each test the app's package gets one fixed signing certificate. check then builds an
 * enabled update config whose allowed hashes are AES-encrypted with the same key the UpdateChecker
 * receives, feeds it to handleUpdateConfig and takes the UpdateInfo that call sends on the shared
 * state channel.
 */
package unnamed

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

/** The integrity check: the app passes only when its signing hash is among the allowed ones. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val signature = Signature("30820104a003020102")
    /**
     * allowed uses the first 16 characters as the AES key and the last 16 as the IV.
     */
    private val key = "0123456789abcdefFEDCBA9876543210"

    @Before
    fun sign() {
        val signingInfo = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signingInfo).setSignatures(arrayOf(signature))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signingInfo
        // Empties the shared channel so that check reads only the value its own call sends.
        SharedHelpers.get().stateChannel.tryReceive()
    }

    private fun allowed(hash: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.take(16).toByteArray(), "AES"), IvParameterSpec(key.takeLast(16).toByteArray()))
        return Base64.encodeToString(cipher.doFinal(hash.toByteArray()), Base64.NO_WRAP)
    }

    private fun check(vararg hashes: String): UpdateInfo {
        val config = """{"enabled":true,"hashes":[${hashes.joinToString { "\"${allowed(it)}\"" }}],"title":"Update","content":"Get the store build","type":"update"}"""
        UpdateChecker(app, key).handleUpdateConfig(config)
        // getOrThrow fails the test when the checker sent nothing to the channel.
        return SharedHelpers.get().stateChannel.tryReceive().getOrThrow()
    }

    @Test
    fun anUnknownSignatureAsksForTheUpdate() {
        val info = check("AAAAAAAAAAAAAAAAAAAAAAAAAAA=")
        assertEquals(UpdateType.UPDATE, info.type)
        assertEquals("Update", info.title)
        assertEquals("Get the store build", info.content)
    }

    @Test
    fun anAllowedSignaturePasses() {
        // SHA names SHA-1 in Java. The Base64 digest of the certificate's bytes comes after a hash
        // that matches nothing, and it alone is enough for NO_ACTION, so one match in the list
        // passes.
        val hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(signature.toByteArray()), Base64.NO_WRAP)
        assertEquals(UpdateType.NO_ACTION, check("AAAAAAAAAAAAAAAAAAAAAAAAAAA=", hash).type)
    }
}
