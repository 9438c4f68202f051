package com.ellelor.hsa_library.security;

/**
 * Values set at start-up. AppDataManager.loadConfig stores the package version code here before
 * ObfuscatedStrings.initialize, which reads one static int field of its looked-up class and
 * stores the key it computes from it in another static field of that class (xorKey, a short,
 * like ObfuscatedStrings' own).
 */
public class Config {

    public static int mVersionCode;

    public static short xorKey;
}
