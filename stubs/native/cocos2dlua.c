/* Stand-in for the cocos2d-x engine's native library (libcocos2dlua.so): an empty library that
 * System.loadLibrary can load on the JVM, since the real engine is not built here. */
void cocos2dlua_stub(void) {}
