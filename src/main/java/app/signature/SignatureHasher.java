/*
 * Builds a string of SHA-1 digests, one for each signing certificate of the running package, each
 * Base64-encoded and joined by ":". If the package lookup or the digest algorithm fails, the
 * result is an empty string.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
    /**
     * The private constructor leaves INSTANCE as the only instance, while the hash method itself
     * is static.
     */
    public static final SignatureHasher INSTANCE = new SignatureHasher();

    private SignatureHasher() {
    }

    public static final String computeSignatureHash(Context ctx) {
        try {
            // PackageManager.GET_SIGNATURES is needed for packageInfo.signatures to be filled in.
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            StringBuilder sb = new StringBuilder();
            // One MessageDigest is reused for every signature; digest() resets it, so each
            // signature is hashed on its own.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            boolean hasEntries = true;

            int length = signatures.length;
            int i = 0;
            while (i < length) {
                Signature signature = signatures[i];
                i++;
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends each encoded digest with a newline that comes
                // before its separator.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT));
                sb.append(":");
            }

            // With no signatures nothing is appended, so the empty string is returned without
            // being shortened. With two signatures, "A\n:B\n:" becomes "A\n:B\n".
            if (sb.length() <= 0) {
                hasEntries = false;
            }
            // drop the trailing separator
            if (hasEntries) {
                sb.setLength(sb.length() - 1);
            }

            return sb.toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (NoSuchAlgorithmException ignored) {
        }
        // Reached only when the package is not found or SHA1 is unavailable.
        return "";
    }
}
