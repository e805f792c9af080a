/*
 * Computes a SHA1 digest of a package's signing certificate, found through the package manager
 * held by the Wrappers helper.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.common.wrappers.Wrappers;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {
    @Deprecated
    public static byte[] getSignatureDigest(Context context, String packageName) throws PackageManager.NameNotFoundException {
        byte[] digest = null;
        PackageManager pm;
        pm = Wrappers.packageManager(context).context.getPackageManager();
        // NameNotFoundException propagates to the caller when the package is unknown.
        PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // A digest is made only when the package has exactly one signature; zero, several or no
        // digest implementation all return null.
        if (pi.signatures != null && pi.signatures.length == 1) {
            MessageDigest md = createDigest("SHA1");
            if (md != null) {
                digest = md.digest(pi.signatures[0].toByteArray());
            }
        }

        return digest;
    }

    public static MessageDigest createDigest(String algorithm) {
        // Allows up to two getInstance attempts; each failure uses one, and null is returned if
        // both throw.
        int i = 2;
        MessageDigest digest = null;
        while (i > 0) {
            try {
                i--;
                digest = MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                // ignore
                continue;
            }
            if (digest != null) {
                break;
            }
        }
        return digest;
    }
}
