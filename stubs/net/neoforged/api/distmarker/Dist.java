// Stand-in for the loader's Dist, which these machines lack.
package net.neoforged.api.distmarker;

/** The side the game runs as. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
