/*
 * Each test builds a BillingClientManager for the single product id weekly and starts it through
 * the static onCreate. The second test signs a purchase JSON with a fresh RSA key and passes its
 * public half to onCreate, so signature checks run against a known key.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import com.android.billingclient.api.Purchase;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * No Play Store here: billing answers unpaid and lists no plans; a purchase, new or restored,
 * counts only with a valid signature.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingClientManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void withoutPlayTheUserStaysUnpaid() throws Exception {
    BillingClientManager manager = new BillingClientManager(app, Collections.singletonList("weekly"));
    BillingClientManager.onCreate(manager, null, Collections.emptyList());
    // The half-second sleep and the idle give work on and off the main thread time to land before
    // readiness, the product list and both premium flags are read.
    Thread.sleep(500);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertFalse(manager.isReady());
    assertTrue(manager.getSkuDetailsUpdates().getValue().isEmpty());
    assertFalse(manager.isPremium());
    assertFalse(new AppPrefsStore(app).isPremium());
  }

  @Test
  public void purchasesAreCheckedAgainstThePlayKey() throws Exception {
    // The key pair is made per run. Signing with SHA1withRSA and encoding in Base64 without line
    // breaks gives a signature that the public key passed to onCreate verifies.
    KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    String json = "{\"orderId\":\"o1\",\"productId\":\"weekly\",\"purchaseToken\":\"t1\",\"purchaseState\":0}";
    Signature signer = Signature.getInstance("SHA1withRSA");
    signer.initSign(keys.getPrivate());
    signer.update(json.getBytes());
    String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    BillingClientManager manager = new BillingClientManager(app, Collections.singletonList("weekly"));
    BillingClientManager.onCreate(manager, Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP), Collections.emptyList());
    assertTrue(BillingClientManager.verifyPurchases(manager, Collections.singletonList(new Purchase(json, signature))));
    // a purchase Play restores is checked as a new one is
    manager.processPurchases(Collections.singletonList(new Purchase(json.replace("weekly", "lifetime"), signature)));
    Thread.sleep(500);
    // The signature covers the weekly JSON. With the product id changed to lifetime it no longer
    // matches, so the restored purchase is not counted.
    assertFalse(manager.isPremium());
  }
}
