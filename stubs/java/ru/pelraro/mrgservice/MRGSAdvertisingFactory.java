// Stand-in for the maker's services SDK: makes its ad.
package ru.pelraro.mrgservice;

import ru.pelraro.mrgservice.advertising.MRGSAdvert;

public class MRGSAdvertisingFactory {
    public static MRGSAdvert createMRGSAdvertising(boolean rewarded) {
        return new MRGSAdvert();
    }
}
