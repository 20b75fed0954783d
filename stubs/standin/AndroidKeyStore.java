// STAND-IN for the Android Keystore, a host piece that Robolectric does not have.
// A JCA provider named "AndroidKeyStore" that offers what the streak signer (unnamed.StreakStateSigner)
// asks of it: a key store of secret keys by alias (load, getKey, deleteEntry) and an HmacSHA256 key
// generator that takes a KeyGenParameterSpec, creates a random key and keeps it under the spec's alias.
// This host has no StrongBox: a spec that asks for it fails with ProviderException, as on such devices.
// Keys live as long as the process. The program's start and the tests call install().
package standin;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStore extends Provider {
  public static final String NAME = "AndroidKeyStore";

  /** The keys by alias, shared by every KeyStore instance, as the device's key store is. */
  static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

  private AndroidKeyStore() {
    super(NAME, "1.0", "Android Keystore stand-in (secret keys in process memory)");
    put("KeyStore." + NAME, Store.class.getName());
    put("KeyGenerator." + KeyProperties.KEY_ALGORITHM_HMAC_SHA256, HmacSha256Generator.class.getName());
  }

  /** Registers the provider once per process. */
  public static synchronized void install() {
    if (Security.getProvider(NAME) == null) {
      Security.addProvider(new AndroidKeyStore());
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override
    public void engineLoad(InputStream stream, char[] password) {
      // the device's store needs no loading; a null stream is what callers pass
    }

    @Override
    public void engineLoad(KeyStore.LoadStoreParameter param) {}

    @Override
    public Key engineGetKey(String alias, char[] password) {
      return KEYS.get(alias);
    }

    @Override
    public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public int engineSize() {
      return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      // keys enter only through the generator, as with the device's store
      throw new UnsupportedOperationException("import a key is not supported");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException("import a key is not supported");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException("certificates are not supported");
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("the store cannot be exported");
    }
  }

  public static final class HmacSha256Generator extends KeyGeneratorSpi {
    private String alias;
    private SecureRandom random = new SecureRandom();

    @Override
    protected void engineInit(SecureRandom random) {
      throw new IllegalStateException("a KeyGenParameterSpec is required");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      if (!(params instanceof KeyGenParameterSpec)) {
        throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
      }
      KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
      if ((spec.getPurposes() & KeyProperties.PURPOSE_SIGN) == 0) {
        throw new InvalidAlgorithmParameterException("an HMAC key must be for signing");
      }
      if (spec.isStrongBoxBacked()) {
        throw new ProviderException("StrongBox is not available on this device");
      }
      alias = spec.getKeystoreAlias();
      if (random != null) {
        this.random = random;
      }
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
      throw new IllegalStateException("a KeyGenParameterSpec is required");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      if (alias == null) {
        throw new IllegalStateException("not initialized");
      }
      byte[] bytes = new byte[32];
      random.nextBytes(bytes);
      SecretKey key = new SecretKeySpec(bytes, KeyProperties.KEY_ALGORITHM_HMAC_SHA256);
      KEYS.put(alias, key);
      return key;
    }
  }
}
