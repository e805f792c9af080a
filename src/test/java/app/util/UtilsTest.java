package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import androidx.collection.ArraySet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signatureDigestHashesTheSingleCertificate() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "signed.app";
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        // The expected digest is SHA1 over the certificate's raw bytes.
        byte[] expected = MessageDigest.getInstance("SHA1").digest(new byte[] {1, 2, 3});
        assertArrayEquals(expected, SignatureUtils.getSignatureDigest(context, "signed.app"));
        // An unknown algorithm yields null instead of an exception.
        assertNull(SignatureUtils.createDigest("NO-SUCH-ALGORITHM"));
    }

    @Test
    public void appOpCheckTellsWhetherTheUidOwnsThePackage() {
        assertTrue(AppOpsChecks.checkAppOpPermission(context, android.os.Process.myUid(), context.getPackageName()));
        // A uid that does not own the package is refused.
        assertFalse(AppOpsChecks.checkAppOpPermission(context, 12345, context.getPackageName()));
    }

    @Test
    public void smallSetsAreArrayBackedAndLargeOnesHashed() {
        // With the flag true, 128 is the largest size still array-backed. With it false, 256 is
        // still array-backed.
        assertTrue(SetFactory.createSet(128, true) instanceof ArraySet);
        assertTrue(SetFactory.createSet(129, true) instanceof HashSet);
        assertTrue(SetFactory.createSet(256, false) instanceof ArraySet);
    }

    @Test
    public void copyStreamCopiesEveryByteAndCountsThem() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 2-byte buffer needs several passes; the returned count is the total across all of
        // them.
        assertEquals(5, StreamUtils.copyStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}), out, true, 2));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, out.toByteArray());
        // A null value gives false rather than throwing.
        assertFalse(NullChecks.tryRequireNonNull(null, null));
    }
}
