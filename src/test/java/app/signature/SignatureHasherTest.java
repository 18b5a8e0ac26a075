/*
 * Checks that SignatureHasher.computeSignatureHash hashes each signing certificate of the app's
 * own package with SHA-1 and Base64-encodes each digest with Android's default flags. The results
 * are joined with colons, and an empty string is returned when the package has no signatures.
 */
package app.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureHasherTest {
    @Test
    public void oneBase64Sha1PerCertificateJoinedByColonsOrNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info lets the test choose the certificates the app appears
        // to have.
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Signature(String) parses hex, so these certificates are the bytes 30 82 and a1 b2 c3.
        self.signatures = new Signature[] {new Signature("3082"), new Signature("a1b2c3")};
        // digest() resets the MessageDigest, so one instance serves both hashes.
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // Base64.DEFAULT ends each encoding with a newline, so the expected text has a newline
        // before the colon and at its end.
        assertEquals(Base64.encodeToString(sha1.digest(new byte[] {0x30, (byte) 0x82}), Base64.DEFAULT) + ":"
                + Base64.encodeToString(sha1.digest(new byte[] {(byte) 0xa1, (byte) 0xb2, (byte) 0xc3}), Base64.DEFAULT),
                SignatureHasher.computeSignatureHash(app));
        self.signatures = new Signature[0];
        assertEquals("", SignatureHasher.computeSignatureHash(app));
    }
}
