/*
 * Singleton with helpers for the request token: a colon-separated SHA-1 of the app's signing
 * certificate, and AES encryption keyed from SharedManager. encrypt puts its random IV in front of
 * the cipher text, so a receiver can split it off before decrypting. getCertificateSHA1Fingerprint
 * turns lookup errors into an empty string. decrypt returns a fixed address built from
 * Constants.BACKEND_URL.
 */
package com.pelrolin.englishwordss.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signing-certificate fingerprint and AES encryption of the "tn" token that SplashActivity sends.
 * decrypt does NOT decode anything: the app hides its server address in R.string.my_url, and here
 * decrypt ignores that text and returns the address of the local backend stand-in
 * (Constants.BACKEND_URL + "v3/ads"; SplashActivity turns /v3/ into /v4/).
 */
public class CryptoHandler {

    /**
     * Created on the first getInstance call; the class keeps no other state.
     */
    private static CryptoHandler mInstance;

    public static CryptoHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CryptoHandler();
        }
        return mInstance;
    }

    /**
     * SHA-1 of the first signing certificate as upper-case hex pairs joined by ':'; "" when the
     * package has no signature (e.g. under Robolectric).
     */
    @SuppressWarnings("deprecation")
    public String getCertificateSHA1Fingerprint(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signer is hashed. A 20-byte SHA-1 digest becomes 20 hex pairs with 19
            // colons, 59 characters in all.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) sb.append(':');
                // b & 0xff turns the signed byte into an int from 0 to 255, so for example -1
                // prints as FF.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * AES/CBC/PKCS5Padding with the key from SharedManager.getEncryptKey (its UTF-8 bytes, padded
     * or cut to 16) and a random IV; returns Base64(IV + cipher text) without line breaks.
     */
    public String encrypt(String plain, Context context) throws NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        // Only the first 16 bytes of the key text count, which gives AES-128.
        byte[] key = Arrays.copyOf(SharedManager.getInstance(context).getEncryptKey().getBytes("UTF-8"), 16);
        byte[] iv = new byte[16];
        // A fresh IV on every call means the same plain text encrypts differently each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes("UTF-8"));
        // copyOf grows the IV array to the full length, and the cipher text is then copied in
        // after the IV. For example, a 5-byte plain text pads to 16 bytes, giving 32 bytes and 44
        // Base64 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Ignores its argument (no decoding is done) and returns the backend stand-in's address.
     */
    public String decrypt(String ignored, Context context) {
        // context is unused as well.
        return Constants.BACKEND_URL + "v3/ads";
    }
}
