// Stand-in for the maker's services SDK bridge: the thread that native callbacks run on.
package ru.pelraro.mrgservice;

public class MRGServiceCpp {
    public interface ThreadHelper {
        void runOnNecessaryThread(Runnable r);
    }

    public static ThreadHelper threadHelper;
}
