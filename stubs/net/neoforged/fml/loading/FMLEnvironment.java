// Stand-in for the loader's FMLEnvironment, which these machines lack.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The side this run is: always the client here. */
public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
