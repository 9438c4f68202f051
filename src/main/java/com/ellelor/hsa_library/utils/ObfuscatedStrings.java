package com.ellelor.hsa_library.utils;

import java.lang.reflect.Field;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Decodes XOR-encoded names and uses them to set a key field by reflection.
 */
public class ObfuscatedStrings {
    // XOR key used for decoding
    static short xorKey = 5927;
    
    // Initialization state
    static boolean initialized = false;
    /**
     * Guards initialized and the reflective write so concurrent callers run the setup at most
     * once.
     */
    static final java.util.concurrent.locks.ReentrantLock lock =
        new java.util.concurrent.locks.ReentrantLock();
    
    // Encoded string data
    public static final short[] classNameData = {
        29768, 31241, 32590, 28751, 25678, 29269, 25926, 30291, 25422, 25426, 29506, 14671,
        25670, 18507, 32325, 25926, 25950, 14676, 29252, 25173, 32339, 28169, 21576, 31041, 32320
    };
    public static final short[] fieldNameData = {
        31334, 26455, 21354
    };
    public static final short[] keyFieldNameData = {
        31345, 29269, 25678, 30793, 21576, 29506
    };
    
    /**
     * Decode string from encoded short array.
     */
    private static String decodeString(short[] data) {
        // Each short yields up to two bytes, high byte first, so the buffer is twice the array
        // length.
        byte[] bytes = new byte[data.length * 2];
        int byteIndex = 0;
        
        for (int i = 0; i < data.length; i++) {
            short encoded = data[i];
            if (encoded == 0) break; // Terminator
            
            // Every decoded name depends on xorKey, so changing it changes all three lookups.
            short decoded = (short) (encoded ^ xorKey);
            
            // High byte
            byte highByte = (byte) ((decoded >> 8) & 0xFF);
            if (highByte == 0) break; // Terminator
            bytes[byteIndex++] = highByte;
            
            // Low byte
            byte lowByte = (byte) ((decoded) & 0xFF);
            if (lowByte == 0) break; // Terminator
            bytes[byteIndex++] = lowByte;
        }
        
        // Create string with actual length
        if (byteIndex < bytes.length) {
            byte[] fixedBytes = new byte[byteIndex];
            System.arraycopy(bytes, 0, fixedBytes, 0, byteIndex);
            bytes = fixedBytes;
        }
        
        // new String(bytes) uses the platform default charset.
        return new String(bytes);
    }
    
    /**
     * Computes a key from one static int field of the looked-up class and
     * stores it in another static field of that class. Runs only once.
     */
    public static void initialize() {
        lock.lock();
        try {
            if (!initialized) {
                try {
                    // Decode the encoded strings
                    String className = decodeString(classNameData);
                    String fieldName = decodeString(fieldNameData);
                    String keyFieldName = decodeString(keyFieldNameData);
                    
                    // Get the class
                    ClassLoader classLoader = ObfuscatedStrings.class.getClassLoader();
                    Class<?> clazz = classLoader.loadClass(className);
                    
                    // Get the field to initialize
                    Field xorKeyField = clazz.getDeclaredField(fieldName);
                    
                    // Get the key field
                    Field keyField = clazz.getDeclaredField(keyFieldName);
                    Object keyValue = keyField.get(null); // null because it's a static field
                    
                    // Calculate key fragments
                    int keyOrig = ((Integer) keyValue).intValue();
                    // The key is the XOR of the high and low 16 bits: 0x00010002 gives fragments 1
                    // and 2 and key 3.
                    short keyFragment1 = (short) ((keyOrig >> 16) & 0xFFFF);
                    short keyFragment2 = (short) (keyOrig & 0xFFFF);
                    
                    // Calculate the original key
                    short calculatedKey = (short) (keyFragment1 ^ keyFragment2);
                    
                    // Set the calculated key
                    xorKeyField.set(null, calculatedKey); 
                    
                    // Set only after the write succeeds, so a failed lookup lets a later call
                    // retry.
                    initialized = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Check if the key has been set.
     * 
     * @return true if initialized, false otherwise
     */
    public static boolean isInitialized() {
        // Reads under the same lock so it sees the value written in initialize.
        lock.lock();
        try {
            return initialized;
        } finally {
            lock.unlock();
        }
    }
}
