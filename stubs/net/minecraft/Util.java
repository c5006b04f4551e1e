// Stand-in for the game's Util, which these machines lack.
package net.minecraft;

/** Reaches the platform the game runs on. */
public class Util {
    /** The platform this run is on. */
    public static OS getPlatform() {
        // Always Linux; the game detects the real platform.
        return OS.LINUX;
    }

    /** A platform that can open addresses in the browser. */
    public enum OS {
        LINUX;

        /** Prints the address instead of opening a browser, which these machines lack. */
        public void openUri(String uri) {
            System.out.println("open " + uri);
        }
    }
}
