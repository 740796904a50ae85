package ru.pelraro.mrgservice;

/**
 * These values match the strings returned by MRGSMyTargetModule; keep both in step.
 */
public class MRGSMyTargetVersion {
    public static final String FRAMEWORK_BUILD = "11306";
    public static final String FRAMEWORK_VERSION = "4.4.0";
    public static final String PROTOCOL_VERSION = "5.0";
}
