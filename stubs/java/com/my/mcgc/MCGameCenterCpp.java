// Stand-in for the maker's game-centre bridge: only the thread helper that the game fills.
package com.my.mcgc;

import com.my.mcsocial.MCSocialThreadHelper;

public class MCGameCenterCpp {
    public static MCSocialThreadHelper threadHelper;
}
