/*
 * Checks the app's own signing certificates against allowed hashes from a JSON config, then
 * reports the result on a shared state channel. handleUpdateConfig parses the config with Gson and
 * hashes each signer certificate with SHA and Base64. It AES-decrypts each configured hash with
 * the key text given to the constructor. If no signer matches, it sends an UpdateInfo with the
 * config's title, content and type. On a match, it sets the Android ID as the analytics user ID
 * and sends an empty NO_ACTION UpdateInfo. Nothing is sent when the config fails to parse or is
 * disabled.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import co.solvaza.library.views.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * first and second hold the Context and the key text; handleUpdateConfig casts them back.
 */
class UpdateChecker {

    @JvmField
    val first: Any

    @JvmField
    val second: Any

    constructor(context: Context, keyRaw: String) {
        first = context
        second = keyRaw
    }

    /**
     * Runs synchronously. A parse failure yields null and ends the method silently, as does a
     * config whose isEnabled returns false.
     */
    fun handleUpdateConfig(rawValue: String) {
        val context = first as Context
        val jsonManager = try {
            val gson = Gson()
            val type = object : TypeToken<SecurityConfig?>() {}.type
            gson.fromJson<SecurityConfig?>(rawValue, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (jsonManager != null && jsonManager.isEnabled()) {
            val currentPackageName = context.packageName

            val applicationSigningHashList = try {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val packageInfo = context.packageManager.getPackageInfo(
                        currentPackageName, PackageManager.GET_SIGNING_CERTIFICATES
                    )
                    val signInfo = packageInfo.signingInfo
                    if (signInfo != null && signInfo.hasMultipleSigners()) {
                        signInfo.getApkContentsSigners()
                    } else {
                        signInfo?.signingCertificateHistory
                    }
                } else {
                    context.packageManager.getPackageInfo(
                        currentPackageName, PackageManager.GET_SIGNATURES
                    ).signatures
                })?.map { sig ->
                    val sha = MessageDigest.getInstance("SHA")
                    sha.update(sig.toByteArray())
                    // Each hash is the Base64 text of the SHA digest. It is trimmed because
                    // Base64.DEFAULT appends a line break.
                    String(Base64.encode(sha.digest(), Base64.DEFAULT)).trim()
                } ?: emptyList()
            } catch (e: Exception) {
                // Any lookup failure gives an empty list, which matches nothing and so leads to
                // the warning branch.
                emptyList<String>()
            }

            val hostHashes = jsonManager.hashes().map { hashes ->
                val decode = Base64.decode(hashes as String, Base64.DEFAULT)
                val keyRaw = second as String
                try {
                    val libCypher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    // The first 16 characters of the key are the AES key, the last 16 the IV
                    val keyPart = try {
                        keyRaw.substring(0, 16)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val keySpec = try {
                        SecretKeySpec(keyPart.toByteArray(), "AES")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val ivTool = try {
                        keyRaw.substring(keyRaw.length - 16, keyRaw.length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    libCypher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ivTool.toByteArray()))
                    // doFinal removes the PKCS7 padding, and the plaintext is decoded as UTF-8
                    // into the hash text compared below.
                    val h2 = libCypher.doFinal(decode)
                    String(h2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An entry that fails to decrypt becomes null in hostHashes and cannot match
                    // any signer.
                    null
                }
            }

            // The app passes when one of its signing hashes is among the allowed hashes
            val listHasUse = applicationSigningHashList.find { signatures ->
                hostHashes.any { hashes -> hashes?.lowercase() == signatures.lowercase() }
            }

            if (listHasUse == null) {
                // A null title or content in the config falls back to the warning and
                // update-content string resources.
                val title = jsonManager.title()?.toString()
                    ?: context.getString(AppResources.string_warning)

                val message = jsonManager.content()?.toString()
                    ?: context.getString(AppResources.string_content_update)

                val type = try {
                    UpdateType.values().find {
                        // The type name is lowercased before it is matched against UpdateType
                        // values. An unknown name or a throwing typeName falls back to NO_ACTION.
                        it.value == jsonManager.typeName().lowercase()
                    } ?: UpdateType.NO_ACTION
                } catch (e: Exception) {
                    e.printStackTrace()
                    UpdateType.NO_ACTION
                }

                BaseApplication.instance
                // trySend does not suspend. If the channel cannot accept the value, the UpdateInfo
                // is dropped.
                SharedHelpers.get().stateChannel.trySend(
                    UpdateInfo().also { info ->
                        info.type = type
                        info.title = title
                        info.content = message
                    }
                )
            } else {
                val androidId = try {
                    Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )?.uppercase(Locale.getDefault())
                } catch (e: Exception) {
                    null
                }
                // A missing Android ID or a null analytics tracker skips setting the user ID, but
                // the NO_ACTION result is still sent.
                if (androidId != null) {
                    AnalyticsTracker.instance?.let { it.firebaseAnalytics.setUserId(androidId) }
                }
                BaseApplication.instance
                // An empty title and content with NO_ACTION signal that the signature check
                // passed.
                SharedHelpers.get().stateChannel.trySend(
                    UpdateInfo().also { info ->
                        info.title = ""
                        info.content = ""
                        info.type = UpdateType.NO_ACTION
                    }
                )
            }
        }
    }

}
