// Stand-in for the cocos2d-x engine's Lua bridge. There is no Lua state here: each string handed
// to a Lua function, and each release, is kept where a run or a test can read it.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {
    /** What each Lua function handler received, in order. */
    public static final Map<Integer, List<String>> received = new LinkedHashMap<>();
    /** The handlers released, in order. */
    public static final List<Integer> released = new ArrayList<>();

    public static synchronized int callLuaFunctionWithString(int handler, String value) {
        received.computeIfAbsent(handler, k -> new ArrayList<>()).add(value);
        return 0;
    }

    public static synchronized int releaseLuaFunction(int handler) {
        released.add(handler);
        return 0;
    }
}
