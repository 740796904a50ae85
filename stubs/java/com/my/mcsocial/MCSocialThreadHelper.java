// Stand-in for the maker's social SDK bridge: the thread helper that it runs native calls through.
package com.my.mcsocial;

public interface MCSocialThreadHelper {
    void runOnNecessaryThread(Runnable r);
}
