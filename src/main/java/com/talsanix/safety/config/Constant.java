package com.talsanix.safety.config;

/**
 * Store keys and settings shared by the screens.
 */
public class Constant {

    /** Store key: true once a user has logged in, false after logging out. */
    public static final String IS_LOGIN = "is_login";

    /** Skin of the app as the server's getSkinColorApi returns it: 2 red, 3 grey, anything else blue. */
    public static int SKIN_COLOR = 1;

    /**
     * Base URL of the backend; the system property safety.baseUrl points it at another server
     * (the stand-in server of stubs/server on this machine).
     */
    public static String BASE_URL = System.getProperty("safety.baseUrl", "https://safety-api.example/");

    /** Endpoint of the OBS object store that takes uploads; the system property safety.obsEndpoint points it elsewhere. */
    public static String OBS_ENDPOINT = System.getProperty("safety.obsEndpoint", "https://obs.cn-southwest-2.myhuaweicloud.com");
}
