// Part of the device stand-in (the phone): its package manager reads an app archive's signatures, as
// a phone does, where Robolectric's parser gives up (it wants an APK Signature Scheme v2 block for an
// app that targets API 30 or later): the archive's JAR signature is verified entry by entry and its
// signer's certificate becomes the archive's signature. The package itself is parsed by Robolectric.
package device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Robolectric parses the archive with the signature flag cleared; if that flag was asked for,
 * signatures() then supplies the signature, and an archive that fails its check yields null as a
 * whole.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PackageArchives extends ShadowApplicationPackageManager {
	@Implementation
	@Override
	protected PackageInfo getPackageArchiveInfo(String path, int flags) {
		PackageInfo p = super.getPackageArchiveInfo(path, flags & ~PackageManager.GET_SIGNATURES);
		if (p == null || (flags & PackageManager.GET_SIGNATURES) == 0) return p;
		p.signatures = signatures(path);
		return p.signatures == null ? null : p;
	}

	/** The signature of an archive whose every entry is signed by one signer and unaltered, else null. */
	public static Signature[] signatures(String path) {
		Certificate[] signer = null;
		try (JarFile jar = new JarFile(path, true)) {
			for (JarEntry e : Collections.list(jar.entries())) {
				if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
				try (InputStream in = jar.getInputStream(e)) {
					in.transferTo(OutputStream.nullOutputStream()); // a digest that does not match throws
				}
				Certificate[] c = e.getCertificates();
				if (c == null || signer != null && !Arrays.equals(c, signer)) return null;
				signer = c;
			}
			return signer == null ? null : new Signature[] {new Signature(signer[0].getEncoded())};
		} catch (IOException | SecurityException | CertificateEncodingException x) {
			return null;
		}
	}
}
