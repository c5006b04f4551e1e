// Stand-in for the loader's @EventBusSubscriber, which these machines lack.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

/** Marks a class whose static listeners the loader registers on a bus, on the sides named. */
public @interface EventBusSubscriber {
    /**
     * No defaults or runtime retention here, unlike the loader's.
     */
    String modid();

    Bus bus();

    Dist[] value();

    /** The game bus or the mod's own bus. */
    enum Bus {
        GAME,
        MOD
    }
}
