// Stand-in for the maker's services SDK: the map that requests and answers travel in.
package ru.pelraro.mrgservice;

import java.util.HashMap;

public class MRGSMap extends HashMap<Object, Object> {
}
