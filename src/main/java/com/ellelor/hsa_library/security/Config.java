package com.ellelor.hsa_library.security;

/**
 * Values set at start-up: AppDataManager.loadConfig stores the package version code here.
 */
public class Config {

    public static int mVersionCode;
}
