/*
 * Registers a JCA Provider named "AndroidKeyStore" offering a KeyStore and an AES KeyGenerator
 * that share one static map from alias to key. The generator takes the alias from a
 * KeyGenParameterSpec at init, makes a 128-bit AES key with SunJCE and stores it under that alias;
 * the store answers lookups, aliases, size and deletes from the same map and holds no
 * certificates. install() must run before the code under test asks for the provider; it empties
 * the map and replaces any provider already registered under the name.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Test stand-in for the device's "AndroidKeyStore" provider, which the JVM lacks: AES keys made by its
 * KeyGenerator (from a KeyGenParameterSpec) are kept under the spec's alias and read back by its KeyStore.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Static, so keys made through one provider instance are read by any other; install empties it
     * between tests.
     */
    private static final Map<String, SecretKey> KEYS = new HashMap<>();

    private AndroidKeyStoreStandIn() {
        // The name is what KeyStore.getInstance and KeyGenerator.getInstance with
        // "AndroidKeyStore" look up.
        super("AndroidKeyStore", "1.0", "test stand-in for the Android key store");
        // JCA creates these classes by name through their public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static void install() {
        KEYS.clear();
        // addProvider adds nothing when a provider of the same name is already registered, so an
        // earlier one is removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        /**
         * These inits leave alias unchanged; a key made after only them is stored under the
         * earlier alias, or under null.
         */
        @Override protected void engineInit(SecureRandom random) {}
        @Override protected void engineInit(int keysize, SecureRandom random) {}
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec other than a KeyGenParameterSpec fails here with a ClassCastException.
            alias = ((android.security.keystore.KeyGenParameterSpec) params).getKeystoreAlias();
        }
        @Override protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE keeps the request from resolving to this provider's own AES
                // generator.
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(128);
                SecretKey key = aes.generateKey();
                // A second key for the same alias replaces the first.
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Setting entries stores nothing; keys enter the map only through Generator.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {}
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {}
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) {}
        /**
         * Loading reads nothing, so the load call a KeyStore needs before use succeeds and the
         * keys in the map stay.
         */
        @Override public void engineLoad(InputStream stream, char[] password) {}
    }
}
