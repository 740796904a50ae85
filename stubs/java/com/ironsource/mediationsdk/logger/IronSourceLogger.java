// Stand-in for the IronSource SDK: the tags of its log.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag { API }
}
