package ru.pelraro.mrgservice;

/**
 * The version and build that MRGSMyTargetModule reports.
 */
public class MRGSMyTargetVersion {
    public static final String FRAMEWORK_BUILD = "11306";
    public static final String FRAMEWORK_VERSION = "4.4.0";
    public static final String PROTOCOL_VERSION = "5.0";
}
