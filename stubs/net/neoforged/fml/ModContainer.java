// Stand-in for the loader's ModContainer, which these machines lack.
package net.neoforged.fml;

/** What the loader hands a mod's constructor about the mod itself. */
public class ModContainer {
}
