// Stand-in for the loader's @Mod, which these machines lack.
package net.neoforged.fml.common;

/** Marks the class the loader constructs for a mod. */
public @interface Mod {
    /**
     * Not kept at runtime here, unlike the loader's.
     */
    String value();
}
