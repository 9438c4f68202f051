// Stand-in for EncryptedPreferences: a SharedPreferences file whose values are AES-encrypted with a
// key derived from the password (SHA-256), stored as Base64.
package com.pddstudio.preferences.encrypted;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPreferences {

    private static final String FILE_NAME = "encrypted_preferences";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static EncryptedPreferences singleton;

    private final SharedPreferences prefs;
    private final SecretKeySpec key;

    private EncryptedPreferences(Context context, String password) throws GeneralSecurityException {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(hash, "AES");
    }

    /** The instance built with withSaveAsSingleton(true); throws if none was built. */
    public static EncryptedPreferences getInstance() {
        if (singleton == null) {
            throw new IllegalStateException("EncryptedPreferences was not built as singleton");
        }
        return singleton;
    }

    /** The decrypted value, or def when it is missing or does not decrypt. */
    public String getString(String key, String def) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return def;
        }
        try {
            byte[] data = Base64.getDecoder().decode(stored);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(Arrays.copyOf(data, 16)));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return def;
        }
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public Editor edit() {
        return new Editor();
    }

    /** Value encrypted under a random IV, IV first, as Base64. */
    private String encrypt(String value) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, data, 16, body.length);
            return Base64.getEncoder().encodeToString(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Editor that encrypts each value it is given. */
    public class Editor {

        private final SharedPreferences.Editor editor = prefs.edit();

        public Editor putString(String key, String value) {
            editor.putString(key, value == null ? null : encrypt(value));
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }

    public static class Builder {

        private final Context context;
        private String password;
        private boolean singleton;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder withEncryptionPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder withSaveAsSingleton(boolean singleton) {
            this.singleton = singleton;
            return this;
        }

        /** Throws when no password was given. */
        public EncryptedPreferences build() {
            if (password == null || password.isEmpty()) {
                throw new IllegalStateException("EncryptedPreferences needs a password");
            }
            try {
                EncryptedPreferences prefs = new EncryptedPreferences(context, password);
                if (singleton) {
                    EncryptedPreferences.singleton = prefs;
                }
                return prefs;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
