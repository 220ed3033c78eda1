/*
 * Encrypts text with the RSA public key held in PUBLIC_KEY as Base64 X.509 bytes, using PKCS#1
 * v1.5 padding, and returns Base64 text, or null after logging any failure.
 */
package app.util2;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
	public static String PUBLIC_KEY = "";

	/** 公钥加密 */
	public static String encryptByPublicKey(String data) {
		try {
			byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);

			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			// 取公钥匙对象
			PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);

			// Input must fit one RSA block, e.g. at most 245 bytes for a 2048-bit key, or doFinal
			// throws and null is returned.
			byte[] encryData = cipher.doFinal(data.getBytes());
			return Base64.encodeToString(encryData, Base64.DEFAULT);
		} catch (Exception e) {
			Logger.logError(e);
		}
		return null;

	}
}
